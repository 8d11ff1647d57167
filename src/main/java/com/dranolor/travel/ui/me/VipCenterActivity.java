/*
 * Shows the signed-in user's membership screen: avatar, decoded nickname, a membership state drawn
 * from the app-wide App.user_identity fields, and a poster loaded from the server that opens a web
 * page when tapped. initView fills the header, draws the state from whatever App holds at that
 * moment and starts the poster request. onResume then fetches the user's identity each time the
 * screen comes forward, writes it back into the App statics and calls memberStatus again so the
 * views match. The bean field links the poster callback to the tap handler, and both requests are
 * added to the inherited mCompositeSubscription.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.data.pojo.VipPrivilegeBean;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;
import com.lzy.widget.CircleImageView;
import com.orhanobut.logger.Logger;

import java.net.URLDecoder;
import java.util.ArrayList;

import rx.Subscription;

@SupportSwipeBack
public class VipCenterActivity extends TopBaseActivity {

    @BindView(R.id.openMember)
    Button openButton;
    @BindView(R.id.member_text)
    TextView member_text;
    @BindView(R.id.headerImageView)
    CircleImageView headerImageView;
    @BindView(R.id.nicknameTextView)
    TextView nicknameTextView;
    @BindView(R.id.vip_center)
    ImageView vipIcon;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.memeber_img)
    ImageView memeber_img;
    @BindView(R.id.jump2shuyuan)
    ImageView jump2shuyuan;

    @BindView(R.id.openMemberLayout)
    LinearLayout openMemberLayout;

    /**
     * First poster entry from the server. It is null until a fetch succeeds with a non-empty
     * poster image, and jump2shuyuan falls back to a fixed URL while it is null.
     */
    VipPrivilegeBean bean;

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_center;
    }

    @Override
    public void initView() {

        ActionBarController.doSomeInActionBar(this, R.color.light_white);

        // Draws from the App fields as they stand now; getUserLevel redraws once fresh values
        // arrive.
        memberStatus();

        User user = UserManager.getInstance().getUserInfo();
        // The default drawable is used when there is no user or the header URL is empty.
        if (user != null && !user.getHeader_url().isEmpty()) {
            Glide.with(this).load(user.getHeader_url()).centerCrop().into(headerImageView);
        } else
            Glide.with(this).load(R.drawable.bg_head_persion_center).centerCrop().into(headerImageView);
        String nickName = user.getNick_name();
        // The nickname is decoded as UTF-8 form-encoded text, so "Ann+Lee" becomes "Ann Lee". If
        // decoding throws, the raw value is shown instead, and empty or null names skip decoding.
        if (!TextUtils.isEmpty(nickName))
            try {
                nickName = URLDecoder.decode(user.getNick_name(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        nicknameTextView.setText(nickName);

        getVIPLinePrivilegePoster();
    }

    private void getVIPLinePrivilegePoster() {

        // Only the success callback acts; a failed request leaves the poster image and bean
        // unchanged.
        Subscription subscription = RestApi.getV1Service().getApiService()
                .getVIPLinePrivilegePoster()
                .compose(RxSchedulers.newThread_main())
                .subscribe(
                        listResponseWrap -> {
                            if (listResponseWrap.isSuccess()) {

                                ArrayList<VipPrivilegeBean> datas = (ArrayList<VipPrivilegeBean>) listResponseWrap.getData();
                                // Only the first element is used, and only when the list, that
                                // element and its poster image are all present.
                                if (datas != null && datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).getPoster_img())) {
                                    Glide.with(this).load(datas.get(0).getPoster_img()).into(jump2shuyuan);
                                    // The bean is stored only here, so taps before this point use
                                    // the fallback URL.
                                    bean = datas.get(0);
                                }


                            }
                        },
                        throwable -> {
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    /**
     * Picks the icon, expiry text and button text from App.user_identity, and any value other than
     * 0 to 4 changes nothing. No branch sets a view back to VISIBLE, so a control hidden by an
     * earlier call stays hidden after a later call takes another branch.
     */
    private void memberStatus() {
        // Hides openButton but leaves openMemberLayout, end_time and the button texts as they
        // were.
        if (App.user_identity == 3) {
            openButton.setVisibility(View.GONE);
            vipIcon.setBackground(getResources().getDrawable(R.drawable.icon_business));
            memeber_img.setBackground(getResources().getDrawable(R.drawable.icon_business));
        } else if (App.user_identity == 2) {
            // Shows the raw expiry string first; the year check below may replace it.
            end_time.setText(StringUtils.safe(App.user_identity_expiredays_str));
            vipIcon.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            memeber_img.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            member_text.setText("立即续费");
            openButton.setText("立即续费");
            // an expiry year of 2050 or later is shown as a lifetime membership
            if (!TextUtils.isEmpty(App.user_identity_expiredays_str) && Integer.parseInt(App.user_identity_expiredays_str.split("-")[0]) >= 2050) {
                end_time.setText("终身会员");
                openButton.setVisibility(View.GONE);
                openMemberLayout.setVisibility(View.GONE);
            }
        } else if (App.user_identity == 1) {
            // The remaining-days count is inserted into the text, so user_identity_expiredays 7
            // reads "体验剩余7天".
            end_time.setText("体验剩余" + App.user_identity_expiredays + "天");
            memeber_img.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            vipIcon.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            member_text.setText("立即开通");
            openButton.setText("立即开通");
        } else if (App.user_identity == 0) {
            end_time.setText("未开通会员");
            memeber_img.setBackground(getResources().getDrawable(R.drawable.icon_unvip));
            vipIcon.setBackground(getResources().getDrawable(R.drawable.icon_unvip));
            member_text.setText("立即开通");
            openButton.setText("立即开通");
        } else if (App.user_identity == 4) {
            // Shows the lifetime text and hides both open controls without looking at the expiry
            // string.
            end_time.setText("终身会员");
            memeber_img.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            vipIcon.setBackground(getResources().getDrawable(R.drawable.icon_vip));
            openButton.setVisibility(View.GONE);
            openMemberLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first, so coming back from the purchase screen
        // shows the updated state.
        getUserLevel();
    }

    public void getUserLevel() {

        Subscription getHome = RestApi.getInstance().getApiService()
                .getUserType(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id())
                .compose(RxSchedulers.<ResponseWrap<UserLevel>>io_main())
                .subscribe(
                        homeBeanResponseWrap -> {
                            if (homeBeanResponseWrap.isSuccess()) {
                                // This local bean shadows the poster field, which stays untouched.
                                UserLevel bean = (UserLevel) homeBeanResponseWrap.data;
                                // These are app-wide statics, so every other reader of
                                // App.user_identity sees the new values. memberStatus then redraws
                                // from them.
                                App.user_identity = bean.user_identity;
                                App.user_identity_expiredays_str = bean.user_identity_expiredays_str;
                                App.user_identity_expiredays = bean.user_identity_expiredays;
                                memberStatus();
                            }
                        },
                        throwable -> Logger.e(throwable, "getHome")
                );
        mCompositeSubscription.add(getHome);

    }

    public static void start(Context mContext) {
        Intent it = new Intent(mContext, VipCenterActivity.class);
        mContext.startActivity(it);
    }

    @OnClick(R.id.buyListLayout)
    public void buyListLayout() {
        // Navigation to the purchased list is passed to UserManager.isLogin as a callback rather
        // than started directly.
        UserManager.getInstance().isLogin(mActivity, () -> Me_BuyedListActivity.start(mContext));
    }

    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    /**
     * Both the layout and the button route here, so either one opens the purchase screen.
     */
    @OnClick({R.id.openMemberLayout, R.id.openMember})
    public void openMemberLayout() {
        OpenVipCenterActivity.start(mContext);
    }

    @OnClick(R.id.jump2shuyuan)
    public void jump2shuyuan() {
        String url;
        // Until the poster fetch stores a bean, the fixed fallback URL is opened; the page title
        // is always passed as empty.
        if (bean == null)
            url = "http://www.app-host.example/static/coffee/?";
        else
            url = bean.getPoster_url();
        WebViewActivity.startSimpleViewActiivty(this, "", url);

    }
}
