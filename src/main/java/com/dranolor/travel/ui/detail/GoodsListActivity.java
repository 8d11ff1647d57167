/*
 * Shows a paged list of paid media for either a category (sortable by add time or sales) or a
 * series (with a header, share button, cart total and one-tap buy bar), chosen by the intent extra
 * that start() sets. Every reload goes through loadData(). Category pages come from
 * getResourceListByType, with repeated ids dropped through hm. Series pages come from
 * getSeriesDetail_V2, which adds the prices of unbought cart rows into totalPrice. Adapter rows
 * read and change the shared BuyManager cart, then call updateTitle(); onResume() and a successful
 * purchase reload from page 1.
 */
package com.dranolor.travel.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.CategoryItem;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import okhttp3.Call;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class GoodsListActivity extends TopPlayBaseActivity {
    private static final String TAG = "GoodsListActivity";
    /**
     * Intent extra keys read back in initView(): CATEGORY carries a Parcelable CategoryItem and
     * SERIES a Serializable series bean.
     */
    private static String CATEGORY = "CATEGORY";
    private static String SERIES = "series";
    private static String SETS_ID = "setsId";
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.paixu_spinner)
    PaiXuSpinner paixuSpinner;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.oneKeyGoBuyButton)
    Button oneKeyGoBuyButton;
    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;
    @BindView(R.id.bottomLine)
    View bottomLine;

    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    /**
     * Shared player; mCallback is registered on it in initView() and unregistered in onDestroy().
     */
    private Player mPlaybackService;
    private TextView setsTitleTextView;
    private TextView desTextView;
    private ImageView setsIconImageView;
    private CategoryItem mCategoryItem;
    private ErrorViewManager errorViewManager;
    private DiscoverMediaAdapter discoverMediaAdapter;
    /**
     * 1-based page index. Paging listeners increment it, while makeItRefresh(), onResume() and a
     * successful purchase reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Grows in onResume() and after a purchase so a reload at page 1 covers everything already
     * shown, e.g. 3 pages of 10 become one page of 30.
     */
    private int mPageSize = 10;
    /**
     * Sort key sent only with category requests; the spinner switches it between "add_time" and
     * "sold_count".
     */
    private String sort_type = "add_time";
    private NewSeriesInfoListBean mEntity;
    /**
     * Sum of the prices of unbought rows that are in the cart, across the loaded series pages. It
     * is reset on page 1 and in onResume(), and updateTitle() shows it with two decimals.
     */
    float totalPrice = 0;
    /**
     * resource_id to name for category items already shown; loadData() drops repeats against it,
     * and makeItRefresh() and onResume() clear it so page 1 can show them again.
     */
    HashMap<Integer, String> hm = new HashMap();

    /**
     * With neither extra set, initView() stops before building the list, and onResume() then skips
     * loading.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        context.startActivity(starter);
    }


    /**
     * Category mode: no header, the sort spinner is shown, and rows come from the typed resource
     * list.
     */
    public static void start(Context context, CategoryItem categoryItem) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra(CATEGORY, categoryItem);
        context.startActivity(starter);
    }

    /**
     * Series mode: the header, share button and buy bar are shown, and rows come from the series
     * request.
     */
    public static void start(Context context, NewSeriesInfoListBean entity) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra(SERIES, entity);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_discover_layout;
    }


    /**
     * Reads the extras and sets up the views for whichever mode applies. It starts no request
     * itself: data comes from onResume(), pull-to-refresh, paging, sort choices and the error
     * view's retry, all of which lead to loadData().
     */
    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        mCategoryItem = (CategoryItem) getIntent().getParcelableExtra(CATEGORY);
        mEntity = (NewSeriesInfoListBean) getIntent().getSerializableExtra(SERIES);
        if(mCategoryItem==null&&mEntity==null){
            return ;
        }

        if (mEntity != null) {
            titleBar.shareButton.setVisibility(View.VISIBLE);
        } else {
            titleBar.shareButton.setVisibility(View.GONE);
        }
        paixuSpinner.init(true);
        titleBar.badgeView.hide();
        // Called in both modes, so headerView always exists; it is filled only when entity is
        // non-null and added to the list only for a series.
        initHeaderView(mEntity);
        bottomLayout.setVisibility(View.GONE);
        paixuSpinner.setPaiXuChoiceListener(new PaiXuSpinner.PaiXuChoiceListener() {
            @Override
            public void onChoiceTime() {
                sort_type = "add_time";
                makeItRefresh();
            }

            @Override
            public void onChoiceXiaoLiang() {
                sort_type = "sold_count";
                makeItRefresh();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        swipeRefreshLayout.setListViewId(R.id.listView);
        // Starts empty with one view type; page 1 replaces the rows through setData(), and later
        // pages append through addDatas().
        discoverMediaAdapter = new DiscoverMediaAdapter(new ArrayList<>(), 1);
        if (mEntity != null) {
            // The header is added before setAdapter(), which older platform versions require for
            // ListView headers.
            listView.addHeaderView(headerView);
            titleBar.shareButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            paixuSpinner.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(discoverMediaAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
        });
        swipeRefreshLayout.setOnRefreshListener(() -> makeItRefresh());
        // Initial paging listener. loadData() reinstalls it on category page 1 and on every series
        // load, and sets it to null when a page comes back empty, which ends paging.
        swipeRefreshLayout.setOnLoadListener(() -> {
            currentPage++;
            loadData();
        });
        errorViewManager = new ErrorViewManager(this, globalLayout, () -> makeItRefresh());
        // The loading view stays until a response callback dismisses it or replaces it with an
        // error view.
        errorViewManager.showLoadingView();
        discoverMediaAdapter.notifyDataSetChanged();

        mPlaybackService = Player.getInstance();
        mPlaybackService.registerCallback(mCallback);
    }


    /**
     * Buys in one request every loaded row that is unbought and in the cart. A row counts as
     * bought when order_id is non-empty and not "0". Example: id 11 at 3 in the cart, id 12
     * bought, id 13 at 5 in the cart give "11,13" and money 8.
     */
    @OnClick(R.id.oneKeyGoBuyButton)
    public void oneKeyBuy() {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        if (!UserManager.isLogin()) {
            toast("请先登录");
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
            return;
        }
        float money = 0;
        // Only rows loaded in the adapter are considered, so cart entries that are not shown here
        // are not bought by this call.
        if (discoverMediaAdapter != null && discoverMediaAdapter.getData() != null && !discoverMediaAdapter.getData().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Stays true only if every row is already bought; in that case the user is told so and
            // no request is sent.
            boolean isNull = true;
            for (EveryBook book : discoverMediaAdapter.getData()) {

                if (book.order_id != null && !book.order_id.isEmpty() && !book.order_id.equals("0")) {
                    // 已购买的资源跳过
                } else {
                    isNull = false;
                    if (BuyManager.getInstance().isInShopCart(book)) {
                        sb.append(book.resource_id + ",");
                        money += book.price; /* 累计计算购物车中资源的总价 */
                    }
                }
            }
            // Drops the trailing comma that the loop leaves after the last id.
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);

            if (isNull) {
                toast("资源已经全部购买！");
                return;
            }
            // Zero or less means no payable row is selected, for example when the cart holds none
            // of the unbought rows.
            if (money <= 0) {
                toast("请选择您的商品");
                return;
            }

            // The balance is checked before calling the server; a short balance opens the top-up
            // list instead of buying.
            if (UserManager.getInstance().getUserInfo().getMoney_android() < money) {
                toast("余额不足，请充值！");
                Me_JieCaoListActivity.start(mContext);
                return;
            }

            Subscription subscription = RestApi.getV1Service().getApiService()
                    .buyMultipleResource(sb.toString(),UserManager.getToken())
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(new Action1<ResponseWrap<String>>() {
                        @Override
                        public void call(ResponseWrap<String> stringResponseWrap) {
                            if (stringResponseWrap.isOk()) {
                                toast("购买成功了");
                                // Grows the page size so that page 1 again spans every page loaded
                                // so far (see mPageSize).
                                mPageSize = currentPage * mPageSize;
                                currentPage = 1;
                                loadData();
                                // The removed ids are split from the same string that was sent, so
                                // exactly the bought entries leave the cart before updateTitle()
                                // redraws the badge.
                                String[] split = sb.toString().split(",");

                                BuyManager.getInstance().deleteByIds(split);
                                updateTitle();
                                // 通知"我的"页面购买结果
                                RxBus.$().post(MyFragment.TAG, stringResponseWrap.data);
                            } else {
                                toast(stringResponseWrap.getDes());
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toast("购买失败");
                        }
                    });
            mCompositeSubscription.add(subscription);

        }
    }


    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @OnClick(R.id.backLayout)
    public void back() {
        mActivity.finish();
    }


    /**
     * Guests get a login dialog; logged-in users go to the shopping cart screen.
     */
    @OnClick(R.id.buyTopLayout)
    public void buyed() {
        if (App.getInstance().isGuest()) {
            LoginDialog giftDialog = new LoginDialog(this, R.style.giftDialog);
            giftDialog.show();
        } else {
            Intent localIntent = new Intent();
            localIntent.setClass(this, ShoppingCartActivity.class);
            startActivity(localIntent);
        }
    }


    /**
     * Clears the progress dialog and both refresh indicators; the only callers are the page-1
     * branches that received rows.
     */
    void dissmissDialogView() {
        dismissPDialog();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoading(false);
    }


    /**
     * Restarts from page 1. It clears hm so earlier ids are accepted again and scrolls to the top.
     * Unlike onResume(), it keeps mPageSize and the shown rows until the response replaces them;
     * series mode resets totalPrice inside loadData().
     */
    final void makeItRefresh() {
        hm.clear();
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        listView.setSelectionFromTop(0, 0);
        loadData();
    }


    /**
     * Dispatches by mode: category mode runs its own request here, while series mode resets paging
     * and the total and then delegates to getSeriesDetail_V2().
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        if (mEntity == null) {
            titleBar.titleTextView.setText("" + mCategoryItem.name);
            String type = null;
            // Types 0 and 1 map to "0" and "1"; any other type leaves type null, and the request
            // receives it as is.
            switch (mCategoryItem.type) {
                case 0:
                    type = "0";
                    break;
                case 1:
                    type = "1";
                    break;
            }
            // Paging is reinstalled on page 1, because an earlier empty page may have set the
            // listener to null.
            if (currentPage == 1) {
                swipeRefreshLayout.setOnLoadListener(() -> {
                    currentPage++;
                    loadData();
                });
            }
            // Category requests carry only type, page and sort, so mPageSize has no effect here.
            Subscription subscription = RestApi.getV1Service().getApiService()
                    .getResourceListByType(type, currentPage, sort_type)
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(responseWrapObservable -> {

                        errorViewManager.dismissErrorView();
                        List<EveryBook> data = responseWrapObservable.getData();
                        // Removes rows whose resource_id is already in hm and records the rest.
                        // Example: with 5 and 6 in hm, a page bringing 5 and 7 keeps only 7 and
                        // adds 7 to hm.
                        Iterator<EveryBook> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            EveryBook next = iterator.next();
                            if(hm.containsKey(next.resource_id)){
                                iterator.remove();
                            }else {
                                hm.put(next.resource_id,next.resource_name);
                            }
                        }
                        // If deduplication leaves nothing, paging stops even when the server page
                        // had rows, and the shown list stays unchanged.
                        if (ListUtils.isEmpty(data)) {
                            swipeRefreshLayout.setOnLoadListener(null);
                        } else {
                            if (currentPage == 1) {
                                if (!ListUtils.isEmpty(data)) {
                                    dissmissDialogView();
                                    discoverMediaAdapter.setData(data);
                                    discoverMediaAdapter.notifyDataSetChanged();
                                } else {
                                    errorViewManager.showDataErrorView();
                                }
                            } else {
                                discoverMediaAdapter.addDatas(data);
                            }
                        }
                        swipeRefreshLayout.setLoading(false);
                        swipeRefreshLayout.setRefreshing(false);
                    }, throwable -> {
                        Logger.e(throwable, "");
                        errorViewManager.showNetWorkErrorView();
                    });
            mCompositeSubscription.add(subscription);
        } else {
            // Reinstalled on every series load, so a refresh restores paging after an empty page
            // has ended it.
            swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
                @Override
                public void onLoad() {
                    currentPage++;
                    loadData();
                }
            });
            // Restarts the total on page 1, because getSeriesDetail_V2 adds the prices again for
            // every row it receives.
            if (currentPage == 1) {
                totalPrice = 0;
            }
            getSeriesDetail_V2();
        }

    }

    /**
     * Older series request keyed by the numeric series id. It handles the response like
     * getSeriesDetail_V2 but sends no page or page size.
     */
    private void getSeriesDetail() {
        Subscription subscription = RestApi.getV1Service().getApiService()
                .getSeriesListById(Integer.valueOf(mEntity.getSeries_id()), UserManager.getToken())
                .compose(RxSchedulers.newThread_main())
                .subscribe(responseWrapObservable -> {
                    swipeRefreshLayout.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    errorViewManager.dismissErrorView();
                    List<EveryBook> data = (List<EveryBook>) responseWrapObservable.getData();
                    for (EveryBook book : data) {
                        if (TextUtils.isEmpty(book.order_id) || book.order_id.equals("0")) {
                            if (BuyManager.getInstance().isInShopCart(book)) {
                                totalPrice += book.price;
                            }
                        }
                    }
                    updateTitle();
                    if (ListUtils.isEmpty(data)) {
                        swipeRefreshLayout.setOnLoadListener(null);
                    } else {
                        if (currentPage == 1) {
                            if (!ListUtils.isEmpty(data)) {
                                dissmissDialogView();
                                discoverMediaAdapter.setData(data);
                                discoverMediaAdapter.notifyDataSetChanged();
                            } else {
                                errorViewManager.showDataErrorView();
                            }
                        } else {
                            discoverMediaAdapter.addDatas(data);
                        }
                    }
                    swipeRefreshLayout.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                }, throwable -> {
                    Logger.e(throwable, "");
                    errorViewManager.showNetWorkErrorView();
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests mPageSize rows of page currentPage for the series. It sends the series id
     * transformed by SunWuKongEncryptionUtil together with the user token.
     */
    private void getSeriesDetail_V2() {

        String encryption_id = SunWuKongEncryptionUtil.Encryption(
                72, mEntity.getSeries_id());
        Subscription subscribe = RestApi.getNewInstance().getApiService()
                .getSeriesListById_V2(encryption_id, UserManager.getToken(),
                        currentPage, mPageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(seriesDetail -> {
                    swipeRefreshLayout.setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    errorViewManager.dismissErrorView();
                    if (seriesDetail.isOk() && seriesDetail.getData() != null) {
                        List<EveryBook> data = seriesDetail.getData().getResources();
                        // Adds the price of each unbought row that the cart holds. Example: rows
                        // at 3 and 5 in the cart plus one bought row raise totalPrice by 8.
                        for (EveryBook book : data) {
                            // An empty or "0" order_id counts as unbought, as in the buy button.
                            if (TextUtils.isEmpty(book.order_id) || book.order_id.equals("0")) {    /* 资源没有被购买 */
                                if (BuyManager.getInstance().isInShopCart(book)) {
                                    totalPrice += book.price;
                                }
                            }
                        }
                        updateTitle();
                        // An empty page ends paging and leaves the rows already shown.
                        if (ListUtils.isEmpty(data)) {
                            swipeRefreshLayout.setOnLoadListener(null);
                        } else {
                            if (currentPage == 1) {
                                if (!ListUtils.isEmpty(data)) {
                                    dissmissDialogView();
                                    discoverMediaAdapter.setData(data);
                                    discoverMediaAdapter.notifyDataSetChanged();
                                } else {
                                    errorViewManager.showDataErrorView();
                                }
                            } else {
                                discoverMediaAdapter.addDatas(data);
                            }
                        }
                    } else {
                        // A failed response, or one without data, only stops paging when rows are
                        // already shown; with no rows it shows the network error view.
                        if (discoverMediaAdapter.getData().size() > 0) {
                            swipeRefreshLayout.setOnLoadListener(null);
                        } else {
                            errorViewManager.showNetWorkErrorView();
                        }
                    }
                }, throwable -> {
                    CLog.d("czj", "error:" + throwable.getMessage());
                    errorViewManager.showNetWorkErrorView();
                });
        mCompositeSubscription.add(subscribe);
    }


    private ImageView bgImageView;
    private View headerView;

    /**
     * Inflates the header with no parent and caches its three views. A null entity leaves the
     * texts and image unset.
     */
    public void initHeaderView(NewSeriesInfoListBean entity) {
        headerView = LayoutInflater
                .from(this)
                .inflate(R.layout.z_luojilab_player_v3_discover_header_layout, null);
        setsTitleTextView = (TextView) headerView.findViewById(R.id.setsTitleTextView);
        desTextView = (TextView) headerView.findViewById(R.id.desTextView);
        setsIconImageView = (ImageView) headerView.findViewById(R.id.setsIconImageView);
        setsTitleTextView.setSelected(true);
        if (entity != null) {
            ImageUtil.loadImg(setsIconImageView, entity.getSeries_image_url());
            setsTitleTextView.setText(entity.getSeries_name());
            desTextView.setText(entity.getSeries_content());
        }
    }


    /**
     * Fetches one audio's details and opens the player with a one-item list at index 0. Without
     * network it does nothing, and a non-ok response only closes the progress dialog.
     */
    final void getAudioInfoFromNet(String id) {
        if (NetWorkUtil.isNetConnected(this)) {
            showPDialog();
            Subscription sub = RestApi.getNewInstance().getApiService().getNewAudioDetailById(id)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                        @Override
                        public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                            dismissPDialog();
                            if (audioDetailResponseWrap.getOk()) {
                                ArrayList<DailyAudio> dailyAudios = new ArrayList();
                                DailyAudio dailyAudio = DailyAudio.convertDataByAudioDetail(audioDetailResponseWrap.data);
                                dailyAudios.add(dailyAudio);
                                // A missing conversion result or an empty file URL shows an error
                                // toast, and the player is not started.
                                if (dailyAudio == null || TextUtils.isEmpty(dailyAudio.getAudio_file_url())) {
                                    toast("该音频资源出错, 请看看别的吧");
                                    return;
                                }
                                App.isPlayFreeAudio = false;
                                AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "9999", "单条音频");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            dismissPDialog();
                        }
                    });
            mCompositeSubscription.add(sub);
        }
    }


    /**
     * Only play-status changes are handled; they refresh the top player animation through the base
     * activity's methods.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {
        @Override
        public void onSwitchLast(@Nullable Song last) {
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            startGifBlackOrWhite(1);
            updatePlayGif();


        }

        @Override
        public void onSwitchNext(@Nullable Song next) {

        }

        @Override
        public void onComplete(@Nullable Song next) {

        }


        @Override
        public void onPrepare(boolean isPlaying) {
        }

    };


    /**
     * The badge shows the BuyManager count and is hidden at 0. The total is formatted with two
     * decimals, so 8 becomes "8.00".
     */
    public void updateTitle() {
        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            titleBar.badgeView.setVisibility(View.GONE);
        }
        CLog.d("czj","updateTitle  totalPrice:"+totalPrice);
        totalPriceTextView.setText(String.format("%.2f", totalPrice));
    }


    /**
     * Unregisters the callback that initView() put on the shared player, so it no longer receives
     * playback events for this screen.
     */
    @Override
    protected void onDestroy() {
        Player.getInstance().unregisterCallback(mCallback);
        super.onDestroy();
    }

    /**
     * Returns early when initView() built no adapter. Otherwise it empties the rows, hm and
     * totalPrice, then reloads page 1 with a page size that covers every page loaded so far.
     * Example: currentPage 3 with size 10 becomes page 1 with size 30.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (discoverMediaAdapter == null) {
            return;
        }
        hm.clear();
        // The adapter's list is cleared in place, so the list stays empty until the response
        // arrives.
        discoverMediaAdapter.getData().clear();
        totalPrice = 0;
        mPageSize = currentPage * mPageSize;
        currentPage = 1;

        loadData();
        discoverMediaAdapter.notifyDataSetChanged();
    }

    class DiscoverMediaAdapter extends CommonAdapter<EveryBook> {
        int layout_id = R.layout.dedao_media_item_audio_layout;


        public DiscoverMediaAdapter(@Nullable List<EveryBook> data, int viewTypeCount) {
            super(data, viewTypeCount);
        }


        /**
         * Appends to the adapter's own list in place, then redraws.
         */
        public void addDatas(@Nullable List<EveryBook> data) {
            List<EveryBook> datas = getData();
            datas.addAll(data);
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public AdapterItem<EveryBook> createItem(Object o) {
            AdapterItem<EveryBook> adapterItem = new AdapterItem<EveryBook>() {
                ViewHolder mViewHolder;
                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View view) {
                    mViewHolder = new ViewHolder(view);
                }

                @Override
                public void setViews() {

                }

                @Override
                public void handleData(EveryBook entry, final int position) {
                    ImageUtil.loadImg(mViewHolder.mediaImageView, entry.image_url);
                    // A null or zero price shows the free label; any other price is shown with its
                    // unit, for example 9.9 becomes "9.9今币".
                    if (entry.price != null) {
                        String price = (entry.price == 0) ? "限时免费" :
                                entry.price + "今币";
                        mViewHolder.priceTextView.setText(price);
                    } else {
                        mViewHolder.priceTextView.setText("限时免费");
                    }


                    // resource_enclosure is treated as seconds by TimeHelper.
                    mViewHolder.saveTimeTextView.setText(String.format("时长： %s", TimeHelper.secondsToString(entry.resource_enclosure)));


                    mViewHolder.nameTextView.setText(entry.resource_name);
                    mViewHolder.desTextView.setText(entry.resource_content);


                    mViewHolder.durationTextView.setText("durationTextView");
                    mViewHolder.audioStypeView.setText("解读");

                    mViewHolder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);


                    // resource_type 0 marks audio, the same test the click handlers below use.
                    if (entry.resource_type == 0) {
                        mViewHolder.audioIcon.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.audioIcon.setVisibility(View.GONE);
                    }


                    if (BuyManager.getInstance().isInShopCart(entry)) {
                        mViewHolder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                    } else {
                        mViewHolder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
                    }


                    // A bought row shows the play button instead of the cart button. An unbought
                    // row copies its cart state into entry.inCart, which the cart toggle reads.
                    if (entry.order_id != null && !TextUtils.isEmpty(entry.order_id) && !entry.order_id.equals("0")) {
                        mViewHolder.playButton.setBackgroundResource(R.drawable.btn_play_pressing);
                        mViewHolder.addBuyCenterButton.setVisibility(View.GONE);
                        mViewHolder.playButton.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.addBuyCenterButton.setVisibility(View.VISIBLE);
                        mViewHolder.playButton.setVisibility(View.GONE);
                        entry.inCart = BuyManager.getInstance().isInShopCart(entry);
                    }

                    // A free row always shows play, overriding the unbought branch above.
                    if (entry.price != null && entry.price == 0.0) {
                        mViewHolder.addBuyCenterButton.setVisibility(View.GONE);
                        mViewHolder.playButton.setVisibility(View.VISIBLE);
                        mViewHolder.playButton.setBackgroundResource(R.drawable.btn_play_pressing);
                    }

                    mViewHolder.playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each action runs only through UserManager's login check, which
                            // receives the action as a callback.
                            UserManager.getInstance().isLogin(GoodsListActivity.this, () -> {
                                if (entry.order_id != null && !entry.order_id.isEmpty() && !entry.order_id.equals("0")) {
                                    if (entry.resource_type == 0) {
                                        getAudioInfoFromNet(entry.resource_id + "");
                                    } else {
                                        DetailPayBookActivity.start(mViewHolder.mViewHolder.getContext(), String.valueOf(entry.resource_id),
                                                String.valueOf(entry.resource_type));
                                    }
                                }
                                if (entry.price != null && entry.price == 0.0) {
                                    if (entry.resource_type == 0) {
                                        getAudioInfoFromNet(entry.resource_id + "");
                                    } else {
                                        DetailPayBookActivity.start(mViewHolder.mViewHolder.getContext(), String.valueOf(entry.resource_id),
                                                String.valueOf(entry.resource_type));
                                    }
                                }
                            });
                        }
                    });


                    // entry.inCart chooses between delete and add. The background and the flag
                    // flip only when BuyManager reports success, and a zero price only shows the
                    // free toast. Afterwards the badge, the total and all rows are redrawn.
                    mViewHolder.addBuyCenterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserManager.getInstance().isLogin(GoodsListActivity.this, () -> {


                                if (entry.inCart) {
                                    if (BuyManager.getInstance().delete(entry)) {
                                        mViewHolder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
                                        entry.inCart = !entry.inCart;
                                        totalPrice -= entry.price;
                                    }
                                } else {
                                    if (entry.price == 0) {
                                        toast("限时免费");
                                    } else if (BuyManager.getInstance().add(entry)) {
                                        mViewHolder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                                        entry.inCart = !entry.inCart;
                                    }
                                    totalPrice += entry.price;
                                }
                                updateTitle();
                                notifyDataSetChanged();
                            });
                        }
                    });
                    // Free rows get a non-"0" order_id here, so the audio branch treats them as
                    // bought and plays them. Unbought audio opens DetailPayAudioActivity, and
                    // every non-audio row opens DetailPayBookActivity.
                    mViewHolder.mViewHolder.setOnClickListener((View view) -> UserManager.getInstance().isLogin(GoodsListActivity.this, () -> {
                        if (entry.price != null && entry.price <= 0.0) {
                            entry.order_id = "123";
                        }
                        /* 资源类型：0 为音频 */
                        if (entry.resource_type == 0) {
                            if (entry.order_id != null && !entry.order_id.isEmpty() && !entry.order_id.equals("0")) {
                                getAudioInfoFromNet(entry.resource_id + "");
                            } else {
                                DetailPayAudioActivity.start(mViewHolder.mViewHolder.getContext(), String.valueOf(entry.resource_id),
                                        String.valueOf(entry.resource_type));
                            }
                        } else {
                            DetailPayBookActivity.start(mViewHolder.mViewHolder.getContext(), String.valueOf(entry.resource_id),
                                    String.valueOf(entry.resource_type));
                        }
                    }));
                }
            };
            return adapterItem;
        }

        /**
         * Bound through GoodsListActivity$DiscoverMediaAdapter$ViewHolder_ViewBinding. mViewHolder
         * keeps the row view, which supplies the context and the row click listener.
         */
        class ViewHolder {
            @BindView(R.id.playButton)
            ImageView playButton;
            @BindView(R.id.mediaImageView)
            ImageView mediaImageView;
            @BindView(R.id.audioStypeView)
            TextView audioStypeView;
            @BindView(R.id.audioTopLayout)
            RelativeLayout audioTopLayout;
            @BindView(R.id.durationTextView)
            TextView durationTextView;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            @BindView(R.id.desTextView)
            TextView desTextView;
            @BindView(R.id.saveTimeTextView)
            TextView saveTimeTextView;
            @BindView(R.id.priceTextView)
            TextView priceTextView;
            @BindView(R.id.addBuyCenterButton)
            Button addBuyCenterButton;
            @BindView(R.id.audio_icon)
            View audioIcon;
            final View mViewHolder;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                mViewHolder = view;
            }
        }
    }


    @OnClick(R.id.shareButton)
    public void share() {
        getPushId();
    }

    /**
     * Set from a successful push-id response and appended to the share URL.
     */
    String pushid;

    /**
     * Builds the share message from the series and shows the share dialog right after starting the
     * push-id request. The callbacks later set shareMsg.url on the same object that was given to
     * the dialog. An empty series image URL falls back to a fixed default image.
     */
    private void getPushId() {
        final ShareMsg shareMsg = new ShareMsg();
        shareMsg.desc = mEntity.getSeries_content();
        shareMsg.title = mEntity.getSeries_name();
        shareMsg.img_url = "".equals(mEntity.getSeries_image_url()) ? "http://media.example/series/20187/GTfhAabb2M.png"
                : mEntity.getSeries_image_url();
        ApiUtil.getPushId("" + mEntity.getSeries_id(), "" + mEntity.getSeries_id(),UserManager.getInstance().getUserInfo().getUser_id(),
                "series_list", DeviceUtils.getIMEI(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        shareMsg.url = String.format("%shomePageData/series_list?series_id=%d", ApiUtil.BASE_URL_NEW, 0) + "&ucid=" + UserManager.getInstance().getUserInfo().getUcid() + "&push_id=" + pushid;
                        CLog.d("ccc", "GoodListActivity     shareUrl:" + shareMsg.url);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson hs = new Gson();
                        PushInfo pushInfo = hs.fromJson(response, PushInfo.class);
                        // A response without push data is routed to onError(), which builds the
                        // fallback URL.
                        if (pushInfo == null || pushInfo.getData() == null) {
                            onError(null, null, id);
                            return;
                        }
                        pushid = pushInfo.getData().getPush_id();

                        shareMsg.url = String.format("%shomePageData/series_list?series_id=%s", ApiUtil.BASE_URL_NEW, mEntity.getSeries_id()) + "&ucid=" + UserManager.getInstance().getUserInfo().getUcid() + "&push_id=" + pushid;
                        CLog.d("ccc", "GoodListActivity     shareUrl:" + shareMsg.url);
                    }
                });


        CShareDialog csd = new CShareDialog(this);
        csd.setShareInfo(shareMsg);
        csd.show();
    }
}
