/*
 * Pairs the feedback screen's presenter, which takes a content string and a contact string, with
 * the view callbacks that report success or failure.
 */
package com.dranolor.travel.ui.feedback;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

public interface FeedbackContract {

    abstract class Presenter extends BasePresenter<EmptyModel, View> {

        abstract void feedback(String content, String contact);
    }

    interface View extends BaseView {

        void feedbackSuccess();

        void feedbackError();
    }
}
