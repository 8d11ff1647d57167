/*
 * When NetWorkUtil reports no connection, rewrites the request with FORCE_CACHE so OkHttp answers
 * only from its cache; with no cached entry, OkHttp returns a 504 instead of using the network.
 */
package com.dranolor.travel.api.net;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, requests are answered from the HTTP cache only.
 */
public class OffLineInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkUtil.isNetConnected(App.getAppContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
