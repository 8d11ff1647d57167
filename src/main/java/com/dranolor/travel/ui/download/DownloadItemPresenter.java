/*
 * Answers a tab's query from OkGo's DownloadManager records. Type 0 passes every record through,
 * types 1 to 4 keep only records whose extra1 FileNameBean carries that tag type, and any other
 * type sends nothing to the view.
 */
package com.dranolor.travel.ui.download;

import com.dranolor.travel.data.pojo.FileNameBean;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class DownloadItemPresenter extends DownloadItemContract.Presenter {
    @Override
    void toQueryDownAudio(int type) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        List<Progress> all = new ArrayList<>();
        List<Progress> queryData = downloadManager.getAll();
        switch (type) {
            case 0:
                // Type 0 skips filtering and hands over the store's list unchanged.
                mView.setQueryDownAudio(queryData);
                break;
            case 1:
                mView.setQueryDownAudio(getDataByType(queryData, type));
                break;
            case 2:
                mView.setQueryDownAudio(getDataByType(queryData, type));
                break;
            case 3:
                mView.setQueryDownAudio(getDataByType(queryData, type));
                break;
            case 4:
                mView.setQueryDownAudio(getDataByType(queryData, type));
                break;
            default:
                break;
        }
    }

    /**
     * Every record must carry a FileNameBean in extra1. Another type fails the cast, and a null
     * extra1 throws on getTagType.
     */
    private List<Progress> getDataByType(List<Progress> all, int type) {
        List<Progress> data = new ArrayList<>();
        for (Progress progress : all) {
            FileNameBean fnb = (FileNameBean) progress.extra1;
            if (fnb.getTagType() == type)
                data.add(progress);
        }
        return data;
    }

    @Override
    public void onStart() {

    }

    private List<Progress> all;
}
