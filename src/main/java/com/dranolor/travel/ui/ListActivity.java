/*
 * Shows one list of books, purchased trips or local play records in a RecyclerView, choosing the
 * data source from the intent's name and type extras. getData clears the shared mBooks list, then
 * asks the presenter for the selected source. The presenter answers through the View callbacks,
 * which append to mBooks, refresh the adapter and close the progress dialog. The adapter type set
 * in getData tells the adapter how to render the items, and later decides which empty-state
 * message setErrorUI shows. While the screen is resumed, it also listens to the Player to keep the
 * play indicator in sync.
 */
package com.dranolor.travel.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.EmptyModel;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.ClassifyRecordsBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.adapter.HomeTravelBookAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends TopPlayBaseActivity<ListPresenter, EmptyModel> implements ListContract.View {

    @BindView(R.id.sizeLayout)
    LinearLayout sizeLayout;
    ErrorViewManager errorViewManager;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefresh;

    @BindView(R.id.rv)
    RecyclerView rv;
    private HomeTravelBookAdapter mAdapter;
    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    private int type;
    @BindView(R.id.size)
    TextView bookSize;
    /**
     * Only play status changes are handled; they refresh the play indicator through the inherited
     * startGifBlackOrWhite and updatePlayGif.
     */
    IPlayback.Callback callback = new IPlayback.Callback() {
        @Override
        public void onSwitchLast(@Nullable Song last) {

        }

        @Override
        public void onSwitchNext(@Nullable Song next) {

        }

        @Override
        public void onComplete(@Nullable Song next) {

        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            startGifBlackOrWhite(1);
            updatePlayGif();
        }

        @Override
        public void onPrepare(boolean isPlaying) {

        }
    };
    /**
     * Raw list so that each branch of getData can fill it with a different bean class; the adapter
     * type set in the same branch matches the kind of items added.
     */
    ArrayList mBooks = new ArrayList();

    public static void start(Context mContext, int type, String title) {
        Intent intent = new Intent(mContext, ListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", title);
        mContext.startActivity(intent);
    }

    /**
     * Passes a prebuilt list in the data extra; getData shows it directly with adapter type 4
     * instead of asking the presenter.
     */
    public static void start(Context mContext, int type, String title, ArrayList<ClassifyRecordsBean> bean) {
        Intent intent = new Intent(mContext, ListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", bean);
        intent.putExtra("name", title);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, int type, String title, int id) {
        Intent intent = new Intent(mContext, ListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", title);
        intent.putExtra("list_id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }


    @Override
    public void onPause() {
        super.onPause();
        Player.getInstance().unregisterCallback(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers each resume; onPause unregisters it.
        Player.getInstance().registerCallback(callback);
    }

    @Override
    public void initView() {
        // Retry from the error view shows the progress dialog and reloads through getData.
        errorViewManager = new ErrorViewManager(this, mRefresh, () -> {
            showPDialog();
            getData();
        });
        mRefresh.setListViewId(R.id.rv);
        mRefresh.setColorSchemeResources(R.color.you1ke_font_orange);
        // Pull-to-refresh is switched off here, though the refresh and load listeners below still
        // route to getData.
        mRefresh.setEnabled(false);
        //刷新和加载监听
        mRefresh.setOnRefreshListener(ListActivity.this::refresh);
        mRefresh.setOnLoadListener(ListActivity.this::load);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeTravelBookAdapter(mContext, mBooks);
        rv.setAdapter(mAdapter);

        getData();
    }

    /**
     * Clears mBooks first, so refresh and load replace the results rather than add a second copy.
     */
    public void getData() {
        mBooks.clear();
        mAdapter.notifyDataSetChanged();
        type = getIntent().getIntExtra("type", 0);
        String name = getIntent().getStringExtra("name");
        // The title doubles as the source selector. The checks are separate ifs, so each match
        // sets its own adapter type and presenter call, and a data extra or the play-record title
        // can still override the type afterwards.
        if (name.equals("职场加油站")) {
            mAdapter.setType(0);
            int list_id = getIntent().getIntExtra("list_id", 0);
            mPresenter.getAllWorkplaceRefuelBookList(list_id);
        }
        if (name.equals("凤凰书苑")) {
            mAdapter.setType(1);
            int list_id = getIntent().getIntExtra("list_id", 0);
            mPresenter.getAllPostRoadLiteratureList(list_id);
        }
        if (name.equals("佛经|国学")) {
            mAdapter.setType(2);
            mPresenter.getAllTraditionClassicsListRelationRecord();
        }
        if (name.equals("已购买行程")) {
            mAdapter.setType(5);
            mPresenter.getBoughtTravel();
        }
        if (getIntent().getSerializableExtra("data") != null) {
            ArrayList<ClassifyRecordsBean> data = (ArrayList<ClassifyRecordsBean>) getIntent().getSerializableExtra("data");
            if (data == null) return;
            mBooks.addAll(data);
            mAdapter.setType(4);
            mAdapter.notifyDataSetChanged();
        }
        // Type 1 shows the left view and the count row, type 0 shows only the left view, and any
        // other type hides the left view.
        if (type == 1) {
            titleBar.setLeftVisibility(true);
            sizeLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setLeftVisibility(false);
        }
        if (type == 0) {
            titleBar.setLeftVisibility(true);
        }
        titleBar.setTitleTxt(name);
        // Default right view mode. It is set before the play-record branch so that branch's mode 1
        // and its delete button take effect.
        titleBar.setRightViewShow(2);
        if (name.equals("播放记录")) {
            sizeLayout.setVisibility(View.VISIBLE);
            mAdapter.setType(3);
            // Play records are read through the presenter's database path; getDBData then fills
            // the count label.
            mPresenter.getDataFromDB();
            titleBar.setRightViewShow(1);
            titleBar.setRightBtnText("删除");
            titleBar.setRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toast("删除所有数据");
                    // Deletes every stored DailyAudio row, then empties the list so the label
                    // reads a count of zero.
                    SQLite.delete().from(DailyAudio.class).query();
                    mBooks.clear();
                    bookSize.setText("共播放" + mBooks.size() + "本书");
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    final void refresh() {
        getData();
    }

    final void load() {
        getData();
    }

    @Override
    public Pair initPresenterModel() {
        return new Pair<>(new ListPresenter(), new EmptyModel());
    }

    @Override
    public void getAllWorkplaceRefuelBookList(ArrayList<ProfessionalBookBean> bookLists) {
        mBooks.addAll(bookLists);
        mAdapter.notifyDataSetChanged();
        dismissPDialog();
    }

    @Override
    public void getAllPostRoadLiteratureList(List<PostRoadListBean> postRoadList, String label) {
        for (PostRoadListBean p : postRoadList) {
            p.setLabel(label);
        }
        mBooks.addAll(postRoadList);
        mAdapter.notifyDataSetChanged();
        dismissPDialog();
    }

    @Override
    public void getAllTraditionClassicsListRelationRecord(ArrayList<ResourceInfoBean> resources) {
        mBooks.addAll(resources);
        mAdapter.notifyDataSetChanged();
        dismissPDialog();
    }

    @Override
    public void getDBData(ArrayList<DailyAudio> dailyAudios) {
        mBooks.addAll(dailyAudios);
        mAdapter.notifyDataSetChanged();
        // Uses the size of the delivered batch; since getData cleared mBooks first, this equals
        // the list size.
        bookSize.setText("共播放" + dailyAudios.size() + "本书");
        dismissPDialog();
    }

    @Override
    public void getBoughtTravel(List<PostRoadListBean> postRoadList) {
        mBooks.addAll(postRoadList);
        mAdapter.notifyDataSetChanged();
        dismissPDialog();
    }


    @Override
    public void setErrorUI() {
        // Uses the adapter type chosen by the last getData call. Only play records (3) and
        // purchased trips (5) get an empty-state message; other types just close the dialog.
        int t = mAdapter.getType();
        if (t == 3) {
            errorViewManager.showOtherErrorView("小乐老师提醒您\n请先去挑选喜欢的书籍吧~");
        } else if (t == 5) {
            errorViewManager.showOtherErrorView("小乐老师提醒您\n还未购买过行程哦~");
        }
        dismissPDialog();
    }
}
