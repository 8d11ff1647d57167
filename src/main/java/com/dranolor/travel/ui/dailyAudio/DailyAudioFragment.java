/*
 * Shows which daily audio item was last played and opens the audio player from several entry
 * points. On resume and on each "PlaySongEvent" received through RxManager, initAudioState reads a
 * stored index from preferences. It then loads the DailyAudio rows for the current user's table
 * token off the main thread, caches them in mDailyAudios and shows the indexed item's name. The
 * four duration buttons open an AssemblingAudioDlg for 15, 30, 60 or 120 minutes when a network is
 * available. The recover row reopens AudioPlayerActivity, preferring the Player singleton's
 * playlist and position over the cached list.
 */
package com.dranolor.travel.ui.dailyAudio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.RxManager;
import com.base.netstatus.NetStateUtils;
import com.base.util.ListUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DailyAudio_Table;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopPlayBaseFragment;
import com.dranolor.travel.ui.dailyAudio.AssemblingAudioDialog.AssemblingAudioDlg;
import com.dranolor.travel.util.UserManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class DailyAudioFragment extends TopPlayBaseFragment <DailyAudioPresenter, EmptyModel> implements DailyAudioContract.View{
    public final static String TAG = "DailyAudioFragment";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.back_icon)
    LinearLayout backIcon;
    @BindView(R.id.tv_on_play)
    TextView tvOnPlay;
    @BindView(R.id.goto_icon)
    ImageView gotoIcon;
    @BindView(R.id.recover_daily_audio)
    LinearLayout recoverDailyAudio;
    private AssemblingAudioDlg assemblingAudioDlg;
    private ArrayList<DailyAudio> mDailyAudios = new ArrayList<DailyAudio>();
    private int mDailyAudioIndex;//每日音频列表中的播放索引
    private Player player;

    public static Fragment newInstance() {
        DailyAudioFragment fragment = new DailyAudioFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_daily_audio;
    }

    @Override
    public void initView() {
        // Registered once in initView so the label also refreshes when a song is started
        // elsewhere, not only when this fragment resumes.
        RxManager.getInstance().on("PlaySongEvent", event -> {
            initAudioState();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initAudioState();
    }

    private void initAudioState(){
        mDailyAudioIndex = App.getPreference().getDailtAudioIndex();
        // The query completes later on a callback, so mDailyAudios stays as it was until then; an
        // empty result leaves both the list and the label unchanged.
        SQLite.select().from(DailyAudio.class).where(DailyAudio_Table.token.eq(UserManager.getAudioTableToken())).async().queryListResultCallback((transaction, tResult) -> {
            if (!ListUtils.isEmpty(tResult)) {
                mDailyAudios.clear();
                mDailyAudios.addAll(tResult);
                // The index is read before the query and may point past the end of the result, so
                // the lookup runs inside runWithTryCatch; by then the cached list has already been
                // replaced.
                RunnableUtils.runWithTryCatch(() -> {
                    DailyAudio dailyAudio = tResult.get(mDailyAudioIndex);
                    // The callback can arrive after unbind has set these view fields to null,
                    // hence the checks.
                    if (recoverDailyAudio != null) {
                        recoverDailyAudio.setVisibility(View.VISIBLE);
                    }
                    if (tvOnPlay != null) {
                        tvOnPlay.setText(dailyAudio.getResource_name());
                    }
                });
            }
        }).execute();
    }

    @OnClick(R.id.min15)
    public void min15() {
        gotoPlayer(15);
    }

    @OnClick(R.id.min30)
    public void min30() {
        gotoPlayer(30);
    }

    @OnClick(R.id.min60)
    public void min60() {
        gotoPlayer(60);
    }

    @OnClick(R.id.min120)
    public void min120() {
        gotoPlayer(120);
    }

    @Override
    public Pair<DailyAudioPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new DailyAudioPresenter(), new EmptyModel());
    }

    private void gotoPlayer(int min) {
        if (!NetStateUtils.isNetworkAvailable(getActivity())) {
            toast("当前无网络");
        } else {
            // Any earlier dialog is dismissed first so only one stays open; the chosen minutes,
            // e.g. 30 from min30, go straight to the new dialog.
            if (assemblingAudioDlg != null) {
                assemblingAudioDlg.dismiss();
                assemblingAudioDlg = null;
            }
            assemblingAudioDlg = new AssemblingAudioDlg( getActivity(), R.style.assembileAudio, min);
            assemblingAudioDlg.show();
        }
    }

    @OnClick(R.id.recover_daily_audio)
    public void recover_daily_audio() {
        // A null or empty label means no item name has been shown yet; each of these branches
        // gives the same toast.
        if (tvOnPlay.getText()==null) {
            toast("您还没听过！");
        }else if(TextUtils.isEmpty(tvOnPlay.getText())){
            toast("您还没听过！");
        }else if(tvOnPlay.getText().equals("")){
            toast("您还没听过！");
        }
        else {
            player = Player.getInstance();
            // Fallback column id and name, used only when the Player has no playlist.
            String columnId = "9999";
            String columnName = "示例专栏";
            if (player.getPlayList() != null) {
                columnId = player.getPlayList().getColumnId();
                columnName = player.getPlayList().getColumnName();
            }
            // With a current song and a playlist, the player screen reopens at the playlist's
            // playing index: without a progress value while playing, or with lastProgress while
            // paused, where the fourth argument is false only for paths ending in ".mp4".
            if (player.getPlayingSong() != null && player.getPlayList() != null){
                PlayList playList = player.getPlayList();
                int playingIndex = playList.getPlayingIndex();
                int lastProgress = player.getProgress();
                ArrayList<DailyAudio> dailyAudios = DailyAudio.unconvertData(playList.getSongs());
                if (player.isPlaying())
                    AudioPlayerActivity.start(mContext, playingIndex, true, true, dailyAudios, columnId, columnName);
                else {
                    String path = player.getPlayingSong().getPath();
                    if (path.endsWith(".mp4")){
                        AudioPlayerActivity.startWithProgress(mContext, playingIndex, true, false, dailyAudios, columnId, columnName, lastProgress);
                    }else
                        AudioPlayerActivity.startWithProgress(mContext, playingIndex, true, true, dailyAudios, columnId, columnName, lastProgress);
                }

            }else {
                // Without an active song and playlist, the cached database list opens at the
                // stored index with the fourth argument false.
                AudioPlayerActivity.start(mContext, mDailyAudioIndex, true, false, mDailyAudios, columnId, columnName);
            }
        }
    }
}
