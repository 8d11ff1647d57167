/*
 * Shows one book list: start() passes a NewLedaoBookListBean in the Intent, initView fills the
 * header from it, and loadPage fetches the list's items and feeds them to an LDBookListAdapter.
 * Scrolling the MyScrollView calls headerBarAlpha, which fades in the title bar over the first
 * half screen width, and also turns pull-to-refresh off once the view is scrolled away from the
 * top. Pull-to-refresh and loadPage share hm and currLeftPage: a refresh clears both and the
 * adapter, and loadPage uses hm to drop items whose id was already shown. mData must be read in
 * initView before loadPage, headerBarAlpha or the share flow run, since each of them reads it. The
 * share button builds a ShareMsg from mData, asks the server for a push id to complete the share
 * url, and opens a CShareDialog.
 */
package com.dranolor.travel.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ListUtils;
import com.base.util.RxSchedulers;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.LeDaoBean;
import com.dranolor.travel.data.pojo.LeDaoItem;
import com.dranolor.travel.data.pojo.NewLedaoBookListBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.LDBookListAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.view.MyStanderListView;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.MyScrollView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import rx.Subscription;

@SupportSwipeBack
public class LDBookListActivity extends TopPlayBaseActivity {

    /**
     * Intent extra key for the serialized NewLedaoBookListBean; start writes it and initView reads
     * it back.
     */
    private final static String S_DATA = "s_data";
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.ldsd_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ld_list_m_scroll)
    MyScrollView ldScrollView;
    @BindView(R.id.ldsd_recyclerView)
    MyStanderListView ldsdList;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.playerImageView)
    ImageView playerImageView;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    @BindView(R.id.player_btn)
    LinearLayout playerBtn;
    @BindView(R.id.alpha_control_view)
    RelativeLayout alphaControlView;
    @BindView(R.id.title_line_view)
    View titleLineView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ld_list_desc)
    TextView tvDesc;
    /**
     * loadPage reads its size to decide whether an empty page shows a toast and whether a failed
     * request shows the error view.
     */
    ArrayList<SubscribeItem> list = new ArrayList<SubscribeItem>();
    @BindView(R.id.image_cover)
    ImageView imageCover;
    @BindView(R.id.ldsd_list_title)
    TextView listTitle;
    @BindView(R.id.ld_list_subtitle)
    TextView introduce;
    private NewLedaoBookListBean mData;
    private LDBookListAdapter mArticlesAdapter;
    private ErrorViewManager errorViewManager;

    /**
     * Page counter that a refresh resets to 1; when it is 1, loadPage clears the adapter before
     * adding the response.
     */
    private int currLeftPage = 1;
    /**
     * When true, onResume refreshes the adapter once and then resets the flag.
     */
    private boolean isUpdatedData = false;
    //是否还有列表页面
    boolean hasMoreData = false;
    private boolean isBottom = false;

    /**
     * The bean goes through putExtra and comes back through getSerializableExtra, so it must be
     * Serializable, and the screen should be opened only this way.
     */
    public static void start(Context mContext, NewLedaoBookListBean ldbl) {
        Intent starter = new Intent(mContext, LDBookListActivity.class);
        starter.putExtra(S_DATA, ldbl);
        mContext.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ldbook_list;
    }

    /**
     * Maps the id of each item already passed to the adapter to its book name; loadPage removes
     * response items whose id is present, and a refresh clears it so reloaded items are not
     * dropped as duplicates.
     */
    HashMap<Integer, String> hm = new HashMap<>();

    @Override
    public void initView() {
        startGifBlackOrWhite(2);
        title_bar.requestFocus();
        title_bar.setFocusableInTouchMode(true);
        title_bar.requestFocus();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);
        // The user must pull 300 px before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(300);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page counter, the id map and the adapter are all reset before reloading; if
                // hm kept its ids, every reloaded item would be removed as a duplicate.
                currLeftPage = 1;
                hm.clear();
                mArticlesAdapter.clearData();
                loadPage();
            }
        });
        // getSerializableExtra returns null when the extra is missing, and mData is dereferenced
        // on the next line.
        mData = (NewLedaoBookListBean) getIntent().getSerializableExtra(S_DATA);
        CLog.d("ccc","mData:"+mData.toString());
        tvDesc.setText(mData.getBooklist_title());
        Glide.with(mContext).load(mData.getBooklist_image_url()).centerCrop().into(imageCover);
        listTitle.setText(mData.getBooklist_title());
        introduce.setText(mData.getBooklist_introduce());
        ldsdList.setEmptyView(emptyView);
        // The list opens at the top, so the header starts fully transparent.
        headerBarAlpha(0f);
        ldScrollView.setScrollViewListener((scrollView, l, t, oldl, oldt) -> {
            // Refresh works only within 10 px of the top, so a downward drag in mid-list scrolls
            // the list instead of refreshing.
            if(t > 10) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                mSwipeRefreshLayout.setEnabled(true);
            }
            // The fade distance is half the screen width, e.g. sWidth 1080 gives 540, so t = 270
            // sets alpha 0.5; at t of 540 or more the alpha is not updated and keeps its last
            // value.
            float i = (int) (App.sWidth / 2f);
            int i1 = t - oldt;
            Logger.t(TAG_LOG).d("test " + " " + i1);
            //仅在0 - 此区间滑到，改变颜色
            if (t > 0 && t < i) {
                if (t <= i) {
                    headerBarAlpha(t / i);
                }
            } else if (t == 0) {
                headerBarAlpha(0f);
            }
        });
        mArticlesAdapter = new LDBookListAdapter(mActivity, new ArrayList<SubscribeItem>(), R.layout.item_ledao);
        ldsdList.setAdapter(mArticlesAdapter);
        // loadPage is the retry action of the error view.
        errorViewManager =
                new ErrorViewManager(
                        this, mSwipeRefreshLayout, () -> loadPage());
        errorViewManager.showLoadingView();
        loadPage();
    }

    /**
     * Requests the list by book list id and current user id, runs the call on an io thread and the
     * result on the main thread, and keeps the subscription in mCompositeSubscription.
     */
    private void loadPage() {
        Subscription subscription =
                RestApi.getNewInstance()
                        .getApiService()
                        .getLeDaoList(String.valueOf(mData.getId()),UserManager.getInstance().getUserInfo().getUser_id())
                        .compose(RxSchedulers.<ResponseWrap<LeDaoBean.DataBean>>io_main())
                        .subscribe(
                                leDaoBeanResponseWrap -> {
                                    // Any reply, including a non-ok one, stops the refresh spinner
                                    // and removes the loading or error view.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    errorViewManager.dismissErrorView();
                                    if (leDaoBeanResponseWrap.isOk() && leDaoBeanResponseWrap.getData() != null) {
                                        CLog.e("大小：加载数据");
                                        LeDaoBean.DataBean ledaoBean = leDaoBeanResponseWrap.getData();
                                        if (!ListUtils.isEmpty(ledaoBean.getSpecialList()) && ledaoBean != null) {
                                            List<LeDaoItem> data = ledaoBean.getSpecialList();
                                            // Duplicates are removed in place through the
                                            // iterator; e.g. hm holding {3, 5} and a response of
                                            // 5, 6, 6 leaves [6], because the first 6 is added to
                                            // hm and the second one is then removed.
                                            Iterator it = data.iterator();
                                            while (it.hasNext()) {
                                                LeDaoItem st = (LeDaoItem) it.next();
                                                if (hm.containsKey(st.getId())) {//为true说明这个id已经出现过了，需要删除
                                                    it.remove();
                                                } else {
                                                    hm.put(st.getId(), st.getBookName());
                                                }
                                            }
                                            // On page 1 the response replaces whatever the adapter
                                            // held.
                                            if (currLeftPage == 1) {
                                                mArticlesAdapter.clearData();
                                            }
                                            mArticlesAdapter.setData(LeDaoItem.transformToSubscribeItemList(data));
                                        } else {
                                            if (list.size() > 0) {
                                                toast("加载完毕，没有更多数据！");
                                            }
                                        }

                                    }
                            }, throwable -> {
                                    // A failure keeps existing content and shows the error view
                                    // only when nothing is listed.
                                    if (list.size() <= 0) {
                                        errorViewManager.showDataErrorView();
                                    }
                        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Takes an alpha from 0 to 1 for the header background; above 0.5 it switches to the dark back
     * icon and shows the title and divider, otherwise it hides the title (GONE) and the divider
     * (INVISIBLE, so it keeps its space) and uses white icons.
     */
    private void headerBarAlpha(float paramFloat) {
        alphaControlView.setVisibility(View.VISIBLE);
        alphaControlView.setAlpha(paramFloat);
        if (paramFloat > 0.5F) {
            ivBackBtn.setBackgroundResource(R.drawable.title_back_icon);
            titleLineView.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            title.setText(mData.getBooklist_title());
            title.setTextColor(Color.parseColor("#FF252525"));
        } else {
            title.setVisibility(View.GONE);
            shareImageView.setBackgroundResource(R.drawable.title_share_white_icon);
            ivBackBtn.setBackgroundResource(R.drawable.title_white_back_icon);
            titleLineView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_back_btn)
    public void back() {
            finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows only when the flag was raised while the screen was away, and always
        // clears the flag.
        if (isUpdatedData) {
            mArticlesAdapter.notifyDataSetChanged();
        }
        isUpdatedData = false;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so earlier versions are left
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            activity
                    .getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 分享
    @OnClick(R.id.shareImageView)
    public void share() {
        getPushId();
    }

    /**
     * Push id from the last successful push-id response; it is appended to the share url.
     */
    private String pushid;

    // 分享
    private void getPushId() {
        final ShareMsg shareMsg = new ShareMsg();
        shareMsg.desc = mData.getBooklist_introduce();
        shareMsg.title = mData.getBooklist_title();
        // An empty image url is replaced by a default image so the share always carries a picture.
        shareMsg.img_url = "".equals(mData.getBooklist_image_url()) ? "http://cdn.example/series/20187/GTfhAabb2M.png" : mData.getBooklist_image_url();
        // The dialog below is shown without waiting for this request, and the callbacks write url
        // into shareMsg afterwards.
        ApiUtil.getPushId("" + mData.getId(), "" + mData.getId(), UserManager.getInstance().getUserInfo().getUser_id(), "bookDetailList", DeviceUtils.getIMEI(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The error path builds the url on BASE_URL with book_id 0, the user's ucid and
                // the current pushid.
                shareMsg.url = String.format("%s/homePageData/ledao_list?book_id=%d", RestApi.BASE_URL, 0) + "&ucid=" + UserManager.getInstance().getUserInfo().getUcid() + "&push_id=" + pushid;
                CLog.d("ccc","shareUrl:"+shareMsg.url);
            }

            @Override
            public void onResponse(String s, int i) {
                Gson hs = new Gson();
                PushInfo info = hs.fromJson(s, PushInfo.class);
                // A response without a data object falls back to the same url as the error path.
                if (info == null || info.getData() == null) {
                    onError(null, null, i);
                    return;
                }
                pushid = info.getData().getPush_id();
                // The book id is formatted with %d, e.g. id 42 gives
                // ...ledao_list?book_id=42&ucid=...&push_id=....
                shareMsg.url = String.format("%shomePageData/ledao_list?book_id=%d", RestApi.NEW_BASE_URL, mData.getId()) + "&ucid=" + UserManager.getInstance().getUserInfo().getUcid() + "&push_id=" + pushid;
                CLog.d("ccc","shareUrl:"+shareMsg.url);
            }
        });
        CShareDialog csd = new CShareDialog(this);
        csd.setShareInfo(shareMsg);
        csd.show();
    }
}
