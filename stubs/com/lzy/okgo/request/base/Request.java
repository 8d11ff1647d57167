// Replacement of OkGo 3's base Request (not served): url, query/form params, headers and the converter
// of one HTTP request; kept with a download record so the task can be fetched again after a restart.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected transient Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * A repeated key adds another value in this stub; OkGo's params(key, value) replaces the
     * earlier value unless told not to.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp3 request with the url, params and headers; {@code extra} adds headers of this call. */
    public abstract okhttp3.Request generateRequest(Map<String, String> extra);

    public Call getRawCall(Map<String, String> extra) {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(extra));
    }

    protected okhttp3.Request.Builder headersBuilder(Map<String, String> extra) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }
}
