/*
 * Shows one paged list, of either series or book lists, depending on the type that goDiscover puts
 * into the launching intent. initView reads the title and type, wires up pull-to-refresh,
 * load-more and error retry, then calls loadData, which picks the request for that type. Each
 * success handler shares currentPage with those listeners. On page 1 it creates the type's adapter
 * or replaces its rows, and any later page appends to it. The refresh, loading and error views are
 * then cleared or shown to match. The activity also registers a player callback in initView,
 * removes it in onDestroy, and refreshes the cart badge on each onResume.
 */
package com.dranolor.travel.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ListUtils;
import com.base.util.RxSchedulers;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.LeDaoBookAll;
import com.dranolor.travel.data.pojo.NewLedaoBookListBean;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SeriesList;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.LDBookListActivity;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.orhanobut.logger.Logger;

import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

@SupportSwipeBack
public class SetsListActivity extends TopPlayBaseActivity {

    private static final String TAG = "SetsListActivity";

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.paixu_spinner)
    PaiXuSpinner paixuSpinner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;

    /**
     * These are the intent extra keys. goDiscover writes them and initView reads them back, so
     * both sides must use these same constants.
     */
    private static final String SERISE_TITLE = "serise_title";
    private static final String SERISE_TYPE = "serise_type";
    /**
     * This is the 1-based page index sent with each request. Refresh, error retry and load-more
     * change it before calling loadData. The response handlers test it to choose between replacing
     * rows (page 1) and appending them.
     */
    private int currentPage = 1;
    /**
     * This is the number of rows requested per page for both list types. After two load-mores
     * currentPage is 3, so the request asks for the third page of 10.
     */
    private int mPageSize = 10;
    private String title;

    /**
     * Each adapter is created by the first non-empty page-1 response for its type and then reused,
     * with its rows replaced on later page-1 loads.
     */
    private DiscoverSetsAdapter discoverSetsAdapter;
    private LDBookSetsAdapter ldBookSetsAdapter;
    private PlaybackService mPlaybackService;
    private ErrorViewManager errorViewManager;

    /**
     * These are the values of type, carried in the SERISE_TYPE extra. loadData's switch does
     * nothing for any other value.
     */
    public static final int TYPE_SERISE = 1;
    public static final int TYPE_LEDAO = 2;
    private int type;


    /**
     * 系列和听单的启动方式
     * 识别type之后，选择性加载列表。
     *
     */
    public static void goDiscover(Context context, String title, int type) {
        // Starts this screen with a title and a list type. A type other than TYPE_SERISE or
        // TYPE_LEDAO starts no request, because loadData has no branch for it.
        Intent intent = new Intent();
        intent.setClass(context, SetsListActivity.class);
        intent.putExtra(SERISE_TITLE, title);
        intent.putExtra(SERISE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Clears every loading state at once: the progress dialog, the error manager's view, the pull
     * spinner and the load-more footer. It is called when a response brings rows to show or an
     * empty book-list page.
     */
    void dismissD() {
        dismissPDialog();
        errorViewManager.dismissErrorView();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoading(false);
    }

    /**
     * Mirrors the cart count on the title-bar badge. A count of 3 shows the badge with the text 3,
     * and a count of 0 hides it. onResume calls this, so the badge follows changes made on other
     * screens.
     */
    public void loadCartNum() {
        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            titleBar.badgeView.setVisibility(View.GONE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // activity通过请求不同的网络数据源，返回相应的list列表
    ///////////////////////////////////////////////////////////////////////////
    void loadData() {
        // Dispatches on type. Series go through getSeriesList_V2, while book lists are requested
        // inline here and passed to dealWithData. The same currentPage and mPageSize are sent
        // either way.
        switch (type) {
            case TYPE_SERISE:
                getSeriesList_V2();
                break;
            case TYPE_LEDAO:
                Subscription subscribe = RestApi
                        .getNewInstance()
                        .getApiService()
                        .getLeDaoBookAll(currentPage, mPageSize)
                        .compose(RxSchedulers.<ResponseWrap<LeDaoBookAll>>newThread_main())
                        .subscribe(new Action1<ResponseWrap<LeDaoBookAll>>() {
                            @Override
                            public void call(ResponseWrap<LeDaoBookAll> listResponseWrap) {
                                // A response is usable only when it reports ok and carries a data
                                // object. The list inside it may still be empty.
                                if (listResponseWrap.isOk() && null != listResponseWrap.getData()) {
                                    List<NewLedaoBookListBean> data = listResponseWrap.getData().getLedaoBookList();
                                    // An empty page skips dealWithData and only clears the
                                    // loading indicators.
                                    if (!ListUtils.isEmpty(data)) {
                                        dealWithData(data);
                                    } else {
                                        dismissD();
                                    }
                                } else {
                                    // On a failed response, rows already on screen are kept and
                                    // only the load-more footer stops. With no rows yet, the error
                                    // view is shown instead.
                                    if (ldBookSetsAdapter != null && ldBookSetsAdapter.getData().size() > 0) {
                                        swipeRefreshLayout.setLoading(false);
                                    } else {
                                        errorViewManager.showDataErrorView();
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any exception from the request shows the data error view, and
                                // the throwable is logged under the base class's TAG_LOG.
                                errorViewManager.showDataErrorView();
                                Logger.e(throwable, TAG_LOG);
                            }
                        });
                // The subscription is added to the base class's composite subscription, so this
                // request is held with the activity's other subscriptions.
                mCompositeSubscription.add(subscribe);
                break;
            default:
                break;
        }

    }

    private void getSeriesList() {
        Subscription subscribe = RestApi
                .getV1Service()
                .getApiService()
                .getSeriesList(currentPage, UserManager.getToken())
                .compose(RxSchedulers.<ResponseWrap<List<NewSeriesInfoListBean>>>newThread_main())
                .subscribe(new Action1<ResponseWrap<List<NewSeriesInfoListBean>>>() {
                    @Override
                    public void call(ResponseWrap<List<NewSeriesInfoListBean>> listResponseWrap) {
                        List<NewSeriesInfoListBean> data = listResponseWrap.getData();
                        CLog.e("zl", "data" + listResponseWrap.data);
                        if (ListUtils.isEmpty(data)) {
                            swipeRefreshLayout.setOnLoadListener(null);
                        } else {
                            if (currentPage == 1) {
                                if (!ListUtils.isEmpty(data)) {
                                    dismissD();
                                    if (discoverSetsAdapter == null) {
                                        discoverSetsAdapter = new DiscoverSetsAdapter(data, 1);
                                        listView.setAdapter(discoverSetsAdapter);
                                    } else {
                                        discoverSetsAdapter.setData(data);
                                        discoverSetsAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    errorViewManager.showDataErrorView();
                                }
                            } else {
                                discoverSetsAdapter.addDatas(data);
                            }
                        }
                        swipeRefreshLayout.setLoading(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorViewManager.showDataErrorView();
                        Logger.e(throwable, TAG_LOG);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Requests one page of series and maps the outcome onto the list. Page 1 creates or refills
     * discoverSetsAdapter, later pages append to it, and an empty page only stops the load-more
     * footer. A failure keeps any existing rows or shows the error view.
     */
    private void getSeriesList_V2() {
        Subscription subscribe = RestApi
                .getNewInstance()
                .getApiService()
                .getSeriesList_V2(currentPage, mPageSize)
                .compose(RxSchedulers.<ResponseWrap<SeriesList>>io_main())
                .subscribe(new Action1<ResponseWrap<SeriesList>>() {
                    @Override
                    public void call(ResponseWrap<SeriesList> listResponseWrap) {
                        if (listResponseWrap.isOk() && null != listResponseWrap.getData()) {
                            // dismissD runs before the empty check, so even an empty page clears
                            // the loading view and both spinners.
                            dismissD();
                            List<NewSeriesInfoListBean> resources = listResponseWrap.getData().getResources();
                            if (ListUtils.isEmpty(resources)) {
                                swipeRefreshLayout.setLoading(false);
                            } else {
                                if (currentPage == 1) {
                                    if (!ListUtils.isEmpty(resources)) {
                                        if (discoverSetsAdapter == null) {
                                            discoverSetsAdapter = new DiscoverSetsAdapter(resources, 1);
                                            listView.setAdapter(discoverSetsAdapter);
                                        } else {
                                            discoverSetsAdapter.setData(resources);
                                            discoverSetsAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        errorViewManager.showDataErrorView();
                                    }
                                } else {
                                    // Pages above 1 append to discoverSetsAdapter and rely on a
                                    // page-1 response having created it first.
                                    discoverSetsAdapter.addDatas(resources);
                                }
                            }
                        } else {
                            // This failure handling matches the book-list path: keep rows that are
                            // already shown, otherwise show the error view.
                            if (discoverSetsAdapter != null && discoverSetsAdapter.getData().size() > 0) {
                                swipeRefreshLayout.setLoading(false);
                            } else {
                                errorViewManager.showDataErrorView();
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error shows the data error view even when earlier pages are
                        // listed, and the throwable is logged.
                        errorViewManager.showDataErrorView();
                        Logger.e(throwable, TAG_LOG);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }


    /**
     * Applies a book-list page. Page 1 builds ldBookSetsAdapter on first use or replaces its rows,
     * and later pages append. It always ends by stopping both spinners, so a footer started by
     * LoadMoreListener is cleared even when rows were only appended.
     */
    private void dealWithData(List<NewLedaoBookListBean> data){
        if (ListUtils.isEmpty(data)) {
            swipeRefreshLayout.setLoading(false);
        } else {
            if (currentPage == 1) {
                if (!ListUtils.isEmpty(data)) {
                    dismissD();
                    if (ldBookSetsAdapter == null) {
                        ldBookSetsAdapter = new LDBookSetsAdapter(data, 1);
                        listView.setAdapter(ldBookSetsAdapter);
                    } else {
                        ldBookSetsAdapter.setData(data);
                        ldBookSetsAdapter.notifyDataSetChanged();
                    }
                } else {
                    errorViewManager.showDataErrorView();
                }
            } else {
                // A page above 1 adds to the adapter built by the page-1 response, and the new
                // rows appear below the existing ones.
                ldBookSetsAdapter.addDatas(data);
            }
        }
        swipeRefreshLayout.setLoading(false);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onDestroy() {
        // This pairs with registerCallback in initView. Without it, the Player instance would keep
        // mCallback, which refers to this activity, after the activity is destroyed.
        Player.getInstance().unregisterCallback(mCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-reads the cart count each time the screen comes to the front, for example after
        // returning from a screen that changed the cart.
        loadCartNum();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by the @BindView fields above, including
        // listView, swipeRefreshLayout, title_bar and the error views.
        return R.layout.z_luojilab_player_v3_discover_sets_layout;
    }

    @Override
    public void initView() {
        //状态栏
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        title = getIntent().getStringExtra(SERISE_TITLE);
        // type defaults to 1 (TYPE_SERISE) when the intent has no type extra, so a launch without
        // it shows series.
        type = getIntent().getIntExtra(SERISE_TYPE, 1);

        //设置titlebar
        titleBar.badgeView.hide();
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.titleTextView.setText(title);

        //下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        swipeRefreshLayout.setListViewId(R.id.listView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the handlers replace the adapter's rows instead
                // of appending a duplicate first page.
                swipeRefreshLayout.setRefreshing(true);
                currentPage = 1;
                loadData();
            }
        });

        // Load-more is served by LoadMoreListener, which advances currentPage before each request.
        swipeRefreshLayout.setOnLoadListener(new LoadMoreListener());

        //错误试图管理
        errorViewManager = new ErrorViewManager(this, swipeRefreshLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                // Retrying from the error view also restarts at page 1, because a failed first
                // load leaves nothing to append to.
                currentPage = 1;
                loadData();
            }
        });
        //加载数据
        loadData();
        // The loading view is shown once the first request has been started. Success paths call
        // dismissD, which dismisses the error manager's view, and failures show the data error
        // view.
        errorViewManager.showLoadingView();


        //添加播放器的回调
        Player player = Player.getInstance();
        // Registered so play-status changes update this screen's player indicator. onDestroy
        // removes the same callback object.
        player.registerCallback(mCallback);
    }

    @Override
    public Pair initPresenterModel() {
        // There is no presenter or model pair here; this activity makes its requests itself in
        // loadData.
        return null;
    }


    @OnClick(R.id.backImageView)
    public void back(){
        // The back image closes only this screen.
        finish();
    }
    ///////////////////////////////////////////////////////////////////////////
    //系列列表Adapter
    ///////////////////////////////////////////////////////////////////////////
    class DiscoverSetsAdapter extends CommonAdapter<NewSeriesInfoListBean> {
        /**
         * Series rows and book-list rows share this item layout. This adapter hides the layout's
         * bookCount view.
         */
        int item_layout = R.layout.z_luojilab_player_v3_discover_sets_item_layout;

        public DiscoverSetsAdapter(@Nullable List<NewSeriesInfoListBean> data, int viewTypeCount) {
            // Every caller passes 1 as viewTypeCount, so all rows use a single view type.
            super(data, viewTypeCount);
        }

        public void addDatas(@Nullable List<NewSeriesInfoListBean> data) {
            // Appends in place to the list the adapter already holds, then redraws. The new
            // positions are drawn through handleData like the rest.
            List<NewSeriesInfoListBean> data1 = getData();
            data1.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AdapterItem<NewSeriesInfoListBean> createItem(Object o) {
            return new AdapterItem<NewSeriesInfoListBean>() {
                private ViewHolder mViewHolder;

                @Override
                public int getLayoutResId() {
                    return item_layout;
                }

                @Override
                public void bindViews(View view) {
                    // bindViews runs once per created row view. The holder is kept so handleData
                    // can use its views for every item bound to that row.
                    mViewHolder = new ViewHolder(view);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(final NewSeriesInfoListBean setsEntity, int i) {
                    // The row view is tagged with the series id of the item it currently shows.
                    mViewHolder.mHoldView.setTag(setsEntity.getSeries_id());
                    // Glide is given the activity, so the image load follows that activity's
                    // lifecycle.
                    Glide.with(mActivity).load(setsEntity.getSeries_image_url()).into(mViewHolder.setsImageView);
                    // String.valueOf turns a null name or content into the text null instead of
                    // throwing.
                    mViewHolder.nameTextView.setText(String.valueOf(setsEntity.getSeries_name()));
                    mViewHolder.desTextView.setText(String.valueOf(setsEntity.getSeries_content()));
                    mViewHolder.bookCount.setVisibility(View.GONE);
                    // The listener is set again on every bind and captures the current entity, so
                    // a reused row opens the item it now shows.
                    mViewHolder.mHoldView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoodsListActivity.start(mActivity, setsEntity);
                        }
                    });
                }
            };
        }

        class ViewHolder {
            @BindView(R.id.setsImageView)
            ImageView setsImageView;
            @BindView(R.id.imgLayout)
            RelativeLayout imgLayout;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            @BindView(R.id.desTextView)
            TextView desTextView;
            @BindView(R.id.bookCount)
            TextView bookCount;
            final View mHoldView;

            ViewHolder(View view) {
                // ButterKnife fills the annotated fields from the row view through the matching
                // ViewBinding class, and mHoldView keeps the row itself for tagging and clicks.
                ButterKnife.bind(this, view);
                mHoldView = view;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //听单列表Adapter
    ///////////////////////////////////////////////////////////////////////////
    class LDBookSetsAdapter extends CommonAdapter<NewLedaoBookListBean> {
        /**
         * This uses the same item layout as the series adapter, but here bookCount is filled
         * instead of hidden.
         */
        int item_layout = R.layout.z_luojilab_player_v3_discover_sets_item_layout;

        public LDBookSetsAdapter(@Nullable List<NewLedaoBookListBean> data, int viewTypeCount) {
            super(data, viewTypeCount);
        }

        public void addDatas(@Nullable List<NewLedaoBookListBean> data) {
            // Like the series adapter, this extends the held list in place and then notifies, so
            // the earlier rows keep their positions.
            List<NewLedaoBookListBean> data1 = getData();
            data1.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AdapterItem<NewLedaoBookListBean> createItem(Object o) {
            return new AdapterItem<NewLedaoBookListBean>() {
                private ViewHolder mViewHolder;

                @Override
                public int getLayoutResId() {
                    return item_layout;
                }

                @Override
                public void bindViews(View view) {
                    mViewHolder = new ViewHolder(view);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(final NewLedaoBookListBean setsEntity, int i) {
                    // Book-list rows are tagged with the entity's id rather than a series id.
                    mViewHolder.mHoldView.setTag(setsEntity.getId());
                    Glide.with(mActivity).load(setsEntity.getBooklist_image_url()).into(mViewHolder.setsImageView);
                    mViewHolder.nameTextView.setText(String.valueOf(setsEntity.getBooklist_title()));
                    mViewHolder.desTextView.setText(String.valueOf(setsEntity.getBooklist_introduce()));
                    // The count is followed by a fixed label, so a list holding 12 books shows
                    // 12本书.
                    mViewHolder.bookCount.setText(String.valueOf(setsEntity.getBookCount()) + "本书");
                    mViewHolder.mHoldView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The book-list screen is opened from the Action0 passed to isLogin,
                            // so it starts only when that call invokes the action.
                            UserManager.getInstance().isLogin(mActivity, new Action0() {
                                @Override
                                public void call() {
                                   LDBookListActivity.start(mActivity,setsEntity);
                                }
                            });

                        }
                    });
                }
            };
        }

        class ViewHolder {
            @BindView(R.id.setsImageView)
            ImageView setsImageView;
            @BindView(R.id.imgLayout)
            RelativeLayout imgLayout;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            @BindView(R.id.desTextView)
            TextView desTextView;
            @BindView(R.id.bookCount)
            TextView bookCount;
            final View mHoldView;

            ViewHolder(View view) {
                // Binding runs before mHoldView is set; the bound fields come from this same row
                // view.
                ButterKnife.bind(this, view);
                mHoldView = view;
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //                 处理播放器的回调
    ///////////////////////////////////////////////////////////////////////////

    IPlayback.Callback mCallback = new IPlayback.Callback() {
        // Only play-status changes are acted on, and the other callbacks are empty. A change calls
        // the base class's GIF methods with the argument 1 to redraw the player indicator.
        @Override
        public void onPrepare(boolean isOK) {

        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            startGifBlackOrWhite(1);
            updatePlayGif();
        }

        @Override
        public void onSwitchLast(@Nullable Song last) {

        }

        @Override
        public void onSwitchNext(@Nullable Song next) {

        }

        @Override
        public void onComplete(@Nullable Song next) {
        }
    };

    /**
     * Moves to the next page before requesting it. With currentPage at 2, the next load asks for
     * page 3, and the handlers append because that page is above 1.
     */
    class LoadMoreListener implements RefreshLayout.OnLoadListener {
        @Override
        public void onLoad() {
            currentPage++;
            loadData();
        }
    }


}
