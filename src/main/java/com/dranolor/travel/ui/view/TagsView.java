/*
 * Lays out a row of small white, single-line, end-ellipsized labels, one for each string passed to
 * setTags, each drawn on the tag background drawable. setTags stores the list and rebuilds all
 * child views. createTag also registers a one-shot layout listener that records the view's width
 * in mParentWidth.
 */
package com.dranolor.travel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.util.DimenUtils;

import java.util.List;

public class TagsView extends LinearLayout {
    private int mParentWidth;
    private int usedWidth;
    private List<String> mTagList;
    private Context mContext;
    /**
     * Only this one-argument constructor sets vertical centering. A view inflated from XML goes
     * through the two-argument constructor and keeps the default gravity.
     */
    public TagsView(Context context) {
        this(context,null);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public TagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    /**
     * The list must not be null, because createTag reads its size and would throw. An empty list
     * leaves the row with no children.
     */
    public void setTags(List<String> tags){
        mTagList=tags;
        createTag();
    }
    public void  createTag() {
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mParentWidth = getWidth();
                // The listener removes itself on its first callback, so the width is captured once
                // for each createTag call.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Clearing the children first means a repeated setTags replaces the tags instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < mTagList.size(); i++) {
            String tt=mTagList.get(i);

            TextView tag=new TextView(mContext);
            LinearLayout.LayoutParams lp=new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int unitLR=DimenUtils.dip2px(mContext,7);
            int unitTB=DimenUtils.dip2px(mContext,0);
            // The first tag has no left margin, so the row starts flush. Later tags get 7 dp on
            // each side, which puts 14 dp between neighbours.
            if (i==0)
                lp.setMargins(0,unitTB,unitLR,unitTB);
            else lp.setMargins(unitLR,unitTB,unitLR,unitTB);
            tag.setLayoutParams(lp);
            tag.setText(tt);
            tag.setTextColor(mContext.getResources().getColor(R.color.white));
            tag.setTextSize(10);
            tag.setSingleLine();
            tag.setEllipsize(TextUtils.TruncateAt.END);
            tag.setBackground(mContext.getResources().getDrawable(R.drawable.home_tag_text_bg));

            addView(tag);
        }
    }

}
