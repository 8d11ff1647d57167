/*
 * Contract pairing a view that receives login success or failure callbacks with a presenter whose
 * login takes a mobile number and password.
 */
package com.dranolor.travel.ui.temp;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

public interface ForgetPasswordContract {

    interface View extends BaseView {
        void loginSuccess();

        void loginFail();
    }

    abstract class Presenter extends BasePresenter<EmptyModel, View> {
        abstract void login(String mobile, String psd);
    }
}
