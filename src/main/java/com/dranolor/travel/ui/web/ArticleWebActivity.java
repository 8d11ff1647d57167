/*
 * Shows a column article in a web view fragment, with like, comment, share and font-size controls,
 * and connects the page's JavaScript to the shared audio player. A start method puts the article
 * URL, id, title and like count into the Intent. initView reads them, uploads a learning record,
 * sets up the title bar and web view, registers a player callback, then asks the presenter for
 * live like data. The page calls back through the "js" interface, and changeHtmlStatus reports
 * play state to the page with updateStatus(1) or updateStatus(2). audio_id, html_url, status and
 * itemId are shared by these paths.
 */
package com.dranolor.travel.ui.web;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.ShareHelper;

import com.base.EmptyModel;
import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.db.AppDatabase;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnDataNewestBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.dialog.H5ActionSheet_Share;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.like.UserLikeManager;
import com.dranolor.travel.ui.subscribe.ArticleCommentReply;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.ui.web.iouter.IAgent;
import com.dranolor.travel.ui.web.iouter.ILoadStatusCallback;
import com.dranolor.travel.ui.web.loadingstatusview.LoadingErrorView;
import com.dranolor.travel.ui.web.loadingstatusview.LoadingView;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.QRCodeUtil;
import com.dranolor.travel.util.ShareBitmapUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class ArticleWebActivity extends TopPlayBaseActivity<ArticleWebPresenter, EmptyModel> implements ArticleWebContract.Viewv{
    private static final String TAG = ArticleWebActivity.class.getSimpleName();

    /**
     * Intent key for the full page URL that the start methods build and initView loads.
     */
    private final static String sARTICLE = "detail_url";//拼接的url
    public String url;
    private static final String ART_ID = "item_id";
    private static final String ARTICLE_ID = "article_id";//文章id
    private static final String ARTICLE_NAME = "article_name";//文章名
    private static final String LIKE_NUM = "like_num";//点赞个数
    private static final String COLUMN_NAME = "column_name";//专栏名
    private static final String COLUMN_ID = "column_id";//专栏id
    private static final String IMAGE_URL = "image_url";//图片链接
    private static final String ITEM_TITLE_VICE = "itemTitleVice";

    @BindView(R.id.fontLayout)
    LinearLayout fontLayout;
    @BindView(R.id.bottom_bar_read)
    LinearLayout bottomBarRead;
    @BindView(R.id.bottom_bar_try)
    LinearLayout bottomBarTry;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rgroup_fontSize)
    RadioGroup rgroup;
    @BindView(R.id.rb_font_1)
    RadioButton rbFont1;
    @BindView(R.id.rb_font_2)
    RadioButton rbFont2;
    @BindView(R.id.rb_font_3)
    RadioButton rbFont3;
    @BindView(R.id.rb_font_4)
    RadioButton rbFont4;
    @BindView(R.id.rb_font_5)
    RadioButton rbFont5;
    @BindView(R.id.subscribe_buy_btn)
    Button subscribeBuyBtn;
    /**
     * Last audio id the page sent through startPlayAudio or getAudioInfoBeforePlaying; it is used
     * again when a page finishes loading and on resume.
     */
    String audio_id;
    @BindView(R.id.like_btn)
    ImageView likeBtn;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.share_to_friend)
    LinearLayout shareToFriend;

    //分享
    protected ShareHelper mShare;
    private ShareMsg shareInfo;
    private Dialog mLocalDialog;

    private String art_id;//文章id
    private String art_name;//文章标题
    private String column_name;//专栏名称
    private int like_num;//点赞数
    private String imageUrl;//图片链接
    private String column_id = "";//专栏id
    int id;

    /**
     * Player callback registered in initPlayState and removed in onDestroy; only a play-state
     * change does anything, calling the base class gif methods so the indicator follows play and
     * pause.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {

        @Override
        public void onSwitchLast(@Nullable Song last) {
        }

        @Override
        public void onSwitchNext(@Nullable Song next) {
        }

        @Override
        public void onComplete(@Nullable Song next) {
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            startGifBlackOrWhite(1);
            updatePlayGif();
        }

        @Override
        public void onPrepare(boolean isPlaying) {
        }
    };

    private Player mPlaybackService;
    private WKWebViewPreferences mWebViewPreferences;
    StepViewShowWebViewFragment mFg_webview;
    /**
     * Set once any page finishes loading; the font dialog opens only after that.
     */
    boolean mPageDataLoaded;

    /**
     * Builds the detail URL from artId and the logged-in user id, leaving user_id empty when
     * logged out; for artId 7 and no login it is BASE_URL + "app/columnDetail?ID=7&user_id=". The
     * stored font size is then reset to 12.
     */
    public static void start(Context context, int artId, String title, int like_num, String itemTitleVice) {
        Intent starter = new Intent(context, ArticleWebActivity.class);
        starter.putExtra(ArticleWebActivity.sARTICLE, RestApi.BASE_URL + "app/columnDetail?ID=" + artId + "&user_id=" +
                (UserManager.isLogin() ?
                        UserManager.getInstance().getUserInfo().getUser_id() : ""));
        starter.putExtra(ArticleWebActivity.ARTICLE_NAME, title);
        starter.putExtra(ArticleWebActivity.ART_ID, artId);
        starter.putExtra(ArticleWebActivity.LIKE_NUM, like_num);
        starter.putExtra(ArticleWebActivity.ITEM_TITLE_VICE, itemTitleVice);
        context.startActivity(starter);
        App.getPreference().setUserChoiceFontSize(12);
    }

    /**
     * Same as start, but also puts columnId into the URL and passes image, column name and column
     * id as extras, so initView does not fall back to its defaults.
     */
    public static void startInArticleAdapter(Context context, int artId, String title, int like_num, String image_url, String column_id, String column_name, String itemTitleVice) {
        Intent starter = new Intent(context, ArticleWebActivity.class);
        starter.putExtra(ArticleWebActivity.sARTICLE, RestApi.BASE_URL + "app/columnDetail?ID=" + artId + "&columnId=" + column_id + "&user_id=" +
                (UserManager.isLogin() ?
                        UserManager.getInstance().getUserInfo().getUser_id() : ""));
        starter.putExtra(ArticleWebActivity.ARTICLE_NAME, title);
        starter.putExtra(ArticleWebActivity.ART_ID, artId);
        starter.putExtra(ArticleWebActivity.LIKE_NUM, like_num);
        starter.putExtra(ArticleWebActivity.IMAGE_URL, image_url);
        starter.putExtra(ArticleWebActivity.COLUMN_NAME, column_name);
        starter.putExtra(ArticleWebActivity.ITEM_TITLE_VICE, itemTitleVice);
        starter.putExtra(ArticleWebActivity.COLUMN_ID, column_id);
        context.startActivity(starter);
        App.getPreference().setUserChoiceFontSize(12);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_articlewebview;
    }

    @OnClick(R.id.fontLayout)
    public void changeFontSize() {
        if (mPageDataLoaded) {
            if (mLocalDialog == null) {

                mLocalDialog = new Dialog(this, R.style.Dialog_FullScreen_BanTouMing);
                View localView = getLayoutInflater().inflate(R.layout.article_web_font_choice_layout, null);
                // Tapping the empty area outside the choices cancels the dialog.
                localView.findViewById(R.id.empty).setOnClickListener((v) -> {
                    mLocalDialog.cancel();
                });
                RadioGroup group = (RadioGroup) localView.findViewById(R.id.choice_group);

                //更改字体大小
                int fontSize = App.getPreference().getUserChoiceFontSize();
                // Preselects a button from the stored size: 12 checks small, 16 middle, 20 large;
                // any other value leaves none checked.
                if (fontSize == 12) {
                    RadioButton rb = (RadioButton) localView.findViewById(R.id.small);
                    rb.setChecked(true);
                } else if (fontSize == 16) {
                    RadioButton rb = (RadioButton) localView.findViewById(R.id.middle);
                    rb.setChecked(true);
                } else if (fontSize == 20) {
                    RadioButton rb = (RadioButton) localView.findViewById(R.id.large);
                    rb.setChecked(true);
                }

                // Each choice sends its size to the page and stores it; tapping middle, for
                // example, calls changeFont(20) and stores 20.
                localView.findViewById(R.id.small).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUserChoiceFontSize(16);
                        mLocalDialog.dismiss();
                    }
                });

                localView.findViewById(R.id.middle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUserChoiceFontSize(20);
                        mLocalDialog.dismiss();
                    }
                });

                localView.findViewById(R.id.large).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setUserChoiceFontSize(24);
                        mLocalDialog.dismiss();
                    }
                });


                mLocalDialog.setContentView(localView);
            }
            mLocalDialog.show();
        }
    }

    /**
     * Runs the page's changeFont function only when the fragment, its engine and its view all
     * exist, but stores the size in preferences either way.
     */
    private void setUserChoiceFontSize(int fontSize) {
        if (mFg_webview != null && mFg_webview.getEngine() != null && mFg_webview.getEngine().getView() != null) {
            mFg_webview.getEngine().getView().loadUrl("javascript:changeFont(" + fontSize + ")");
        }
        App.getPreference().setUserChoiceFontSize(fontSize);
    }


    @OnClick(R.id.share_to_friend)
    public void shareToFriends() {
        // getPushId runs only after the login check passes.
        UserManager.getInstance().isLogin(mActivity, () -> {
            getPushId();
        });

    }


    /**
     * Push id from the last successful getPushId response; it is appended to the share URL.
     */
    String pushid = "";

    /**
     * Builds a ShareMsg and opens the share dialog straight away, while the push id request is
     * still running; the callbacks later fill in url on the same ShareMsg object the dialog holds.
     */
    private void getPushId() {
        ShareMsg shareMsg = new ShareMsg();
        shareMsg.title = art_name;
        String item_title=getIntent().getStringExtra(ITEM_TITLE_VICE);
        // A missing or empty subtitle extra falls back to the item_title string resource.
        if (item_title==null)item_title=getString(R.string.item_title);
        else if (item_title.equals(""))item_title=getString(R.string.item_title);
        else item_title=getIntent().getStringExtra(ITEM_TITLE_VICE);
        shareMsg.desc=StringUtils.safe(item_title);
        shareMsg.img_url = imageUrl;
        shareMsg.path="pages/receivecode/receivecode?id="+itemId+"&isApp=1";
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // integer.
        int uid = Integer.parseInt(UserManager.getInstance().getUserInfo().getUser_id());
        String url = RestApi.SHARE_BASE_URL + "AppShareMoudle/ShareIndex?ID=" +
                SunWuKongEncryptionUtil.Encryption(72, itemId) + "&user_id=" +
                SunWuKongEncryptionUtil.Encryption(72, uid);
        final String finalUrl = url;
        ApiUtil.getPushId(column_id,itemId + "", UserManager.getInstance().getUserInfo().getUser_id(), "columnArticleDetail", DeviceUtils.getIMEI(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Without a push id, the share URL is the base URL plus only the version
                // parameter.
                shareMsg.url = finalUrl + "&version=1.0.2";
            }

            @Override
            public void onResponse(String response, int id) {
                CLog.e("ZL", response);
                Gson gs = new Gson();
                // A response without a data object falls back to the same url as the error path.
                PushInfo pushInfo = gs.fromJson(response, PushInfo.class);
                if (pushInfo == null || pushInfo.getData() == null) {
                    onError(null, null, id);
                    return;
                }
                pushid = pushInfo.getData().getPush_id();
                // With push id 55, for example, the URL ends "&push_id=55&version=1.0.2".
                shareMsg.url = finalUrl + "&push_id=" + pushid + "&version=1.0.2";

            }
        });
        CShareDialog csd = new CShareDialog(this);
        csd.setShareInfo(shareMsg);
        csd.show();
    }

    /**
     * Serializable holder for four share strings: description, id, image URL and title.
     */
    public static class ShareEntity implements Serializable {
        public String shareDes;
        public String shareId;
        public String shareImgUrl;
        public String shareTitle;
    }

    @OnClick(R.id.like_btn)
    public void makeLike() {
        if (isLike) {
            toast("已赞过");
        } else {
            if (!UserManager.isLogin()) {
                LoginDialog mLoginDialog = new LoginDialog(this,R.style.loginDialog);
                mLoginDialog.show();
            } else {
                mPresenter.dianzan(itemId);
            }
        }
    }

    /**
     * True once the server reports a like or a like request succeeds; it blocks further requests.
     */
    private boolean isLike = false;

    @Override
    public void dianzan(Object data) {
        if (data == null) {
            toast("请稍后再试");
        } else {
            like_num++;
            likeNum.setText(String.valueOf(like_num));
            likeBtn.setImageResource(R.drawable.tab_like_selected_btn);
            isLike = true;
            NewLikeBean.LikeDataBean lb = new NewLikeBean.LikeDataBean();
            lb.setResource_id(itemId);
            lb.setLike_count(like_num);
            lb.setTitle(art_name);
            UserLikeManager.getInstance().addLike(3, lb);
        }
    }

    /**
     * Numeric article id from the ART_ID extra, 0 when absent; it is used for likes, comments,
     * book info, sharing and learning records.
     */
    int itemId;

    @OnClick(R.id.comment)
    public void writeMsg() {
        // Opens the reply screen for this article after the login check, passing the title, itemId
        // and 0.
        UserManager.getInstance().isLogin(mActivity, () -> ArticleCommentReply.startArticleReply(this, art_name, itemId,0));
    }

    @Override
    public void initView() {
        // Must run before the checks below, which replace null column id, column name and image
        // URL with fixed defaults.
        getDataFromLastActivity();
        ActionBarController.doSomeInActionBar(this, R.color.light_white);
        url = getIntent().getStringExtra(ArticleWebActivity.sARTICLE);
        art_name = getIntent().getStringExtra(ArticleWebActivity.ARTICLE_NAME);
        itemId = getIntent().getIntExtra(ArticleWebActivity.ART_ID, 0);
        art_id = getIntent().getStringExtra(ArticleWebActivity.ART_ID);
        column_id = getIntent().getStringExtra(ArticleWebActivity.COLUMN_ID);
        column_name = getIntent().getStringExtra(ArticleWebActivity.COLUMN_NAME);
        like_num = getIntent().getIntExtra(ArticleWebActivity.LIKE_NUM, 0);
        imageUrl = getIntent().getStringExtra(ArticleWebActivity.IMAGE_URL);
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
        likeNum.setText(String.valueOf(like_num));

        if (column_id == null) {
            column_id = "85";
        }
        if (column_name == null) {
            column_name = "凤凰乐道读书会";
        }
        if (imageUrl == null) {
            imageUrl = "";
        }
        // An empty URL only shows a toast; setup continues and the web view still gets the empty
        // URL.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.toast(App.getAppContext(),"数据出错");
        }
        // Order matters: initPlayState needs the web view fragment that initwebview looks up,
        // because changeHtmlStatus calls into it.
        updateLearnRecord();
        initTitleBar();
        initwebview();
        initPlayState();
        mPresenter.getLikeCountAndStatus(itemId);


    }

    private void initPlayState() {
        // Player is a shared instance, so the callback must be unregistered in onDestroy.
        mPlaybackService = Player.getInstance();
        mPlaybackService.registerCallback(mCallback);
        // html_url is still null at this point, so a playing song never matches and the page
        // receives updateStatus(2).
        changeHtmlStatus(html_url);
    }


    private void initTitleBar() {
        titleBar.titleTextView.setSelected(true);
        // Back goes through judgeStatus so it steps back through web history first; the finish
        // button closes the screen directly.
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


    /**
     * Looks up the fragment declared in the layout, sets loading and error views, installs the
     * page callbacks, and then configures WebView settings and the JavaScript bridge on the
     * fragment's view.
     */
    private void initwebview() {
        mFg_webview = (StepViewShowWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fg_webview);
        mWebViewPreferences = new WKWebViewPreferences();
        mWebViewPreferences.setLoadingErrorView(new LoadingErrorView(this));
        mWebViewPreferences.setLoadingView(new LoadingView(this));
        mFg_webview.init(mWebViewPreferences, "",
                new IAgent() {
                    @Override
                    public boolean promptOnJsAlert(String message) {
                        // Shows a JS alert message as a toast; the false return value is passed
                        // back to the fragment's agent.
                        toast(message);
                        return false;
                    }
                },
                new ILoadStatusCallback() {
                    @Override
                    public void shouldOverrideUrlLoading(WebView webView, String url) {
                        CLog.d("czj", "ArticleWebViewActivity   url:" + url);
                        // The bottom read bar is shown for every URL except ones containing
                        // "app/question".
                        bottomBarRead.setVisibility(View.VISIBLE);
                        if (url.contains("app/question")) {
                            bottomBarRead.setVisibility(View.GONE);
                        }

                        // Each URL load triggers a fresh book info request; the result fills the
                        // image and introduction fields that shareFromJs uses to build its share
                        // image.
                        String str = SunWuKongEncryptionUtil.Encryption(72, itemId);
                        Subscription czj = RestApi.getNewInstance().getApiService().getBookInfo(str).compose(RxSchedulers.io_main()).subscribe(bookInfo -> {
                            if (bookInfo.isOk() && bookInfo.getData() != null) {
                                NewSpecialColumnDataNewestBean bi = (NewSpecialColumnDataNewestBean) bookInfo.getData();
                                itemImageUrl = bi.getItemImageUrl();
                                itemIntroduce = bi.getItemIntroduce();
                                itemImageUrlT = bi.getItem_image_url_two();
                            }


                        }, throwable -> {
                            CLog.e("czj", "error:" + throwable.getMessage());
                        });
                        // Adding the subscription to the composite lets the base class drop it
                        // with the screen.
                        mCompositeSubscription.add(czj);

                        if ("wxd://video_playing".equals(url)) {
                        }
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        mPageDataLoaded = true;
                        // The finish button appears only when the loaded URL differs from the
                        // starting article URL, meaning the user has navigated inside the page.
                        if (!url.equals(ArticleWebActivity.this.url)) {
                            titleBar.finishButton.setVisibility(View.VISIBLE);
                        } else {
                            titleBar.finishButton.setVisibility(View.GONE);
                        }
                        // Before API 19, images are turned off during loading below; they are
                        // turned back on here once the page has finished.
                        if (!mFg_webview.getEngine().getView().getSettings().getLoadsImagesAutomatically()) {
                            mFg_webview.getEngine().getView().getSettings().setLoadsImagesAutomatically(true);
                        }
                        // Passes an identifying string to the page's toptodayandroid function
                        // after every load.
                        mFg_webview.getEngine().getView().loadUrl("javascript:toptodayandroid('toptodayapp#android#1.0.2')");

                        // Restores the play/pause state of the page's audio control after a
                        // reload, once the page has reported an audio id.
                        if (audio_id != null) {
                            changeHtmlStatus(audio_id);
                        }
                    }
                },
                new IReload() {
                    @Override
                    public void onRefreshClick() {
                    }
                }
        );
        mFg_webview.setUrl(url);

        mFg_webview.getEngine().getView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mFg_webview.getEngine().getView().getSettings().setBuiltInZoomControls(true);
        mFg_webview.getEngine().getView().getSettings().setJavaScriptEnabled(true);

        // When online, the cache is bypassed so the article is fresh; when offline, cached copies
        // are used first.
        if (NetWorkUtil.isNetConnected(this)) {
            mFg_webview.getEngine().getView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            //优先使用缓存
            mFg_webview.getEngine().getView().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mFg_webview.getEngine().getView().getSettings().setAppCacheEnabled(true);
        mFg_webview.getEngine().getView().getSettings().setAppCachePath(Dedao_Config.CACHE_OTHERS);

        //******JavaScriptInterface******
        mFg_webview.getEngine().getView().addJavascriptInterface(new JsToJava(), "js");

        if (Build.VERSION.SDK_INT >= 19) {
            //4.4以上
            mFg_webview.getEngine().getView().getSettings().setLoadsImagesAutomatically(true);

        } else {
            mFg_webview.getEngine().getView().getSettings().setLoadsImagesAutomatically(false);
        }

        // Shared file path where shareFromJs writes the QR image.
        shareQrCode = Dedao_Config.PIC_FILEPATH + "share_qr_code.jpg";
    }

    /**
     * Methods called from page JavaScript. WebView runs them on a background thread, so UI work is
     * posted with runOnUiThread.
     */
    private class JsToJava {
        @JavascriptInterface
        public int onDownloadProgress() {
            // Always reports progress 0 to the page.
            return 0;
        }

        @JavascriptInterface
        public void runOnAndroidJS_SingleAudio(boolean isStop, String id, String uri, int timeLen, String title, String imgUrl) {
            if (!isStop) {
                startPlayAudio(uri, id, timeLen, title, imgUrl);
            } else {
                stopPlayAudio();
            }
        }

        @JavascriptInterface
        public void stopAudio() {
            stopPlayAudio();
        }

        @JavascriptInterface
        public void startAudio() {
            // Resumes only when a song is loaded and status is true, which stopPlayAudio sets when
            // it paused a playing song.
            if (mPlaybackService.getPlayingSong() != null && status) {
                mPlaybackService.play();

            }
        }

        @JavascriptInterface
        public void runOnAndroidVideoJavaScript() {
            stopPlayAudio();
        }

        @JavascriptInterface
        public void shareFromJs(String stars, String des) {
            toast("生成图片需要一些时间,请稍等...");
            // stars must be a decimal integer string, otherwise parseInt throws on the bridge
            // thread.
            final int starsNum = Integer.parseInt(stars);
            final String resultDes = des;
            String strCode = QRCODE_BASE_URL + "id=" + UserManager.getInstance().getUserInfo().getUcid() + "&tid=53";
            // Writes a 90 by 90 QR image, with the launcher icon inside it, to shareQrCode on the
            // bridge thread; the share bitmap is then built on the UI thread.
            QRCodeUtil.createQRImage(strCode, 90, 90, BitmapFactory.decodeResource(ArticleWebActivity.this.getResources(), R.mipmap.ic_launcher), shareQrCode);

            runOnUiThread(new Runnable() {
                public void run() {
                    ShareBitmapUtils sbu = new ShareBitmapUtils(ArticleWebActivity.this, starsNum, resultDes, itemImageUrlT, itemIntroduce);
                    Bitmap bmap = sbu.getViewBitmap();
                    H5ActionSheet_Share h5Dialog = new H5ActionSheet_Share(ArticleWebActivity.this);
                    h5Dialog.setShareImgBitmap(bmap);
                    h5Dialog.show();
                }
            });

        }

        @JavascriptInterface
        public void goBackArticle() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Reloads the original article URL from the Intent and sets isFinishHomeWork,
                    // so the next back press finishes the screen.
                    url = getIntent().getStringExtra(ArticleWebActivity.sARTICLE);
                    mFg_webview.startLoading(url, false);
                    isFinishHomeWork = true;
                }
            });
        }

        @JavascriptInterface
        public void getAudioInfoBeforePlaying(String id) {
            // Stores the id for later onPageFinished and onResume calls, then reports play state
            // on the UI thread because it touches the WebView.
            audio_id = id;
            runOnUiThread(() -> changeHtmlStatus(id));
        }


    }

    private String QRCODE_BASE_URL = "http://qr.example/barcode/idxtry?";
    /**
     * Static and set in initwebview; it holds the QR image path used by shareFromJs.
     */
    public static String shareQrCode;

    //分享图片需要数据
    String itemImageUrl;
    String itemIntroduce;
    String itemImageUrlT;

    /**
     * art_id here is the decimal form of itemId, 0 when the extra is missing.
     */
    private void getDataFromLastActivity() {
        url = getIntent().getStringExtra(ArticleWebActivity.sARTICLE);
        art_name = getIntent().getStringExtra(ArticleWebActivity.ARTICLE_NAME);
        itemId = getIntent().getIntExtra(ArticleWebActivity.ART_ID, 0);
        art_id = String.valueOf(itemId);
        column_id = getIntent().getStringExtra(ArticleWebActivity.COLUMN_ID);
        column_name = getIntent().getStringExtra(ArticleWebActivity.COLUMN_NAME);
        like_num = getIntent().getIntExtra(ArticleWebActivity.LIKE_NUM, 0);
        imageUrl = getIntent().getStringExtra(ArticleWebActivity.IMAGE_URL);
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
    }

    private void updateLearnRecord() {
        // The combined column id "85,25" is reduced to "85" before the record is sent.
        if (column_id != null && !column_id.isEmpty() && column_id.equals("85,25")) {
            column_id = "85";
        }
        // Runs off the main thread, and uploads the v2 learning record only when the network check
        // passes; otherwise it only logs.
        RunnableUtils.runWithExecutor(() -> {
            NetWorkUtil.netWorkWrap(App.getAppContext(), () -> upLoadLearnRecord_V2(), () -> CLog.e("ccc", "net error"));
        });
    }

    /**
     * 更新文章学习记录
     */
    private void upLoadLearnRecord() {
        // Sends learning record type 2 with column, article title, id and "0"; nothing in this
        // class calls it.
        Subscription subscription = RestApi.getInstance().getApiService().upDateArticleLearnRecord(UserManager.getToken(), 2, column_id, art_name, column_name, itemId + "", "0").compose(RxSchedulers.io_main()).subscribe(new Action1<ResponseWrap<String>>() {
            @Override
            public void call(ResponseWrap<String> stringResponseWrap) {
                CLog.d("czj", "upload record success");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                CLog.e("czj", "error:" + throwable.getMessage());
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 更新学习记录,第二版本
     */
    private void upLoadLearnRecord_V2() {
        // Same fields as the first version but with "10" as the last argument; success is logged
        // only when the wrapper reports ok.
        Subscription subscribe = RestApi.getNewInstance().getApiService().upDateArticleLearnRecord_V2(UserManager.getToken(),
                2, column_id, art_name, column_name,
                itemId + "", "10").compose(RxSchedulers.io_main())
                .subscribe(learnRecord -> {
                    if (learnRecord.isOk()) {
                        CLog.d("czj", "upload record by v2 success");
                    }
                }, throwable -> {
                    CLog.e("czj", "error:" + throwable.getMessage());
                });
        mCompositeSubscription.add(subscribe);
    }


    /**
     * If isFinishHomeWork is set, finish is called first; then the web view goes back when it has
     * history, otherwise the screen finishes.
     */
    public void judgeStatus() {
        if (isFinishHomeWork) {
            finish();
        }
        if (mFg_webview.getEngine().getView().canGoBack()) {
            mFg_webview.getEngine().getView().goBack();
        } else {
            finish();
        }
    }

    boolean isFinishHomeWork = false;
    boolean status = false;//布尔值,用于当从文章转换到音频播放时,若文章原正在播放,则继续播放

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        boolean handled;
        // Returning true for back stops the default handling from closing the screen before web
        // history is used up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//改写webview回退
            judgeStatus();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }



    private void updateDownPro(int pro) {
        // Formats the progress into a script call; 40 gives "javascript:onDownloadProgress(40)".
        mFg_webview.getEngine().getView().loadUrl(String.format("javascript:onDownloadProgress(%d)", pro));
    }

    private void onDownloadFinish() {
        mFg_webview.getEngine().getView().loadUrl("javascript:onDownloadFinish()");
    }

    String html_url;

    /**
     * Sends updateStatus(1) when the playing song's id, as a string, equals id, and
     * updateStatus(2) when nothing plays or the ids differ; nothing is sent while the player is
     * null.
     */
    final void changeHtmlStatus(String id) {
        html_url = id;
        if (mPlaybackService != null) {
            if (mPlaybackService.isPlaying()) {
                String current_id = "" + mPlaybackService.getPlayingSong().getId();
                if (current_id.equals(id)) {
                    //说明正在播放的与要求播放的为同一个音频
                    mFg_webview.getEngine().getView().loadUrl("javascript:updateStatus(1)");
                } else {
                    mFg_webview.getEngine().getView().loadUrl("javascript:updateStatus(2)");
                }
            } else {
                mFg_webview.getEngine().getView().loadUrl("javascript:updateStatus(2)");
            }
        }
    }

    private void stopPlayAudio() {
        // Sets status only when something was actually playing, so startAudio later resumes only
        // audio this screen paused.
        if (mPlaybackService.isPlaying()) {
            mPlaybackService.pause();
            status = true;
        }
    }

    /**
     * Integer.parseInt throws if id is not a decimal integer. If the same song is loaded and
     * paused it simply resumes; otherwise it fetches the audio detail and plays it.
     */
    private void startPlayAudio(String uri, String id, int timeLen, String title, String imgUrl) {
        this.audio_id = id;
        this.id = Integer.parseInt(audio_id);
        if (mPlaybackService.getPlayingSong() != null && mPlaybackService.isPause() && mPlaybackService.getPlayingSong().getId() == Integer.parseInt(id)) {
            mPlaybackService.play();
            CLog.e("ZL", "startPlayAudio   来来来，继续播放");
        } else {
            Subscription sub = RestApi.getNewInstance().getApiService().getNewAudioDetailById(id).compose(RxSchedulers.io_main()).subscribe
                    (new Action1<ResponseWrap<TopAudioDetail>>() {
                        @Override
                        public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                            dismissPDialog();

                            if (audioDetailResponseWrap.getOk()) {
                                TopAudioDetail da = audioDetailResponseWrap.data;
                                Song songs = DailyAudio.transformAudioDetailToSong(da);
                                // Builds a one-song playlist tagged with this column, pauses any
                                // current audio, and plays index 0.
                                audioId = songs.getId();
                                PlayList playList = new PlayList();
                                playList.addSong(songs);
                                //自动音频播放
                                playList.setColumnId(column_id);
                                playList.setColumnName(column_name);
                                if (mPlaybackService.isPlaying()) {
                                    mPlaybackService.pause();
                                }
                                mPlaybackService.play(playList, 0);
                            }
                        }
                    }, throwable -> {

                    });
            mCompositeSubscription.add(sub);
        }

    }


    /**
     * Starts an async delete of all DailyAudio rows, tags each new item with the audio table
     * token, and inserts them all in one async transaction.
     */
    private void saveSongToDb(List<DailyAudio> mDailyAudios) {
        SQLite.delete(DailyAudio.class).async().execute();
        for (DailyAudio dailyAudio : mDailyAudios) {
            dailyAudio.token = UserManager.getAudioTableToken();
        }
        FastStoreModelTransaction<DailyAudio> transaction = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(DailyAudio.class)).addAll(mDailyAudios).build();
        DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);
        Transaction dbTransaction = database.beginTransactionAsync(transaction).build();
        dbTransaction.execute();
    }

    private int audioId;

    @Override
    public Pair<ArticleWebPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new ArticleWebPresenter(), new EmptyModel());
    }

    /**
     * Applies the server's count and status: 1 marks the article as liked and switches the icon;
     * any other value shows the default icon and leaves isLike unchanged.
     */
    @Override
    public void getDianzanRealTimeData(int like_num, int likeStatus) {
        likeNum.setText(String.valueOf(like_num));
        if (likeStatus == 1) {
            isLike = true;
            likeBtn.setImageResource(R.drawable.like_selected);
        } else {
            likeBtn.setImageResource(R.drawable.like_default);
        }
    }

    @Override
    public void onResume() {
        // Resumes this WebView and its JavaScript timers, which onPause suspends; pauseTimers acts
        // on every WebView in the process.
        mFg_webview.getEngine().getView().onResume();
        mFg_webview.getEngine().getView().resumeTimers();
        updatePlayGif();
        super.onResume();
        // With no audio id, the string "null" matches no song id, so the page receives
        // updateStatus(2) if the player exists.
        changeHtmlStatus(audio_id+"");
    }

    @Override
    public void onPause() {
        mFg_webview.getEngine().getView().onPause();
        mFg_webview.getEngine().getView().pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the shared player so it stops calling into this destroyed activity.
        if (mPlaybackService != null) {
            mPlaybackService.unregisterCallback(mCallback);
        }
        super.onDestroy();
    }
}
