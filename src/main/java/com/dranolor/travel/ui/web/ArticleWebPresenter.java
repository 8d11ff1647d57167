/*
 * Fetches an article's like count and status and sends like requests through the API service,
 * passing each outcome to the view. Both methods add their subscriptions to mRxManager. Every
 * failure path still calls the view, with zero counts or a null result.
 */
package com.dranolor.travel.ui.web;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.util.UserManager;

import rx.Subscription;
import rx.functions.Action1;

class ArticleWebPresenter extends ArticleWebContract.Presenter {

    @Override
    public void onStart() {

    }

    /**
     * 获取点赞记录
     * @param type_id
     */
    public void getLikeCountAndStatus(int type_id) {
        Subscription getHomeData = RestApi.getNewInstance().getApiService().getLikeCountAndStatus(6,type_id)
                .compose(RxSchedulers.<ResponseWrap<NewLikeBean>>io_main())
                .subscribe(homeData -> {
                    // A response counts only if getOk and isSuccess are both true; otherwise, and
                    // on any error, the view gets a like count of 0 and a status of 0.
                    if (homeData.getOk() && homeData.isSuccess()) {
                        mView.getDianzanRealTimeData(homeData.data.getLikeCount(),homeData.data.getIslike());
                    }else {
                        mView.getDianzanRealTimeData(0,0);
                    }
                }, throwable -> mView.getDianzanRealTimeData(0,0));

        mRxManager.add(getHomeData);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }

    public void dianzan(int itemId) {
        // The like request carries the user's token. Unlike the count request, only getOk is
        // checked here. The view receives the response data, or null on a failed response or an
        // error.
        Subscription one = RestApi.getNewInstance().getApiService().likeResourceNew(6, UserManager.getToken(), itemId)
                .compose(RxSchedulers.<ResponseWrap<Object>>newThread_main())
                .subscribe(new Action1<ResponseWrap<Object>>() {
                    @Override
                    public void call(ResponseWrap<Object> likeResultBean) {
                        if(likeResultBean.getOk()){
                            mView.dianzan(likeResultBean.data);
                        }else{
                            mView.dianzan(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.dianzan(null);
                    }
                });
        mRxManager.add(one);
    }
}
