/*
 * A lazily created singleton that holds the list of DailyAudio items to download. Each setter
 * returns the same instance so calls can be chained.
 */
package com.dranolor.travel.util;

import com.dranolor.travel.data.pojo.DailyAudio;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:下载器
 */

public class JDownloadManager {

    private List<DailyAudio> mDownList = new ArrayList<>();

    private static JDownloadManager instance;

    private JDownloadManager() {

    }

    public static JDownloadManager getInstance() {
        if (instance == null) {
            // The null check is repeated inside the lock so two threads racing past the first
            // check create only one instance.
            synchronized (JDownloadManager.class) {
                if (instance == null) {
                    instance = new JDownloadManager();
                }
            }
        }
        return instance;
    }

    public JDownloadManager setDownloadPath(String targetPath) {
        return this;
    }

    /**
     * Replaces the whole list with this single item. A null argument is stored as-is.
     */
    public JDownloadManager addDownSingle(DailyAudio urlSingle) {
        mDownList.clear();
        mDownList.add(urlSingle);
        return this;
    }

    public JDownloadManager addDownList(List<DailyAudio> downList) {
        // A null or empty argument leaves the current list unchanged; otherwise it replaces the
        // list completely.
        if(downList!=null && downList.size() > 0){
            mDownList.clear();
            mDownList.addAll(downList);
        }
        return this;
    }


}
