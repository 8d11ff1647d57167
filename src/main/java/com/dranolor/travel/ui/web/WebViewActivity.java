/*
 * Shows a web page inside a WebView and lets the page's script reach native features: sharing,
 * opening article, series and column screens, audio playback through PlaybackService, and file
 * downloads through OkDownload. Static start helpers put title, url and img_url extras into an
 * Intent. initView reads them, fills the user placeholders in the url and then calls initWebView,
 * which sets up settings, clients and the script bridge before loading. The page calls methods on
 * InJavaScriptLocalObj, registered as "local_obj", and native code answers by loading javascript:
 * URLs such as updateStatus, onDownloadProgress and onDownloadFinish. shareMsg is built at setup
 * and then overwritten by the page title and by script calls, so the share button shows whatever
 * it holds when tapped; mPlaybackService arrives asynchronously in onResume.
 */
package com.dranolor.travel.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.pojo.NewFreeAudioListBean;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SpecailColumnDetail;
import com.dranolor.travel.data.pojo.SpecialColumnItemTextInfo;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.dialog.H5ActionSheet_Share;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.QRCodeUtil;
import com.dranolor.travel.util.ShareBitmapUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UrlUtil;
import com.dranolor.travel.util.UserManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The BACK key is handled in onKeyDown, which walks back through web history before closing, while
 * onKeyUp swallows the same key so the base class does not act on it as well.
 */
@SupportSwipeBack
public class WebViewActivity extends TopBaseActivity {

    private static final String TAG = "WebViewActivity";
    private static String COLUMN_ID = "column_id" ;
    private WebView vWebContent;
    private ProgressBar vProgressBar;
    @BindView(R.id.titleTextView)
    TextView vTitle;
    private String title, imgUrl;
    /**
     * Intent extra key; when it is false, initView hides the share button, and it defaults to true
     * when absent.
     */
    public static String FORBITSHARE = "forbitShare";
    /**
     * The address actually loaded, with both the ucid and token placeholders filled in;
     * onPageStarted compares against it to decide whether the finish button shows.
     */
    private String url;
    /**
     * Taken after the ucid is filled in but before the token is, with the token placeholder
     * removed, so a shared link carries the ucid but no token.
     */
    private String shareUrl;
    /**
     * Created in initWebView; the share dialog reads it at click time, so later updates from the
     * title callback or the script bridge are what get shared.
     */
    private ShareMsg shareMsg;
    /**
     * Set by the callback requested in onResume; startAudio and changeHtmlStatus check it for null
     * before use.
     */
    private PlaybackService mPlaybackService;
    private boolean allowShare = true;   //是否允许分享
    /**
     * Copied into the PlayList built by the five-argument startPlayAudio, together with
     * column_name.
     */
    private String column_id = "";
    private String column_name;

    /**
     * Returns null when context is null or url is empty, so callers must check.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as the application start it.
     */
    public static Intent getStartSimpleViewIntent(Context context, String title, String url, String img_url) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(url)) {
            intent = new Intent();
            intent.setClass(context, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("img_url", img_url);
        }
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_simple_webview;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);

        // A missing title extra becomes "" a few lines below, which
        // MyWebChromeClient.onReceivedTitle relies on when it calls isEmpty.
        title = getIntent().getStringExtra("title");
        allowShare = getIntent().getBooleanExtra(FORBITSHARE, true);
        if (allowShare) {
            titleBar.shareButton.setVisibility(View.VISIBLE);
        } else {
            titleBar.shareButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        url = getIntent().getStringExtra("url");

        // Fills the ucid placeholder with the logged-in user's ucid, or "0" for a guest. For
        // example "page?u={###ucid}&t={###token}" for ucid 42 becomes "page?u=42&t={###token}"
        // here, shareUrl then becomes "page?u=42&t=", and url gets the real token.
        if (url.contains("{###ucid}")) {
            if (UserManager.isLogin()) {
                url = url.replace("{###ucid}", UserManager.getInstance().getUserInfo().getUcid());
            }else{
                url = url.replace("{###ucid}", "0");
            }
        }
        shareUrl = url.replace("{###token}", "");
        if (url.contains("{###token}")) {
            if (UserManager.isLogin()) {
                url = url.replace("{###token}", UserManager.getInstance().getUserInfo().getToken());
            }else{
                url = url.replace("{###token}", "");
            }
        }

        imgUrl = getIntent().getStringExtra("img_url");
        titleBar.titleTextView.setText(title);
        vWebContent = (WebView) findViewById(R.id.webView);
        String userAgent = vWebContent.getSettings().getUserAgentString();
        // Replaces "Android" in the default user agent with "igetapp/Android/", so a UA containing
        // "Linux; Android 10" becomes "Linux; igetapp/Android/ 10" and the page can tell it runs
        // inside the app.
        vWebContent.getSettings().setUserAgentString(userAgent.replace("Android", "igetapp/Android/"));
        vProgressBar = (ProgressBar) this.findViewById(R.id.progressBar);

        titleBar.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CShareDialog csd = new CShareDialog(WebViewActivity.this);
                csd.setShareInfo(shareMsg);
                csd.show();
            }
        });

        vProgressBar.setMax(100);


        // An empty url shows a toast and finishes the activity; otherwise the WebView is
        // configured and loaded.
        if (TextUtils.isEmpty(url)) {
            toast("打开云端学堂浏览器异常");
            finish();
        } else {
            initWebView();
        }

    }

    private void initWebView() {
        vTitle.setText(title);
        vTitle.setSelected(true);

        shareMsg = new ShareMsg();
        // Only an empty string picks the default image; a null img_url extra leaves
        // shareMsg.img_url null. The title uses the same empty-string rule with its default text.
        shareMsg.img_url = "".equals(imgUrl) ? "http://static.example/series/20187/GTfhAabb2M.png" : imgUrl;
        shareMsg.url = this.shareUrl;
        shareMsg.desc = this.getString(R.string.item_title);
        shareMsg.title = "".equals(title) ? "云端学堂|精选" : title;
        // Clears the cache, then bypasses it entirely when the network is up; offline, cached
        // pages are used when present and the network is tried otherwise.
        vWebContent.clearCache(true);
        vWebContent.getSettings().setJavaScriptEnabled(true);
        if (NetWorkUtil.isNetConnected(this)) {
            vWebContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            vWebContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        vWebContent.getSettings().setAppCacheEnabled(true);
        vWebContent.getSettings().setAppCachePath(Dedao_Config.CACHE_OTHERS);
        //供页面脚本通过 local_obj 调用的本地方法
        vWebContent.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        vWebContent.getSettings().setDomStorageEnabled(true);
        vWebContent.setWebChromeClient(new MyWebChromeClient());
        vWebContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment links with this scheme go to an external app through ACTION_VIEW. Every
                // other link is reloaded in this WebView with an added Referer header, and
                // returning true stops the WebView from also loading it itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://app.example");
                    vWebContent.loadUrl(url, extraHeaders);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls the page function toptodayandroid with '3' after every finished page load,
                // including those reached by links.
                view.loadUrl("javascript:toptodayandroid('3')");
                // For pages from this one host, reads the description meta tag and the shareImage
                // element through the bridge into shareMsg.desc and shareMsg.img_url.
                if (url.contains("https://i.eqxiu.com")) {
                    view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByName('description')[0].content);");
                    view.loadUrl("javascript:window.local_obj.getH5Image(document.getElementById('shareImage').src);");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The finish button shows once a page other than the first loaded url starts,
                // giving a way to close without walking back through history; returning to the
                // first url hides it again.
                if (!url.equals(WebViewActivity.this.url)) {
                    titleBar.finishButton.setVisibility(View.VISIBLE);
                } else {
                    titleBar.finishButton.setVisibility(View.GONE);
                }
            }
        });
        vWebContent.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        // Runs before the first loadUrl so the removed interfaces are never visible to the loaded
        // page.
        removeBug();
        vWebContent.loadUrl(url);
        //topbar initialize
        titleBar.badgeView.setVisibility(View.GONE);
        titleBar.playerLayout.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);

        // The title-bar back button behaves like the BACK key: it steps back in web history first.
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeStatus();
            }
        });

        titleBar.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取本地版本名称
    public static String getLocalVersionName(Context ctx) {
        String versionName = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Goes back one page while the WebView has history, and finishes the activity only when there
     * is none.
     */
    public void judgeStatus() {
        if (vWebContent.canGoBack())
            vWebContent.goBack();
        else
            finish();
    }

    /**
     * Removes three named script interfaces from the WebView, leaving "local_obj" as the one this
     * code adds.
     */
    private void removeBug() {
        vWebContent.removeJavascriptInterface("searchBoxJavaBridge_");
        vWebContent.removeJavascriptInterface("accessibility");
        vWebContent.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Does nothing when context is null or url is empty, matching the null return of
     * getStartSimpleViewIntent.
     */
    public static void startSimpleViewActiivty(Context context, String title, String url, String img_url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = getStartSimpleViewIntent(context, title, url, img_url);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }


    /**
     * Same as the four-argument version with an empty img_url, which makes initWebView use the
     * default share image.
     */
    public static void startSimpleViewActiivty(Context context, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = getStartSimpleViewIntent(context, title, url, "");
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }


    /**
     * Adds FORBITSHARE=false so initView hides the share button.
     */
    public static void startWebActivityWithOutShare(Context context, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = getStartSimpleViewIntent(context, title, url, "");
            if (intent != null) {
                intent.putExtra(FORBITSHARE, false);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the key-up for BACK; the actual navigation already happened in
        // onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean webBackHandled() {
        boolean handled = false;
        if (vWebContent.canGoBack()) {
            vWebContent.goBack();
            handled = true;
        }
        return handled;
    }

    /**
     * Updates the title, alert handling and progress bar from page events.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title replaces the displayed and shared title only when no title extra was
            // passed; an empty page title falls back to the default share title.
            if (WebViewActivity.this.title.isEmpty()) {
                vTitle.setText(title);
                shareMsg.title = "".equals(title) ? "云端学堂|精选" : title;
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String message, String defaultValue, JsResult result) {
            // Confirms every alert at once without showing a dialog, so page script waiting on
            // alert() continues immediately.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The bar is hidden at the very start (0 or 1) and from 99 up, so it only appears
            // during the middle of a load; for example 45 shows it at 45 of the max of 100 set in
            // initView.
            if (progress <= 1) {
                vProgressBar.setVisibility(View.GONE);
            } else if (progress >= 99) {
                vProgressBar.setVisibility(View.GONE);
            } else {
                vProgressBar.setVisibility(View.VISIBLE);
                vProgressBar.setProgress(progress);
            }
        }

    }

    final class InJavaScriptLocalObj {
        String html_url;
        /**
         * File the shareFromJs QR code image is written to and later read from.
         */
        public String shareQrCode = Dedao_Config.PIC_FILEPATH + "share_qr_code.jpg";
        String audio_id;
        int id;
        private String QRCODE_BASE_URL = "http://qr.example/barcode/idxtry?";
        /**
         * Set to true by stopPlayAudio when it actually paused something; startAudio resumes
         * playback only when it is true.
         */
        boolean isPlaying;
        private String itemImageUrlT, itemImageUrl, itemIntroduce;
        private SubscibeDetail mSubscribeDetail;
        @JavascriptInterface
        public void getShareInfo(String title, String shortTitle, String image_url) {
            shareMsg.title = "".equals(title) ? "云端学堂|精选" : title;
            shareMsg.img_url = "".equals(image_url) ? "http://static.example/series/20187/GTfhAabb2M.png" : image_url;
            shareMsg.desc = shortTitle;
        }

        @JavascriptInterface
        public void showSource(String html) {
            shareMsg.desc = html;
            CLog.d("czj", "html:" + html);
        }

        @JavascriptInterface
        public void getH5Image(String imageUrl) {
            shareMsg.img_url = imageUrl;
            CLog.d("czj", "_____imageUrl:" + imageUrl);
        }

        /**
         * 打开系列商品列表
         *
         * @param series_id
         * @param series_image_url
         * @param series_name
         * @param series_content
         */
        @JavascriptInterface
        public void runOnAndroidJS_Series(String series_id, String series_image_url, String series_name, String series_content) {

            NewSeriesInfoListBean entity = new NewSeriesInfoListBean();
            entity.setSeries_id(Integer.parseInt(series_id));
            entity.setSeries_image_url(series_image_url);
            entity.setSeries_name(series_name);
            entity.setSeries_content(series_content);
            GoodsListActivity.start(WebViewActivity.this, entity);
        }

        @JavascriptInterface
        public void callPhone(String mobile) {
            String phonenum = mobile == null ? "" : mobile;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phonenum));
            if (intent.resolveActivity(WebViewActivity.this.getPackageManager()) != null) {
                WebViewActivity.this.startActivity(intent);
            }
        }


        /**
         * 打开专栏文章详情
         *
         * @param article_id
         * @param columnId
         */
        @JavascriptInterface
        public void runOnAndroidDetailId(String article_id, String columnId) {
            //需要登录
            if (!UserManager.isLogin()) {
                LoginDialog mLoginDialog = new LoginDialog(WebViewActivity.this, R.style.loginDialog);
                mLoginDialog.show();
                return;
            } else {
                getSpecialDetail_V2(article_id, columnId);
            }
        }

        /**
         * Parses columnId, passes it through SunWuKongEncryptionUtil.Encryption with the constant
         * 72, and fetches the column detail. A purchased column (non-empty order_id) or one with
         * android price 0 or below opens the article through gotoActivity; otherwise the column
         * page opens for buying. For example an empty order_id with price 0 opens the article, but
         * a price above 0 opens the column page. Failures are only logged.
         */
        private void getSpecialDetail_V2(final String article_id, final String columnId) {
            String encryption_id = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(columnId));
            Subscription subscribe = RestApi.getNewInstance().getApiService()
                    .getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                    .compose(RxSchedulers.<ResponseWrap<SpecailColumnDetail>>io_main())
                    .subscribe(new Action1<ResponseWrap<SpecailColumnDetail>>() {
                        @Override
                        public void call(ResponseWrap<SpecailColumnDetail> specailDetail) {
                            if (specailDetail.isOk() && specailDetail.getData() != null) {
                                mSubscribeDetail = specailDetail.getData().getSpecialDetail();
                                NewSpecialColumnBean subs = new NewSpecialColumnBean();
                                subs.setId(mSubscribeDetail.getId());
                                subs.setName(mSubscribeDetail.getName());
                                subs.setContent(mSubscribeDetail.getContent());
                                subs.setImage_url(mSubscribeDetail.getImage_url());
                                subs.setPerson_info(mSubscribeDetail.getPerson_info());
                                subs.setSubscribe_count(mSubscribeDetail.getSubscribe_count());
                                //已购买
                                if (mSubscribeDetail.order_id != null && !mSubscribeDetail.order_id.isEmpty()) {
                                    gotoActivity(article_id, columnId);
                                } else {
                                    if (mSubscribeDetail.getAndroid_price() <= 0) {
                                        gotoActivity(article_id, columnId);
                                    } else {
                                        gotoBuyActivity(article_id, columnId, subs);
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(throwable, "getSubscribeDetail_V2");
                        }
                    });
            // Kept in mCompositeSubscription, the container from the base activity, alongside the
            // other requests started here.
            mCompositeSubscription.add(subscribe);
        }

        @JavascriptInterface
        public void runOnAndroidJS_SpecialColum(String sp_id) {
            NewSpecialColumnBean subscribe = new NewSpecialColumnBean();
            subscribe.setId(Integer.parseInt(sp_id));
            SubscribeDetailsActivity.start(WebViewActivity.this, subscribe);
        }

        @JavascriptInterface
        public void runOnAndroidJS_SingleAudio(String resource_id) {
            getFreeAudio_V2(Integer.parseInt(resource_id));
        }

        @JavascriptInterface
        public void playCoffeeAudio(boolean isStop, String audioId) {
            if (!isStop) {
                startPlayAudio(audioId);
            } else {
                stopPlayAudio();
            }
        }

        private void onDownloadFinish() {
            vWebContent.loadUrl("javascript:onDownloadFinish()");
        }

        public void updateDownPro(int p) {
            vWebContent.loadUrl(String.format("javascript:onDownloadProgress(%d)", p));

        }

        @JavascriptInterface
        public void startDownload(final String file) {
            Log.e("JsToJava", "startDownload" + file);
            if (UrlUtil.checkUrlValid(file)) {
                if (!TextUtils.isEmpty(file)) {
                    if (!OkDownload.getInstance().hasTask(file)) {
                        startDownloading(file);
                    }
                } else {
                    toast("下载地址为空");
                }
            }
        }

        @JavascriptInterface
        public int onDownloadProgress() {

            return 0;
        }

        @JavascriptInterface
        public int isFileDownloaded(String file) {

            Log.e("JsToJava", "isFileDownloaded" + file);

            if (OkDownload.getInstance().hasTask(file) && OkDownload.getInstance().getTask(file).progress.status == Progress.FINISH) {
                return 1;
            }
            toast("下载地址为空");

            return 0;
        }

        @JavascriptInterface
        public void runOnAndroidJS_SingleAudio(boolean isStop, String resource_id, String file, int time, String title, String img) {
            if (!isStop) {
                startPlayAudio(file, resource_id, time, title, img);
            } else {
                stopPlayAudio();
            }
        }

        /**
         * If the paused song in the service has this resource id, it is simply resumed; for
         * example a paused song 17 and resource_id "17" resumes without a request. Otherwise the
         * audio detail is fetched, turned into a one-song PlayList tagged with this activity's
         * column id and name, any playing audio is paused, and the list plays from index 0.
         */
        private void startPlayAudio(String file, String resource_id, int time, String title, String img) {
            audio_id = resource_id;
            id = Integer.parseInt(resource_id);
            if (mPlaybackService.getPlayingSong() != null && mPlaybackService.isPause() && mPlaybackService.getPlayingSong().getId() == Integer.parseInt(resource_id)) {
                mPlaybackService.play();
                CLog.e("ZL", "startPlayAudio   来来来，继续播放");
                return;
            } else {
                Subscription sub = RestApi.getNewInstance().getApiService()
                        .getNewAudioDetailById(resource_id)
                        .compose(RxSchedulers.<ResponseWrap<TopAudioDetail>>io_main())
                        .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                            @Override
                            public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                                dismissPDialog();
                                if (audioDetailResponseWrap.getOk()) {
                                    TopAudioDetail da = audioDetailResponseWrap.getData();
                                    Song songs = DailyAudio.transformAudioDetailToSong(da);
                                    PlayList playList = new PlayList();
                                    playList.addSong(songs);
                                    playList.setColumnId(WebViewActivity.this.column_id);
                                    playList.setColumnName(WebViewActivity.this.column_name);
                                    if (mPlaybackService.isPlaying())
                                        mPlaybackService.pause();
                                    mPlaybackService.play(playList, 0);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
                mCompositeSubscription.add(sub);
            }

        }

        @JavascriptInterface
        public void stopAudio() {
            stopPlayAudio();
        }

        @JavascriptInterface
        public void startAudio() {
            if (isPlaying && mPlaybackService != null)
                mPlaybackService.play();
        }

        @JavascriptInterface
        public void runOnAndroidVideoJavaScript() {
            stopPlayAudio();
        }

        @JavascriptInterface
        public void shareFromJs(String startNum, String result) {
            toast("生成图片需要一些时间,请稍等...");
            final int starNum = Integer.parseInt(startNum);
            String resDes = result;
            // The share picture reads the QR code from the path that ArticleWebActivity keeps.
            ArticleWebActivity.shareQrCode = shareQrCode;
            QRCodeUtil.createQRImage(QRCODE_BASE_URL + "id=" + UserManager.getInstance().getUserInfo().getUcid() + "&tid=53", 90, 90, BitmapFactory.decodeResource(WebViewActivity.this.getResources(), R.mipmap.ic_launcher), shareQrCode);
            WebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareBitmapUtils sbu = new ShareBitmapUtils(WebViewActivity.this, starNum, resDes, itemImageUrlT, itemIntroduce);
                    Bitmap viewBitmap = sbu.getViewBitmap();
                    H5ActionSheet_Share h5Dialog = new H5ActionSheet_Share(WebViewActivity.this);
                    h5Dialog.setShareImgBitmap(viewBitmap);
                    h5Dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void getAudioInfoBeforePlaying(String resource_id) {
            audio_id = resource_id;
            runOnUiThread(() -> changeHtmlStatus(resource_id));
        }

        /**
         * Requests only page 1 with 10 entries of the free-audio list, so a resource outside those
         * 10 matches nothing in playSingleAudio and nothing plays.
         */
        private void getFreeAudio_V2(final int resourse_id) {
            Subscription subscribe = RestApi.getNewInstance().getApiService()
                    .getNewFreeAudioList(1, 10)
                    .compose(RxSchedulers.<ResponseWrap<NewFreeAudioListBean>>io_main())
                    .subscribe(new Action1<ResponseWrap<NewFreeAudioListBean>>() {
                        @Override
                        public void call(ResponseWrap<NewFreeAudioListBean> freeList) {
                            if (freeList.isOk() && freeList.getData() != null) {
                                NewFreeAudioListBean data = freeList.getData();
                                List<DailyAudio> dailyAudios = DailyAudio.convertNewFreeAudioListToDailyAudioList(data.getFreeAudioList());
                                playSingleAudio(dailyAudios, resourse_id);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            mCompositeSubscription.add(subscribe);
        }

        /**
         * Pauses only when something is playing and sets isPlaying so startAudio knows there is
         * audio to resume.
         */
        private void stopPlayAudio() {
            if (mPlaybackService.isPlaying()) {
                mPlaybackService.pause();
                isPlaying = true;
            }

        }

        /**
         * Tells the page whether resId is the one now playing: updateStatus(1) when the service
         * plays a song with that id, updateStatus(2) when another song plays or nothing does. For
         * example a playing song 8 and resId "8" gives 1. Without the service, nothing is sent.
         */
        private void changeHtmlStatus(String resId) {
            html_url = resId;
            if (mPlaybackService != null) {
                if (mPlaybackService.isPlaying()) {
                    String current_id = mPlaybackService.getPlayingSong().getId() + "";
                    if (current_id.equals(resId)) {
                        vWebContent.loadUrl("javascript:updateStatus(1)");
                    } else {
                        vWebContent.loadUrl("javascript:updateStatus(2)");
                    }
                } else {
                    vWebContent.loadUrl("javascript:updateStatus(2)");
                }
            }
        }

        /**
         * Like the five-argument version but without the resume shortcut or column info, and with
         * the song's title and display name set to the resource name from the detail.
         */
        private void startPlayAudio(String resource_id) {
            Subscription sub = RestApi.getNewInstance().getApiService()
                    .getNewAudioDetailById(resource_id)
                    .compose(RxSchedulers.<ResponseWrap<TopAudioDetail>>io_main())
                    .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                        @Override
                        public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                            dismissPDialog();
                            if (audioDetailResponseWrap.getOk()) {
                                TopAudioDetail da = audioDetailResponseWrap.getData();
                                Song songs = DailyAudio.transformAudioDetailToSong(da);
                                songs.setTitle(da.getResourceInfo().getResource_name());
                                songs.setDisplayName(da.getResourceInfo().getResource_name());
                                PlayList playList = new PlayList();
                                playList.addSong(songs);
                                if (mPlaybackService.isPlaying())
                                    mPlaybackService.pause();
                                mPlaybackService.play(playList, 0);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            mCompositeSubscription.add(sub);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            judgeStatus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(mDownloadListener);
        }
        super.onDestroy();
        if (vWebContent != null) {
            vWebContent.stopLoading();
            vWebContent.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().getPlaybackService(new Action1() {
            @Override
            public void call(Object o) {
                mPlaybackService = (PlaybackService) o;
            }
        });
    }

    /**
     * Only the column bean is used; the article and column ids are ignored, and the column detail
     * screen handles buying.
     */
    private void gotoBuyActivity(String articleId, String columnid, NewSpecialColumnBean subscribe) {
        SubscribeDetailsActivity.start(this, subscribe);
    }

    /**
     * Fetches the article's column info for the current user and parses the JSON with Gson.
     * ArticleWebActivity opens only when data is present and isOk holds; errors and other
     * responses are dropped.
     */
    private void gotoActivity(String articleId, String columnid) {
        ApiUtil.getResourceDetail("TTAppInterfaceV2/push/getSpecialColumnInfo", articleId, columnid, UserManager.getInstance().getUserInfo().getUser_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    CLog.e("ZL", "RESPONSE" + response);
                    Gson gson = new Gson();
                    SpecialColumnItemTextInfo specialColumnItemTextInfo = gson.fromJson(response, SpecialColumnItemTextInfo.class);
                    if (specialColumnItemTextInfo.getData() != null) {
                        SpecialColumnItemTextInfo.DataBean.SpecialColumnTxtItemInfoBean specialColumnTxtItemInfo = specialColumnItemTextInfo.getData().getSpecialColumnTxtItemInfo();
                        SpecialColumnItemTextInfo.DataBean.SpecialColumnTxtItemInfoBean.ColumnInfoBean columnInfo = specialColumnTxtItemInfo.getColumnInfo();
                        if (specialColumnItemTextInfo.isOk()) {
                            ArticleWebActivity.startInArticleAdapter(WebViewActivity.this, columnInfo.getId(), columnInfo.getItem_title(), columnInfo.getLike_count(), columnInfo.getItem_image_url(), specialColumnTxtItemInfo.getType_id() + "", specialColumnTxtItemInfo.getName(), specialColumnTxtItemInfo.getType());
                        }
                    }
                }

            }
        });
    }

    /**
     * Starts AudioPlayerActivity with a one-item list for each audio whose resource id matches, so
     * a list holding the id twice would start the player twice.
     */
    public void playSingleAudio(List<DailyAudio> audios, int resource_id) {
        for (DailyAudio audio : audios) {
            if (audio.getResource_id() == resource_id) {
                ArrayList<DailyAudio> toPlayAudios = new ArrayList<DailyAudio>();
                toPlayAudios.add(audio);
                AudioPlayerActivity.start(this.mContext, 0, true, false, toPlayAudios, audio.getResource_id() + "", audio.getResource_name());
            }
        }
    }

    //开始下载    使用OkDownload
    private void startDownloading(String file) {
        // Downloads are keyed by the URL itself, which is also the tag checked by hasTask in
        // startDownload. The saved name is the last path segment, e.g. "/files/a.pdf" is stored as
        // "a.pdf", and the FileNameBean carrying the activity title is attached as the first
        // extra.
        if (UrlUtil.checkUrlValid(file)) {
            GetRequest<File> request = OkGo.get(file);
            request.headers("aaa", "111")//
                    .params("bbb", "222");
            FileNameBean fnb = new FileNameBean();
            fnb.setFileName(title);
            fnb.setChecked(false);
            fnb.setVisible(false);
            OkDownload.request(file, request)//
                    .fileName(Uri.parse(file).getLastPathSegment())
                    .extra1(fnb)               //可以携带附加信息,用于显示下载列表文件
                    .extra2(fnb.isChecked())              //可以携带附加信息,用于显示下载列表文件
                    .extra3(fnb.isVisible())              //可以携带附加信息,用于显示下载列表文件
                    .save()
                    .register(mDownloadListener)
                    .start();
        }

    }

    /**
     * Shared by every download this activity starts and removed from all tasks in onDestroy.
     */
    DownloadListener mDownloadListener = new DownloadListener(this) {
        @Override
        public void onStart(Progress progress) {
            toast("开始下载");
        }

        @Override
        public void onProgress(Progress progress) {
            // Integer percent: currentSize * 10000 / totalSize / 100, so 512 of 2048 bytes gives
            // 2500 / 100 = 25. An unknown or zero total reports 0 instead of dividing by zero.
            int pro = progress.totalSize > 0 ? (int) (progress.currentSize * 10000 / progress.totalSize / 100) : 0;
            vWebContent.loadUrl(String.format("javascript:onDownloadProgress(%d)", pro));

        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Tells the page the download is complete through its onDownloadFinish function.
            vWebContent.loadUrl("javascript:onDownloadFinish()");
            toast("下载成功");
        }

        @Override
        public void onRemove(Progress progress) {

        }
    };
}
