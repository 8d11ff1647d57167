/*
 * Declares the callbacks the audio player presenter uses on its view, and a presenter base typed
 * with EmptyModel and that view.
 */
package com.dranolor.travel.ui.audio;

import android.support.annotation.Nullable;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.event.PlaySongEvent;

interface AudioPlayerContract {

    interface View extends BaseView {
        void updatePlayToggle(boolean play);

        /**
         * Receives the like count and like flag; the presenter sends 0 and 0 whenever the lookup
         * fails.
         */
        void getDianzanRealTimeData(int likeCount, int isLike);

        void onSongUpdated(@Nullable Song song);

        void onPlaySongEvent(PlaySongEvent event);

        void handleError(Throwable throwable);
    }

    abstract class Presenter extends BasePresenter<EmptyModel, View> {
    }
}
