/*
 * Fetches category data through RestApi's second instance, subscribing on IO and delivering
 * results on the main thread to the view. getClassifyData runs from onStart and from the
 * fragment's retry; getItemData runs for each tapped category.
 */
package com.dranolor.travel.ui.classify;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.ClassifyData;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.util.CLog;

import rx.Subscription;

class ClassifyPresenter extends ClassifyContact.Presenter {

    @Override
    public void onStart() {
        getClassifyData();
    }

    public void getClassifyData(){
        Subscription getHomeData= RestApi.getNewInstance2().getApiService().getClassifyList()
                .compose(RxSchedulers.io_main())
                .subscribe(o -> {
                    ResponseWrap homeData= (ResponseWrap) o;
                    // Both getOk and isSuccess must hold; otherwise the view shows its error
                    // state, just as for a thrown error.
                    if(homeData.getOk()&&homeData.isSuccess()){
                        CLog.e("成功");
                        mView.getClassifyData((ClassifyData) homeData.data);
                    }else{
                        CLog.e("失败");
                        mView.error();
                    }
                },throwable -> {
                    CLog.e("失败-error");
                    mView.error();
                });
        // Added to mRxManager together with this presenter's other subscriptions.
        mRxManager.add(getHomeData);
    }

    public void getItemData(int id,String resource_name,int pos){
        Subscription getHomeData= RestApi.getNewInstance2().getApiService().getClassifyListRelationById(id)
                .compose(RxSchedulers.io_main())
                .subscribe(o -> {
                    ResponseWrap homeData= (ResponseWrap) o;
                    // When either flag is false, or on a thrown error, nothing reaches the view,
                    // so a failed category lookup leaves the screen unchanged.
                    if(homeData.getOk()&&homeData.isSuccess()){
                        mView.getClassifyItemData(((ClassifyBean)homeData.getData()).getClassifyRecords(),resource_name,pos);
                    }
                },throwable -> {
                });
        mRxManager.add(getHomeData);
    }
}
