package com.dranolor.travel.ui.audio;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

/**
 * Pairs the player's view type with an abstract presenter whose model type is EmptyModel.
 */
public interface PlayerContract {
    interface View extends BaseView{}
    abstract class Presenter extends BasePresenter<EmptyModel,PlayerContract.View>{
    }
}
