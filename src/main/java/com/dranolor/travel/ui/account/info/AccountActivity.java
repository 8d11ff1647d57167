/*
 * Shows which sign-in identities the current user has linked, and lets them bind or unbind WeChat
 * or open the change-password screen. initView reads the cached User from UserManager and records
 * whether a phone number and an openid are present. Binding chains three asynchronous steps:
 * ThirdPartToken supplies a WeChat authorization code, the code is exchanged with the WeChat OAuth
 * endpoint for an openid, and the openid is sent to the backend bindWx call. Unbinding first asks
 * for confirmation, then calls unbindWx and reverses the same row swap. Network subscriptions are
 * added to mCompositeSubscription.
 */
package com.dranolor.travel.ui.account.info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.RxManager;
import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.ToastUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.WxAuthInfo;
import com.dranolor.travel.data.pojo.WxCode;
import com.dranolor.travel.ui.account.ChangePwdActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.ThirdPartToken;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 绑定账号界面
 */
@SupportSwipeBack
public class AccountActivity extends TopBaseActivity {
    @BindView(R.id.backButton)
    Button backButton;
    @BindView(R.id.phoneLoginBandPhoneTextView)
    TextView phoneLoginBandPhoneTextView;
    @BindView(R.id.phoneLoginLayout)
    LinearLayout phoneLoginLayout;
    @BindView(R.id.wxNameTextView)
    TextView wxNameTextView;
    @BindView(R.id.wxLoginLayout)
    LinearLayout wxLoginLayout;
    @BindView(R.id.wxLoginBandPhoneImageView)
    ImageView wxLoginBandPhoneImageView;
    @BindView(R.id.wxLoginBandPhoneStateTextView)
    TextView wxLoginBandPhoneStateTextView;
    @BindView(R.id.wxLoginBandPhoneArr)
    View wxLoginBandPhoneArr;
    @BindView(R.id.wxLoginBandPhoneLayout)
    RelativeLayout wxLoginBandPhoneLayout;
    @BindView(R.id.wxLoginBottomLayout)
    LinearLayout wxLoginBottomLayout;
    @BindView(R.id.phoneLoginChangePwdImageView)
    ImageView phoneLoginChangePwdImageView;
    @BindView(R.id.phoneLoginChangePwdLayout)
    RelativeLayout phoneLoginChangePwdLayout;
    @BindView(R.id.phoneLoginBandPhoneImageView)
    ImageView phoneLoginBandPhoneImageView;
    @BindView(R.id.phoneLoginBandPhoneArr)
    View phoneLoginBandPhoneArr;
    @BindView(R.id.phoneLoginBandPhoneLayout)
    RelativeLayout phoneLoginBandPhoneLayout;
    @BindView(R.id.phoneLoginWXImageView)
    ImageView phoneLoginWXImageView;
    @BindView(R.id.phoneLoginWXStateTextView)
    TextView phoneLoginWXStateTextView;
    @BindView(R.id.phoneLoginWXArr)
    View phoneLoginWXArr;
    @BindView(R.id.phoneLoginWXLayout)
    RelativeLayout phoneLoginWXLayout;
    @BindView(R.id.phoneLoginBottomLayout)
    LinearLayout phoneLoginBottomLayout;
    @BindView(R.id.yxsAccountImageView)
    ImageView yxsAccountImageView;
    @BindView(R.id.yxsAccountTextView)
    TextView yxsAccountTextView;
    @BindView(R.id.yxsAccountStateTextView)
    TextView yxsAccountStateTextView;
    @BindView(R.id.arr)
    View arr;
    @BindView(R.id.yxsAccountLayout)
    RelativeLayout yxsAccountLayout;
    @BindView(R.id.bandTimeTextView)
    TextView bandTimeTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    /**
     * Cached user, read in initView and changed in place by the bind and unbind callbacks; it is
     * written back through UserManager.setUserInfo only after the server reports success.
     */
    User userInfo;
    /**
     * Set only in initView, to true when the cached user's phone number is non-empty; otherwise it
     * keeps the default false.
     */
    private boolean mBindPhone;
    /**
     * Set only in initView, to true when the cached openid is non-empty, and not updated after a
     * later bind or unbind.
     */
    private boolean mBindWx;
    // Listens for this screen only; cleared when it closes.
    private final RxManager mRxManager = new RxManager();

    /**
     * No extras are put on the Intent, so the screen reads everything it shows from UserManager's
     * cached user.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v2016_plugin_yxs_account_layout;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_title_color);
        // Precondition: a user must already be cached, since getOpen_id is called on the result
        // without a null check.
        userInfo = UserManager.getInstance().getUserInfo();
        String open_id = userInfo.getOpen_id();
        String phone_num = userInfo.getPhone_num();
        if (!TextUtils.isEmpty(open_id)) mBindWx = true;
        if (!TextUtils.isEmpty(phone_num)) mBindPhone = true;

        // The handler ignores the event payload and only changes the state text; it does not touch
        // mBindWx or the visibility of either row.
        mRxManager.on("login", new Action1() {
            @Override
            public void call(Object o) {
                phoneLoginWXStateTextView.setText("已绑定");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared before the base class tears down, so a later "login" event cannot
        // reach this screen's views.
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter/model pair is supplied; every request on this screen is made directly from
        // the click handlers.
        return null;
    }

    @OnClick({R.id.backButton, R.id.phoneLoginChangePwdLayout, R.id.phoneLoginWXLayout, R.id.phoneLoginBandPhoneLayout,
            R.id.wxLoginBandPhoneLayout, R.id.wxLoginLayout, R.id.phoneLoginLayout})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids in the annotation that have no case below do
        // nothing.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.phoneLoginChangePwdLayout:
                ChangePwdActivity.start(mActivity);
                break;
            case R.id.wxLoginLayout://解除绑定
                unbindWx();
                break;
            case R.id.phoneLoginWXLayout:
                // This instance is used only to check that the WeChat app is installed; the
                // authorization request itself goes through ThirdPartToken.
                IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", false);
                if (!mWeixinAPI.isWXAppInstalled()) {
                    ToastUtil.toast(mActivity, "请先安装微信");
                } else {
                    ToastUtil.toast(mActivity, "正在打开微信,请稍后");
                    ThirdPartToken.getWxCodeOther(this).subscribe(new Action1<WxCode>() {
                        @Override
                        public void call(final WxCode wxCode) {
                            // The WeChat SDK reports success as 0 and outcomes such as user cancel
                            // or denial as negative codes, so a negative value ends here with a
                            // failure toast and no network call.
                            if (wxCode.errCode >= 0) {
                                Log.e("WXEntryActivity", "getWxCodeOther  wxCode " + wxCode);
                                // 使用之前获得的code取得accessToken
                                Subscription subscription = RestApi.getInstance().getApiService().getWxAccessToken(
                                        "https://api.weixin.qq.com/sns/oauth2/access_token",
                                        "authorization_code",
                                        "YOUR_WX_APP_ID",
                                        "YOUR_WX_APP_SECRET",
                                        wxCode.code)
                                        .flatMap(new Func1<WxAuthInfo, Observable<ResponseWrap<String>>>() {
                                            @Override
                                            public Observable<ResponseWrap<String>> call(WxAuthInfo wxAuthInfo) {
                                                Log.e("WXEntryActivity", "getWxCodeOther  WxAuthInfo " + wxAuthInfo);
                                                // The openid is stored on the in-memory user before
                                                // the backend confirms it; a rejected bind clears it
                                                // again in the else branch below.
                                                userInfo.setOpen_id(wxAuthInfo.getOpenid());
                                                // flatMap makes the backend bind wait for the token
                                                // exchange and feeds its openid straight in, with
                                                // the user's session token identifying who to bind.
                                                return RestApi.getInstance().getApiService().bindWx
                                                        (UserManager.getToken(), wxAuthInfo.getOpenid())
                                                        .compose(RxSchedulers.<ResponseWrap<String>>io_main());
                                            }
                                        })
                                        .compose(RxSchedulers.<ResponseWrap<String>>io_main())
                                        .subscribe(new Action1<ResponseWrap<String>>() {
                                            @Override
                                            public void call(ResponseWrap<String> stringResponseWrap) {
                                                Log.e("WXEntryActivity", "getWxCodeOther  bind " + stringResponseWrap.getData());
                                                // Only an accepted reply persists the updated user
                                                // and swaps the rows; a rejected one shows the
                                                // server's description instead.
                                                if (stringResponseWrap.isOk()) {
                                                    UserManager.setUserInfo(userInfo);
                                                    // Shows the bound-WeChat layout and hides the
                                                    // phone-login WeChat row, the opposite of the swap
                                                    // done after a successful unbind.
                                                    wxLoginLayout.setVisibility(View.VISIBLE);
                                                    phoneLoginWXLayout.setVisibility(View.GONE);
                                                    wxNameTextView.setText("已绑定");
                                                } else {
                                                    userInfo.setOpen_id(null);
                                                    toast(stringResponseWrap.getDes());
                                                }
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                toast("绑定失败");
                                            }
                                        });
                                // Registers the bind request alongside the activity's other
                                // subscriptions.
                                mCompositeSubscription.add(subscription);
                            } else {
                                toast("绑定失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toast("绑定失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Offline, only a toast is shown; the confirmation dialog and the request happen only when a
     * connection is present.
     */
    private void unbindWx() {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
        } else {

            // The dialog is dismissed by both buttons, so neither path leaves it open.
            final AlertBuilder localAlertBuilder = AlertBuilder.getInstance(this);
            localAlertBuilder.withTitle("温馨提示").withDuration(300).withEffect(Effectstype.SlideBottom)
                    .withMessage("确定解除绑定吗?")
                    .withOkButtonText("确认").withCancelButtonText("取消")
                    .setOnOkButtonClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Sends the cached user's token; on success the openid is cleared, the
                            // user is persisted, and the rows swap back.
                            Subscription subscription = RestApi.getInstance().getApiService()
                                    .unbindWx(userInfo.getToken())
                                    .compose(RxSchedulers.<ResponseWrap<String>>io_main())
                                    .subscribe(new Action1<ResponseWrap<String>>() {
                                        @Override
                                        public void call(ResponseWrap<String> stringResponseWrap) {
                                            if (stringResponseWrap.isOk()) {
                                                // The openid is cleared only after the server
                                                // accepts the unbind, so a failed call leaves the
                                                // cached user unchanged.
                                                userInfo.setOpen_id(null);
                                                UserManager.setUserInfo(userInfo);
                                                wxLoginLayout.setVisibility(View.GONE);
                                                phoneLoginWXLayout.setVisibility(View.VISIBLE);
                                                toast("解绑成功");
                                            } else {
                                                toast(stringResponseWrap.getDes());
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            toast("解绑失败");
                                        }
                                    });
                            // Registers the unbind request with the activity's other
                            // subscriptions, as in the bind flow.
                            mCompositeSubscription.add(subscription);
                            // The dialog closes right after the request is sent, while it is still
                            // running; the result is reported only through a toast.
                            localAlertBuilder.dismiss();
                        }
                    }).setOnCacnelButtonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localAlertBuilder.dismiss();
                }
            }).show();
        }
    }
}
