package com.dranolor.travel.ui.news;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewFreeAudioBean;
import com.dranolor.travel.data.pojo.NewFreeAudioListBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Loads the free audios page by page for the free-audio list screen.
 */
public class NewsPresenter extends NewsContract.Presenter {

    @Override
    public void onStart() {

    }

    /**
     * Requests one page of free audios. The view always gets a list and never null: a response
     * that is not ok, one missing its data or list, and a failed call all give an empty list.
     */
    public void getNewFreeAudioList(int page, int pageSize) {
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getNewFreeAudioList(page, pageSize)
                .compose(RxSchedulers.<ResponseWrap<NewFreeAudioListBean>>io_main())
                .subscribe(freeList -> {
                    // A missing level anywhere in the response counts as an empty page, not as an
                    // error.
                    if (freeList.isOk() && freeList.getData() != null && freeList.getData().getFreeAudioList() != null) {
                        mView.getNewFreeList(freeList.getData().getFreeAudioList());
                    } else {
                        mView.getNewFreeList(new ArrayList<NewFreeAudioBean>());
                    }
                }, throwable -> {
                    Logger.e(throwable, "getNewFreeAudioList");
                    mView.getNewFreeList(new ArrayList<NewFreeAudioBean>());
                });
        // Handed to mRxManager, which holds this request along with the presenter's other
        // subscriptions.
        mRxManager.add(subscription);
    }
}
