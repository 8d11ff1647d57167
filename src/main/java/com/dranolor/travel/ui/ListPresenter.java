/*
 * Loads the data for a list screen and passes it to the view. Each network method builds a call on
 * RestApi.getNewInstance2(), runs it through RxSchedulers.io_main(), and then hands the payload to
 * mView only when both getOk() and isSuccess() are true. Otherwise, or on any thrown error, it
 * calls mView.setErrorUI(). Every subscription is registered with the inherited mRxManager.
 * getDataFromDB is the one local path: it reads stored DailyAudio rows with DBFlow.
 */
package com.dranolor.travel.ui;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.HomeBeanNew;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.TravelBean;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;

import rx.Subscription;

class ListPresenter extends ListContract.Presenter {
    /**
     * Left empty, so nothing loads on start; each list loads only when its method below is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * 获取全部职场加油书单
     */
    public void getAllWorkplaceRefuelBookList(int id) {
        // The raw id is never sent; the request carries the string that Encryption returns for the
        // constant 72 and this id.
        String list_id = SunWuKongEncryptionUtil.Encryption(72, id);
        Subscription getHomeData = RestApi.getNewInstance2()
                .getApiService()
                .getAllWorkplaceRefuelBookListById(list_id)
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    // Both flags must be true; if either is false, the result goes to the same
                    // setErrorUI path as a network or parsing throwable.
                    if (homeData.getOk() && homeData.isSuccess()) {


                        mView.getAllWorkplaceRefuelBookList(homeData.getData().getBookLists()
                        );
                    } else {
                        mView.setErrorUI();
                    }
                }, throwable -> mView.setErrorUI());
        // Registering with mRxManager keeps this request with the presenter's other subscriptions
        // instead of dropping the handle.
        mRxManager.add(getHomeData);
    }

    /**
     * 获取全部在路上文学列表
     */
    public void getAllPostRoadLiteratureList(int listid) {
        String encryption = SunWuKongEncryptionUtil.Encryption(72, listid);
        Subscription getHomeData = RestApi.getNewInstance2()
                .getApiService()
                .getAllPostRoadLiteratureListById(encryption)
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    if (homeData.getOk() && homeData.isSuccess()) {

                        // The label and the record list are read from the same postRoadList object
                        // and delivered together in one view call.
                        String label = homeData.getData().getPostRoadList().getLabel();
                        mView.getAllPostRoadLiteratureList(homeData.getData().getPostRoadList().getPostRoadRecordList(),label);
                    } else {
                        mView.setErrorUI();
                    }
                }, throwable -> mView.setErrorUI());
        mRxManager.add(getHomeData);
    }

    /**
     * 全部传统经典信息
     */
    public void getAllTraditionClassicsListRelationRecord() {
        Subscription getHomeData = RestApi.getNewInstance2()
                .getApiService()
                .getAllTraditionClassicsListRelationRecord()
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    if (homeData.getOk() && homeData.isSuccess()) {
                        mView.getAllTraditionClassicsListRelationRecord(
                                homeData.getData().getResources());
                    } else {
                        mView.setErrorUI();
                    }
                }, throwable -> mView.setErrorUI());
        mRxManager.add(getHomeData);
    }

    /**
     * 获取数据库中的数据
     */
    public void getDataFromDB(){
        // Runs synchronously on the calling thread, with no scheduler applied, unlike the network
        // methods.
        ArrayList<DailyAudio> dailyAudios = (ArrayList<DailyAudio>) new Select()
                .from(DailyAudio.class).
                queryList();
        // An empty table is reported through setErrorUI, the same as a failed network load.
        if(dailyAudios.size()==0){
            mView.setErrorUI();
        }else{
            mView.getDBData(dailyAudios);
        }
    }

    public void getBoughtTravel() {
        // The request is scoped to the current user by passing UserManager.getToken().
        Subscription gotoSign_v2 = RestApi.getNewInstance2()
                .getApiService()
                .getBoughtTravel(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(signResult -> {
                    if (signResult.getOk() && signResult.isSuccess()) {
                        // Log output only; it has no effect on what the view receives.
                        CLog.e("已购行程");
                        mView.getBoughtTravel(signResult.getData().getPostRoadList());
                    } else {
                        mView.setErrorUI();
                    }
                }, throwable -> mView.setErrorUI());
        mRxManager.add(gotoSign_v2);
    }
}
