/*
 * A fragment that hosts a web-view engine inside a FrameLayout and stacks a loading view and an
 * error view on top of it. onCreateView must run first, because it provides the container.
 * setArgumentsWithUrl then builds the engine, and startLoading can only run after that. Every load
 * goes through composeLoadUrl. The error view's refresh action hides the error view, shows the
 * loading view and reloads the same stored URL.
 */
package com.dranolor.travel.ui.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.web.iouter.IAgent;
import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.ui.web.iouter.ILoadingErrorView;
import com.dranolor.travel.ui.web.iouter.ILoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends Fragment {

    public static String TAG = "WebViewFragment";

    protected SystemWebViewEngine engine;
    private String mUrl;
    private String from;

    /**
     * This agent is given to the engine beside the caller's own agent, and it answers false for
     * every JS alert message.
     */
    private IAgent commonAgent = new IAgent() {
        @Override
        public boolean promptOnJsAlert(String message) {
            return false;
        }
    };

    private View view = null;
    private FrameLayout webViewContainer;
    private Context mContext;

    /**
     * getString throws JSONException when "dataCliped" is missing. newPlainText builds one item,
     * so the toast shows whenever this point is reached.
     */
    private void insertDataToClipBoard(JSONObject jsonObject) throws JSONException {
        String dataClipedStr = jsonObject.getString("dataCliped");
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("mitiText", dataClipedStr);
        if (clipData.getItemCount() > 0) {
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        }
        cmb.setPrimaryClip(clipData);
    }


    private void popToast(JSONObject jsonObject) {
    }

    /**
     * getBoolean throws when "closeCurrent" is absent. The cast needs mContext, which only
     * setArgumentsWithUrl assigns.
     */
    private void openWebView(JSONObject jsonObject) throws JSONException {
        jsonObject.getString("url");
        boolean needCloseCurrent = jsonObject.getBoolean("closeCurrent");

        if (needCloseCurrent) {
            ((Activity) mContext).finish();
        }

    }

    private void refreshWebView() {
        startLoading();
    }


    protected String composeLoadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains("?")) {
            url += "?";
        }

        return NetWorkUtil.hackUrlAdd(url);
    }

    /**
     * The string goes to the engine as is, skipping composeLoadUrl, and it needs
     * setArgumentsWithUrl to have created the engine.
     */
    public void loadingJs(String js) {
        this.engine.loadUrl(js);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view.
        // setArgumentsWithUrl later fills webViewContainer.
        view = inflater.inflate(R.layout.webview_container, container, false);
        webViewContainer = (FrameLayout) view.findViewById(R.id.webview_container);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The engine is null when setArgumentsWithUrl never ran. Loading a blank page replaces the
        // current content before the engine is destroyed.
        if (this.engine != null) {
            this.engine.loadUrl("about:blank");
            this.engine.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (engine != null) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus is only requested once an engine exists and the fragment is still attached.
        if (this.engine != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().requestFocus();
        }

    }

    /**
     * 创建WebView引擎及加载中/加载失败视图，URL由startLoading()加载
     */
    public void setArgumentsWithUrl(WKWebViewPreferences preferences, String from,
            IAgent commonUiProvider, ILoadStatusCallback loadStatusCallback,
            String loadUrl) {
        // This is set before the engine is built, so the engine receives it.
        preferences.set("AppendUserAgent", "Android");
        mContext = getActivity();
        this.from = from;
        engine = new SystemWebViewEngine(getActivity(), preferences, commonAgent,
                commonUiProvider, loadStatusCallback);
        mUrl = loadUrl;

        // Views added later draw above earlier ones, so the loading and error views cover the web
        // view when visible.
        webViewContainer.addView(engine.getView());
        ILoadingView loadingView = preferences.getLoadingView();
        ILoadingErrorView loadingErrorView = preferences.getLoadingErrorView();
        webViewContainer.addView(loadingView.getView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        webViewContainer.addView(loadingErrorView.getView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        // Both overlays start hidden, so the page shows until a view is switched on.
        loadingView.getView().setVisibility(View.GONE);
        loadingErrorView.getView().setVisibility(View.GONE);

        engine.getView().requestFocusFromTouch();
        // A refresh swaps the visible views and reloads the page.
        loadingErrorView.callRefresh(() -> {
            loadingErrorView.hide();
            loadingView.show();
            refreshWebView();
        });
    }


    /**
     * Throws if called before setArgumentsWithUrl, because the engine is still null.
     */
    public void startLoading() {
        this.engine.loadUrl(composeLoadUrl(mUrl));
    }
}
