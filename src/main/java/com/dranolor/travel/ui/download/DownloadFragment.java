/*
 * Hosts the download screen: a title bar with an edit/delete toggle above a ViewPager of
 * DownloadItemFragment pages, one per tab label. initView wires the title-bar button first, then
 * builds the label list, and from that list the pages, so pages and tabs share length and order.
 * The toggle acts on the page currently shown, and a successful delete refreshes every page.
 */
package com.dranolor.travel.ui.download;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends TopBaseFragment {
    public static Fragment newInstance() {
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;

    private List<String> list;
    private ArrayList<DownloadItemFragment> frag;
    private DownloadItemAdapter downloadItemAdapter;
    /**
     * A single edit flag for the whole screen, applied to whichever page is current when the
     * button is pressed.
     */
    boolean edit = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        titleBar.setTitleTxt("下载");
        titleBar.setRightBtnText("编辑");
        titleBar.setRightBtnTextColor(getResources().getColor(R.color.gray_));
        titleBar.setLeftVisibility(false);
        // Logged-out taps only open login, and an empty current page leaves the flag unflipped.
        // Otherwise the first tap enters edit mode and the second leaves it, so deletion happens
        // on leaving edit mode.
        titleBar.setRightBtnClickListener(view -> {
            if (!UserManager.isLogin()) LoginActivity.start(mContext);
            else {
                DownloadItemFragment fragment = frag.get(viewPager.getCurrentItem());
                if (fragment.mAdapter.getItemCount() == 0)
                    toast("还木有音频哦");
                else {
                    edit = !edit;
                    fragment.setCheckBoxVisible(edit);
                    if (edit) {
                        titleBar.setRightBtnText("删除");
                        titleBar.setRightBtnTextColor(getResources().getColor(R.color.colorTabSelected));
                    } else {
                        titleBar.setRightBtnText("编辑");
                        titleBar.setRightBtnTextColor(getResources().getColor(R.color.black));
                        List<Progress> deleteList = fragment.getDeleteList();
                        // With nothing checked only a message appears; edit is already false, so
                        // the next tap enters edit mode again.
                        if (deleteList.size() == 0)
                            toast("请先选择音频哦~");
                        else {
                            if (fragment.removeMulti()) {
                                // Reloads every page from the download records, not only the
                                // current one.
                                for (DownloadItemFragment fr : frag) {
                                    fr.refresh();
                                }
                                toast("删除成功");
                            } else
                                toast("删除失败");
                        }
                    }
                }
            }
        });
        initTab();
        initViewPagerData();
    }

    private void initTab() {
        list = new ArrayList<>();
        list.add("全部");
        // Only one label is added, so a single page is built and the tab strip is hidden.
        for (int i = 0; i < list.size(); i++) {
            tab.addTab(tab.newTab().setText(list.get(i)));
        }
        tab.setVisibility(View.GONE);
    }

    private void initViewPagerData() {
        frag = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DownloadItemFragment allFrag = DownloadItemFragment.newInstance(list.get(i), i);
            frag.add(allFrag);
        }
        downloadItemAdapter = new DownloadItemAdapter(getChildFragmentManager(), frag, list);
        viewPager.setAdapter(downloadItemAdapter);
        viewPager.setOffscreenPageLimit(5);
        // Runs after setAdapter so the tab row is rebuilt from the adapter's page titles.
        tab.setupWithViewPager(viewPager);
    }
}
