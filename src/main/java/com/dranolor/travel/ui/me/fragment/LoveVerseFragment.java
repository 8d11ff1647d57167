/*
 * Shows the user's liked verses in a pull-to-refresh, load-more list, where each row can unlike
 * the verse, open its book or share it. initView builds the adapter over the fragment's data list
 * and wires the refresh, load-more and error-retry listeners. It then checks the network and may
 * call loadData. loadData shows the offline error view when there is no connection, and otherwise
 * turns on the refresh indicator. Row actions run on their own: unlike calls the API and removes
 * the row, while the book and share buttons start other screens.
 */
package com.dranolor.travel.ui.me.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.data.pojo.LikeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.share.ShareVerseActivity;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.JustifyTextView;
import com.dranolor.travel.widgtes.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

import rx.functions.Action1;

public class LoveVerseFragment extends TopBaseFragment {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;

    /**
     * Page index for the like feed, starting at 1; pull-to-refresh and error retry reset it to 1.
     */
    private int currentPage = 1; //page
    /**
     * Created in initView only when null, so a list already filled on this fragment instance
     * survives view recreation and skips the first load.
     */
    private List<LikeBean> data; //数据源

    private ErrorViewManager errorViewManager;  //错误管理器
    private LoveJJAdapter loveJJAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.z_luojilab_player_v3_love_jj_layout;
    }

    @Override
    public void initView() {
        if (data == null) {
            data = new ArrayList<>();
        }

        titleBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // One view type, so every row uses the same item layout.
        loveJJAdapter = new LoveJJAdapter(data, 1);
        listView.setAdapter(loveJJAdapter);

        swipeRefreshLayout.setListViewId(R.id.listView);
        swipeRefreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page before loading.
                currentPage = 1; //当前页数置位

                loadData();
            }
        });

        //上拉加载
        swipeRefreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {

                // Load-more calls loadData without touching currentPage.
                loadData();
            }

        });
        //错误管理器
        errorViewManager = new ErrorViewManager(getView(), swipeRefreshLayout, new ErrorViewManager.ErrorViewClickListener() {

            @Override
            public void errorViewClick() {
                // Retry restarts at page 1, then swaps the error view for the loading view.
                currentPage = 1;
                loadData();    //重新加载数据

                errorViewManager.showLoadingView();
            }
        });
        //设置listView
        swipeRefreshLayout.setListViewId(R.id.listView);
        // Offline shows the error text and skips loading. Online loads only when the list is still
        // empty, so a filled list is not fetched again.
        if (!NetWorkUtil.isNetConnected(getActivity())) {
            errorViewManager.showOtherErrorView("当前网络不可用");
        } else {
            //如果list为空，加载数据
            if (ListUtils.isEmpty(data)) {
                loadData();
            }
        }
        // Runs after both branches, clearing any error view and load-more state set before it.
        errorViewManager.dismissErrorView();
        swipeRefreshLayout.setLoading(false);

    }
    //加载数据
    private void loadData() {

        // Connectivity is checked on every call, since refresh, load-more and retry can fire long
        // after initView.
        if (!NetWorkUtil.isNetConnected(getActivity())) {

            errorViewManager.showOtherErrorView("当前网络不可用");

        } else {
            swipeRefreshLayout.setRefreshing(true);


        }

    }
    @Override
    public Pair initPresenterModel() {
        // No presenter/model pair is set up for this fragment.
        return null;
    }

    /**
     * Each row gets an AdapterItem that builds its ViewHolder once in bindViews and refills it in
     * handleData for every item bound to it.
     */
    class LoveJJAdapter extends CommonAdapter<LikeBean> {
        private int layout_id;

        {
            // The instance initializer sets the item layout before the constructor body runs, so
            // every row uses it.
            layout_id = R.layout.z_luojilab_player_v3_love_jj_item_layout;
        }

        LoveJJAdapter(@Nullable List<LikeBean> data, int viewTypeCount) {
            super(data, viewTypeCount);

        }

        @NonNull
        @Override
        public AdapterItem<LikeBean> createItem(Object o) {


            return new AdapterItem<LikeBean>() {
                // Created in bindViews, which must run before handleData reads the holder.
                ViewHolder holder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View root) {
                    holder = new ViewHolder(root);

                }

                @Override
                public void setViews() {

                }

                @Override
                public void handleData(final LikeBean atcEntity, final int position) {
                    // title fills the verse text and content fills the source line. The heart icon
                    // is always set to its selected drawable.
                    holder.jjTextView.setText( atcEntity.title);
                    holder.jjFromTextView.setText( atcEntity.content);
                    holder.loveNumTextView.setText(String.valueOf( atcEntity.like_count));
                    holder.loveImageView.setBackgroundResource(R.drawable.tab_like_selected_btn);

                    // Unlike checks the network first, then calls unlikeResource with type 7, the
                    // user token and the entity id. Only an ok reply removes the row; errors leave
                    // the list unchanged.
                    holder.loveImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 执行取消喜欢操作
                            if (!NetWorkUtil.isNetConnected(holder.loveLayout.getContext())) {

                                toast("当前网络不可用");

                            } else {

                                RestApi.getInstance().getApiService()
                                        .unlikeResource(7, UserManager.getToken(), atcEntity.id)
                                        .compose(RxSchedulers.<ResponseWrap<String>>io_main())
                                        .subscribe(new Action1<ResponseWrap<String>>() {
                                                       @Override
                                                       public void call(ResponseWrap<String> stringResponseWrap) {

                                                           if (stringResponseWrap.isOk()) {

                                                               // Removes by object equality on the captured entity
                                                               // rather than by position, so the right row goes
                                                               // even if rows shifted after binding.
                                                               getData().remove(atcEntity);

                                                               notifyDataSetChanged();

                                                           }

                                                       }
                                                   }
                                                , new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                    }
                                                });


                            }
                        }
                    });
                    // A nonzero ebook_id makes the book button open that book. For 0, only the
                    // inactive icon is set.
                    if (atcEntity.ebook_id!=0){
                        holder.bookDetailButton2.setBackgroundResource(R.drawable.v3_home_book_detail_icon);
                        holder.bookDetailButton2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DetailPayBookActivity.start(holder.bookDetailButton2.getContext(),String.valueOf(atcEntity.ebook_id));
                            }
                        });
                    }else{
                        holder.bookDetailButton2.setBackgroundResource(R.drawable.v3_home_icon_book_unclick);

                    }

                    holder.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the row into a Jinju for the share screen: title becomes the
                            // sentence, content the resource name, and like_id is set to 23.
                            Jinju jinju = new Jinju();
                            jinju.setEbook_sentence(atcEntity.title);
                            jinju.setLike_count(atcEntity.like_count);
                            jinju.setEbook_id(atcEntity.ebook_id);
                            jinju.setResource_name(atcEntity.content);
                            jinju.setLike_id(23);

                            ShareVerseActivity.startShareVerseActivity(holder.shareButton.getContext(), jinju);
                        }
                    });
                }


            };

        }

        class ViewHolder {
            @BindView(R.id.jjTextView)
            JustifyTextView jjTextView;
            @BindView(R.id.jjFromTextView)
            TextView jjFromTextView;
            @BindView(R.id.loveImageView)
            ImageView loveImageView;
            @BindView(R.id.loveNumTextView)
            TextView loveNumTextView;
            @BindView(R.id.loveLayout)
            LinearLayout loveLayout;

            @BindView(R.id.bookDetailButton2)
            Button bookDetailButton2;
            @BindView(R.id.shareButton)
            Button shareButton;

            /**
             * ButterKnife.bind fills the seven annotated fields from the row root through the
             * generated binding class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
