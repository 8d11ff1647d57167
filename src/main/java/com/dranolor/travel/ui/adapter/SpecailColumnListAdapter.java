/*
 * Shows special column cards and, on tap, asks the server for the column's details to decide where
 * to go. A column with no order and a price that is null or not zero opens the subscribe details
 * page with the tapped bean. Otherwise a new bean is filled from the server's data and the article
 * list opens. The click handler uses getAudioOrder_V2, which sends an encoded id and the user
 * token. getAudioOrder makes the same choice through the V1 service with the user id. Both add
 * their subscription to RankActivity's composite subscription, so the context must be a
 * RankActivity or the cast throws ClassCastException.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.ui.adapter.customer.CustomerAdapter;
import com.dranolor.travel.ui.adapter.customer.CustomerViewHolder;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.rank.RankActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;

import java.util.List;

import rx.Subscription;

public class SpecailColumnListAdapter extends CustomerAdapter<NewSpecialColumnBean> {

    private List<NewSpecialColumnBean> mData;
    private Context mContext;

    public SpecailColumnListAdapter(Context context, List<NewSpecialColumnBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
        mData = datas;
    }


    @Override
    public void convert(CustomerViewHolder holder, NewSpecialColumnBean newSpecialColumnBean, int pos) {

        // A price of 0 shows the free label; otherwise, for example, Android price 199 with unit
        // "年" shows "199今币/年".
        holder.setImageView(R.id.avatar, newSpecialColumnBean.getImage_url())
                .setText(R.id.column_name, newSpecialColumnBean.getName())
                .setText(R.id.price, newSpecialColumnBean.getPrice() == 0 ? "限时免费" : newSpecialColumnBean.getAndroid_price() + "今币" + "/" + newSpecialColumnBean.getPrice_unit())
                .setText(R.id.summary, newSpecialColumnBean.getContent())
                .setText(R.id.author_info, newSpecialColumnBean.getPerson_info())
                .setText(R.id.tv_subscribe_num, String.format("%d人订阅", newSpecialColumnBean.getSubscribe_count()));
        // Each bind sets a new listener that holds this row's bean, so recycled rows open the
        // right column.
        holder.setOnClickListener(v -> {
            getAudioOrder_V2(newSpecialColumnBean);
        });
    }


    public void getAudioOrder(NewSpecialColumnBean ss) {
        // An empty string is sent as the user id when nobody is logged in.
        Subscription subscribe = RestApi.getV1Service().getApiService().getSubscribeDetailById(String.valueOf(ss.getId()),
                UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "")
                .compose(RxSchedulers.newThread_main())
                .subscribe(listResponseWrap -> {
                            if (listResponseWrap.data != null) {
                                // A price of exactly 0 counts as free, so such a column opens its
                                // articles even without an order id.
                                if (TextUtils.isEmpty(listResponseWrap.data.order_id) && (listResponseWrap.data.getPrice() == null || listResponseWrap.data.getPrice() != 0)) {
                                    SubscribeDetailsActivity.start(mContext, ss);
                                } else {
                                    // The article page gets a bean built from the server response,
                                    // not the tapped bean.
                                    NewSpecialColumnBean subs = new NewSpecialColumnBean();
                                    subs.setId(listResponseWrap.getData().getId());
                                    subs.setName(listResponseWrap.getData().getName());
                                    subs.setContent(listResponseWrap.getData().getContent());
                                    subs.setImage_url(listResponseWrap.getData().getImage_url());
                                    subs.setPerson_info(listResponseWrap.getData().getPerson_info());
                                    subs.setSubscribe_count(listResponseWrap.getData().getSubscribe_count());
                                    SubscribeArticlesActivity.start(mContext, subs);
                                }
                            }
                        },
                        throwable -> {
                            // Failures are only logged, and the user is not sent to any page.
                            CLog.d("czj", "error:" + throwable.getMessage());
                        });
        ((RankActivity) mContext).mCompositeSubscription.add(subscribe);

    }


    public void getAudioOrder_V2(NewSpecialColumnBean nscb) {
        // The column id is encoded with SunWuKongEncryptionUtil before it is sent along with the
        // login token.
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, nscb.getId());
        Subscription subscribe = RestApi.getNewInstance().getApiService().getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(detailInfo -> {
                    // A response that is not ok or has no data does nothing.
                    if (detailInfo.isOk() && detailInfo.getData() != null) {
                        SubscibeDetail specialDetail = detailInfo.getData().getSpecialDetail();
                        // Example: order_id "" with price 99 opens the details page; order_id ""
                        // with price 0, or any non-empty order_id, opens the articles.
                        if ((TextUtils.isEmpty(specialDetail.order_id) || specialDetail.order_id == null) && (specialDetail.getPrice() == null || specialDetail.getPrice() != 0)) {
                            SubscribeDetailsActivity.start(mContext, nscb);
                        } else {
                            NewSpecialColumnBean subs = new NewSpecialColumnBean();
                            subs.setId(specialDetail.getId());
                            // Only the name goes through StringUtils.safe; the other fields are
                            // copied as they are.
                            subs.setName(StringUtils.safe(specialDetail.getName()));
                            subs.setContent(specialDetail.getContent());
                            subs.setImage_url(specialDetail.getImage_url());
                            subs.setPerson_info(specialDetail.getPerson_info());
                            subs.setSubscribe_count(specialDetail.getSubscribe_count());
                            SubscribeArticlesActivity.start(mContext, subs);
                        }
                    }
                }, throwable -> {
                    // Errors are only logged, with no message shown to the user.
                    CLog.d("czj", "error:" + throwable.getMessage());
                });
        ((RankActivity) mContext).mCompositeSubscription.add(subscribe);
    }
}
