/*
 * OkHttp interceptor that logs through CLog at debug level, once before passing the request on and
 * once after the response comes back.
 */
package com.dranolor.travel.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and the answer's code and time taken.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timing wraps chain.proceed, so it covers the rest of the chain and the network. If
        // proceed throws, only the first line is logged.
        long start = System.currentTimeMillis();
        CLog.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        CLog.d(TAG, response.code() + " " + request.url() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
