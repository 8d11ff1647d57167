/*
 * Shows the user's subscribed columns in a pull-to-refresh list, with an error view for the
 * logged-out case. Every resume, pull or error-view retry goes through makeItRefresh, which resets
 * the page, turns the spinner on and calls loadData; that method checks the network, then the
 * login state. The nested adapter builds one row per column bean, loads its image and text, and
 * opens the column or article screen on a tap. It also toggles a like through the API, keeping
 * liked ids in a set it owns.
 */
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.EmptyModel;
import com.base.EmptyPresenter;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.util.DateUtils;
import com.dranolor.travel.util.UserManager;
import com.lzy.widget.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Description: 订阅左fragment
 */

public class SubLeftFragment extends TopBaseFragment {

    @BindView(R.id.rv_subscribed_articles)
    RecyclerView rvSubscribedArticles;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Page counter for the list; makeItRefresh sets it back to 1 on every refresh.
     */
    private int currentPage = 1;

    private ErrorViewManager errorViewManager;


    private SubscribedAdapter mRecommendAdapter;

    /**
     * Supplies no presenter/model pair for this fragment.
     */
    @Override
    public Pair<EmptyPresenter, EmptyModel> initPresenterModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscribe_tab_left_view;
    }

    @Override
    public void initView() {
        // Pull-down and the error view's retry action both run makeItRefresh, so each path resets
        // and reloads the same way.
        swipeRefreshLayout.setOnRefreshListener(() -> makeItRefresh());
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        rvSubscribedArticles.setLayoutManager(new LinearLayoutManager(mContext));
        errorViewManager = new ErrorViewManager(errorLayout, swipeRefreshLayout, () -> {
            makeItRefresh();
        });
        // A progress dialog is shown once the view is set up; dissmissDialogView hides it together
        // with the swipe spinner.
        showPDialog();

    }

    /**
     * Refreshes on each resume, so returning from the column or article screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        makeItRefresh();
    }

    /**
     * Offline shows only a toast; online but logged out shows the error view with its text; when
     * online and logged in, neither branch runs.
     */
    private void loadData() {

        if (!NetWorkUtil.isNetConnected(getActivity())) {
            toast("当前网络不可用");
        } else if (!UserManager.isLogin()) {
            errorViewManager.showOtherErrorView("尚未订阅");
        }
    }

    /**
     * Ends both loading indicators: the dialog from initView and the swipe spinner turned on by
     * makeItRefresh.
     */
    void dissmissDialogView() {
        dismissPDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 下拉刷新
     */
    final void makeItRefresh() {
        // The spinner is turned on before loadData and stays on until setRefreshing(false) is
        // called.
        currentPage = 1;
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    //适配器
    class SubscribedAdapter extends CommonRcvAdapter<NewSpecialColumnBean> {

        /**
         * The fragment passed in is kept for Glide.with, which ties each row's image loads to that
         * fragment's lifecycle.
         */
        public SubscribedAdapter(Fragment fragment, @Nullable List<NewSpecialColumnBean> data) {
            super(data);
            mFragment = fragment;
        }

        Fragment mFragment;
        /**
         * Ids liked from this adapter instance; held in memory only, so the set starts empty with
         * each new adapter.
         */
        private final Set<Object> mLikedIds = new HashSet<>();
        /**
         * The one row layout; createItem ignores its argument, so every row uses this layout and
         * the same item type.
         */
        private final int layout_id = R.layout.subscribe_tab_item_subscribed;

        @NonNull
        @Override
        public AdapterItem<NewSpecialColumnBean> createItem(Object o) {
            return new AdapterItem<NewSpecialColumnBean>() {
                private ViewHolder viewHolder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View view) {
                    // The holder is built once per inflated row view and reused for each bean
                    // shown in it.
                    viewHolder = new ViewHolder(view);
                }

                @Override
                public void setViews() {
                    // Listeners are set once per row and read the bean from the view's tag.
                    // handleData replaces that tag on every bind, so a reused row acts on the bean
                    // it currently shows.
                    viewHolder.rlColumnTitle.setOnClickListener(v -> {
                        NewSpecialColumnBean subscribe = (NewSpecialColumnBean) v.getTag();
                        SubscribeArticlesActivity.start(mActivity, subscribe);
                    });
                    viewHolder.flArticleInfo.setOnClickListener(v -> {
                        NewSpecialColumnBean subscribe = (NewSpecialColumnBean) v.getTag();
                        // Opens the article screen with the bean's last title and its content.
                        ArticleWebActivity.start(mActivity, 0, subscribe.getLast_title(), 0, subscribe.getContent());

                    });
                    viewHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewSpecialColumnBean subscribe = (NewSpecialColumnBean) v.getTag();

                            // An id not yet liked here sends likeResourceNew, a liked one sends unlikeResource.
                            // Both pass type 6 and the user token, and the icon is not updated
                            // after either result.
                            if(mLikedIds.add(subscribe.getId())){
                                // The like goes through RestApi.getNewInstance(), while the unlike
                                // below goes through RestApi.getInstance().
                                Subscription subscription = RestApi.getNewInstance().getApiService().likeResourceNew(6, UserManager.getToken(), subscribe.getId())
                                        .compose(RxSchedulers.io_main())
                                        .subscribe(new Action1<ResponseWrap<Object>>() {
                                            @Override
                                            public void call(
                                                    ResponseWrap<Object> stringResponseWrap) {
                                                if(stringResponseWrap.getOk()){
                                                }
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                            }
                                        });

                                // The subscription is added to the inherited
                                // mCompositeSubscription, which holds it alongside the fragment's
                                // other requests.
                                mCompositeSubscription.add(subscription);

                            }else{
                                // The set is changed before the request returns, and no handler of
                                // either request changes it back, so the next tap sends the
                                // opposite request whatever the server answered. For example, a
                                // first tap on id 5 adds it and sends a like; a second tap removes
                                // it and sends an unlike.
                                mLikedIds.remove(subscribe.getId());
                                Subscription subscription = RestApi.getInstance().getApiService().unlikeResource(6, UserManager.getToken(),
                                        subscribe.getId())
                                        .compose(RxSchedulers.io_main())
                                        .subscribe(new Action1<ResponseWrap<String>>() {
                                            @Override
                                            public void call(
                                                    ResponseWrap<String> stringResponseWrap) {
                                                if(stringResponseWrap.isOk()){

                                                }
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                            }
                                        });
                                mCompositeSubscription.add(subscription);
                            }



                        }
                    });
                }

                @Override
                public void handleData(NewSpecialColumnBean oListBean, int i) {
                    // The same bean goes on all three clickable views, as the tag the listeners
                    // from setViews read.
                    viewHolder.rlColumnTitle.setTag(oListBean);
                    viewHolder.flArticleInfo.setTag(oListBean);
                    viewHolder.likeIcon.setTag(oListBean);

                    // Avatar and preview both load getImage_url, center-cropped.
                    Glide.with(mFragment).load(oListBean.getImage_url()).centerCrop().into(viewHolder.avatar);
                    Glide.with(mFragment).load(oListBean.getImage_url()).centerCrop().into(viewHolder.previewImg);
                    viewHolder.columnTitle.setText(StringUtils.safe(oListBean.getName()));
                    // The update-count label is hidden on every row.
                    viewHolder.columnUpdateNum.setVisibility(View.GONE);
                    viewHolder.content.setText(StringUtils.safe(oListBean.getContent()));
                    viewHolder.title.setText(StringUtils.safe(oListBean.getLast_title()));
                    // The date is formatted with the pattern "MM月dd日", month and day only.
                    viewHolder.updateTime.setText(DateUtils.getFromat(
                            "MM月dd日", oListBean.getUpdate_time()));
                    viewHolder.likeIcon.setBackgroundResource(R.drawable.article_like);



                }
            };

        }

        /**
         * Row views filled by the generated ViewHolder_ViewBinding when the constructor calls
         * ButterKnife.bind; every annotated id must exist in the row layout.
         */
        class ViewHolder {
            @BindView(R.id.avatar)
            CircleImageView avatar;
            @BindView(R.id.column_title)
            TextView columnTitle;
            @BindView(R.id.column_update_num)
            TextView columnUpdateNum;
            @BindView(R.id.right_arrow)
            ImageView rightArrow;
            @BindView(R.id.rl_column_title)
            RelativeLayout rlColumnTitle;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.try_read)
            TextView tryRead;
            @BindView(R.id.update_time)
            TextView updateTime;
            @BindView(R.id.reader_num)
            TextView readerNum;
            @BindView(R.id.like_icon)
            ImageView likeIcon;
            @BindView(R.id.like_num)
            TextView likeNum;
            @BindView(R.id.preview_img)
            ImageView previewImg;
            @BindView(R.id.content)
            TextView content;
            @BindView(R.id.subscribe_info)
            LinearLayout subscribeInfo;
            @BindView(R.id.fl_article_info)
            FrameLayout flArticleInfo;


            ViewHolder(View rootViewHolder) {
                ButterKnife.bind(this, rootViewHolder);
                // After bind, likeNum is reassigned from a direct findViewById on the same root.
                likeNum = (TextView) rootViewHolder.findViewById(R.id.like_num);
            }
        }
    }
}
