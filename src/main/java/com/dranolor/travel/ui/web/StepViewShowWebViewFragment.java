/*
 * Hosts a web view engine inside this fragment's container and stacks the loading and error
 * overlays from the preferences on top of it. init must run after the container is bound and
 * before any load. It builds the SystemWebViewEngine, adds the web view and then both overlays,
 * wires the error view's refresh to the caller's reload, and shows the loading state. startLoading
 * either loads raw HTML or loads a URL passed through composeLoadUrl. onDestroy blanks the page
 * and destroys the engine.
 */
package com.dranolor.travel.ui.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.web.iouter.IAgent;
import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.ui.web.iouter.ILoadingErrorView;
import com.dranolor.travel.ui.web.iouter.ILoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class StepViewShowWebViewFragment extends TopBaseFragment {
    private Context mContext;
    @BindView(R.id.webview_container)
    FrameLayout webviewContainer;
    private String from;
    protected SystemWebViewEngine engine;

    /**
     * Passed to the engine as its common agent. Because promptOnJsAlert returns false, the chrome
     * client hands every alert on to the caller's agent as well.
     */
    private IAgent commonAgent = new IAgent() {
        @Override
        public boolean promptOnJsAlert(String message) {
            return false;
        }
    };
    private String mHtmlContent;
    private String mUrl;

    @Override
    public int getLayoutId() {
        return R.layout.webview_container;
    }

    private View view = null;

    @Override
    public Pair initPresenterModel() {
        return null;
    }


    @Override
    public void initView() {
        // Loads the URL stored by setUrl as a normal page. This dereferences engine, so init must
        // already have run.
        startLoading(mUrl, false);
    }

    /**
     * 将数据写入剪切板
     * @throws JSONException
     */
    private void insertDataToClipBoard(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when the dataCliped key is missing. mContext must already
        // be set by init.
        String clipedValue = jsonObject.getString("dataCliped");
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip1 = ClipData.newPlainText("mitiText", clipedValue);
        if(clip1.getItemCount() > 0) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(mContext, "复制成功", 0).show();
        }
        cmb.setPrimaryClip(clip1);
    }

    private void openWebView(JSONObject jsonObject) throws JSONException {
        //1.取出参数对象
        String url = jsonObject.getString("url");
        // getBoolean throws JSONException when closeCurrent is missing. A true value finishes the
        // host, which requires mContext to be an Activity.
        boolean isCloseWebView = jsonObject.getBoolean("closeCurrent");
            if (isCloseWebView) {
                ((Activity) mContext).finish();
            }
    }

    private void popToast(JSONObject jsonObject) {
    }

    /**
     * 转载url，处理url.
     * @param url
     * @return
     */
    protected String composeLoadUrl(String url){
        if(TextUtils.isEmpty(url)){return "";}
        if(!url.contains("?")){
            url = url+"?";
        }
        url=NetWorkUtil.hackUrlAdd( url);
        return url;
    }

    public SystemWebViewEngine getEngine() {
        return engine;
    }

    public void init(final WKWebViewPreferences preferences,String from,final IAgent agent,ILoadStatusCallback loadStatusCallback,IReload reload){
        // Stored in the preferences before the engine is built, since the engine reads its
        // settings from the preferences in its constructor.
        preferences.set("AppendUserAgent", "igetapp/3 (Android)");
        // The clipboard and close helpers read mContext, so it is set here from the host activity.
        mContext = getActivity();
        this.from = from;
        // The engine gets the activity as its context for the web view client and for download
        // intents. The web view itself is built on the application context.
        engine = new SystemWebViewEngine(getActivity(), preferences, commonAgent, agent,loadStatusCallback);
        webviewContainer.addView(engine.getView());
        ILoadingView mHeaderView = preferences.getLoadingView();
        ILoadingErrorView mEmptyView = preferences.getLoadingErrorView();
        // The overlays are added after the web view, so they draw above it, and each fills the
        // container.
        webviewContainer.addView(mHeaderView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webviewContainer.addView(mEmptyView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        engine.getView().requestFocusFromTouch();
        // Tapping refresh on the error view calls the caller's reload.
        mEmptyView.callRefresh(reload);
        justShowLoading();
    }

    /**
     * 只显示loading
     */
    public void justShowLoading(){
        // Does nothing before init, while engine is still null.
        if(engine != null && engine.preferences != null){
            engine.preferences.getLoadingView().show();
            engine.preferences.getLoadingErrorView().hide();
        }
    }

    /**
     * 只显示重试按钮
     */
    public void justShowLoadingFalie(){
        if(engine != null && engine.preferences != null){
            engine.preferences.getLoadingErrorView().show();
            engine.preferences.getLoadingView().hide();
        }
    }

    public void loadingJs(String js){
        // The string goes straight to loadUrl, so it runs as script only if it carries the
        // javascript: scheme.
        engine.loadUrl(js);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            // Loads about:blank first, which the web view client ignores in onPageFinished, and
            // then tears the engine down.
            engine.loadUrl("about:blank");
            engine.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onPause() {
        super.onPause();
        if (this.engine != null) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.engine != null) {
            if(getActivity() != null){
                getActivity().getWindow().getDecorView().requestFocus();
            }
        }
    }

    public void startLoading(String url, boolean loadDataWithBaseURL) {
        // mHtmlContent keeps the last argument in both modes. In HTML mode the argument is page
        // markup rather than a URL, and mUrl is left unchanged.
        this.mHtmlContent = url;
        if (loadDataWithBaseURL) {
            engine.loadDataWithBaseURL(this.mHtmlContent);
        } else {
            mUrl=url;
            // Only this branch records the URL, which is what initView later reloads.
            engine.loadUrl( composeLoadUrl(mUrl));
        }
    }
    public void setUrl(String url){
        this.mUrl=url;
    }

}
