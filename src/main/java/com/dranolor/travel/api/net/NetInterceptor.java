package com.dranolor.travel.api.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor: an answer to a request that asks for a max-age is marked cacheable for that
 * long, whatever the server's own cache headers say.
 */
public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // -1 when the request sets no max-age, so those answers, and max-age=0, pass through
        // unchanged.
        int maxAge = request.cacheControl().maxAgeSeconds();
        if (maxAge > 0) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        }
        return response;
    }
}
