/*
 * Handles phone registration, nickname setup and SMS code requests for the registration view. Each
 * action forwards to a private _V2 method that makes one REST call on the io scheduler and reports
 * on the main thread. It ends in exactly one success or failure callback and registers the
 * subscription with mRxManager. A successful registration stores the user in UserManager.
 * setNickName reads that stored user, so registering must succeed before the nickname can be set.
 */
package com.dranolor.travel.ui.account.register;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.VerifyCode;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    void register(String mobile, String code, String psd) {
        // Only the mobile number and password are passed on; the code argument is not sent with
        // the request.
        gotoRegister_V2(mobile, psd);
    }

    private void gotoRegister_V2(String mobile, String psd) {
        Subscription subscribe = RestApi.getNewInstance().getApiService().phoneUserRegister_V2(mobile, psd)
                .compose(RxSchedulers.io_main())
                .subscribe(userData -> {
                    if (userData.isOk() && userData.getData() != null) {
                        User user = userData.getData().getUser();
                        if (user != null) {
                            UserManager.setUserInfo(user);
                            mView.registerSuccess(user);
                        } else {
                            String msg = userData.getMsg();
                            // Registration failures always report code 0, whatever the server
                            // returned.
                            mView.registerFail(msg.isEmpty() ? "注册失败，请重试" : msg, 0);
                        }
                    } else {
                        String msg = userData.getMsg();
                        mView.registerFail(msg.isEmpty() ? "注册失败，请重试" : msg, 0);
                    }
                }, throwable -> {
                    mView.registerFail("注册失败,请重试", 0);
                    Logger.e(throwable, "RegisterPresenter register");
                });
        mRxManager.add(subscribe);
    }

    @Override
    void setNickName(String uid, String nickname) {
        // The uid argument is ignored; the id comes from the user stored by a successful
        // registration.
        updateUserInfo_V2(nickname);
    }

    private void updateUserInfo_V2(String nickname) {
        // Needs a stored user whose user_id parses as an int. Otherwise this throws before any
        // request is made.
        User user = UserManager.getInstance().getUserInfo();
        // the server expects the user id in encrypted form
        String userId = SunWuKongEncryptionUtil.Encryption(
                72, Integer.parseInt(user.getUser_id()));
        // Only the token and the nickname are supplied; every other profile field is passed as
        // null.
        Subscription subscribe = RestApi.getNewInstance().getApiService().getAndUpdateUserInfoById(
                userId, user.getToken(), nickname, null, null, null,
                null, null, null)
                .compose(RxSchedulers.io_main())
                .subscribe(userI -> {
                    if (userI.isOk() && userI.getData() != null) {
                        mView.setNickNameSuccess();
                    } else {
                        String msg = userI.getMsg();
                        // Server-side failures pass along the server's code, while transport
                        // errors below report 0.
                        mView.setNickNameFail(msg.isEmpty() ? "设置失败,请重试" : msg, userI.getCode());
                    }
                }, throwable -> {
                    mView.setNickNameFail("设置失败,请重试", 0);
                    Logger.e(throwable, "RegisterPresenter_V2 setNickName");
                });
        mRxManager.add(subscribe);
    }

    @Override
    void sendSMS(String mobile) {
        getValidateCode_V2(mobile);
    }

    private void getValidateCode_V2(String mobile) {
        Subscription subscribe = RestApi.getNewInstance().getApiService().getValidateCode_V2(mobile, 0)
                .compose(RxSchedulers.io_main())
                .subscribe(codeResult -> {
                    if (codeResult.isOk() && codeResult.getData() != null) {
                        VerifyCode result = codeResult.getData();
                        CLog.d("czj", "getValidateCode_V2   code received");
                        mView.sendSMSSuccess(result.getContent());
                    } else {
                        String msg = codeResult.getMsg();
                        mView.sendSMSFail(msg.isEmpty() ? "发送失败" : msg, codeResult.getCode());
                    }
                }, throwable -> {
                    // Transport errors report code -1, which sets them apart from the server codes
                    // passed on the path above.
                    mView.sendSMSFail("发送失败", -1);
                });
        mRxManager.add(subscribe);
    }

}
