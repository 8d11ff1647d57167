/*
 * Starts WeChat authorization and forwards any User posted under the "login" event to the view;
 * the authorization response itself is not handled in this class.
 */
package com.dranolor.travel.ui.enter.guide;

import android.content.Context;

import com.base.util.ToastUtil;
import com.dranolor.travel.data.pojo.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.functions.Action1;

public class GuidePresenter extends GuideContract.Presenter {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onStart() {
        // This is registered in onStart, so only objects posted after start reach
        // loginByWxSuccess; the payload must be a User or the cast throws.
        mRxManager.on("login", (Action1) o -> mView.loginByWxSuccess((User) o));
    }

    @Override
    public void loginByWx(Context context){
        IWXAPI mWeixinAPI = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        // Without WeChat installed, a toast is shown and no request is sent.
        if(!mWeixinAPI.isWXAppInstalled()){
            ToastUtil.toast(context, "请先安装微信");
            return;
        }
        mWeixinAPI.registerApp(WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        mWeixinAPI.sendReq(req);
    }
}
