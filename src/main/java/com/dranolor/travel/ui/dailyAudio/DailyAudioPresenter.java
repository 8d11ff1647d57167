/*
 * Concrete presenter for the daily audio contract; its onStart does nothing.
 */
package com.dranolor.travel.ui.dailyAudio;

public class DailyAudioPresenter extends DailyAudioContract.Presenter {

    @Override
    public void onStart() {

    }
}
