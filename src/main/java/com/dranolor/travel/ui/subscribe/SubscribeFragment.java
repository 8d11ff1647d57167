/*
 * Shows a two-page subscription screen with a search button that opens the search screen. A state
 * pager adapter holds a left and a right child fragment, and a TabLinearLayout is kept in step
 * with the pager. Tab taps move the pager through the select listener, and page changes mark the
 * matching tab through onPageSelected, so either control drives the other.
 */
package com.dranolor.travel.ui.subscribe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.adapter.SimpleFragmentStatePagerAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseFragment;
import com.dranolor.travel.ui.search.SearchActivity;
import com.lzy.widget.TabLinearLayout;

public class SubscribeFragment
    extends TopPlayBaseFragment<SubscribePresenter, EmptyModel>
    implements SubscribeContract.View, ViewPager.OnPageChangeListener {

  @BindView(R.id.playerLayout) RelativeLayout playerLayout;
  @BindView(R.id.playerImageView) ImageView playerImageView;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.left_tab) TextView leftTab;
  @BindView(R.id.right_tab) TextView rightTab;
  @BindView(R.id.searchButton) Button searchButton;
  @BindView(R.id.subscribe_title) RelativeLayout subscribeTitle;
  @BindView(R.id.tl_high_task_panel)
  TabLinearLayout mTabLayout;

  private SimpleFragmentStatePagerAdapter mAdapter;

  public SubscribeFragment() {
    // Required empty public constructor
  }

  /**
   * Attaches an empty arguments bundle, so getArguments() on the new instance returns a bundle
   * rather than null.
   */
  public static Fragment newInstance() {
    SubscribeFragment fragment = new SubscribeFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick({ R.id.searchButton }) public void search() {
    SearchActivity.start(mContext);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_tab_subscribe;
  }

  @Override public void initView() {

    // The child fragment manager is used because the pages live inside this fragment. Page 0 is
    // the left fragment and page 1 the right one, in the order getFragmentItems returns them.
    mAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), getFragmentItems());
    // With only two pages, a limit of 2 keeps both pages alive instead of recreating them on each
    // swipe.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setAdapter(mAdapter);

    mViewPager.addOnPageChangeListener(this);

    // Tab taps pass the new position straight to the pager; oldPosition is not used.
    mTabLayout.setOnSelectListener((v, newPosition, oldPosition) -> {
      mViewPager.setCurrentItem(newPosition);
    });

    // Marking the tab fires the select listener above, which moves the pager to page 1 as well.
    onPageSelected(1);
  }

  @Override public Pair<SubscribePresenter, EmptyModel> initPresenterModel() {
    return new Pair<>(new SubscribePresenter(), new EmptyModel());
  }

  /**
   * Array order fixes the page positions, so adding or reordering entries also changes which page
   * the startup call to onPageSelected(1) selects.
   */
  @NonNull private Fragment[] getFragmentItems() {
    return new Fragment[] { new SubLeftFragment(), new SubRightFragment(),
    };
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

    // Keeps the tab highlight in step when the user swipes instead of tapping.
    mTabLayout.setSelectPosition(position);

  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
