package com.dranolor.travel.ui.news;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewFreeAudioBean;

import java.util.List;

/**
 * Contract of the free-audio list screen.
 */
public interface NewsContract {

    /**
     * View side of the free-audio list screen.
     */
    interface IView extends BaseView {
        /**
         * Hands the view a list of daily audios; NewsPresenter never calls it.
         */
        void getFreeList(List<DailyAudio> data);

        /**
         * Receives one page of free audios; an empty list on a failed request.
         */
        void getNewFreeList(List<NewFreeAudioBean> freeAudios);
    }

    /**
     * Presenter of this screen; it needs no model, hence EmptyModel.
     */
    abstract class Presenter extends BasePresenter<EmptyModel, IView> {
    }
}
