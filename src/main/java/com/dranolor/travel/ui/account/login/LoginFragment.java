/*
 * Phone-number and password login screen, hosted in ContainerActivity. initView prefills the saved
 * mobile number, tracks field state in two flags and toggles password visibility. login validates
 * input locally and calls the presenter through NetWorkUtil.netWorkWrap; the presenter answers
 * with loginSuccess or loginFail. On success it stores the user and preferences and applies the
 * push setting. Then, depending on the clear_top argument, it either goes to MainActivity and
 * clears the stack or posts refresh events and finishes.
 */
package com.dranolor.travel.ui.account.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.RxBus;
import com.base.util.ActivitysManager;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.account.forgetPassword.ForgetPasswordFragment;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.UmengManager;
import com.dranolor.travel.util.UserManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginFragment extends TopBaseFragment<LoginPresenter, EmptyModel> implements LoginContract.View {

    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.forgetPasswordButton)
    Button forgetPasswordButton;
    @BindView(R.id.phoneNumEditText)
    EditText phoneNumEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    /**
     * Anchored at both ends: a leading 1, one character from the bracket class, then nine digits,
     * for 11 characters in all. For example, "13812345678" matches.
     */
    public static final String PHONE_NUM_REG = "^1[3|4|5|7|8][0-9]\\d{8}$";

    @BindView(R.id.close_eye)
    ToggleButton toggleButton;
    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;

    /**
     * phone_status becomes true when the field holds exactly 11 characters or is prefilled.
     * psd_status needs a non-empty password and a true phone_status at the time the password last
     * changed.
     */
    boolean phone_status = false, psd_status = false;


    @Override
    public Pair<LoginPresenter, EmptyModel> initPresenterModel() {

        return new Pair<LoginPresenter, EmptyModel>(new LoginPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Compiles the pattern on every call. Because of ^ and $, find() succeeds only if the whole
     * string matches. A null phone makes matcher throw.
     */
    public static boolean isOkPhoneNum(String phone) {

        Pattern p = Pattern.compile(PHONE_NUM_REG);


        Matcher m = p.matcher(phone);

        return m.find();
    }

    /**
     * clearTop is stored under CLEAR_TOP and read back into clear_top in initView.
     */
    public static LoginFragment newInstance(boolean clearTop) {

        LoginFragment loginFragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(CLEAR_TOP, clearTop);
        loginFragment.setArguments(args);

        return loginFragment;
    }

    @Override
    public void initView() {

        titleBar.setTitleTxt("手机登录");
        titleBar.setRightBtnVisiable(false);

        // Assumes the arguments exist. A fragment built with the plain constructor instead of
        // newInstance has none, and this line throws.
        clear_top = getArguments().getBoolean(CLEAR_TOP);

        String phone = App.getPreference().getUserMobile();

        // A prefilled number sets phone_status without a length check, and focus moves to the
        // password field.
        if (!TextUtils.isEmpty(phone)) {
            phone_status = true;
            phoneNumEditText.setText(phone);
            passwordEditText.setFocusableInTouchMode(true);

            passwordEditText.requestFocus();
        }
        phoneNumEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = phoneNumEditText.getText().toString();
                // Only the length is checked, not the digits or the regex. For example,
                // "1381234567" (10 characters) gives false, and typing an 11th character gives
                // true.
                phone_status = !TextUtils.isEmpty(phone) && phone.length() == 11;
            }
        });
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String psd = passwordEditText.getText().toString();
                psd_status = !TextUtils.isEmpty(psd) && phone_status;
            }
        });

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation resets the cursor; this puts it back after the last
                // character.
                passwordEditText.setSelection(passwordEditText.getText().length());
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        passwordEditText.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it to show.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.loginButton)
    public void login() {

        String phone = phoneNumEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // Checks run in this order: a space in the password, an empty phone, a length other than
        // 11, then an empty password. For example, phone "12345" with password "a b" shows only
        // the space message. The dialog and request happen only when all checks pass.
        if (password.contains(" ")) {
            toast("密码不能包含空格");
        } else if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码");
        } else if (phone.length() != 11) {
            toast("请输入正确的手机号码");
        } else {

            if (TextUtils.isEmpty(password)) {
                toast("密码不能为空");
                return;
            }
            showPDialog();
            // The dialog shown above is dismissed by loginSuccess, loginFail or dissmissLoading.
            NetWorkUtil.netWorkWrap(mContext, () -> mPresenter.login(phone, password));
        }
    }


    @OnClick(R.id.forgetPasswordButton)
    public void forgetPassword() {

        ContainerActivity.gotoFragment(getActivity(), ForgetPasswordFragment.newInstance(), true);
    }

    @Override
    public void loginSuccess(User user) {
        dismissPDialog();
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);
        // Saves the number so the next initView prefills it.
        App.getPreference().setUserMobile(user.getPhone_num());
        UserManager.setUserInfo(user);
        BuyManager.releaseInstance();
        loginButton.setEnabled(true);
        App.getPreference().setLoginWay("phone");
        // On every successful login, push is enabled or disabled to match the stored preference.
        if (App.getPreference().getUserPush()) {
            UmengManager.getInstance().enablePush();
        } else {
            UmengManager.getInstance().disablePush();
        }
        // With clear_top true (the default from newInstance()), it goes to MainActivity and clears
        // the tracked activities. With false, it posts true on three RxBus keys and then closes
        // the host activity.
        if (clear_top) {
            MainActivity.goHome(mActivity);
            ActivitysManager.get().clearAll();
        } else {
            RxBus.$().post(MyFragment.TAG, true);
            RxBus.$().post("HomeFragment", true);
            RxBus.$().post(SubscribeDetailsActivity.sData, true);
            finishActivity();
        }
    }

    /**
     * Argument key shared by newInstance and initView.
     */
    static String CLEAR_TOP = "clearTop";

    /**
     * Overwritten in initView from the arguments.
     */
    boolean clear_top = true;

    public static LoginFragment newInstance() {

        return newInstance(true);
    }

    @Override
    public void loginFail(String des) {
        toast(des);
        dismissPDialog();
        // Re-enables the login button and hides the dialog after showing the error text from the
        // presenter.
        loginButton.setEnabled(true);
    }

    @Override
    public void dissmissLoading() {
        dismissPDialog();
    }

    @OnClick(R.id.clear_pone)
    public void clearNum() {
        phoneNumEditText.setText("");
    }
}
