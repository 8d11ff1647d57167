// Replacement of OkGo 3's GetRequest (not served): a GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    private static final long serialVersionUID = 1L;

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest(Map<String, String> extra) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) urlBuilder.addQueryParameter(e.getKey(), value);
        }
        return headersBuilder(extra).url(urlBuilder.build()).get().build();
    }
}
