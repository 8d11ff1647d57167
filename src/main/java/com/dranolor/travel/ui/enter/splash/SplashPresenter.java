/*
 * Starts the splash delay by calling the view's prepareLoading as soon as the presenter starts.
 */
package com.dranolor.travel.ui.enter.splash;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void onStart() {
        mView.prepareLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
