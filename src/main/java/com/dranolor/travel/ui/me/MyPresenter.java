/*
 * Issues the presenter's three network requests. onStart fetches the user level only when logged
 * in; gotoSign and getSignStatus send the sign and coin requests using the stored token. Each
 * request is composed with RxSchedulers.io_main and its Subscription is added to mRxManager. Data
 * goes to mView, and errors thrown by a stream are only logged.
 */
package com.dranolor.travel.ui.me;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.UJjCoin;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

public class MyPresenter extends MyContract.Presenter {

    @Override
    public void onStart() {
        // When no user is logged in, no request is made and getULevel is never called.
        if (UserManager.isLogin()){
            Subscription hSubscription = RestApi.getInstance().getApiService().getUserType(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id())
                    .compose(RxSchedulers.<ResponseWrap<UserLevel>>io_main())
                    .subscribe(homeBeanResponseWrap -> {
                        // This request checks isSuccess, while the other two check isOk. A
                        // non-success response is ignored without a callback.
                        if (homeBeanResponseWrap.isSuccess()) {//准确的拿到去后台定义的状态码，成功的状态
                            mView.getULevel(homeBeanResponseWrap.data);
                        }
                    }, throwable -> {
                        Logger.e(throwable, "getHome");
                    });
            mRxManager.add(hSubscription);
        }
    }

    @Override
    public void gotoSign(int type) {
        // type is ignored, so every call sends the same V2 sign request.
        goSign_V2();
    }

 @Override
 void getSignStatus() {
  Subscription subscribe = RestApi.getNewInstance().getApiService().getUserJjCoin(UserManager.getToken())
   .compose(RxSchedulers.<ResponseWrap<UJjCoin>>io_main())
   .subscribe(result -> {
    // A failed or empty response produces no callback here, unlike the sign request.
    if (result.isOk() && result.getData() != null) {
     UJjCoin coin = result.getData();
     mView.getSignStatus(coin);
    }
   }, e -> {
    CLog.e("czj","  getSignStatus_____error:" + e.getMessage());
   });
  mRxManager.add(subscribe);
 }

    private void goSign_V2(){
        Subscription subscribe = RestApi.getNewInstance().getApiService().gotoSign_V2(UserManager.getToken())
                .compose(RxSchedulers.<ResponseWrap<SignResult>>io_main())
                .subscribe(r -> {
                    // Any non-ok response or missing data is passed on as null, so View.toSign
                    // must accept null.
                    if(r.isOk()&&r.getData()!=null){//签到成功
                        mView.toSign(r.getData());
                    }else {//签到失败
                        mView.toSign(null);
                    }
                },e->{
                    Logger.e(e,"gotoSign_V2");
                });
        mRxManager.add(subscribe);
    }
}
