/*
 * Pairs the guide view, which receives the User after a WeChat login, with a presenter that starts
 * that login from a Context.
 */
package com.dranolor.travel.ui.enter.guide;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.User;

public interface GuideContract {
    interface View extends BaseView{
        void loginByWxSuccess(User user);
    }
    abstract class Presenter extends BasePresenter<EmptyModel, View>{
        abstract void loginByWx(Context activity);
    }
}
