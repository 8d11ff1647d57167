// Replacement of OkGo 3's Converter (not served): turns an okhttp3 response into the result type.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
