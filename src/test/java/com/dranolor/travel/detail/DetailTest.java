/*
 * Tests for the audio, book and column detail screens. Each screen is started through its own
 * static start method, waits on waitFor for the test server's reply, and is then checked on screen
 * and against the server through a fresh RestApi client. Buying is only followed as far as the
 * login toast or the BuyActivity intent; order creation is checked only by lastOrderId staying the
 * same. After a click whose screen is clicked again, idle() runs the main looper, so the next
 * click is not swallowed.
 */
package com.dranolor.travel.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.audio.DetailAudioActivity;
import com.dranolor.travel.ui.buy.BuyActivity;
import com.dranolor.travel.ui.detail.AudiosFragment;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.subscribe.TryReadSubscribeListActivity;
import com.dranolor.travel.ui.view.VerticalSwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [detail] The detail screens of audios, books and columns; buying is only handed on. */
public class DetailTest extends AppTest {

    /** The intent a screen's own start(...) builds, as a caller would fire it. */
    private static Intent started(java.util.function.Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        // Null here means the start call refused to fire, as the empty audio id case below relies
        // on.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs what the main looper holds: ButterKnife's click guard re-arms itself there, for all screens. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds only the id and name that the column screens are started with.
     */
    private static NewSpecialColumnBean column(int id, String name) {
        NewSpecialColumnBean c = new NewSpecialColumnBean();
        c.setId(id);
        c.setName(name);
        return c;
    }

    /**
     * Audio 101 is reachable by the logged-in user, so its description loads, its open button
     * shows and its related list fills.
     */
    @Test
    public void freeAudioShowsItsDetailAndRelatedItemsAndPlays() throws Exception {
        logIn();
        DetailPayAudioActivity a = Robolectric.buildActivity(DetailPayAudioActivity.class,
                started(c -> DetailPayAudioActivity.start(c, "101", "0"))).setup().get();
        waitFor(() -> text(a, R.id.audioDesTextView).length() > 0);
        assertEquals("在江南古镇，听见旅途里最安静的声音。", text(a, R.id.audioDesTextView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.openButton).getVisibility());
        ListView related = (ListView) a.findViewById(R.id.relatedListListView);
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getCount() > 0);
        // The player is started after the click rather than during it, hence the wait on
        // peekNextStartedActivity.
        a.findViewById(R.id.openButton).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(AudioPlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Not logged in, audio 123 shows a price and the buy buttons, and hides the open button. The
     * server itself gives it an empty file URL, so the audio stays locked.
     */
    @Test
    public void unboughtAudioStaysLockedAndBuyingAsksForLogIn() throws Exception {
        DetailPayAudioActivity a = Robolectric.buildActivity(DetailPayAudioActivity.class,
                started(c -> DetailPayAudioActivity.start(c, "123", "0"))).setup().get();
        waitFor(() -> text(a, R.id.buyButton).endsWith("今币"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnsLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.openButton).getVisibility());
        assertEquals("", RestApi.getNewInstance().getApiService().getNewAudioDetailById("123").toBlocking().first()
                .getData().getAudioDetail().getAudio_file_url());
        // The buy click must only toast that login is needed. An unchanged lastOrderId shows no
        // order reached the server.
        int orders = server.lastOrderId();
        a.findViewById(R.id.buyButton).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.lastOrderId());
        idle();
    }

    /**
     * The book's description must be exactly the resource content the server holds for id 202.
     */
    @Test
    public void bookDetailShowsTheBook() throws Exception {
        logIn();
        DetailPayBookActivity a = Robolectric.buildActivity(DetailPayBookActivity.class,
                started(c -> DetailPayBookActivity.start(c, "202", "1"))).setup().get();
        waitFor(() -> text(a, R.id.bookDesTextView).length() > 0);
        assertEquals(text(a, R.id.bookDesTextView), RestApi.getNewInstance().getApiService()
                .getNewAudioDetailById("202").toBlocking().first().getData().getResourceInfo().getResource_content());
    }

    /**
     * The header is added once the reply is bound, so one header view marks a loaded screen.
     */
    @Test
    public void singleAudioDetailListsItsAudioAndPlaysIt() throws Exception {
        logIn();
        DetailAudioActivity a = Robolectric.buildActivity(DetailAudioActivity.class,
                started(c -> DetailAudioActivity.startDetailAudioActivity(c, "102"))).setup().get();
        ListView list = (ListView) a.findViewById(R.id.audioDetailListView);
        waitFor(() -> list.getHeaderViewsCount() == 1);
        assertEquals("旅行声音：西北大漠", text(a, R.id.nameTextView));
        // Adapter position 1 is the first audio row after the header. Clicking it starts the
        // player, and an empty id starts nothing.
        View row = list.getAdapter().getView(1, null, list);
        row.performClick();
        assertEquals(AudioPlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(started(c -> DetailAudioActivity.startDetailAudioActivity(c, "")));
    }

    /**
     * Credits 50 to the account before login; the column then shows a price of 50 per year and no
     * open button.
     */
    @Test
    public void columnShowsItsPriceTryReadingAndHandsBuyingOn() throws Exception {
        server.credit("13800000001", 50);
        logIn();
        SubscribeDetailsActivity a = Robolectric.buildActivity(SubscribeDetailsActivity.class,
                started(c -> SubscribeDetailsActivity.start(c, column(85, "每日行读")))).setup().get();
        waitFor(() -> text(a, R.id.subscribe_buy_btn).contains("今币"));
        assertEquals("订阅 50今币/年", text(a, R.id.subscribe_buy_btn));
        assertEquals(View.GONE, a.findViewById(R.id.openButton).getVisibility());
        // Buying is handed to BuyActivity with the price passed as an int extra.
        a.findViewById(R.id.subscribe_buy_btn).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(50, buy.getIntExtra("price", 0));
        // The idle lets the next click through to the try-read button.
        idle();

        // Try reading opens a list that must fill from the server.
        a.findViewById(R.id.subscribe_try_read_btn).performClick();
        TryReadSubscribeListActivity t = Robolectric.buildActivity(TryReadSubscribeListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) t.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void columnListsItsArticlesAndAudios() throws Exception {
        logIn();
        SubscribeArticlesActivity a = Robolectric.buildActivity(SubscribeArticlesActivity.class,
                started(c -> SubscribeArticlesActivity.start(c, column(25, "路上听书")))).setup().get();
        // The column has two list fragments. The wait ends when exactly two of them show 4 items
        // each. The fragment list may hold nulls, and views may not exist yet.
        waitFor(() -> {
            int filled = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                RecyclerView rv = f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.recyclerView);
                filled += rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4 ? 1 : 0;
            }
            return filled == 2;
        });
        // A straight vertical pull on the article list is taken for refresh, not left to the list.
        VerticalSwipeRefreshLayout swipe = (VerticalSwipeRefreshLayout) a.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // The down event goes to both the activity and the swipe layout, so both see the start of
        // the gesture.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0);
        a.dispatchTouchEvent(down); // the screen re-arms pull-to-refresh on every finger-down
        swipe.onInterceptTouchEvent(down);
        // A 300-pixel pull straight down, with x unchanged, must be intercepted by the swipe
        // layout.
        assertTrue(swipe.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0)));

        // a column the server doesn't have: its empty audio list stops loading, and the column
        // itself, before its lists are laid out, shows the data error
        Intent none = started(c -> SubscribeArticlesActivity.start(c, column(9999, "无")));
        SubscribeArticlesActivity missing = Robolectric.buildActivity(SubscribeArticlesActivity.class, none).setup().get();
        // The wait ends when the audio fragment of the missing column has its error layout hidden.
        waitFor(() -> {
            for (Fragment f : missing.getSupportFragmentManager().getFragments()) {
                if (f instanceof AudiosFragment && f.getView() != null) return f.getView().findViewById(R.id.errorLayout).getVisibility() == View.GONE;
            }
            return false;
        });
        // A second instance is taken through resume but not made visible. Its private errorLayout
        // is read by reflection and must show the error text.
        SubscribeArticlesActivity bare = Robolectric.buildActivity(SubscribeArticlesActivity.class, none).create().start().postCreate(null).resume().get();
        Field errorLayout = SubscribeArticlesActivity.class.getDeclaredField("errorLayout");
        errorLayout.setAccessible(true);
        View error = (View) errorLayout.get(bare);
        waitFor(() -> error.getVisibility() == View.VISIBLE
                && ((TextView) error.findViewById(R.id.errorTextView)).getText().toString().equals("数据出现异常\n点击刷新"));
    }
}
