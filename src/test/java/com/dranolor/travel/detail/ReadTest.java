/*
 * Tests for the sentence card stack in VerseActivity and the liked-sentence list in
 * LoveJJActivity. They tap the like, source, book and share controls, then check the shown counts,
 * the server's like data and the activities started. Card swipes are simulated by calling the
 * front card's animator listener directly. The stack's private data list is read by reflection to
 * count the cards waiting. Paging is driven by removing and restoring the active network on the
 * shadow ConnectivityManager.
 */
package com.dranolor.travel.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.VerseBean;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.VerseActivity;
import com.dranolor.travel.ui.search.LoveJJActivity;
import com.dranolor.travel.ui.share.ShareVerseActivity;
import com.dranolor.travel.ui.view.VerseItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** [detail] Sentences: the card stack and one liked sentence. */
public class ReadTest extends AppTest {

    /**
     * Fires the given start call from a bare activity and returns its intent, or null if nothing
     * was started.
     */
    private static Intent started(java.util.function.Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void sentenceCardIsLikedUnlikedAndLeadsToItsBook() throws Exception {
        // The screen is only created at first, so the early tap below lands before any data has
        // loaded.
        logIn();
        ActivityController<VerseActivity> screen = Robolectric.buildActivity(VerseActivity.class).create();
        // a tap on like before the first page has come is let go
        screen.get().findViewById(R.id.hot_jj_collect).performClick();
        VerseActivity a = screen.start().postCreate(null).resume().visible().get();
        View count = a.findViewById(R.id.hot_jj_like_count);
        // The front card loads with 4 likes, the like raises it to 5, and after an idle the second
        // tap removes the like.
        waitFor(() -> text(count).equals("4"));
        a.findViewById(R.id.hot_jj_collect).performClick();
        waitFor(() -> text(count).equals("5"));
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.hot_jj_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The removal is checked on the server: the user's like list must become empty.
        waitFor(() -> api().getlikeDataNew(7, 1, 10).toBlocking().first().getData().getLikeData().isEmpty());
        // The source button opens the sentence's book with audio_id "201".
        a.findViewById(R.id.view_source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailPayBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("201", book.getStringExtra("audio_id"));

        // sixteen cards on, fewer than five wait and the next page is fetched offline; the retry
        // fetches that page and adds its four to the three waiting: the front card stays
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the screen treat the device as offline for the page fetch.
        shadowOf(cm).setActiveNetworkInfo(null);
        VerseItem first = (VerseItem) a.findViewById(R.id.first);
        // Each onAnimationEnd call stands for one finished swipe of the front card, so the loop
        // moves sixteen cards on.
        for (int k = 0; k < 16; k++) first.getAnimatorListener().onAnimationEnd(null);
        String front = text(first.findViewById(R.id.jjTextView));
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the retry area is tapped. The wait then allows at least 6 cards,
        // and the assertion requires exactly 7 with the same front text.
        a.findViewById(R.id.clickLayout).performClick();
        List<?> data = waiting(a);
        waitFor(() -> data.size() >= 6);
        assertEquals(front, text(first.findViewById(R.id.jjTextView)));
        assertEquals(7, data.size());
    }

    /**
     * Returns the screen's own list object, not a copy, so repeated waits see it change.
     */
    private static List<?> waiting(VerseActivity a) throws Exception {
        Field data = VerseActivity.class.getDeclaredField("data");
        data.setAccessible(true);
        return (List<?>) data.get(a);
    }

    @Test
    public void cardsThatRunOutBeforeTheNextPageKeepTheBackCardsSize() throws Exception {
        logIn();
        // After the first page, 19 cards wait. The one-second idles let the card animations finish
        // before the swipes and before the scale is read.
        VerseActivity a = Robolectric.buildActivity(VerseActivity.class).setup().get();
        View third = a.findViewById(R.id.third);
        waitFor(() -> waiting(a).size() == 19);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        VerseItem first = (VerseItem) a.findViewById(R.id.first);
        // Twenty swipes use up the cards, until 3 wait after the next page arrives.
        for (int k = 0; k < 20; k++) first.getAnimatorListener().onAnimationEnd(null);
        waitFor(() -> waiting(a).size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The back card's scale must still be 0.9025, which is 0.95 × 0.95, within 0.001.
        assertEquals(0.9025f, third.getScaleX(), 0.001f);
    }

    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    /**
     * The bean starts unliked (like_id 0) with 3 likes, and it is the only row in the list.
     */
    @Test
    public void likedSentenceIsUnlikedAndOpensItsBookAndShare() throws Exception {
        logIn();
        VerseBean bean = new VerseBean();
        bean.id = 2;
        bean.name = "一句";
        bean.ebook_id = 202;
        bean.resource_name = "城市与河流";
        bean.like_count = 3;
        bean.like_id = 0;
        LoveJJActivity a = Robolectric.buildActivity(LoveJJActivity.class,
                started(c -> LoveJJActivity.startLoveJJActivity(c, bean))).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listView);
        View row = list.getAdapter().getView(0, null, list);
        TextView count = (TextView) row.findViewById(R.id.loveNumTextView);
        // A like raises the count to 4, and the server's first liked resource becomes sentence 2.
        // A second tap brings the count back to 3.
        row.findViewById(R.id.loveImageView).performClick();
        waitFor(() -> text(count).equals("4"));
        assertEquals(2, api().getlikeDataNew(7, 1, 10).toBlocking().first().getData().getLikeData().get(0).getResource_id());
        row.findViewById(R.id.loveImageView).performClick();
        waitFor(() -> text(count).equals("3"));
        // The book button opens the book detail screen, and the share button opens the verse card.
        row.findViewById(R.id.bookDetailButton2).performClick();
        assertEquals(DetailPayBookActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.shareButton).performClick();
        assertEquals(ShareVerseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
