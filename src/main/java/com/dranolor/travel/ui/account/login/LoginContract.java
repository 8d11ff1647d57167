/*
 * MVP contract for phone login: view callbacks for success, failure and hiding the loading dialog,
 * plus a presenter with a package-private abstract login call.
 */
package com.dranolor.travel.ui.account.login;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.User;

public interface LoginContract {

    interface View extends BaseView {

        public void loginSuccess(User user);

        public void loginFail(String des);

        public void dissmissLoading();
    }

    abstract class Presenter extends BasePresenter<EmptyModel, View> {

        abstract void login(String phoneNum, String password);
    }

}
