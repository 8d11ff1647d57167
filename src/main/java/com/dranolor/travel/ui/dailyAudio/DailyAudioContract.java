/*
 * Declares an empty view interface and an abstract presenter bound to EmptyModel and that view.
 */
package com.dranolor.travel.ui.dailyAudio;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

public interface DailyAudioContract {
    interface View extends BaseView {


    }

    abstract class Presenter extends BasePresenter<EmptyModel,View> {

    }
}
