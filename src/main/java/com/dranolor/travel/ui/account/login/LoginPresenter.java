/*
 * Logs a user in with a mobile number and password through the REST API and reports the outcome to
 * the login view. login hands off to gotoLogin_V2, which makes the request on the io scheduler and
 * handles the reply on the main thread. On success it saves the mobile number and the user, clears
 * the guide and to-login preference flags, and only then calls loginSuccess. Every failure path
 * ends in loginFail. Each subscription is registered with mRxManager.
 */
package com.dranolor.travel.ui.account.login;

import android.text.TextUtils;

import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    void login(String mobile, String psd) {
        gotoLogin_V2(mobile, psd);
    }

    private void gotoLogin(String mobile, String psd) {
        // Calls loginSuccess whenever the response holds a user, without storing anything. A blank
        // description falls back to the fixed retry text.
        Subscription subscribe = RestApi.getV1Service().getApiService().PhoneUserLogin(mobile, psd)
                .compose(RxSchedulers.newThread_main())
                .subscribe(userResponseWrap -> {
                    User user = userResponseWrap.getData();
                    if (user != null) {
                        mView.loginSuccess(user);
                    } else {
                        mView.loginFail(TextUtils.isEmpty(userResponseWrap.getDes()) ?
                                "登录失败,请重试" : userResponseWrap.getDes());
                    }
                }, throwable -> {
                    mView.loginFail("登录失败,请重试");
                });
        mRxManager.add(subscribe);
    }

    private void gotoLogin_V2(String mobile, String psd) {
        Subscription subscribe = RestApi.getNewInstance().getApiService().phoneUserLogin_V2(mobile, psd)
                .compose(RxSchedulers.io_main())
                .subscribe(userData -> {
                    // A response counts as a success only when it is marked ok, carries data and
                    // that data holds a user. Otherwise the server message is shown, or the fixed
                    // text if that message is empty.
                    if (userData.isOk() && userData.getData() != null) {
                        User user = userData.getData().getUser();
                        if (user != null) {
                            // The user and flags are stored before loginSuccess, so the view
                            // already sees the logged-in state when it reacts.
                            App.getPreference().setUserMobile(mobile);
                            UserManager.setUserInfo(user);
                            App.getPreference().setShowGuide(false);
                            App.getPreference().setToLogin(false);
                            mView.loginSuccess(user);
                        } else {
                            String msg = userData.getMsg();
                            mView.loginFail(msg.isEmpty() ? "登录失败,请重试" : msg);
                        }
                    } else {
                        String msg = userData.getMsg();
                        mView.loginFail(msg.isEmpty() ? "登录失败,请重试" : msg);
                    }
                }, throwable -> {
                    // Transport or parsing errors never show a server message, only the fixed
                    // text. The throwable is logged.
                    mView.loginFail("登录失败,请重试");
                    Logger.e(throwable, "LoginPresenter login");
                });
        mRxManager.add(subscribe);
    }

}
