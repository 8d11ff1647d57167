/*
 * Declares the splash view's loading callbacks; the presenter type adds nothing beyond
 * BasePresenter with an empty model.
 */
package com.dranolor.travel.ui.enter.splash;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

public interface SplashContract {
    interface View extends BaseView {
        void prepareLoading();
        void startLoading(float val);
        void finishLoading();
    }

    abstract class Presenter extends BasePresenter<EmptyModel, SplashContract.View> {
    }
}
