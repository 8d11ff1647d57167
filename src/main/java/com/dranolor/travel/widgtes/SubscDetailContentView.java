/*
 * Shows a subscription column's details: it inflates its layout into itself and binds the child
 * views through a ButterKnife ViewHolder. fillData copies a SubscibeDetail into those views and
 * appends one inflated row per recent item to llColumnArticls, and clearColumnArticls empties that
 * list. The binding is released on detach and created again on attach, so the view fields are only
 * usable while the view is attached.
 */
package com.dranolor.travel.widgtes;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DateUtils;

import java.util.List;

public class SubscDetailContentView extends RelativeLayout {
    private ViewHolder mViewHolder;
    private Context mContext;
    /**
     * inflate with this as root returns this view itself, so layout refers to this RelativeLayout.
     * The null check keeps repeated initView calls from inflating a second copy.
     */
    private RelativeLayout layout=null;


    public SubscDetailContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }
    /**
     * Goes through the two-argument constructor to the three-argument one, which has already set
     * mContext before initView runs.
     */
    public SubscDetailContentView(Context context) {
        this(context,null);
        mContext=context;

    }

    public SubscDetailContentView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext=context;

    }

    private void initView() {
        if (null==layout) {
            layout = (RelativeLayout) inflate(mContext, R.layout.subscrive_detail_content_view,this);
        }


        mViewHolder=new ViewHolder(layout);

    }



    /**
     *  清除近期文章
     */
    public void clearColumnArticls(){
        // Removing all rows first keeps a later fillData from adding to the previous list.
        if(mViewHolder.llColumnArticls.getChildCount()!=0) mViewHolder.llColumnArticls.removeAllViews();
    }


/**
 * The constructor fills the annotated fields from the given view; unBind sets them back to null.
 */
static class ViewHolder {
    @BindView(R.id.image_cover)
    ImageView imageCover;
    @BindView(R.id.column_name)
    TextView columnName;
    @BindView(R.id.quotation_content)
    TextView quotationContent;
    @BindView(R.id.ll_detail_title_content)
    LinearLayout llDetailTitleContent;
    @BindView(R.id.content_title)
    RelativeLayout contentTitle;
    @BindView(R.id.subsc_num)
    TextView subscNum;
    @BindView(R.id.author_nick)
    TextView authorNick;
    @BindView(R.id.author_intro)
    TextView authorIntro;
    @BindView(R.id.column_for_people)
    TextView columnForPeople;
    @BindView(R.id.column_notice)
    TextView columnNotice;
    @BindView(R.id.ll_column_articls)
    LinearLayout llColumnArticls;
    @BindView(R.id.ll_detail_content)
    LinearLayout llDetailContent;
    @BindView(R.id.intro_of_peopple)
    TextView peopleIntro;

    private final Unbinder mBind;

    ViewHolder(View view) {
        mBind = ButterKnife.bind(this,view);
    }

    public void unBind() {
        mBind.unbind();
    }

}

    /**
     * A null argument leaves the views untouched. Rows are appended without clearing, so
     * clearColumnArticls must be called before filling again or the recent items appear twice.
     */
    public void fillData( SubscibeDetail t) {
        if (null != t) {
            Glide.with(getContext()).load(t.getImage_url())
                    .into(mViewHolder.imageCover);

            mViewHolder.columnName.setText(Html.fromHtml(t.getName()));
            // A count of 120 shows as "120人订阅".
            mViewHolder.subscNum.setText(Integer.toString(t.getSubscribe_count())+"人订阅");
            mViewHolder.quotationContent.setText(t.getContent());
            mViewHolder.columnNotice.setText(t.getSubscribe_info());
            mViewHolder.columnForPeople.setText(t.getSuitable_for());
            mViewHolder.authorIntro.setText(t.getColumn_summary());
            mViewHolder.peopleIntro.setText(t.getPerson_info());

                    List<SubscibeDetail.LastItemsBean> localList = t.getLast_items();
                    CLog.d("ccc","localList.size:"+localList.size());
                    for (SubscibeDetail.LastItemsBean localListBean : localList) {
                        // A null entry ends the whole method, so rows added before it stay and
                        // later entries are skipped.
                        if(null==localListBean){
                            return;
                        }

                        // With a null root, the row's own root layout attributes are not applied;
                        // addView gives it default parameters instead.
                        View sub_ite = inflate(mContext, R.layout.subscribe_recent_update_item, null);

                        TextView updated_title = (TextView) sub_ite.findViewById(R.id.updated_title);
                        TextView updated_date = (TextView) sub_ite.findViewById(R.id.updated_date);
                        TextView updated_info = (TextView) sub_ite.findViewById(R.id.updated_info);
                        updated_title.setText(localListBean.getItem_title());
                        updated_date.setText(DateUtils.getFromat("MM月dd日",localListBean.getAdd_time()));
                        updated_info.setText(localListBean.getItem_introduce());

                        mViewHolder.llColumnArticls.addView(sub_ite);
                    }

        }
    }



    /**
     * Takes View.VISIBLE, INVISIBLE or GONE for the title block.
     */
    public void setTitleLayoutVisibility(int visibility){
        mViewHolder.contentTitle.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach cleared the view fields, so they are bound again each time the view returns.
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this call the holder's fields are null until the view is attached again, so
        // fillData and the other methods must not run while detached.
        mViewHolder.unBind();
    }
}
