/*
 * Lists the logged-in user's orders in a pull-to-refresh ListView. initView builds an empty
 * adapter and points the refresh, load-more and error-retry actions at update. update fetches the
 * whole order list with the user token and replaces the adapter data. JieCaoListAdapter turns each
 * Bought into a row with name, formatted time and a signed price. ErrorViewManager swaps between
 * loading, network-error and data-error views around the list.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import rx.functions.Action1;

@SupportSwipeBack

public class Me_BuyedListActivity extends TopBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_buylist_layout;
    }

    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.playerImageView)
    ImageView playerImageView;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;
    private int currentPage = 1;

    @BindView(R.id.buyListListView)
    ListView buyListListView;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    private ErrorViewManager errorViewManager;
    private JieCaoListAdapter jiecaoListAdapter;
    @BindView(R.id.backButton)
    Button backButton;

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        ArrayList<Bought> list = new ArrayList<>();
        // Starts empty with one view type; update fills it once the request returns.
        jiecaoListAdapter = new JieCaoListAdapter(list, 1);

        buyListListView.setAdapter(jiecaoListAdapter);
        // The refresh layout is told which list it wraps, so it can detect scrolling at the list's
        // ends.
        swipeRefreshLayout.setListViewId(R.id.buyListListView);
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        swipeRefreshLayout.setOnRefreshListener(() -> update());
        swipeRefreshLayout.setOnLoadListener(() -> update());

        // The retry action on the error views runs the same update as a pull-to-refresh.
        errorViewManager = new ErrorViewManager(this, swipeRefreshLayout, () -> update());
        currentPage = 1;
        // The loading view is shown before the first request, and dismissErrorView removes it on
        // any response.
        errorViewManager.showLoadingView();
        update();
    }

    private void update() {
        // With no network, no request is sent; both refresh spinners are stopped so the gesture
        // does not hang.
        if (!NetWorkUtil.isNetConnected(this)) {
            errorViewManager.showNetWorkErrorView();
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setLoading(false);
        } else {
            // The -1 argument is passed as it stands. RxSchedulers.io_main is expected to make the
            // request off the main thread and deliver results on it, since the callbacks touch
            // views.
            RestApi.getV1Service().getApiService().getOrderInfoByTypeAndUserId(UserManager.getToken(), -1)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Action1<ResponseWrap<List<Bought>>>() {
                                   @Override
                                   public void call(ResponseWrap<List<Bought>> listResponseWrap) {
                                       errorViewManager.dismissErrorView();
                                       if (listResponseWrap.isOk()) {
                                           // The old rows are cleared before the new list is set,
                                           // so a refresh or a load-more replaces the data rather
                                           // than appending to it.
                                           jiecaoListAdapter.getData().clear();
                                           jiecaoListAdapter.setData(listResponseWrap.data);
                                       } else {
                                           // A response that is not ok shows its description as a
                                           // toast and the data-error view.
                                           toast(listResponseWrap.getDes());
                                           errorViewManager.showDataErrorView();
                                       }
                                       // Both spinners are stopped on success and on failure,
                                       // since either gesture may have started the request.
                                       swipeRefreshLayout.setRefreshing(false);
                                       swipeRefreshLayout.setLoading(false);
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       // A network or parse failure shows the same data-error view
                                       // as a response that is not ok.
                                       errorViewManager.showDataErrorView();
                                       swipeRefreshLayout.setRefreshing(false);
                                       swipeRefreshLayout.setLoading(false);
                                   }
                               }

                    );
        }
    }

    class JieCaoListAdapter extends CommonAdapter<Bought> {

        private int layout_id = R.layout.z_luojilab_player_tab_me_c_jiecao_orderlist_item_layout;//默认layout布局
        /**
         * Makes the shadow on position 0 visible only on the first bind of that position. After
         * that, handleData never changes the shadow.
         */
        boolean isFirst = true;
        SimpleDateFormat formatter = null;

        JieCaoListAdapter(@Nullable List<Bought> data, int viewTypeCount) {
            super(data, viewTypeCount);
            // Pattern used by formatTime; it uses the device's default time zone.
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }


        @NonNull
        @Override
        public AdapterItem<Bought> createItem(Object o) {
            return new AdapterItem<Bought>() {
                ViewHolder holder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View root) {
                    // The holder is created once per row view and reused on each handleData call
                    // for that view.
                    holder = new ViewHolder(root);
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(Bought atcEntity, int position_item) {
                    if (position_item == 0 && isFirst) {
                        isFirst = false;
                        holder.shadow.setVisibility(View.VISIBLE);
                    }
                    if(atcEntity.getName() == null){
                        // A null name is written back into the entity, so the row, and any later
                        // bind of the same entity, shows the top-up label.
                        atcEntity.setName("充值");
                    }
                    holder.nameTextView.setText(atcEntity.getName());
                    holder.timeTextView.setText(formatTime(atcEntity.create_time));
                    // Only a non-zero price with the top-up label gets "+"; every other case gets
                    // "-". Examples: a top-up of 50 shows "+50.00", a purchase of 12.5 shows
                    // "-12.50", and a price of 0 shows "-0.00".
                    if (atcEntity.price != 0) {
                        if ("充值".equals(atcEntity.getName())) {
                            holder.priceTextView.setText(String.format("+%.2f", atcEntity.price));
                        } else {
                            holder.priceTextView.setText(String.format("-%.2f", atcEntity.price));
                        }
                    } else {
                        holder.priceTextView.setText(String.format("-%.2f", atcEntity.price));
                    }
                }

            };
        }

        /**
         * 秒级时间戳转换为格式化字符串
         *
         * @return 格式化的时间
         */
        private String formatTime(long time) {

            // The timestamp is in seconds and Date needs milliseconds. Example: 60 becomes 60000
            // ms, one minute after the epoch, shown in local time.
            return formatter.format(new Date(time * 1000));
        }

        class ViewHolder {
            @BindView(R.id.bottomLine)
            View bottomLine;
            @BindView(R.id.nameTextView)
            TextView nameTextView;
            @BindView(R.id.timeTextView)
            TextView timeTextView;
            @BindView(R.id.priceTextView)
            TextView priceTextView;
            @BindView(R.id.shadow)
            View shadow;

            ViewHolder(View root) {
                // Binds the holder's fields to views found under the row root.
                ButterKnife.bind(this, root);

            }
        }
    }

    @OnClick(R.id.backButton)
    public void back() {
        // Closes the list through mActivity, which the base class supplies.
        mActivity.finish();
    }

    @Override
    public Pair initPresenterModel() {
        // This screen uses no presenter and model pair, so the base class gets null.
        return null;
    }

    public static void start(Context context) {
        // No extras are needed, because update reads the user token from UserManager.
        Intent starter = new Intent(context, Me_BuyedListActivity.class);
        context.startActivity(starter);
    }
}
