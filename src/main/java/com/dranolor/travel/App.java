/*
 * Application entry point. onCreate stores the instance and a preference store in statics, records
 * the screen size, and initialises the logging, database, network, download, image, analytics and
 * push libraries. It saves the push token once registration succeeds. Static getters then hand
 * these out. The playback service is bound on the first request and handed to callers, with
 * requests made before the binding queued until it connects. A sleep timer and its remaining time
 * are kept here for screens to share.
 */
package com.dranolor.travel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class App extends Application {

    private static App sInstance;
    /**
     * Both are set in onCreate; the static getters return null before it runs.
     */
    private static AppPreference sPreference;

    /** Screen size in pixels. */
    public static int sWidth;
    public static int sHeight;

    /** True while the audio playing is a free one. */
    public static boolean isPlayFreeAudio;

    /** Membership level of the logged-in user (0: none), its days left and its expiry text. */
    public static int user_identity;
    public static int user_identity_expiredays;
    public static String user_identity_expiredays_str;

    /** The app-wide sleep timer and the time it has left. */
    private static CountDownTimer sCountDownTimer;
    /**
     * Held on the instance while the timer itself is static; it holds only what callers last
     * stored.
     */
    private long mMillisUntilFinishedCountdown;

    private PlaybackService mPlaybackService;
    /**
     * Callbacks waiting for the connection; each runs once and is then dropped.
     */
    private final List<Action1<PlaybackService>> mPendingPlaybackCallbacks = new ArrayList<>();

    private final ServiceConnection mPlaybackConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of another type leaves the service unset and the callbacks still queued.
            if (service instanceof PlaybackService.LocalBinder) {
                mPlaybackService = ((PlaybackService.LocalBinder) service).getService();
                for (Action1<PlaybackService> callback : mPendingPlaybackCallbacks) {
                    callback.call(mPlaybackService);
                }
                mPendingPlaybackCallbacks.clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the service gone, the next request queues again and binds anew.
            mPlaybackService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Created before the push registration below, whose success callback writes the token into
        // it.
        sPreference = new AppPreference(this);
        Dedao_Config.init(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        sWidth = dm.widthPixels;
        sHeight = dm.heightPixels;

        Logger.init("travel");
        FlowManager.init(this);
        OkGo.getInstance().init(this);
        // Reads a folder from Dedao_Config, so its init must run first.
        OkDownload.getInstance().setFolder(Dedao_Config.AUDIO_PAHT);
        Fresco.initialize(this);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                sPreference.setUmengToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                CLog.e("umeng push register failed: " + s + " " + s1);
            }
        });
    }

    public static App getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static Resources getAppResources() {
        return sInstance.getResources();
    }

    public static AppPreference getPreference() {
        return sPreference;
    }

    public static String getStr(int resId, Object... formatArgs) {
        // Needs onCreate to have run, since sInstance is null before it.
        return sInstance.getString(resId, formatArgs);
    }

    public boolean isGuest() {
        // A guest is anyone UserManager does not report as logged in.
        return !UserManager.isLogin();
    }

    public static CountDownTimer getCountDownTimer() {
        return sCountDownTimer;
    }

    public static void setCountDownTimer(CountDownTimer countDownTimer) {
        sCountDownTimer = countDownTimer;
    }

    public long getMillisUntilFinishedCountdown() {
        return mMillisUntilFinishedCountdown;
    }

    public void setMillisUntilFinishedCountdown(long millisUntilFinished) {
        mMillisUntilFinishedCountdown = millisUntilFinished;
    }

    /**
     * Hands the playback service to callback: at once when it is bound, else once the binding is made.
     */
    public void getPlaybackService(Action1<PlaybackService> callback) {
        if (mPlaybackService != null) {
            callback.call(mPlaybackService);
            return;
        }
        mPendingPlaybackCallbacks.add(callback);
        // Only the request that starts the queue binds: three calls before the connection give one
        // bindService and three callbacks on connect.
        if (mPendingPlaybackCallbacks.size() == 1) {
            bindService(new Intent(this, PlaybackService.class), mPlaybackConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
