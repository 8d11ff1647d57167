/*
 * Declares a membership screen's presenter base, which uses EmptyModel, and a view contract that
 * adds three result callbacks to BaseView.
 */
package com.dranolor.travel.ui.me;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.data.pojo.UserLevel;

interface VipContract {

    abstract class Presenter extends BasePresenter<EmptyModel, View>{

    }

    interface View extends BaseView{

        void payMoney(PostRoadListBean bean);

        void getTraveling(ClassifyBean bean);

        void getUserIdentityType(UserLevel bean);

    }

}
