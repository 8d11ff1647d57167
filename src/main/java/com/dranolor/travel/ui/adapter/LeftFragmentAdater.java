/*
 * Feeds a RecyclerView with two kinds of download rows: first the entries of record, loaded from
 * DownLoadRecord rows with one per resource name, then the OkDownload tasks in values chosen by
 * the all, finished or downloading filter. Positions below record.size() map to records, and the
 * remaining positions map into values offset by that size; binding, getPositionData and the check
 * handler all follow this split. Check and visibility state lives in each record's JSON model_json
 * or in the FileNameBean in a task's progress.extra1. Listeners keyed by progress tag redraw on
 * progress and reload on finish.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.JsonUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.ui.view.NumberProgressBar;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DBFloweHelper;
import com.dranolor.travel.util.FileUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeftFragmentAdater extends RecyclerView.Adapter<LeftFragmentAdater.ViewHolder> {
	/**全部列表*/
	public static final int TYPE_ALL = 0;
	/**已完成列表*/
	public static final int TYPE_FINISH = 1;
	/**下载中列表*/
	public static final int TYPE_ING = 2;
    /**
     * Filter last passed to updateData; onFinish reloads with it.
     */
    int type;
    private List<Progress> all;
    Context context;
    String fileName;

    /**
     * Host callbacks: playData on a row click, deleteData on a long click with the current record
     * list, and onclick after a check toggle.
     */
    public interface OnclickListener {
        void playData(DailyAudio playData,int position);
        void deleteData(DailyAudio deleteData,ArrayList<DownLoadRecord> list);
        void onclick();
    }
    /**
     * Sets only the show flag used by record rows; setVisibility also updates the task rows.
     */
    public void setVisible(boolean b){
        this.show = b;
    }
    /**
     * Listener registered under a task's progress tag, so unRegister can remove it by the same
     * tag.
     */
    private class ListDownloadListener extends DownloadListener {
        ListDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Each progress event redraws every row, not only this task's row.
            notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Rebuilds the lists with the current filter once a task completes.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {
        }

    }
	
	/**
	 * Records keep the check state inside their JSON, so each one is parsed, changed and written
	 * back to model_json; tasks keep it in the FileNameBean at progress.extra1, which is written
	 * back through extra1.
	 */
	public void setAllChecked(boolean b){
        for(DownLoadRecord record : record){
            DailyAudio object = JsonUtils.getObject(record.model_json, DailyAudio.class);
            object.setCheck(b);
            record.model_json = JsonUtils.toJson(object);
        }
        for(DownloadTask dt1:values){
            FileNameBean fnb=(FileNameBean)dt1.progress.extra1;
            fnb.setChecked(b);
            dt1.extra1(fnb);
        }
        notifyDataSetChanged();
	}
	/**
	 * Shows or hides the check buttons: show covers record rows, and each task's FileNameBean
	 * visible flag covers task rows.
	 */
	public void setVisibility(boolean b){
        setVisible(b);
		for(DownloadTask dt1:values){
			FileNameBean fnb=(FileNameBean)dt1.progress.extra1;
        	fnb.setVisible(b);
        	dt1.extra1(fnb);
        }
        notifyDataSetChanged();
	}
    /**
     * Packs the state for a caller: obj holds the task list and the data bundle holds record under
     * the key "old"; the declared type is Object, but the value is always a Message.
     */
    public Object getData() {
        Message msg=new Message();
        msg.obj=values;
        Bundle b=new Bundle();
        b.putSerializable("old",record);
        msg.setData(b);
        return msg;
    }
	/**
	 * Tasks for the current filter, restored by updateData; they take the positions after the
	 * records.
	 */
	private List<DownloadTask> values;
	LayoutInflater inflater;
	private NumberFormat numberFormat;

    /**
     * updateData must run before setVisibility and setAllChecked, because both walk values, which
     * is null until then. record is already an empty list from its initializer, so the constructor
     * only fills it when the filter is TYPE_FINISH.
     */
    public LeftFragmentAdater(Context context, OnclickListener onclickListener, int filter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // Stored records read once here and used only for name lookups in getName.
        downLoadRecords = DBFloweHelper.queryAll();
        updateData(filter);
        setVisibility(false);
        setAllChecked(false);
        this.onclickListener = onclickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dedao_y2016_dajun_audiolist_downloadmanager_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position kept as the row tag is what the click handlers read back.
        holder.itemView.setTag(position);
        // Example with 2 records and 3 tasks: positions 0 and 1 bind records, position 2 binds
        // values.get(0) and position 4 binds values.get(2).
        if(record.size()>0) {
            if (position < record.size()) {
                holder.setData(record.get(position),show);
            } else {
                DownloadTask task = values.get(position - record.size());
                setDataByTask(holder, task);
            }
        }else{
            DownloadTask task = values.get(position);
            setDataByTask(holder, task);
        }
    }

    /**
     * Registers a listener for the task each time its row is bound, then fills the name, check
     * state and progress views.
     */
    private void setDataByTask(ViewHolder holder, DownloadTask task) {
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag));
        holder.setData(task);
        holder.setTag(tag);
        holder.setTask(task);
        holder.refresh(task.progress);
    }

    @Override
    public int getItemCount() {
        return (record.size() +values.size());
    }

    /**
     * Removes the listeners from every task OkDownload holds, using the same tag that createTag
     * gives at registration.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Only TYPE_FINISH rebuilds record through notifyData; the other filters leave record as it
     * was, so earlier loaded records still head the list. A type matching none of the three leaves
     * values unchanged.
     */
    public void updateData(int type) {
        this.type  = type;
        if (type == TYPE_ALL) values = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) {
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
            notifyData();
            notifyDataSetChanged();
        }
        if (type == TYPE_ING) values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
        // Whatever the filter, all stored tasks are restored and each loading one gets a listener,
        // so progress redraws also come from loading tasks that are not in values.
        List<Progress> all = DownloadManager.getInstance().getAll();
        OkDownload.restore(all);
        CLog.e("总数："+all.size());
        for(Progress pro:all){
            CLog.e("progress--"+pro.status+","+pro.fileName);
            if(pro.status == Progress.LOADING) {
                OkDownload.getInstance().getTask(pro.tag).register(new ListDownloadListener(pro.tag));
            }
        }
    }
    /**
     * Keeps the first row for each resource name and skips any row whose name already occurs in
     * the comma-joined text in sb; for example names A, B, A keep the first two rows.
     */
    void notifyData(){
        // Both are cleared first, so a reload starts from nothing.
        record.clear();
        sb.setLength(0);
        List<DownLoadRecord> peoples = new Select().from(DownLoadRecord.class).queryList();
        for (DownLoadRecord task : peoples) {
            DailyAudio object = JsonUtils.getObject(task.model_json, DailyAudio.class);
            CLog.e("record:"+task.model_json);
            if(!sb.toString().contains(object.getResource_name())) {
                record.add(task);
                sb.append(object.getResource_name() + ",");
            }
        }
    }
    int size = 0;
    /**
     * Returns a Message whose arg1 is the number of checked entries and whose obj is their summed
     * size formatted by FileUtils; for example checked tasks of 1000 and 2000 bytes plus a checked
     * record of 500 give arg1 3 and the formatted form of 3500.
     */
    public Message getTotalSize(){
        long aa=0;
        int i=0;
        for(DownloadTask dt1:values){
            FileNameBean fnb=(FileNameBean)dt1.progress.extra1;
            if(fnb.isChecked()){
                aa +=dt1.progress.totalSize;
                i++;
            }
        }
        for(DownLoadRecord r:record){
            DailyAudio object = JsonUtils.getObject(r.model_json, DailyAudio.class);
            if(object.isCheck()){
                i++;
                aa += ((DailyAudio)object).getFile_size();
            }
        }
        Message ms=new Message();
        ms.arg1=i;
        ms.obj=FileUtils.formetFileSize(aa);
        return ms;
    }
    /**
     * Comma-joined resource names collected by notifyData to skip repeats.
     */
    StringBuffer sb = new StringBuffer();
    /**
     * Records shown as downloaded rows before the tasks; only notifyData fills it.
     */
    ArrayList<DownLoadRecord> record = new ArrayList<>();
    /**
     * For each stored record, builds a file name from the resource id, with .mp3 or .mp4 chosen by
     * the audio URL's ending; for example id 42 with a URL ending in .mp3 gives jjld42.mp3. On a
     * match it returns that record's resource name and also keeps it in fileName. If records exist
     * but none matches, the result is empty.
     */
    public String getName(String tag){
        String strs = "";
        for (DownLoadRecord task : downLoadRecords) {
            DailyAudio object = JsonUtils.getObject(task.model_json, DailyAudio.class);
            String jjids;
            if(object.getAudio_file_url().endsWith(".mp3"))
                jjids = "jjld"+object.getResource_id()+".mp3";
            else
                jjids = "jjld"+object.getResource_id()+".mp4";
            if(tag.equals(jjids)){
                strs = object.getResource_name();
                fileName= strs;
                break;
            }
            fileName = "";
        }
        return fileName;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
        String tag;
        DownloadTask task;

        /**
         * Statuses without a case below only get the size text and the bar value.
         */
        public void refresh(Progress progress) {
            String currentSize = FileUtils.formetFileSize(progress.currentSize);
            String totalSize = FileUtils.formetFileSize(progress.totalSize);
            sizeTextView.setText(totalSize);
            switch (progress.status){
                case Progress.NONE:
                    pbProgress.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    break;
                case Progress.PAUSE:
                // PAUSE and WAITING share the waiting text.
                case Progress.WAITING:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.VISIBLE);
                    childDownloadStateTextView.setText("等待下载");
                    line.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.VISIBLE);
                    break;
                case Progress.LOADING:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.VISIBLE);
                    childDownloadStateTextView.setText(currentSize+"/"+totalSize);
                    line.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.VISIBLE);
                    break;
                // ERROR hides the icon and the state text but leaves line and bar as they were.
                case Progress.ERROR:
                    downloadedIcon.setVisibility(View.GONE);
                    childDownloadStateTextView.setVisibility(View.GONE);
                    break;
                case Progress.FINISH:
                    downloadedIcon.setVisibility(View.VISIBLE);
                    childDownloadStateTextView.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                    break;
            }
            // The bar runs from 0 to 10000, so fraction keeps two decimals of a percent; for
            // example fraction 0.4567 sets 4567.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction*10000));
        }

        ViewHolder(View view) {
            super(view);
            // Binding must run before the check button's listener is set below, since that field
            // is null until then.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag set in onBindViewHolder; for a task, the
                    // clicked object is read from the JSON in progress.extra2.
                    onclickListener.playData((DailyAudio) getPositionData(Integer.parseInt(view.getTag().toString())).obj,Integer.parseInt(v.getTag().toString()));
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Passes the row's object and the live record list to deleteData.
                    DailyAudio obj = (DailyAudio) getPositionData(Integer.parseInt(view.getTag().toString())).obj;
                    onclickListener.deleteData(obj,record);
                    // Returning true consumes the long click.
                    return true;
                }
            });
            // Toggles the check state of the entry at the row's position, using the same
            // record/task split as onBindViewHolder, then redraws and calls onclick.
            downloadCheckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(view.getTag().toString());
                    if(record.size()>0) {
                        if (pos < record.size()) {
                            DownLoadRecord downLoadRecord = record.get(pos);
                            DailyAudio dailyAudio = JsonUtils.getObject(downLoadRecord.model_json, DailyAudio.class);
                            dailyAudio.setCheck(!dailyAudio.isCheck());
                            downLoadRecord.model_json = JsonUtils.toJson(dailyAudio);
                        } else {
                            DownloadTask task1 = values.get(pos - record.size());
                            FileNameBean fnb = (FileNameBean) task1.progress.extra1;
                            fnb.setChecked(!fnb.isChecked());
                            task1.extra1(fnb);
                        }
                    }else{
                        DownloadTask task1 = values.get(pos);
                        FileNameBean fnb = (FileNameBean) task1.progress.extra1;
                        fnb.setChecked(!fnb.isChecked());
                        task1.extra1(fnb);
                    }
                    notifyDataSetChanged();
                    onclickListener.onclick();
                }
            });
        }

        /**
         * Returns a Message whose obj is a DailyAudio for the position: a record's is parsed from
         * model_json, and a task's is built from its progress.
         */
        public Message getPositionData(int i) {
            Message msg=new Message();
            if(record.size()>0) {
                if (i < record.size()) {
                    msg.obj = JsonUtils.getObject(record.get(i).model_json, DailyAudio.class);
                } else {
                    msg.obj = DailyAudio.convertDataByProgress(values.get(i - record.size()).progress);
                }
            }else{
                msg.obj = DailyAudio.convertDataByProgress(values.get(i).progress);
            }
            return msg;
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

        /**
         * The name is looked up once through getName and cached in the FileNameBean, so later
         * binds of the same task read it directly.
         */
        public void setData(DownloadTask task) {
            FileNameBean fnb = (FileNameBean) task.progress.extra1;
            if(fnb.getFileName()==null){
                String name = getName(task.progress.tag);
                nameTextView.setText(name);
                fnb.setFileName(name);
                task.extra1(fnb);
            }else{
                nameTextView.setText(fnb.getFileName());
            }
            sizeTextView.setText(FileUtils.formetFileSize(task.progress.totalSize));
            if(fnb.isVisible()){
                downloadCheckButton.setVisibility(View.VISIBLE);
            }else{
                downloadCheckButton.setVisibility(View.GONE);
            }
            downloadCheckButton.setChecked(fnb.isChecked());
        }
        /**
         * Record rows are always shown as downloaded; the adapter-wide show flag decides whether
         * the check button is visible.
         */
        public void setData(DownLoadRecord downLoadRecord,boolean show) {
            DailyAudio da = JsonUtils.getObject(downLoadRecord.model_json, DailyAudio.class);
            nameTextView.setText(da.getResource_name());
            sizeTextView.setText(FileUtils.formetFileSize(da.getFile_size()));
            downloadCheckButton.setChecked(da.isCheck());
            downloadedIcon.setVisibility(View.VISIBLE);
            childDownloadStateTextView.setVisibility(View.GONE);
            if(show){
                downloadCheckButton.setVisibility(View.VISIBLE);
            }else{
                downloadCheckButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Check button visibility for record rows.
     */
    boolean show;
    private final List<DownLoadRecord> downLoadRecords;
    OnclickListener onclickListener;
}
