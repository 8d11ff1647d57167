/*
 * Binds subscription items into a list and, on a tap, asks the server for a detail record, then
 * opens either an article page or a subscription detail page depending on whether that record
 * carries an order id. The request is added to the hosting activity's composite subscription, so
 * the context given to the constructor must be an LDBookListActivity.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SpecailColumnDetail;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.ui.adapter.customer.CustomerAdapter;
import com.dranolor.travel.ui.adapter.customer.CustomerViewHolder;
import com.dranolor.travel.ui.detail.LDBookListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class LDBookListAdapter extends CustomerAdapter<SubscribeItem> {
    private  Context mContext;
    public LDBookListAdapter(Context context, List<SubscribeItem> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }
    /**
     * Written by each successful detail response and read right after; it is shared by all rows.
     */
    String order_id;

    @Override
    public void convert(CustomerViewHolder holder, final  SubscribeItem subscribeItem, int pos) {
        // The setters chain on the holder; R.id.content ends up holding the getContent value,
        // since that call comes last.
        holder.setText(R.id.content, StringUtils.safe(subscribeItem.getItem_introduce())).
                setText(R.id.title, StringUtils.safe(subscribeItem.getItem_title()))
                .setText(R.id.book_author, StringUtils.safe(subscribeItem.getAuthor()))
                .setText(R.id.reader_num, StringUtils.safe(subscribeItem.getRead_count()))
                .setText(R.id.content, StringUtils.safe(subscribeItem.getContent()))
                .setImageView(R.id.book_cover,subscribeItem.getItem_image_url()).
                getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLeDaoInfo_V2(subscribeItem);
            }
        });



    }

    private void getLeDaoInfo_V2(final SubscribeItem subscribeItem) {
        // The request id comes from SunWuKongEncryptionUtil.Encryption with fixed arguments rather
        // than from subscribeItem, so the item's own fields only feed the article page.
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, 85);
        Subscription subscribe = RestApi.getNewInstance().getApiService().getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                .compose(RxSchedulers.<ResponseWrap<SpecailColumnDetail>>io_main())
                .subscribe(new Action1<ResponseWrap<SpecailColumnDetail>>() {
                    @Override
                    public void call(ResponseWrap<SpecailColumnDetail> detailInfo) {
                        // A non-ok response or missing data does nothing, and failures only reach
                        // the log through the second callback.
                        if (detailInfo.isOk() && detailInfo.getData() != null) {
                            SubscibeDetail specialDetail = detailInfo.getData().getSpecialDetail();
                            order_id = specialDetail.order_id;
                            if (order_id!=null&&!order_id.isEmpty()) {//if order_id is not empty, go to article detail
                                ArticleWebActivity.startInArticleAdapter(mContext, subscribeItem.getId(), subscribeItem.getItem_title(), subscribeItem.getLike_count(), subscribeItem.getItem_image_url(), String.valueOf(subscribeItem.getColumn_id()), subscribeItem.getColumn_name(), StringUtils.safe(subscribeItem.getContent()));
                            }else{
                                // Without an order id, the detail page opens for a bean that
                                // carries only id 85.
                                NewSpecialColumnBean sub=new NewSpecialColumnBean();
                                sub.setId(85);
                                SubscribeDetailsActivity.start(mContext,sub);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
            CLog.d("czj", "error:" + throwable.getMessage());
                    }
                });
        ((LDBookListActivity)mContext).mCompositeSubscription.add(subscribe);
    }
}
