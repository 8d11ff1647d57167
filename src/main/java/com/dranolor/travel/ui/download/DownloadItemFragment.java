/*
 * Shows one tab of downloaded audio as a list. Each onResume and refresh asks the presenter to
 * query records for this fragment's tab type. The presenter answers through setQueryDownAudio,
 * which refills books, the list the adapter was built with, in reversed order. Edit-mode and
 * delete calls from the parent screen go to the adapter, and onDestroy drops the adapter's
 * download listeners.
 */
package com.dranolor.travel.ui.download;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.EmptyModel;
import com.dranolor.travel.R;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadItemFragment extends TopBaseFragment<DownloadItemPresenter, EmptyModel> implements DownloadItemContract.View {

    /**
     * The name and tab type travel as arguments and are read back in initView.
     */
    public static DownloadItemFragment newInstance(String name, int tabType) {
        DownloadItemFragment fragment = new DownloadItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_NAME, name);
        bundle.putInt(TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String TAB_NAME = "tab_name";
    public static final String TAB_TYPE = "tab_type";
    private String tabName;
    private int tabType;
    /**
     * Tab types are matched against FileNameBean.getTagType in the presenter; 0 means all records.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PLACE = TYPE_ALL + 1;// 单景点音频
    public static final int TYPE_FOTEXT = TYPE_ALL + 2;// 非遗音频
    public static final int TYPE_BUSINESS = TYPE_ALL + 3;// 商户音频
    public static final int TYPE_PARENTCHILD = TYPE_ALL + 4;// 亲子音频

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.frame_layout)
    RelativeLayout frame_layout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    public DownloadAdapter mAdapter;
    boolean edit;
    ArrayList<Progress> books = new ArrayList<>();
    ErrorViewManager errorViewManager;

    @Override
    public int getLayoutId() {
        return R.layout.download_item;
    }

    @Override
    public Pair initPresenterModel() {
        return new Pair<>(new DownloadItemPresenter(), new EmptyModel());
    }

    @Override
    public void initView() {
        tabName = getArguments().getString(TAB_NAME);
        // The tabType read here is the value every later query passes to the presenter.
        tabType = getArguments().getInt(TAB_TYPE);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DownloadAdapter(getContext(), books);
        rv.setAdapter(mAdapter);
        // The retry action does nothing. The go-home action switches MainActivity's bottom tab to
        // the first, and its cast fails if another activity hosts this fragment.
        errorViewManager = new ErrorViewManager(getView(), rv, () -> {
        });
        errorViewManager.setGotoHome(true);
        errorViewManager.setGotoHomeListener(() -> {
            ((MainActivity) getActivity()).setBottomTab(0);
        });
        errorViewManager.dismissErrorView();
    }

    @Override
    public void onResume() {
        // Querying on every resume reloads the list whenever the page comes back, so records
        // changed while it was away are shown.
        mPresenter.toQueryDownAudio(tabType);
        super.onResume();
    }

    public void refresh() {
        mPresenter.toQueryDownAudio(tabType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setCheckBoxVisible(boolean edit) {
        this.edit = edit;
        mAdapter.showCheckButton(edit);
    }

    public List<Progress> getDeleteList() {
        return mAdapter.getDeleteList();
    }

    /**
     * Returns the adapter's delete result; the parent screen refreshes all pages only when it is
     * true.
     */
    public boolean removeMulti() {
        return mAdapter.removeChecked();
    }

    @Override
    public void onDestroy() {
        // Drops the download listeners so running tasks stop redrawing this adapter after the
        // fragment is gone.
        mAdapter.unRegister();
        super.onDestroy();
    }

    @Override
    public void setQueryDownAudio(List<Progress> queryData) {
        // Logged-out users see the empty message even if records exist. Old rows are dropped in
        // every case, so no deleted record stays listed.
        books.clear();
        if (!UserManager.isLogin())
            errorViewManager.showOtherErrorView("小乐老师提醒您\n还没有下载音频喔~");
        else if (queryData.size() == 0) {
            errorViewManager.showOtherErrorView("小乐老师提醒您\n还没有下载音频喔~");
        } else {
            errorViewManager.dismissErrorView();
            // Reverses the given list in place, so queryData itself changes order: [a, b, c] is
            // shown as c, b, a.
            Collections.reverse(queryData);
            books.addAll(queryData);
        }
        mAdapter.notifyDataSetChanged();
    }
}
