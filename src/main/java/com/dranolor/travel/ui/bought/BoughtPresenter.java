/*
 * Fetches the user's bought orders of a given type and passes the result to the bound view.
 * loadData sends the V2 request with the current user token and composes it with
 * RxSchedulers.io_main. It then adds the subscription to mRxManager. An ok response with non-null
 * data goes to loadOrderInfo, and an error is logged and then reported through loadFail.
 */
package com.dranolor.travel.ui.bought;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.JJLDOrderInfoBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 已购买列表
 */
public class BoughtPresenter extends BoughtContract.Presenter {
    @Override
    public void onStart() {

    }

    public void loadData(int type) {
        getOrderInfo_V2(type);
    }

    /**
     * Requests the orders as a list from the V1 service. An ok response goes to loadData as it is,
     * even when the list is null. A response that is not ok reaches no view callback.
     */
    private void getOrderInfo(int orderType) {
        String token = UserManager.getToken();
        Subscription subscribe = RestApi.getV1Service().getApiService().getOrderInfoByTypeAndUserId(token, orderType)
                .compose(RxSchedulers.<ResponseWrap<List<Bought>>>io_main())
                .subscribe(new Action1<ResponseWrap<List<Bought>>>() {
                    @Override
                    public void call(ResponseWrap<List<Bought>> listResponseWrap) {
                        if (listResponseWrap.isOk()) {
                            mView.loadData(listResponseWrap.data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.d("czj","throwable:"+throwable.getMessage());
                        mView.loadFail();
                    }
                });
        mRxManager.add(subscribe);
    }

    private void getOrderInfo_V2(int orderType) {
        Subscription subscribe = RestApi.getNewInstance().getApiService().getOrderInfoByTypeAndUserId_V2(
                UserManager.getToken(),orderType)
                .compose(RxSchedulers.<ResponseWrap<JJLDOrderInfoBean>>io_main())
                .subscribe(new Action1<ResponseWrap<JJLDOrderInfoBean>>() {
                    @Override
                    public void call(ResponseWrap<JJLDOrderInfoBean> orderInfo) {
                        // A response that is not ok, or is ok but carries null data, calls neither
                        // loadOrderInfo nor loadFail, so in that case the view receives no signal
                        // at all.
                        if(orderInfo.isOk() && orderInfo.getData() != null){
                           mView.loadOrderInfo(orderInfo.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CLog.e("czj","error:"+ throwable.getMessage());
                        mView.loadFail();
                    }
                });
        mRxManager.add(subscribe);
    }
}
