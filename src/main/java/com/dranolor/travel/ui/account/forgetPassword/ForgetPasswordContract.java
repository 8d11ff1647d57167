/*
 * Defines the contract for the forgot-password flow. The presenter exposes three operations: send
 * an SMS code, check the phone number with that code, and reset the password. Each operation
 * reports back through a success method and a failure method on the view.
 */
package com.dranolor.travel.ui.account.forgetPassword;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;

public interface ForgetPasswordContract {
    /**
     * The presenter is bound to EmptyModel and this contract's View through BasePresenter's
     * generic parameters.
     */
    abstract class Presenter extends BasePresenter<EmptyModel, View> {
        abstract void sendSMS(String phoneNumber);

        abstract void check(String phoneNumber, String captcha);

        abstract void resetPsd(String password, String phoneNum);
    }

    interface View extends BaseView  {
        void sendSMSSuccess(String msg);

        void sendSMSFail();

        void checkSuccess(User data);

        void checkFail(String des);

        void resetPsdSuccess(String password, String phoneNum, UserData data);

        void resetPsdFail(String tos);
    }
}
