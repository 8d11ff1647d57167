/*
 * Runs the first step of password recovery: the user types a phone number, asks for an SMS code,
 * and types that code back. The code button checks the number, starts a 60-second countdown that
 * locks the button, and asks the server for a code, which is kept along with the number it was
 * sent to. The confirm button compares the typed code and current number with that stored pair,
 * and opens the next screen with the number only when both match. Text watchers keep mPhone and
 * mCode in step with the fields, and the timer is cancelled when the view is destroyed.
 */
package com.dranolor.travel.ui.account.forgetPassword;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.data.pojo.VerifyCode;
import com.dranolor.travel.ui.account.login.LoginFragment;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.CLog;

import rx.Subscription;

/**
 * The code request in getSmsCode_V2 goes straight to RestApi, not through the presenter; of the
 * contract callbacks, only sendSMSSuccess changes any state.
 */
public class ForgetPasswordFragment  extends TopBaseFragment<ForgetPasswordPresenter, EmptyModel> implements ForgetPasswordContract.View{
    @BindView(R.id.phoneEditText)
    EditText phoneNumEditText;
    @BindView(R.id.codeEditText)
    EditText codeEditText;
    @BindView(R.id.passwordEditAgain)
    EditText passwordEditAgain;
        @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.getNoneButton)
    Button getNoneButton;
    @BindView(R.id.codeSubmitButton)
    Button codeSubmitButton;

    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    /**
     * Starts empty, so pressing either button before typing fails the length check and shows the
     * phone toast.
     */
    private String mPhone = new String(); // 电话号码
    private String mCode;// 验证码
    private CountDownTimer mTimer;
    private boolean phone_status;//  判断电话号码输入是否合法
    private boolean code_status;//  判断验证码是否存在
    /**
     * Starts as "" so ok can call equals on it before any code arrives; since ok rejects an empty
     * mCode first, no match is possible until a code is received.
     */
    private String code = "";// 验证码
    /**
     * Stays null until the first successful response, and mPhone.equals(null) is false, so ok
     * cannot pass before then.
     */
    private String codePhone;// 验证码发往的手机号码


    @BindView(R.id.close_eye)
    ToggleButton toggleButton;// 显示/隐藏密码
    @BindView(R.id.getPassword)
    Button getPassword;// 找回密码确定按钮

    public static ForgetPasswordFragment newInstance(){
        return new ForgetPasswordFragment();
    }

    @Override
    public Pair<ForgetPasswordPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new ForgetPasswordPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.you1ke_user_forget_layout;
    }
    @Override
    public void initView() {
        titleBar.setTitleTxt("忘记密码");
        titleBar.setRightViewShow(View.GONE);

        // 接受验证码，倒计时变化
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeSubmitButton.setEnabled(false);
                codeSubmitButton.setText(App.getStr(R.string.re_send_sms_value, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                codeSubmitButton.setEnabled(true);
                codeSubmitButton.setText(R.string.get_sms_code);
            }
        };

        // 监听手机号输入
        phoneNumEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mPhone = phoneNumEditText.getText().toString();
                // True only for exactly 11 characters; the characters themselves are not checked
                // here.
                phone_status = !TextUtils.isEmpty(mPhone) && mPhone.length() == 11;
            }
        });
        // 检查验证码是否存在
        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCode = codeEditText.getText().toString();
                code_status = !TextUtils.isEmpty(mCode);
            }
        });
        // Only passwordEditText switches between plain and masked text; passwordEditAgain keeps
        // its own setting.
        toggleButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordEditText.setSelection(passwordEditText.getText().length());
        });
        getPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
            }
        });
    }


    @OnClick(R.id.codeSubmitButton)
    public void codeSubmit() {
        // All three failures show the same toast; only a number that is 11 characters long and
        // passes LoginFragment.isOkPhoneNum reaches the request.
        if (mPhone == null) {
            toast("请输入正确的手机号码");
        } else if (mPhone.length() != 11) {
            toast("请输入正确的手机号码");
        } else if (!LoginFragment.isOkPhoneNum(mPhone)) {
            toast("请输入正确的手机号码");
        } else {
            NetWorkUtil.netWorkWrap(mContext, () -> {
                // The timer starts before the request so the button locks at once; both failure
                // paths below undo this.
                mTimer.start();
                getSmsCode_V2();
            });
        }
    }
    // 获取验证码 --根据新接口
    private void getSmsCode_V2() {
        // Captured now so that codePhone records the number the code went to, even if the field is
        // edited while the request is in flight.
        String phone = mPhone;
        Subscription subscribe = RestApi.getNewInstance()
                .getApiService()
                .getValidateCode_V2(phone, 1)
                .compose(RxSchedulers.io_main())
                .subscribe(codeResult -> {
                    if (codeResult.isOk() && codeResult.getData() != null) {
                        VerifyCode verifyCode = codeResult.getData();
                        CLog.d("czj", "getSmsCode_V2   code received");
                        code = verifyCode.getContent();
                        codePhone = phone;
                    } else {
                        // CountDownTimer.cancel does not call onFinish, so it is called by hand to
                        // re-enable the button and restore its text.
                        mTimer.cancel();
                        mTimer.onFinish();
                        String msg = codeResult.getMsg();
                        // An empty server message is replaced with a fallback text so the toast is
                        // never blank.
                        if (msg.isEmpty()) {
                            msg = "发送失败";
                        }
                        toast(msg);
                    }
                }, throwable -> {
                    mTimer.cancel();
                    mTimer.onFinish();
                    toast("请稍后重试");
                });
        mCompositeSubscription.add(subscribe);
    }


    /**
     * Only the length of the number is checked here, not isOkPhoneNum. If a code was sent to one
     * number and the field is then changed to another 11-digit number, the codePhone check fails
     * and the user sees the code-error toast.
     */
    public void ok() {

        if (mPhone == null) {
            toast("请输入正确的手机号码");
        } else if (mPhone.length() != 11) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(mCode)) {
            toast("验证码不能为空");
        } else {
            // The code counts only for the number it was sent to.
            if (code.equals(mCode) && mPhone.equals(codePhone)) {
                // The next step receives the checked number, which equals codePhone at this point.
                ContainerActivity.gotoFragment(getActivity(), ForgetPassword2Fragment.newInstance(mPhone));
            } else {
                toast("请检查验证码是否正确");
            }
        }
    }


    @Override
    public void resetPsdSuccess(String mPsd1, String phoneNum, UserData resetPsw) {

    }

    @Override
    public void resetPsdFail(String toa) {
    }


    @Override
    public void sendSMSSuccess(String _code) {
        // Replaces the code but not codePhone, so ok still requires the number from the last
        // successful getSmsCode_V2.
        code = _code;
    }

    @Override
    public void checkSuccess(User data) {
    }

    @Override
    public void checkFail(String des) {
    }

    @Override
    public void sendSMSFail() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks so they no longer update codeSubmitButton once the view is gone.
        mTimer.cancel();
    }
    @OnClick(R.id.clear_num)
    public void clearNum(){
        // Clearing the field fires the phone watcher, which resets mPhone to an empty string.
        phoneNumEditText.setText("");
    }

}
