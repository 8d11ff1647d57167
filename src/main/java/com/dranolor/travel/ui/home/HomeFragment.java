/*
 * Shows the home tab as a swipe-to-refresh scroll page with a banner carousel, several book and
 * resource sections, and a search header whose look changes once the banner scrolls out of view.
 * initView wires the refresh gesture, the scroll listener, the error view and two RxManager
 * events, and each of these asks the presenter to reload. The presenter answers through
 * fillNewHomeData, which stops the spinner, hides the progress dialog and then either shows a
 * network error or hands each part of the HomeBeanNew to its own section. Banner taps go through
 * jump2Activity after a login check. The player callback is registered in onResume and removed in
 * onPause, so play-state changes update the header only between those two calls.
 */
package com.dranolor.travel.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.base.EmptyModel;
import com.base.RxManager;
import com.base.util.ImageUtil;
import com.base.util.JsonUtils;
import com.base.util.StringUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.Carousel;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.HomeBeanNew;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.base.TopPlayBaseFragment;
import com.dranolor.travel.ui.dialog.OpenTravelDialog;
import com.dranolor.travel.ui.me.customer.CustomerTransformer;
import com.dranolor.travel.ui.search.SearchActivity;
import com.dranolor.travel.ui.view.HomeGuessLikeBookView;
import com.dranolor.travel.ui.view.HomeProfessionalBookView;
import com.dranolor.travel.ui.view.HomeTravelBookView;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.AppVersionUtil;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.HomeScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View of HomeContract for HomePresenter, which initPresenterModel pairs with an
 * EmptyModel, and also receives pull-to-refresh and HomeScrollView scroll events.
 */
public class HomeFragment extends TopPlayBaseFragment<HomePresenter, EmptyModel> implements HomeContract.View
        , SwipeRefreshLayout.OnRefreshListener, HomeScrollView.ScrollViewListener {

    public static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.home_scroll)
    com.dranolor.travel.widgtes.HomeScrollView homeScrollView;


    @BindView(R.id.tab_search)
    RelativeLayout tabSearch;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.banner_pager)
    BGABanner banner;

    @BindView(R.id.search_line)
    View searchLine;

    @BindView(R.id.home_travelBookView)
    HomeTravelBookView travelBookView;

    @BindView(R.id.card_list)
    CardViewList cardList;

    @BindView(R.id.professionalView)
    HomeProfessionalBookView professionalView;

    @BindView(R.id.guessLike)
    HomeGuessLikeBookView guessLikeBookView;

    @BindView(R.id.mctb_tv_title)
    TextView mctb_tv_title;

    /**
     * Set to Player.getInstance() on each onResume; onPause unregisters through
     * Player.getInstance() directly rather than through this field.
     */
    private Player mPlaybackService;  // 播放服务
    private ErrorViewManager errorViewManager;
    /**
     * Holds the most recent non-null HomeBeanNew passed to fillNewHomeData.
     */
    HomeBeanNew data;

    /**
     * Attaches an empty arguments Bundle, so getArguments() is non-null once the fragment exists.
     */
    public static Fragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    public void initView() {
        //注册RxBus
        RxManager.getInstance().on("home_refresh", o -> {
            // The "home_refresh" event turns the spinner on before reloading, and fillNewHomeData
            // turns it off again when the result arrives.
            refreshLayout.setRefreshing(true);
            mPresenter.onStart();
        });

        homeScrollView.setScrollViewListener(this);
        refreshLayout.setColorSchemeResources(R.color.you1ke_font_orange);
        refreshLayout.setOnRefreshListener(this);

        // A page transition lasts 1000 ms and slides auto-advance every 6000 ms.
        banner.setPageChangeDuration(1000);
        banner.setAutoPlayInterval(6000);
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        // Tapping the error view shows the progress dialog and reloads through onRefresh;
        // fillNewHomeData dismisses that dialog whether the result is null or not.
        errorViewManager = new ErrorViewManager(getActivity(), refreshLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                ((TopBaseActivity) getActivity()).showPDialog();
                onRefresh();
            }
        });

        ((TopBaseActivity) getActivity()).showPDialog();
        // Unlike "home_refresh", the "HomeFragment" event reloads without turning the refresh
        // spinner on.
        RxManager.getInstance().on("HomeFragment", o -> {
            mPresenter.onStart();
        });

        //检查权限
        PermissionUtils.initPhonePermission(getActivity());
        // The user level is fetched only for a logged-in user; the app version check runs here and
        // again after each successful home load.
        initUserLevel();
        checkAppVersion();
    }


    /**
     * 检测app版本
     */
    private void checkAppVersion() {
        AppVersionUtil avu = new AppVersionUtil();
        avu.forceUpdateVersion(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onScrollChanged(com.dranolor.travel.widgtes.HomeScrollView paramHomeScrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {

        // The header stays transparent while any part of the banner is still on screen. For
        // example, a 400 px banner scrolled 380 px gives 20, so the header stays transparent;
        // scrolled 420 px it gives -20, and the header switches to white with its title and
        // divider shown.
        if (banner.getHeight() - homeScrollView.getScrollY() >= 0) {
            reduce();
            //改变icon
            startGifBlackOrWhite(2);
        } else {
            expand();
            //改变icon
            startGifBlackOrWhite(1);
        }
        //改变gif播放状态
        updatePlayGif();

    }


    /**
     * In the transparent header state the title and divider are hidden, and the search bar gets
     * colour 0, which is fully transparent.
     */
    private void reduce() {
        mctb_tv_title.setVisibility(View.GONE);
        tabSearch.setBackgroundColor(0);
        searchLine.setVisibility(View.GONE);
    }

    /**
     * Opposite of reduce: a white search bar with the title and divider visible.
     */
    private void expand() {
        mctb_tv_title.setVisibility(View.VISIBLE);
        tabSearch.setBackgroundColor(Color.WHITE);
        searchLine.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.home_open_travel)
    public void openTravel() {
        OpenTravelDialog otd = new OpenTravelDialog(getActivity());
        otd.show();
    }

    @OnClick(R.id.search_default_text)
    public void search() {
        SearchActivity.start(mContext);
    }


    /**
     * Removes the same mCallback object that onResume registers, so the player stops calling into
     * this fragment while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Player.getInstance().unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册回调
        mPlaybackService = Player.getInstance();
        mPlaybackService.registerCallback(mCallback);
    }


    @Override
    public Pair<HomePresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new HomePresenter(), new EmptyModel());
    }

    @Override
    public void onRefresh() {
        mPresenter.onStart();
    }

    @Override
    public void fillNewHomeData(HomeBeanNew homeBean) {
        refreshLayout.setRefreshing(false);
        ((TopBaseActivity) getActivity()).dismissPDialog();
        // A null bean is treated as a network failure. Otherwise the travel book view gets its
        // list as-is, while the other sections ignore a null or empty list and keep what they
        // already show.
        if (homeBean == null) {
            errorViewManager.showNetWorkErrorView();
        } else {
            errorViewManager.dismissErrorView();
            data = homeBean;
            initCarousel(homeBean.getHomeCarousel());
            travelBookView.setData(homeBean.getPostRoadList());
            initTraditional(homeBean.getResources());
            initProfessional(homeBean.getBookLists());
            initGuessLike(homeBean.getRandomResources());
            checkAppVersion();

        }

    }

    /**
     * Opens the player at index 0, titled with the first item's resource name; the third argument
     * is false only when App.user_identity is 0.
     */
    @Override
    public void getAudioDetailById(TopAudioDetail da) {
        ArrayList<DailyAudio> dailyAudios = DailyAudio.covertTopAudioDetail2DailyAudioList(da);
        if (App.user_identity == 0) {
            AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "", dailyAudios.get(0).getResource_name());
        } else {
            AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "", dailyAudios.get(0).getResource_name());
        }
    }

    @Override
    public void getUserLevel(UserLevel ul) {
        // Stored globally so that getAudioDetailById can read it when it starts playback.
        App.user_identity = ul.user_identity;
    }

    @Override
    public void getTraveling(ClassifyBean postRoadList) {
        //转成json保存到本地
        String s = JsonUtils.toJson(postRoadList);
        // The list is stored as JSON under the "post" key, and commit() is called after the save.
        SPUtils.ins().saveStringData("post", s);
        SPUtils.ins().commit();

    }

    @Override
    public void error() {
        // Shows the other-error view with a fixed message and leaves the refresh spinner and
        // progress dialog as they are.
        errorViewManager.showOtherErrorView("网络开小差了！");
    }

    private void initGuessLike(List<ResourceInfoBean> randomResources) {
        if (randomResources != null && randomResources.size() > 0) {
            guessLikeBookView.setData(randomResources);
        }
    }

    /**
     * Only the first element decides visibility: a null first entry hides the whole card list;
     * otherwise the full list is shown with the fixed label "佛经|国学".
     */
    private void initTraditional(List<ResourceInfoBean> resources) {
        if (resources != null && resources.size() > 0) {
            if (resources.get(0) == null) {
                cardList.setVisibility(View.GONE);
            } else {
                cardList.setVisibility(View.VISIBLE);
                cardList.setData(resources, "佛经|国学");
            }

        }
    }

    private void initUserLevel() {
        if (UserManager.isLogin()) {
            // The answer for this user id comes back through getUserLevel.
            mPresenter.getUserLevell(UserManager.getInstance().getUserInfo().getUser_id());
        }
    }

    private void initProfessional(ArrayList<ProfessionalBookBean> bookLists) {
        if (bookLists != null && bookLists.size() > 0) {
            professionalView.setData(bookLists);

        }
    }

    /**
     * Inflates one ImageView per item, loads its image and binds a click to that item, then
     * replaces the banner pages; a null or empty list keeps the current pages.
     */
    private void initCarousel(List<Carousel> carousel) {
        if (carousel != null && carousel.size() > 0) {
            List<View> views = new ArrayList<>();
            for (final Carousel turn : carousel) {
                ImageView iv = (ImageView) View.inflate(getActivity(), R.layout.banner_image, null);
                ImageUtil.loadImg(iv, turn.getImage_url());
                iv.setOnClickListener((v) -> jump2Activity(turn));
                views.add(iv);
            }
            banner.setData(views);
        }
    }

    public void jump2Activity(Carousel turn) {
        // The switch runs in the callback handed to UserManager.isLogin. Type 5 opens the content
        // URL only if it is not the empty string, type 8 reads every argument from columnInfo,
        // type 9 asks the presenter for the audio detail that later arrives in getAudioDetailById,
        // and any other type does nothing.
        UserManager.getInstance().isLogin(getActivity(), () -> {
            switch (turn.getType()) {
                case 5: //跳转配置的内容
                    if (!("").equals(turn.getContent_url())) {
                        WebViewActivity.startSimpleViewActiivty(getActivity(), StringUtils.safe(turn.getName()), turn.getContent_url());
                    }
                    break;
                case 8: //国学文章
                    ArticleWebActivity.start(mContext, turn.getColumnInfo().getId(), turn.getColumnInfo().getItemTitle(), turn.getColumnInfo().getLike_count(), turn.getColumnInfo().getItemIntroduce());
                    break;
                case 9: //国学音频
                    //跳转音频
                    mPresenter.getAudioDetailById(turn.getResourceInfo().getResource_id());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Set once a popup has been shown and never reset, so each fragment instance shows at most one
     * popup.
     */
    boolean isshow = false;

    public void getPopupWindowInfo(List<Carousel> popupList) {
        if (popupList == null || popupList.isEmpty() || isshow || isshow || isshow) {
            return;
        }
        //判断缓存中是否有数据
        String popupVersion = SPUtils.ins().getPopupVersion();
        //服务器返回的popupvesion
        String serverVersion = popupList.get(0).getVersion();
        // The version is read from the first popup item. When nothing is cached yet, that version
        // is only saved and no popup appears. An equal cached version returns early, and a
        // different one is saved and the popup is shown. For example, cached "1" and server "2"
        // saves "2" and shows the popup; a later call that again gets "2" returns early.
        if (popupVersion.isEmpty()) {
            SPUtils.ins().savePopupVersion(serverVersion);
        } else {
            if (popupVersion.equals(serverVersion)) {
                return;
            } else {
                if (popupVersion.equals(serverVersion)) {
                } else {
                    SPUtils.ins().savePopupVersion(serverVersion);
                }
                // Each popup item becomes a rounded image with radius 30 in the popup banner;
                // tapping an image calls dismissPDialog, and the close view dismisses the sheet.
                BottomSheetDialog dialog = new BottomSheetDialog(getContext());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.show_popup_window, null);
                BGABanner bannerPop = (BGABanner) view.findViewById(R.id.banner_popup);
                List<View> mViews = new ArrayList<>();
                for (final Carousel turn : popupList) {
                    ImageView iv = (ImageView) View.inflate(getActivity(), R.layout.banner_image, null);
                    ImageUtil.loadCircleRoundImg(iv, turn.getImage_url(), 30);
                    iv.setOnClickListener((v) -> dismissPDialog());
                    mViews.add(iv);
                }
                bannerPop.setData(mViews);
                ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
                View close = view.findViewById(R.id.close);
                close.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                viewPager.setPageTransformer(true, new CustomerTransformer());
                dialog.setContentView(view);
                // This line must come after setContentView, because the sheet behavior is looked
                // up on the parent the dialog wraps around the view; setting it to expanded opens
                // the sheet at full height.
                BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.setCancelable(true);
                dialog.show();
                isshow = true;
            }

        }


    }


    /**
     * Only play-status changes are acted on: they update the header icon and GIF with the same
     * argument the scroll handler uses while the banner is in view. Switch, complete and prepare
     * events are ignored.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {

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
        public void onPrepare(boolean isPlaying) {

        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            //改变icon
            startGifBlackOrWhite(2);
            //改变gif播放状态
            updatePlayGif();
        }
    };

}
