/*
 * Hosts a list screen that runs in one of two modes, chosen by a boolean intent extra read under
 * KEY: a column list backed by SpecailColumnListAdapter, or a resource list that each refresh
 * rebuilds as a RandAdapter. initView reads the mode and wires the title bar, the error view and
 * the pull-to-refresh callbacks. The loaders check connectivity, subscribe to a RestApi call and
 * add the subscription to mCompositeSubscription from the base activity. On success they fill the
 * list, hide the error view and stop the refresh spinner. onResume reloads the resource list on
 * every resume and, in both modes, shows or hides the cart badge from BuyManager's count.
 */
package com.dranolor.travel.ui.rank;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SpecialColumnList;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.SpecailColumnListAdapter;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Shows either the column list or the daily selection, depending on {@link #KEY}.
 */
@SupportSwipeBack
public class RankActivity extends TopBaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.paixu_spinner)
    PaiXuSpinner paixuSpinner;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;
    @BindView(R.id.oneKeyGoBuyButton)
    Button oneKeyGoBuyButton;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    /**
     * Page counter for the resource list: refresh sets it back to 1 and the load-more listener
     * installed in resource mode increments it.
     */
    int currentPage = 1;

    private ErrorViewManager errorViewManager;
    /**
     * Column-mode data, created in initView and replaced by the list from each successful column
     * response; nothing assigns it in resource mode, so it stays null there.
     */
    private List<NewSpecialColumnBean> mSpecailColumnList;
    private SpecailColumnListAdapter specailColumnListAdapter;
    /**
     * Mode flag copied from the KEY extra in initView, false when the extra is absent; the retry
     * handler and onResume branch on it.
     */
    private boolean isColum = false;
    /**
     * Intent extra name for a boolean: true opens the column list, false or missing opens the
     * resource list.
     */
    public final static String KEY = "rankactivity_key";


    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_discover_layout;
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter/model pair is supplied; this screen calls RestApi directly from its own
        // methods.
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        isColum = getIntent().getBooleanExtra(KEY, false);
        bottomLayout.setVisibility(View.GONE);
        titleBar.shareButton.setVisibility(View.GONE);
        // Retry from the error view repeats whatever the current mode loads: in column mode it
        // empties both the field list and the adapter before reloading, otherwise it calls
        // refresh, which resets the page and installs a new adapter.
        errorViewManager = new ErrorViewManager(this, globalLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                showPDialog();
                if (isColum) {
                    mSpecailColumnList.clear();
                    specailColumnListAdapter.clearData();
                    getSpecailColumnList_V2();
                } else refresh();
            }
        });

        // Clears any load-more callback first; only the resource-mode branch installs one below.
        swipeRefreshLayout.setOnLoadListener(null);
        if (isColum) {
            titleBar.titleTextView.setText("大咖说");
            titleBar.buyContain.setVisibility(View.GONE);
            getSpecailColumnList_V2();
            swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_orange);
            swipeRefreshLayout.setListViewId(R.id.listView);
            // Pull-to-refresh in column mode empties the current data before reloading, so a
            // failed reload leaves an empty list behind the network error view.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                showPDialog();
                mSpecailColumnList.clear();
                specailColumnListAdapter.clearData();
                getSpecailColumnList_V2();
            });
            mSpecailColumnList = new ArrayList<>();
            // The adapter starts with the same list instance as the field; each successful
            // response later swaps a new list in through setData.
            specailColumnListAdapter = new SpecailColumnListAdapter(this, mSpecailColumnList, R.layout.subscribe_tab_item_recommend);
            listView.setAdapter(specailColumnListAdapter);
        } else {
            titleBar.buyContain.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setListViewId(R.id.listView);
            swipeRefreshLayout.setOnRefreshListener(() -> refresh());
            // Load-more only increments currentPage, for example from 1 to 2 after the first
            // refresh; refresh resets it to 1.
            swipeRefreshLayout.setOnLoadListener(() -> {
                currentPage++;
            });
            titleBar.titleTextView.setText("每日精选");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resource mode shows the spinner and refetches on every resume. Both branches then apply
        // the badge rule also used by updateTitle: a cart count of 3 shows "3", a count of 0 hides
        // the badge.
        if (!isColum) {
            swipeRefreshLayout.setRefreshing(true);
            refresh();
            if (BuyManager.getInstance().getCount() != 0) {
                titleBar.badgeView.setVisibility(View.VISIBLE);
                titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
            } else {
                titleBar.badgeView.setVisibility(View.GONE);
            }
        } else    if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            titleBar.badgeView.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.backButton)
    public void back() {
        mActivity.finish();
    }

    @OnClick(R.id.buyedButton)
    public void buyed() {
        // When App reports a guest session a LoginDialog is shown instead of the cart; otherwise
        // ShoppingCartActivity is started.
        if (App.getInstance().isGuest()) {
            new LoginDialog(this, R.style.giftDialog).show();
        } else {
            Intent localIntent = new Intent();
            localIntent.setClass(this, ShoppingCartActivity.class);
            startActivity(localIntent);
        }
    }

    //专栏
    private void getSpecailColumnList() {
        // Offline: stops the spinner, shows the network error view and closes the progress dialog
        // without sending a request.
        if (!NetWorkUtil.isNetConnected(this)) {
            swipeRefreshLayout.setRefreshing(false);
            errorViewManager.showNetWorkErrorView();
            dismissPDialog();
        } else {

            // Ends any load-more state and scrolls the list to the top before requesting the
            // token-based subscribe list for page 1.
            swipeRefreshLayout.setLoading(false);
            listView.setSelectionFromTop(0, 0);
            Subscription subscribe = RestApi.getInstance().getApiService()
                    .getSubscribeList(UserManager.getToken(), 1).compose(RxSchedulers.io_main())
                    .subscribe(listResponseWrap -> {
                        dismissPDialog();
                        // A response that is not ok only closes the progress dialog; the list, the
                        // error view and the refresh spinner stay as they were.
                        if (listResponseWrap.isOk()) {
                            mSpecailColumnList = listResponseWrap.data;
                            specailColumnListAdapter.setData(mSpecailColumnList);
                            specailColumnListAdapter.notifyDataSetChanged();
                            errorViewManager.dismissErrorView();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, throwable -> {
                        // Errors are logged and reported through the network error view.
                        Logger.e(throwable, "");
                        errorViewManager.showNetWorkErrorView();
                        dismissPDialog();
                    });

            // Registering the subscription hands it to the base activity's composite subscription.
            mCompositeSubscription.add(subscribe);
        }
    }

    //专栏 v2
    private void getSpecailColumnList_V2() {
        // Offline handling is the same as in the other loaders: spinner stopped, network error
        // shown, dialog dismissed.
        if (!NetWorkUtil.isNetConnected(this)) {
            swipeRefreshLayout.setRefreshing(false);
            errorViewManager.showNetWorkErrorView();
            dismissPDialog();
        } else {
            showPDialog();
            swipeRefreshLayout.setLoading(false);
            listView.setSelectionFromTop(0, 0);
            // The V2 endpoint takes no token or page. Success needs both isOk and non-null data,
            // and the rows come from the data's getResources list.
            Subscription mSubscription = RestApi.getNewInstance().getApiService()
                    .getSubscribeList_V2().compose(RxSchedulers.io_main())
                    .subscribe(specailColumnList -> {
                                dismissPDialog();
                                if (specailColumnList.isOk() && specailColumnList.getData() != null) {
                                    mSpecailColumnList = specailColumnList.getData().getResources();
                                    specailColumnListAdapter.setData(mSpecailColumnList);
                                    specailColumnListAdapter.notifyDataSetChanged();
                                    errorViewManager.dismissErrorView();
                                    swipeRefreshLayout.setRefreshing(false);

                                }
                            }, throwable -> {
                                Logger.e(throwable, "");
                                errorViewManager.showNetWorkErrorView();
                                dismissPDialog();
                            },
                            () -> {
                            });
            mCompositeSubscription.add(mSubscription);
        }
    }


    /**
     * Resource-mode loader: resets currentPage to 1, scrolls to the top and fetches the resource
     * list through the V1 service with RxSchedulers.newThread_main.
     */
    private void refresh() {
        if (!NetWorkUtil.isNetConnected(this)) {
            swipeRefreshLayout.setRefreshing(false);
            errorViewManager.showNetWorkErrorView();
            dismissPDialog();
        } else {

            swipeRefreshLayout.setLoading(false);
            currentPage = 1;
            listView.setSelectionFromTop(0, 0);
            Subscription subscription = RestApi.getV1Service().getApiService()
                    .getResourcesListByType()
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(responseWrapObservable -> {
                        dismissPDialog();
                        List<EveryBook> data = responseWrapObservable.getData();
                        // When ListUtils reports the list empty, the previous adapter and the
                        // spinner state are left unchanged.
                        if (!ListUtils.isEmpty(data)) {
                            // Each successful refresh sets a new RandAdapter instead of updating
                            // the existing one.
                            listView.setAdapter(new RandAdapter(data, 10));
                            errorViewManager.dismissErrorView();
                            swipeRefreshLayout.setRefreshing(false);

                        }
                    }, throwable -> {
                        Logger.e(throwable, "");
                        errorViewManager.showNetWorkErrorView();
                        dismissPDialog();
                    });

            mCompositeSubscription.add(subscription);
        }

    }

    /**
     * Public entry point that applies the same badge rule as onResume: a non-zero cart count is
     * shown as text, zero hides the badge.
     */
    public void updateTitle() {
        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            titleBar.badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one column row, looked up once from the row's root view; the column name
     * is drawn with fake bold text, and the constructor leaves columnId unset.
     */
    class PreviewViewHolder {
        View localView;
        public int columnId;
        public TextView tvColoumName;
        public TextView tvAuthorInfo;
        public TextView tvSummary;
        public TextView tvSubscribedNum;
        public ImageView avatar;
        public TextView nickName;
        public TextView tvPrice;

        public PreviewViewHolder(View localView) {
            this.localView = localView;
            this.tvColoumName = ((TextView) localView
                    .findViewById(R.id.column_name));
            this.tvColoumName.getPaint().setFakeBoldText(true);
            this.tvAuthorInfo = ((TextView) localView
                    .findViewById(R.id.author_info));
            this.tvSummary = ((TextView) localView.findViewById(R.id.summary));
            this.tvSubscribedNum = ((TextView) localView
                    .findViewById(R.id.tv_subscribe_num));
            this.avatar = ((ImageView) localView.findViewById(R.id.avatar));
            this.nickName = ((TextView) localView.findViewById(R.id.nick_name));
            this.tvPrice = ((TextView) localView.findViewById(R.id.price));
        }
    }
}
