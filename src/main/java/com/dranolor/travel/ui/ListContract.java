/*
 * Defines the contract between the list screen and its presenter. Each View method receives one
 * kind of result, and setErrorUI switches the screen to its empty or error view.
 */
package com.dranolor.travel.ui;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;

import java.util.ArrayList;
import java.util.List;

interface ListContract {
    /**
     * Declares no methods of its own; it only fixes the model and view types for the base
     * presenter.
     */
    abstract class Presenter extends BasePresenter<EmptyModel,View> {


    }

    interface View extends BaseView {
        void getAllWorkplaceRefuelBookList(ArrayList<ProfessionalBookBean> bookLists);

        void getAllPostRoadLiteratureList(List<PostRoadListBean> postRoadList,String label);

        void getAllTraditionClassicsListRelationRecord(ArrayList<ResourceInfoBean> resources);

        void getDBData(ArrayList<DailyAudio> dailyAudios);

        void getBoughtTravel(List<PostRoadListBean> postRoadList);

        void setErrorUI();
    }
}
