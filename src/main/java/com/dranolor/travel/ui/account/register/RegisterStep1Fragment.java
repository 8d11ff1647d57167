/*
 * First page of phone registration: the user enters a phone number, asks for an SMS code and types
 * the code and a password. Text watchers copy each field into mPhone, mCode and mPsd, which
 * codeSubmit and next read instead of the views. codeSubmit starts a 60-second countdown, records
 * the target number in codePhone and asks the presenter to send the SMS. sendSMSSuccess stores the
 * returned code, and next only calls register when that code and number match the input.
 * registerSuccess saves the user and opens step two.
 */
package com.dranolor.travel.ui.account.register;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.account.login.LoginFragment;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.UmengManager;
import com.dranolor.travel.util.UserManager;

import rx.functions.Action0;

/**
 * 注册手机第一页
 */
public class RegisterStep1Fragment extends TopBaseFragment<RegisterPresenter, EmptyModel> implements RegisterContract.View {


    @BindView(R.id.phoneNumEditText)
    EditText phoneNumEditText;
    @BindView(R.id.codeEditText)
    EditText codeEditText;
    @BindView(R.id.getNoneButton)
    Button getNoneButton;
    @BindView(R.id.codeSubmitButton)
    Button codeSubmitButton;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    @BindView(R.id.close_eye)
    ToggleButton toggleButton;
    /**
     * Created in initView, started by codeSubmit and cancelled on SMS or register failure and in
     * onDestroy.
     */
    private CountDownTimer mTimer;

    /**
     * Latest phone text. The watcher refreshes it on every edit.
     */
    private String mPhone = new String();
    /**
     * Code from sendSMSSuccess. It stays empty until a reply arrives, so next rejects any typed
     * code before then.
     */
    private String code = "";
    private String codePhone;// 验证码发往的手机号码
    private String mCode;
    private String mPsd;
    /**
     * Set by the text watchers: the phone needs exactly 11 characters, and the code and password
     * need any non-empty text.
     */
    private boolean phone_status;
    private boolean code_status;
    private boolean psd_status;

    public static RegisterStep1Fragment newInstance() {
        return new RegisterStep1Fragment();
    }

    @Override
    public Pair<RegisterPresenter, EmptyModel> initPresenterModel() {
        return new Pair<RegisterPresenter, EmptyModel>(new RegisterPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.you1ke_user_register_step1_layout;
    }

    @Override
    public void initView() {
        titleBar.setTitleTxt("手机注册");
        titleBar.setRightBtnText("下一步");
        titleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一步
                next();
            }
        });

        // Runs 60000 ms in 1000 ms steps, so the label shows whole seconds left, e.g. 59000 / 1000
        // = 59.
        mTimer = new CountDownTimer(60000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 按钮事件变化
                codeSubmitButton.setEnabled(false);
                codeSubmitButton.setText(App.getStr(R.string.re_send_sms_value, millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // 还原原来的按钮事件
                codeSubmitButton.setEnabled(true);
                // Also invoked directly by sendSMSFail to restore the button.
                codeSubmitButton.setText(R.string.get_sms_code);
            }
        };

        phoneNumEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPhone = phoneNumEditText.getText().toString();
                // Length counts raw characters, so spaces count toward the 11.
                phone_status = !TextUtils.isEmpty(mPhone) && mPhone.length()==11;
            }
        });
        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mCode = codeEditText.getText().toString();
                code_status = !TextUtils.isEmpty(mCode);
            }
        });
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPsd = passwordEditText.getText().toString();
                psd_status = !TextUtils.isEmpty(mPsd);
            }
        });
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置EditText文本为可见的
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end after switching between visible and hidden text.
                passwordEditText.setSelection(passwordEditText.getText().length());//将光标移至文字末尾
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast. A password of only spaces
     * fails the trim check here.
     */
    public void next() {

        if (mPhone == null) {
            toast("请输入手机号码");
        } else if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPhone.trim())) {
            toast("请输入手机号码");
        } else if (mPhone.length() != 11) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mCode.trim())) {
            toast("请输入验证码");

        } else if (TextUtils.isEmpty(mPsd) || TextUtils.isEmpty(mPsd.trim())) {
            toast("请输入密码,密码不能全部为空格");
        } else {
            // The remaining checks and the register request run inside the Action0 passed to
            // NetWorkUtil.netWorkWrap.
            NetWorkUtil.netWorkWrap(mContext, new Action0() {
                @Override
                public void call() {
                    // Length is measured on the untrimmed password.
                    if (mPsd.length() < 6) {
                        toast("密码长度不少于6位");
                    }else if (!code.equals(mCode) || !mPhone.equals(codePhone)) {
                        toast("请检查验证码是否正确");
                    }else{
                        showPDialog();
                        // Trimmed values are sent. The result comes back through registerSuccess
                        // or registerFail.
                        mPresenter.register(mPhone.trim(), mCode.trim(), mPsd.trim());}
                    }

            });



        }


    }


    /**
     * Applies the same length rule as next, then the LoginFragment.isOkPhoneNum check, before any
     * request is made.
     */
    @OnClick(R.id.codeSubmitButton)
    public void codeSubmit() {
        if (mPhone == null) {
            toast("请输入手机号码");
        } else if (TextUtils.isEmpty(mPhone)) {
            toast("请输入手机号");
        } else if (mPhone.length() != 11) {
            toast("请检查手机号是否正确");
        } else if (!LoginFragment.isOkPhoneNum(mPhone)) {
            toast("请输入正确的手机号码");
        } else {
            NetWorkUtil.netWorkWrap(mContext, new Action0() {
                @Override
                public void call() {
                    //验证码
                    mTimer.start();
                    // 验证码发送成功后需置禁状态
                    showPDialog();
                    codeSubmitButton.setEnabled(false);
                    // A new request replaces the code, which then counts only for this number.
                    code = "";
                    codePhone = mPhone;
                    // The reply arrives through sendSMSSuccess, which sets code, or through
                    // sendSMSFail.
                    mPresenter.sendSMS(mPhone);
                }
            });

        }
    }


    /**
     * Clears the progress dialog and stores the new user in preferences and UserManager. It also
     * releases the BuyManager instance before navigating to step two.
     */
    @Override
    public void registerSuccess(User user) {
        dismissPDialog();
        codeSubmitButton.setEnabled(true);
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);

        App.getPreference().setUserMobile(user.getPhone_num());
        UserManager.setUserInfo(user);
        BuyManager.releaseInstance();
        App.getPreference().setLoginWay("phone");
        // Push is switched on or off to match the user's stored push setting.
        if (App.getPreference().getUserPush()) {
            UmengManager.getInstance().enablePush();
        } else {
            UmengManager.getInstance().disablePush();
        }
        //进入到注册页面2
        ContainerActivity.gotoFragment(getActivity(),RegisterStep2Fragment.newInstance());


    }

    @Override
    public void registerFail(String des, int code) {
        dismissPDialog();
        toast(des);
        // Stopping the timer does not run onFinish, so the button label and state are restored by
        // hand.
        mTimer.cancel();
        codeSubmitButton.setEnabled(true);
        codeSubmitButton.setText(R.string.get_sms_code);
    }

    @Override
    public void sendSMSFail(String des, int code) {
        dismissPDialog();
        mTimer.cancel();
        // Called directly because cancel alone leaves the button disabled with the countdown text.
        mTimer.onFinish();
        toast(des);
    }

    @Override
    public void sendSMSSuccess(String smsCode) {
        dismissPDialog();
        // Kept for the comparison in next.
        code = smsCode;
    }

    /**
     * Required by RegisterContract.View. This page has no nickname step, so both callbacks do
     * nothing.
     */
    @Override
    public void setNickNameSuccess() {

    }

    @Override
    public void setNickNameFail(String des, int code) {

    }

    @Override
    public void onDestroy() {
        // Cancelled so ticks do not reach the button after the fragment is destroyed.
        mTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.clear_num)
    public void clearNum() {
        // Setting the text fires the phone watcher, which resets mPhone to an empty string.
        phoneNumEditText.setText("");
    }
}
