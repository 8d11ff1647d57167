/*
 * Loads free audios from the server one page at a time and passes each page to the view. Both
 * loaders subscribe through the same io_main scheduler transformer. When the response is not ok,
 * carries no data or fails, the view gets an empty list instead of an error, so the screen always
 * receives a list it can show. Each subscription is added to the inherited mRxManager.
 */
package com.dranolor.travel.ui.news;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewFreeAudioBean;
import com.dranolor.travel.data.pojo.NewFreeAudioListBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Loads the free audios page by page for the free-audio list screen, all of them or those under a
 * tag.
 */
public class NewsPresenter extends NewsContract.Presenter {

    /**
     * Loads nothing by itself; a page is fetched only when one of the two methods below is called.
     */
    @Override
    public void onStart() {

    }

    public void getNewFreeAudioList(int page, int pageSize) {
        // Uses the service from RestApi.getNewInstance(), while the tagged list below goes through
        // RestApi.getV1Service(), so the two requests may reach different endpoints.
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getNewFreeAudioList(page, pageSize)
                .compose(RxSchedulers.<ResponseWrap<NewFreeAudioListBean>>io_main())
                .subscribe(freeList -> {
                    // The list sits two levels down, inside the wrapper's data bean, so each level
                    // is checked for null before it is read.
                    if (freeList.isOk() && freeList.getData() != null && freeList.getData().getFreeAudioList() != null) {
                        mView.getNewFreeList(freeList.getData().getFreeAudioList());
                    } else {
                        // A fresh empty list is passed, so the view's page callback still runs
                        // when the server has nothing to give.
                        mView.getNewFreeList(new ArrayList<NewFreeAudioBean>());
                    }
                }, throwable -> {
                    Logger.e(throwable, "getNewFreeAudioList");
                    mView.getNewFreeList(new ArrayList<NewFreeAudioBean>());
                });
        // Kept in mRxManager with the presenter's other subscriptions rather than dropped once the
        // request is sent.
        mRxManager.add(subscription);
    }

    /**
     * One page of the free audios under a tag (the category); an empty list on a failed request.
     */
    public void getFreeAudioList(long start_time, String category, int page, int pageSize) {
        Subscription subscription = RestApi.getV1Service().getApiService()
                .getFreeAudioList(start_time, category, page, pageSize)
                .compose(RxSchedulers.<ResponseWrap<List<DailyAudio>>>io_main())
                .subscribe(freeList -> {
                    // Here the data is the list itself, so one null check is enough; an empty but
                    // non-null list is passed on as it is.
                    if (freeList.isOk() && freeList.getData() != null) {
                        mView.getFreeList(freeList.getData());
                    } else {
                        mView.getFreeList(new ArrayList<DailyAudio>());
                    }
                }, throwable -> {
                    Logger.e(throwable, "getFreeAudioList");
                    mView.getFreeList(new ArrayList<DailyAudio>());
                });
        mRxManager.add(subscription);
    }
}
