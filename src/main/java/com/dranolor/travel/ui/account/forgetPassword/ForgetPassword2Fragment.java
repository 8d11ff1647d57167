/*
 * Provides the reset-password step: the user types a new password twice, and done() checks that
 * both entries match and fit a character pattern, then asks ForgetPasswordPresenter to reset the
 * password for the phone number handed in at construction. A successful reset saves the returned
 * user, records the phone number, opens the home screen, clears the activity stack through
 * ActivitysManager and updates login preferences. A failure shows the presenter's message, and the
 * SMS and check callbacks of the contract do nothing here.
 */
package com.dranolor.travel.ui.account.forgetPassword;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.util.ActivitysManager;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.util.UserManager;

/**
 * <p>Description: 输入新密码 </p>:
 */

public class ForgetPassword2Fragment extends TopBaseFragment<ForgetPasswordPresenter, EmptyModel> implements ForgetPasswordContract.View {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.editNewPasswordEditText)
    EditText editNewPasswordEditText;
    @BindView(R.id.rePasswordEditText)
    EditText rePasswordEditText;
    @BindView(R.id.doneButton)
    Button doneButton;
    private boolean mPsd2_status;
    private boolean mPsd1_status;
    /**
     * The watchers copy each field's raw text here; both values stay null until the first edit,
     * and TextUtils.isEmpty treats null as empty.
     */
    private String mPsd2;
    private String mPsd1;
    /**
     * Static, so the phone number is shared by all instances and is still set when the fragment is
     * recreated through the no-argument constructor.
     */
    public static String phoneNum;

    public static ForgetPassword2Fragment newInstance(String phone) {
        return new ForgetPassword2Fragment(phone);
    }
    /**
     * Stores the phone number in the static field instead of in fragment arguments.
     */
    public ForgetPassword2Fragment(String phone) {
        ForgetPassword2Fragment.phoneNum = phone;
    }

    public ForgetPassword2Fragment() {
    }

    @Override
    public Pair<ForgetPasswordPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new ForgetPasswordPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.you1ke_user_forget2_layout;
    }

    @Override
    public void initView() {
        titleTextView.setText("重置密码");

        editNewPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
               // The text is not trimmed, so spaces stay in the value; a space is not among the
               // characters the pattern in done() accepts.
               mPsd1 = editNewPasswordEditText.getText().toString();
            }
        });

        rePasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPsd2 = rePasswordEditText.getText().toString();
            }
        });
    }

    @OnClick(R.id.doneButton)
    public void done(){


        // The pattern requires the whole string to be 6 to 12 characters, each a Latin letter, a
        // digit or one of the listed ASCII or full-width symbols; "abc123" matches, while "abc12"
        // (5 characters) and 13-character input do not.
        String regStr = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]){6,12}$";

        // The non-empty check comes first, so a field that was never touched (still null) reaches
        // the empty-password toast instead of a NullPointerException on equals.
        if (!TextUtils.isEmpty(mPsd1) && !TextUtils.isEmpty(mPsd2)){
            if (!mPsd1.equals(mPsd2)){
                toast("密码不一致");
            }else if (!mPsd1.matches(regStr)) {
                toast("密码不能包含空格,标点符号等字符,长度小于16并且大于6位");
            } else {
                // The reset uses the password from the first field, which at this point equals the
                // second, together with the static phoneNum.
                mPresenter.resetPsw_V2(mContext,mPsd1, phoneNum);
            }
        }else {
            toast("密码不能为空");
            return;

        }
    }

    @OnClick(R.id.backButton)
    public void back(){
        mActivity.finish();
    }

    //---------------------接口回调的方法--------------

    @Override
    public void sendSMSSuccess(String msg) {

    }

    @Override
    public void sendSMSFail() {

    }

    @Override
    public void checkSuccess(User data) {

    }

    @Override
    public void checkFail(String des) {

    }

    @Override
    public void resetPsdSuccess(String password, String phoneNum, UserData data) {

        // Saves the user and phone number before leaving, then calls goHome and clears the
        // activity stack through ActivitysManager, and only after that writes the guide,
        // login-flag and login-way preferences.
        UserManager.setUserInfo(data.getUser());
        App.getPreference().setUserMobile(phoneNum);//记录上一次登陆的手机号
        MainActivity.goHome(mActivity);

        ActivitysManager.get().clearAll();
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);
        App.getPreference().setLoginWay("phone");
    }

    @Override
    public void resetPsdFail(String tos) {

        // Shows the message text that the presenter passes in.
        toast(tos);
    }
}
