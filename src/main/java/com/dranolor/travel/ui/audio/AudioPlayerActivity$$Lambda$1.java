/*
 * Click listener that holds an AudioPlayerActivity and an AlertBuilder, both fixed when
 * lambdaFactory$ builds it. Each click passes the stored builder and the clicked view to the
 * activity's _lambda$showDialog$0, so that activity method decides what the click does.
 */
package com.dranolor.travel.ui.audio;

import android.view.View;

import com.dranolor.travel.widgtes.alertview.AlertBuilder;

final class AudioPlayerActivity$$Lambda$1 implements View.OnClickListener {

    private final AudioPlayerActivity arg$1;
    private final AlertBuilder arg$2;

    private AudioPlayerActivity$$Lambda$1(AudioPlayerActivity audioPlayerActivity, AlertBuilder alertBuilder) {
        this.arg$1 = audioPlayerActivity;
        this.arg$2 = alertBuilder;
    }

    private static View.OnClickListener get$Lambda(AudioPlayerActivity audioPlayerActivity, AlertBuilder alertBuilder) {
        return new AudioPlayerActivity$$Lambda$1(audioPlayerActivity, alertBuilder);
    }

    public static View.OnClickListener lambdaFactory$(AudioPlayerActivity audioPlayerActivity, AlertBuilder alertBuilder) {
        return new AudioPlayerActivity$$Lambda$1(audioPlayerActivity, alertBuilder);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showDialog$0(this.arg$2, view);
    }
}
