/*
 * Pauses the shared playback service when a clock app broadcasts an alarm alert, and resumes it
 * when the alarm is dismissed or killed. onReceive maps each known clock action string to one of
 * two helpers. Both helpers get the PlaybackService asynchronously through App and act only inside
 * that callback. The static isPlayJn flag links the two helpers across broadcasts: it is flipped
 * when an alert actually paused playback, and playback resumes only while it is set.
 */
package com.dranolor.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranolor.travel.App;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.util.CLog;

import rx.functions.Action1;

//闹钟广播接收器
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Static so its value is kept even if a later broadcast reaches a different receiver instance.
     * It is flipped rather than assigned: it becomes true after an alert pauses running audio, and
     * goes back to false once that audio is resumed.
     */
    private static boolean isPlayJn=false;
    @Override
    public void onReceive(final Context context, Intent intent) {

        CLog.e("zl receiver", "receiver" + intent.getAction());
        // Each alert action leads to audioPlayPause, and each done or killed action leads to
        // audioPlayContinue. The two action lists are not paired one to one; for example, the
        // zdclock alert has no done counterpart here.
        switch (intent.getAction()) {
            case "com.android.deskclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.android.alarmclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.lge.clock.alarmclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.sonyericsson.alarm.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.htc.android.worldclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.lenovomobile.deskclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.cn.google.AlertClock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.htc.android.worldclock.intent.action.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.lenovo.deskclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.oppo.alarmclock.alarmclock.ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.zdworks.android.zdclock.ACTION_ALARM_ALERT":
                audioPlayPause();
                break;
            case "com.android.deskclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.android.alarmclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.lge.clock.alarmclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.samsung.sec.android.clockpackage.alarm.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.sonyericsson.alarm.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.htc.android.worldclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.htc.worldclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.lenovomobile.deskclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.cn.google.AlertClock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.htc.android.worldclock.intent.action.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.lenovo.deskclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.oppo.alarmclock.alarmclock.ALARM_DONE":
                audioPlayContinue();
                break;
            case "com.android.alarmclock.alarm_killed":
                audioPlayContinue();
                break;
            case "alarm_killed":
                audioPlayContinue();
                break;
            // Unlisted actions are ignored and leave the flag unchanged.
            default:
                break;
        }
    }
    private void audioPlayPause() {
        CLog.e("zl", "audioPlayPause");
        App.getInstance().getPlaybackService(new Action1<PlaybackService>() {
            @Override
            public void call(PlaybackService playbackService) {
                CLog.e("zl", "pause audio");
                // Pauses only when audio is actually playing. An alert during silence leaves the
                // flag alone, so the later done broadcast will not start playback.
                if (playbackService != null && playbackService.isPlaying()) {
                    playbackService.pause();
                    isPlayJn=!isPlayJn;
                }
            }
        });

    }
    /**
     * Resumes only when the service reports a paused state and the flag says an alert caused that
     * pause. Example: audio is playing and an alert arrives, so the flag goes from false to true
     * and playback pauses; the done broadcast then finds paused plus true, plays, and flips the
     * flag back to false.
     */
    private void audioPlayContinue() {
        App.getInstance().getPlaybackService(new Action1<PlaybackService>() {
            @Override
            public void call(PlaybackService playbackService) {
                if (playbackService != null && playbackService.isPause()) {
                    if(isPlayJn){
                        playbackService.play();
                        isPlayJn=!isPlayJn;
                    }
                }
            }
        });

    }
}
