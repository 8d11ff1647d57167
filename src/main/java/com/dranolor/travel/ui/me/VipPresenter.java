/*
 * Presenter for a member screen that sends three token-authenticated requests through RestApi,
 * moves each through RxSchedulers.io_main, and passes successful payloads to mView. onStart and
 * payMoney use the client from getNewInstance2 and need both getOk and isSuccess. getUserIdentity
 * uses getInstance and checks isSuccess alone. Failures are only logged, so the view gets no
 * callback on error, and each subscription is handed to mRxManager.
 */
package com.dranolor.travel.ui.me;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

class VipPresenter extends VipContract.Presenter {

    @Override
    public void onStart() {
        Subscription getHomeData = RestApi.getNewInstance2().getApiService().getCurrentPostRoadList(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    if (homeData.getOk() && homeData.isSuccess()) {
                        mView.getTraveling(homeData.getData());
                    }
                }, throwable -> {
                    CLog.e("bug" + throwable.getMessage());
                });
        mRxManager.add(getHomeData);
    }

    public void payMoney(int type, int postRoadId, int money) {
        // payMoney passes its three arguments straight to FHbuyResource along with the current
        // token; on success the view gets only the post road list from the response data.
        Subscription getHomeData = RestApi.getNewInstance2().getApiService().FHbuyResource(type, UserManager.getToken(), postRoadId, money)
                .compose(RxSchedulers.io_main())
                .subscribe(cb -> {
                    if (cb.getOk() && cb.isSuccess()) {
                        mView.payMoney(cb.getData().getPostRoadList());
                    }
                }, throwable -> {
                    CLog.e("bug" + throwable.getMessage());
                });
        mRxManager.add(getHomeData);
    }

    public void getUserIdentity() {
        // The user id is read from UserManager's stored user info at call time rather than passed
        // in as a parameter.
        Subscription getHome = RestApi.getInstance().getApiService().getUserType(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id())
                .compose(RxSchedulers.io_main())
                .subscribe(homeBeanResponseWrap -> {
                    if (homeBeanResponseWrap.isSuccess()) {
                        mView.getUserIdentityType(homeBeanResponseWrap.data);
                    }
                }, throwable -> {
                    Logger.e(throwable, "getVipCenter");
                });
        mRxManager.add(getHome);
    }
}
