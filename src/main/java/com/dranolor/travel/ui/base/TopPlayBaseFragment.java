/*
 * Base fragment for screens that show a now-playing indicator and a progress dialog. The dialog is
 * built in onCreateView, and the indicator views are found once the fragment's view exists. On
 * resume and pause it reports page start and end to Umeng analytics, then starts or stops the
 * indicator animation depending on whether Player is playing. A flag records whether the dialog
 * was shown as non-cancelable, so onStop leaves that dialog open.
 */
package com.dranolor.travel.ui.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.BaseFragment;
import com.base.BaseModel;
import com.base.BasePresenter;
import com.base.util.ListUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.widgtes.PDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class TopPlayBaseFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
    private PDialog pDialog;
    /**
     * Set true only by showPDialogWithoutCancleable. The show, cancel and dismiss paths reset it
     * to false, and onStop reads it.
     */
    private boolean showPDialogWithoutCancleable = false;
    ImageView playerImageView,playerImageViewBlack;
    RelativeLayout playerLayout;
    private AnimationDrawable mAnimationDrawable,mAnimationDrawableBlack;
    @Override
    public View onCreateView(Context mContext, View mTarget, ViewGroup container, Bundle savedInstanceState) {
        // The show, cancel and dismiss methods do nothing while pDialog is null, so they only take
        // effect after this runs.
        pDialog = new PDialog(mContext);
        return super.onCreateView(mContext, mTarget, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so getView() returns the inflated view that initGif searches.
        initGif();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( getClass().getSimpleName() );
        // Resume and pause both resync the indicator with Player's current state rather than
        // forcing it on or off.
        updatePlayGif();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( getClass().getSimpleName() );
        updatePlayGif();
    }


    public void updatePlayGif() {
        Player mPlayService = Player.getInstance();
        // Player.getInstance() is null-checked, and a missing player falls through to stopGif.
        if (mPlayService != null && mPlayService.isPlaying()) {
            RunnableUtils.runWithTryCatch(() -> {
                startGif();
            });
        } else {
            RunnableUtils.runWithTryCatch(() -> {
                stopGif();
            });
        }
    }

    public boolean supportSwipeBack() {
        return true;
    }

    public boolean supportTranslucentStatus() {
        return true;
    }

    public void cancelPDialog() {
        if (pDialog != null) {
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    public void dismissPDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    @Override
    public void onStop() {
        // A dialog opened with showPDialogWithoutCancleable stays visible across onStop; any other
        // dialog is cancelled here.
        if (!showPDialogWithoutCancleable)
            cancelPDialog();
        super.onStop();
    }

    public void showPDialog() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = false;
            pDialog.show();
        }
    }

    public void showPDialogWithoutCancleable() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = true;
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }



    /**
     * If a lookup returns null, the getDrawable calls below throw inside runWithTryCatch. Fields
     * already assigned keep their values, but the others stay null. For example, with no black
     * image view, playerImageViewBlack stays null and startGif and stopGif skip all their work.
     */
    public void initGif(){
        //将图片转换为AnimationDrawable，得到逐帧动画对象

        RunnableUtils.runWithTryCatch(()->{
            playerImageView = (ImageView) getView().findViewById(R.id.playerImageView);
            playerImageViewBlack = (ImageView) getView().findViewById(R.id.playerImageView_black);
            playerLayout = (RelativeLayout) getView().findViewById(R.id.playerLayout);

            // Both images must hold AnimationDrawable frame animations, or these casts throw.
            mAnimationDrawable = (AnimationDrawable) playerImageView.getDrawable();
            mAnimationDrawableBlack = (AnimationDrawable) playerImageViewBlack.getDrawable();

            // Opens the audio player with the current playlist's songs, column id and column name.
            // Nothing happens when the song list is empty.
            playerLayout.setOnClickListener(v -> {
                List<Song> songss = Player.getInstance().getPlayList().getSongs();
                String id=Player.getInstance().getPlayList().getColumnId();
                String title=Player.getInstance().getPlayList().getColumnName();
                if (!ListUtils.isEmpty(songss)){
                    AudioPlayerActivity.startFromTiltle(mContext,DailyAudio.unconvertData(songss),id,title);
                }
            });

        });

    }
    /**
     * Selects which image startGif and stopGif use: 1 shows the black image, 2 shows the other.
     * Any other value leaves both images and animations as they are.
     */
    int startGifNum=1;
    public void startGifBlackOrWhite(int num){
        this.startGifNum=num;
    }
    public void startGif() {
        RunnableUtils.runWithTryCatch(() -> {
            // The work is posted to the UI thread, so updatePlayGif may be called from any thread.
            // getActivity() being null throws inside the outer runWithTryCatch.
            getActivity().runOnUiThread(() -> {
                if (null != playerImageView&&null!=playerImageViewBlack) {
                    if (startGifNum == 1) {
                        playerImageViewBlack.setVisibility(View.VISIBLE);
                        playerImageView.setVisibility(View.GONE);
                        mAnimationDrawableBlack.start();
                        mAnimationDrawable.stop();
                    }
                    if (startGifNum == 2) {
                        playerImageView.setVisibility(View.VISIBLE);
                        playerImageViewBlack.setVisibility(View.GONE);
                        mAnimationDrawable.start();
                        mAnimationDrawableBlack.stop();
                    }
                    // Shown even when startGifNum is neither 1 nor 2.
                    playerLayout.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    public void stopGif() {
        RunnableUtils.runWithTryCatch(() -> {
            getActivity().runOnUiThread(() -> {
                if (null != playerImageView&&null!=playerImageViewBlack) {
                    // Both animations are stopped in each branch, so switching startGifNum between
                    // a start and a stop cannot leave one running.
                    if (startGifNum == 1) {
                        playerImageViewBlack.setVisibility(View.VISIBLE);
                        playerImageView.setVisibility(View.GONE);
                        mAnimationDrawableBlack.stop();
                        mAnimationDrawable.stop();
                    }
                    if (startGifNum == 2) {
                        playerImageView.setVisibility(View.VISIBLE);
                        playerImageViewBlack.setVisibility(View.GONE);
                        mAnimationDrawable.stop();
                        mAnimationDrawableBlack.stop();
                    }
                    // The layout is hidden only when the current song's path ends in .mp4.
                    // Otherwise it stays visible with a stopped animation, and with no current
                    // song it is left untouched.
                    if(Player.getInstance().getPlayingSong()!=null&&Player.getInstance().getPlayingSong().getPath().endsWith(".mp4")){
                        playerLayout.setVisibility(View.GONE);
                    }
                }
            });
        });
    }
}
