/*
 * Binds one audio row of a RecyclerView list and keeps it in step with playback and download
 * state. setData fills in the name, duration and size, and highlights the row when it is the
 * current item and its resource id matches the Player's playing song. refresh then overlays
 * download state from a DownloadTask's Progress; with no task it shows the plain layout. A tap on
 * the row goes to onclickListener, so setonlicklistener must be called before the first click. The
 * row View's tag must hold the item position as a decimal string.
 */
package com.dranolor.travel.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.BaseDataParse;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.adapter.LeftFragmentAdater;
import com.dranolor.travel.ui.view.NumberProgressBar;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.FileUtils;
import com.dranolor.travel.util.TimeHelper;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;

import java.util.List;

public class PlayerListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.downloadCheckButton)
    RadioButton downloadCheckButton;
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
    @BindView(R.id.pbProgress)
    NumberProgressBar pbProgress;
    @BindView(R.id.line)
    View line;

    /**
     * Dereferenced without a check in the click handler, so it must be set before any tap.
     */
    LeftFragmentAdater.OnclickListener onclickListener;
    DownloadTask task;

    /**
     * Separate from the View's own tag; getTag and setTag read and write only this field, while
     * the click handler parses the View tag.
     */
    String tag;

    public void setData(DailyAudio da, int pos, int mCurPos) {
        downloadCheckButton.setVisibility(View.GONE);
        nameTextView.setText(StringUtils.safe(da.getResource_name()));
        // resource_enclosure is parsed to an int and formatted by TimeHelper.secondsToString.
        timeTextView.setText(TimeHelper.secondsToString(BaseDataParse.parseInt(da.getResource_enclosure())));
        sizeTextView.setText(UnitUtils.getFormatSize(da.getFile_size()));
        // Both tests are needed: pos == mCurPos alone would also highlight a row whose resource is
        // no longer the one playing, and in that case the row stays grey.
        if (pos == mCurPos && da.getResource_id() == Player.getInstance().getPlayingSong().getId()) {
            nameTextView.setTextColor(Color.parseColor("#fc972a"));
            timeTextView.setTextColor(Color.parseColor("#fc972a"));
            sizeTextView.setTextColor(Color.parseColor("#fc972a"));
        } else {
            nameTextView.setTextColor(Color.parseColor("#ffb3b3b3"));
            timeTextView.setTextColor(Color.parseColor("#ffb3b3b3"));
            sizeTextView.setTextColor(Color.parseColor("#ffb3b3b3"));
        }
    }

    public void refresh(DownloadTask task) {
        // With no task, the row returns to its no-download look: the progress bar is hidden, the
        // divider line is shown, and the state text and icon are hidden.
        if (task == null) {
            pbProgress.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            childDownloadStateTextView.setVisibility(View.GONE);
            downloadedIcon.setVisibility(View.GONE);
        } else {
            Progress progress = task.progress;
            CLog.e("下载进度" + progress.status + "--" + progress.currentSize + "---" + progress.totalSize);
            String currentSize = FileUtils.formetFileSize(progress.currentSize);
            String totalSize = FileUtils.formetFileSize(progress.totalSize);
            // Replaces the file_size text set in setData with the download's total size.
            sizeTextView.setText(totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    pbProgress.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    break;
                // PAUSE has no break and falls through into WAITING, so a paused download also
                // shows "等待下载" and the progress bar.
                case Progress.PAUSE:

                case Progress.WAITING:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.VISIBLE);
                    childDownloadStateTextView.setText("等待下载");
                    line.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.VISIBLE);
                    break;
                // ERROR changes only the icon and the state text; the bar and line keep whatever
                // visibility a previous bind left on this recycled row.
                case Progress.ERROR:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.GONE);
                    break;
                case Progress.LOADING:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.VISIBLE);
                    // Shows the formatted current size and total size separated by a slash.
                    childDownloadStateTextView.setText(currentSize + "/" + totalSize);
                    line.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.VISIBLE);
                    break;
                case Progress.FINISH:
                    downloadedIcon.setVisibility(View.VISIBLE);
                    childDownloadStateTextView.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // A maximum of 10000 keeps fractional precision: a fraction of 0.4567 becomes 4567,
            // and the cast truncates anything finer.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000f));
            // The colours are applied on every non-null refresh, whatever the status.
            pbProgress.setProgressTextColor(Color.parseColor("#fc972a"));
            pbProgress.setReachedBarColor(Color.parseColor("#fc972a"));
        }
    }


    public void setonlicklistener(LeftFragmentAdater.OnclickListener Listener) {
        this.onclickListener = Listener;
    }

    /**
     * Binds the fields first, then installs one listener for the whole row. The values list passed
     * here is the one that later clicks index into.
     */
    public PlayerListHolder(final View view, final List<DailyAudio> values) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // view and v are the same row view, so both tags parse to the same index; a tag
                // that is not numeric throws NumberFormatException.
                onclickListener.playData(values.get(Integer.parseInt(view.getTag().toString())), Integer.parseInt(v.getTag().toString()));
            }
        });
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }
}
