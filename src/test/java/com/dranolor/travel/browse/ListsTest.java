/*
 * Opens each list screen under Robolectric as a logged-in user and waits for its first page from
 * the test server. Each screen gets the intent extras it reads. Where the screen pages, the test
 * asks for more by scrolling to the end and dragging up, then waits for the new row count. Rows
 * are laid out at 1080×1920 before a tap, and HomeTest.started checks which screen a tap opened.
 * Some expected values, such as a sort leader, a tag id or trip rows, are read from the server
 * directly with blocking calls.
 */
package com.dranolor.travel.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.AudioTagEntity;
import com.dranolor.travel.data.entry.CategoryItem;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.NewLedaoBookListBean;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.NewZhiboInfosBean;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.me.MeTest;
import com.dranolor.travel.ui.ListActivity;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.detail.LDBookListActivity;
import com.dranolor.travel.ui.home.SetsListActivity;
import com.dranolor.travel.ui.live.LivesActivity;
import com.dranolor.travel.ui.news.AudioTagListActivity;
import com.dranolor.travel.ui.news.KnowNewsActivity;
import com.dranolor.travel.ui.rank.RankActivity;
import com.dranolor.travel.ui.saybook.SayCalendarActivity;
import com.dranolor.travel.ui.saybook.SayPersonActivity;
import com.dranolor.travel.ui.subscribe.TryReadSubscribeListActivity;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [browse] The list screens: first page, next page where they page, an item opens. */
public class ListsTest extends AppTest {

    /**
     * Counts rows for either list kind. A list with no adapter yet counts as 0, so waits can poll
     * before the screen has bound any data.
     */
    private static int count(Activity a, int id) {
        View v = a.findViewById(id);
        if (v instanceof RecyclerView) {
            return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        }
        // Any view other than a RecyclerView must be an AbsListView, or the cast fails.
        AbsListView l = (AbsListView) v;
        // For a ListView with header views the adapter count includes the headers, which is why
        // some expected counts below are one more than the data rows.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    private static <T extends Activity> T open(Class<T> c, Intent extras) throws Exception {
        // Every screen is opened after a fresh logIn, even when an earlier open in the same test
        // already logged in.
        logIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) {
            i.putExtras(extras);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the first page of the list and returns its size. */
    private static int firstPage(Activity a, int id) throws Exception {
        // Returns only after at least one row has arrived, so the size it reports is the whole
        // first page as bound.
        waitFor(() -> count(a, id) > 0);
        return count(a, id);
    }

    /** Scrolls the list to its end and swipes up on its refresh layout, as the user asks for more. */
    private static void swipeUpAtTheEnd(Activity a, int id) {
        View list = a.findViewById(id);
        // Moving to the last row first makes the refresh layout read the drag as a pull for more
        // at the end, not as a refresh at the top.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(count(a, id) - 1);
        } else {
            ((AbsListView) list).setSelection(count(a, id) - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh layout is taken to be the list's direct parent, and the drag goes to it.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The drag runs from y 800 to y 200 over 100 ms, a 600 px upward pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private static void clickFirst(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Measure and layout give the RecyclerView children; before layout
        // findViewHolderForAdapterPosition returns null for position 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Lays the list out and returns the row view at the position (headers count). */
    private static View row(Activity a, int id, int position) {
        AbsListView list = (AbsListView) a.findViewById(id);
        // Exact specs size the list to the full screen, so every row that fits gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts only visible children, so the first visible position is subtracted.
        // For example, with row 15 at the top, position 19 is child 4.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void rowsOpenTheirItems() throws Exception {
        GoodsListActivity goods = open(GoodsListActivity.class, new Intent().putExtra("CATEGORY", new CategoryItem(1, "人文地理", 0)));
        firstPage(goods, R.id.listView);
        row(goods, R.id.listView, 0).performClick(); // a free audio plays
        HomeTest.started(goods, AudioPlayerActivity.class);
        // The intent keys are spelled as the screen reads them. Type 1 lists series, whose rows
        // open a goods list; type 2 below lists book lists, whose rows open LDBookListActivity.
        SetsListActivity series = open(SetsListActivity.class, new Intent().putExtra("serise_title", "精选系列").putExtra("serise_type", 1));
        firstPage(series, R.id.listView);
        row(series, R.id.listView, 0).performClick();
        HomeTest.started(series, GoodsListActivity.class);
        SetsListActivity lists = open(SetsListActivity.class, new Intent().putExtra("serise_title", "乐道书单").putExtra("serise_type", 2));
        firstPage(lists, R.id.listView);
        row(lists, R.id.listView, 0).performClick();
        HomeTest.started(lists, LDBookListActivity.class);
        NewLedaoBookListBean bookList = new NewLedaoBookListBean();
        bookList.setId(34);
        LDBookListActivity one = open(LDBookListActivity.class, new Intent().putExtra("s_data", bookList));
        firstPage(one, R.id.ldsd_recyclerView);
        row(one, R.id.ldsd_recyclerView, 0).performClick(); // its column is not subscribed
        HomeTest.started(one, SubscribeDetailsActivity.class);
        RankActivity daily = open(RankActivity.class, null);
        firstPage(daily, R.id.listView);
        row(daily, R.id.listView, 0).performClick();
        HomeTest.started(daily, DetailPayAudioActivity.class);
        RankActivity columns = open(RankActivity.class, new Intent().putExtra(RankActivity.KEY, true));
        // The flag switches the rank screen to columns, of which the server holds three.
        assertEquals(3, firstPage(columns, R.id.listView));
        row(columns, R.id.listView, 0).performClick();
        HomeTest.started(columns, SubscribeDetailsActivity.class);
        SayCalendarActivity calendar = open(SayCalendarActivity.class, null);
        firstPage(calendar, R.id.listview);
        row(calendar, R.id.listview, 1).performClick(); // under the calendar header
        HomeTest.started(calendar, DetailPayBookActivity.class);
        KnowNewsActivity news = open(KnowNewsActivity.class, null);
        firstPage(news, R.id.audioListView);
        row(news, R.id.audioListView, 0).performClick();
        HomeTest.started(news, AudioPlayerActivity.class);
    }

    @Test
    public void setsListPagesAndGoodsListSortsBySales() throws Exception {
        SetsListActivity series = open(SetsListActivity.class, new Intent().putExtra("serise_title", "精选系列").putExtra("serise_type", 1));
        // The first page has 10 series; after one more page there are 12, so the second page
        // brings 2.
        assertEquals(10, firstPage(series, R.id.listView));
        swipeUpAtTheEnd(series, R.id.listView);
        waitFor(() -> count(series, R.id.listView) == 12);

        GoodsListActivity goods = open(GoodsListActivity.class, new Intent().putExtra("CATEGORY", new CategoryItem(1, "人文地理", 0)));
        AbsListView list = (AbsListView) goods.findViewById(R.id.listView);
        firstPage(goods, R.id.listView);
        // The server's leader by sold_count is read directly to know which row should top the list
        // once it is sorted by sales.
        int top = RestApi.getV1Service().getApiService().getResourceListByType("0", 1, "sold_count")
                .toBlocking().first().getData().get(0).resource_id;
        // The default order starts with another item, so a change to the first row shows that the
        // sort took effect.
        assertNotEquals(top, ((EveryBook) list.getAdapter().getItem(0)).resource_id);
        goods.findViewById(R.id.paixu_spinner).performClick();
        // The sort choices live in a popup window, reached through the application's latest popup,
        // not the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choice_xiaoliang).performClick();
        // Sorting reloads the list from the server, so the test waits for the leader to reach the
        // top.
        waitFor(() -> ((EveryBook) list.getAdapter().getItem(0)).resource_id == top);
        assertEquals("按销量", ((TextView) goods.findViewById(R.id.current_tiaojian)).getText().toString());
    }

    @Test
    public void newsListPagesOnScrollAndTakesATag() throws Exception {
        KnowNewsActivity news = open(KnowNewsActivity.class, null);
        // The news list starts with 20 rows; scrolling past the end loads 3 more, for 23.
        assertEquals(20, firstPage(news, R.id.audioListView));
        AbsListView list = (AbsListView) news.findViewById(R.id.audioListView);
        list.setSelection(19);
        // The layout after setSelection puts row 19 on screen so the list knows it reached its
        // end.
        row(news, R.id.audioListView, 19);
        long t = SystemClock.uptimeMillis();
        // This list pages on scroll, so the 300 px upward drag goes to the list itself and not to
        // a parent refresh layout.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
        waitFor(() -> count(news, R.id.audioListView) == 23);

        news.findViewById(R.id.downloadButton).performClick();
        // The tag picker is started for a result, so its intent is taken from the result queue and
        // later used to deliver the answer.
        Intent pick = shadowOf(news).getNextStartedActivityForResult().intent;
        AudioTagListActivity tags = Robolectric.buildActivity(AudioTagListActivity.class, pick).setup().get();
        firstPage(tags, R.id.audioTagListView);
        AbsListView tagList = (AbsListView) tags.findViewById(R.id.audioTagListView);
        // Clicks the second tag; position and id are both 1.
        tagList.performItemClick(row(tags, R.id.audioTagListView, 1), 1, 1);
        assertTrue(tags.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        AudioTagEntity second = RestApi.getV1Service().getApiService().getAllCategorys().toBlocking().first().getData().get(1);
        // The picker returns the id of the server's second category under "TAG_ID".
        assertEquals(second.getId(), shadowOf(tags).getResultIntent().getIntExtra("TAG_ID", -1));
        // back on the list, only the free audios under that tag
        shadowOf(news).receiveResult(pick, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        // The list reloads with that tag's 6 free audios.
        waitFor(() -> count(news, R.id.audioListView) == 6);
    }

    @Test
    public void sayPersonListsTheReadersBooks() throws Exception {
        EveryBook reader = new EveryBook();
        reader.reader_id = 1;
        reader.reader_name = "讲书人";
        // The reader travels in the intent as an EveryBook carrying its id and name.
        SayPersonActivity person = open(SayPersonActivity.class, new Intent().putExtra("personId", reader));
        waitFor(() -> count(person, R.id.listView) == 12); // the header and the reader's 11
        assertEquals("一共11个文章", ((TextView) person.findViewById(R.id.totalNumTextView)).getText().toString());
        row(person, R.id.listView, 1).performClick();
        // The row's resource_type decides the detail screen: types 0 and 4 open the audio detail
        // and every other type opens the book detail.
        int type = ((EveryBook) ((AbsListView) person.findViewById(R.id.listView)).getAdapter().getItem(1)).resource_type;
        HomeTest.started(person, type == 0 || type == 4 ? DetailPayAudioActivity.class : DetailPayBookActivity.class);
    }

    @Test
    public void playRecordDeleteEmptiesIt() throws Exception {
        // Two audios are saved to the local database; save() must report success for each.
        for (int id = 1; id <= 2; id++) {
            DailyAudio audio = new DailyAudio();
            audio.resource_id = id;
            audio.setResource_name("记录" + id);
            assertTrue(audio.save());
        }
        ListActivity record = open(ListActivity.class, new Intent().putExtra("type", 3).putExtra("name", "播放记录"));
        // The play record reads the local database, so its rows are there right after setup and
        // the count needs no wait.
        assertEquals(2, count(record, R.id.rv));
        swipeUpAtTheEnd(record, R.id.rv); // the load reads the same two again
        assertEquals(2, count(record, R.id.rv));
        // The title bar's right button clears the record.
        record.findViewById(R.id.mctb_btn_right).performClick();
        assertEquals(0, count(record, R.id.rv));
        assertEquals("共播放0本书", ((TextView) record.findViewById(R.id.size)).getText().toString());
        // Clearing the screen also deleted the stored audios.
        assertTrue(new Select().from(DailyAudio.class).queryList().isEmpty());
    }

    @Test
    public void listActivityModesLoadTheirLists() throws Exception {
        ListActivity work = open(ListActivity.class, new Intent().putExtra("type", 0).putExtra("name", "职场加油站").putExtra("list_id", 1));
        // Mode 0 shows the 6 audios of list 1, and its first row plays.
        assertEquals(6, firstPage(work, R.id.rv));
        clickFirst(work, R.id.rv);
        HomeTest.started(work, AudioPlayerActivity.class);

        ListActivity road = open(ListActivity.class, new Intent().putExtra("type", 1).putExtra("name", "凤凰书苑").putExtra("list_id", 1));
        assertTrue(firstPage(road, R.id.rv) > 0);
        // Mode 1 shows the size bar that the other modes here are not checked for.
        assertEquals(View.VISIBLE, road.findViewById(R.id.sizeLayout).getVisibility());
        ListActivity classics = open(ListActivity.class, new Intent().putExtra("type", 2).putExtra("name", "佛经|国学"));
        assertEquals(10, firstPage(classics, R.id.rv));
    }

    @Test
    public void emptyPlayRecordAndBoughtTripsShowTheirNotes() throws Exception {
        ListActivity record = open(ListActivity.class, new Intent().putExtra("type", 3).putExtra("name", "播放记录"));
        // An empty play record shows its note at once; the bought-trips mode below asks the server
        // first, so it is waited for.
        assertEquals(View.VISIBLE, record.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("小乐老师提醒您\n请先去挑选喜欢的书籍吧~", ((TextView) record.findViewById(R.id.errorTextView)).getText().toString());
        ListActivity bought = open(ListActivity.class, new Intent().putExtra("type", 5).putExtra("name", "已购买行程"));
        waitFor(() -> bought.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals("小乐老师提醒您\n还未购买过行程哦~", ((TextView) bought.findViewById(R.id.errorTextView)).getText().toString());
    }

    @Test
    public void boughtTripsListTheTripsOpened() throws Exception {
        logIn();
        // An order is placed through the payment call and then marked paid on the test server, as
        // a finished payment would be.
        RestApi.getNewInstance().getApiService().weChatPayment(5, UserManager.getToken(), "1").toBlocking().first();
        assertTrue(server.markPaid(server.lastOrderId()));
        ListActivity bought = open(ListActivity.class, new Intent().putExtra("type", 5).putExtra("name", "已购买行程"));
        assertTrue(firstPage(bought, R.id.rv) > 0);
        assertEquals(4, tripArticlesWithAudio()); // the trip's own articles play for its buyer
        // After MeTest.newUser the same list call yields no rows with audio, so the audio follows
        // the buyer.
        MeTest.newUser();
        assertEquals(0, tripArticlesWithAudio());
    }

    /** The article rows of trip 1's list, as its screen loads them, that carry an audio address. */
    private static int tripArticlesWithAudio() {
        int n = 0;
        for (PostRoadListBean row : RestApi.getNewInstance2().getApiService().getAllPostRoadLiteratureListById(
                SunWuKongEncryptionUtil.Encryption(72, 1)).toBlocking().first().getData().getPostRoadList().getPostRoadRecordList()) {
            // Only rows of type 1 with an audio file address count; each such row must carry an
            // audio detail.
            if (row.getType() == 1 && !TextUtils.isEmpty(row.getAudioDetail().getAudio_file_url())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void goodsListOfACategoryAndOfASeriesPage() throws Exception {
        GoodsListActivity category = open(GoodsListActivity.class, new Intent().putExtra("CATEGORY", new CategoryItem(1, "人文地理", 0)));
        assertEquals(10, firstPage(category, R.id.listView));
        swipeUpAtTheEnd(category, R.id.listView);
        // The category list pages by 10: one pull for more takes it from 10 to 20.
        waitFor(() -> count(category, R.id.listView) == 20);

        NewSeriesInfoListBean series = new NewSeriesInfoListBean();
        series.setSeries_id(1);
        GoodsListActivity one = open(GoodsListActivity.class, new Intent().putExtra("series", series));
        int first = firstPage(one, R.id.listView); // the series header and its first page
        swipeUpAtTheEnd(one, R.id.listView);
        // Only growth is checked for the series list, as its first count includes the header.
        waitFor(() -> count(one, R.id.listView) > first);
    }

    @Test
    public void seriesAndBookListsLoad() throws Exception {
        SetsListActivity series = open(SetsListActivity.class, new Intent().putExtra("serise_title", "精选系列").putExtra("serise_type", 1));
        assertTrue(firstPage(series, R.id.listView) > 0);
        SetsListActivity lists = open(SetsListActivity.class, new Intent().putExtra("serise_title", "乐道书单").putExtra("serise_type", 2));
        assertTrue(firstPage(lists, R.id.listView) > 0);

        NewLedaoBookListBean bookList = new NewLedaoBookListBean();
        bookList.setId(34);
        LDBookListActivity one = open(LDBookListActivity.class, new Intent().putExtra("s_data", bookList));
        // Book list 34 holds 4 books.
        assertEquals(4, firstPage(one, R.id.ldsd_recyclerView));
    }

    @Test
    public void rankTryReadCalendarAndNewsLoad() throws Exception {
        assertEquals(10, firstPage(open(RankActivity.class, null), R.id.listView));
        NewSpecialColumnBean column = new NewSpecialColumnBean();
        column.setId(85);
        TryReadSubscribeListActivity tryRead = open(TryReadSubscribeListActivity.class, new Intent().putExtra("DATA", column));
        // Column 85 offers 3 try-read items, and the first opens as an article page.
        assertEquals(3, firstPage(tryRead, R.id.recyclerView));
        clickFirst(tryRead, R.id.recyclerView);
        HomeTest.started(tryRead, ArticleWebActivity.class);
        assertTrue(firstPage(open(SayCalendarActivity.class, null), R.id.listview) > 0);
        assertTrue(firstPage(open(KnowNewsActivity.class, null), R.id.audioListView) > 0);
    }

    @Test
    public void livesSendsANoteAndListsIt() throws Exception {
        logIn();
        NewZhiboInfosBean live = new NewZhiboInfosBean();
        live.setId(1);
        // A bare activity hosts the start call only so the intent LivesActivity.start builds can
        // be captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LivesActivity.start(host, live, new ArrayList<>());
        Intent i = shadowOf(host).getNextStartedActivity();
        Activity lives = Robolectric.buildActivity(LivesActivity.class, i).setup().get();
        ((ViewPager) lives.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View send = lives.findViewById(R.id.send);
        send.performClick();
        // An empty note is refused by the screen itself, so the toast can be read right after the
        // tap.
        assertEquals("纸条不可以为空~", ShadowToast.getTextOfLatestToast());
        ((TextView) lives.findViewById(R.id.edit_text)).setText("路上见");
        send.performClick();
        // The notes list is looked up from the send button's grandparent, so the rv found belongs
        // to the same page as the input.
        RecyclerView notes = (RecyclerView) ((View) send.getParent().getParent()).findViewById(R.id.rv);
        // Sending one note makes the list show exactly one row once the server answers.
        waitFor(() -> notes.getAdapter().getItemCount() == 1);
    }
}
