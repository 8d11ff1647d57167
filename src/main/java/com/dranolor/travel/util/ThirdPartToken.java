package com.dranolor.travel.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dranolor.travel.data.pojo.WxCode;
import com.dranolor.travel.wxapi.BaseWXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;

/**
 * Codes from third-party sign-in services, used to bind them to the logged-in account.
 */
public class ThirdPartToken {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Asks WeChat for an authorisation code. The answer reaches the app's WXEntryActivity, whose
     * base class hands it to {@link BaseWXEntryActivity#iwxapiEventHandler} while one is set; it is
     * emitted as a WxCode (errCode as WeChat gave it, code and the rest from the auth answer).
     */
    public static Observable<WxCode> getWxCodeOther(Activity activity) {
        // Nothing is sent until subscription. Each subscription sends its own request and installs
        // its own handler.
        return Observable.create(subscriber -> {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
            api.registerApp(WX_APP_ID);
            // A static field: only the handler of the latest subscription hears WeChat's answer.
            BaseWXEntryActivity.iwxapiEventHandler = new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                }

                @Override
                public void onResp(BaseResp resp) {
                    WxCode wxCode = new WxCode();
                    // errCode is copied for every answer type. Answers other than SendAuth.Resp
                    // leave code and the other fields unset.
                    wxCode.errCode = resp.errCode;
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp auth = (SendAuth.Resp) resp;
                        wxCode.code = auth.code;
                        wxCode.state = auth.state;
                        wxCode.lang = auth.lang;
                        wxCode.country = auth.country;
                        wxCode.url = auth.url;
                    }
                    // Cleared only after WXEntryActivity.onResp has returned: it checks the
                    // handler after its base class ran, to leave this answer to us.
                    new Handler(Looper.getMainLooper()).post(() -> BaseWXEntryActivity.iwxapiEventHandler = null);
                    // Exactly one WxCode is emitted, then completion. Until WeChat answers,
                    // nothing is emitted.
                    subscriber.onNext(wxCode);
                    subscriber.onCompleted();
                }
            };
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The same state comes back in the answer's state field.
            req.state = "bind";
            api.sendReq(req);
        });
    }
}
