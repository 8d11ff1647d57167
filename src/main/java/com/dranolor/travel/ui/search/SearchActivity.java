/*
 * Runs a keyword search screen. Text in the search box, whether typed, set from a hot-word chip or
 * set from a speech result, goes through a 700 ms debounce into search. search and loadData
 * request one 10-item page and hand the response to MyAdapter, which groups it by category in an
 * expandable list with every group expanded. Pull-down refresh reloads from page 1 and pull-up
 * load asks for the next page. The callers share myAdapter.data and currentPage: clearing data
 * makes the next response replace the list, and keeping it makes the response merge through
 * coverData. Tapping a result opens a screen chosen by its category; an audio tap first fetches
 * the item's detail to choose between the player and the purchase page.
 */
package com.dranolor.travel.ui.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.EmptyPresenter;
import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ArticleItemBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SearchBean;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.data.pojo.VerseBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.view.DrawableUtils;
import com.dranolor.travel.ui.view.YhFlowLayout;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DimenUtils;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SupportSwipeBack
public class SearchActivity extends TopBaseActivity<EmptyPresenter,EmptyModel> {

    private static final String TAG = "SearchActivity";
    /**
     * Request code sent with the RECORD_AUDIO permission request in micSearch.
     */
    private static final int REQUEST_UI = 1;

    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.micImageView)
    ImageView mIcImageView;
    @BindView(R.id.listView)
    ExpandableListView mListView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout srl;
    ArrayList<SearchBean> list = new ArrayList<>();
    private SpeechRecognizer sr;
    /**
     * Keeps the live text-change subscription so that textChangeListener can detect it and skip
     * adding a second listener on each onResume.
     */
    private Subscription textSubscription;

    public static void start(Context context){
        Intent starter = new Intent(context,SearchActivity.class);
        context.startActivity(starter);
    }


    @OnClick(R.id.cancelButton)
    public void clear(){
        mSearchEditText.setText(null);
        flowLayout.setVisibility(View.VISIBLE);
        hotWord.setVisibility(View.VISIBLE);
        mFooterImageView.setVisibility(View.GONE);
        myAdapter.data=null;
        myAdapter.notifyDataSetChanged();
        srl.setTextVisible();
    }

    @OnClick(R.id.micImageView)
    public void micSearch(){
        // The permission is requested only when it is not already granted.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.RECORD_AUDIO},REQUEST_UI);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            ArrayList<String> nbest = data.getStringArrayListExtra(SpeechRecognizer.RESULTS_RECOGNITION);
            String res = nbest.get(0);
            mSearchEditText.setText(res);
            // Moves the cursor to the end of the inserted text so that further typing appends to
            // it.
            mSearchEditText.setSelection(res.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_search_layout;
    }

    @BindView(R.id.headerImageView)
    ImageView mHeaderImageView;
    @BindView(R.id.footerImageView)
    ImageView mFooterImageView;

    @Override
    public void onResume() {
        super.onResume();
        textChangeListener();
    }

    public void textChangeListener(){
        // A subscription that is still live is reused, and one that has been unsubscribed is
        // replaced by a new one.
        if (textSubscription != null && !textSubscription.isUnsubscribed()) {
            return;
        }
        // debounce waits until the text has been unchanged for 700 ms. Typing "abc" quickly
        // therefore gives one search for "abc", not three. RxBinding's textChanges also emits the
        // current text when the subscription starts, so text already in the box is searched once
        // the debounce delay passes.
        Subscription subscribe = RxTextView.textChanges(mSearchEditText).debounce(700, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String searchKey = charSequence.toString();
                        CLog.d("czj", "searchKey:" + searchKey);
                        // Empty text, for example after clear, neither searches nor resets the
                        // list.
                        if (!searchKey.isEmpty()) {
                            mFooterImageView.setVisibility(View.VISIBLE);
                            // Dropping the old data makes loadData replace the results with the
                            // new query's first page instead of merging them.
                            myAdapter.data = null;
                            search(searchKey);
                        }
                    }
                });
        textSubscription = subscribe;
        // The subscription is tracked in mCompositeSubscription alongside the network requests
        // made from this screen.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Fixed hot-word labels that displayUI turns into tappable chips in flowLayout, in list order.
     */
    private List<String> mDatas;
    @BindView(R.id.bottomLine)
    View mBottomLine;
    @BindView(R.id.errorTextView)
    TextView mErrorTextView;
    @BindView(R.id.errorImageView)
    ImageView mErrorImageView;
    @BindView(R.id.clickLayout)
    RelativeLayout mClickLayout;
    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;
    @BindView(R.id.flowlayout)
    YhFlowLayout flowLayout;
    @BindView(R.id.cancelButton)
    Button mCancelButton;
    @BindView(R.id.search_hot_word)
    TextView hotWord;
    /**
     * Shows the no-network, data-error and no-result states over mListView. Its retry click
     * searches the current box text again, but only when that text is not empty.
     */
    ErrorViewManager errorViewManager;

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this,R.color.luojilab_title_color);
        mDatas=new ArrayList<String>();
        mDatas.add("凤凰乐道读书会");
        mDatas.add("基层医生");
        mDatas.add("盒饭财经");
        mDatas.add("销售");
        mDatas.add("区块链");
        mDatas.add("明朝");
        mDatas.add("内容付费");
        mDatas.add("执行力");
        mDatas.add("创业");
        mDatas.add("读书");
        mDatas.add("第三共和国");
        // flowLayout gets 5 dp spacing and 5 dp padding on every side before displayUI adds the
        // chips.
        flowLayout = (YhFlowLayout)findViewById(R.id.flowlayout);
        flowLayout.setSpace(DimenUtils.dip2px(this,5),DimenUtils.dip2px(this,5));
        flowLayout.setPadding(DimenUtils.dip2px(this,5),DimenUtils.dip2px(this,5),DimenUtils.dip2px(this,5),DimenUtils.dip2px(this,5));
        displayUI();
        errorViewManager = new ErrorViewManager(this, mListView, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                String key = mSearchEditText.getText().toString();
                if(!key.isEmpty()){
                    search(key);
                }

            }
        });
        // Creates the adapter and assigns it to myAdapter in the same expression.
        mListView.setAdapter(myAdapter = new MyAdapter());
        srl.setColorSchemeResources(R.color.you1ke_font_orange);
        srl.setListViewId(R.id.listView);
        dissmissDialogView();
        srl.setTextVisible();


        // Pull-to-refresh is enabled only while the list sits at its very top: the first item is
        // visible and its top is at 0, or the list has no children. A downward drag in the middle
        // of the list therefore scrolls the list instead of starting a refresh. Returning false
        // lets the list still handle the touch.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(mListView.getFirstVisiblePosition()==0 &&
                        (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() == 0)){
                    srl.setEnabled(true);
                }else{
                    srl.setEnabled(false);
                }
                return false;
            }
        });

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing the data first makes the reload replace the results rather than merge
                // into them.
                myAdapter.data=null;
                makeItRefresh();
            }
        });

        srl.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more trims the query, while refresh and retry use the box text as it is.
                String key1 = mSearchEditText.getText().toString().trim();
                // The page number goes up before the request, so loadData asks for the next page,
                // for example page 2 after page 1. The adapter data is kept, so that page is
                // merged into the current results.
                currentPage ++;
                loadData(key1);
            }
        });

    }

    /**
     * Builds one chip per hot word: 14 sp centred text, 6 dp horizontal and 7 dp vertical padding,
     * and a selector background made from a white shape with a gray 1 dp border and a green shape,
     * both with 4 dp corners. The text colours switch between gray and white. A tap copies the
     * chip text into the box, and the debounced listener then searches it.
     */
    private void displayUI() {
        for (int i = 0; i < mDatas.size(); i++) {
            String data = mDatas.get(i);
            TextView tv = new TextView(this);
            tv.setText(data);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tv.setGravity(Gravity.CENTER);
            int paddingy = DimenUtils.dip2px(this,7);
            int paddingx = DimenUtils.dip2px(this,6);
            tv.setPadding(paddingx,paddingy,paddingx,paddingy);
            tv.setClickable(false);
            int shape = GradientDrawable.RECTANGLE;
            int radius = DimenUtils.dip2px(this,4);
            int strokeWeight = DimenUtils.dip2px(this,1);
            int stokeColor = getResources().getColor(R.color.gray);
            int stokeColor2 = getResources().getColor(R.color.green);
            GradientDrawable normalBg = DrawableUtils.getShape(shape,radius,strokeWeight,stokeColor,Color.WHITE);
            GradientDrawable pressedBg = DrawableUtils.getShape(shape,radius,strokeWeight,stokeColor2,getResources().getColor(R.color.green));
            StateListDrawable selector = DrawableUtils.getSelector(normalBg,pressedBg);
            tv.setBackgroundDrawable(selector);
            ColorStateList colorStateList = DrawableUtils.getColorSelector(getResources().getColor(R.color.gray),getResources().getColor(R.color.white));
            tv.setTextColor(colorStateList);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv.getText() != null){
                        mSearchEditText.setText(tv.getText());
                        // The cursor goes to the end of the copied word.
                        mSearchEditText.setSelection(tv.getText().length());
                    }

                }
            });
            flowLayout.addView(tv);
        }
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * Stops both the pull-down refresh indicator and the load-more indicator. It is called when a
     * request ends, whether it succeeds or fails, and when it is skipped for lack of network.
     */
    void dissmissDialogView(){
        srl.setRefreshing(false);
        srl.setLoading(false);
    }

    /**
     * Builds a centred text view with 2 px padding and a transition selector background. The
     * global layout listener stays attached and resets the width to wrap_content after each layout
     * pass.
     */
    TextView generateTextview(String text){
        final TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(2,2,2,2);
        view.setFocusableInTouchMode(false);
        view.setGravity(Gravity.CENTER);
        ViewTreeObserver vto = view.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }
        });
        view.setBackground(getResources().getDrawable(R.drawable.abc_list_selector_background_transition_holo_dark));
        return view;
    }

    /**
     * Restarts at page 1 for the untrimmed box text. With an empty box it only stops the spinner;
     * otherwise it scrolls the list back to the top and then reloads.
     */
    private void makeItRefresh(){
        currentPage=1;
        String key = mSearchEditText.getText().toString();
        if(key.isEmpty()){
            srl.setRefreshing(false);
        }else{
            mListView.setSelectionFromTop(0,0);
            loadData(key);
        }
    }

    /**
     * Expandable-list adapter over a single SearchBean. Each non-empty result category becomes one
     * group, and that category's items become the group's children.
     */
    class MyAdapter extends BaseExpandableListAdapter {
        SearchBean data;

        String key;

        /**
         * Maps a group position to a one-entry map from category key to item list. getGroupCount
         * rebuilds it, and getChildrenCount, getGroupView and getChildView read it by position, so
         * they rely on getGroupCount having run on the current data.
         */
        Map<Integer,Map<String,List>> map = null;

        public MyAdapter(){
            map = new HashMap<>();

        }

        public void setData(SearchBean data) {
            // notifyDataSetChanged makes the list ask for counts and views again, which rebuilds
            // map through getGroupCount.
            this.data = data;
            notifyDataSetChanged();
        }

        public void clear(){
            data=null;
            notifyDataSetChanged();
        }

        public void setSearchText(String text){
            key=text;
        }

        @Override
        public int getGroupCount() {
           if(data == null){
               return 0;
           }else{
                // Rebuild the group position -> {category: results} mapping for non-empty categories
                map.clear();

                int index = 0;
                if(data.ebook!=null&&!data.ebook.isEmpty()){
                    // Each group's entry is a one-key map. The key string is what getGroupView and
                    // getChildView switch on to choose the icon, the label and the row behaviour.
                    map.put(index,new HashMap<String,List>(){{put("ebook",MyAdapter.this.data.ebook);}});
                    index++;
                }

                if(data.audio!=null&&!data.audio.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("audio",MyAdapter.this.data.audio);}});
                    index++;
                }

                if(data.article!=null&&!data.article.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("article",MyAdapter.this.data.article);}});
                    index++;
                }

                if(data.subscribe!=null&&!data.subscribe.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("subscribe",MyAdapter.this.data.subscribe);}});
                    index++;
                }

                if(data.series!=null&&!data.series.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("series",MyAdapter.this.data.series);}});
                    index++;
                }
                if(data.sentence!=null&&!data.sentence.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("sentence",MyAdapter.this.data.sentence);}});
                    index++;
                }

                if(data.author!=null&&!data.author.isEmpty()){
                    map.put(index,new HashMap<String,List>(){{put("author",MyAdapter.this.data.author);}});
                    index++;
                }


                // The result is the number of non-empty categories, from 0 to 7.
                int groupCount = map.size();

                return groupCount;
            }


        }

        @Override
        public int getChildrenCount(int groupPosition) {


           if(map!=null&&!map.isEmpty()){
               Map<String, List> object = map.get(groupPosition);
               Set<Map.Entry<String, List>> set = object.entrySet();
               for (Iterator<Map.Entry<String, List>> iterator = set.iterator(); iterator.hasNext();) {
                   Map.Entry<String, List> item = iterator.next();
                   Log.e("getChildView",String.format(" key = %s childCount = %d",item.getKey(),item.getValue().size()));
                   return item.getValue().size();
               }
           }

            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns null; the view methods read items from map by position instead.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. Positions shift whenever a category becomes empty or
            // non-empty, which is why hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
            View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_luojilab_player_search_parent_item_layout,null);
            RelativeLayout groupLayout=(RelativeLayout) groupView.findViewById(R.id.groupLayout);
            View groupLine=groupView.findViewById(R.id.groupView);
            groupLayout.setClickable(false);
            groupLine.setClickable(false);
            groupLayout.setOnClickListener(null);
            groupLine.setOnClickListener(null);
            ImageView groupImageView = (ImageView) groupView.findViewById(R.id.groupImageView);
            TextView groupTextView= (TextView) groupView.findViewById(R.id.groupTextView);

            Map<String, List> object = map.get(groupPosition);
            Set<Map.Entry<String, List>> set = object.entrySet();
            for (Iterator<Map.Entry<String, List>> iterator = set.iterator(); iterator.hasNext();) {
                Map.Entry<String, List> item = iterator.next();
                if("ebook".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.search_header_book_icon);
                    groupTextView.setText("电子书");
                }else if("audio".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.search_header_audio_icon);
                    groupTextView.setText("音频");
                }else if("article".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.search_article_icon);
                    groupTextView.setText("文章");
                }else if("series".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.dedao_search_icon_series);
                    groupTextView.setText("榜单");
                }else if("sentence".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.search_header_verse_icon);
                    groupTextView.setText("金句");
                }else if("author".equals(item.getKey())){
                    groupImageView.setBackgroundResource(R.drawable.search_header_verse_icon);
                    groupTextView.setText("行业达人");
                }
            }

            return groupView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            Log.e("getChildView",String.format(" groupPosition = %d  childPosition = %d",groupPosition,childPosition));
            View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_luojilab_player_search_child_item_layout,null);
            TextView childOneTextView = (TextView) childView.findViewById(R.id.childOneTextView);
            TextView childTwoTextView = (TextView) childView.findViewById(R.id.childTwoTextView);
            TextView audioNameTextView = (TextView) childView.findViewById(R.id.audioNameTextView);
            TextView audioArtistTextView = (TextView) childView.findViewById(R.id.audioArtistTextView);


            Map<String, List> object = map.get(groupPosition);
            Set<Map.Entry<String, List>> set = object.entrySet();

            for (Iterator<Map.Entry<String, List>> iterator = set.iterator(); iterator.hasNext();) {
                Map.Entry<String, List> item = iterator.next();

                if("ebook".equals(item.getKey())){
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    childTwoTextView.setText(bean.content);

                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DetailPayBookActivity.start(parent.getContext(),String.valueOf(bean.id));
                        }
                    });
                }else if("audio".equals(item.getKey())){
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    // An audio item with no enclosure value hides the second line instead of
                    // showing a duration.
                    if(TextUtils.isEmpty(bean.resource_enclosure)){
                        childTwoTextView.setVisibility(View.GONE);
                        childTwoTextView.setText(null);
                    }else{
                        // When present, resource_enclosure must be a whole number of seconds
                        // written as text, because Integer.parseInt throws on any other string.
                        // TimeHelper then formats that number for display.
                        childTwoTextView.setText(TimeHelper.secondsToString(Integer.parseInt(bean.resource_enclosure)));
                    }
                    // A null or empty writer hides the artist line; otherwise the writer is shown
                    // through StringUtils.safe.
                    if (bean.writer == null){
                        audioArtistTextView.setVisibility(View.GONE);
                    }else{
                        if (bean.writer.equals("")){
                            audioArtistTextView.setVisibility(View.GONE);
                        }else{
                            audioArtistTextView.setText(StringUtils.safe(bean.writer));
                        }
                    }
                    audioNameTextView.setText(bean.book_name);
                    // Only audio rows turn on the book-name line.
                    audioNameTextView.setVisibility(View.VISIBLE);
                    
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap fetches the audio's full detail by id, runs the request on a
                            // new thread and handles the result on the main thread.
                            Subscription subscription = RestApi.getNewInstance().getApiService().getNewAudioDetailById(String.valueOf(bean.id))
                                    .compose(RxSchedulers.newThread_main())
                                    .subscribe(new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            ResponseWrap<TopAudioDetail> audioDetailResponseWrap=(ResponseWrap)o;
                                            ResourceInfoBean resourceInfo = audioDetailResponseWrap.data.getResourceInfo();
                                            audioDetailResponseWrap.data.getAudioDetail();
                                            // The row's own name replaces the fetched resource
                                            // name, and startAudioPlayerActivity passes that name
                                            // to the player.
                                            if(bean.name!=null)resourceInfo.setResource_name(bean.name);
                                            // A non-zero order_id plays the item at once. With
                                            // order_id 0, a price of 0 or less sets order_id to
                                            // 999 and plays, so a free item leaves with a non-zero
                                            // order_id, while a positive price opens the purchase
                                            // page. For example, order_id 0 and price 0.0 lead to
                                            // the player, and order_id 0 and price 9.9 lead to
                                            // DetailPayAudioActivity.
                                            if(resourceInfo.getOrder_id()!=0) {
                                                startAudioPlayerActivity(audioDetailResponseWrap.data);
                                            }else{
                                                if(resourceInfo.getPrice()<=0.0f){
                                                    resourceInfo.setOrder_id(999);
                                                    startAudioPlayerActivity(audioDetailResponseWrap.data);
                                                }else{
                                                    DetailPayAudioActivity.start(parent.getContext(), String.valueOf(bean.id));
                                                }
                                            }
                                        }
                                    }, new Action1() {
                                        @Override
                                        public void call(Object o) {
                                            // A failed detail request is only logged; the row
                                            // stays as it is.
                                            Logger.e((Throwable) o, "DetailPayAudioActivity");
                                        }
                                    });
                            mCompositeSubscription.add(subscription);
                        }
                    });

                }else if("article".equals(item.getKey())){
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    childTwoTextView.setText(bean.content);

                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String item_title_introduced;
                            // The intro text is the first column item's introduction when
                            // columnInfo has entries; a null or empty columnInfo falls back to the
                            // item_title string.
                            if(bean.columnInfo==null){
                                item_title_introduced=getString(R.string.item_title);
                            }else{
                                if(bean.columnInfo.size()>0){
                                    item_title_introduced=bean.columnInfo.get(0).getItem_introduce();
                                }else{
                                    item_title_introduced=getString(R.string.item_title);
                                }
                            }
                            ArticleWebActivity.start(parent.getContext(),bean.column_txt_id,bean.name,0,item_title_introduced);
                        }
                    });

                }else if("subscribe".equals(item.getKey())){
                    // Subscribe rows only show name and content; no click listener is set for
                    // them.
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    childTwoTextView.setText(bean.content);
                }else if("series".equals(item.getKey())){
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    childTwoTextView.setText(bean.content);

                    // A series tap builds a NewSeriesInfoListBean from the row's name, id and
                    // content and opens the goods list with it.
                    childView.setOnClickListener(v -> GoodsListActivity.start(parent.getContext(), new NewSeriesInfoListBean(){{setSeries_name(bean.name);setSeries_id(bean.id);setSeries_content(bean.content);}}));
                }else if("sentence".equals(item.getKey())){
                    final VerseBean bean=(VerseBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    childTwoTextView.setText(bean.resource_name);

                    // A sentence tap passes the whole VerseBean to LoveJJActivity.
                    childView.setOnClickListener(v -> LoveJJActivity.startLoveJJActivity(parent.getContext(),bean));
                }else if("author".equals(item.getKey())){
                    final ArticleItemBean bean=(ArticleItemBean) item.getValue().get(childPosition);
                    childOneTextView.setText(bean.name);
                    // Empty author content hides the second line.
                    if (TextUtils.isEmpty(bean.content)) {
                        childTwoTextView.setText(null);
                        childTwoTextView.setVisibility(View.GONE);
                    } else {
                        childTwoTextView.setText(bean.content);
                    }
                    if (bean.writer == null){
                        audioArtistTextView.setVisibility(View.GONE);
                    }else{
                        if (bean.writer.equals("")){
                            audioArtistTextView.setVisibility(View.GONE);
                        }else{
                            audioArtistTextView.setText(StringUtils.safe(bean.writer));
                        }

                    }

                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null order_id opens the subscription details with only the id set.
                            // Otherwise the first column item opens in the article screen, and
                            // when columnInfo is null or empty the tap does nothing.
                            if (bean.order_id == null){
                                NewSpecialColumnBean subsc = new NewSpecialColumnBean();
                                subsc.setId(bean.id);
                                SubscribeDetailsActivity.start(SearchActivity.this, subsc);
                            }else{
                                List <SubscribeItem> columnInfo = bean.columnInfo;
                                if (columnInfo != null && columnInfo.size()>0){
                                    SubscribeItem sub = columnInfo.get(0);
                                    ArticleWebActivity.startInArticleAdapter(SearchActivity.this, sub.getId(), sub.getItem_title(), sub.getLike_count(), sub.getItem_image_url(), "", "", StringUtils.safe(sub.getItem_introduce()));
                                }
                            }
                        }
                    });


                }

            }

            return childView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Wraps the one detail in a single-item list, converts it with DailyAudio and starts the
         * player at index 0 with the audio id and resource name.
         */
        final void startAudioPlayerActivity(TopAudioDetail topAudioDetail){
            ArrayList<TopAudioDetail> audioDetails= new ArrayList<>();
            audioDetails.add(topAudioDetail);
            AudioPlayerActivity.start(SearchActivity.this,0,true,false, DailyAudio.convertNewListDataByAudioDetailList(audioDetails),""+topAudioDetail.getAudioDetail().getId(),topAudioDetail.getResourceInfo().getResource_name());
        }
    }

    @OnClick(R.id.backImageView)
    public void back(){
        finish();
    }


    /**
     * Page number sent with each request. search and makeItRefresh set it to 1, and onLoad raises
     * it by one before loading.
     */
    int currentPage;

    /**
     * Starts a query at page 1. Whether the results replace or merge depends on myAdapter.data:
     * the text listener and refresh clear it, while the error-view retry keeps it.
     */
    public void search(String key){
        currentPage=1;
        loadData(key);

    }


    private MyAdapter myAdapter;

    private  void loadData(String keyWord){
        // The refresh indicator shows for the whole request; every path below stops it through
        // dissmissDialogView.
        srl.setRefreshing(true);
        if (!NetWorkUtil.isNetConnected(this)) {
            dissmissDialogView();
            errorViewManager.showNetWorkErrorView();
        } else {
            // Asks for page currentPage of 10 results for the keyword with the user's token.
            // io_main delivers the response on the main thread, where the views are updated.
            Subscription subscription = RestApi.getInstance().getApiService()
                    .searchRes(UserManager.getToken(), keyWord, currentPage, 10,"1").compose(RxSchedulers.io_main())
                    .subscribe(new Action1<ResponseWrap<SearchBean>>() {
                        @Override
                        public void call(ResponseWrap<SearchBean> objectResponseWrap) {
                            // Any response that arrives hides the hot-word area, even when it
                            // reports an error.
                            flowLayout.setVisibility(View.GONE);
                            hotWord.setVisibility(View.GONE);
                            dissmissDialogView();
                            errorViewManager.dismissErrorView();
                            if(objectResponseWrap.isOk()){
                                // Without earlier data the response is shown as it is; otherwise
                                // coverData combines the shown data with the new page, and the
                                // combined bean replaces the adapter data.
                                if (myAdapter.data==null){
                                    myAdapter.setData(objectResponseWrap.data);
                                }else{
                                    myAdapter.setData(objectResponseWrap.data.coverData(myAdapter.data,objectResponseWrap.data));
                                }
                                // Zero non-empty categories show the no-result message.
                                if (myAdapter.getGroupCount()==0){
                                    errorViewManager.showOtherErrorView("没有匹配到搜索结果");
                                }
                                // Every group is expanded so that children show without tapping a
                                // header. Each getGroupCount call in the loop rebuilds map from
                                // the same data.
                                for(int i = 0; i < myAdapter.getGroupCount(); i++) {
                                    mListView.expandGroup(i);
                                }
                            }else{
                                // A response that is not OK shows the data error view and leaves
                                // the list unchanged.
                                errorViewManager.showDataErrorView();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request stops both indicators and shows the same data error
                            // view as a response that is not OK.
                            dissmissDialogView();
                            errorViewManager.showDataErrorView();
                        }
                    });
            mCompositeSubscription.add(subscription);
        }
    }


    /**
     * Adapter over JSONObject rows whose items all use the dedao_player_recommend_item_layout
     * layout.
     */
    static class RecommendAdapter extends CommonAdapter<JSONObject> {

        private int layout_id = R.layout.dedao_player_recommend_item_layout;

        public RecommendAdapter(@Nullable List<JSONObject> data, int viewTypeCount) {
            super(data, viewTypeCount);

        }

        @NonNull
        @Override
        public AdapterItem<JSONObject> createItem(Object type) {
            return new AdapterItem<JSONObject>() {
                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View view) {

                }

                @Override
                public void setViews() {

                }

                @Override
                public void handleData(JSONObject o, int i) {

                }
            };
        }

      /**
       * Row holder for the recommendation layout; the constructor binds the number and title views
       * and keeps the row view.
       */
      static class ViewHolder {
          @BindView(R.id.numTextView)
          TextView mNumTextView;
          @BindView(R.id.titleTextView)
          TextView mTitleTextView;

          private final View mHoldView;

          ViewHolder(View view) {
              ButterKnife.bind(this, view);
              mHoldView=view;
          }
      }
  }


}
