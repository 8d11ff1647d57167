/*
 * Hosts the onboarding pager: initView builds four GuideItemFragment pages, serves them through a
 * FragmentPagerAdapter on the child fragment manager, and attaches the indicator to the same
 * pager. When the last page is selected, the indicator's listener reveals that page's enter button
 * and hides the indicator. setEnterVisbile hides pager and indicator from outside, and
 * getDarkColor is a standalone color helper.
 */
package com.dranolor.travel.ui.enter.guide;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.EmptyModel;
import com.base.EmptyPresenter;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.lzy.widget.indicator.ViewPagerIndicator;
import com.lzy.widget.slider.AutoScrollViewPager;

public class GuideFragment extends TopBaseFragment<EmptyPresenter, EmptyModel> {

    @BindView(R.id.vp_pager)
    AutoScrollViewPager mViewPager;

    @BindView(R.id.vi_indicator)
    ViewPagerIndicator mIndicator;

    private CountDownTimer mTimer;
    private ImageView mLogo;
    private GuideViewPagerAdapter guideViewPagerAdapter;

    public static GuideFragment instance() {
        return new GuideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide1;
    }

    @Override
    public void initView() {
        initViewData();
    }

    private void initViewData() {
        // Each page gets a picture and a text image; array order is page order, so index 3 is the
        // last page.
        Fragment[] fragments = new Fragment[]{
                GuideItemFragment.newInstance(R.mipmap.pic1, R.mipmap.font1),
                GuideItemFragment.newInstance(R.mipmap.pic2, R.mipmap.font2),
                GuideItemFragment.newInstance(R.mipmap.pic3, R.mipmap.font3),
                GuideItemFragment.newInstance(R.mipmap.pic4, R.mipmap.font4)

        };
        // The child fragment manager ties the pages' lifecycles to this fragment rather than to
        // the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        guideViewPagerAdapter = new GuideViewPagerAdapter(fragmentManager, fragments);
        mViewPager.setAdapter(guideViewPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is fixed to the last of the four pages, so adding or removing a page
                // means changing it. Once hidden here, the indicator is not shown again by this
                // fragment, even if the user swipes back.
                if (position==3){
                    // instantiateItem returns the fragment the pager has already added for this
                    // position, so this is the same fragment shown on screen and its view is bound.
                    GuideItemFragment item = (GuideItemFragment) guideViewPagerAdapter.instantiateItem(mViewPager, position);
                    item.setEnjoyVisible();
                    mIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Moves each RGB channel by darkPixL, adding it unless the sum exceeds 255 and subtracting it
     * otherwise. With darkPixL 20: red 250 gives 270 > 255, so 230; green 100 gives 120; blue 0
     * gives 20. Alpha is dropped because Color.rgb returns an opaque color.
     */
    public int getDarkColor(int color, int darkPixL) {
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);

        R = R + darkPixL > 255 ? R - darkPixL : R + darkPixL;
        G = G + darkPixL > 255 ? G - darkPixL : G + darkPixL;
        B = B + darkPixL > 255 ? B - darkPixL : B + darkPixL;

        return Color.rgb(R, G, B);
    }

    @Override
    public Pair<EmptyPresenter, EmptyModel> initPresenterModel() {
        return new Pair(new EmptyPresenter(), new EmptyModel());
    }

    /**
     * Serves pages straight from the fixed array; FragmentPagerAdapter keeps created pages in the
     * fragment manager, so getItem is only asked for positions that have no fragment yet.
     */
    class GuideViewPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;

        public GuideViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }

    /**
     * Hides both the pager and the indicator; nothing in this fragment makes them visible again.
     */
    public void setEnterVisbile(){
        mViewPager.setVisibility(View.GONE);
        mIndicator.setVisibility(View.GONE);
    }
}
