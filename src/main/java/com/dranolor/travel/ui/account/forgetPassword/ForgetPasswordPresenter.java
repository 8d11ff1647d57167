/*
 * Runs the forgot-password screen's network requests with RxJava and reports each outcome through
 * callbacks on mView. resetPassword delegates to resetPsw_V2, which issues the reset only inside
 * NetWorkUtil.netWorkWrap. login signs in with the phone number and the new password. Both
 * requests use RxSchedulers.io_main and store their subscription in mRxManager.
 */
package com.dranolor.travel.ui.account.forgetPassword;

import android.content.Context;

import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.util.UserManager;

import rx.Subscription;
import rx.functions.Action1;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter{
    @Override
    public void onStart() {

    }

    @Override
    void sendSMS(String mobile) {

    }

    @Override
    void check(String mobile, String code) {

    }

    @Override
    void resetPsd(String mobile, String psd) {

    }

    /**
     * Passes its arguments to resetPsw_V2 unchanged and in the same order.
     */
    public void resetPassword(Context mContext, String mPsd1, String phoneNum) {
        resetPsw_V2(mContext,mPsd1,phoneNum);
    }

    // 找回密码 网络请求
    public void resetPsw_V2(Context mContext, String mPsd1, String phoneNum) {
        // The request is built inside the callback, so netWorkWrap controls whether it is sent.
        NetWorkUtil.netWorkWrap(mContext, () -> {
                    Subscription subscribe = RestApi.getNewInstance()
                            .getApiService()
                            .resetUserPsw_V2(UserManager.getToken(), mPsd1, phoneNum)
                            .compose(RxSchedulers.io_main())
                            .subscribe(resetPsw -> {
                                // Success needs both the ok flag and non-null data; an ok response
                                // without data goes to the failure branch.
                                if (resetPsw.isOk() && resetPsw.getData() != null) {
                                    mView.resetPsdSuccess(mPsd1, phoneNum, resetPsw.getData());
                                } else {
                                    // An empty server message is replaced with a fixed "password
                                    // recovery failed" text, so the view gets text it can show.
                                    String s = resetPsw.getMsg().isEmpty() ? "找回密码失败" : resetPsw.getMsg();
                                    mView.resetPsdFail(s);
                                }
                            }, throwable -> {
                                mView.resetPsdFail("找回密码失败");
                            });
                    // Stored in mRxManager alongside the presenter's other subscriptions.
                    mRxManager.add(subscribe);
                }
        );
    }

    public void login(String phoneNum, String mPsd1, Context c) {

        // Unlike the reset request, this call uses RestApi.getInstance and is not wrapped in
        // netWorkWrap.
        Subscription mSub = RestApi.getInstance().getApiService()
                .PhoneUserLogin(phoneNum, mPsd1)
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<ResponseWrap<User>>() {
                               @Override
                               public void call(ResponseWrap<User> userResponseWrap) {
                                   if (userResponseWrap.isOk()) {
                                       mView.checkSuccess(userResponseWrap.getData());
                                   } else {
                                       // The failure text here comes from getDes, not getMsg, and
                                       // has no fallback.
                                       mView.checkFail(userResponseWrap.getDes());
                                   }
                               }
                           },
                        throwable -> {
                            // Any error signalled by the request stream reports a fixed "login
                            // failed" text.
                            mView.checkFail("登录失败");
                        }

                );
        mRxManager.add(mSub);
    }
}
