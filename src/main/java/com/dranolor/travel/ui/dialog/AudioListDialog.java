/*
 * A bottom sheet that lists daily audio items and controls their playback and download. It shows
 * the items in a RecyclerView through PlayerListAdapter, starting from the given position. Tapping
 * an item posts its index on the RxBus "play_listener" channel and closes the sheet. On creation
 * it restores saved OkDownload tasks and disables the download button when every item already has
 * a finished task. The download button checks membership when the sheet was opened from travel,
 * then phone permissions, before recording a start flag and letting the adapter start downloads.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.RxBus;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.ui.adapter.LeftFragmentAdater;
import com.dranolor.travel.ui.adapter.PlayerListAdapter;
import com.dranolor.travel.ui.audio.AudioDownloadManagerActivity;
import com.dranolor.travel.ui.me.OpenVipCenterActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class AudioListDialog extends Dialog {
    @BindView(R.id.closeButton)
    Button closeButton;
    @BindView(R.id.downloadButton)
    TextView downloadButton;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Activity  mContext;
    /**
     * The empty list is replaced by the constructor's list, so the caller's list is shared rather
     * than copied.
     */
    private ArrayList<DailyAudio> mDailyAudios = new ArrayList<DailyAudio>();
    private int                   currentPosition = 0;
    private PlayerListAdapter pla;
    private OkDownload instance;
    private DownloadTask       task;
    private boolean  fromTravel;
    /**
     * Membership identity taken when the sheet is constructed; download compares it with the
     * current value as well.
     */
    private int userType;


    public AudioListDialog(@NonNull Activity context, ArrayList<DailyAudio> dailyAudios, int position,boolean fromTravel) {
        super(context, R.style.Tip_ActionSheet);
        this.mContext = context;
        this.mDailyAudios = dailyAudios;
        this.currentPosition = position;
        this.fromTravel = fromTravel;
        userType = App.user_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_luojilab_player_playerhome_list_layout);
        ButterKnife.bind(this);
        Window w = getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = mWm.getDefaultDisplay();
        lp.width = (int) (d.getWidth());
        // Full display width and 60% of its height: on a 1080x1920 display the sheet is 1080 by
        // 1152 pixels.
        lp.height = (int) (d.getHeight() * 0.6);
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }


    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        pla = new PlayerListAdapter(mContext, new LeftFragmentAdater.OnclickListener() {
            @Override
            public void onclick() {

            }

            @Override
            public void playData(DailyAudio downloadTask, int i) {
                // Only the item index travels on the bus, so whoever listens on "play_listener"
                // must index into the same list order.
                RxBus.$().post("play_listener", i);
                dismiss();
            }

            @Override
            public void deleteData(DailyAudio downloadTask, ArrayList<DownLoadRecord> record) {
            }
        }, currentPosition);
        rv.setAdapter(pla);
        pla.setData(mDailyAudios);
        pla.notifyDataSetChanged();
        // Counts items whose download task has reached FINISH; items with no task or any other
        // status do not count.
        int downCount = 0;

        List<Progress> all = DownloadManager.getInstance().getAll();
        // Restoring the saved progress records lets getTask find tasks from earlier sessions,
        // otherwise already downloaded items would not count as finished.
        OkDownload.restore(all);
        for (DailyAudio dailyAudio : mDailyAudios) {
            // The task is looked up by the tag the adapter builds for the item.
            DownloadTask task = OkDownload.getInstance().getTask(pla.createTag(dailyAudio));
            if (task != null) {
                CLog.d("dialog   status:" + task.progress.status);
                if (task.progress.status == Progress.FINISH) {
                    downCount++;
                }
            }
        }

        // With 5 items and 5 finished the button is disabled and greyed; with 4 it stays enabled.
        // An empty list also gives 0 == 0 and disables it.
        if (downCount == mDailyAudios.size()) {
            downloadButton.setEnabled(false);
            downloadButton.setTextColor(mContext.getResources().getColor(R.color._gray));
        }

    }

    @OnClick(R.id.closeButton)
    public void back() {
        dismiss();
    }


    @OnClick(R.id.topLayout)
    public void fin() {
        // Unlike back, this removes the adapter's download listener before closing.
        pla.removeDownListener();
        dismiss();
    }

    @OnClick(R.id.downloadButton)
    public void download(){
        // Membership is demanded only when the sheet came from travel and both the captured and
        // the current identity are 0; otherwise the flow goes on to the permission check.
        if(fromTravel && App.user_identity ==0 && userType==0){
            showDialog("您还不是会员，VIP会员可下载音频哦！");
        }else {
            boolean havePermission = PermissionUtils.initPhonePermission(mContext);
            if(!havePermission){
                // If any permission's rationale may not be shown, the app settings screen is
                // opened, once only.
                for(String permission : PermissionUtils.permissionGroup){
                    boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(mContext,permission);
                    if(!hasPermission){
                        PermissionUtils.goPermissionSetting(mContext);
                        break;
                    }
                }
            }else {
                // The flag is saved and committed before downloads start, so it is persisted even
                // if startDownload fails.
                SPUtils.ins().saveBooleanData("start_download",true);
                SPUtils.ins().commit();
                pla.startDownload();
            }
        }
    }
    private void showDialog(String message) {
        final AlertBuilder alertBuilder = AlertBuilder.getInstance(mContext);
        alertBuilder.withTitle("提示").withMessage(message).withDuration(300)
                .withEffect(Effectstype.SlideBottom)
                .withOkButtonText("开通会员").withCancelButtonText("取消")
                .setOnOkButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is only a notice; the VIP center opens even without a
                        // connection.
                        if (!NetWorkUtil.isNetConnected(mContext)) {
                            Toast.makeText(mContext, "请先检查网络连接哦", Toast.LENGTH_LONG).show();
                        }
                        OpenVipCenterActivity.start(mContext);
                        alertBuilder.dismiss();
                    }
                })
                .setOnCacnelButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertBuilder.dismiss();
                    }
                })
                .show();
    }
    @OnClick(R.id.lookCache)
    public void lookCache() {
        // Opening the download manager goes through UserManager's login check, which receives the
        // opening as its action.
        UserManager.getInstance().isLogin(mContext, new Action0() {
            @Override
            public void call() {
                AudioDownloadManagerActivity.start(mContext);
            }
        });
    }
}
