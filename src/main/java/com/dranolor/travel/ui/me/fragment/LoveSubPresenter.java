/*
 * Fetches a page of liked resources and the full category list from the REST API, and hands each
 * result to the bound view. Each request runs through io_main, and its subscription is registered
 * with mRxManager so it is tracked with the presenter. A like request that fails or is not ok
 * still reaches the view, as null. A category request that fails is only logged.
 */
package com.dranolor.travel.ui.me.fragment;

import com.base.util.ListUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class LoveSubPresenter extends LoveContract.Presenter {
    @Override
    public void onStart() {

    }
    /**
     * The view's loadData is called once per request, with the payload on an ok reply or with null
     * on a non-ok reply or error, so the view must accept null.
     */
    public void loadData(int rescoure_type,int currentPage,int pageSize){

        Subscription subscription=RestApi.getNewInstance().getApiService()
                .getlikeDataNew(rescoure_type,currentPage,pageSize)
                .compose(RxSchedulers.<ResponseWrap<NewLikeBean>>io_main())
                .subscribe(new Action1<ResponseWrap<NewLikeBean>>() {
                    @Override
                    public void call(ResponseWrap<NewLikeBean> data) {
                        if (data.getOk()){
                            mView.loadData(data.getData());
                        } else {
                            mView.loadData(null);
                            //出现非正常数据
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.loadData(null);
                    }
                });
        // Registering the subscription with mRxManager lets the presenter release it later instead
        // of leaving the request bound to a dead view.
        mRxManager.add(subscription);
    }

    public void getAllCategorys() {

        Subscription subscribe = RestApi.getV1Service().getApiService().getAllCategorys()
                .compose(RxSchedulers.<ResponseWrap>io_main())
                .subscribe(new Action1<ResponseWrap>() {
                               @Override
                               public void call(ResponseWrap listResponseWrap) {

                                   // The raw ResponseWrap holds data untyped, so it is cast to a
                                   // tag list. An empty list skips the view callback and leaves
                                   // the view as it was.
                                   if (!ListUtils.isEmpty((List<AudioTagEntity>) listResponseWrap.data)) {
                                       mView.getAllCategorys((List<AudioTagEntity>) (listResponseWrap.data));
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Logger.e(throwable, "getAllCategorys");
                    }
                });
        mRxManager.add(subscribe);
    }
}
