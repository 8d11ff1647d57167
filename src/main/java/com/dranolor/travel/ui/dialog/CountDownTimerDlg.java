/*
 * Sleep-timer dialog for the audio player, where the user picks 30, 45, 60 or 90 minutes or
 * cancels the timer. A pick is passed to the shared `TimerCounter` singleton, which is stopped
 * first and then, unless cancelled, restarted with the chosen length in seconds. Separately, the
 * constructor that takes a listener rebuilds a `CountDownTimer` from the remaining milliseconds
 * that `App` keeps. Ticks go to the listener, and the end pauses playback. Timer state lives in
 * `App` (a static timer and the remaining milliseconds), so it outlives any one dialog instance.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.util.TimerCounter;

public class CountDownTimerDlg extends Dialog implements View.OnClickListener {
    /**
     * Local handle on the timer that is also published through `App.setCountDownTimer`.
     */
    private CountDownTimer countDownTimer;
    /**
     * The restored timer's `onFinish` uses this to close the player activity.
     */
    AudioPlayerActivity mContext;
    OnTickListener mOnTickListener;

    /**
     * Minute values passed to `timeCount`; `TIME_COUNT_CLOSE` (-1) means stop without restarting.
     */
    public static int TIME_COUNT_30MIN = 30;
    public static int TIME_COUNT_45MIN = 45;
    public static int TIME_COUNT_60MIN = 60;
    public static int TIME_COUNT_90MIN = 90;
    public static int TIME_COUNT_CLOSE = -1;

    @BindView(R.id.close_view)
    View closeView;
    @BindView(R.id.count30)
    TextView count30;
    @BindView(R.id.count45)
    TextView count45;
    @BindView(R.id.count60)
    TextView count60;
    @BindView(R.id.count90)
    TextView count90;
    @BindView(R.id.cancel_count)
    TextView cancelCount;
    @BindView(R.id.cancel_view)
    TextView cancelView;

    /**
     * Throws `ClassCastException` unless the activity is an `AudioPlayerActivity`. This
     * constructor sets no listener and restores no timer.
     */
    public CountDownTimerDlg(Activity context) {
        super(context, R.style.assembileAudio);
        mContext = (AudioPlayerActivity) context;
    }

    public CountDownTimerDlg(AudioPlayerActivity context, OnTickListener onTickListener) {
        super(context, R.style.assembileAudio);
        this.mContext = context;
        this.mOnTickListener = onTickListener;
        // Runs at construction, before `onCreate`, so a countdown left in `App` resumes as soon as
        // the dialog object exists.
        initCountDownTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_count_down_timer);

        ButterKnife.bind(this);
        // Transparent background with no dimming, stretched to fill the screen, so the layout
        // itself draws the whole overlay.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        count30.setOnClickListener(this);
        count45.setOnClickListener(this);
        count60.setOnClickListener(this);
        count90.setOnClickListener(this);
        cancelCount.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Converts minutes to seconds: 30 gives 1800 and 90 gives 5400. Removing the old count before
     * starting a new one keeps at most one count running in `TimerCounter`.
     */
    private void timeCount(int minute) {
        long second = minute * 60;
        if (minute == TIME_COUNT_CLOSE) {
            TimerCounter.getInstance().removeCount();
        } else {
            TimerCounter.getInstance().removeCount();
            TimerCounter.getInstance().startCount(second);
        }
    }

    /**
     * Minutes become milliseconds: 45 × 1000 × 60 = 2,700,000. Any timer already held by `App` is
     * cancelled and its stored remainder reset to 0 before a new one starts.
     */
    private void setCountDownTimer(int minute) {
        long millis = minute * 1000 * 60;
        Log.d("timer_dlg", "setCountDownTimer-------定时时长:" + millis);
        countDownTimer = App.getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            App.getInstance().setMillisUntilFinishedCountdown(0);
        }

        Log.d("timer_dlg", "setCountDownTimer-------create a timer---------");
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remainder on every one-second tick is what lets `initCountDownTimer`
                // resume from it later.
                App.getInstance().setMillisUntilFinishedCountdown(millisUntilFinished);
                if (mOnTickListener != null) {
                    mOnTickListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mOnTickListener != null) {
                    mOnTickListener.onFinish();
                }
                // The playback service arrives through a callback and may be null; it is paused
                // only if it is playing.
                App.getInstance().getPlaybackService(s -> {
                    if (s == null)
                        return;
                    if (s.isPlaying())
                        s.pause();
                });
                App.getInstance().setMillisUntilFinishedCountdown(0);
                cancel();
            }
        }.start();

        App.setCountDownTimer(null);
        App.setCountDownTimer(countDownTimer);

        // The dialog closes as soon as the timer is running; the timer keeps going through `App`.
        dismiss();
    }

    /**
     * 初始化定时器
     */
    public void initCountDownTimer() {

        // Builds a timer only when `App` holds remaining time but no timer object. If a timer
        // already exists, or the remainder is 0, nothing is created.
        countDownTimer = App.getCountDownTimer();
        long millis = App.getInstance().getMillisUntilFinishedCountdown();
        if (countDownTimer == null && millis > 0) {
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    App.getInstance().setMillisUntilFinishedCountdown(millisUntilFinished);
                    if (mOnTickListener != null) {
                        mOnTickListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (mOnTickListener != null) {
                        mOnTickListener.onFinish();
                    }
                    // Ends the player activity when the restored countdown runs out, alongside
                    // pausing playback.
                    mContext.finish();
                    App.getInstance().getPlaybackService(s -> {
                        if (s == null)
                            return;
                        if (s.isPlaying())
                            s.pause();
                    });
                    cancel();
                    mContext.finish();
                }
            }.start();
            // Publishes the rebuilt timer so later calls see a timer and do not create a second
            // one.
            App.setCountDownTimer(countDownTimer);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // `cancel_view` and `close_view` match no case, so those clicks only dismiss; every click
        // closes the dialog.
        switch (v.getId()) {
            case R.id.count30:
                timeCount(TIME_COUNT_30MIN);
                break;
            case R.id.count45:
                timeCount(TIME_COUNT_45MIN);
                break;
            case R.id.count60:
                timeCount(TIME_COUNT_60MIN);
                break;
            case R.id.count90:
                timeCount(TIME_COUNT_90MIN);
                break;
            case R.id.cancel_count:
                timeCount(TIME_COUNT_CLOSE);
                break;
        }
        dismiss();
    }

    /**
     * Callbacks for the countdown; `onTick` receives the remaining milliseconds.
     */
    public interface OnTickListener {
        void onCancel();

        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
