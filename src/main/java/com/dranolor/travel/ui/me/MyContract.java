/*
 * Couples a view and its presenter: Presenter.gotoSign and getSignStatus start requests, and their
 * results come back through View.toSign, View.getSignStatus and View.getULevel.
 */
package com.dranolor.travel.ui.me;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.UJjCoin;
import com.dranolor.travel.data.pojo.UserLevel;

public interface MyContract {
    interface View extends BaseView{
        void getULevel(UserLevel level);

        void toSign(SignResult result);

        void getSignStatus(UJjCoin coin);

    }

    abstract class Presenter extends BasePresenter<EmptyModel,View> {
        abstract void gotoSign(int type);
		abstract void getSignStatus();
    }
}
