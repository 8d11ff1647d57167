/*
 * Shows a home-screen module with a list of travel-book records and a "see more" link that opens a
 * list screen. Each constructor inflates layout_home_travel_book into this view. The fields are
 * bound only in onFinishInflate, which the framework calls after inflating this view from XML.
 * After that, setData installs a linear layout manager and a HomeTravelBookAdapter over the
 * records and remembers the first record's list id. seeMore() passes that id to ListActivity.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.HomePostRoadInfo;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.adapter.HomeTravelBookAdapter;
import com.dranolor.travel.util.FullyLinearLayoutManager;

import java.util.List;

public class HomeTravelBookView extends LinearLayout {


    @BindView(R.id.home_travelBook_moduleTitle)
    TextView moduleTitle;
    @BindView(R.id.home_travelBook_seeMore)
    TextView tvSeeMore;
    @BindView(R.id.home_travelBook_rv)
    RecyclerView bookList;
    @BindView(R.id.home_travelBook_seeAll)
    TextView tvSeeAll;
    private HomeTravelBookAdapter mAdapter;
    /**
     * The same list object returned by routInfo, passed to the adapter as it is.
     */
    private List<PostRoadListBean> mBooks;
    private Context mContext;
    /**
     * Taken from the first record by setData; it stays 0 until a non-empty list arrives.
     */
    private int list_id;

    public HomeTravelBookView(Context context) {
        this(context, null);
    }

    public HomeTravelBookView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this view as the root adds the layout's children directly under it.
     */
    public HomeTravelBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.layout_home_travel_book,this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTravelBookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        inflate(context, R.layout.layout_home_travel_book,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for inflation to finish because the @BindView children do not exist before
        // then.
        ButterKnife.bind(this);
    }

    public void setData(HomePostRoadInfo routInfo){
        // A null info, a null list or an empty list leaves the view unchanged, including any
        // adapter and list id set by an earlier call.
        if(routInfo!=null&&routInfo.getPostRoadRecordList()!=null&&routInfo.getPostRoadRecordList().size()>0){
            this.mBooks = routInfo.getPostRoadRecordList();
            // Only the first record's id is kept. For example, records with ids 12 and 15 give a
            // list_id of 12.
            list_id = mBooks.get(0).getPost_road_literature_list_id();
            bookList.setLayoutManager(new FullyLinearLayoutManager(mContext));
            mAdapter = new HomeTravelBookAdapter(mContext,mBooks);
            mAdapter.setTags(routInfo.getLabel());
            bookList.setAdapter(mAdapter);
            // The type is set after the adapter is attached.
            mAdapter.setType(6);
        }
    }
    @OnClick({R.id.home_travelBook_seeMore,R.id.home_travelBook_seeAll})
    public void seeMore(){
        ListActivity.start(mContext,0,"凤凰书苑",list_id);
    }

}
