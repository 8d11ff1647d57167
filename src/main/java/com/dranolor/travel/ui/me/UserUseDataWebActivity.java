/*
 * Shows the user's study record page in a WebView, loading a server page that receives the login
 * token as a query parameter. A progress dialog appears before the load and closes when the page
 * finishes.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.UserManager;

@SupportSwipeBack
public class UserUseDataWebActivity extends TopBaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public static void start(Context context) {
        Intent starter = new Intent(context, UserUseDataWebActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_simple_webview;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        // Hides the share, badge, buy and player controls so only the title remains visible.
        titleBar.titleTextView.setText("学习记录");
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.badgeView.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
        titleBar.playerImageView.setVisibility(View.GONE);
        showPDialog();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load followed links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // Runs once the page finishes loading and closes the dialog opened before loadUrl.
                dismissPDialog();

            }
        });
        // The format puts app/ directly after BASE_URL, so the address is BASE_URL followed by
        // app/studyDetail?token= and the current token.
        webView.loadUrl(String.format("%sapp/studyDetail?token=%s", RestApi.BASE_URL, UserManager.getToken()));
    }
}
