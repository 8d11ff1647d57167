/*
 * Home-screen card showing the first resource of either a DoctorBook or a HomeCardData. Both
 * setData overloads keep that resource in everyBook and render its image, name, description and
 * like count. Clicking the card opens DetailPayAudioActivity for everyBook, and the saybook label
 * opens GoodsListActivity for the series held in mHdc. Only the HomeCardData overload sets mHdc,
 * so the label does nothing until that overload has run.
 */
package com.dranolor.travel.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DoctorBook;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.HomeCardData;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;

public class DailyBookView extends LinearLayout {

    @BindView(R.id.bookCardLayout)
    LinearLayout bookCardLayout;
    @BindView(R.id.bookNameText)
    TextView bookNameText;
    @BindView(R.id.descriptionText)
    TextView bookDescText;
    @BindView(R.id.mediaImageView)
    ImageView bookImage;
    @BindView(R.id.readNumText)
    TextView readNumText;
    @BindView(R.id.authorNameText)
    TextView authorNameText;
    @BindView(R.id.dailyBookTitleText)
    TextView dailyBookTitle;
    /**
     * DoctorBook built by setData(DoctorBook) from the argument's service list and service info.
     */
    private DoctorBook mData;
    /**
     * Card data from setData(HomeCardData). It is null until then, and while it is null saybook()
     * does nothing.
     */
    private HomeCardData mHdc;

    @OnClick(R.id.saybook)
    public void saybook() {
        if (mHdc != null) {
            NewSeriesInfoListBean se = new NewSeriesInfoListBean();
            // The series id is a string in HomeCardData and must parse as an integer, or
            // NumberFormatException is thrown.
            se.setSeries_id(Integer.parseInt(mHdc.getSeries_id()));
            se.setSeries_name(mHdc.getSeries_name());
            se.setSeries_image_url(mHdc.getSeries_image_url());
            se.setSeries_content(mHdc.getSeries_content());
            GoodsListActivity.start(getContext(), se);
        }
    }

    /**
     * Needs an earlier setData call with non-null data. Before that, everyBook is null and this
     * call throws NullPointerException.
     */
    @OnClick(R.id.bookCardLayout)
    public void clickCard() {

        DetailPayAudioActivity.start(getContext(), String.valueOf(everyBook.resource_id), String.valueOf(everyBook.resource_type));
    }

    /**
     * First resource from the most recent non-null setData call of either overload.
     */
    private EveryBook everyBook;//书籍对象

    public DailyBookView(Context context) {
        super(context);
    }

    public DailyBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DailyBookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after inflation, so the @BindView fields exist before any setData call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A null argument is ignored and the previous content stays. serviceInfoList must hold at
     * least one entry. like_count is rendered through String.valueOf.
     */
    public void setData(DoctorBook data) {
        if (data != null) {
            bookCardLayout.setVisibility(VISIBLE);
            // mHdc is not touched here, so a HomeCardData set earlier still drives the saybook
            // label.
            mData = new DoctorBook();
            mData.setServiceInfoList(data.getServiceInfoList());
            mData.setServiceInfo(data.getServiceInfo());
            everyBook = data.serviceInfoList.get(0);
            Glide.with(getContext())
                    .load(everyBook.image_url)
                    .into(bookImage);
            bookNameText.setText(everyBook.resource_name);
            bookDescText.setText(everyBook.resource_content);
            readNumText.setText(String.valueOf(everyBook.like_count));
        }
    }
    /**
     * Also requires getResourceInfos() to hold at least one entry. Unlike the other overload, it
     * leaves mData unchanged.
     */
    public void setData(HomeCardData homeCardData) {
        if (homeCardData != null) {
            mHdc = homeCardData;

            bookCardLayout.setVisibility(VISIBLE);
            everyBook = homeCardData.getResourceInfos().get(0);
            Glide.with(getContext())
                    .load(everyBook.image_url)
                    .into(bookImage);
            bookNameText.setText(everyBook.resource_name);
            bookDescText.setText(everyBook.resource_content);
            readNumText.setText(String.valueOf(everyBook.like_count));
        }
    }
}
