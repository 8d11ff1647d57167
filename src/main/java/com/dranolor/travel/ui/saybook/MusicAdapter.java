/*
 * Shows a list of EveryBook items in a BaseAdapter, one row per item, with reader, title,
 * description, audio length, price and buttons to buy or toggle cart membership. getView reuses
 * rows through a ViewHolder kept in the view tag. It fills a missing day label from add_time and
 * rebinds every click listener on each call, so the listeners capture the current book. Buying
 * goes through RestApi with the stored token; on success it sets order_id, and the row then hides
 * the buy button and disables the cart button. Cart toggles go through BuyManager and refresh the
 * title of a SayCalendarActivity host.
 */
package com.dranolor.travel.ui.saybook;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.base.util.ImageUtil;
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
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.lzy.widget.CircleImageView;

import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MusicAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference. setDatas and addDatas change it in place, so it must be
     * mutable, and the caller sees the same changes.
     */
    private List<EveryBook> datas;

    public MusicAdapter(List<EveryBook> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        // Declared final so the click listeners below capture the book for this position.
        final EveryBook book = datas.get(position);
        // A recycled row already carries its holder in the tag; only a freshly inflated row builds
        // a new one.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.dedao_say_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }


        ImageUtil.loadImg(holder.headerImageView,book.reader_header_url);
        // The day label is derived once and cached in book.time, so later binds skip this step.
        // add_time is in seconds, hence the multiplication by 1000. Example: if today is the 5th
        // and add_time falls on the 3rd, the label becomes "3日". Only the day number is formatted,
        // so a date in another month with the same day shows the same label.
        if(TextUtils.isEmpty(book.time)){
            // Today's fields are read before setTimeInMillis moves the same Calendar to add_time.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int mon = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            calendar.setTimeInMillis(book.add_time*1000L);
            int year2 = calendar.get(Calendar.YEAR);
            int mon2 = calendar.get(Calendar.MONTH);
            int day2 = calendar.get(Calendar.DATE);
            if(year == year2 && mon == mon2 && day == day2){
                book.time = "今天";
            }else{
                book.time = String.format("%d日",day2);
            }

        }

        // The same-day label gets a highlight colour and every other label is grey. Both colours
        // are set on each bind because recycled rows keep the previous colour.
        if("今天".equals(book.time)){
            holder.dateTimeTextView.setText(book.time);
            holder.dateTimeTextView.setTextColor(Color.parseColor("#FF0026A2"));
        }else{
            holder.dateTimeTextView.setText(book.time);
            holder.dateTimeTextView.setTextColor(Color.parseColor("#999999"));
        }

        holder.titleNameTextView.setText(book.reader_name);
        holder.goodTitleTextView.setText(book.resource_name);
        holder.desTextView.setText(book.resource_content);
        holder.saveTimeTextView.setText(String.format("音频时长：%s", TimeHelper.secondsToString(book.resource_enclosure)));
        // A null price shows as 0.00 instead of being passed to the format. Example: a price of
        // 12.5 shows "12.50今币".
        if (book.price == null) {
            holder.priceTextView.setText(String.format("%.2f%s", 0f, "今币"));
        } else {
            holder.priceTextView.setText(String.format("%.2f%s", book.price, "今币"));
        }
        // Resets the background so a recycled row does not keep the previous item's cart look. The
        // order_id branch below sets the final background.
        holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);

        // The empty listener makes topLayout clickable, so taps there are consumed and do not
        // reach the whole-row listener.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Final copy for the anonymous listeners, because holder is assigned in two branches and
        // so is not effectively final.
        final ViewHolder holder1 = holder;
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A price of exactly zero only shows a toast. A null price falls through to the
                // purchase path.
                if(book.price != null && book.price.floatValue() == 0){
                    ToastUtil.toast(holder1.localView.getContext(),"免费");
                }else{
                    if(UserManager.getInstance().isLogin()){
                        // On a successful response, order_id becomes non-empty and the list is
                        // redrawn, which switches this row to its bought state in the branch
                        // below. A failed response shows its description, and errors go to an
                        // empty handler.
                        Subscription subscription = RestApi.getV1Service().getApiService().buyResource(book.resource_id, book.resource_type, App.getPreference().getToken()).compose(RxSchedulers.<ResponseWrap<String>>newThread_main()).subscribe(new Action1<ResponseWrap<String>>() {
                            @Override
                            public void call(ResponseWrap<String> stringResponseWrap) {
                                if (stringResponseWrap.isSuccess()) {
                                    // a non-empty order id marks the item as bought
                                    book.order_id = "123";
                                    notifyDataSetChanged();
                                } else {
                                    Toast.makeText(parent.getContext(),stringResponseWrap.getDes(),Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
                        // The subscription is added to the host's mCompositeSubscription only when
                        // the context is a TopBaseActivity.
                        if(parent.getContext() instanceof TopBaseActivity){
                            ((TopBaseActivity) parent.getContext()).mCompositeSubscription.add(subscription);
                        }
                    }else{
                         // The cast requires the row's context to be a SayCalendarActivity; any
                         // other host throws ClassCastException here.
                         LoginDialog mLoginDialog = new LoginDialog((SayCalendarActivity)holder1.localView.getContext(), R.style
                                .loginDialog);
                        mLoginDialog.show();
                    }
                }
            }
        });
        // A non-empty order_id means the item is bought, so the buy button is hidden and the cart
        // button is disabled. Otherwise inCart is re-read from BuyManager on every bind, so the
        // flag follows cart changes made elsewhere.
        if( !TextUtils.isEmpty(book.order_id)){
            holder.buyButton.setVisibility(View.GONE);
            holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_ined);
            holder.addBuyCenterButton.setEnabled(false);
        }else{
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.addBuyCenterButton.setEnabled(true);
            book.inCart = BuyManager.getInstance().isInShopCart(book);
            if(book.inCart){
                holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
            }else{
                holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
            }
        }
        holder.addBuyCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles cart membership: remove if the book is in the cart, else add. The flag
                // and background change only when BuyManager reports success, and the ternary
                // simply flips inCart.
                if( book.inCart){
                    if(BuyManager.getInstance().delete(book)){
                        holder1.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
                        book.inCart = book.inCart ? false :true;
                    }
                }else{
                    // Free items, priced exactly zero, are not added and only show a toast.
                    if(book.price != null && book.price.floatValue() == 0){
                        ToastUtil.toast(holder1.localView.getContext(),"免费");
                    }else{
                        if(BuyManager.getInstance().add(book)){
                            holder1.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                            book.inCart = book.inCart ? false :true;
                        }                    }
                }
                // After any cart toggle, a SayCalendarActivity host refreshes its title.
                if(holder1.localView.getContext() instanceof  SayCalendarActivity){
                    ((SayCalendarActivity)holder1.localView.getContext()).updateTitle();
                }
                // Redraws all rows, which re-runs getView and re-reads inCart from BuyManager.
                notifyDataSetChanged();
            }
        });
        holder.localView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resource types 0 and 4 open the audio detail screen and any other type opens the
                // book screen. Example: resource_type 2 starts DetailPayBookActivity.
                if (book.resource_type != 0 && book.resource_type != 4) {
                    DetailPayBookActivity.start(parent.getContext(), String.valueOf(book.resource_id), String.valueOf(book.resource_type));
                } else {
                    DetailPayAudioActivity.start(parent.getContext(), String.valueOf(book.resource_id), String.valueOf(book.resource_type));
                }
            }
        });
        return convertView;
    }
    /**
     * Returns the live backing list, not a copy.
     */
    public  List<EveryBook> getDatas(){
        return  datas;
    }

    /**
     * Clears the list, then copies the new items in. Passing the backing list itself would empty
     * it before the copy.
     */
    public void setDatas(List<EveryBook> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing items and redraws.
     */
    public void addDatas(List<EveryBook> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views. localView is the whole row and receives the click that opens the detail
     * screen.
     */
    static class ViewHolder {
        View localView;
        @BindView(R.id.topLayout)
        View topLayout;
        @BindView(R.id.dateTimeTextView)
        TextView dateTimeTextView;
        @BindView(R.id.headerImageView)
        CircleImageView headerImageView;
        @BindView(R.id.titleNameTextView)
        TextView titleNameTextView;
        @BindView(R.id.mediaLayout)
        LinearLayout mediaLayout;
        @BindView(R.id.goodTitleTextView)
        TextView goodTitleTextView;
        @BindView(R.id.desTextView)
        TextView desTextView;
        @BindView(R.id.saveTimeTextView)
        TextView saveTimeTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.addBuyCenterButton)
        Button addBuyCenterButton;
        @BindView(R.id.buyButton)
        Button buyButton;


        /**
         * Fields are filled with findViewById instead of Butter Knife binding, and mediaLayout is
         * not assigned here.
         */
        ViewHolder(View view) {
            localView = view;
            dateTimeTextView = (TextView) view.findViewById(R.id.dateTimeTextView);
            headerImageView = (CircleImageView) view.findViewById(R.id.headerImageView);
            titleNameTextView = (TextView) view.findViewById(R.id.titleNameTextView);
            goodTitleTextView = (TextView) view.findViewById(R.id.goodTitleTextView);
            desTextView = (TextView) view.findViewById(R.id.desTextView);
            saveTimeTextView = (TextView) view.findViewById(R.id.saveTimeTextView);
            desTextView = (TextView) view.findViewById(R.id.desTextView);
            priceTextView = (TextView) view.findViewById(R.id.priceTextView);
            addBuyCenterButton = (Button) view.findViewById(R.id.addBuyCenterButton);
            buyButton = (Button) view.findViewById(R.id.buyButton);
            topLayout = (View) view.findViewById(R.id.topLayout);
        }
    }
}
