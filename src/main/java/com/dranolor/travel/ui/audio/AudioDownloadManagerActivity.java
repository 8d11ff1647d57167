/*
 * Hosts two download-list fragments in a ViewPager switched by a left and a right button;
 * selecting a page restyles both buttons and calls refresh on that page's fragment. On start it
 * may warn through networkDialog that the device is not on Wi-Fi; the static isShowDialog and
 * isReceiver flags are shared across instances, gate that warning and are updated by its buttons.
 * Continuing starts all OkDownload tasks.
 */
package com.dranolor.travel.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.netstatus.NetStateUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.audio.manager.NewLeftFragment;
import com.dranolor.travel.ui.audio.manager.NewRightFragment;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

@SupportSwipeBack
public class AudioDownloadManagerActivity extends TopPlayBaseActivity {
    @BindView(R.id.backButton)
    Button backButton;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.playerImageView)
    ImageView     playerImageView;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;
    /**
     * Index 0 is the left fragment and index 1 the right; onPageSelected, onClick and the adapter
     * all rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Static, so the value outlives any single activity instance; both dialog buttons set it to
     * true.
     */
    public static boolean isReceiver = false;
    /**
     * When true at initView, the Wi-Fi warning is shown if Wi-Fi is not connected; either dialog
     * button resets it to false.
     */
    public static boolean isShowDialog = false;
    private NewLeftFragment leftFragment;
    private NewRightFragment rightFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, AudioDownloadManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_downloadmanager_layout;
    }

    @Override public void initView() {
        ActionBarController.doSomeInActionBar(this,R.color.luojilab_title_color);
        // The left button starts selected to match the pager's initial page 0.
        leftButton.setSelected(true);
        fragmentList.add(leftFragment = new NewLeftFragment());
        fragmentList.add(rightFragment = new NewRightFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 styles the left button as active; any other page styles the right one.
                style(position == 0);
                if (position == 0) {
                    leftFragment.refresh();
                } else if (position == 1) {
                    rightFragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (isShowDialog) {
            // Only a missing Wi-Fi connection triggers the dialog, even when isShowDialog is set.
            if (!NetStateUtils.isWifiConnected(mActivity)) networkDialog(mActivity);
        }
    }

    @Override public Pair initPresenterModel() {
        return null;
    }

    /**
     * This no-argument overload handles only the back button and closes the screen.
     */
    @OnClick(R.id.backButton)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                // When the item actually changes, ViewPager fires onPageSelected, which restyles
                // the buttons and refreshes the fragment.
                viewPager.setCurrentItem(0);
                break;
            case R.id.rightButton:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * True means the left page is active: it gets white text and the clicked drawable while the
     * right gets black text and the default drawable; false swaps them.
     */
    private void style(boolean paramBoolean) {
        if (paramBoolean) {//左边被点击
            leftButton.setTextColor(getResources().getColor(R.color.white));
            rightButton.setTextColor(getResources().getColor(R.color.black));
            leftButton.setBackground(getResources().getDrawable(R.drawable.left_button_clicked));
            rightButton.setBackground(getResources().getDrawable(R.drawable.right_button_default));
        } else {//右边被点击
            leftButton.setTextColor(getResources().getColor(R.color.black));
            rightButton.setTextColor(getResources().getColor(R.color.white));
            leftButton.setBackground(getResources().getDrawable(R.drawable.left_button_default));
            rightButton.setBackground(getResources().getDrawable(R.drawable.right_button_clicked));
        }
    }


    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances instead of creating fragments, so leftFragment and
            // rightFragment are the ones handed to the pager.
            Fragment fragment = fragmentList.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    public static void networkDialog(final Activity paramActivity) {
        final AlertBuilder localAlertBuilder = AlertBuilder.getInstance(paramActivity);
        // Both buttons cancel the dialog, clear isShowDialog and set isReceiver; only the OK
        // button also resumes downloads with OkDownload.startAll().
        localAlertBuilder.withMessage("当前无WIFI，继续下载可能会产生流量费用。").withTitle("温馨提示")
                .withDuration(300).withEffect(Effectstype.SlideBottom).withOkButtonText("继续")
                .withCancelButtonText("取消").setOnOkButtonClick(v -> {
            localAlertBuilder.cancel();
            OkDownload.getInstance().startAll();
            isShowDialog = false;
            isReceiver = true;
        }).setOnCacnelButtonClick(v -> {
            localAlertBuilder.cancel();
            isShowDialog = false;
            isReceiver = true;
        }).show();
    }


}
