/*
 * Drives the user-center tab: it shows rows that depend on login, the avatar and nickname, the
 * sign-in button with the coin balance, and a membership label with expiry text. Level data
 * arrives through the presenter callback getULevel, which stores it in static fields on App and
 * then calls refresh, which reads those fields and asks the presenter for sign status, and then
 * getUserInfo, which fetches the profile and ends in fillData. Event-bus subscriptions registered
 * in initView re-run parts of this chain. Most click handlers open their screen from the callback
 * handed to UserManager's isLogin check.
 */
package com.dranolor.travel.ui.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.RxManager;
import com.base.util.JsonUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.LearnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.UJjCoin;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.account.info.AccountActivity;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.audio.AudioDownloadManagerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.view.MyFTitleBar;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.MyScrollView;
import com.lzy.widget.CircleImageView;
import com.orhanobut.logger.Logger;

import java.net.URLDecoder;

import rx.Subscription;
import rx.functions.Action1;

/**
 * mPresenter, mContext, mActivity and mCompositeSubscription are not declared here and come from
 * TopBaseFragment; the presenter and model instances come from initPresenterModel.
 */
public class MyFragment extends TopBaseFragment<MyPresenter, EmptyModel> implements MyContract.View {

    @BindView(R.id.globalScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.btn_sign)
    TextView signBtn;
    @BindView(R.id.headerImageView)
    CircleImageView headerImageView;
    @BindView(R.id.nicknameTextView)
    TextView nicknameTextView;
    @BindView(R.id.jiecaoNumTextView)
    TextView jiecaoNumTextView;
    @BindView(R.id.nicknameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.me_fragment_titlebar)
    MyFTitleBar titleBar;
    @BindView(R.id.me_unLogin)
    TextView tvUnLogin;
    @BindView(R.id.me_unLogin_layout)
    LinearLayout unLoginLayout;
    @BindView(R.id.me_tv_jifen_num)
    TextView jifenNumText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.passcodeLayout)
    LinearLayout passcodeLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.teamRecordLayout)
    RelativeLayout teamRecordLayout;
    @BindView(R.id.me_open_vip_tag)
    TextView openVipLayout;
    @BindView(R.id.vip_end_time)
    TextView vipEndTime;
    @BindView(R.id.item_buyed_travel)
    LinearLayout item_buyed_travel;

    public static String TAG = "MyFragment";
    public static String TAG_GOHOME = "goHome";

    /**
     * Coin balance shown in jifenNumText: getSignStatus replaces it, toSign adds the day's reward
     * to it, and getJifen passes it on. It is 0 until one of these callbacks runs.
     */
    private int jjCoin = 0;
    /**
     * True once today's sign-in is known to be done, set by getSignStatus state 1 or by a toSign
     * with a reward record; sign() checks it to avoid a second request.
     */
    boolean isSign = false;
    boolean isOpen = false;


    /**
     * Set only when getULevel receives a non-null expiry string, with the suffix already appended;
     * a later null expiry does not clear it. exeGetUserInfo_V2 checks it before its second
     * setUserInfo call.
     */
    String expireData;

    /**
     * The arguments Bundle is attached empty; nothing in this class reads it.
     */
    public static Fragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_user_center;
    }

    /**
     * When logged in, shows the passcode row, its two divider lines and the purchased-trips row,
     * and hides all four otherwise. getCurrentLevel may hide the passcode row and its first
     * divider again afterwards.
     */
    public void setVisible(){
        if (UserManager.isLogin()){
            line.setVisibility(View.VISIBLE);
            passcodeLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            item_buyed_travel.setVisibility(View.VISIBLE);
        }else {
            item_buyed_travel.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            passcodeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // setVisible runs first so that getCurrentLevel's config and level check can override the
        // passcode row it has just shown.
        setVisible();
        getCurrentLevel();

        titleBar.setTitleText("我的");
        titleBar.setTitleVisiable(false);
        mScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

                // The title threshold is one third of App.sWidth. With sWidth 1080, height is 360:
                // y 72 gives alpha 0.2, so the title stays hidden, and y 100 gives about 0.28, so
                // it is shown. A y at or past height changes nothing, so the title keeps its last
                // state.
                int height = (int) (App.sWidth / 3F);
                int deltaY = y - oldy;
                Logger.t(TAG_LOG).d("myfragment  scroll" + deltaY);
                if (y > 0 && y < height) {
                    if (y <= height) {
                        float alpha = y / (float) height;
                        headerBarAlpha(alpha);
                    }
                } else if (y == 0) {
                    headerBarAlpha(0);
                }
            }
        });

        // Repaints the avatar and nickname from the cached user only, with no network request.
        RxManager.getInstance().on("user_info_updata", o -> {
            fillData();
        });

        // A full refresh: the presenter's onStart, then the profile fetch, the login-based
        // visibility and the passcode-row check, in that order.
        RxManager.getInstance().on(TAG, o -> {
            mPresenter.onStart();
            getUserInfo();
            setVisible();

            getCurrentLevel();
        });
        // The cast requires the fragment to be hosted by MainActivity; the event switches its
        // bottom tab to index 0.
        RxManager.getInstance().on(TAG_GOHOME, o -> {
            (((MainActivity) getActivity())).setBottomTab(0);
        });

    }


    /**
     * The alpha value only picks title visibility with a 0.2 cutoff; it is not applied as
     * transparency.
     */
    private void headerBarAlpha(float alpha) {
        if (alpha > 0.2F) {
            titleBar.setTitleVisiable(true);
        } else {
            titleBar.setTitleVisiable(false);
        }
    }

    private void getUserInfoFromNet() {
        exeGetUserInfo_V2();
    }

    private void exeGetUserInfo_V2() {
        // The cached user id string is parsed as an int and passed with 72 to
        // SunWuKongEncryptionUtil. An id that is not numeric throws NumberFormatException here,
        // before any request is made.
        String encryption = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(UserManager.getInstance().getUserInfo().getUser_id()));
        // Only the encrypted id is sent; the other eight arguments are all null.
        final Subscription sb = RestApi.getNewInstance()
                .getApiService()
                .getAndUpdateUserInfoById(encryption, null,
                        null, null, null,
                        null, null, null, null)
                .compose(RxSchedulers.io_main())
                .subscribe(userInfo -> {
                    // The cache is touched only for an ok response that carries data:
                    // setUserInfo(user, false) first, then, if getULevel has set expireData, the
                    // cached user is passed again to the one-argument setUserInfo. fillData then
                    // repaints. Failures are only logged, and dismissPDialog is the completion
                    // callback.
                    if (userInfo.isOk()) {
                        if (userInfo.getData() != null) {
                            UserData userData = userInfo.getData();
                            UserManager.setUserInfo(userData.getUser(), false);
                            User user = UserManager.getInstance().getUserInfo();
                            if (expireData != null) {
                                UserManager.setUserInfo(user);
                            }
                            fillData();
                        }

                    }

                }, throwable -> {
                    Logger.e(throwable, "getAndUpdateUserInfoById");
                }, this::dismissPDialog);
        // Tracked in mCompositeSubscription along with the fragment's other requests.
        mCompositeSubscription.add(sb);
    }

    /**
     * Three cases: not logged in opens login, not yet signed asks the presenter to sign with
     * argument 2, and already signed only shows a toast.
     */
    @OnClick(R.id.btn_sign)
    public void sign() {
        if (!UserManager.isLogin()) {
            LoginActivity.start(mContext);
        } else if (!isSign) {
            mPresenter.gotoSign(2);
        } else {
            toast("今天已经签到了!");
        }
    }

    /**
     * Does nothing when there is no cached user. An empty header URL loads the default avatar. A
     * non-empty nickname is URL-decoded as UTF-8, so "Tom%20Lee" or "Tom+Lee" becomes "Tom Lee".
     * If decoding throws, the raw text is shown instead.
     */
    private void fillData() {
        User user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            if (TextUtils.isEmpty(user.getHeader_url())) {
                Glide.with(this).load(R.mipmap.default_header).centerCrop().into(headerImageView);
            } else {
                Glide.with(this).load(user.getHeader_url()).centerCrop().into(headerImageView);
            }
            String nikeName = user.getNick_name();
            if (!TextUtils.isEmpty(nikeName)) {
                try {
                    nikeName = URLDecoder.decode(user.getNick_name(), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            nicknameTextView.setText(nikeName);
        }
    }

    @Override
    public Pair<MyPresenter, EmptyModel> initPresenterModel() {
        // Each call builds a new presenter paired with an EmptyModel.
        return new Pair<>(new MyPresenter(), new EmptyModel());
    }

    //积分页面
    @OnClick(R.id.me_rl_get_jifen_layout)
    public void getJifen() {
        UserManager.getInstance().isLogin(mActivity, () -> {

            // Passes the current jjCoin, which is the value the last getSignStatus or toSign left
            // behind.
            Me_GetJifenActivity.start(mContext, jjCoin);

        });
    }


    //推荐页面
    @OnClick(R.id.me_ll_spread)
    public void spread() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            // Opens the same screen as shiting() but with mode 1 instead of 0.
            Me_InvitateActivity.start(mActivity, 1);

        });
    }

    //VIP页面
    @OnClick(R.id.me_ll_vip)
    public void members() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            OpenVipCenterActivity.start(mContext);
        });
    }

    //试听页面
    @OnClick(R.id.me_ll_shiting)
    public void shiting() {
        UserManager.getInstance().isLogin(mActivity, () -> {

            Me_InvitateActivity.start(mActivity, 0);

        });
    }

    //编辑页面
    @OnClick(R.id.me_ll_user_info)
    public void login() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            Me_EditProfileActivity.start(mContext);
        });
    }

    //团队业绩记录页面
    @OnClick(R.id.teamRecordLayout)
    public void goTeamRecord() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            // BASE_URL is joined to the path with no separator, so it needs its own trailing
            // slash. The query takes the cached user's id.
            WebViewActivity.startSimpleViewActiivty(getActivity(), "团队记录", String.format("%sapp/goYdlRanking?user_id=%s", RestApi.BASE_URL, UserManager.getInstance().getUserInfo().getUser_id()));
        });
    }

    //我已下载页面
    @OnClick(R.id.downloaded)
    public void downloaded() {
        // Opens without a login check, as setting() and toContactUs() do.
        AudioDownloadManagerActivity.start(mContext);
    }

    //我的喜欢
    @OnClick(R.id.love)
    public void love() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            Me_LoveActivity.start(mContext);
        });
    }


    //账号金额
    @OnClick(R.id.accountMoney)
    public void accountMoney() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            // Goes to the same VIP screen as members().
            OpenVipCenterActivity.start(mContext);
        });
    }

    @OnClick(R.id.playRecordLayout)
    public void playRecordLayout() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            ListActivity.start(getContext(), 1, "播放记录");
        });
    }


    //口令log
    @OnClick(R.id.passcodes)
    public void passcodes() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            Me_PasscodesActivity.start(mContext);
        });
    }

    //开口令
    @OnClick(R.id.passcode)
    public void passcode() {

        UserManager.getInstance().isLogin(mActivity, () -> {
            Me_PasscodeActivity.start(mContext);
        });
    }

    //已购买行程
    @OnClick(R.id.buyList)
    public void buyList() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            Me_BuyedListActivity.start(mContext);
        });
    }


    //联系我们页面
    @OnClick(R.id.me_ll_contract_us)
    public void toContactUs() {
        // A fixed page, opened without the share option and without a login check.
        WebViewActivity.startWebActivityWithOutShare(mActivity, "联系我们", "http://www.reader-app.example/static/weekg/20180524/84568.html");
    }

    //账号金额
    @OnClick(R.id.me_ll_jifen_details)
    public void account() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            AccountActivity.start(mContext);
        });
    }

    //设置
    @OnClick(R.id.setting)
    public void setting() {
        Me_SettingActivity.start(mContext);
    }

    //分享应用
    @OnClick(R.id.me_ll_share_to_friend)
    public void shareAppLayout() {
        UserManager.getInstance().isLogin(mActivity, () -> {
            // A new share message is built on each click; its title embeds the app_name string
            // resource.
            ShareMsg msg = new ShareMsg();
            msg.desc = "阅读，让旅途更惬意!";
            msg.title = String.format("我正在使用\"%s\"，推荐给你", getString(R.string.app_name));
            msg.img_url = "http://img.reader-app.example/series/20187/GTfhAabb2M.png";
            msg.url = "http://www.reader-app.example/howtodo.html";
            CShareDialog shareDialog = new CShareDialog(getContext());
            shareDialog.setShareInfo(msg);
            shareDialog.show();
        });
    }

    @OnClick(R.id.me_unLogin)
    public void goLogin() {
        LoginActivity.start(mContext);
    }


    /**
     * Stores the identity and its remaining days in App's static fields. A non-null expiry string
     * gets a suffix and is saved to preferences, to App and to expireData. A null expiry saves
     * null to preferences and an empty string to App.
     */
    @Override
    public void getULevel(UserLevel userLevel) {
        App.user_identity_expiredays = userLevel.user_identity_expiredays;

        App.user_identity = userLevel.user_identity;

        if (userLevel.user_identity_expiredays_str != null) {
            userLevel.user_identity_expiredays_str = userLevel.user_identity_expiredays_str + "到期";
            App.getPreference().setExpireData(userLevel.user_identity_expiredays_str);
            App.user_identity_expiredays_str = userLevel.user_identity_expiredays_str;
            expireData = userLevel.user_identity_expiredays_str;
        } else {
            App.getPreference().setExpireData(userLevel.user_identity_expiredays_str);
            App.user_identity_expiredays_str = "";
        }

        // refresh must come after the App fields are set, because it reads them to pick the
        // membership labels.
        refresh();
        getUserInfo();

    }

    @Override
    public void toSign(SignResult signResult) {
        // A null result is treated as already signed. A result without a reward record changes
        // nothing. For example, balance 30 and reward 5 give 35, which is also written to the
        // cached user.
        if (signResult == null) {
            toast("已经签到了~");
        } else {
            SignResult.JjcoinRecordBean jjRecord = signResult.getJjcoinRecord();
            if (jjRecord != null) {
                jjCoin += jjRecord.getGetjjcoin();
                jifenNumText.setText(String.valueOf(jjCoin));
                UserManager.getInstance().getUserInfo().setJjcoin(jjCoin);
                isSign = true;
                signBtn.setTextColor(getResources().getColor(R.color.gray_dark));
                signBtn.setText("累计签到" + signResult.getTotal_sign_days() + "天");
                signBtn.setBackground(getContext().getResources().getDrawable(R.drawable.sign_bg_signed));
            }
        }
    }

    @Override
    public void getSignStatus(UJjCoin coin) {
        if (coin != null) {
            // State 0 means not signed and 1 means signed. Any other state only updates the
            // balance and leaves isSign and the button as they were.
            int sign = coin.getState();
            jjCoin = coin.getJjcoin();
            jifenNumText.setText(String.valueOf(jjCoin));
            if (sign == 0) {
                isSign = false;
                signBtn.setText("签到");
                signBtn.setTextColor(getResources().getColor(R.color.light_blue));
                signBtn.setBackground(getContext().getResources().getDrawable(R.drawable.sign_bg_normal));

            }

            if (sign == 1) {
                isSign = true;
                signBtn.setTextColor(getResources().getColor(R.color.gray_dark));
                signBtn.setText("累计签到" + coin.getTotal_sign_days() + "天");
                signBtn.setBackground(getContext().getResources().getDrawable(R.drawable.sign_bg_signed));

            }

        }

    }

    /**
     * Reads the JSON stored under the "post" key. It acts only when that parses to a bean and the
     * user is logged in: the passcode row and its first divider stay visible only if the bean's
     * isOpen flag is 1 and App.user_identity is at least 1. Otherwise the visibility is left as it
     * is.
     */
    public void getCurrentLevel() {
        String postInfo = SPUtils.ins().getStringData("post", "");
        ClassifyBean bean = JsonUtils.getObject(postInfo, ClassifyBean.class);
        if (bean != null) {

            if (UserManager.isLogin()) {
                if (bean.getIsOpen() == 1) {
                    if (App.user_identity >= 1) {
                        line.setVisibility(View.VISIBLE);
                        passcodeLayout.setVisibility(View.VISIBLE);

                    } else {
                        line.setVisibility(View.GONE);
                        passcodeLayout.setVisibility(View.GONE);
                    }
                } else {
                    line.setVisibility(View.GONE);
                    passcodeLayout.setVisibility(View.GONE);
                }
            }
        }
    }
    public void refresh() {

        // The presenter's answer to getSignStatus comes back through the getSignStatus(UJjCoin)
        // callback.
        if (UserManager.isLogin()) {
            nickNameLayout.setVisibility(View.VISIBLE);
            unLoginLayout.setVisibility(View.GONE);
            mPresenter.getSignStatus();
            CLog.d("devlog", "getUser_identity:" + App.user_identity);
            // Identity values handled are 0 to 4. Any other value leaves the labels untouched. The
            // team record row is shown for 3 and hidden for the other handled values.
            if (App.user_identity == 3) {
                openVipLayout.setText("企业会员");
                teamRecordLayout.setVisibility(View.VISIBLE);
                vipEndTime.setText(App.user_identity_expiredays_str);

            } else if (App.user_identity == 2) {
                vipEndTime.setText(App.user_identity_expiredays_str);

                openVipLayout.setText("普通会员");
                teamRecordLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(App.user_identity_expiredays_str)){
                    // For identity 2, the expiry text is split on "-" and its first piece is read
                    // as the year. "2060-01-01" plus the suffix gives 2060, which is 2050 or more,
                    // so the lifetime label replaces the date. A first piece that is not a number
                    // throws NumberFormatException.
                    String[] split = App.user_identity_expiredays_str.split("-");
                    if (Integer.parseInt(split[0])>=2050){
                        vipEndTime.setText("终身会员");
                    }

                }

            } else if (App.user_identity == 1) {
                openVipLayout.setText("体验会员");
                teamRecordLayout.setVisibility(View.GONE);
                // Shows the remaining trial days from App.user_identity_expiredays instead of a
                // date.
                vipEndTime.setText("体验剩余" + App.user_identity_expiredays + "天");
            } else if (App.user_identity == 0) {
                openVipLayout.setText("普通用户");
                teamRecordLayout.setVisibility(View.GONE);
                vipEndTime.setText("未开通会员");
                // Identities 0 and 4 also overwrite the stored expiry preference with their label
                // text.
                App.getPreference().setExpireData("未开通会员");
            } else if (App.user_identity == 4) {
                openVipLayout.setText("终身会员");
                teamRecordLayout.setVisibility(View.GONE);
                vipEndTime.setText("终身会员");
                App.getPreference().setExpireData("终身会员");
            }
        } else {
            // Logged out: the nickname block is hidden, the login prompt is shown and the team row
            // is hidden.
            nickNameLayout.setVisibility(View.GONE);
            unLoginLayout.setVisibility(View.VISIBLE);
            teamRecordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The profile request is made only when logged in.
     */
    private void getUserInfo() {
        if (UserManager.isLogin()) {
            getUserInfoFromNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOpen = false;
        // Applies the same logged-out layout as refresh, so a logout made on another screen shows
        // when this tab resumes.
        if (!UserManager.isLogin()) {
            nickNameLayout.setVisibility(View.GONE);
            unLoginLayout.setVisibility(View.VISIBLE);
            teamRecordLayout.setVisibility(View.GONE);
        }
        if (NetWorkUtil.isNetConnected(getActivity()) && UserManager.isLogin()) {
            // This request uses RestApi.getInstance and the token, while the profile request uses
            // getNewInstance and the encrypted id.
            final Subscription subscription = RestApi.getInstance().getApiService().getLearnData(UserManager.getToken())
                    .compose(RxSchedulers.io_main()).subscribe(new Action1<ResponseWrap<LearnBean>>() {
                        @Override
                        public void call(ResponseWrap<LearnBean> learnBeanResponseWrap) {
                            if (learnBeanResponseWrap.isOk()) {
                                LearnBean learnBean = learnBeanResponseWrap.data;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            mCompositeSubscription.add(subscription);
        }
        // This runs on every resume. isOpen is reset on each resume, so the VIP center opens at
        // most once until the fragment resumes again.
        RxManager.getInstance().on("open_vip", o -> {
            CLog.e("M-会员中心");

            // Opening the VIP center is also gated by the login check.
            UserManager.getInstance().isLogin(mActivity, () -> {

                if (!isOpen) {
                    VipCenterActivity.start(mContext);
                    isOpen = true;
                }

            });
        });
    }

    //购买行程
    @OnClick(R.id.item_buyed_travel)
    public void buyedTravel() {
        UserManager.getInstance().isLogin(mActivity, () -> {
                // Opens the same list screen as playRecordLayout(), but with mode 0.
                ListActivity.start(getContext(), 0, "已购买行程");
        });
    }
}
