/*
 * Shows one subscription column: a collapsing header with the column's name and text, plus two
 * tabs in a ViewPager, daily articles and continuous audio. initView reads the serialized column
 * from the launching Intent and builds both fragments, then initData fetches the column detail by
 * encrypted id, with ErrorViewManager switching between loading, error and content. The app bar's
 * offset drives the title bar's opacity, keeps the detail ScrollView in step and sets enableSwipe.
 * dispatchTouchEvent later passes enableSwipe to the articles fragment's pull-to-refresh. The
 * show-detail and fold buttons switch between the full detail text and the tabbed list.
 */
package com.dranolor.travel.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.SpecailColumnDetail;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.SubscDetailContentView;
import com.lzy.widget.UnitUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 专栏文章详情
 */

@SupportSwipeBack
public class SubscribeArticlesActivity extends TopPlayBaseActivity {
	/**
	 * Intent extra key for the serialized column bean; both start overloads write it and initView
	 * reads it back.
	 */
	private static String sId = "subscribe";
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.toolbar_tab)
	TabLayout toolbarTab;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	@BindView(R.id.root_layout)
	CoordinatorLayout rootLayout;
	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@BindView(R.id.collapsing_toolbar_layout)
	CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.title_bar)
	View titleBar;

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.shareImageView)
	ImageView shareImageView;
	@BindView(R.id.alpha_control_view)
	RelativeLayout alphaControlView;
	@BindView(R.id.playerLayout)
	RelativeLayout playerLayout;
	@BindView(R.id.playerImageView)
	ImageView playerImageView;
	@BindView(R.id.export)
	LinearLayout export;
	@BindView(R.id.player_btn)
	LinearLayout playerBtn;
	@BindView(R.id.clickLayout)
	RelativeLayout clickLayout;
	@BindView(R.id.title_line_view)
	View titleLineView;
	@BindView(R.id.errorLayout)
	View errorLayout;
	@BindView(R.id.errorImageView)
	ImageView errorImageView;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.errorTextView)
	TextView errorTextView;
	@BindView(R.id.subscribe_fold_btn)
	Button subscribeFoldBtn;
	@BindView(R.id.subsc_detail_content_view)
	SubscDetailContentView subscDetailContentView;
	@BindView(R.id.sub_detail_articel_column_name)
	TextView columnName;
	@BindView(R.id.sub_detail_articel_column_content)
	TextView columnContent;
	@BindView(R.id.bg_Mask)
	LinearLayout bgMask;
	@BindView(R.id.sc_subs_detail_view)
	ScrollView scSubsDetailView;
	@BindView(R.id.show_detail_btn)
	ImageView showDetailBtn;
	@BindView(R.id.iv_back_btn)
	ImageView ivBackBtn;
	@BindView(R.id.column_title)
	TextView columnTitle;


	private String []tabTitles = {"每日学","连续听"};
	private ArrayList<Fragment> fragmentList;
	private LeftSubsArticleFragment leftFragment;
	private AudiosFragment rightFragment;
	private FragmentPagerAdapter fragmentPagerAdapter;
	/**
	 * Pixel distance of header collapse over which the title bar fades from transparent to opaque;
	 * initView replaces the initial value with 150dp.
	 */
	private int scrollHeight = 450;
	private NewSpecialColumnBean mSubscribe;
	private ErrorViewManager errorViewManager;
	/**
	 * Written by the app bar offset listener and read on each ACTION_DOWN in dispatchTouchEvent.
	 */
	private boolean enableSwipe = true;

	public static void start(Context context, NewSpecialColumnBean subscribe) {
		Intent starter = new Intent(context, SubscribeArticlesActivity.class);
		starter.putExtra(sId, subscribe);
		context.startActivity(starter);
	}
	/**
	 * Only the presence of the msg extra matters: any non-null value opens the second tab and
	 * starts audio, and its text is never read here.
	 */
	public static void start(Context context, NewSpecialColumnBean subscribe,String msg) {
		Intent starter = new Intent(context, SubscribeArticlesActivity.class);
		starter.putExtra(sId, subscribe);
		starter.putExtra("msg",msg);
		context.startActivity(starter);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.new_subscribe_articles_view;
	}

	@Override
	public void initView() {
		startGifBlackOrWhite(2);
		// On a density-3 screen 150dp gives 450px, so an offset of -225 yields alpha 0.5 and -300
		// yields about 0.67.
		scrollHeight = UnitUtils.dip2px(this,150);
		titleBar.findViewById(R.id.shareImageView).setVisibility(View.GONE);
		title.setSelected(true);

		appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
			// The scroll listener below can set scrollHeight to 0, so it is reset before dividing
			// to keep the ratio finite.
			if(scrollHeight == 0){
				scrollHeight = UnitUtils.dip2px(this,150);
			}
			// verticalOffset is 0 when fully expanded and negative while collapsing, so the ratio
			// grows from 0 as the bar collapses; it is not clamped to 1 here.
			float alhpa = Math.abs((float) verticalOffset/scrollHeight);
			headerBarAlpha(alhpa);
			// Negating the offset scrolls the detail view down by the same number of pixels the
			// header has collapsed.
			scSubsDetailView.scrollTo(0,-verticalOffset);

			collapsingToolbarLayout.setTitle("");
			// pull-to-refresh only while the header is fully expanded
			if ( verticalOffset == 0 ) {
			        enableSwipe = true;
			} else {
				enableSwipe = false;
				// Refresh is switched off at once here, but it is only switched back on at the
				// next touch-down in dispatchTouchEvent.
				leftFragment.setRefreshEnable(false);
			}


		});

		mSubscribe = (NewSpecialColumnBean) getIntent().getSerializableExtra(sId);
		// With no column bean there is nothing to show, so the activity finishes before any
		// fragment or request is created.
		if (mSubscribe == null) {
			finish();
			return;
		}
		title.setText(StringUtils.safe(mSubscribe.getName()));


		columnName.setText(mSubscribe.getName());
		columnContent.setText(mSubscribe.getContent());
		setSupportActionBar(toolbar);

		fragmentList = new ArrayList<>();
		leftFragment = LeftSubsArticleFragment.newInstance(String.valueOf(mSubscribe.getId()), mSubscribe.getName());
		rightFragment = AudiosFragment.newInstance(String.valueOf(mSubscribe.getId()), mSubscribe.getName());
		fragmentList.add(leftFragment);
		fragmentList.add(rightFragment);

		// The adapter's count and titles come from tabTitles, so fragmentList must hold exactly
		// one fragment per title, in the same order.
		fragmentPagerAdapter = new SimpleAdapter(getSupportFragmentManager());
		viewpager.setAdapter(fragmentPagerAdapter);
		toolbarTab.setupWithViewPager(viewpager);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		if(getIntent().getStringExtra("msg") != null){
			viewpager.setCurrentItem(1);
			// getItem returns the same instance stored in fragmentList, so this is rightFragment.
			AudiosFragment audiosFragment = (AudiosFragment) fragmentPagerAdapter.getItem(1);
			audiosFragment.playAudio();
		}
		scSubsDetailView.getViewTreeObserver().addOnScrollChangedListener(()->{
			if (subscDetailContentView.getVisibility()==View.VISIBLE) {
				int scrollY = scSubsDetailView.getScrollY();
				// The cast truncates, so any scroll smaller than App.sWidth gives 0, which the
				// offset listener then restores to 150dp.
				scrollHeight = (int) (scrollY / App.sWidth);
			}
		});
		columnTitle.getPaint().setFakeBoldText(true);
		subscDetailContentView.setTitleLayoutVisibility(View.GONE);
		// Starts with a transparent bar, white icons, the title hidden and the show-detail button
		// visible.
		headerBarAlpha(0);
		// The retry action reruns initData, which shows the loading view again and resends the
		// request.
		errorViewManager = new ErrorViewManager(errorLayout, subscDetailContentView, () -> {
			initData();
		});
		initData();
	}

	 @Override
	    public boolean dispatchTouchEvent(MotionEvent event) {
		  // Each new gesture applies the latest enableSwipe, so pull-to-refresh returns only after
		  // the header has reached offset 0 again.
		  switch (event.getActionMasked()) {
		      case MotionEvent.ACTION_DOWN:
			      leftFragment.setRefreshEnable(enableSwipe);
		              break;
		      default:
			              break;
		      }
	    return super.dispatchTouchEvent(event);
    }


	final void initData() {
		errorViewManager.showLoadingView();
		if (mSubscribe.getId() != 85) {
			String id = mSubscribe.getId() + "";
		}
		subArticelGetDetail_V2();
	}


	private void subArticelGetDetail_V2() {
		// The column id is encoded by the helper before it is sent as the request parameter.
		final String encryption_id = SunWuKongEncryptionUtil.Encryption(72, mSubscribe.getId());
		// The subscription is added to the base class's composite subscription, and
		// RxSchedulers.io_main() is composed in before subscribing.
		Subscription subscribe = RestApi.getNewInstance().getApiService().getSubscribeDetailById_V2(encryption_id,
				UserManager.getToken())
				.compose(RxSchedulers.io_main())
				.subscribe(detailInfo -> {
					// On success, the collapsed state used by subscribe_fold is restored: the
					// header is shown, the fold button is hidden, the detail is scrolled to the
					// top and the mask is shown. The adapter is also refreshed with the requested
					// tab selected.
					if (detailInfo.isOk() && detailInfo.getData() != null) {
						// Assumes the payload is a SpecailColumnDetail; a failed status, null data
						// or a thrown error all lead to the data error view.
						SubscibeDetail specialDetail = ((SpecailColumnDetail) detailInfo.getData()).getSpecialDetail();
						errorViewManager.dismissErrorView();
						columnContent.setText(StringUtils.safe(specialDetail.getContent()));
						subscDetailContentView.fillData(specialDetail);
						headerBarAlpha(0);
						columnTitle.setText(mSubscribe.getName());
						// Selects the audio tab again when the msg extra was supplied, otherwise
						// the articles tab.
						viewpager.setCurrentItem(getIntent().getStringExtra("msg") != null ? 1 : 0);
						fragmentPagerAdapter.notifyDataSetChanged();
						rootLayout.setVisibility(View.VISIBLE);
						subscDetailContentView.setTitleLayoutVisibility(View.VISIBLE);
						subscribeFoldBtn.setVisibility(View.GONE);
						scSubsDetailView.scrollTo(0, 0);
						bgMask.setVisibility(View.VISIBLE);
				
					} else {
						errorViewManager.showDataErrorView();
					}
				}, throwable -> {
					errorViewManager.showDataErrorView();
				});
		mCompositeSubscription.add(subscribe);

	}

	/**
	 * At alpha above 0.5 the bar shows the title with dark back and share icons and hides the
	 * show-detail button; at 0.5 or below it uses white icons instead.
	 */
	private void headerBarAlpha(float alpha){
		alphaControlView.setAlpha(alpha);
		alphaControlView.setVisibility(View.VISIBLE);
		if(alpha > 0.5){
			title.setVisibility(View.VISIBLE);
			shareImageView.setBackgroundResource(R.drawable.title_share_icon);
			ivBackBtn.setBackgroundResource(R.drawable.title_back_icon);
			showDetailBtn.setVisibility(View.GONE);
		}else {
			title.setVisibility(View.GONE);
			showDetailBtn.setVisibility(View.VISIBLE);
			shareImageView.setBackgroundResource(R.drawable.title_share_white_icon);
			ivBackBtn.setBackgroundResource(R.drawable.dedao_v2016_audio_back_icon);
		}
	}
	@Override
	public Pair initPresenterModel() {
		return null;
	}

	@OnClick(R.id.subsc_detail_bar_back)
	public void back(){
		finish();
	}

	@OnClick(R.id.show_detail_btn)
	public void expend(){
		// Expanding hides the whole coordinator layout and the mask, leaving the full detail text
		// and the fold button on screen.
		subscDetailContentView.setTitleLayoutVisibility(View.VISIBLE);
		subscribeFoldBtn.setVisibility(View.VISIBLE);
		bgMask.setVisibility(View.GONE);
		rootLayout.setVisibility(View.GONE);
	}

	@OnClick(R.id.subscribe_fold_btn)
	public void subscribe_fold(){
		rootLayout.setVisibility(View.VISIBLE);
		subscDetailContentView.setTitleLayoutVisibility(View.VISIBLE);
		subscribeFoldBtn.setVisibility(View.GONE);
		// Scrolling to the top keeps the header's view of the detail text aligned with the app bar
		// at offset 0.
		scSubsDetailView.scrollTo(0, 0);
		bgMask.setVisibility(View.VISIBLE);
	}

	/**
	 * Serves fragments already built in initView instead of creating new ones per position.
	 */
	class SimpleAdapter extends FragmentPagerAdapter {

		public SimpleAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}
}
