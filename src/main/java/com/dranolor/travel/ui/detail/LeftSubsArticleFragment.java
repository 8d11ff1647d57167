/*
 * Shows one subscription column's articles as a paged list with pull-to-refresh, for the column id
 * and name passed in the fragment arguments. initView sets up the list and refresh gesture, then
 * loads page 1 through loadPage_V2. A scroll listener asks for the next page once the last row is
 * visible and the loaded rows fill whole pages. Each page is filtered through hm, the map of ids
 * already shown, so duplicates are dropped and counted in mDroppedCount. Page 1 replaces the
 * adapter's rows and later pages append to them. A refresh resets hm, mDroppedCount and
 * currLeftPage before reloading.
 */
package com.dranolor.travel.ui.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.SubscArticlesEntity;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.data.pojo.SubscribeItemList;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.ArticlesAdapter;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.view.VerticalSwipeRefreshLayout;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

public class LeftSubsArticleFragment extends TopBaseFragment {

    private static String TAG = "LeftSubsArticleFragment";

    private static String ID = "id";
    private static String NAME = "name";
    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView rvArticles;

    private final int DEFAULT_SIZE = 6;
    /**
     * Last page number requested, counted from 1, and raised before each next-page request.
     */
    private int currLeftPage = 1;
    /**
     * Rows asked for per request; the scroll check also uses it to tell whether every loaded page
     * came back full.
     */
    private int mPageSize = 20;

    private int mColumnId;
    private String mColumnName;
    private int totalPageSize;
    private View view;
    private ArticlesAdapter mArticlesAdapter;
    private ErrorViewManager errorViewManager;
    private List<SubscArticlesEntity.CBean.ArticlesBean> dataArticle = new ArrayList<>();

    private boolean isLoading = false;

    boolean isLoadingMore = false;
    private boolean isUpdatedData = false;
    private ArticlesAdapter articlesAdapter;
    private String id = "";
    private String name = "";
    private String mSubscribeId = "";
    ArrayList<SubscribeItem> list = new ArrayList<>();
    /**
     * Maps each shown item id to its title since the last refresh; only the keys are read, for
     * duplicate checks.
     */
    HashMap<Integer, String> hm = new HashMap<Integer, String>();
    /**
     * Rows removed as duplicates since the last refresh, added back in the page-fill check so
     * removed rows still count toward a full page.
     */
    private int mDroppedCount = 0;
    boolean hasMoreData = false;

    public LeftSubsArticleFragment() {

    }

    /**
     * Stores id and name in the argument Bundle, which Android keeps when it re-creates the
     * fragment; initView reads them back.
     */
    public static LeftSubsArticleFragment newInstance(String id, String name) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putString(NAME, name);
        LeftSubsArticleFragment fragment = new LeftSubsArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subs_article_left_view;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments nothing is set up and nothing is loaded.
        if (arguments != null) {
            id = arguments.getString(ID);
            mSubscribeId = arguments.getString(ID);
            name = arguments.getString(NAME);

            rvArticles.setVerticalScrollBarEnabled(false);
            LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
            rvArticles.setLayoutManager(localLinearLayoutManager);
            rvArticles.setNestedScrollingEnabled(true);

            mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);
            mSwipeRefreshLayout.setDistanceToTriggerSync(300);
            mSwipeRefreshLayout.setOnRefreshListener(() ->     {
                // hm must be cleared first; otherwise every page-1 item would match its own
                // earlier entry and be dropped as a duplicate.
                hm.clear();
                mDroppedCount = 0;
                currLeftPage = 1;
                loadPage_V2(1);
            });

            rvArticles.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int currLast = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Runs on every scroll event, so while offline each scroll shows the toast and
                    // no page is requested.
                    if(!NetWorkUtil.isNetConnected(mActivity)){
                        toast("当前无网络");
                    }else {
                        // a full page is shown and the last item is visible: request the next page
                        if (currLast == (totalItemCount - 1) && currLast > 0 && totalItemCount + mDroppedCount == currLeftPage * mPageSize) {
                            showPDialog();
                            // Raising currLeftPage before the request keeps later scroll events
                            // from repeating it. Example: after page 1 gave 20 rows, 20 == 1*20
                            // loads page 2; until page 2 arrives, 20 != 2*20. If page 2 brings 20
                            // rows with 3 duplicates, 37 + 3 == 40, so page 3 may load; with only
                            // 15 rows, 35 != 40 and paging stops.
                            loadPage_V2(++currLeftPage);
                            isLoadingMore = true;
                        }
                        if(currLast == (totalItemCount - 1) && totalItemCount > (currLeftPage - 1) * 10 && totalItemCount < currLeftPage * mPageSize){
                        }
                    }
                }
            });

            errorViewManager = new ErrorViewManager(getActivity(), mSwipeRefreshLayout,
                    () -> {
                    });
            // The loading view stays up until the first response calls dismissErrorView.
            errorViewManager.showLoadingView();;

            currLeftPage = 1;

            loadPage_V2(1);
        }
    }

    /**
     * Older request path: same merge as loadPage_V2, but it sends the plain id, only logs errors
     * and does not add to mDroppedCount.
     */
    private void loadPage(int currLeftPage) {
        isLoading = true;
        String mId = id;
        // Either of these two ids queries both at once, joined by a comma.
        if ("85".equals(id) || "25".equals(id)) {
            mId = "85,25";
        }

        Subscription subscription = RestApi.getV1Service().getApiService().getItemListById(mId, currLeftPage, mPageSize, null)
                .compose(RxSchedulers.io_main())
                .subscribe(listResponseWrap -> {
                    if (ListUtils.isEmpty(listResponseWrap.data) || null == listResponseWrap) {
                        if (list.size() > 0) {
                            hasMoreData = true;
                            toast("加载完毕，没有更多数据！");
                        }
                    } else {
                        errorViewManager.dismissErrorView();
                        ArrayList<SubscribeItem> si = (ArrayList<SubscribeItem>) listResponseWrap.data;
                        // drop items already shown
                        Iterator<SubscribeItem> iterator = si.iterator();
                        while (iterator.hasNext()) {
                            SubscribeItem subscribeItem = iterator.next();
                            if (hm.containsKey(subscribeItem.getId())) {
                                iterator.remove();
                            } else {
                                hm.put(subscribeItem.getId(), subscribeItem.getItem_title());
                            }
                        }
                        if (mArticlesAdapter == null) {
                            mArticlesAdapter = new ArticlesAdapter(mActivity, si, mSubscribeId, name);
                            rvArticles.setAdapter(mArticlesAdapter);
                        } else {
                            if (currLeftPage == 1) {
                                List<SubscribeItem> data = mArticlesAdapter.getData();
                                data.clear();
                                data.addAll(si);
                                mArticlesAdapter.setData(data);
                            } else {
                                List<SubscribeItem> data = mArticlesAdapter.getData();
                                list.addAll(si);
                                data.addAll(si);
                                mArticlesAdapter.setData(data);
                            }
                        }
                        mArticlesAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    Logger.e(throwable, "getItemListById");
                }, () -> {
                    dismissPDialog();
                });
        setRefreshEnable(false);
        mCompositeSubscription.add(subscription);
    }

    private void loadPage_V2(int currLeftPage) {
        isLoading = true;
        // id must be a decimal integer string, or parseInt throws NumberFormatException before any
        // request is made.
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72,Integer.parseInt(id));
        Subscription mSubscription = RestApi.getNewInstance().getApiService().getItemListById_V2(encryption_id, currLeftPage, mPageSize, null)
                .compose(RxSchedulers.io_main())
                .subscribe(itemList -> {
                    // An empty page ends the paging; the toast appears only if list has rows, and
                    // list is filled only by pages after the first.
                    if (ListUtils.isEmpty(((SubscribeItemList) itemList.data).getSpecialColumnTxts()) || null == itemList) {
                        errorViewManager.dismissErrorView();
                        if (list.size() > 0) {
                            hasMoreData = true;
                            toast("加载完毕，没有更多数据！");
                        }
                    } else {
                        errorViewManager.dismissErrorView();
                        ArrayList<SubscribeItem> si = (ArrayList<SubscribeItem>) ((SubscribeItemList) itemList.data).getSpecialColumnTxts();
                        // drop items already shown
                        Iterator<SubscribeItem> iterator = si.iterator();
                        while (iterator.hasNext()) {
                            SubscribeItem subscribeItem = iterator.next();
                            // Items are matched by id alone; the first copy seen since the last
                            // refresh is kept and later copies are removed.
                            if (hm.containsKey(subscribeItem.getId())) {
                                iterator.remove();
                                mDroppedCount++;
                            } else {
                                hm.put(subscribeItem.getId(), subscribeItem.getItem_title());
                            }
                        }
                        // The first page that returns rows creates the adapter with the filtered
                        // list itself.
                        if (mArticlesAdapter == null) {
                            mArticlesAdapter = new ArticlesAdapter(mActivity, si, mSubscribeId, name);
                            rvArticles.setAdapter(mArticlesAdapter);
                        } else {
                            // Page 1 clears the adapter's own list in place and refills it, so a
                            // refresh replaces the old rows rather than adding to them.
                            if (currLeftPage == 1) {
                                List<SubscribeItem> data = mArticlesAdapter.getData();
                                data.clear();
                                data.addAll(si);
                                mArticlesAdapter.setData(data);
                            } else {
                                List<SubscribeItem> data = mArticlesAdapter.getData();
                                // list only ever receives rows from later pages; the empty-page
                                // check above reads its size.
                                list.addAll(si);
                                data.addAll(si);
                                mArticlesAdapter.setData(data);
                            }
                        }
                        mArticlesAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // The completion callback does not run on error, so the dialog and loading
                    // view are closed here and the page number is rolled back for a retry.
                    Logger.e(throwable, "getItemListById");
                    dismissPDialog();
                    errorViewManager.dismissErrorView();
                    toast("加载失败，请重试");
                    if (currLeftPage > 1) {
                        // The parameter hides the field, so the outer field is named in full to
                        // step the page back by one.
                        LeftSubsArticleFragment.this.currLeftPage = currLeftPage - 1;
                    }
                }, () -> {
                    dismissPDialog();
                });
        // Runs as soon as the request is subscribed, not when it finishes: it stops the refresh
        // spinner and turns off the swipe gesture while the page loads.
        setRefreshEnable(false);
        mCompositeSubscription.add(mSubscription);
    }


    @Override
    public Pair initPresenterModel() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The rows are redrawn only when isUpdatedData is set, and the flag is cleared after each
        // resume so one change is not redrawn again.
        if(isUpdatedData){
            articlesAdapter.notifyDataSetChanged();
        }
        isUpdatedData = false;
}

    /**
     * Passing false also stops a running spinner; passing true only enables the gesture and does
     * not start the spinner. A null layout is skipped.
     */
    public void setRefreshEnable(boolean paramBoolean) {
        if (mSwipeRefreshLayout != null) {
            if (!paramBoolean) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mSwipeRefreshLayout.setEnabled(paramBoolean);
        }
    }
}
