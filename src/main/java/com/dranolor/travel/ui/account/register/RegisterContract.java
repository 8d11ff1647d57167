/*
 * Declares the contract between the registration screens and their presenters. The View receives
 * each outcome as a success or failure callback, and every failure callback carries a message and
 * a numeric code.
 */
package com.dranolor.travel.ui.account.register;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.User;

public interface RegisterContract {
    interface View extends BaseView {
        void registerSuccess(User user);

        void registerFail(String msg, int code);

        void setNickNameSuccess();

        void setNickNameFail(String msg, int code);

        void sendSMSSuccess(String content);

        void sendSMSFail(String msg, int code);
    }

    /**
     * Drives the full registration screen: creating the account, sending the SMS code and setting
     * the nickname.
     */
    abstract class Presenter extends BasePresenter<EmptyModel, View> {

        abstract void register(String mobile, String code, String psd);

        abstract void setNickName(String uid, String nickname);

        abstract void sendSMS(String mobile);

    }

    /**
     * Narrower presenter type that offers only setting the nickname.
     */
    abstract class StepPresenter extends BasePresenter<EmptyModel, View> {

        abstract void setNickName(String uid, String nickname);
    }

}
