/*
 * An activity that holds the layout-declared WebViewFragment. initView reads the "url" and "from"
 * extras, gives the fragment preferences carrying loading and error views, and starts the first
 * load. The title bar text follows each finished page's title. onResume reloads once when isDirty
 * is set.
 */
package com.dranolor.travel.ui.web.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.web.WKWebViewPreferences;
import com.dranolor.travel.ui.web.WebViewFragment;
import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.ui.web.loadingstatusview.LoadingErrorView;
import com.dranolor.travel.ui.web.loadingstatusview.LoadingView;

/**
 * Description: 公用WebView的Activity
 */
public class CommonWebActivity extends TopBaseActivity {

    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private String mUrl;
    private String from;
    private String mChannel;
    private String mStasticUrl;

    // 为true时在onResume中重新加载
    private boolean isDirty;

    private WebViewFragment webviewFragment;

    private ILoadStatusCallback loadStatusCallback = new ILoadStatusCallback() {
        @Override
        public void shouldOverrideUrlLoading(WebView webView, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A null view or empty title leaves the current title text as it is.
            if (view == null || TextUtils.isEmpty(view.getTitle())) {
                return;
            }
            String titleStr = view.getTitle();
            if (TextUtils.isEmpty(titleStr)) {
                tvTitle.setText(R.string.app_name);
            } else {
                tvTitle.setText(titleStr);
                // The raw title is written first and then replaced when it begins with
                // "about:blank".
                if (titleStr.startsWith("about:blank")) {
                    tvTitle.setText("网络不可用");
                }
            }
        }
    };

    private String getStasticUrl(String url) {
        if (url != null) {
            String arr[] = url.split("[?]");
            return arr[0];
        }
        return null;
    }

    private void webviewOpenedStatistic() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared after reloading, so each dirty mark causes one reload.
        if (isDirty) {
            webviewFragment.startLoading();
            isDirty = false;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initView() {

        // The fragment must be declared in the layout under fg_webview, with its view created,
        // before setArgumentsWithUrl uses its container.
        webviewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(
                R.id.fg_webview);

        if (!TextUtils.isEmpty(mChannel)) {
            mChannel = mChannel.trim();
        }

        // A tap anywhere on the title bar closes the activity.
        rlTitleLayout.setOnClickListener(view -> finish());

        Bundle extras = getIntent().getExtras();
        // These literal keys match the values of KEY_INTENT_EXTRA_URL and OPEN_WEBVIEW_FROM
        // written by WebViewOpenManager. Without extras, mUrl stays null and composeLoadUrl loads
        // "".
        if (extras != null) {
            mUrl = extras.getString("url");
            from = extras.getString("from");
            mStasticUrl = getStasticUrl(mUrl);
        }

        WKWebViewPreferences preferences = new WKWebViewPreferences();
        preferences.setLoadingErrorView(new LoadingErrorView(this));
        preferences.setLoadingView(new LoadingView(this));

        // The lambda is the caller's IAgent and answers false to every JS alert.
        webviewFragment.setArgumentsWithUrl(preferences, from, message -> false, loadStatusCallback,
                mUrl);

        // The order matters: this must follow setArgumentsWithUrl, which creates the engine that
        // startLoading uses.
        webviewFragment.startLoading();
        webviewOpenedStatistic();
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

}
