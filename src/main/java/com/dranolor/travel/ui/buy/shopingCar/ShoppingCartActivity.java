/*
 * Shows the shopping cart held by BuyManager in a list, lets the user tick items, and buys all
 * ticked items with one request. initView marks every cart item as checked and installs the
 * adapter. When the device is online and the user is logged in, it then calls updateData, which
 * drops items the server already lists as bought and then calls updatePrice. updatePrice is the
 * one place that recomputes the shared state that buy reads: the ticked item list, the
 * comma-separated id string, the count and the total price. Row taps and the select-all box change
 * isCheck flags, then call updatePrice so buy sees current values.
 */
package com.dranolor.travel.ui.buy.shopingCar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 描述：购物车
 */
@SupportSwipeBack
public class ShoppingCartActivity extends TopBaseActivity {

    @BindView(R.id.buyCenterListView)
    ListView buyCenterListView;
    @BindView(R.id.allCheckBox)
    CheckBox allCheckBox;
    @BindView(R.id.totalPriceTextView)
    TextView totalPriceTextView;
    @BindView(R.id.buyButton)
    Button buyButton;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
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
    @BindView(R.id.shopsize)
    TextView shopSize;
    /**
     * Shows network and login errors over the list. Its retry click runs updateData again.
     */
    ErrorViewManager errorViewManager;
    ShoppingCartAdapter adapter;
    /**
     * Value the next selectAll click writes to every item. It starts true and is flipped before
     * use, so the first click unchecks all items that initView checked.
     */
    boolean select = true;

    /**
     * Comma-separated resource ids of the checked items, e.g. ids 7 and 9 give "7,9,". updatePrice
     * rebuilds it and buy trims the trailing comma.
     */
    StringBuilder sb = new StringBuilder();
    /**
     * Count and summed price of the checked items. updatePrice resets and recomputes both.
     */
    int count = 0;
    float price = 0;

    /**
     * False while a purchase request is pending. buy refuses to start another request until a
     * callback sets it back to true.
     */
    boolean isBuy = true;
    /**
     * Checked items captured by the last updatePrice. It stays null until updatePrice first runs,
     * so buy does nothing before then. After a successful purchase these items are removed from
     * the adapter's list.
     */
    List<EveryBook> deletBook;
    public static void start(Context context) {
        Intent starter = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_buycenter_layout;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        errorViewManager = new ErrorViewManager(this, buyCenterListView, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                updateData();
            }
        });
        // Every item starts checked, which matches the starting value of select.
        List<EveryBook> data = BuyManager.getInstance().getBuys();
        for (EveryBook each : data) {
            each.isCheck = true;
        }
        buyCenterListView.setAdapter(adapter = new ShoppingCartAdapter(mActivity, data, 1));

        // Empty cart: hide the checkout bar and show the empty-cart message in place of the list.
        if (data.isEmpty()) {
            bottomLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorTextView.setText("您的购物车空空哒，快去首页逛逛吧！");
            shopSize.setText("(0)");
        } else {
            shopSize.setText("(" + data.size() + ")");
        }

        // The load only runs when online and logged in. Otherwise an error view is shown and
        // updatePrice is not called here, so deletBook stays null.
        if (!NetWorkUtil.isNetConnected(this)) {
            errorViewManager.showNetWorkErrorView();
        } else if (!UserManager.isLogin()) {
            errorViewManager.showOtherErrorView("请登录");
        } else {
            updateData();
        }
    }

    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }

    @OnClick(R.id.allCheckBox)
    public void selectAll() {
        // Writes the flipped value to every item regardless of each item's own state, so a mixed
        // selection becomes all checked or all unchecked.
        select = !select;
        List<EveryBook> data = BuyManager.getInstance().getBuys();
        for (EveryBook each : data) {
            each.isCheck = select;
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        updatePrice();

    }

    /**
     * Rebuilds the checked list, id string, count and total from BuyManager's items, then
     * refreshes the select-all box, total text, checkout button and cart size. Example: two
     * checked items priced 1.5 and 2 give count 2 and the total text "3.50" followed by the
     * currency word.
     */
    void updatePrice() {
        sb = new StringBuilder();
        deletBook = new ArrayList<>();
        List<EveryBook> data = BuyManager.getInstance().getBuys();
        count = 0;
        price = 0f;
        for (EveryBook each : data) {
            if (each.isCheck) {
                deletBook.add(each);
                count++;
                price+=each.price;
                sb.append(each.resource_id).append(",");
            }
        }
        // The select-all box shows as checked when at least one item is checked, not only when all
        // items are.
        if (count == 0){
            allCheckBox.setChecked(false);
        }else{
            allCheckBox.setChecked(true);
        }
        // %.2f rounds to two decimals, e.g. 3.5 becomes "3.50".
        totalPriceTextView.setText(String.format("%.2f", price) + "今币");
        buyButton.setText(String.format("结算(%d)", count));
        // Repeats the empty-cart layout from initView, because deleting or buying can empty the
        // cart.
        if (data.isEmpty()) {
            bottomLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorTextView.setText("您的购物车空空哒，快去首页逛逛吧！");
            shopSize.setText("(0)");
        } else {
            shopSize.setText("(" + data.size() + ")");
        }
    }
    @OnClick(R.id.buyButton)
    public void buy() {
        // Returns early when nothing is checked or when updatePrice has not run yet.
        if (null==deletBook || deletBook.isEmpty()){
            return;
        }
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        } else if (!UserManager.isLogin()) {
            toast("请先登录");
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
            return;
        }

        // Checks that the cart is not empty, then that no earlier purchase is still pending
        // through isBuy.
        if (BuyManager.getInstance().getBuys().isEmpty()) {
            toast("先添加商品到购物车吧");
            return;
        } else if (!isBuy) {
            toast("稍后再试");
            return;
        }
        // drop the trailing separator from the id list
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        // Compares the locally cached balance with the checked total. If the balance is short, no
        // request is sent and the recharge screen opens instead.
        if (UserManager.getInstance().getUserInfo().getMoney_android()>=price) {
            // Set before the request is sent, so a repeated tap during the request is rejected.
            // Both callbacks set it back.
            isBuy = false;
            // Sends the trimmed id string, e.g. "7,9", together with the user token.
            Subscription subscription = RestApi.getV1Service().getApiService().buyMultipleResource(sb.toString(), UserManager.getToken()).compose(RxSchedulers.io_main())
                    .subscribe(new Action1<ResponseWrap<String>>() {
                        @Override
                        public void call(ResponseWrap<String> stringResponseWrap) {
                            if (stringResponseWrap.isOk()) {
                                // On success, splits "7,9" into "7" and "9" to remove those ids
                                // from BuyManager, removes the same items from the adapter's list,
                                // and recomputes the totals.
                                BuyManager.getInstance().deleteByIds(sb.toString().split(","));
                                adapter.getData().removeAll(deletBook);
                                adapter.notifyDataSetChanged();
                                updatePrice();
                                toast(stringResponseWrap.data);
                            } else {
                                toast(stringResponseWrap.getDes());
                            }
                            // Reset after either outcome so the user can buy again.
                            isBuy = true;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toast("购买失败");
                            isBuy = true;
                        }
                    });

            // Added to the activity's composite subscription together with its other requests.
            mCompositeSubscription.add(subscription);
        }else {
            toast("余额不足，请充值！");
            Me_JieCaoListActivity.start(mContext);
            CLog.e("zl","local"+UserManager.getInstance().getUserInfo().getMoney_android()+"netMoney"+price);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the user's bought orders, replaces PurchaseManager's list with them, removes those
     * resource ids from the cart, then recomputes the totals. It makes the same network and login
     * checks as buy before sending.
     */
    private void updateData() {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        } else if (!UserManager.isLogin()) {
            toast("请先登录");
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
            return;
        }

        Subscription subscription = RestApi.getV1Service().getApiService().getOrderInfoByTypeAndUserId(UserManager.getToken(), -1).compose(RxSchedulers.io_main()).subscribe(new Action1<ResponseWrap<List<Bought>>>() {
            @Override
            public void call(ResponseWrap<List<Bought>> listResponseWrap) {
                // A failed or empty response leaves PurchaseManager unchanged and shows the
                // response's description.
                if (listResponseWrap.isOk() && !listResponseWrap.getData().isEmpty()) {
                    // already bought items are removed from the cart
                    PurchaseManager.getInstance().getDatas().clear();
                    PurchaseManager.getInstance().getDatas().addAll(listResponseWrap.getData());
                    String[] ids = new String[listResponseWrap.getData().size()];
                    for (int i = 0; i < listResponseWrap.getData().size(); i++) {
                        ids[i] = String.valueOf(listResponseWrap.data.get(i).getResource_id());
                    }
                    BuyManager.getInstance().deleteByIds(ids);
                } else {
                    toast(listResponseWrap.getDes());
                }
                // Runs in both branches and also in the error callback, so deletBook and the
                // totals are set even when loading fails.
                updatePrice();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                updatePrice();
            }
        });

        mCompositeSubscription.add(subscription);
    }


    /**
     * List adapter over the cart items with a single row layout. createItem builds a row object
     * that finds its views in bindViews and fills them for each item in handleData.
     */
    class ShoppingCartAdapter extends CommonAdapter<EveryBook> {

        int mLayout_id = R.layout.dedao_media_item_shoppingcart_audio_layout;
        private final Activity mActivity;

        /**
         * viewTypeCount is 1 here because every row uses the same layout.
         */
        public ShoppingCartAdapter(Activity _activity, @Nullable List<EveryBook> data, int viewTypeCount) {
            super(data, viewTypeCount);
            mActivity = _activity;
        }

        @NonNull
        @Override
        public AdapterItem<EveryBook> createItem(Object o) {
            return new AdapterItem<EveryBook>() {
                private ViewHolder mViewHolder;

                @Override
                public int getLayoutResId() {
                    return mLayout_id;
                }

                @Override
                public void bindViews(View view) {
                    mViewHolder = new ViewHolder(view);
                }

                @Override
                public void setViews() {

                }

                @Override
                public void handleData(final EveryBook o, int i) {
                    mViewHolder.audioStypeView.setText("解读");
                    mViewHolder.desTextView.setText(o.resource_content);
                    mViewHolder.durationTextView.setText("durationTextView");
                    mViewHolder.nameTextView.setText(o.resource_name);

                    mViewHolder.priceTextView.setText(String.format("%.2f", o.price) + "今币");
                    // resource_enclosure is split into minutes and seconds, e.g. 125 gives 2
                    // minutes and 5 seconds.
                    mViewHolder.saveTimeTextView.setText(String.format("时长：%s分钟%s秒", o.resource_enclosure / 60, o.resource_enclosure % 60));
                    // The audio icon shows only for resource_type 0. The same test chooses the
                    // detail screen when the row is tapped.
                    if (o.resource_type == 0) {
                        mViewHolder.audioIcon.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.audioIcon.setVisibility(View.GONE);
                    }

                    // The checkbox state is drawn as a background image chosen from isCheck each
                    // time the row is filled.
                    if (o.isCheck){
                        mViewHolder.checkMediaBox.setBackgroundResource(R.drawable.luojilab_buycenter_checkbox_pressed_icon);
                    }else {
                        mViewHolder.checkMediaBox.setBackgroundResource(R.drawable.luojilab_buycenter_checkbox_normal_icon);
                    }

                    // Listeners are set again each time the row is filled, so they act on the
                    // current item o. A toggle then recomputes the totals.
                    mViewHolder.checkMediaBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            o.isCheck = !o.isCheck;
                            notifyDataSetChanged();
                            updatePrice();
                        }
                    });

                    mViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (o.resource_type == 0) {
                                DetailPayAudioActivity.start(mViewHolder.rootView.getContext(), String.valueOf(o.resource_id),String.valueOf( o.resource_type));
                            } else {
                                DetailPayBookActivity.start(mViewHolder.rootView.getContext(),String.valueOf(o.resource_id), String.valueOf(o.resource_type));
                            }
                        }
                    });

                    // A long press asks for confirmation before removing the item from BuyManager.
                    mViewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            final AlertBuilder localAlertBuilder = AlertBuilder.getInstance(ShoppingCartActivity.this);
                            localAlertBuilder.withTitle("温馨提示")
                                    .withMessage("确认将该商品移除吗？")
                                    .withDuration(300)
                                    .withEffect(Effectstype.SlideBottom)
                                    .withOkButtonText("确认")
                                    .withCancelButtonText("取消")
                                    .setOnOkButtonClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The toast appears only when the delete succeeds, but
                                            // the list and totals refresh either way.
                                            if (BuyManager.getInstance().delete(o)) {
                                                toast("删除成功");
                                            }
                                            notifyDataSetChanged();
                                            updatePrice();
                                            localAlertBuilder.dismiss();
                                        }
                                    })
                                    .setOnCacnelButtonClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            localAlertBuilder.dismiss();
                                        }
                                    }).show();
                            // Returning true consumes the long click.
                            return true;
                        }
                    });


                    ImageUtil.loadImg(mViewHolder.mediaImageView, o.image_url);
                }
            };
        }

        /**
         * Holds one row's views. ButterKnife.bind fills the annotated fields from the row view,
         * and rootView keeps the row itself for the click handlers.
         */
        class ViewHolder {
            @BindView(R.id.checkMediaBox)
            Button checkMediaBox;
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
            @BindView(R.id.jiecaoTextView)
            TextView jiecaoTextView;
            @BindView(R.id.priceTextView)
            TextView priceTextView;
            @BindView(R.id.allLayout)
            RelativeLayout allLayout;
            @BindView(R.id.audio_icon)
            View audioIcon;
            View rootView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                rootView = view;
            }
        }

    }

    private List<Bought> buyed;
}
