/*
 * Shows the signed-in user's purchases in a grid, with three filter tabs, a search button, a cart
 * button with a badge count, pull-to-refresh and an error view. Each tab click recolors the tabs,
 * stores a filter code in loadType, asks the presenter to load that filter and slides the
 * indicator under the chosen tab. The presenter answers through loadData with Bought items,
 * loadOrderInfo with order info, or loadFail. Each of these stops the spinner and dialog, then
 * fills a lazily built adapter or shows the error view. Both adapters use the same row layout and
 * open the audio player, a book detail screen or a column's article list, depending on each item's
 * type code.
 */
package com.dranolor.travel.ui.bought;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextPaint;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.RxManager;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.JJLDOrderInfo;
import com.dranolor.travel.data.pojo.JJLDOrderInfoBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.base.TopPlayBaseFragment;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.search.SearchActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.JumpUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.ColorGridView;
import com.lzy.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import rx.functions.Action1;

/**
 * 已买
 */
public class BoughtFragment extends TopPlayBaseFragment<BoughtPresenter, EmptyModel> implements BoughtContract.View {
    public static final String TAG = "BoughtFragment";
    @BindView(R.id.rv_subscribed_articles)
    ColorGridView rvSubscribedArticles;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.badgeView)
    BadgeView badgeView;
    @BindView(R.id.searchButton)
    LinearLayout searchButton;
    @BindView(R.id.mySubscribe)
    TextView mySubscribe;
    @BindView(R.id.subSeries)
    TextView subSeries;
    @BindView(R.id.buyall)
    TextView allBuy;
    /**
     * The underline bar that resetIndicator resizes and moves under the selected tab.
     */
    @BindView(R.id.indicator)
    View indicator;
    private ErrorViewManager errorViewManager;
    private RecommendAdapter mRecommendAdapter;
    private OrderInfoListAdapter mOrderAdapter;
    /**
     * Filter code sent to the presenter. It is -1 for the all-purchases tab, which is also the
     * start state, 2 for mySubscribe and 0 for subSeries.
     */
    private int loadType = -1;
    /**
     * The last width and left position, in pixels, that resetIndicator gave the indicator.
     */
    float width, x;

    /**
     * The argument bundle is left empty, so the fragment takes no parameters.
     */
    public static Fragment newInstance() {
        BoughtFragment fragment = new BoughtFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.searchButton)
    public void search() {
        SearchActivity.start(mContext);
    }

    /**
     * All three tab handlers follow the same order: color only the chosen tab blue, set loadType,
     * start a load, then move the indicator. Clicking the tab that is already selected still
     * reloads.
     */
    @OnClick(R.id.buyall)
    public void allBuy() {
        mySubscribe.setTextColor(getResources().getColor(R.color.black));
        allBuy.setTextColor(getResources().getColor(R.color.blue));
        subSeries.setTextColor(getResources().getColor(R.color.black));
        loadType = -1;
        loadMeidas();
        resetIndicator(allBuy);

    }

    /**
     * Sizes the indicator to the tab's text and aligns it with the text's first character.
     * Example: text measured at 48 px, first glyph 10 px into a view whose getX is 200, gives an
     * indicator 48 px wide at x 210.
     */
    public void resetIndicator(TextView v) {
        RunnableUtils.runWithTryCatch(() -> {
            TextPaint paint = v.getPaint();
            // The paint's size is set from the view before measuring, so the width matches what
            // the TextView draws.
            paint.setTextSize(v.getTextSize());
            width = paint.measureText(v.getText().toString());
            // getLayout() is null until the TextView has been laid out. That is why initView
            // defers the first call with post.
            x = v.getLayout().getPrimaryHorizontal(0) + v.getX();
            CLog.e("ZL", "X---" + x);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = (int) width;
            indicator.setLayoutParams(layoutParams);
            indicator.setX(x);
        });
    }

    @OnClick(R.id.mySubscribe)
    public void mySubscribe() {
        mySubscribe.setTextColor(getResources().getColor(R.color.blue));
        allBuy.setTextColor(getResources().getColor(R.color.black));
        subSeries.setTextColor(getResources().getColor(R.color.black));
        loadType = 2;
        loadMeidas();
        resetIndicator(mySubscribe);
    }

    @OnClick(R.id.subSeries)
    public void subSeries() {
        mySubscribe.setTextColor(getResources().getColor(R.color.black));
        allBuy.setTextColor(getResources().getColor(R.color.black));
        subSeries.setTextColor(getResources().getColor(R.color.blue));
        loadType = 0;
        loadMeidas();
        resetIndicator(subSeries);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge shows the cart count from BuyManager and is hidden when the count is zero. It
        // is refreshed on every resume so changes made in the cart screen appear on return.
        if (BuyManager.getInstance().getCount() != 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            badgeView.setVisibility(View.GONE);
        }
        // Pull-to-refresh is enabled only when logged in. A logged-out refresh would only reach
        // the not-logged-in message in loadMeidas.
        if (!UserManager.isLogin()) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_bought;
    }

    @Override
    public void initView() {
        loadType = -1;
        // A pull reloads with whatever loadType the current tab set.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadMeidas();
        });
        // SwipeRefreshLayout下拉小菊花效果样式
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);

        // The error view's retry action repeats the same load as pull-to-refresh.
        errorViewManager = new ErrorViewManager(errorLayout, swipeRefreshLayout, () -> {
            loadMeidas();
        });
        loadMeidas();
        // This message is set right after the load request. A later non-empty result replaces it
        // through dismissErrorView, and an empty or failed result replaces it with its own
        // message.
        errorViewManager.showOtherErrorView("您还没有购买过任何商品");
        // Registers a callback under the "BoughtFragment" key that dismisses the progress dialog
        // each time it is invoked.
        RxManager.getInstance().on("BoughtFragment", new Action1<Object>() {
            @Override
            public void call(Object o) {
              dismissPDialog();
            }
        });
        // Posting to the tab view delays the first indicator placement until the view can be
        // measured, and marks the all-purchases tab as selected to match loadType -1.
        allBuy.post(() -> {
            resetIndicator(allBuy);
            allBuy.setTextColor(getResources().getColor(R.color.blue));
        });
    }

    @OnClick(R.id.shopcart)
    public void shopcart() {
        ShoppingCartActivity.start(this.getContext());
    }

    /**
     * Nothing is loaded when offline (a toast is shown instead) or when logged out (the error view
     * is shown instead). Otherwise the spinner and dialog stay up until the presenter calls back
     * into loadData, loadOrderInfo or loadFail.
     */
    private void loadMeidas() {
        if (!NetWorkUtil.isNetConnected(getActivity())) {
            toast("暂无网络");
        } else if (!UserManager.isLogin()) {
            errorViewManager.showOtherErrorView("您还未登录");
        } else {
            swipeRefreshLayout.setRefreshing(true);
            ((TopBaseActivity) getActivity()).showPDialog();
            mPresenter.loadData(loadType);
        }
    }

    @Override
    public void loadData(List<Bought> da) {
        ((TopBaseActivity)getActivity()).dismissPDialog();
        swipeRefreshLayout.setRefreshing(false);
        // A null list is treated as empty, so it shows the no-content message instead of failing.
        if (da == null) {
            da = new ArrayList<>();
        }
        if (da.isEmpty()) {
            errorViewManager.showOtherErrorView("该分类下没有内容");
        } else {
            List<Bought> data = new ArrayList<>();
            // Items with a null name, or with the name "购买记录", are dropped. Example: three items
            // where one has that name and one has no name leave a one-item list.
            for (Bought x : da) {
                if (x.getName() != null && !x.getName().equals("购买记录")) {
                    data.add(x);
                }
            }
            // If every item was dropped, nothing below runs. The error view and the grid stay as
            // they were.
            if (!ListUtils.isEmpty(data)) {
                errorViewManager.dismissErrorView();
                // The adapter is built and attached on the first non-empty result. Later results
                // only swap its data and redraw.
                if (mRecommendAdapter == null) {
                    mRecommendAdapter = new RecommendAdapter(this,data,1);
                    rvSubscribedArticles.setAdapter(mRecommendAdapter);
                } else {
                    mRecommendAdapter.setData(data);
                }
                mRecommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadFail() {
        ((TopBaseActivity)getActivity()).dismissPDialog();
        swipeRefreshLayout.setRefreshing(false);
        // A failed load shows the data error view, and the previous grid content is left in place
        // behind it.
        errorViewManager.showDataErrorView();
    }

    @Override
    public void loadOrderInfo(JJLDOrderInfoBean  orderInfo) {
        ((TopBaseActivity)getActivity()).dismissPDialog();

        swipeRefreshLayout.setRefreshing(false);
        // Order info follows the same pattern as loadData, but with no filtering and a separate
        // adapter.
        List<JJLDOrderInfo> orderInfoList = orderInfo.getOrderInfoList();
        if (orderInfoList.isEmpty()) {
            errorViewManager.showOtherErrorView("还没有购买任何资源哦");
        } else {
            errorViewManager.dismissErrorView();
            // This adapter is also created and attached once, then reused with setData.
            if (mOrderAdapter == null) {
                mOrderAdapter = new OrderInfoListAdapter(this,orderInfoList,1);
                rvSubscribedArticles.setAdapter(mOrderAdapter);
            } else {
                mOrderAdapter.setData(orderInfoList);
            }
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Pair<BoughtPresenter, EmptyModel> initPresenterModel() {
        // Supplies the presenter and an empty model, which the base fragment uses to back
        // mPresenter.
        return new Pair<>(new BoughtPresenter(), new EmptyModel());
    }

    /**
     * Grid adapter for Bought items. The fragment is kept so Glide loads are tied to its
     * lifecycle.
     */
    class RecommendAdapter extends CommonAdapter<Bought> {
        private Fragment mFragment;
        private final int layout_id = R.layout.dedao_y2016_dajun_home_media_item_layout;

        public RecommendAdapter(Fragment fragment,@Nullable List<Bought> data, int viewTypeCount) {
            super(data, viewTypeCount);
            this.mFragment = fragment;
        }

        @NonNull
        @Override
        public AdapterItem<Bought> createItem(Object o) {
            // Each item object keeps the ViewHolder built in bindViews and reuses it in every
            // handleData call.
            return new AdapterItem<Bought>() {
                private ViewHolder viewHolder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View root) {
                    viewHolder = new ViewHolder(root);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(final Bought oListBean, int position) {
                    // Only items with a non-empty image URL are bound. For any other item this
                    // call sets no image, name, icon or click listener.
                    if(oListBean.getImage_url() != null && !oListBean.getImage_url().isEmpty()){
                        Glide.with(mFragment).load(oListBean.getImage_url()).into(viewHolder.bookImageView);
                        viewHolder.nameTextView.setText(oListBean.getName());
                        // The audio icon is shown only for type 0, although types 4 and 10 also
                        // open the audio player on click.
                        if (oListBean.getType() == 0) {
                            viewHolder.audioImageView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.audioImageView.setVisibility(View.GONE);
                        }

                        viewHolder.localView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dispatch by type code. Types 0, 4 and 10 open the audio player
                                // by resource id after showing the dialog. Type 1 opens the book
                                // detail screen with the id and type as strings. Type 3 opens the
                                // column's article list. Type 6 and any other code do nothing.
                                if (oListBean.getType() == 0 || oListBean.getType() == 4 ||oListBean.getType() == 10) {
                                    showPDialog();
                                    JumpUtils.gotoAudioPlayerActivity(oListBean.getResource_id(), viewHolder.localView.getContext());
                                }
                                if (oListBean.getType() == 1) {
                                    DetailPayBookActivity.start(viewHolder.localView.getContext(), String.valueOf(oListBean.getResource_id()), String.valueOf(oListBean.getType()));
                                }
                                if (oListBean.getType() == 3) {
                                    // The column screen gets a bean holding only the id, name and
                                    // empty content taken from this item.
                                    NewSpecialColumnBean subsc = new NewSpecialColumnBean();
                                    subsc.setId(oListBean.getResource_id());
                                    subsc.setName(oListBean.getName());
                                    subsc.setContent("");
                                    SubscribeArticlesActivity.start(viewHolder.localView.getContext(), subsc);
                                }
                                if (oListBean.getType() == 6) {
                                }
                            }
                        });
                    }
                }
            };
        }

        /**
         * Row holder whose fields are filled by the generated ViewHolder_ViewBinding class when
         * ButterKnife.bind runs.
         */
        class ViewHolder {
            View localView;
            @BindView(R.id.bookImageView)
            ImageView bookImageView;
            @BindView(R.id.audioImageView)
            ImageView audioImageView;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            ViewHolder(View view) {
                localView = view;
                ButterKnife.bind(this,view);
            }
        }
    }

    /**
     * Grid adapter for order records. Each record carries its display data in a different nested
     * object, depending on its type.
     */
    class OrderInfoListAdapter extends CommonAdapter<JJLDOrderInfo> {
        Fragment mFragment;
        private final int layout_id = R.layout.dedao_y2016_dajun_home_media_item_layout;

        public OrderInfoListAdapter(Fragment fragment,@Nullable List<JJLDOrderInfo> data, int viewTypeCount) {
            super(data, viewTypeCount);
            this.mFragment = fragment;
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object o) {
            return new AdapterItem<JJLDOrderInfo>() {
                private ViewHolder viewHolder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View root) {
                    viewHolder = new ViewHolder(root);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(final JJLDOrderInfo oListBean, int position) {
                    // Default image and title, used for types 1 and 6 and for any type code not
                    // listed in the switch.
                    String img_url = "http://cdn.example/series/20187/GTfhAabb2M.png";
                    String res_name = "示例书友社";
                    // Types 0 and 4 read from the resource info and open the audio player. Type 3
                    // reads from the special column info and opens its article list. Type 10 reads
                    // from the column text info and plays its audio resource. Types 1 and 6 only
                    // hide the audio icon, and other codes leave it as it was.
                    switch (oListBean.getType()) {
                        case 0: //音频
                        case 4: //音频
                            img_url = oListBean.getResourceInfo().getImage_url();
                            res_name = oListBean.getResourceInfo().getResource_name();
                            viewHolder.audioImageView.setVisibility(View.VISIBLE);
                            viewHolder.localView.setOnClickListener(v -> {
                                showPDialog();
                                JumpUtils.gotoAudioPlayerActivity(oListBean.getResourceInfo().getResource_id(), viewHolder.localView.getContext());
                            });
                            break;
                        case 1: //书
                            viewHolder.audioImageView.setVisibility(View.GONE);
                            break;
                        case 3: //专栏
                            img_url = oListBean.getSpecialColumnInfo().getImage_url();
                            res_name = oListBean.getSpecialColumnInfo().getName();
                            viewHolder.audioImageView.setVisibility(View.GONE);
                            viewHolder.localView.setOnClickListener(v -> {
                                showPDialog();
                                NewSpecialColumnBean subsc = new NewSpecialColumnBean();
                                subsc.setId(oListBean.getSpecialColumnInfo().getId());
                                subsc.setName(oListBean.getSpecialColumnInfo().getName());
                                subsc.setContent("");
                                SubscribeArticlesActivity.start(viewHolder.localView.getContext(), subsc);
                            });
                            break;
                        case 6:
                            viewHolder.audioImageView.setVisibility(View.GONE);
                            break;
                        case 10:
                            // Type 10 takes its picture from the second item image URL and its
                            // title from the book name.
                            img_url = oListBean.getSpecialColumnTxtInfo().getItem_image_url_two();
                            res_name = oListBean.getSpecialColumnTxtInfo().getBookName();
                            viewHolder.audioImageView.setVisibility(View.VISIBLE);
                            viewHolder.localView.setOnClickListener(v -> {
                                showPDialog();
                                JumpUtils.gotoAudioPlayerActivity(oListBean.getSpecialColumnTxtInfo().getAudioResourceId(), viewHolder.localView.getContext());
                            });
                            break;
                    }
                    // Image and title are applied after the switch, so every type code gets either
                    // its own values or the defaults.
                    Glide.with(mFragment).load(img_url).into(viewHolder.bookImageView);
                    viewHolder.nameTextView.setText(res_name);
                }
            };
        }

        class ViewHolder {
            View localView;
            @BindView(R.id.bookImageView)
            ImageView bookImageView;
            @BindView(R.id.audioImageView)
            ImageView audioImageView;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            /**
             * Keeps the row root so the click listeners can be attached to the whole row and use
             * its Context to start screens.
             */
            ViewHolder(View view) {
                localView = view;
                ButterKnife.bind(this,view);
            }
        }
    }
}
