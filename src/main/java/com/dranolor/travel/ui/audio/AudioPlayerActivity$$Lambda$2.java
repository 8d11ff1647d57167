/*
 * Click listener that captures only an AlertBuilder and no activity instance. Each click calls the
 * static AudioPlayerActivity._lambda$showDialog$1 with that builder and the clicked view.
 */
package com.dranolor.travel.ui.audio;

import android.view.View;

import com.dranolor.travel.widgtes.alertview.AlertBuilder;

final class AudioPlayerActivity$$Lambda$2 implements View.OnClickListener {

    private final AlertBuilder arg$1;

    private AudioPlayerActivity$$Lambda$2(AlertBuilder alertBuilder) {
        this.arg$1 = alertBuilder;
    }

    private static View.OnClickListener get$Lambda(AlertBuilder alertBuilder) {
        return new AudioPlayerActivity$$Lambda$2(alertBuilder);
    }

    public static View.OnClickListener lambdaFactory$(AlertBuilder alertBuilder) {
        return new AudioPlayerActivity$$Lambda$2(alertBuilder);
    }

    @Override
    public void onClick(View view) {
        AudioPlayerActivity._lambda$showDialog$1(this.arg$1, view);
    }
}
