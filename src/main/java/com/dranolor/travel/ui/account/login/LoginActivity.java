/*
 * Entry screen that offers WeChat login, phone login, registration, password reset, the service
 * agreement page and a button that opens the main screen directly. initView marks the guide as
 * seen, builds mAction and subscribes to RxManager events: LOGIN_TAG shows or hides the progress
 * dialog, and "registersucess" sends the user home. The direct-entry button, that event and a
 * successful WeChat login all reach MainActivity through mAction. mAction, together with isStart,
 * opens MainActivity at most once per instance of this activity. start() clears the tracked
 * activities before opening this screen.
 */
package com.dranolor.travel.ui.account.login;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.RxManager;
import com.base.util.ActivitysManager;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.account.forgetPassword.ForgetPasswordFragment;
import com.dranolor.travel.ui.account.register.RegisterStep1Fragment;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.enter.guide.GuideContract;
import com.dranolor.travel.ui.enter.guide.GuidePresenter;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;

/**
 * 新人引导页
 */
public class LoginActivity extends TopBaseActivity<GuidePresenter, EmptyModel> implements GuideContract.View {

    @BindView(R.id.registerButton)
    TextView registerButton;
    @BindView(R.id.ykButton)
    ImageView ykButton;
    @BindView(R.id.login_status_text)
    TextView loginStatusText;

    /**
     * Set to true inside mAction just before toDesktop runs. Once it is true, later runs of
     * mAction do nothing, so repeated taps or events cannot start MainActivity twice.
     */
    private boolean isStart;

    /**
     * Built in initView. goHome and toMainPage both run it, so initView must have run before
     * either of them is called.
     */
    private Runnable mAction;

    private User userInfo;

    /**
     * RxManager event key. A posted Boolean true shows the progress dialog and false hides it.
     */
    public static String LOGIN_TAG = "LoginActivity";

    public static void start(Context context) {

        // Every activity tracked by ActivitysManager is cleared before this one launches.
        ActivitysManager.get().clearAll();

        Intent starter = new Intent(context, LoginActivity.class);

        context.startActivity(starter);
    }

    @Override
    public Pair<GuidePresenter, EmptyModel> initPresenterModel() {

        return new Pair<GuidePresenter, EmptyModel>(new GuidePresenter(), new EmptyModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter;
    }

    @Override
    public void initView() {

        ActionBarController.doSomeInActionBar(this, R.color.white);

        App.getPreference().setShowGuide(false);

        // toDesktop returns early while isStart is false, so it only does its work when reached
        // through this check-and-set.
        mAction = () -> {
            if (!isStart) {
                isStart = true;
                toDesktop();
            }
        };
        RxManager.getInstance().on(LOGIN_TAG, object -> {
            // The cast and the unboxing assume a Boolean payload. Any other type throws
            // ClassCastException, and null throws NullPointerException.
            Boolean ishow = (Boolean) object;

            if (ishow) {
                showPDialog();
            } else {
                dismissPDialog();
            }
        });

        RxManager.getInstance().on("registerSuccess", o -> {
            CLog.e("打开RegisterStep2Fragment");
        });
        // This key, spelled as it stands, is the one that sends the user home; "registerSuccess"
        // above only logs.
        RxManager.getInstance().on("registersucess", o -> {
            CLog.e("goHome");
            goHome();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // toMainPage disables the button on tap, so returning to this screen makes it tappable
        // again.
        ykButton.setEnabled(true);
    }

    @OnClick(R.id.goGetIt)
    public void goGetIt() {
        WebViewActivity.startWebActivityWithOutShare(this, "服务使用协议", "http://www.app-host.example/static/agreement.html");
    }

    @OnClick(R.id.wechatButton)
    public void wechatLogin() {

        mPresenter.loginByWx(this);
    }

    @OnClick(R.id.phoneButton)
    public void toLogin() {
        // If this check holds, the fragment gets clearTop false and a successful login only
        // finishes its container. Otherwise newInstance() passes true, and success goes to
        // MainActivity and clears the stack.
        if (ActivitysManager.get().getTopActivity().equals(MainActivity.class)) {
            ContainerActivity.gotoFragment(this, LoginFragment.newInstance(false));
        } else {
            ContainerActivity.gotoFragment(this, LoginFragment.newInstance());
        }
    }

    @OnClick(R.id.registerButton)
    public void toRegister() {

        ContainerActivity.gotoFragment(this, RegisterStep1Fragment.newInstance());
    }

    @OnClick(R.id.forgetPasswordButton)
    public void toForgetPassword() {

        ContainerActivity.gotoFragment(this, ForgetPasswordFragment.newInstance());
    }

    @OnClick(R.id.ykButton)
    public void toMainPage() {
        // Disabled before mAction runs so that a second tap cannot trigger it again; onResume
        // turns it back on.
        ykButton.setEnabled(false);
        App.getPreference().setShowGuide(false);
        // Set to true here, while both login-success paths set it to false.
        App.getPreference().setToLogin(true);
        mAction.run();
    }

    private void goHome() {
        mAction.run();
    }

    private void toDesktop() {
        if (!isStart) {
            return;
        }
        // If mActivity exists, it launches MainActivity and is finished; this activity finishes in
        // either case.
        if (mActivity != null) {
            startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finish();
        }

        finish();
    }

    /**
     * Called with the result of GuidePresenter.loginByWx. It stores the user and login
     * preferences, releases the BuyManager instance and then goes home through mAction.
     */
    @Override
    public void loginByWxSuccess(User user) {

        dismissPDialog();
        App.getPreference().setLoginWay("wechat");
        App.getPreference().setShowGuide(false);
        App.getPreference().setToLogin(false);
        UserManager.setUserInfo(user);
        BuyManager.releaseInstance();
        goHome();
    }

}
