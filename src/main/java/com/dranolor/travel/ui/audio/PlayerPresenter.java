/*
 * A concrete player presenter; its start hook does nothing.
 */
package com.dranolor.travel.ui.audio;

public class PlayerPresenter extends PlayerContract.Presenter {

    @Override
    public void onStart() {

    }
}
