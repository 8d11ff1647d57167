/*
 * Declares the view callbacks and the presenter base type for the liked-items screen. The
 * presenter pushes either one page of likes or the full category list into IView.
 */
package com.dranolor.travel.ui.me.fragment;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.pojo.NewLikeBean;

import java.util.List;

public interface LoveContract {

    interface  IView extends BaseView{
        void loadData(NewLikeBean response);
        void getAllCategorys(List<AudioTagEntity> tagEntities);
    }


    /**
     * The EmptyModel type argument means presenters get no model of their own from the base class.
     */
    abstract class Presenter extends BasePresenter<EmptyModel,IView>{

    }

}
