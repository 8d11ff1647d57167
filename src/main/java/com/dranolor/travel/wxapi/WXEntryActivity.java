/*
 * Handles responses the WeChat SDK delivers to this activity: a successful authorization starts a
 * login chain, and a share result shows a toast. On auth success, loginByWx_V2 exchanges the
 * returned code for an access token, fetches the WeChat profile, then logs in to the app's own
 * backend. The openId field carries a value between those steps. Results are broadcast on RxBus
 * and RxManager tags rather than returned to a caller. onResp always ends by calling finish(), so
 * the activity lives for one response only.
 */
package com.dranolor.travel.wxapi;

import android.util.Log;

import com.base.RxBus;
import com.base.RxManager;
import com.base.util.ToastUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.data.pojo.UserData;
import com.dranolor.travel.data.pojo.WxAuthInfo;
import com.dranolor.travel.data.pojo.WxUserInfo;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WXEntryActivity extends BaseWXEntryActivity {

    public static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Unsubscribed in onDestroy.
     */
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * The first flatMap step writes this field, and the second step reads it for the backend
     * login, so the steps must run in that order.
     */
    private String openId;

    @Override
    protected String getAppId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        Log.d(TAG, "onReq openId=" + baseReq.openId);
        Log.d(TAG, "onReq transaction=" + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Responses are handled only when iwxapiEventHandler is null; otherwise the method goes
        // straight to finish().
        if (iwxapiEventHandler == null) {
            CLog.d("czj", "wx type:" + resp.getType());
            switch (resp.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH: {
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK: {
                            // These posts fire as soon as WeChat authorizes, before the backend
                            // login has run. LOGIN_TAG receives true here, then receives false if
                            // any step of the login chain fails.
                            RxBus.$().post(LoginActivity.LOGIN_TAG, true);
                            RxBus.$().post(MyFragment.TAG, true);
                            // The cast holds because this case is COMMAND_SENDAUTH, whose response
                            // is a SendAuth.Resp.
                            String code = ((SendAuth.Resp) resp).code;
                            loginByWx_V2(code);
                            break;
                        }
                    }
                    // Any other auth errCode, such as a cancel or a denial, shows nothing and
                    // falls through to finish().
                    break;
                }
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {//分享回调
                    // Share results other than these three codes show no toast.
                    switch (resp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:// 分享成功
                            ToastUtil.toast(WXEntryActivity.this, "分享成功");
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:// 分享取消
                            ToastUtil.toast(WXEntryActivity.this, "分享取消");
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:// 分享被拒绝
                            ToastUtil.toast(WXEntryActivity.this, "分享被拒绝");
                            break;
                    }
                    break;
                }
            }
        }
        // Runs for every response, whether it was handled or not.
        finish();
    }

    /**
     * 微信登录
     *
     * @param code code
     */
    private void loginByWx_V2(String code) {
        // Three chained requests run in turn: a token exchange using the auth code, a user-info
        // lookup using the returned token and openid, then the app login. An error in any step
        // skips the rest and goes to the throwable handler.
        RestApi.getInstance().getApiService().getWxAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", "authorization_code",
                "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code)
                .flatMap(new Func1<WxAuthInfo, Observable<WxUserInfo>>() {
                    @Override
                    public Observable<WxUserInfo> call(WxAuthInfo wxAuthInfo) {
                        openId = wxAuthInfo.getOpenid();
                        Log.e(TAG, "WxAuthInfo_V2: " + wxAuthInfo.getOpenid());
                        return RestApi.getInstance().getApiService()
                                .getWxUserInfo("https://api.weixin.qq.com/sns/userinfo",
                                        wxAuthInfo.getAccess_token(), openId);
                    }
                }).flatMap(new Func1<WxUserInfo, Observable<ResponseWrap<UserData>>>() {
                    @Override
                    public Observable<ResponseWrap<UserData>> call(WxUserInfo wxUserInfo) {
                        CLog.d("weChat_Name:" + wxUserInfo.getNickname());
                        // A sex of 1 sends "男", and any other value, including 0, sends "女".
                        return RestApi.getNewInstance().getApiService()
                                .loginByWx_V2(openId, wxUserInfo.getUnionid(),
                                        wxUserInfo.getNickname(), wxUserInfo.getHeadimgurl(),
                                        wxUserInfo.getSex() == 1 ? "男" : "女");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(userData -> {
                    // The network steps run on a new thread from subscribeOn, and this handler
                    // runs on the main thread because of observeOn. A response that is ok but has
                    // a null user posts nothing at all.
                    if (userData.isOk() && userData.getData() != null) {
                        User user = userData.getData().getUser();
                        if (user != null) {
                            // The user is stored as JSON and in UserManager, and the guide and
                            // to-login flags are cleared, before any listener is notified.
                            // Subscribers that read preferences therefore see the logged-in state.
                            App.getPreference().setUser(new Gson().toJson(user));
                            UserManager.setUserInfo(user);
                            App.getPreference().setShowGuide(false);
                            App.getPreference().setToLogin(false);
                            RxManager.getInstance().post("login", user);
                            CLog.d("czj","微信登录成功了...");
                            RxBus.$().post(MyFragment.TAG, true);
                            RxBus.$().post("HomeFragment", true);
                            RxBus.$().post(SubscribeDetailsActivity.sData, true);
                        }
                    } else {
                        RxBus.$().post(LoginActivity.LOGIN_TAG, false);
                    }
                }, throwable -> {
                    // A failure in any of the three requests ends here and reports a failed login
                    // to LOGIN_TAG.
                    RxBus.$().post(LoginActivity.LOGIN_TAG, false);
                    Logger.e(throwable, "loginByWx");
                });

    }

    @Override
    protected boolean isAutoFinishAfterOnResp() {
        // onResp calls finish() itself once the response has been handled.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }
}
