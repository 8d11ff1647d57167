/*
 * Lists download records (OkGo Progress rows) in a RecyclerView, decoding each row's extra2 JSON
 * into a DailyAudio for its text and cover. Binding a row whose download is unfinished registers a
 * DownListener on its OkDownload task, and that listener redraws the whole list on progress and
 * finish events. In edit mode each row shows a checkbox, and checked rows collect in deleteList.
 * removeChecked removes those tasks, passes the list to deleteMult, then empties it.
 */
package com.dranolor.travel.ui.download;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.util.JsonUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DownloadAdapter extends BaseRecyclerAdapter<Progress> {
    private Context mContext;
    /**
     * Kept so an item click can pass every listed row, converted to DailyAudio, to the player.
     */
    List<Progress> mData;
    /**
     * Rows checked for deletion in edit mode; it survives rebinding and is emptied only by
     * removeChecked.
     */
    private List<Progress> deleteList = new ArrayList<>();
    private boolean edit = false;

    public DownloadAdapter(Context context, List<Progress> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_download;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final Progress progress) {
        if (progress.status != Progress.FINISH) {
            DownloadTask task = OkDownload.getInstance().getTask(progress.tag);
            // One listener per task tag: each bind replaces it, and unRegister releases it.
            if (task != null) task.register(new DownListener(progress.tag));
        }
        // extra2 must hold the DailyAudio as JSON; a null extra2 throws on toString here.
        final DailyAudio item = JsonUtils.getObject(progress.extra2.toString(), DailyAudio.class);
        if (position == getItemCount() - 1)
            holder.getView(R.id.item_divider).setVisibility(View.GONE);
        holder.setText(R.id.tour_name, item.getResource_name())
                .setText(R.id.tour_introduce, item.getResource_content())
                .setText(R.id.tour_visit_num, String.valueOf(item.getLike_count()))
                .setImageUrl(R.id.book_cover, item.getImage_url());
        if (edit)
            holder.getView(R.id.downloadCheckButton).setVisibility(View.VISIBLE);
        else holder.getView(R.id.downloadCheckButton).setVisibility(View.GONE);
        // With entries present, the checkbox shows membership by tag; otherwise it shows the
        // item's own flag. Example: deleteList holds tags A and B, binding B: A sets it unchecked,
        // then B sets it checked and the loop breaks.
        if (deleteList.size() > 0) {
            for (Progress ip : deleteList) {
                if (ip.tag.equals(progress.tag)) {
                    ((CheckBox) holder.getView(R.id.downloadCheckButton)).setChecked(true);
                    break;
                } else {
                    ((CheckBox) holder.getView(R.id.downloadCheckButton)).setChecked(false);
                }
            }
        } else {
            ((CheckBox) holder.getView(R.id.downloadCheckButton)).setChecked(item.isCheck());
        }
        ((CheckBox) holder.getView(R.id.downloadCheckButton)).setOnCheckedChangeListener((buttonView, isChecked) -> {// 监听选中
            // isPressed filters out changes made by setChecked during binding, so only user taps
            // add to or remove from deleteList.
            if (buttonView.isPressed()) {
                if (isChecked) deleteList.add(progress);
                else deleteList.remove(progress);
                item.setCheck(isChecked);
            }
        });
        holder.getView(R.id.tour_visit_num).setVisibility(View.VISIBLE);
        // Replaces the bare count set above with the count followed by a text suffix.
        holder.setText(R.id.tour_visit_num, item.getLike_count() + "次播放");
        refreshHolder(holder, progress);
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a tap opens the player at this position with all rows. In edit
                // mode the tap toggles the row in deleteList and flips the item's flag, keeping
                // the two in step.
                if (!edit) {
                    AudioPlayerActivity.startFromDownload(mContext,
                            position,
                            true,
                            false,
                            DailyAudio.convertListDataByProgress(mData),
                            String.valueOf(85), "凤凰乐道读书会");
                } else {
                    if (deleteList.contains(progress))
                        deleteList.remove(progress);
                    else deleteList.add(progress);
                    item.setCheck(item.isCheck() ? false : true);
                    ((CheckBox) holder.getView(R.id.downloadCheckButton)).setChecked(item.isCheck());
                    // Rebinds all rows so each checkbox is re-derived from deleteList.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Drops the listener tagged with each task's own tag, the same tag DownListener is
     * created with.
     */
    public void unRegister() {
        Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : map.values()) {
            task.unRegister(task.progress.tag);
        }
    }

    /**
     * Applies checkbox visibility to every row by rebinding the whole list.
     */
    public void showCheckButton(boolean isEdit) {
        edit = isEdit;
        notifyDataSetChanged();
    }

    public List<Progress> getDeleteList() {
        return deleteList;
    }

    /**
     * Tasks missing from OkDownload are skipped here but still passed to deleteMult. deleteList is
     * cleared whatever deleteMult returns, and that result is returned.
     */
    public boolean removeChecked() {
        for (Progress progress : deleteList) {
            DownloadTask task = OkDownload.getInstance().getTask(progress.tag);
            if (task != null) task.remove(true);
        }
        boolean result = deleteMult(deleteList);
        deleteList.clear();
        return result;
    }

    /**
     * Draws status from the task's live Progress rather than the bound record; when no task exists
     * for the tag, nothing here changes.
     */
    private void refreshHolder(BaseRecyclerViewHolder holder, Progress progress) {
        DownloadTask task = OkDownload.getInstance().getTask(progress.tag);
        if (task != null) {
            Progress progress1 = task.progress;
            if (progress1.status == Progress.FINISH) {
                holder.setImageViewByRes(R.id.tour_down_status, R.drawable.cd);
                holder.getView(R.id.tour_progressText).setVisibility(View.GONE);
            } else if (progress1.status == Progress.LOADING) {
                holder.setImageViewByRes(R.id.tour_down_status, R.mipmap.icon_downloading);
                // Shows the percentage with two decimals: fraction 0.12345 gives 1234.5, which
                // rounds to 1235, then 1235 / 100.0 = 12.35%.
                holder.setText(R.id.tour_progressText, Math.round(progress1.fraction * 10000.0f) / 100.0 + "%");
                holder.getView(R.id.tour_progressText).setVisibility(View.VISIBLE);
            } else {
                holder.setImageViewByRes(R.id.tour_down_status, R.mipmap.icon_downloading);
                holder.setText(R.id.tour_progressText, "等待中");
                holder.getView(R.id.tour_progressText).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Built with the row's tag so that unRegister, which drops listeners by each task's tag,
     * removes it. Only progress and finish events redraw the list; start, error and remove are
     * ignored.
     */
    private class DownListener extends DownloadListener {
        public DownListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
