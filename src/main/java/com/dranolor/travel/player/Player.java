/*
 * A process-wide singleton that wraps one Android MediaPlayer, plays the current song of a
 * PlayList, and reports prepare, play-state, switch and completion events to registered callbacks.
 * When a finished, non-empty local download of the song exists, it plays that file instead of the
 * song's remote path. play() is the hub: the list-setting and navigation methods clear the paused
 * flag, move the list's index and then call it, while onCompletion picks the follow-up step by
 * play mode. Alongside playback it reports learning activity to a server: each play() posts a
 * record for the current song, and a repeating 180-second TimeCounter cycle uploads elapsed time
 * measured from startTime. releasePlayer() nulls the list, the MediaPlayer and the singleton, so
 * the next getInstance() builds a fresh Player.
 */
package com.dranolor.travel.player;

import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.SurfaceHolder;

import com.base.RxManager;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.TimeCounter;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.db.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class Player implements IPlayback, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {


    private static final String TAG = Player.class.getSimpleName();

    /**
     * volatile is paired with the double-checked locking in getInstance(), so another thread never
     * sees a partly constructed Player.
     */
    private volatile static Player sInstance;
    private MediaPlayer mPlayer;
    private PlayList mPlayList;
    /**
     * True only after pause() actually paused a playing MediaPlayer. play() then resumes with
     * start() instead of reloading the source, and every navigation method clears it so a new
     * source is loaded.
     */
    private boolean isPaused;
    private List<Callback> mCallbacks = new ArrayList<>(2);

    private AudioPlayerCallBack mApc;//用于音频播放进度回调

    /**
     * Set by onBufferingUpdate, which is only invoked after setBufferingListener() has been
     * called.
     */
    private boolean isBufferingUpdated = false;//是否缓冲完成
    /**
     * Only updated while MainActivity.hasPermission is true; otherwise the value from the previous
     * song is kept.
     */
    private boolean mPlayLocal = false;//是否是本地数据

    //记录学习的时间
    private long startTime = 0;

    public boolean isPlayLocal() {
        return mPlayLocal;
    }

    /**
     * When a 180-second cycle finishes, the elapsed time is uploaded and a new cycle starts, so
     * reporting repeats for as long as the timer is not cancelled.
     */
    private TimeCounter.TimerCallback mTc = new TimeCounter.TimerCallback() {
        @Override
        public void onTimerFinish() {
            updateLearnTime();
            TimeCounter.getInstance().startTimer(180);

        }

        @Override
        public void onTimerCancel() {
            updateLearnTime();
        }
    };


    /**
     * Only the completion listener is attached here; buffering updates need
     * setBufferingListener().
     */
    private Player() {
        mPlayer = new MediaPlayer();
        mPlayList = new PlayList();
        mPlayer.setOnCompletionListener(this);
    }


    public static Player getInstance() {
        if (sInstance == null) {
            synchronized (Player.class) {
                if (sInstance == null) {
                    sInstance = new Player();
                }
            }
        }
        return sInstance;
    }


    @Override
    public void setPlayList(PlayList playlist) {
        // A null list becomes an empty PlayList, so later calls on mPlayList do not hit null while
        // this instance is live.
        mPlayList = playlist == null ? new PlayList() : playlist;
    }

    @Override
    public void setDisPlay(SurfaceHolder holder) {
        // A null holder is ignored and the previous display stays attached.
        if (holder != null)
            mPlayer.setDisplay(holder);
    }

    @Override
    public boolean play() {
        boolean playable = true;

        // A new timing cycle and startTime are set only when the timer is not already running, so
        // calling play() twice in a row does not reset the elapsed time.
        if (!TimeCounter.getInstance().isTing()) {
            startTime = System.currentTimeMillis();

            TimeCounter.getInstance().addTimerCallback(mTc);
            TimeCounter.getInstance().startTimer(180);//第一次进来立马添加学习时间
        }

        // The record is posted even when resuming, or when the path later turns out to be
        // unplayable.
        updateLearnRecord(10); //只要你去调取play就要做本次学习行为的统计，要注意扣除10s
        if (isPaused) {
            try {
                mPlayer.start();
                isPaused = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyPlayStatusChanged(true);
        } else {

            Song song = mPlayList.getCurrentSong();
            try {
                String path = song == null ? null : song.getPath();
                //播放视频的就暂停下
                if (path == null || path.isEmpty()) {
                    playable = false;
                } else if (path.endsWith(".mp4")) {
                    if (isPlaying()) pause();
                    playable = false;
                } else {
                    // The local file name is built from the song id, e.g. id 42 gives "jjld42.mp3"
                    // under Dedao_Config.AUDIO_PAHT. It is used only if the file exists, is a
                    // regular file, and the DownloadManager entry for the same key has FINISH
                    // status.
                    if (MainActivity.hasPermission) {
                        //本地数据
                        String key = "jjld" + song.getId() + ".mp3";
                        File localPath = new File(Dedao_Config.AUDIO_PAHT + key);
                        if (localPath.exists() && localPath.isFile() && DownloadManager.getInstance().get(key) != null && DownloadManager.getInstance().get(key).status == com.lzy.okgo.model.Progress.FINISH) {
                            // A zero-length download is deleted together with its DownloadManager
                            // entry, and playback falls back to the song's own path.
                            if (localPath.length() == 0) {
                                //下载了一个length 为0 的文件
                                localPath.delete();
                                DownloadManager.getInstance().delete(key);
                                mPlayLocal = false;
                            } else {
                                path = localPath.getAbsolutePath();
                                mPlayLocal = true;
                            }
                        } else {
                            mPlayLocal = false;
                        }
                    }


                    // reset() is needed before setDataSource(), because the player may still hold
                    // the previous song in a started or prepared state.
                    mPlayer.reset();
                    mPlayer.setDataSource(path);
                    // Start happens only in the prepared listener, so play() returns true before
                    // audio actually begins; listeners see onPrepare(true) now and
                    // onPrepare(false) together with a playing status once preparation ends.
                    notifyPrepare(true);
                    //异步准备，准备期间显示loading
                    mPlayer.prepareAsync();
                    mPlayer.setOnPreparedListener(mediaPlayer -> {
                        mPlayer.start();
                        notifyPrepare(false);
                        notifyPlayStatusChanged(true);
                    });
                }

            } catch (IOException e) {
                CLog.e("play: " + e);
                notifyPlayStatusChanged(false);
                playable = false;
                releasePlayer();
            } catch (Exception e) {
                CLog.e("play: " + e);
                playable = false;
                releasePlayer();
            }
        }


        return playable;
    }

    @Override
    public boolean play(PlayList playlist) {
        if (playlist != null) {
            isPaused = false;
            setPlayList(playlist);
            return play();
        }

        return false;
    }


    public PlayList getPlayList() {
        return mPlayList;
    }

    @Override
    public boolean play(PlayList playlist, int startIndex) {
        // The index is checked against the incoming list and applied to it before it becomes
        // current; e.g. with 3 songs, index 3 is rejected and false is returned.
        if (playlist != null && startIndex >= 0 && startIndex < playlist.getNumOfSongs()) {
            isPaused = false;
            playlist.setPlayingIndex(startIndex);
            setPlayList(playlist);
            return play();
        }
        return false;
    }

    @Override
    public boolean play(Song song) {

        if (song != null) {
            isPaused = false;
            // The current list's song collection is replaced in place, so its mode, index and
            // column data are kept; the playing index is not changed here.
            mPlayList.getSongs().clear();
            mPlayList.getSongs().add(song);
            return play();
        }

        return false;
    }

    @Override
    public boolean playLast() {
        isPaused = false;
        boolean hasLast = mPlayList.hasLast();
        if (hasLast) {
            // The result of play() is ignored: listeners are notified and true is returned even if
            // the previous song cannot be played.
            Song song = mPlayList.last();
            play();
            CLog.d("playLast...");
            notifyPlayLast(song);
            return true;
        }
        return false;
    }

    @Override
    public boolean playNext() {
        isPaused = false;
        // Manual skipping passes false to hasNext, while auto-advance in onCompletion passes true.
        boolean hasNext = mPlayList.hasNext(false);
        if (hasNext) {
            Song song = mPlayList.next();
            play();
            CLog.d("playNext...");
            notifyPlayNext(song);
            return true;
        }
        return false;
    }

    @Override
    public void playAtIndex(int index) {
        isPaused = false;
        // There is no bounds check here; the index is handed straight to the list's
        // setPlayingIndex.
        mPlayList.setPlayingIndex(index);
        play();
    }


    @Override
    public boolean pause() {
        boolean pauseable = true;

        // The learning timer is stopped even if nothing is playing, so the next play() starts a
        // new cycle and a new startTime.
        TimeCounter.getInstance().cancelTimer();

        try {
            // isPaused is set only if audio was actually playing, but listeners receive a stopped
            // status either way.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                isPaused = true;
            }
            notifyPlayStatusChanged(false);
        } catch (Exception e) {
            pauseable = false;
            e.printStackTrace();
        }

        return pauseable;
    }


    @Override
    public boolean isPlaying() {
        // This getter and the two below swallow MediaPlayer exceptions and return false or 0
        // instead.
        boolean playing = false;
        try {
            playing = mPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playing;
    }

    @Override
    public boolean isPause() {
        return isPaused;
    }

    @Override
    public int getProgress() {
        int progress = 0;
        try {
            progress = mPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progress;
    }

    @Override
    public int getDuration() {
        int dur = 0;
        try {
            dur = mPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dur;
    }


    @Override
    @Nullable
    public Song getPlayingSong() {

        return mPlayList.getCurrentSong();
    }

    @Override
    public boolean seekTo(int progress) {
        boolean seekAble = false;
        if (!mPlayList.getSongs().isEmpty()) {
            Song song = mPlayList.getCurrentSong();
            if (song != null) {
                // A target at or beyond the song's duration is clamped to that duration; e.g.
                // duration 300000 with progress 310000 seeks to 300000. Only the other branch is
                // wrapped in try.
                if (song.getDuration() <= progress) {
                    mPlayer.seekTo(song.getDuration());
                } else {
                    try {
                        mPlayer.seekTo(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // true is returned whenever a current song exists, even if the seek threw.
                seekAble = true;
            }
        }
        return seekAble;
    }

    @Override
    public void setPlayMode(PlayMode mode) {
        mPlayList.setPlayMode(mode);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Song song = null;

        // In LIST mode the last song pauses playback and is reported as complete; e.g. with 4
        // songs, index 3 stops here. SINGLE mode replays the same song. Other modes advance if
        // hasNext(true) allows, and otherwise report a null song.
        if (mPlayList.getPlayMode() == PlayMode.LIST
                && mPlayList.getPlayingIndex() == mPlayList.getNumOfSongs() - 1) {
            song = mPlayList.getCurrentSong();
            pause();
        } else if (mPlayList.getPlayMode() == PlayMode.SINGLE) {
            song = mPlayList.getCurrentSong();
            play();
        } else {
            boolean hasNext = mPlayList.hasNext(true);
            if (hasNext) {
                song = mPlayList.next();
                play();
            }
        }
        notifyComplete(song);
    }

    @Override
    public void releasePlayer() {
        // Clearing sInstance makes getInstance() build a new Player with its own MediaPlayer and
        // an empty list.
        RunnableUtils.runWithTryCatch(() -> {
            mPlayList = null;
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.release();
            }

            mPlayer = null;
            sInstance = null;
        });

    }

    @Override
    public void registerCallback(Callback callback) {
        // Duplicates are not filtered, so a callback registered twice is notified twice per event.
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        mCallbacks.clear();
    }

    private void notifyPlayStatusChanged(boolean isPlaying) {
        // The log line reads the current song's name before any callback runs.
        CLog.e("notifyPlayStatusChanged play " + isPlaying + " name " + mPlayList.getCurrentSong().getDisplayName());
        for (Callback callback : mCallbacks) {
            callback.onPlayStatusChanged(isPlaying);
        }
    }


    private void updateLearnTime() {
        if (UserManager.isLogin()) {
            RunnableUtils.runWithExecutor(() -> {
                NetWorkUtil.netWorkWrap(App.getAppContext(), () -> {
                    // Elapsed seconds are capped at 180; e.g. a startTime 200 s ago uploads 180.
                    // The work runs on an executor, only for a logged-in user and after the
                    // network check.
                    int mTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                    if (mTime > 180) mTime = 180;
                    upLoadLearnTime_V2(mTime);
                }, () -> CLog.e("ccc", "net error"));
            });
        }
    }

    private void upLoadLearnTime_V2(int mTime) {
        Subscription rxSubscription =
                RestApi.getNewInstance().getApiService().upDateLearnTime_V2(UserManager.getToken(), mTime)
                        .compose(RxSchedulers.io_main())
                        .subscribe(learnT -> {
                            if (learnT.isOk()) {
                                // startTime is reset only on success, so the seconds from a failed
                                // upload roll into the next one, still capped at 180.
                                startTime = System.currentTimeMillis();
                                CLog.d("czj", "learnInfo:" + learnT.getData());
                            }
                        }, throwable -> CLog.d("czj", "error:" + throwable.getMessage()));
        RxManager.getInstance().add(rxSubscription);
    }

    private void updateLearnRecord(int time) {
        if (UserManager.isLogin()) {
            RunnableUtils.runWithExecutor(() -> {
                // The current song is read when the task runs, not when play() queued it.
                NetWorkUtil.netWorkWrap(App.getAppContext(), () -> {
                    Song song = mPlayList.getCurrentSong();
                    if (song != null)
                        upLoadLearnRecord_V2(song, time);
                }, () -> CLog.e("ccc", "net error"));
            });
        }
    }

    private void upLoadLearnRecord_V2(Song song, int time) {
        // Column id and name come from the current PlayList, and the time is sent as a string.
        Subscription rxSubscription =
                RestApi.getNewInstance().getApiService().upDateArticleLearnRecord_V2(UserManager.getToken(), 0
                        , mPlayList.getColumnId(), song.getTitle()
                        , mPlayList.getColumnName(), String.valueOf(song.getId()), String.valueOf(time))
                        .compose(RxSchedulers.io_main())
                        .subscribe(learnRecord -> {
                            if (learnRecord.isOk()) {
                                CLog.d("ccc", "Player request learnRecord 4 v2 success :" + learnRecord.getData());
                            }
                        }, throwable -> {
                            CLog.d("czj", "throwable  " + throwable.getMessage());
                        });
        RxManager.getInstance().add(rxSubscription);
    }


    private void notifyPlayLast(Song song) {
        Log.e("Callback", "notifyPlayLast song" + (song == null ? null : song.getId()));
        for (Callback callback : mCallbacks) {
            callback.onSwitchLast(song);
        }
    }

    private void notifyPlayNext(Song song) {
        Log.e("Callback", "notifyPlayNext song" + (song == null ? null : song.getId()));
        for (Callback callback : mCallbacks) {
            callback.onSwitchNext(song);
        }
    }

    private void notifyComplete(Song song) {
        Log.e("Callback", "notifyComplete song" + (song == null ? null : song.getId()));
        for (Callback callback : mCallbacks) {
            callback.onComplete(song);
        }
    }

    private void notifyPrepare(boolean prepare) {
        Log.e("Callback", "notifyPrepare prepare" + prepare);
        for (Callback callback : mCallbacks) {
            callback.onPrepare(prepare);
        }
    }

    //获取音频播放进度
    public void registerAudioPlayerCallback(AudioPlayerCallBack apc) {
        // null is ignored; unRegisterAudioPlayerCallback() is the way to clear the callback.
        if (apc != null) {
            this.mApc = apc;
        }
    }

    public void unRegisterAudioPlayerCallback() {
        this.mApc = null;
    }

    public boolean getBufferingUpdate() {
        return isBufferingUpdated;
    }

    public void setBufferingListener() {
        // Must be called before buffering updates reach mApc or isBufferingUpdated, because the
        // constructor does not attach this listener.
        mPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mApc != null) {
            mApc.onBufferingUpdate(mp, percent);
        }
        // Any percentage below 100 clears the flag again, so it stays true only while the latest
        // report is 100.
        if (percent < 100) {
            isBufferingUpdated = false;
        } else {
            isBufferingUpdated = true;
        }
    }
}
