package com.dranolor.travel.ui.subscribe;

/**
 * Presenter with an empty onStart, so starting it triggers no work.
 */
public class SubscribePresenter extends SubscribeContract.Presenter {

  @Override public void onStart() {

  }

}
