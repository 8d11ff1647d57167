package com.dranolor.travel.util;

import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.pojo.DownLoadRecord_Table;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class DBFloweHelper {

    /**
     * Deletes every matching record except the last one returned and reports whether any existed.
     * After the deletes the list still holds all of them, so its size is unchanged.
     */
    public static boolean queryAll(String key) {
        List<DownLoadRecord> lists = new Select().from(DownLoadRecord.class).where(DownLoadRecord_Table
                .task_url.eq(key)).queryList();
        // 只保留最后一条记录，删除重复项
        for (int i = 0; i < lists.size() - 1; i++) {
            lists.get(i).delete();
        }
        return lists.size() == 0 ? false : true;
    }


    /**
     * Saves the finished download whose task carries this FileNameBean (its extra1: the name and list
     * state the download lists read) with it. The task itself lists the download, so no record is
     * added beside it.
     */
    public static void updateFlow(FileNameBean fileNameBean) {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            if (task.progress.extra1 == fileNameBean) {
                task.save();
            }
        }
    }

    public static List<DownLoadRecord> queryAll() {

        List<DownLoadRecord> lists = new Select().from(DownLoadRecord.class).queryList();
        return lists;
    }

}
