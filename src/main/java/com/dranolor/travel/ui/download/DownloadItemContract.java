/*
 * Pairs the download-list view with a presenter that runs the query for a tab type and delivers
 * the chosen rows through setQueryDownAudio.
 */
package com.dranolor.travel.ui.download;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.lzy.okgo.model.Progress;

import java.util.List;

public interface DownloadItemContract {
    interface View extends BaseView {
        void setQueryDownAudio(List<Progress> queryData);
    }

    abstract class Presenter extends BasePresenter<EmptyModel, DownloadItemContract.View> {
        abstract void toQueryDownAudio(int tabType);
    }
}
