/*
 * Shows search results of one kind, chosen by the "type" intent extra, under a header row with a
 * matching icon and label. initView reads the type and the "backContent" query, picks one of four
 * adapters, and adds the header before it sets that adapter on the list. The four adapters share
 * one shape: a CommonAdapter over JJEntity with one view type, whose createItem ignores the type
 * key and returns an item bound to a fixed layout. When the query is non-empty, initView then
 * calls search with the query, the type and currentPage.
 */
package com.dranolor.travel.ui.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.JJEntity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.lzy.widget.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

@SupportSwipeBack
public class SearchResultActivity extends TopBaseActivity  {
    // 内容搜索的类型 verse 金句,book 电子书,audio 音频,subject
    private String type;
    // 键盘搜索的内容
    private String mContent;
    @BindView(R.id.cancelButtonRight)
    Button mCancelButtonRight;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //边框
    @BindView(R.id.bottomLine)
    View mBottomLine;
    @BindView(R.id.cancelButton)
    Button mCancelButton;
    @BindView(R.id.listView)
    ListView listView;
    private View headerView;
    private ImageView groupImageView;
    private TextView groupTextView;
    //加载更多
    @BindView(R.id.list_view_load_more_container)
    LoadMoreListViewContainer mListViewLoadMoreContainer;
    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.headerImageView)
    ImageView mHeaderImageView;
    @BindView(R.id.footerImageView)
    ImageView mFooterImageView;
    //无数据或者出错时显示
    @BindView(R.id.errorImageView)
    ImageView mErrorImageView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.errorTextView)
    TextView mErrorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout mClickLayout;
    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;
    /**
     * Starts at 0 by Java default and is passed unchanged to the first search.
     */
    private int currentPage;
    /**
     * initView creates only one of these four adapters, in the branch that matches type; the other
     * three stay null.
     */
    private SearchMediaAdapter searchBookAdapter; // 电子书
    private SearchAudioAdapter searchAudioAdapter; // 音频
    private LoveJJAdapter loveJJAdapter; // 金句
    private DiscoverSetsAdapter discoverSetsAdapter; // 榜单

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_search_hot_layout;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {

        type = getIntent().getStringExtra("type");
        mContent = getIntent().getStringExtra("backContent");

        // The header is inflated with a null parent and is later attached to the list as a header
        // view.
        headerView = LayoutInflater.from(this).inflate(R.layout.z_luojilab_player_search_hot_header_layout, null);
        groupImageView = (ImageView) headerView.findViewById(R.id.groupImageView);
        groupTextView = (TextView) headerView.findViewById(R.id.groupTextView);

        // The extra is required: a missing "type" leaves type null, and this call throws.
        if (type.equals("verse")) { // 金句
            groupImageView.setBackgroundResource(R.drawable.v3_search_jj_icon);
            groupTextView.setText("金句");
            // The header is added before setAdapter, which older Android versions require for
            // ListView headers.
            listView.addHeaderView(headerView);
            loveJJAdapter = new LoveJJAdapter(new ArrayList<JJEntity>(), 1);
            listView.setAdapter(loveJJAdapter);
        } else if (type.equals("book")) { // 电子书
            groupImageView.setBackgroundResource(R.drawable.v3_search_book_icon);
            groupTextView.setText("电子书");
            listView.addHeaderView(headerView);
            searchBookAdapter = new SearchMediaAdapter(new ArrayList<JJEntity>(), 1);
            listView.setAdapter(searchBookAdapter);
        } else if (type.equals("audio")) { // 音频
            groupImageView.setBackgroundResource(R.drawable.v3_search_audio_icon);
            groupTextView.setText("音频");
            listView.addHeaderView(headerView);
            searchAudioAdapter = new SearchAudioAdapter(new ArrayList<JJEntity>(), 1);
            listView.setAdapter(searchAudioAdapter);
        } else if (!type.equals("subject")) { // subject 不显示列表
            groupImageView.setBackgroundResource(R.drawable.dedao_search_icon_series);
            groupTextView.setText("榜单");
            listView.addHeaderView(headerView);
            discoverSetsAdapter = new DiscoverSetsAdapter(new ArrayList<JJEntity>(), 1);
            listView.setAdapter(discoverSetsAdapter);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a missing "backContent" skips the
        // first search.
        if (!TextUtils.isEmpty(mContent)) {
            search(mContent,type,currentPage);
        }
    }

    /**
     * The parameters shadow the type and currentPage fields of the same names.
     */
    private void search(String str, String type, int currentPage) {

    }


    /**
     * Backs the "verse" branch of initView and uses the same item layout as the single row in
     * LoveJJActivity.
     */
    static class LoveJJAdapter extends CommonAdapter<JJEntity> {

        public LoveJJAdapter(@Nullable List<JJEntity> data, int viewTypeCount) {
            // With a viewTypeCount of 1, every row shares one item type.
            super(data, viewTypeCount);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            // Every row gets a new AdapterItem of this shape, whatever the type key.
            return new AdapterItem() {
                @Override
                public int getLayoutResId() {
                    return R.layout.z_luojilab_player_v3_love_jj_item_layout;
                }

                @Override
                public void bindViews(View root) {

                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(Object type, int position) {
                }
            };
        }
    }

    //======== 榜单 ===========//
    static class DiscoverSetsAdapter extends CommonAdapter<JJEntity> {

        /**
         * Backs the fallback 榜单 branch of initView, used for every type not named elsewhere except
         * "subject".
         */
        public DiscoverSetsAdapter(@Nullable List<JJEntity> data, int viewTypeCount) {
            super(data, viewTypeCount);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            return new AdapterItem() {
                @Override
                public int getLayoutResId() {

                    return R.layout.z_luojilab_player_v3_discover_sets_item_layout;
                }

                @Override
                public void bindViews(View root) {
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(Object type, int position) {

                }
            };
        }
    }

    //======== 音频 ===========//
    static class SearchAudioAdapter extends CommonAdapter<JJEntity> {

        /**
         * Backs the "audio" branch of initView.
         */
        public SearchAudioAdapter(@Nullable List<JJEntity> data, int viewTypeCount) {
            super(data, viewTypeCount);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            return new AdapterItem() {
                @Override
                public int getLayoutResId() {

                    return R.layout.dedao_media_item_freeaudio_layout;
                }

                @Override
                public void bindViews(View root) {
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(Object type, int position) {

                }
            };
        }
    }

    //======== 电子书 ===========//
    static class SearchMediaAdapter extends CommonAdapter<JJEntity> {

        /**
         * Backs the "book" branch of initView.
         */
        public SearchMediaAdapter(@Nullable List<JJEntity> data, int viewTypeCount) {
            super(data, viewTypeCount);
        }

        @Override
        @NonNull
        public AdapterItem createItem(Object type) {
            return new AdapterItem() {
                @Override
                public int getLayoutResId() {
                    return R.layout.dedao_media_item_audio_layout;
                }

                @Override
                public void bindViews(View root) {
                }

                @Override
                public void setViews() {
                }

                @Override
                public void handleData(Object type, int position) {
                }

            };
        }
    }

}
