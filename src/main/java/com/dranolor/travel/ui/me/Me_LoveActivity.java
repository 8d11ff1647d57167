/*
 * Lists the liked audios page by page through LoveSubPresenter, which answers in
 * loadData(NewLikeBean). currentPage is shared state: pull-to-refresh and the error view's retry
 * reset it to 1, load-more leaves it as it is, and the response handler advances it. A response
 * for page 1 replaces the rows and any later page appends; the error view covers the network,
 * null-response and empty cases.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.EmptyModel;
import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.me.fragment.LoveContract;
import com.dranolor.travel.ui.me.fragment.LoveSubPresenter;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.widgtes.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

/**
 * The audios the user likes, a page at a time; a row opens the audio.
 */
@SupportSwipeBack
public class Me_LoveActivity extends TopBaseActivity<LoveSubPresenter, EmptyModel> implements LoveContract.IView {

    /** Likes of audios are sent as type 0. */
    private static final int TYPE_AUDIO = 0;
    /**
     * Rows asked for per request.
     */
    private static final int PAGE_SIZE = 20;

    private RefreshLayout swipeRefreshLayout;
    private ErrorViewManager errorViewManager;
    private LoveAdapter mAdapter;
    /**
     * One-based number of the next page to request.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, Me_LoveActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_love_jj_layout;
    }

    @Override
    public Pair<LoveSubPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new LoveSubPresenter(), new EmptyModel());
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.titleTextView.setText("我的喜欢");
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
        ListView listView = (ListView) findViewById(R.id.listView);
        // The adapter's list is the only store of rows; the code changes it through getData() and
        // then notifies.
        mAdapter = new LoveAdapter(new ArrayList<NewLikeBean.LikeDataBean>());
        listView.setAdapter(mAdapter);
        swipeRefreshLayout = (RefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setListViewId(R.id.listView);
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        // Starting again from page 1 makes the response replace the rows instead of appending to
        // them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            loadData();
        });
        // Load-more keeps currentPage, which already points past the last page shown.
        swipeRefreshLayout.setOnLoadListener(() -> loadData());
        errorViewManager = new ErrorViewManager(this, swipeRefreshLayout, () -> {
            currentPage = 1;
            loadData();
        });
        errorViewManager.showLoadingView();
        loadData();
    }

    private void loadData() {
        // Offline, both spinners stop and the network error shows; no request is made and
        // currentPage stays.
        if (!NetWorkUtil.isNetConnected(this)) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setLoading(false);
            errorViewManager.showNetWorkErrorView();
            return;
        }
        mPresenter.loadData(TYPE_AUDIO, currentPage, PAGE_SIZE);
    }

    @Override
    public void loadData(NewLikeBean response) {
        // Both spinners stop whatever the response holds.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoading(false);
        // A null response keeps the existing rows under the data error view.
        if (response == null) {
            errorViewManager.showDataErrorView();
            return;
        }
        if (currentPage == 1) {
            mAdapter.getData().clear();
        }
        // A page with no likeData adds nothing but still refreshes the list.
        if (response.getLikeData() != null) {
            mAdapter.getData().addAll(response.getLikeData());
        }
        mAdapter.notifyDataSetChanged();
        // The page advances whenever the list holds rows: page 1 with 20 rows leaves currentPage
        // 2, page 2 with 5 rows leaves 3, and page 3 with none leaves 25 rows and currentPage 4.
        if (mAdapter.getData().isEmpty()) {
            errorViewManager.showOtherErrorView("还没有喜欢的音频");
        } else {
            errorViewManager.dismissErrorView();
            currentPage++;
        }
    }

    /**
     * Required by LoveContract.IView; this screen shows no categories.
     */
    @Override
    public void getAllCategorys(List<AudioTagEntity> tagEntities) {
    }

    class LoveAdapter extends CommonAdapter<NewLikeBean.LikeDataBean> {

        LoveAdapter(List<NewLikeBean.LikeDataBean> data) {
            // The 1 gives the adapter a single row type, so createItem builds one kind of item.
            super(data, 1);
        }

        @NonNull
        @Override
        public AdapterItem<NewLikeBean.LikeDataBean> createItem(Object type) {
            // bindViews runs once per row view, and handleData runs once per shown position.
            return new AdapterItem<NewLikeBean.LikeDataBean>() {
                private View root;
                private TextView titleTextView;
                private TextView countTextView;

                @Override
                public int getLayoutResId() {
                    // The platform two-line layout: text1 holds the title and text2 the like
                    // count.
                    return android.R.layout.simple_list_item_2;
                }

                @Override
                public void bindViews(View view) {
                    root = view;
                    titleTextView = (TextView) view.findViewById(android.R.id.text1);
                    countTextView = (TextView) view.findViewById(android.R.id.text2);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(NewLikeBean.LikeDataBean bean, int position) {
                    titleTextView.setText(bean.getTitle());
                    countTextView.setText(String.format("%d人喜欢", bean.getLike_count()));
                    // The listener is set on every bind, so a reused row opens the audio it now
                    // shows; the resource id is passed as a string.
                    root.setOnClickListener(v -> DetailPayAudioActivity.start(mContext, String.valueOf(bean.getResource_id())));
                }
            };
        }
    }
}
