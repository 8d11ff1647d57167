/*
 * Exercises the search screen against the test server. Each search types a word, waits until
 * groups appear, and reads them back as "header:count" strings, so one list comparison checks both
 * the type headers and the row counts. Result rows are tapped through child views built by the
 * adapter, and the intent that follows shows which screen a result leads to. SearchResultActivity
 * is built separately for each type to check the header it adds.
 */
package com.dranolor.travel.search;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.VerseBean;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.search.LoveJJActivity;
import com.dranolor.travel.ui.search.SearchActivity;
import com.dranolor.travel.ui.search.SearchResultActivity;
import com.dranolor.travel.ui.view.YhFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [search] The search screen: hot words, results grouped by type, and what a result opens. */
public class SearchTest extends AppTest {

    /** "header:count" of each group the list shows. */
    private static List<String> groups(SearchActivity a) {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listView);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        List<String> l = new ArrayList<>();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            // Group views come from the adapter with no convertView instead of from the laid-out
            // list, so groups that are off screen are still counted.
            View v = ad.getGroupView(g, true, null, list);
            l.add(((TextView) v.findViewById(R.id.groupTextView)).getText() + ":" + ad.getChildrenCount(g));
        }
        return l;
    }

    private static SearchActivity searched(String word) throws Exception {
        // Logs in first, so results reflect a logged-in user.
        logIn();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.searchEditText)).setText(word);
        // The search runs on text change rather than on a button, so the helper waits until any
        // group is present.
        waitFor(() -> !groups(a).isEmpty());
        return a;
    }

    /** Taps a result row and returns the screen it opens. */
    private static Intent open(SearchActivity a, int group, int child) throws Exception {
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listView);
        // The child view is built fresh by the adapter, with its own click handling, and is
        // clicked directly.
        list.getExpandableListAdapter().getChildView(group, child, false, null, list).performClick();
        // Peeking waits without consuming the intent. The get after it then takes the intent
        // exactly once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void hotWordsUntilASearchThenResultsGroupedByType() throws Exception {
        logIn();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        YhFlowLayout chips = (YhFlowLayout) a.findViewById(R.id.flowlayout);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // The hot words load with the screen as eleven chips, and chip 5 carries 明朝, which the
        // next lines check.
        assertEquals(11, chips.getChildCount());
        // a chip searches its word; nothing matches it here
        chips.getChildAt(5).performClick();
        assertEquals("明朝", ((EditText) a.findViewById(R.id.searchEditText)).getText().toString());
        waitFor(() -> chips.getVisibility() == View.GONE);
        assertEquals("没有匹配到搜索结果", ((TextView) a.findViewById(R.id.errorTextView)).getText().toString());

        ((EditText) a.findViewById(R.id.searchEditText)).setText("远方的路");
        waitFor(() -> !groups(a).isEmpty());
        // One ebook, one audio, three articles and two verses match, in this group order.
        assertEquals(Arrays.asList("电子书:1", "音频:1", "文章:3", "金句:2"), groups(a));
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Groups 0 and 3 must be expanded without any tap.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(3));
    }

    @Test
    public void aPauseAndResumeStillSearchesOnce() throws Exception {
        logIn();
        // Pausing and resuming before typing must leave the search working, with the same groups
        // and counts as a plain search.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().pause().resume().get();
        ((EditText) a.findViewById(R.id.searchEditText)).setText("远方的路");
        waitFor(() -> !groups(a).isEmpty());
        assertEquals(Arrays.asList("电子书:1", "音频:1", "文章:3", "金句:2"), groups(a));
    }

    @Test
    public void emptiedQueryDoesNotSearchAndTheHotWordsReturn() throws Exception {
        SearchActivity a = searched("远方的路");
        // The footer button empties the query text.
        a.findViewById(R.id.footerImageView).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.searchEditText)).getText().toString());
        // past the typing pause: the empty text has sent no search
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.flowlayout).getVisibility());
        assertTrue(groups(a).isEmpty());
    }

    @Test
    public void pullingUpAtTheEndMergesTheNextPage() throws Exception {
        SearchActivity a = searched("旅行声音");
        // The first page holds ten audio results.
        assertEquals(Arrays.asList("音频:10"), groups(a));
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.listView);
        // Selecting the last row puts the list at its end, where an upward pull asks for more.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View srl = a.findViewById(R.id.swipeRefreshLayout);
        // The drag goes from y=400 to y=100 within 20 ms, an upward pull over the swipe layout.
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        // The next page merges into the same group, 10 + 10 = 20, rather than adding a second
        // audio group.
        waitFor(() -> groups(a).equals(Arrays.asList("音频:20")));
    }

    @Test
    public void aResultOpensItsDetail() throws Exception {
        SearchActivity a = searched("远方的路");
        Intent book = open(a, 0, 0);
        assertEquals(DetailPayBookActivity.class.getName(), book.getComponent().getClassName());
        // The book id travels as the string "201", while the verse below carries its ebook id as
        // the int 201.
        assertEquals("201", book.getStringExtra("audio_id"));
        // a paid audio not bought opens the pay page
        assertEquals(DetailPayAudioActivity.class.getName(), open(a, 1, 0).getComponent().getClassName());
        Intent verse = open(a, 3, 0);
        assertEquals(LoveJJActivity.class.getName(), verse.getComponent().getClassName());
        VerseBean bean = (VerseBean) verse.getSerializableExtra(LoveJJActivity.KEY);
        assertEquals(201, bean.ebook_id);
        // LoveJJActivity is built with the same intent the verse tap produced, and its first row
        // must show the verse's name.
        ListView one = (ListView) Robolectric.buildActivity(LoveJJActivity.class, verse).setup().get().findViewById(R.id.listView);
        View row = one.getAdapter().getView(0, null, one);
        assertEquals(bean.name, ((TextView) row.findViewById(R.id.jjTextView)).getText().toString());

        // a free audio plays at once
        SearchActivity b = searched("江南古镇");
        // The audio group's position is looked up by its header, because which groups show depends
        // on the word searched.
        int audio = groups(b).indexOf("音频:1");
        assertEquals(AudioPlayerActivity.class.getName(), open(b, audio, 0).getComponent().getClassName());
    }

    private static ListView results(String type) {
        // Every result screen here is built for the same query word and differs only in type.
        Intent i = new Intent().putExtra("type", type).putExtra("backContent", "远方的路");
        return (ListView) Robolectric.buildActivity(SearchResultActivity.class, i).setup().get().findViewById(R.id.listView);
    }

    @Test
    public void resultScreenShowsTheHeaderOfItsType() throws Exception {
        ListView audio = results("audio");
        assertEquals(1, audio.getHeaderViewsCount());
        assertEquals("音频", ((TextView) audio.findViewById(R.id.groupTextView)).getText().toString());
        assertEquals("金句", ((TextView) results("verse").findViewById(R.id.groupTextView)).getText().toString());
        assertEquals("榜单", ((TextView) results("series").findViewById(R.id.groupTextView)).getText().toString());
        // a subject shows no list
        ListView subject = results("subject");
        assertEquals(0, subject.getHeaderViewsCount());
        assertEquals(null, subject.getAdapter());
    }
}
