/*
 * Presenter for that contract: login and onStart have empty bodies, and onDestroy only defers to
 * the base class.
 */
package com.dranolor.travel.ui.temp;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {
    @Override
    void login(String phone, String password) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
