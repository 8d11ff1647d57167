/*
 * Declares the subscribe screen's contract: an empty view interface and an abstract presenter over
 * EmptyModel and that view.
 */
package com.dranolor.travel.ui.subscribe;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

public interface SubscribeContract {
    interface View extends BaseView {

    }


    abstract class Presenter extends BasePresenter<EmptyModel, com.dranolor.travel.ui.subscribe.SubscribeContract.View> {

    }

}
