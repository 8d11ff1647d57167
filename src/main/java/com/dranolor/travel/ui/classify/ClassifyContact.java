/*
 * Defines the contract between the category screen and its presenter: the view gets the category
 * list, the records for one tapped category with its name and position, or an error signal.
 */
package com.dranolor.travel.ui.classify;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.ClassifyData;
import com.dranolor.travel.data.pojo.ClassifyRecordsBean;

import java.util.ArrayList;

public interface ClassifyContact {
    interface View extends BaseView {
        void getClassifyData(ClassifyData data);
        void getClassifyItemData(ArrayList<ClassifyRecordsBean> list, String resource_name,int pos);
        void error();
    }

    abstract class Presenter extends BasePresenter<EmptyModel, ClassifyContact.View> {
    }
}
