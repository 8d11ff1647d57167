/*
 * Shows a full-screen list of DailyAudio items handed over by the caller and returns the index of
 * the tapped item. A caller opens it through start(), which passes the list and current position
 * as extras for startActivityForResult. initView reads both back into the adapter, and the
 * adapter's playData callback posts the chosen index as a RESULT_OK result and closes. The
 * download button checks permissions first, the cache button opens the download manager behind a
 * login check, and the adapter's download listeners are removed on close and on destroy.
 */
package com.dranolor.travel.ui.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.ui.adapter.LeftFragmentAdater;
import com.dranolor.travel.ui.adapter.PlayerListAdapter;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.UserManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;

import rx.functions.Action0;

/*
播放界面的大播放列表
 */
public class LuoJiLabPlayerListActivity extends TopBaseActivity{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.closeButton)
    Button closeButton;
    @BindView(R.id.downloadButton)
    TextView downloadButton;
    private PlayerListAdapter pla;
    private ArrayList<DailyAudio> mDailyAudios=new ArrayList<>();

    /**
     * Extra keys shared by start() and initView(); POSITION is also the key of the result extra.
     */
    private static final String DAILY_AUDIOS="mDailyAudios";
    private static final String POSITION="position";
    private int currentPosition=0;

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_playerhome_list_layout;
    }

    @Override
    public void initView() {
        setTranslucent(this);
        // Defaults to 0 when the caller sent no position.
        currentPosition=getIntent().getIntExtra(POSITION,0);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        // Null if the activity was started without this extra, so callers should go through
        // start().
        mDailyAudios= (ArrayList<DailyAudio>) getIntent().getSerializableExtra(DAILY_AUDIOS);
        // Only playData acts; the click and delete callbacks are left empty in this screen.
        pla=new PlayerListAdapter(this,new LeftFragmentAdater.OnclickListener() {
            @Override
            public void onclick() {

            }

            @Override
            public void deleteData(DailyAudio downloadTask, ArrayList<DownLoadRecord> r) {

            }

            @Override
            public void playData(DailyAudio downloadTask, int i) {
                // Example: tapping the fourth row gives i = 3, and the caller's onActivityResult
                // reads 3 under POSITION with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra(POSITION, i);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        },currentPosition);
        rv.setAdapter(pla);
        pla.setData(mDailyAudios);
        pla.notifyDataSetChanged();
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * requestCode comes back unchanged to the caller's onActivityResult, which is how it tells
     * this result apart.
     */
    public static void start(Activity context, int requestCode,int position,ArrayList<DailyAudio> dailyAudios){
        Intent starter = new Intent(context, LuoJiLabPlayerListActivity.class);
        starter.putExtra(DAILY_AUDIOS,dailyAudios);
        starter.putExtra(POSITION,position);
        context.startActivityForResult(starter,requestCode);
    }

    @OnClick(R.id.backButton)
    public void back() {
        mActivity.finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the adapter's download listeners before the activity is torn down; fin() also
        // does this, so closing via the close button removes them twice.
        pla.removeDownListener();
        super.onDestroy();
    }

    private OkDownload instance;
    private DownloadTask task;
    @OnClick(R.id.closeButton)
    public void fin() {
        pla.removeDownListener();
        finish();
    }

    @OnClick(R.id.downloadButton)
    public void download() {

        boolean havePermission = PermissionUtils.initPhonePermission(this);
        if (!havePermission){
            // If any permission group's rationale should not be shown, the settings screen is
            // opened, once only.
            for (String permissionGroup : PermissionUtils.permissionGroup) {
                // shouldShowRequestPermissionRationale is false when the user has never been asked
                // or has chosen not to be asked again, so a false result here sends the user to
                // the app's settings screen.
                boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissionGroup);
                if (!hasPermission){
                    PermissionUtils.goPermissionSetting(this);
                    break;
                }
            }
        }else {
            // Downloads start only on this branch, once PermissionUtils reports the permissions as
            // granted.
            pla.startDownload();
        }
    }

    @OnClick(R.id.cache)
    public void lookCache() {
        // Opening the download manager is handed to UserManager.isLogin as the action to run for a
        // logged-in user.
        UserManager.getInstance().isLogin(mActivity, new Action0() {
            @Override
            public void call() {
                AudioDownloadManagerActivity.start(mContext);
            }
        });
    }


    /**
     * Adds the translucent status bar flag on KitKat (API 19) and later; on older versions the
     * window is left unchanged.
     */
    public static void setTranslucent(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
