/*
 * Feeds an expandable list of audio items grouped by date key. setData copies the keys and the map
 * from key to item list, builds a flat list of every item in key order, and works out today's,
 * yesterday's and the day before's date strings. getGroupView turns those dates into words, and
 * getChildView fills a row with name, duration, size, a check box and a download state read from
 * OkDownload. Tapping a row opens the player with the flat list and that row's flat index. The
 * check boxes flip each item's check flag, which getChecks reads and clearChecks resets, and the
 * hosting activity is called back to show the menu and update its total.
 */
package com.dranolor.travel.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.BaseDataParse;
import com.base.util.RunnableUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.FreeAudio;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.news.KnowNewsActivity;
import com.dranolor.travel.util.TimeHelper;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FreeAudiaAdapter extends BaseExpandableListAdapter {
    private static String TAG = FreeAudiaAdapter.class.getSimpleName();

    private KnowNewsActivity mContext;
    /**
     * Group order; every key must have a list in mValues, because getChildrenCount, setData and
     * getChecks call the list without a null check.
     */
    private ArrayList<String> mKeys = new ArrayList<>();
    private HashMap<String, List<DailyAudio>> mValues = new HashMap<>();

    private PlaybackService mPlaybackService;
    private FreeAudio mFreeAudio;
    private boolean isDownloaded;
    private long mCurrent;
    private long mCount;
    /**
     * Flat list of all items in mKeys order, rebuilt only by setData; the indices worked out in
     * getChildView point into it.
     */
    private ArrayList<DailyAudio> audios = new ArrayList<>();

    /**
     * Dates in yyyy-MM-dd form, set only by setData and compared with group keys in getGroupView,
     * so setData must run before any group is drawn.
     */
    private String todayDate;
    private String yesterDate;
    private String lastDate;

    public FreeAudiaAdapter(KnowNewsActivity context) {
        mContext = context;
    }

    public void setPlaybackService(PlaybackService playbackService) {
        mPlaybackService = playbackService;
    }

    @Override
    public int getGroupCount() {
        return mKeys.size();
    }

    @Override
    public int getChildrenCount(int i) {
        String key = mKeys.get(i);
        return mValues.get(key).size();
    }

    @Override
    public Object getGroup(int i) {
        return mKeys.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        String key = null;
        Object item = null;
        try {
            key = mKeys.get(i);
            item = mValues.get(key).get(i1);
        } catch (Exception e) {
        }
        return item;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        View topView;
        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and bound.
        if (view == null) {
            topView = LayoutInflater.from(mContext).inflate(R.layout
                    .dedao_y2016_dajun_audiolist_parent_layout, viewGroup, false);
            groupHolder = new GroupHolder(topView);
            topView.setTag(groupHolder);
        } else {
            topView = view;
            groupHolder = (GroupHolder) topView.getTag();
        }

        String key = (String) getGroup(i);
        groupHolder.parentNameTextView.setClickable(false);
        groupHolder.parentNameTextView.setOnClickListener(null);
        groupHolder.parentNameTextView.setVisibility(View.GONE);

        groupHolder = (GroupHolder) topView.getTag();
        // A key that equals today's date shows 今天 (today), yesterday's shows 昨天 (yesterday), and
        // the day before's shows 前天; any other key is shown as it stands.
        if (todayDate.equals(key)) {
            groupHolder.parentNameTextView.setText("今天");
        } else if (yesterDate.equals(key)) {
            groupHolder.parentNameTextView.setText("昨天");
        } else if (lastDate.equals(key)) {
            groupHolder.parentNameTextView.setText("前天");
        } else {
            groupHolder.parentNameTextView.setText(key + "");
        }

        return topView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean b, View view, ViewGroup
            viewGroup) {
        Log.d(TAG, "groupPosition:" + groupPosition + ",childPosition:" + childPosition + ",audios.size:" + audios
                .size());

        // Turns the group and child pair into an index in the flat audios list by adding up the
        // sizes of all earlier groups. Example: with groups of 3 and 2 items, group 1 child 1
        // gives 3 + 1 = 4.
        int totalPosition = 0;
        if (groupPosition - 1 > -1) {
            for (int index = 0; index < groupPosition; index++) {
                totalPosition += getChildrenCount(index);
            }
            totalPosition += childPosition;
        } else {
            totalPosition += childPosition;
        }
        Log.d(TAG, "totalPosition:" + totalPosition);

        final int position = totalPosition;
        DailyAudio resource = (DailyAudio) getChild(groupPosition, childPosition);

        ClildHolder clild;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout
                    .dedao_y2016_dajun_audiolist_child_layout, viewGroup, false);
            clild = new ClildHolder(view);
            view.setTag(clild);
        } else {
            clild = (ClildHolder) view.getTag();
        }

        // The listener is set again on every bind, so a recycled row opens the player at the
        // position of the item it now shows.
        view.setOnClickListener(v -> {
            RunnableUtils.runWithTryCatch(() -> {
                App.isPlayFreeAudio = false;
                AudioPlayerActivity.start(mContext, position, true, false, audios, "8888", "免费音频");
            });
        });
        //勾选按钮
        clild.checkButton.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);
        // The background follows the item's own flag, so a recycled row never shows the previous
        // item's check state.
        clild.checkButton.setBackgroundResource(resource.isCheck() ? R.drawable
                .dedao_v2016_download_audio_checked_icon : R.drawable.dedao_v2016_download_audio_default_icon);
        if (resource != null) {
            //播放名称
            clild.childNameTextView.setText(resource.getResource_name());
            clild.childNameTextView.setTextColor(Color.parseColor("#ff8610"));

            clild.childDownloadStateTextView.setTextColor(Color.parseColor("#b3b3b3"));
            clild.childNameTextView.setTextColor(Color.parseColor("#989898"));

            //音频时间
            clild.childTimeTextView.setText(TimeHelper.secondsToString(BaseDataParse.parseInt(resource
                    .getResource_enclosure())));
            clild.sizeTextView.setText(UnitUtils.getFormatSize(resource.getFile_size()));

            // Any URL that contains ".mp3" gives ".mp3", and every other URL gives ".mp4".
            String preStr = resource.getAudio_file_url().contains(".mp3") ? ".mp3" : ".mp4";

            // The key is both the OkDownload task tag and the file name on disk. Example: id 42
            // with an .mp3 URL gives "jjld42.mp3".
            String key = "jjld" + resource.getResource_id() + preStr;
            if (TextUtils.isEmpty(key)) {
                clild.childDownloadedIcon.setVisibility(View.GONE);
                clild.childDownloadStateTextView.setVisibility(View.GONE);
                return view;
            }

            // task is only used inside the hasTask branch.
            final DownloadTask task = OkDownload.getInstance().getTask(key);
            if (OkDownload.getInstance().hasTask(key)) {
                switch (task.progress.status) {
                    case Progress.NONE:
                    case Progress.WAITING:
                        clild.childDownloadedIcon.setVisibility(View.GONE);
                        clild.childDownloadStateTextView.setVisibility(View.VISIBLE);
                        clild.childDownloadStateTextView.setText("等待下载");
                        break;
                    case Progress.LOADING:
                        clild.childDownloadedIcon.setVisibility(View.GONE);
                        clild.childDownloadStateTextView.setVisibility(View.VISIBLE);
                        // Scaled by 10000 to keep two decimals. Example: 512 of 1024 bytes gives
                        // 5000, shown as "50.0%". A totalSize not yet known (0 or less) shows
                        // 0.0%.
                        long s = task.progress.totalSize > 0 ? Math.round(task.progress.currentSize * 10000 / task.progress.totalSize) : 0;
                        float per = s * 1.0f / 100;
                        clild.childDownloadStateTextView.setText(per + "%");
                        break;
                    // A failed download shows neither the downloaded icon nor any text.
                    case Progress.ERROR:
                        clild.childDownloadedIcon.setVisibility(View.GONE);
                        clild.childDownloadStateTextView.setVisibility(View.GONE);
                        break;
                    case Progress.FINISH:
                        // A finished task counts as downloaded only while its file is still
                        // present at the audio path plus the key.
                        File f = new File(Dedao_Config.AUDIO_PAHT + key);
                        if (f.exists()) {
                            clild.childDownloadedIcon.setVisibility(View.VISIBLE);
                            clild.childDownloadStateTextView.setVisibility(View.GONE);
                        } else {
                            // the downloaded file is gone, so the stale task is dropped
                            OkDownload.getInstance().removeTask(key);
                            clild.childDownloadedIcon.setVisibility(View.GONE);
                            clild.childDownloadStateTextView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // With no task for this key, the row shows no download state.
                clild.childDownloadedIcon.setVisibility(View.GONE);
                clild.childDownloadStateTextView.setVisibility(View.GONE);
            }
        }
        // Both listeners are set again on every bind so they act on the item the row shows now.
        clild.moreButton.setOnClickListener(v -> mContext.showMenu(v, resource));
        clild.checkButton.setOnClickListener(new MediaBoxClickListener(clild.checkButton, resource));
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report that they cannot be selected; taps go to the click listener set on each
        // row view.
        return false;
    }

    static class GroupHolder {
        @BindView(R.id.parentNameTextView)
        TextView parentNameTextView;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one child row, bound through ButterKnife, so getChildView does not look
     * them up again.
     */
    static class ClildHolder {
        @BindView(R.id.checkButton)
        Button checkButton;
        @BindView(R.id.childNameTextView)
        TextView childNameTextView;
        @BindView(R.id.childDownloadedIcon)
        View childDownloadedIcon;
        @BindView(R.id.childDownloadStateTextView)
        TextView childDownloadStateTextView;
        @BindView(R.id.childTimeTextView)
        TextView childTimeTextView;
        @BindView(R.id.sizeTextView)
        TextView sizeTextView;
        @BindView(R.id.tagLayout)
        LinearLayout tagLayout;
        @BindView(R.id.moreButton)
        Button moreButton;

        ClildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ArrayList<String> getKeys() {
        return mKeys;
    }

    /**
     * Gathers the checked items in key order and then in list order; the result is empty when
     * nothing is checked.
     */
    public ArrayList<DailyAudio> getChecks() {
        ArrayList<DailyAudio> checks = new ArrayList<>();
        ArrayList<DailyAudio> alls = new ArrayList<>();
        for (String key : getKeys()) {
            alls.addAll(getValues().get(key));
        }
        for (DailyAudio mediaBean : alls) {
            if (mediaBean.isCheck()) {
                checks.add(mediaBean);
            }
        }
        return checks;
    }

    /**
     * Handles the check box of a single item: it flips the item's flag and the box image, then
     * updates the activity.
     */
    private class MediaBoxClickListener implements View.OnClickListener {
        private DailyAudio mAudio;
        private View view;

        public MediaBoxClickListener(View view, DailyAudio audio) {
            mAudio = audio;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if (mAudio.isCheck()) {
                mAudio.setCheck(false);
                view.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
            } else {
                mAudio.setCheck(true);
                view.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
            }
            // The activity's total is recounted after the flag changes, so the count includes this
            // tap, and the redraw brings every row into line.
            mContext.total();
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the check box on every row when true and hides it when false, by redrawing the list.
     */
    public void setDownloadStatus(boolean isDownload) {
        isDownloaded = isDownload;
        notifyDataSetChanged();
    }


    /**
     * Copies the keys and the map entries, but the item lists and the DailyAudio objects are
     * shared with the caller, so check flags set here also change the caller's objects.
     */
    public void setData(ArrayList<String> keys, HashMap<String, List<DailyAudio>> values) {
        mKeys.clear();
        mValues.clear();
        mKeys.addAll(keys);
        mValues.putAll(values);

        audios.clear();
        for (int index = 0; index < mKeys.size(); index++) {
            List<DailyAudio> audioList = mValues.get(mKeys.get(index));
            for (DailyAudio audio : audioList) {
                audios.add(audio);
            }
        }

        notifyDataSetChanged();

        //当天的日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar current = Calendar.getInstance();
        todayDate = format.format(current.getTime());
        ///昨天的日期
        current.add(Calendar.DAY_OF_YEAR, -1);
        yesterDate = format.format(current.getTime());
        ///前天的日期
        current.add(Calendar.DAY_OF_YEAR, -1);
        lastDate = format.format(current.getTime());
    }


    public HashMap<String, List<DailyAudio>> getValues() {
        return mValues;
    }


    public void progress(FreeAudio freeAudio, long cur, long count) {
        this.mFreeAudio = freeAudio;
        mCurrent = cur;
        mCount = count;
        notifyDataSetChanged();
    }

    public void clear() {
        mKeys.clear();
        mValues.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears every item's flag but does not redraw, so the check boxes only update on the next
     * notifyDataSetChanged, for example through setDownloadStatus. Each mapped list must be an
     * ArrayList, or the cast throws.
     */
    public void clearChecks() {
        for (String key : getKeys()) {
            ArrayList<DailyAudio> list = (ArrayList<DailyAudio>) getValues().get(key);
            for (DailyAudio audio : list) {
                audio.setCheck(false);
            }
        }
    }
}
