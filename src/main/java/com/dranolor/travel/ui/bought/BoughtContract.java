package com.dranolor.travel.ui.bought;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.JJLDOrderInfoBean;

import java.util.List;

public interface BoughtContract {
    /**
     * The presenter delivers either a plain list or the richer order info object; the current
     * presenter only calls loadOrderInfo.
     */
    interface View extends BaseView {
        void loadData(List<Bought> data);

        void loadOrderInfo(JJLDOrderInfoBean data);

        /**
         * The request failed, for example on a network error or a timeout.
         */
        void loadFail();
    }

    /**
     * Uses EmptyModel, so network calls are made directly by the presenter.
     */
    abstract class Presenter extends BasePresenter<EmptyModel, BoughtContract.View> {
    }
}
