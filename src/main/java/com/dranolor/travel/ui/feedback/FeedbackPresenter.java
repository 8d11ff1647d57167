/*
 * Concrete presenter for FeedbackContract, created by FeedbackFragment through initPresenterModel.
 */
package com.dranolor.travel.ui.feedback;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    @Override
    void feedback(String content, String contact) {

    }

    @Override
    public void onStart() {

    }
}
