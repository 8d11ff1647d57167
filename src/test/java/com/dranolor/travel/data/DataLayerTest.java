/*
 * Exercises DataCache, DownLoadRecord and DailyAudio through DBFlow's generated tables, running
 * with a plain Application so that none of the app's own startup runs. It checks that
 * CacheSqlInterceptor keeps one row per url and rewrites it in place. It also checks that download
 * records can be found by task url or by either of two owner keys and deleted by the pair, and
 * that a daily audio saves, updates on a second save, and deletes.
 */
package com.dranolor.travel.data;

import android.app.Application;

import com.dranolor.travel.api.net.CacheSqlInterceptor;
import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.data.cache.DataCache_Table;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DailyAudio_Table;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.DownLoadRecord_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The three tables through the app's generated adapters and tables, on a fresh database per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    private static final String URL = "http://127.0.0.1/api/audio/list";

    @Before
    public void setUp() {
        // Init must run before any model call, and the plain Application does not do it here.
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dataCacheIsFoundByUrlAndRefreshedInPlace() {
        CacheSqlInterceptor interceptor = new CacheSqlInterceptor();
        // The first store for this url adds a row with its params, body and a cache_time of 60.
        interceptor.insertOrupdateCache(URL, "page=1", "{\"page\":1}", 60, 0);

        DataCache found = SQLite.select().from(DataCache.class).where(DataCache_Table.url.eq(URL)).querySingle();
        assertNotNull(found);
        assertTrue(found.id > 0);
        assertEquals("page=1", found.getParams());
        assertEquals("{\"page\":1}", found.getDatas());
        assertEquals(60, found.getCache_time());
        // Lookup is by exact url, so the same url with a query suffix matches nothing.
        assertNull(SQLite.select().from(DataCache.class).where(DataCache_Table.url.eq(URL + "?x")).querySingle());

        // A stale row is rewritten in place: still one row for the url, with the same id.
        interceptor.insertOrupdateCache(URL, "page=1", "{\"page\":2}", 120, 1);

        List<DataCache> rows = SQLite.select().from(DataCache.class).where(DataCache_Table.url.eq(URL)).queryList();
        assertEquals(1, rows.size());
        assertEquals(found.id, rows.get(0).id);
        assertEquals("{\"page\":2}", rows.get(0).getDatas());
        assertEquals(120, rows.get(0).getCache_time());
        // The rewritten row's add time is not earlier than the first, since the two calls happen
        // in order.
        assertTrue(rows.get(0).getAdd_time() >= found.getAdd_time());
    }

    @Test
    public void downLoadRecordIsStoredQueriedAndDeleted() {
        // Two rows share a task url under different owner keys, and a third has another url under
        // the first key.
        DownLoadRecord byToken = record("jjld42.mp3", "token-1");
        DownLoadRecord byUserId = record("jjld42.mp3", "user-1");
        DownLoadRecord other = record("jjld43.mp3", "token-1");

        DownLoadRecord found = SQLite.select().from(DownLoadRecord.class)
                .where(DownLoadRecord_Table.task_url.eq("jjld43.mp3")).querySingle();
        // Save fills the model's id, so it matches the row read back.
        assertEquals(other.id, found.id);
        assertEquals("{\"resource_id\":1}", found.model_json);
        assertTrue(found.checked);

        List<DownLoadRecord> mine = SQLite.select().from(DownLoadRecord.class)
                .where(DownLoadRecord_Table.token.eq("token-1"))
                .or(DownLoadRecord_Table.token.eq("user-1"))
                .orderBy(DownLoadRecord_Table.id, false)
                .queryList();
        assertEquals(3, mine.size());
        // Ordering by id descending puts the last saved row, other, first.
        assertEquals(other.id, mine.get(0).id);

        // LeftFragment's delete: the task under either the token or the user id, and nothing else.
        SQLite.delete().from(DownLoadRecord.class)
                .where(DownLoadRecord_Table.token.eq("token-1"), DownLoadRecord_Table.task_url.eq("jjld42.mp3"))
                .or(DownLoadRecord_Table.token.eq("user-1"))
                .and(DownLoadRecord_Table.task_url.eq("jjld42.mp3"))
                .execute();
        // The delete removes both jjld42 rows but keeps other, which shares token-1 yet has
        // another url.
        assertFalse(byToken.exists());
        assertFalse(byUserId.exists());
        List<DownLoadRecord> left = new Select().from(DownLoadRecord.class).queryList();
        assertEquals(1, left.size());
        assertEquals(other.id, left.get(0).id);

        // Model delete works by id on the row read back, not only on the object that was saved.
        assertTrue(left.get(0).delete());
        assertTrue(new Select().from(DownLoadRecord.class).queryList().isEmpty());
    }

    @Test
    public void dailyAudioIsStoredQueriedAndDeleted() {
        DailyAudio audio = new DailyAudio();
        audio.resource_id = 42;
        audio.token = "token-1";
        audio.setResource_name("Chapter 1");
        audio.setAudio_file_url("http://127.0.0.1/audio/42.mp3");
        audio.setPrice(9.5f);
        // A first save inserts the row and fills audio.id.
        assertTrue(audio.save());
        assertTrue(audio.exists());

        List<DailyAudio> byId = new Select().from(DailyAudio.class)
                .where(DailyAudio_Table.resource_id.eq(42)).queryList();
        assertEquals(1, byId.size());
        DailyAudio found = byId.get(0);
        assertEquals(audio.id, found.id);
        assertEquals("Chapter 1", found.getResource_name());
        assertEquals("http://127.0.0.1/audio/42.mp3", found.getAudio_file_url());
        // 9.5 is exact in float, so it must come back unchanged with a zero delta.
        assertEquals(9.5f, found.getPrice(), 0f);
        assertEquals(1, SQLite.select().from(DailyAudio.class)
                .where(DailyAudio_Table.token.eq("token-1")).queryList().size());

        // A second save of the same row updates it.
        found.setResource_name("Chapter 1 (new)");
        // found carries the stored id, so save updates that row rather than adding another.
        assertTrue(found.save());
        assertEquals("Chapter 1 (new)", SQLite.select().from(DailyAudio.class)
                .where(DailyAudio_Table.resource_id.eq(42)).querySingle().getResource_name());

        assertTrue(found.delete());
        // Deleting through found removes the row that audio also refers to, since both share an
        // id.
        assertFalse(audio.exists());
        assertTrue(SQLite.select().from(DailyAudio.class).where(DailyAudio_Table.resource_id.eq(42)).queryList().isEmpty());
    }

    /**
     * Saves a record with a fixed model JSON and checked set, failing the test if save does not
     * succeed.
     */
    private static DownLoadRecord record(String taskUrl, String token) {
        DownLoadRecord record = new DownLoadRecord();
        record.task_url = taskUrl;
        record.model_json = "{\"resource_id\":1}";
        record.token = token;
        record.checked = true;
        assertTrue(record.save());
        return record;
    }
}
