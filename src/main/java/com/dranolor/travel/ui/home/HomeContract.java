/*
 * Pairs an abstract home presenter, built on BasePresenter with EmptyModel, with the callbacks the
 * home view receives: new home data, an audio detail, a traveling classification, a user level and
 * an error signal.
 */
package com.dranolor.travel.ui.home;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.HomeBeanNew;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.data.pojo.UserLevel;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<EmptyModel, HomeContract.View> {
    }

    interface View extends BaseView {
        void fillNewHomeData(HomeBeanNew homeBean);
        void getAudioDetailById(TopAudioDetail audioDetail);
        void error();
        void getTraveling(ClassifyBean traveling);
        void getUserLevel(UserLevel userLevel);
    }
}
