/*
 * Caches response bodies in the DataCache table, keyed by request URL plus request body, and
 * replays them when the device is offline. When online, intercept sends the request, rebuilds the
 * consumed response body, and saves or refreshes the row through insertOrupdateCache. When
 * offline, it builds a 200 response from the row. The request's max-age both decides whether
 * caching happens at all and becomes the row's stored lifetime in seconds.
 */
package com.dranolor.travel.api.net;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.data.cache.DataCache;
import com.dranolor.travel.data.cache.DataCache_Table;
import com.dranolor.travel.util.CLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * Http缓存拦截器
 */
public class CacheSqlInterceptor implements Interceptor {
    /**
     * Network first when connected; offline, a stored body is served only if the request carries a
     * max-age. Throws an IOException when offline with no usable cache row.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String mUrl = request.url().toString();

        Buffer buffer = new Buffer();
        // The request body is read into the cache row's params; a request without a body (GET)
        // leaves them empty.
        if (request.body() != null) request.body().writeTo(buffer);
        // Decoded as UTF-8; with no body the buffer is empty, so params is the empty string and
        // matches rows stored with an empty string.
        String params = buffer.readString(Charset.forName("UTF-8"));
        CacheControl cacheControl = request.cacheControl();
        // OkHttp reports -1 when the request has no max-age directive, which turns off both saving
        // and offline replay below.
        int maxAge = cacheControl.maxAgeSeconds();

        Response response = null;
        if (NetWorkUtil.isNetConnected(App.getAppContext())) {
            response = chain.proceed(request);
            MediaType mediaType = response.body().contentType();
            // bytes() consumes the network body, so the response is rebuilt with a fresh body from
            // the same bytes; without this, callers would get an already-read body.
            byte[] body = response.body().bytes();
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .body(ResponseBody.create(mediaType, body))
                    .build();

            CLog.d("czj", "header:" + maxAge);
            // URLs containing this host are passed through without touching the cache.
            if (!mUrl.contains("weixin.qq.com")) {//非微信
                if (maxAge != -1) {//有添加缓存
                    DataCache cache = SQLite.select().from(DataCache.class)
                            .where(DataCache_Table.url.eq(mUrl)).and(DataCache_Table.params.eq(params)).querySingle();

                    if (cache != null) {
                        long add_time = cache.getAdd_time();
                        int cache_time = cache.getCache_time();
                        CLog.d("ccc", "add_time:" + add_time + ", cache_time:" + cache_time);
                        // Both sides are in milliseconds. Example: a row saved with cache_time 60
                        // and add_time 70,000 ms ago gives 70000 > 60000, so it is rewritten with
                        // the new body, new maxAge and current time. A younger row is left
                        // unchanged.
                        if (System.currentTimeMillis() - add_time > cache_time * 1000) {//需要更新缓存
                            insertOrupdateCache(mUrl, params, new String(body), maxAge, 1);
                        }
                    } else {//还没缓存,保存缓存
                        insertOrupdateCache(mUrl, params, new String(body), maxAge, 0);
                    }
                }
            }

        } else {
            if (maxAge != -1) {//有添加缓存
                DataCache cache = SQLite.select().from(DataCache.class)
                        .where(DataCache_Table.url.eq(mUrl)).and(DataCache_Table.params.eq(params)).querySingle();
                // The row's age is not checked here, so an expired row is still served while
                // offline.
                if (cache != null) {
                    int cache_time = cache.getCache_time();
                    String data = cache.getDatas();
                    CLog.d("ccc", "no net--------url:" + cache.getUrl() + ", data:, params:" + cache.getParams()
                            + ", cache_time:" + cache_time + ", add_time:" + cache.getAdd_time());
                    // Stored bodies are always replayed as application/json with code 200,
                    // whatever the original response carried.
                    response = new Response.Builder()
                            .removeHeader("Pragma")
                            .body(ResponseBody.create(MediaType.parse("application/json"), data.getBytes()))
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .build();
                }
            }
        }

        // Reached when offline with no max-age or no matching row.
        if (response == null) {
            throw new IOException("No network and no cached response for " + mUrl);
        }
        return response;
    }

    /**
     * 保存或者更新缓存
     */
    public void insertOrupdateCache(String mUrl, String params, String mData, int cache_time, int type) {
        // Rows are matched by primary key, so the update path below takes the id of the url and params row.
        DataCache cache = new DataCache();
        cache.setUrl(mUrl);
        cache.setDatas(mData);
        cache.setParams(params);
        cache.setCache_time(cache_time);
        // This write time is what intercept later subtracts from the current time to judge expiry.
        long addTime = System.currentTimeMillis();
        CLog.d("ccc", "insertOrupdateCache  addTime:" + addTime);
        cache.setAdd_time(addTime);
        CLog.d("ccc", "has net url:" + mUrl + ", data:" +
                ", params:" + params + ", cache_time:" + cache_time);
        if (type == 0) {
            CLog.d("ccc", "insertOrupdateCache  save");
            // Rows are inserted only when no row for the url and params exists, so each pair has one row. Any
            // type other than 0 or 1 writes nothing.
            FlowManager.getModelAdapter(DataCache.class).insert(cache);
        } else if (type == 1) {
            CLog.d("ccc", "insertOrupdateCache  update");
            // The caller passes type 1 only after finding this url and params row, so the lookup
            // returns the row whose id the update needs.
            cache.id = SQLite.select().from(DataCache.class).where(DataCache_Table.url.eq(mUrl)).and(DataCache_Table.params.eq(params)).querySingle().id;
            FlowManager.getModelAdapter(DataCache.class).update(cache);
        }
    }
}
