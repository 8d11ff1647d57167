/*
 * Fills a download manager list with daily audio rows, and reads each row's download state from
 * the okgo download database by a tag built from the resource id and the URL's extension. Rows
 * come from the audios list, while getView also restores a DownloadTask list for the adapter's
 * type filter (all, finished or downloading) through loadTasks. Check flags live on each
 * DailyAudio. checkAll, clearAllCheck and a row's check button write them, getChecks reads them,
 * and the edit flag decides whether check buttons show. The song set by update picks which title
 * is coloured as playing. Most mutators call notifyDataSetChanged so the list redraws.
 */
package com.dranolor.travel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.BaseDataParse;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.util.TimeHelper;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AudioDownloadManagerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing rows for getCount and getItem; no add method exists here, so rows are added through
     * the live list that getDatas returns.
     */
    private ArrayList<DailyAudio> audios = new ArrayList();
    /**
     * When true, getView shows each row's check button.
     */
    private boolean isEdited = false;
    private Activity activity;
    private boolean hasMenu;
    private DownloadCheckListener downloadCheckListener;
    private DailyAudio downloadingAudio;
    private long current;
    private long count;
    /**
     * Matched against a row by both path and id to pick the title colour.
     */
    private Song mCurrentSong;
    /**
     * Replaced by every loadTasks call, so it holds whatever the last query returned.
     */
    private List<DownloadTask> tasks;
    /**
     * Filter fixed at construction; getView reloads tasks with this value, not with the type
     * passed to restoreTask or setData.
     */
    private int type;
    /**
     * These values choose which DownloadManager query loadTasks restores from.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;


    public AudioDownloadManagerAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes show on the next
     * notifyDataSetChanged.
     */
    public ArrayList<DailyAudio> getDatas() {
        return audios;
    }

    /**
     * Stores the reported item and byte counts, then asks the list to redraw.
     */
    public void downloading(DailyAudio d, long current, long count) {
        downloadingAudio = d;
        this.current = current;
        this.count = count;
        notifyDataSetChanged();
    }


    /**
     * Sets the flag on every item; unlike a button click, it does not call downloadCheckListener.
     */
    public void checkAll(boolean status) {
        for (DailyAudio d : audios) {
            d.setCheck(status);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects checked items in list order; gives an empty list when none are checked.
     */
    public ArrayList<DailyAudio> getChecks() {
        ArrayList<DailyAudio> check = new ArrayList<>();
        for (DailyAudio dailyAudio : audios) {
            if (dailyAudio.isCheck())
                check.add(dailyAudio);
        }
        return check;
    }

    public void clearAllCheck() {
        for (DailyAudio d : audios) {
            d.setCheck(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return audios.size();
    }


    /**
     * Suffix is ".mp3" when the URL contains it anywhere, else ".mp4"; for example "x/a.mp3" with
     * i = 42 gives "jjld42.mp3", and "x/a.m4a" with 42 gives "jjld42.mp4". A null url throws a
     * NullPointerException.
     */
    public String getTag(String url, int i) {
        String tag;
        if (url.contains(".mp3"))
            tag = "jjld" + i + ".mp3";
        else
            tag = "jjld" + i + ".mp4";
        return tag;
    }

    @Override
    public Object getItem(int position) {
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are removed.
        return position;
    }

    class ViewHolder {
        @BindView(R.id.downloadCheckButton)
        Button downloadCheckButton;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.downloadedIcon)
        View downloadedIcon;
        @BindView(R.id.childDownloadStateTextView)
        TextView childDownloadStateTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.sizeTextView)
        TextView sizeTextView;
        @BindView(R.id.tagLayout)
        LinearLayout tagLayout;
        @BindView(R.id.progressTextView)
        TextView progressTextView;
        @BindView(R.id.allLayout)
        RelativeLayout allLayout;
        @BindView(R.id.moreButton)
        Button moreButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Queries by the given type, redraws, and returns the restored list.
     */
    public List<DownloadTask> restoreTask(int type) {
        loadTasks(type);
        notifyDataSetChanged();
        return tasks;
    }

    /**
     * Separate ifs; a type outside the three constants leaves tasks as it was, which is null
     * before any successful call.
     */
    private void loadTasks(int type) {
        if (type == TYPE_ALL) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // Every row rebuild restores tasks from the download database without queuing a redraw.
        loadTasks(type);
        final List<DownloadTask> tasks = this.tasks;
        // Needs the restored list to have at least i + 1 entries; it is sized by the database
        // query, not by audios, and a shorter list throws IndexOutOfBoundsException.
        final DownloadTask task = tasks.get(i);
        DailyAudio d = (DailyAudio) getItem(i);
        getTag(d.getAudio_file_url(), d.getResource_id());

        ViewHolder mViewHolder;
        // Inflates a row only when the list has no view to recycle, and keeps the holder in the
        // view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dedao_y2016_dajun_audiolist_downloadmanager_item_layout, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.nameTextView.setText("" + d.getResource_name());
        mViewHolder.nameTextView.setTextColor(Color.parseColor("#ff9000"));
        mViewHolder.timeTextView.setText(TimeHelper.secondsToString(BaseDataParse.parseInt(d.getResource_enclosure())));
        mViewHolder.timeTextView.setTextColor(Color.parseColor("#b3b3b3"));
        // Reset because a recycled row may still hold the previous item's text.
        mViewHolder.progressTextView.setText("");
        mViewHolder.tagLayout.removeAllViews();
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.dedao_y2016_dajun_audiolist_child_tagitem_layout, null);
        TextView tagNameTextView = (TextView) tagView.findViewById(R.id.tagNameTextView);
        String audio_file_url = d.getAudio_file_url();
        //判断是否已经下载了
        if (!TextUtils.isEmpty(audio_file_url)) {
            String postFix;
            if (audio_file_url.contains(".mp3")) {
                postFix = ".mp3";
            } else {
                postFix = ".mp4";
            }
            // Same tag scheme as getTag, used as the download record key.
            String TAG = "jjld" + d.getResource_id() + postFix;
            // A null result means the database has no record for this audio, so both indicators
            // are hidden below.
            Progress progress = DownloadManager.getInstance().get(TAG);
            if (progress != null) {
                // Statuses not listed, such as a paused download, change neither indicator, so
                // they keep what the recycled row showed before.
                switch (progress.status) {
                    case Progress.NONE:
                    case Progress.WAITING:
                        mViewHolder.downloadedIcon.setVisibility(View.GONE);
                        mViewHolder.childDownloadStateTextView.setVisibility(View.VISIBLE);
                        mViewHolder.childDownloadStateTextView.setText("\u7b49\u5f85\u4e0b\u8f7d");
                        break;
                    case Progress.LOADING:
                        mViewHolder.downloadedIcon.setVisibility(View.GONE);
                        mViewHolder.childDownloadStateTextView.setVisibility(View.VISIBLE);
                        // currentSize*10000/totalSize is long division, then it is rounded and
                        // divided by 100 for two decimals. For example, 1234 of 5000 bytes gives
                        // 2468, shown as "24.68%". An unknown or zero totalSize shows "0.0%".
                        mViewHolder.childDownloadStateTextView.setText(progress.totalSize > 0 ? 1.0f * Math.round(progress.currentSize * 10000 / progress.totalSize) / 100 + "%" : "0.0%");
                        break;
                    case Progress.ERROR:
                        mViewHolder.downloadedIcon.setVisibility(View.GONE);
                        mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                        break;
                    case Progress.FINISH:
                        mViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
                        mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                mViewHolder.downloadedIcon.setVisibility(View.GONE);
                mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.downloadedIcon.setVisibility(View.GONE);
            mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
        }
        // The title counts as playing only if both the path and the id match; this colour replaces
        // the one set earlier in this method.
        if (mCurrentSong != null && mCurrentSong.getPath() != null &&
                mCurrentSong.getPath().equals(d.getAudio_file_url()) && mCurrentSong.getId() == d.getResource_id())
            mViewHolder.nameTextView.setTextColor(App.getAppResources().getColor(R.color.color_ff962f));
        else
            mViewHolder.nameTextView.setTextColor(App.getAppResources().getColor(R.color.color_ff656565));
        // The background reflects the item's flag on every bind, so recycled rows never show a
        // stale check.
        if (d.isCheck()) {
            mViewHolder.downloadCheckButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
        } else {
            mViewHolder.downloadCheckButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
        }
        mViewHolder.downloadCheckButton.setVisibility(isEdited ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind, so a click acts on the item this row currently
        // shows, not the one it was inflated for.
        mViewHolder.downloadCheckButton.setOnClickListener(new MediaBoxClickListener(mViewHolder.downloadCheckButton, d));

        return convertView;
    }

    private class MDownloadListener extends DownloadListener {
        private ViewHolder holder;

        MDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    private class MediaBoxClickListener implements View.OnClickListener {
        private View button;
        private DailyAudio audio;

        public MediaBoxClickListener(View button, DailyAudio audio) {
            this.button = button;
            this.audio = audio;
        }

        @Override
        public void onClick(View view) {
            // Flips the flag and updates the button at once, notifies downloadCheckListener (so
            // the caller can re-read getChecks), then redraws.
            if (audio.isCheck()) {
                audio.setCheck(false);
                button.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
                if (downloadCheckListener != null)
                    downloadCheckListener.onCheckChanged();
                notifyDataSetChanged();
            } else {
                audio.setCheck(true);
                button.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
                if (downloadCheckListener != null)
                    downloadCheckListener.onCheckChanged();
                notifyDataSetChanged();
            }
        }
    }


    /**
     * restoreTask redraws, then clearAllCheck unchecks every row and redraws again.
     */
    public void setData(int type) {
        restoreTask(type);
        clearAllCheck();
    }

    /**
     * A null song makes no row count as playing.
     */
    public void update(Song s) {
        mCurrentSong = s;
        notifyDataSetChanged();
    }

    /**
     * Matches by URL with TextUtils.equals, so two null URLs count as equal; every matching row is
     * removed, with a redraw request for each.
     */
    public void remove(DailyAudio audio) {
        if (audio == null)
            return;
        Iterator<DailyAudio> iterator = audios.iterator();
        while (iterator.hasNext()) {
            DailyAudio a = iterator.next();
            // The iterator's remove is used so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if (TextUtils.equals(a.getAudio_file_url(), audio.getAudio_file_url())) {
                iterator.remove();
                notifyDataSetChanged();
            }
        }
    }

    public void remove(String url) {
        // A null or empty url is ignored, so rows without a URL cannot be removed by this
        // overload.
        if (TextUtils.isEmpty(url))
            return;
        Iterator<DailyAudio> iterator = audios.iterator();
        while (iterator.hasNext()) {
            DailyAudio a = iterator.next();
            if (TextUtils.equals(a.getAudio_file_url(), url)) {
                iterator.remove();
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        audios.clear();
        notifyDataSetChanged();
    }

    public void setListener(DownloadCheckListener downloadCheckListener) {
        this.downloadCheckListener = downloadCheckListener;
    }

    /**
     * Restores the downloading records into OkDownload, so its task map holds a task for each of
     * them.
     */
    public void getListener() {

        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
        OkDownload.restore(downloading);
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()
                ) {

        }
    }


    public void setActivity(Activity activity, boolean hasMenu) {
        this.activity = activity;
        this.hasMenu = hasMenu;

    }

    /**
     * Check buttons become visible or hidden on the redraw this triggers.
     */
    public void setEdit(boolean isEdite) {
        this.isEdited = isEdite;
        notifyDataSetChanged();
    }

    /**
     * Called after a row's check button toggles; checkAll and clearAllCheck do not call it.
     */
    public interface DownloadCheckListener {
        void onCheckChanged();
    }

}
