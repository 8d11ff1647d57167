/*
 * Pairs the article screen's presenter with its view, which receives like results and live like
 * counts.
 */
package com.dranolor.travel.ui.web;

import com.base.BasePresenter;
import com.base.BaseView;
import com.base.EmptyModel;

interface ArticleWebContract {

    abstract class Presenter extends BasePresenter<EmptyModel,Viewv> {
    }

    interface Viewv extends BaseView {
        void dianzan(Object likeResultBean);
        void getDianzanRealTimeData(int likeCount, int isLike);
    }
}
