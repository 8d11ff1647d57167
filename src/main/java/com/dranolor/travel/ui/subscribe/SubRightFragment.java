/*
 * Shows a list of recommended subscription columns fetched from the server, with pull-to-refresh
 * and an error view that can retry. initView finds the views in a reused layout, hides its title
 * bar, builds an empty adapter, shows the loading view and starts the first load. loadData is the
 * single path for the first load, for pull-to-refresh and for the error view's retry. A good
 * response replaces the adapter's rows; a bad or failed one leaves the rows and shows an error
 * view.
 */
package com.dranolor.travel.ui.subscribe;

import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.SpecailColumnListAdapter;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Description: 订阅右fragment, the recommended columns. A row opens the column.
 */
public class SubRightFragment extends TopBaseFragment {

    private ListView listView;
    private RefreshLayout swipeRefreshLayout;
    private ErrorViewManager errorViewManager;
    private SpecailColumnListAdapter mAdapter;

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Reuses a layout that contains a title bar, which initView hides.
        return R.layout.z_luojilab_player_v3_love_jj_layout;
    }

    @Override
    public void initView() {
        // The fragment's view must already exist here: getView returns null before it is created,
        // and the next line would then throw.
        View root = getView();
        root.findViewById(R.id.title_bar).setVisibility(View.GONE);
        listView = (ListView) root.findViewById(R.id.listView);
        swipeRefreshLayout = (RefreshLayout) root.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        mAdapter = new SpecailColumnListAdapter(mContext, new ArrayList<NewSpecialColumnBean>(), R.layout.subscribe_tab_item_recommend);
        listView.setAdapter(mAdapter);
        // The error view's retry action calls the same loadData as pull-to-refresh.
        errorViewManager = new ErrorViewManager(root, swipeRefreshLayout, () -> loadData());
        errorViewManager.showLoadingView();
        // The loading view is shown before the first request, so the empty list is never seen
        // bare.
        loadData();
    }

    private void loadData() {
        // When offline, no request is made; the spinner is stopped and the network error view is
        // shown instead.
        if (!NetWorkUtil.isNetConnected(mContext)) {
            swipeRefreshLayout.setRefreshing(false);
            errorViewManager.showNetWorkErrorView();
            return;
        }
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getSubscribeList_V2().compose(RxSchedulers.io_main())
                .subscribe(response -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // The list is only replaced when the response is ok and both data and
                    // resources are non-null. Otherwise the adapter keeps its earlier rows and the
                    // data error view is shown.
                    if (response.isOk() && response.getData() != null && response.getData().getResources() != null) {
                        // Cleared before setData so that rows from an earlier load are dropped.
                        mAdapter.clearData();
                        mAdapter.setData(response.getData().getResources());
                        errorViewManager.dismissErrorView();
                    } else {
                        errorViewManager.showDataErrorView();
                    }
                }, throwable -> {
                    // A failed request is logged and then handled the same way as having no
                    // network.
                    Logger.e(throwable, "getSubscribeList_V2");
                    swipeRefreshLayout.setRefreshing(false);
                    errorViewManager.showNetWorkErrorView();
                });
        mCompositeSubscription.add(subscription);
    }
}
