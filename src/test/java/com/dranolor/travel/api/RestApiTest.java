/*
 * Checks that logIn's token reaches the server with requests whose method names no token. It then
 * traces the cache: the first answer is stored with its max age, served from the table when
 * offline, kept while fresh and replaced in place once old.
 */
package com.dranolor.travel.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.data.cache.DataCache_Table;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [core] The rules RestApi adds to every request, and the SQL cache of CacheSqlInterceptor. */
public class RestApiTest extends AppTest {

    @Test
    public void theTokenOfTheSettingsGoesWithEveryRequest() {
        ApiService api = RestApi.getNewInstance().getApiService();
        // getlikeData names no token: only the extra params can tell the server whose likes to list
        assertFalse(api.getlikeDataNew(0, 1, 10).toBlocking().first().isOk());
        logIn();
        // Liking resource 101 as the seeded user makes it the first item of that user's like list,
        // which is read back next.
        assertTrue(api.likeResourceNew(0, null, 101).toBlocking().first().isOk());
        ResponseWrap<NewLikeBean> likes = api.getlikeDataNew(0, 1, 10).toBlocking().first();
        assertTrue(likes.isOk());
        assertEquals(101, likes.getData().getLikeData().get(0).getResource_id());
    }

    @Test
    public void aMaxAgeAnswerIsStoredServedOfflineAndRefreshedWhenOld() {
        ApiService api = RestApi.getNewInstance2().getApiService();
        api.getClassifyList().toBlocking().first();
        DataCache row = SQLite.select().from(DataCache.class).querySingle();
        // 90 is the max age that comes with the server's answer for this list, as kept in
        // cache_time.
        assertEquals(90, row.getCache_time());

        // Overwriting the stored body with a marker message shows whether the next answer comes
        // from the table or from the server.
        row.setDatas("{\"success\":1,\"code\":200,\"msg\":\"cached\"}");
        row.update();
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the interceptor answers from the stored row, so the marker
        // message comes back.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("cached", api.getClassifyList().toBlocking().first().getMsg());

        shadowOf(cm).setActiveNetworkInfo(online);
        api.getClassifyList().toBlocking().first();
        assertTrue(cachedRow(row).getDatas().contains("cached"));
        // An add time of zero makes the row older than its max age, so the next online call
        // replaces the body while keeping the same row id.
        row.setAdd_time(0);
        row.update();
        api.getClassifyList().toBlocking().first();
        assertEquals(row.id, cachedRow(row).id);
        assertFalse(cachedRow(row).getDatas().contains("cached"));
    }

    private static DataCache cachedRow(DataCache row) {
        return SQLite.select().from(DataCache.class).where(DataCache_Table.url.eq(row.getUrl())).querySingle();
    }
}
