/*
 * Tests for the article screen and the other web screens. They check the URL each screen hands its
 * WebView, what it stores in preferences or on the server, and which dialogs and toasts it shows.
 * Screens are started through their own static start methods: started() captures the fired intent
 * and replays it into Robolectric. The shadow WebView then gives the last loaded URL, the client,
 * the history and the JavaScript bridge. Server-side effects such as likes, reading records and
 * comments are checked by calling the API directly through api().
 */
package com.dranolor.travel.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.audio.LuoJiLabPlayerTextActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.like.UserLikeManager;
import com.dranolor.travel.ui.me.UserUseDataWebActivity;
import com.dranolor.travel.ui.subscribe.ArticleCommentReply;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.ui.web.StepViewShowWebViewFragment;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.ui.web.WebViewConstant;
import com.dranolor.travel.ui.web.WebViewOpenManager;
import com.dranolor.travel.ui.web.activity.CommonWebActivity;
import com.dranolor.travel.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [detail] Articles and the other web screens: what they ask the web view to load, what they store and send. */
public class ArticleTest extends AppTest {

    /**
     * Runs the start call from a bare activity and returns the intent it fired, or null when the
     * call started nothing.
     */
    private static Intent started(java.util.function.Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A fresh client for the same server, so tests can read back what a screen sent instead of
     * trusting the screen's own display.
     */
    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The article page lives in a StepViewShowWebViewFragment at fg_webview. Its engine's view is
     * the WebView whose shadow records the loads.
     */
    private static WebView articleView(ArticleWebActivity a) {
        return ((StepViewShowWebViewFragment) a.getSupportFragmentManager().findFragmentById(R.id.fg_webview))
                .getEngine().getView();
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null. For a view that is
     * not a ViewGroup, the loop condition fails at once.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** Opens an article as the column list does; returns the URL its page fragment asked to load. */
    private static ArticleWebActivity openArticle(String[] loaded) {
        // Opens article 1250 of column "85", with 6 as the third argument; the same 6 and 1250 are
        // later passed to getLikeCountAndStatus.
        ActivityController<ArticleWebActivity> c = Robolectric.buildActivity(ArticleWebActivity.class, started(from ->
                ArticleWebActivity.startInArticleAdapter(from, 1250, "第1期", 6, "", "85", "每日行读", "每日行读 · 沙洲落日")));
        c.create().start();
        // The shadow keeps only the last URL loaded, so the page URL is taken right after create
        // and start, before later lifecycle steps can load anything else.
        loaded[0] = shadowOf(articleView(c.get())).getLastLoadedUrl();
        return c.postCreate(null).resume().visible().get();
    }

    /**
     * The article URL must carry the article id, the column id and the logged-in user's id.
     */
    @Test
    public void articleOpensIsLikedOnceAndRecordsTheReading() throws Exception {
        logIn();
        String[] loaded = new String[1];
        ArticleWebActivity a = openArticle(loaded);
        assertTrue(loaded[0], loaded[0].startsWith(RestApi.BASE_URL + "app/columnDetail?ID=1250&columnId=85&user_id="
                + UserManager.getInstance().getUserInfo().getUser_id()));
        // Opening the article must be recorded on the server, which shows up as one book in the
        // learning data.
        waitFor(() -> api().getLearnData(UserManager.getToken()).toBlocking().first().getData().getTotal_book_count() == 1);
        // The first like raises the shown count and the server count from 6 to 7, and marks
        // article 1250 as liked in UserLikeManager.
        a.findViewById(R.id.makeLike).performClick();
        waitFor(() -> text(a, R.id.like_num).equals("7"));
        assertEquals(7, api().getLikeCountAndStatus(6, 1250).toBlocking().first().getData().getLikeCount());
        assertTrue(UserLikeManager.getInstance().isLike(UserLikeManager.ARTICLE_KEY, 1250));
        // Draining the looper before the second tap lets it be handled, not dropped as a repeat.
        // It then toasts that the article is already liked, and the count stays at 7.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.makeLike).performClick();
        assertEquals("已赞过", ShadowToast.getTextOfLatestToast());
        assertEquals("7", text(a, R.id.like_num));
    }

    /**
     * Logged out, the like shows a LoginDialog and the server count stays at 6.
     */
    @Test
    public void loggedOutLikeAsksForLogInAndSendsNothing() throws Exception {
        ArticleWebActivity a = openArticle(new String[1]);
        waitFor(() -> text(a, R.id.like_num).equals("6"));
        a.findViewById(R.id.makeLike).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals(6, api().getLikeCountAndStatus(6, 1250).toBlocking().first().getData().getLikeCount());
    }

    /**
     * Before the page has finished loading, the font button opens no dialog.
     */
    @Test
    public void fontSizeIsOfferedOnceThePageIsLoadedAndKept() throws Exception {
        String[] loaded = new String[1];
        ArticleWebActivity a = openArticle(loaded);
        a.findViewById(R.id.changeFontSize).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        WebView view = articleView(a);
        // The page load is faked by calling the screen's own WebViewClient with the loaded URL, so
        // the screen treats the page as ready.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, loaded[0], null);
        client.onPageFinished(view, loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opens with the small size checked. Choosing middle stores 20 in preferences
        // and sends changeFont(20) to the page as a javascript: URL.
        a.findViewById(R.id.changeFontSize).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) d.findViewById(R.id.small)).isChecked());
        d.findViewById(R.id.middle).performClick();
        assertEquals(20, App.getPreference().getUserChoiceFontSize());
        assertEquals("javascript:changeFont(20)", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Writing a comment opens ArticleCommentReply with the article's title.
     */
    @Test
    public void commentIsRefusedWhenEmptyAndShownOnceTaken() throws Exception {
        logIn();
        ArticleWebActivity a = openArticle(new String[1]);
        a.findViewById(R.id.writeMsg).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleCommentReply.class.getName(), i.getComponent().getClassName());
        ArticleCommentReply r = Robolectric.buildActivity(ArticleCommentReply.class, i).setup().get();
        assertEquals("第1期", text(r, R.id.articelTitleText));
        // An empty submit only toasts that text is needed. The idle lets the next submit through.
        r.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) r.findViewById(R.id.comment)).setText("写得真好");
        // A real comment is posted, then shown in myMessageLayout with a success toast.
        r.findViewById(R.id.submit_button).performClick();
        waitFor(() -> r.findViewById(R.id.myMessageLayout).getVisibility() == View.VISIBLE);
        assertEquals("写得真好", text(r, R.id.articleComment));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The {###token} placeholder in the start URL must be replaced by the user's token before the
     * load. The share button is shown for this kind of start.
     */
    @Test
    public void webPageGetsTheTokenAndShareOnlyWhereAllowed() throws Exception {
        logIn();
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, started(c ->
                WebViewActivity.startSimpleViewActiivty(c, "积分商城", RestApi.BASE_URL + "app/jjcoin/market?token={###token}"))).setup().get();
        assertEquals(RestApi.BASE_URL + "app/jjcoin/market?token=" + UserManager.getToken(),
                shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.shareButton).getVisibility());
        // One press of the back key goes back one page.
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // With three history entries, one down-and-up press of the back key must call goBack
        // exactly once.
        web.pushEntryToHistory("A");
        web.pushEntryToHistory("B");
        web.pushEntryToHistory("C");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        // the page's share picture gets the QR code, written where the picture reads it
        ArticleWebActivity.shareQrCode = null;
        Object bridge = web.getJavascriptInterface("local_obj");
        // The bridge registered as local_obj is called by reflection, as the page's script would
        // call it. setAccessible covers a bridge class that is not public.
        java.lang.reflect.Method share = bridge.getClass().getMethod("shareFromJs", String.class, String.class);
        share.setAccessible(true);
        share.invoke(bridge, "3", "好");
        assertTrue(new java.io.File(ArticleWebActivity.shareQrCode).length() > 0);
        // A screen started without share hides the share button.
        WebViewActivity b = Robolectric.buildActivity(WebViewActivity.class, started(c ->
                WebViewActivity.startWebActivityWithOutShare(c, "服务使用协议", RestApi.BASE_URL + "app/adPage"))).setup().get();
        assertEquals(View.GONE, b.findViewById(R.id.shareButton).getVisibility());
    }

    @Test
    public void subjectPageOpensInTheCommonWebScreenOnly() throws Exception {
        // An unknown open type starts nothing, so started() returns null.
        assertNull(started(c -> WebViewOpenManager.getInstance().open(c, "other", RestApi.BASE_URL + "app/adPage")));
        // The subject type opens CommonWebActivity. Its fragment's WebView sits deeper in the
        // tree, so it is found by search, and its URL gets a t= parameter appended.
        CommonWebActivity a = Robolectric.buildActivity(CommonWebActivity.class, started(c ->
                WebViewOpenManager.getInstance().open(c, WebViewConstant.OPEN_WEBVIEW_SUBJECT, RestApi.BASE_URL + "app/adPage"))).setup().get();
        WebView view = webViewIn(a.getSupportFragmentManager().findFragmentById(R.id.fg_webview).getView());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(RestApi.BASE_URL + "app/adPage?t="));
    }

    /**
     * The learning record page loads the study detail URL with the logged-in user's token.
     */
    @Test
    public void learningRecordPageIsTheUsersOwn() throws Exception {
        logIn();
        UserUseDataWebActivity a = Robolectric.buildActivity(UserUseDataWebActivity.class,
                started(UserUseDataWebActivity::start)).setup().get();
        assertEquals(RestApi.BASE_URL + "app/studyDetail?token=" + UserManager.getToken(),
                shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * The audio text screen loads the text URL for the id it was started with.
     */
    @Test
    public void audioTextScreenLoadsTheItemsText() throws Exception {
        LuoJiLabPlayerTextActivity a = Robolectric.buildActivity(LuoJiLabPlayerTextActivity.class,
                started(c -> LuoJiLabPlayerTextActivity.start(c, "301"))).setup().get();
        assertEquals(RestApi.BASE_URL + "app/audio/getAudioTextById?id=301",
                shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
