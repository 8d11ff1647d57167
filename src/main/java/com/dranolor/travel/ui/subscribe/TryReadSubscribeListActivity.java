/*
 * Lists the trial-read articles of one special column passed in through the launching intent.
 * start() packs the column as a serializable extra, and initView reads it back and sets up the
 * swipe-to-refresh list and the error view. Every onResume, pull-to-refresh or error-view retry
 * calls initData_V2. That method requests the column's items with an encrypted id and then fills
 * the shared ArticlesAdapter or shows a loading, empty or error state through ErrorViewManager.
 */
package com.dranolor.travel.ui.subscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.Button;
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
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.ArticlesAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;

import java.util.List;

import rx.Subscription;

@SupportSwipeBack
public class TryReadSubscribeListActivity extends TopPlayBaseActivity {
  /**
   * Intent extra key shared by start() and initView.
   */
  public static String sData = "DATA";
  @BindView(R.id.backButton) Button backButton;
  @BindView(R.id.titleTextView) TextView titleTextView;

  @BindView(R.id.clickLayout) RelativeLayout clickLayout;

  @BindView(R.id.player_btn) LinearLayout playerBtn;

  @BindView(R.id.playerLayout) RelativeLayout playerLayout;
  @BindView(R.id.playerImageView) ImageView playerImageView;

  @BindView(R.id.errorImageView) ImageView errorImageView;
  @BindView(R.id.errorTextView) TextView errorTextView;

  @BindView(R.id.errorLayout) LinearLayout errorLayout;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  private NewSpecialColumnBean mSubscribe;
  private ArticlesAdapter mArticlesAdapter;

  private ErrorViewManager errorViewManager;
  /**
   * No code here changes these three values, so every request asks for page 1 with 30 items of
   * type "1".
   */
  private int currentPage = 1;
  private int mPageSize = 30;
  private String type = "1";

  public static void start(Context context, NewSpecialColumnBean subscribe) {
    Intent starter = new Intent(context, TryReadSubscribeListActivity.class);
    starter.putExtra(sData, subscribe);
    context.startActivity(starter);
  }

  @Override protected int getLayoutId() {
    return R.layout.subscribe_try_read_list;
  }

  @SuppressLint("RxSubscribe")
  @Override public void initView() {
    ActionBarController.doSomeInActionBar(this, R.color.tryRead_title_bg);
    mSubscribe = (NewSpecialColumnBean) getIntent().getSerializableExtra(sData);
    // Without a column there is nothing to load, so the screen closes and returns before the
    // refresh and error views are set up.
    if (mSubscribe == null) {
      finish();
      return;
    }
    swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);

    // The value is in pixels, so the physical pull needed to refresh varies with screen density.
    swipeRefreshLayout.setDistanceToTriggerSync(300);// 触发刷新要求的距离

    swipeRefreshLayout.setOnRefreshListener(() -> {
      initData_V2();
    });

    recyclerView.setNestedScrollingEnabled(true);

    recyclerView.setVerticalScrollBarEnabled(true);

    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    // The error view's retry action reloads through the same path as pull-to-refresh.
    errorViewManager = new ErrorViewManager(errorLayout, swipeRefreshLayout, () -> {
      initData_V2();
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Data is reloaded every time the activity comes to the front, not just when it is first
    // created.
    initData_V2();
    updatePlayGif();
  }

  @OnClick(R.id.backButton) public void back() {
    finish();
  }

  @SuppressLint("RxSubscribe")
  private void initData() {
    errorViewManager.showLoadingView();
    Subscription subscribe = RestApi.getV1Service()
        .getApiService()
        .getSubscribeItemListById(mSubscribe.getId(), 1)
        .compose(RxSchedulers.newThread_main())
        .subscribe(listResponseWrap -> {
              List<SubscribeItem> data = listResponseWrap.data;
              if (!ListUtils.isEmpty(data)) {
                errorViewManager.dismissErrorView();
                if (mArticlesAdapter == null) {
                  mArticlesAdapter =
                      new ArticlesAdapter(this, data, String.valueOf(mSubscribe.getId()), mSubscribe.getName());
                  recyclerView.setAdapter(mArticlesAdapter);
                }
                mArticlesAdapter.setData(data);
                mArticlesAdapter.notifyDataSetChanged();
              } else {
                errorViewManager.showOtherErrorView("暂无试读");
              }
            }, throwable -> {
              errorViewManager.showDataErrorView();
            }, () -> {
              swipeRefreshLayout.setRefreshing(false);
            });

    mCompositeSubscription.add(subscribe);
  }

  @SuppressLint("RxSubscribe")
  final void initData_V2() {
    // Shows the loading state first; the response later dismisses it or replaces it with an empty
    // or error state.
    errorViewManager.showLoadingView();
    // the column id is sent to the server in encrypted form
    String encryption_id = SunWuKongEncryptionUtil.Encryption(72, mSubscribe.getId());
    Subscription subscription = RestApi.getNewInstance()
        .getApiService()
        .getItemListById_V2(encryption_id, currentPage, mPageSize, type)
        .compose(RxSchedulers.io_main())
        .subscribe(tryList -> {
              // Only an ok response updates the list or the empty state.
              if (tryList.isOk()) {
                List<SubscribeItem> data = tryList.data.getSpecialColumnTxts();
                if (!ListUtils.isEmpty(data)) {
                  errorViewManager.dismissErrorView();
                  // The adapter is created once, from the first non-empty list; later loads reuse
                  // it and replace its data.
                  if (mArticlesAdapter == null) {
                    mArticlesAdapter =
                        new ArticlesAdapter(this, data, String.valueOf(mSubscribe.getId()), mSubscribe.getName());
                    recyclerView.setAdapter(mArticlesAdapter);
                  }
                  mArticlesAdapter.setData(data);
                  mArticlesAdapter.notifyDataSetChanged();
                } else {
                  // An empty list shows a fixed message through the error view, and the adapter
                  // keeps its previous items.
                  errorViewManager.showOtherErrorView("暂无试读");
                }
              }
            }, throwable -> {
              // RxJava runs either this callback or the completion callback, never both, so
              // setRefreshing(false) below runs only for streams that end without an error.
              errorViewManager.showDataErrorView();
            }, () -> {
              swipeRefreshLayout.setRefreshing(false);
            }

        );
    // Adding the subscription to the activity's composite lets it be cancelled together with the
    // activity's other requests.
    mCompositeSubscription.add(subscription);
  }

  /**
   * This screen supplies no presenter-model pair.
   */
  @Override public Pair initPresenterModel() {
    return null;
  }
}
