/*
 * Shows categories in a two-column staggered grid and opens a list screen for the one tapped.
 * initView shows a progress dialog and builds the grid and title bar. The presenter paired in
 * initPresenterModel loads categories and calls back getClassifyData, which copies each one into
 * the list the adapter reads. A tap sends that row's id and name to the presenter, whose reply
 * reaches getClassifyItemData and starts ListActivity. On failure error() hides the dialog and
 * shows a network error view whose retry reloads the categories.
 */
package com.dranolor.travel.ui.classify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Pair;

import butterknife.BindView;

import com.base.EmptyModel;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.ClassifyData;
import com.dranolor.travel.data.pojo.ClassifyRecordsBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.base.TopPlayBaseFragment;
import com.dranolor.travel.ui.view.GridItemDecoration;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.CLog;

import java.util.ArrayList;

public class ClassifyFragment extends TopPlayBaseFragment<ClassifyPresenter, EmptyModel> implements ClassifyContact.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    GridAdapter adapter;
    /**
     * Shared by reference with GridAdapter, so appending here and then calling
     * notifyDataSetChanged is how rows reach the grid; getClassifyData appends without clearing.
     */
    ArrayList<DailyAudio> list=new ArrayList<>();
    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    ErrorViewManager errorViewManager;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    public static Fragment newInstance(){
        ClassifyFragment fragment=new ClassifyFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        showPDialog();
        initRV();
        initTitleBar();
        // The retry callback repeats the first load: it shows the dialog again and asks the
        // presenter for the categories.
        errorViewManager=new ErrorViewManager(getActivity(), rv, () -> {
            showPDialog();
            mPresenter.getClassifyData();
        });
    }

    private void initTitleBar() {
        titleBar.setTitleTxt("分类");
        titleBar.setLeftVisibility(false);
    }

    private void initRV() {
        rv.setHasFixedSize(true);
        // 1px gray dividers between the two columns and below each row
        rv.addItemDecoration(new GridItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Even positions get no side line; odd positions get a 1px left line, the divider
                // between the two columns. For example, position 3 gets left = 1 and position 4
                // gets left = 0.
                if (position % 2 == 0) {
                    decoration.left = 0;
                    decoration.right = 0;
                } else {
                    decoration.left = 1;
                    decoration.right = 0;
                }
                // Only positions 0 and 1, the first row, get a top line; lower rows take their top
                // edge from the bottom line of the row above, so lines are not doubled.
                if (position == 0 || position == 1)
                    decoration.top = 1;
                decoration.bottom = 1;
                decoration.decorationColor = getResources().getColor(R.color.gray);
                return decoration;
            }
        });
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter = new GridAdapter(getContext(), list));
        // pos indexes the fragment's list, the same list the adapter shows, so the id and name
        // sent come from the tapped entry.
        adapter.setOnItemClickListener((itemView, pos, item) -> {
            mPresenter.getItemData(list.get(pos).getResource_id(),list.get(pos).getResource_name(),pos);
        });
    }

    @Override
    public Pair initPresenterModel() {
        return new Pair(new ClassifyPresenter(), new EmptyModel());
    }

    @Override
    public void getClassifyData(ClassifyData data) {
        CLog.e("data");
        dismissPDialog();
        // Each category becomes a DailyAudio so the grid adapter can use that type: the title goes
        // into the resource name and the id into the resource id.
        ArrayList<ClassifyData.ClassifyItemBean> classifys = data.getClassifys();
        for(ClassifyData.ClassifyItemBean clb:classifys){
            DailyAudio da=new DailyAudio();
            da.setResource_name(clb.getClassify_title());
            da.setImage_url(clb.getClassify_image_url());
            da.setResource_id(clb.getId());
            list.add(da);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getClassifyItemData(ArrayList<ClassifyRecordsBean> list, String resource_name,int pos) {
        // pos is not used here; the records and the category name go straight to ListActivity with
        // 0 as its second argument.
        ListActivity.start(mContext, 0, resource_name,list);
    }

    @Override
    public void error() {
        dismissPDialog();
        errorViewManager.showNetWorkErrorView();
    }
}
