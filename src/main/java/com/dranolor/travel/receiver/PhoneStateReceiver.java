/*
 * Pauses the Player singleton when a call starts and resumes it when the phone returns to idle.
 * Outgoing calls are recognised by their action. Every other broadcast is classified by the
 * current call state read from TelephonyManager, not from the intent. The static isPlayJn flag
 * records whether the pause actually stopped running audio, and the resume step plays again only
 * in that case.
 */
package com.dranolor.travel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dranolor.travel.player.Player;

/**
 * 描述:来电去电广播接收
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Assigned outright on each pause attempt: true if audio was playing and got paused, false
     * otherwise.
     */
    private static boolean isPlayJn=false;

    private static String incoming_number = null;
    private static boolean incomingFlag = false;
    private static String TAG = "czj";
    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果是去电（拨出）
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            incomingFlag = false;
            String phoneNumber = intent
                    .getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            audioPlayPause();
            Log.i(TAG, "call OUT:" + phoneNumber);
        } else // 如果是来电
        {
            /**
             * 关于电话的状态,有三种状态，CALL_STATE_RINGING CALL_STATE_OFFHOOK CALL_STATE_IDLE
             * 详细说明,请看API
             */

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Example: audio is playing and the phone rings, so audio pauses and the flag becomes
            // true. Answering gives OFFHOOK, which changes nothing. Hanging up gives IDLE, and
            // playback resumes.
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:

                    incomingFlag = true;// 标识当前是来电(通话状态下不会有来电)
                    incoming_number = intent
                            .getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    audioPlayPause();

                    Log.i(TAG, "RINGING :" + incoming_number);

                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 当前通话状态--来电接通
                    if (incomingFlag) {
                        Log.i(TAG, "incoming ACCEPT :" + incoming_number);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 当前通话状态--挂起
                    audioPlayContinue();
                    Log.i(TAG, "incoming IDLE");
                    break;
            }

        }
    }
    private void audioPlayPause() {
        Player playbackService = Player.getInstance();
        if (playbackService != null && playbackService.isPlaying()) {
            playbackService.pause();
            isPlayJn=true;
        }else {
            isPlayJn=false;
        }

    }
    private void audioPlayContinue() {
        Player playbackService = Player.getInstance();
        if (playbackService != null && playbackService.isPause()) {
            if(isPlayJn){
                playbackService.play();

            }else {
                // Reached when the pause was not caused by a call, so audio that was already
                // paused stays paused.
                playbackService.pause();
            }

        }
    }
}
