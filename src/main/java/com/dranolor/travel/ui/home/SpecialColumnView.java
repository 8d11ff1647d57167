/*
 * A home-screen section that lists NewSpecialColumnBean items in a RecyclerView through
 * V4SubAdapter, with one control to reorder the items and one to open RankActivity.
 * onFinishInflate binds the views and configures the RecyclerView once. setData then shows or
 * hides the section and installs a fresh adapter. random and more both act on that adapter's
 * current objects list and both tolerate an adapter that has not been created yet.
 */
package com.dranolor.travel.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.recycler.NoScroolManager;
import com.dranolor.travel.ui.adapter.V4SubAdapter;
import com.dranolor.travel.ui.rank.RankActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SpecialColumnView extends LinearLayout {
    @BindView(R.id.mediaRecycleView)
    RecyclerView mediaRecycleView;
    @BindView(R.id.tag_qiyeTextView)
    TextView tagQiyeTextView;

    @BindView(R.id.guess_u_like_switch)
    TextView guess_u_like_switch;
    @BindView(R.id.moreLayout)
    TextView moreLayout;
    @BindView(R.id.moreTextView)
    TextView moreTextView;
    /**
     * Stays null until setData receives a non-empty list, which is why random and more check it
     * before use.
     */
    public V4SubAdapter adapter;
    @OnClick(R.id.guess_u_like_switch)
    public void random(){
        if (adapter == null) return;
        // Each click builds a new Random seeded with 31. For a list of a given size, every click
        // therefore applies the same permutation to whatever order the list has at that moment.
        // The list is shuffled in place, so the adapter's own data changes.
        Collections.shuffle(adapter.getObjects(), new Random(31));
        adapter.notifyDataSetChanged();
    }
    @OnClick(R.id.moreLayout)
    public void more(){

        // The anonymous Intent subclass sets its extras in an instance initializer. The current,
        // possibly shuffled, list is passed as "data" once loaded, which requires it to be
        // serializable or parcelable.
        getContext().startActivity(new Intent(getContext(),RankActivity.class){
            {
                putExtra("rankactivity_key",true);
                if (adapter != null) putExtra("data",adapter.getObjects());

            }
        });
    }
    public SpecialColumnView(Context context) {
        super(context);
    }

    public SpecialColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SpecialColumnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here, after inflation, because the child views do not exist before this
        // point. setData must not run earlier than this.
        ButterKnife.bind(this);
        NoScroolManager mLinearLayoutManager = new NoScroolManager(getContext(), 2);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mediaRecycleView.setLayoutManager(mLinearLayoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions.
        // Disabling nested scrolling leaves scrolling to an enclosing scroll container.
        mediaRecycleView.setHasFixedSize(true);
        mediaRecycleView.setNestedScrollingEnabled(false);


    }

    public void setData(ArrayList<NewSpecialColumnBean> data) {

        // An empty or null list hides the whole section. A later non-empty list makes it visible
        // again.
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A new adapter is created on every call, so any earlier shuffle is discarded and the list
        // order is as given.
        mediaRecycleView.setAdapter(adapter = new V4SubAdapter(getContext()));
        adapter.setData(data);
    }
}
