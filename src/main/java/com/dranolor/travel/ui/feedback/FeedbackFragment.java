/*
 * Fragment for the feedback screen: it gives TopBaseFragment a FeedbackPresenter with an
 * EmptyModel and its layout id, and implements the contract's success and error callbacks for the
 * presenter.
 */
package com.dranolor.travel.ui.feedback;

import android.content.Intent;
import android.util.Pair;

import com.base.EmptyModel;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseFragment;

public class FeedbackFragment extends TopBaseFragment<FeedbackPresenter, EmptyModel> implements FeedbackContract.View {

    @Override
    public Pair<FeedbackPresenter, EmptyModel> initPresenterModel() {
        // A new pair is built on each call, so two fragment instances never share one presenter.
        return new Pair<>(new FeedbackPresenter(), new EmptyModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void initView() {

    }

    @Override
    public void feedbackSuccess() {

    }

    @Override
    public void feedbackError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
