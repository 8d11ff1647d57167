/*
 * Shows a list of EveryBook items inside SayPersonActivity, one row each with image, title,
 * content, audio duration and price. Each row also shows a cart button and a buy button whose
 * states come from the item's order_id and from BuyManager. The buy button checks network, login
 * and free price, then sends a buyResource request; on success it marks the item as ordered and
 * ties the subscription to the hosting activity. The cart button toggles the item in BuyManager,
 * asks SayPersonActivity to update its title, and redraws the list. Items accumulate through
 * setMediaEntities until clear empties the list.
 */
package com.dranolor.travel.ui.saybook;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.util.ImageUtil;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.ToastUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.util.TimeUtils;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SayBookPersonAdapter extends BaseAdapter {
    private static final String TAG = "SayBookPersonAdapter";

    /**
     * Used as the context for inflating rows and for starting the detail pages.
     */
    private SayPersonActivity sayPersonActivity;

    /**
     * Rows are bound from this list in order; it grows only through setMediaEntities and empties
     * only through clear.
     */
    private ArrayList<EveryBook> sayBookEntities = new ArrayList<>();

    public SayBookPersonAdapter(SayPersonActivity sayPersonActivity) {
        this.sayPersonActivity = sayPersonActivity;
    }

    /**
     * Both arguments are ignored; every visible row is redrawn, and getView rereads the cart and
     * order state for each item.
     */
    public void changeStutasIn(int productId, int fromType) {

        notifyDataSetChanged();

    }

    /**
     * List.contains relies on EveryBook.equals, so the redraw happens only when an equal item is
     * shown here.
     */
    public void changeStutasIn(EveryBook entity, int fromType) {
        boolean contains = sayBookEntities.contains(entity);

        if (contains) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        sayBookEntities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sayBookEntities == null ? 0 : sayBookEntities.size();
    }

    @Override
    public Object getItem(int postion) {
        return sayBookEntities.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The id is the position, so a row's id changes if items before it are added or removed.
        return postion;
    }


    @Override
    public View getView(int i, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Declared final because the click listeners below capture the item bound to this row.
        final EveryBook entity = (EveryBook) getItem(i);

        // A new row is inflated only when no recycled view is offered; its child lookups are
        // cached in a ViewHolder stored as the view's tag and reused on later binds.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(sayPersonActivity).inflate(R.layout.dedao_say_item_cal_layout, parent, false);

            holder.mediaImageView = (ImageView) convertView.findViewById(R.id.mediaImageView);
            holder.goodTitleTextView = (TextView) convertView.findViewById(R.id.goodTitleTextView);
            holder.desTextView = (TextView) convertView.findViewById(R.id.desTextView);
            holder.saveTimeTextView = (TextView) convertView.findViewById(R.id.saveTimeTextView);
            holder.priceTextView = (TextView) convertView.findViewById(R.id.priceTextView);
            holder.addBuyCenterButton = (Button) convertView.findViewById(R.id.addBuyCenterButton);
            holder.buyButton = (Button) convertView.findViewById(R.id.buyButton);
            holder.music = convertView.findViewById(R.id.music);
            // Keeps the row view so the listeners can reach a Context without the parent.
            holder.localView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ImageUtil.loadImg(holder.mediaImageView, entity.image_url);

        holder.goodTitleTextView.setText(entity.resource_name);
        holder.desTextView.setText(entity.resource_content);

        Log.d(TAG, "音频时长:" + TimeUtils.formatDuration2(entity.resource_enclosure));

        // The duration is formatted by TimeUtils.formatDuration2 from resource_enclosure.
        holder.saveTimeTextView.setText("音频时长:" + TimeUtils.formatDuration2(entity.resource_enclosure));

        // A null price is shown as ￥0.00, and a price of 12.5 is shown as ￥12.50.
        if (entity.price == null) {
            holder.priceTextView.setText(String.format("￥%.2f", 0f));
        } else {
            holder.priceTextView.setText(String.format("￥%.2f", entity.price));
        }

        holder.addBuyCenterButton.setVisibility(View.VISIBLE);

        // Types 0 and 4 get the music marker, the same types that open the audio detail page
        // below.
        if (entity.resource_type == 0 || entity.resource_type == 4) {
            holder.music.setVisibility(View.VISIBLE);
        } else {
            holder.music.setVisibility(View.GONE);
        }

        // An empty order_id means the item is not bought yet. inCart is recomputed from BuyManager
        // on every bind, so a recycled row never shows the cart state of the item it held before.
        if (TextUtils.isEmpty(entity.order_id)) {
            holder.buyButton.setVisibility(View.VISIBLE);

            holder.addBuyCenterButton.setEnabled(true);

            entity.inCart = BuyManager.getInstance().isInShopCart(entity);

            if (entity.inCart) {
                holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
            } else {
                holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
            }

        } else {
            // A bought item hides the buy button and shows a disabled cart button with the bought
            // background.
            holder.buyButton.setVisibility(View.GONE);

            holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_ined);

            holder.addBuyCenterButton.setEnabled(false);
        }

        // A final copy, so the anonymous listeners can use the holder of this bind.
        final ViewHolder holder2 = holder;

        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: network, then login, then free price. Only after all of
                // them can a purchase request be sent.
                if (!NetWorkUtil.isNetConnected(parent.getContext())) {
                    Toast.makeText(parent.getContext(), "当前网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!UserManager.isLogin()) {
                    Toast.makeText(parent.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    LoginDialog mLoginDialog = new LoginDialog((TopBaseActivity) parent.getContext(), R.style.loginDialog);
                    mLoginDialog.show();

                    return;
                }

                // Only a price of exactly zero counts as free here; a null price goes on to the
                // purchase request.
                if (entity.price != null && entity.price.floatValue() == 0f) {
                    ToastUtil.toast(holder2.localView.getContext(), "免费");
                    return;
                }

                // The request is sent only while the user is logged in and no order is recorded on
                // the item.
                if (UserManager.getInstance().isLogin() && TextUtils.isEmpty(entity.order_id)) {
                    Log.d(TAG, "_____resourceType:" + entity.resource_type);

                    // The request carries the resource id, the resource type and the token from
                    // App preferences.
                    Subscription mSubscription = RestApi.getV1Service().getApiService().buyResource(entity.resource_id, entity.resource_type, App.getPreference().getToken())
                            .compose(RxSchedulers.newThread_main())
                            .subscribe(new Action1<ResponseWrap<String>>() {
                                @Override
                                public void call(ResponseWrap<String> stringResponseWrap) {
                                    if (stringResponseWrap.isOk()) {
                                        // Success sets order_id to a non-empty marker, so the next
                                        // bind shows the item as bought. The response description
                                        // is toasted whether or not the request succeeded.
                                        entity.order_id = "1";
                                    }
                                    Toast.makeText(parent.getContext(), stringResponseWrap.getDes(), Toast.LENGTH_LONG).show();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                    // When the context is a TopBaseActivity, the subscription joins that
                    // activity's mCompositeSubscription; otherwise it is kept nowhere.
                    if (parent.getContext() instanceof TopBaseActivity) {
                        TopBaseActivity baseActivity = (TopBaseActivity) parent.getContext();
                        baseActivity.mCompositeSubscription.add(mSubscription);
                    }
                } else {

                    LoginDialog mLoginDialog = new LoginDialog((TopBaseActivity) holder2.localView.getContext(), R.style.loginDialog);

                    mLoginDialog.show();
                }
            }
        });


        holder.addBuyCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // inCart flips only when BuyManager reports that delete or add succeeded. If it
                // fails, both the flag and the background stay as they were.
                if (entity.inCart) {
                    if (BuyManager.getInstance().delete(entity)) {
                        holder2.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);

                        entity.inCart = !entity.inCart;
                    }
                } else {
                    // Items priced exactly zero get a toast and are never added to the cart.
                    if (entity.price != null && entity.price.floatValue() == 0f) {
                        ToastUtil.toast(holder2.localView.getContext(), "免费");
                    } else {
                        if (BuyManager.getInstance().add(entity)) {
                            holder2.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                            entity.inCart = !entity.inCart;
                        }

                    }
                }

                // The title is updated after every click, even when nothing changed in the cart.
                if (holder2.localView.getContext() instanceof SayPersonActivity) {
                    ((SayPersonActivity) holder2.localView.getContext()).updateTitle();
                }

                // Redraws all rows, and each bind recomputes inCart from BuyManager.
                notifyDataSetChanged();
            }
        });


        // 打开详情页（音频或图书）
        convertView.setOnClickListener(v -> {
            Log.d(TAG, "_____resource_type:" + entity.resource_type);
            if (entity.resource_type == 0 || entity.resource_type == 4) {
                DetailPayAudioActivity.start(sayPersonActivity, String.valueOf(entity.resource_id), String.valueOf(entity.resource_type));
            } else {
                DetailPayBookActivity.start(sayPersonActivity, String.valueOf(entity.resource_id), String.valueOf(entity.resource_type));
            }
        });

        return convertView;
    }

    /**
     * Appends rather than replaces: two calls with 10 items each give 20 rows. Call clear first to
     * reload from scratch.
     */
    public void setMediaEntities(List<EveryBook> mediaEntities) {
        sayBookEntities.addAll(mediaEntities);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views; it is stored as the row's tag and fetched again when the row is
     * recycled.
     */
    class ViewHolder {
        public ImageView mediaImageView;

        public TextView goodTitleTextView;
        public TextView saveTimeTextView;
        public TextView priceTextView;
        public TextView desTextView;

        public Button addBuyCenterButton;
        public Button buyButton;

        public View music;

        public View localView;
    }


    private class AddRemoveClickListener implements View.OnClickListener {
        private EveryBook sayBookEntity;

        public AddRemoveClickListener(EveryBook sayBookEntity) {
            this.sayBookEntity = sayBookEntity;
        }

        @Override
        public void onClick(View v) {

        }

        private class BuyListener implements View.OnClickListener {
            private EveryBook sayBookEntity;

            public BuyListener(EveryBook sayBookEntity) {
                this.sayBookEntity = sayBookEntity;
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
