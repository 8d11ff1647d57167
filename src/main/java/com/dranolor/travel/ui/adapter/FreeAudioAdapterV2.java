/*
 * Binds each free daily audio to a list row, showing its download state, duration, size and a
 * selection box, and opens the player on tap. For every row, convert builds a task key from the
 * resource id and file extension, then looks it up both in the stored download records for the
 * current user and among the restored OkDownload tasks. setDownLoadInfo reads the shared taskKey
 * field that convert has just set, so it only gives the right file when called from there.
 * Selection lives on each DailyAudio's check flag: the check listener toggles it, getChecks
 * collects it, clearChecks resets it, and setDownloadStatus switches selection mode.
 */
package com.dranolor.travel.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.base.util.BaseDataParse;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.ui.adapter.customer.CustomerAdapter;
import com.dranolor.travel.ui.adapter.customer.CustomerViewHolder;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.news.KnowNewsActivity;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 免费音频
 */
public class FreeAudioAdapterV2 extends CustomerAdapter<DailyAudio> {

    /**
     * Kept as KnowNewsActivity so rows can call its showMenu and total methods.
     */
    private KnowNewsActivity mContext;
    /**
     * 为 true 时，未下载的条目显示勾选按钮
     */
    private boolean isDownloaded;
    /**
     * User id matched against each download record's token; it is fixed when the adapter is built
     * and is "-1" when nobody is logged in.
     */
    private String uid;
    /**
     * Key of the row currently being bound, overwritten by every convert call and read by
     * setDownLoadInfo.
     */
    private String taskKey;

    public FreeAudioAdapterV2(KnowNewsActivity context, List<DailyAudio> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
        uid = UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "-1";
    }

    @Override
    public void convert(CustomerViewHolder holder, DailyAudio dailyAudio, int pos) {
        if (dailyAudio != null) {
            // For resource id 42 with a URL ending in ".mp3" this gives "jjld42.mp3"; any other
            // ending, such as ".m4a", gives "jjld42.mp4". The same key names the file under
            // Dedao_Config.AUDIO_PAHT.
            taskKey = "jjld" + dailyAudio.getResource_id() + (dailyAudio.getAudio_file_url().endsWith(".mp3") ? ".mp3" : ".mp4");
            // flag means a download record for this key and user exists; isDownload means an
            // OkDownload task for this key has FINISH status.
            boolean flag = false;
            boolean isDownload = false;
            if (!taskKey.isEmpty()) {
                // Every record is read on each bind, and both key and user must match, so another
                // user's download of the same file does not count.
                List<DownLoadRecord> downLoadRecord = new Select().from(DownLoadRecord.class).queryList();
                for (DownLoadRecord dl : downLoadRecord) {
                    if (dl.task_url.equals(taskKey) && dl.token.equals(uid)) {
                        flag = true;
                        break;
                    }
                }
                DownloadTask task = null;
                // 所有的异步下载任务
                List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getAll());
                for (DownloadTask task1 : downloadTasks) {
                    if (task1.progress.tag.equals(taskKey)) {
                        task = task1;
                        break;
                    }
                }
                // Without a matching task, the row's state comes only from the record checks
                // below.
                if (task != null) {
                    isDownload = task.progress.status == Progress.FINISH;
                    setDownLoadInfo(task, holder, dailyAudio);
                }
                // A record overrides whatever setDownLoadInfo chose and shows the downloaded icon.
                if (flag) {
                    holder.setViewVisiable(R.id.childDownloadedIcon, true);
                    holder.setViewVisiable(R.id.childDownloadStateTextView, false);
                }
                // With neither a record nor a finished task both indicators are hidden; when only
                // the task is finished, setDownLoadInfo's choice is kept.
                if (!flag && !isDownload) {
                    holder.setViewVisiable(R.id.childDownloadedIcon, false);
                    holder.setViewVisiable(R.id.childDownloadStateTextView, false);
                }
                // The check button appears only in selection mode and only for rows with neither a
                // record nor a finished task; its background follows the item's check flag, so
                // recycled rows redraw correctly.
                holder.setText(R.id.childNameTextView, dailyAudio.getResource_name(), Color.parseColor("#989898"))
                        .setTextColor(R.id.childDownloadStateTextView, Color.parseColor("#b3b3b3"))
                        .setText(R.id.childTimeTextView, TimeHelper.secondsToString(BaseDataParse.parseInt(dailyAudio.getResource_enclosure()))) // 音频播放时间
                        .setText(R.id.sizeTextView, UnitUtils.getFormatSize(dailyAudio.getFile_size()))
                        .setViewVisiable(R.id.checkButton, isDownloaded && !(flag || isDownload))
                        .setViewBackgroundRes(R.id.checkButton, dailyAudio.isCheck()
                                ? R.drawable.dedao_v2016_download_audio_checked_icon : R.drawable.dedao_v2016_download_audio_default_icon);
            } else {
                holder.setViewVisiable(R.id.childDownloadedIcon, false);
                holder.setViewVisiable(R.id.childDownloadStateTextView, false);
            }

            // The player receives a copy of the whole current list and starts at this row's
            // position.
            holder.setOnClickListener(v -> {
                App.isPlayFreeAudio = true;
                ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
                dailyAudios.addAll(getData());
                AudioPlayerActivity.start(mContext, pos, true, false, dailyAudios, "8888", "免费音频");
            });
            holder.setOnViewClickListener(R.id.moreButton, v -> {
                mContext.showMenu(v, dailyAudio);//更多点击
            });
            // A new listener per bind ties the button to this row's audio.
            holder.setOnViewClickListener(R.id.checkButton, new MediaBoxClickListener(holder.getView(R.id.checkButton), dailyAudio));
        }
    }

    /**
     * 设置下载详情
     */
    private void setDownLoadInfo(DownloadTask downloadInfo, CustomerViewHolder holder, DailyAudio audio) {
        // Only the row's two download indicators change here; statuses not listed leave them as
        // they were.
        switch (downloadInfo.progress.status) {
            case 0:
            case 1:
                holder.setViewVisiable(R.id.childDownloadedIcon, false);
                holder.setViewVisiable(R.id.childDownloadStateTextView, true);
                holder.setText(R.id.childDownloadStateTextView, "等待下载");
                break;
            case 2:
                holder.setViewVisiable(R.id.childDownloadedIcon, false);
                holder.setViewVisiable(R.id.childDownloadStateTextView, true);
                // Percentage with two decimals: currentSize 1234, totalSize 10000 gives
                // 1234*10000/10000 = 1234, then 12.34. A totalSize that is not yet known
                // (zero or negative) shows 0.
                float progress = downloadInfo.progress.totalSize > 0
                        ? Math.round(downloadInfo.progress.currentSize * 10000L / downloadInfo.progress.totalSize) * 1.0f / 100 : 0f;
                holder.setText(R.id.childDownloadStateTextView, progress + "%");
                break;
            case 4:
                holder.setViewVisiable(R.id.childDownloadedIcon, false);
                holder.setViewVisiable(R.id.childDownloadStateTextView, false);
                break;
            // If the task's file is gone from disk, the task is removed from OkDownload and the
            // row shows no download state.
            case 5: {
                File file = new File(Dedao_Config.AUDIO_PAHT + taskKey);
                if (file.exists()) {
                    holder.setViewVisiable(R.id.childDownloadedIcon, true);
                    holder.setViewVisiable(R.id.childDownloadStateTextView, false);
                } else {
                    OkDownload.getInstance().removeTask(taskKey);
                    holder.setViewVisiable(R.id.childDownloadedIcon, false);
                    holder.setViewVisiable(R.id.childDownloadStateTextView, false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 清除选中
     */
    public void clearChecks() {
        // Only clears the flags; the caller must refresh the list for the check buttons to change.
        for (DailyAudio audio : getData()) {
            audio.setCheck(false);
        }
    }

    /**
     * Returns a new list of checked items in data order, empty when none are checked.
     */
    public ArrayList<DailyAudio> getChecks() {
        ArrayList<DailyAudio> audios = new ArrayList<>();
        for (DailyAudio audio : getData()) {
            if (audio.isCheck()) {
                audios.add(audio);
            }
        }
        return audios;
    }

    /**
     * Switches selection mode and redraws all rows so convert shows or hides each check button.
     */
    public void setDownloadStatus(boolean isDownload) {
        isDownloaded = isDownload;
        this.notifyDataSetChanged();
    }

    /**
     * Toggles one item's check flag and button image directly, then asks the activity to recount
     * through total and redraws the list.
     */
    private class MediaBoxClickListener implements View.OnClickListener {

        private DailyAudio mAudio;
        private View checkView;

        public MediaBoxClickListener(View view, DailyAudio audio) {
            mAudio = audio;
            checkView = view;
        }

        @Override
        public void onClick(View v) {
            if (mAudio.isCheck()) {
                mAudio.setCheck(false);
                checkView.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
            } else {
                mAudio.setCheck(true);
                checkView.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
            }
            mContext.total();
            notifyDataSetChanged();
        }
    }
}
