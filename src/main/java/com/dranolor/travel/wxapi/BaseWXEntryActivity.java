package com.dranolor.travel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives what WeChat sends back to the app: the intent is handed to the WeChat API, which calls
 * onReq/onResp. While {@link #iwxapiEventHandler} is set, it gets each answer too.
 */
public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Set by a caller waiting for WeChat's answer; cleared by that caller. */
    public static IWXAPIEventHandler iwxapiEventHandler;

    private IWXAPI mApi;

    protected abstract String getAppId();

    /** Whether the screen closes as soon as an answer was handled. */
    protected boolean isAutoFinishAfterOnResp() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is kept for onNewIntent; WeChat's answer arrives in the intent.
        mApi = WXAPIFactory.createWXAPI(this, getAppId(), false);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this answer rather than the one the
        // activity was started with.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (iwxapiEventHandler != null) {
            iwxapiEventHandler.onReq(baseReq);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (iwxapiEventHandler != null) {
            iwxapiEventHandler.onResp(baseResp);
        }
        // finish runs after the handler returns, so the handler is done before the screen closes.
        // Subclasses that return false keep the screen open.
        if (isAutoFinishAfterOnResp()) {
            finish();
        }
    }
}
