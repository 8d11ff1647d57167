/*
 * Acts as an OkHttp interceptor that adds device, app and login fields to each request and
 * rewrites the response's cache headers according to connectivity. intercept first checks
 * connectivity; offline it forces the request onto the cache, online it adds the fields as headers
 * and then, for GET, as query parameters, or for POST, appended to a url-encoded form body. After
 * chain.proceed it checks connectivity again, since the state may have changed during the call. It
 * then replaces Cache-Control: max-age 0 when online, or only-if-cached with a week of allowed
 * staleness when offline. getToken supplies the login token to every field set, as an empty string
 * when logged out.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.base.util.NetWorkUtil;
import com.base.util.StringUtils;
import com.dranolor.travel.App;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 网络请求拦截器
 */

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // FORCE_CACHE makes OkHttp answer from its cache only; with nothing cached it returns a
        // synthetic 504 instead of going to the network, and no fields are added.
        if (!isNetWorkConnected()) {
            // 无网络时，强制使用缓存
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        } else {
            // Every method gets the header fields, but only GET and POST also get them in the URL
            // or body; PUT, DELETE and others carry them in headers alone.
            String method = request.method();

            // 增加动态参数
            request = addHeaderParams(request);

            // Get请求 增加动态参数
            if ("GET".equals(method)) {
                // addQueryParameter appends, so a query that already holds one of these names ends
                // up with both values, the caller's first.
                request = addGetParams(request);
            }

            // Post请求 增加动态参数
            if ("POST".equals(method)) {
                request = addPostParams(request);
            }
        }

        // The request passed on is the rebuilt one, so the added headers, query or body are what
        // reaches the server and the cache key.
        Response response = chain.proceed(request);
        Response responseLatest;
        // This is a second check, made after the response arrives; a call sent online but finished
        // offline gets the offline headers.
        if (isNetWorkConnected()) {
            int maxAge = 0;
            // 有网络时, 不缓存, 最大保存时长为0
            request.cacheControl().toString();

            responseLatest = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60 * 60 * 24 * 7 = 604800 seconds, one week; a cached copy up to that stale may be
            // served offline.
            int maxStale = 60 * 60 * 24 * 7;
            // 无网络时，设置超时为1周
            responseLatest = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }

        return responseLatest;
    }

    /**
     * Online means an active network exists, reports isConnected and is in state CONNECTED; a
     * missing ConnectivityManager or no active network counts as offline.
     */
    private boolean isNetWorkConnected() {
        Context context = App.getAppContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new fields are appended as url-encoded text after the existing body, joined by "&" only
     * when the old body is non-empty. For example, "a=1" becomes "a=1&imei=...&request_time=...".
     * The old body's content type is kept. A body of another type, such as JSON or multipart, is
     * left as it is: the fields then travel in the headers only.
     */
    private Request addPostParams(Request request) {
        RequestBody requestBody = request.body();
        // A body with no content type passes this check and is treated as form data, as is any
        // media type whose subtype is exactly x-www-form-urlencoded.
        if (requestBody.contentType() != null && !"x-www-form-urlencoded".equals(requestBody.contentType().subtype())) {
            return request;
        }
        // The whole existing body is read into a string here so the new fields can be joined to it
        // as text.
        String paramsPre = bodyToString(requestBody);

        // add url-encodes each value, so a value holding "&", "=", "+" or spaces stays one field.
        FormBody params = new FormBody.Builder()
                .add("imei", StringUtils.safe(DeviceUtils.getIMEI()))
                .add("request_time", String.valueOf(System.currentTimeMillis() / 1000))
                .add("token", getToken())
                .add("app_version", "1.0.2")
                .add("app_version_code", "3")
                .add("sdk_version", Build.VERSION.SDK_INT + "")
                .add("access", NetWorkUtil.getNetWorkState(App.getAppContext()))
                .add("os_type", "android")
                .add("device_brand", Build.BRAND)
                .add("device_model", Build.MODEL)
                .add("channel", "xiaomi")
                .add("package_name", App.getAppContext().getPackageName())
                .add("android_id", DeviceUtils.getAndroidId())
                .build();


        paramsPre = paramsPre + (paramsPre.length() > 0 ? "&" : "") + bodyToString(params);

        // The original media type is reused, so a body that had none is rebuilt without one too.
        requestBody = RequestBody.create(requestBody.contentType(), paramsPre);

        // post() keeps the method as POST and swaps in the combined body; other request parts are
        // kept.
        return request.newBuilder().post(requestBody).build();
    }

    /**
     * Serialises a body by writing it into an okio Buffer and decoding the bytes as UTF-8,
     * whatever charset the body declares.
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            // A null body yields "", so a caller joining text gets no stray separator.
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            // On an IOException the literal text "did not work" is returned in place of the body,
            // and addPostParams would join that text into the form.
            return "did not work";
        }
    }

    /**
     * Unlike the header and POST paths, imei is passed here without StringUtils.safe. request_time
     * is whole seconds: 1234567 ms becomes 1234.
     */
    private Request addGetParams(Request request) {
        HttpUrl httpUrl = request.url()
                .newBuilder()
                .addQueryParameter("imei", DeviceUtils.getIMEI())
                .addQueryParameter("request_time", String.valueOf(System.currentTimeMillis() / 1000))
                .addQueryParameter("token", getToken())
                .addQueryParameter("app_version", "1.0.2")
                .addQueryParameter("app_version_code", "3")
                .addQueryParameter("sdk_version", Build.VERSION.SDK_INT + "")
                .addQueryParameter("access", NetWorkUtil.getNetWorkState(App.getAppContext()))
                .addQueryParameter("os_type", "android")
                .addQueryParameter("device_brand", Build.BRAND)
                .addQueryParameter("device_model", Build.MODEL)
                .addQueryParameter("channel", "xiaomi")
                .addQueryParameter("package_name", App.getAppContext().getPackageName())
                .addQueryParameter("android_id", DeviceUtils.getAndroidId())
                .build();

        // Only the URL changes; the method, headers and body of the incoming request are carried
        // over.
        return request.newBuilder()
                .url(httpUrl)
                .build();
    }

    /**
     * Returns UserManager.getToken() only when logged in and the user info holds a non-null token;
     * otherwise "", so the fields built with it always get a string.
     */
    private String getToken() {
        String token = "";
        if (UserManager.isLogin()) {
            if (UserManager.getInstance().getUserInfo().getToken() != null) {
                token = UserManager.getToken();
            }
        }
        return token;
    }

    /**
     * addHeader appends rather than replaces, so a header of the same name already set by the
     * caller stays next to the new one.
     */
    private Request addHeaderParams(Request request) {
        return request.newBuilder()
                .addHeader("imei", StringUtils.safe(DeviceUtils.getIMEI()))
                .addHeader("request_time", String.valueOf(System.currentTimeMillis() / 1000))
                .addHeader("token", getToken())
                .addHeader("app_version", "1.0.2")
                .addHeader("app_version_code", "3")
                .addHeader("sdk_version", Build.VERSION.SDK_INT + "")
                .addHeader("access", NetWorkUtil.getNetWorkState(App.getAppContext()))
                .addHeader("os_type", "android")
                .addHeader("device_brand", Build.BRAND)
                .addHeader("device_model", Build.MODEL)
                .addHeader("channel", "xiaomi")
                .addHeader("package_name", App.getAppContext().getPackageName())
                .addHeader("android_id", DeviceUtils.getAndroidId())
                .build();
    }

    /**
     * 组装公共参数
     */
    private void addExtraParams() {
        Map<String, Object> commomParamsMap = new HashMap<>(); // 添加公共参数
        commomParamsMap.put("imei", StringUtils.safe(DeviceUtils.getIMEI()));
        commomParamsMap.put("device_model", Build.MODEL);
        commomParamsMap.put("device_brand", Build.BRAND);
        commomParamsMap.put("os_type", "android");
        commomParamsMap.put("sdk_version", android.os.Build.VERSION.SDK_INT);
        commomParamsMap.put("channel", "xiaomi");
        commomParamsMap.put("access", NetWorkUtil.getNetWorkState(App.getAppContext()));
        commomParamsMap.put("app_version", "1.0.2");
        commomParamsMap.put("app_version_code", 3);
        commomParamsMap.put("package_name", App.getAppContext().getPackageName());
        commomParamsMap.put("android_id", DeviceUtils.getAndroidId());

    }

    private void addGetExtraParams(HttpUrl.Builder urlBuilder, String params) {
        Map<String, String> paramsMap = getExtraParams(params);

        Iterator<String> keys = paramsMap.keySet().iterator();
        String key = "";
        String value = "";
        StringBuilder sb = new StringBuilder();

        while (keys.hasNext()) {
            key = keys.next();
            value = paramsMap.get(key);
            urlBuilder.addQueryParameter(key, value);

            sb.append(key);
            sb.append("=");
            sb.append(value);

        }
    }

    private void addPostExtraParams(FormBody.Builder formBodyBuilder, String params) {
        Map<String, String> paramsMap = getExtraParams(params);
        Iterator<String> keys = paramsMap.keySet().iterator();
        String key = "";
        String value = "";
        StringBuilder sb = new StringBuilder();
        while (keys.hasNext()) {
            key = keys.next();
            value = paramsMap.get(key);
            formBodyBuilder.add(key, value);

            sb.append(key);
            sb.append("=");
            sb.append(value);
        }

        keys = paramsMap.keySet().iterator();
        key = "";
        value = "";
        boolean isFirst = true;
        sb = new StringBuilder();

        while (keys.hasNext()) {
            key = keys.next();
            value = paramsMap.get(key);

            if (!isFirst) {
                sb.append("&");
            }

            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(value));

            isFirst = false;
        }

    }

    /**
     * Parses "k=v&k=v" text into a TreeMap, so keys come out sorted, then puts the device and app
     * fields over it.
     */
    private Map<String, String> getExtraParams(String params) {
        Map<String, String> paramsMap = new TreeMap<>();

        if (!TextUtils.isEmpty(params)) {
            // Empty pieces such as those from "a=1&&b=2" are skipped by the check below.
            String[] paramsArray = params.split("&");
            for (String str : paramsArray) {

                if (TextUtils.isEmpty(str)) {
                    continue;
                }

                // split drops a trailing empty string, so "a=" gives one element and is dropped;
                // "a=b=c" gives three and only "b" is kept.
                String[] strArray = str.split("=");
                if (strArray.length > 1) {
                    paramsMap.put(strArray[0], strArray[1]);
                }
            }
        }

        String imei = DeviceUtils.getIMEI();
        String channel = "xiaomi";

        // Puts after the parse overwrite parsed values, so a caller's channel, token or imei in
        // params is replaced by the values set here.
        paramsMap.put("channel", channel);
        paramsMap.put("version_code", String.valueOf(PackageUtils
                .getAppCode()));
        paramsMap.put("request_time", String.valueOf(System.currentTimeMillis() / 1000));
        String token = UserManager.getToken();
        // token is put only when non-empty, so a logged-out request keeps any token parsed from
        // params.
        if (!TextUtils.isEmpty(token)){
            paramsMap.put("token", token);
        }
        if (!TextUtils.isEmpty(App.getPreference().getUmengToken())){
            paramsMap.put("umeng_token", App.getPreference().getUmengToken());
        }
        paramsMap.put("imei", StringUtils.safe(DeviceUtils.getIMEI()));
        paramsMap.put("device_model", Build.MODEL);
        paramsMap.put("device_brand", Build.BRAND);
        paramsMap.put("os_type", "android");
        paramsMap.put("device_os_version", Build.DISPLAY);
        paramsMap.put("sdk_version", Build.VERSION.SDK_INT + "");
        paramsMap.put("channel", "xiaomi");
        paramsMap.put("access", NetWorkUtil.getNetWorkState(App.getAppContext()));
        paramsMap.put("app_version", "1.0.2");
        paramsMap.put("app_version_code", "3");
        paramsMap.put("package_name", App.getAppContext().getPackageName());
        paramsMap.put("android_id", DeviceUtils.getAndroidId());

        if (!TextUtils.isEmpty(imei)) {
            paramsMap.put("uuid", imei);
        }
        String androidId = DeviceUtils.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            paramsMap.put("openudid", androidId);
        }


        // sim is "1" when a SIM card is present, otherwise "2".
        paramsMap.put("sim", DeviceUtils.hasSIMCard() ? "1" : "2");

        String carrier = DeviceUtils.getNetworkOperatorName();
        if (!TextUtils.isEmpty(carrier)) {
            paramsMap.put("carrier", DeviceUtils.getNetworkOperatorName());
        }
        return paramsMap;
    }

    /**
     * Builds a second header set with dash-separated names, adding uuid, token, openudid and
     * carrier only when their values are non-empty.
     */
    private void addHeaders(Request.Builder builder) {
        Context context = App.getAppContext();
        String imei = DeviceUtils.getIMEI();

        builder.addHeader("access", NetWorkUtil.getNetWorkState(context));
        builder.addHeader("app-version", String.valueOf(3));
        builder.addHeader("device-type", "android");
        builder.addHeader("os-version", Build.DISPLAY);
        builder.addHeader("os-api", String.valueOf(Build.VERSION.SDK_INT));
        builder.addHeader("device-model", Build.MODEL);
        builder.addHeader("device-brand", Build.BRAND);
        builder.addHeader("sign-tag", PubKeySignature.getSignTag(context));
        builder.addHeader("package-name", context.getPackageName());

        if (!TextUtils.isEmpty(imei)) {
            builder.addHeader("uuid", imei);
        }
        if (UserManager.isLogin()) {
            String token = UserManager.getInstance().getUserInfo().getToken();
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("token", token);
            }
        }
        String androidId = DeviceUtils.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            builder.addHeader("openudid", androidId);
        }
        builder.addHeader("sim", DeviceUtils.hasSIMCard() ? "1" : "2");
        String carrier = DeviceUtils.getNetworkOperatorName();
        if (!TextUtils.isEmpty(carrier)) {
            // The operator name is Base64-encoded with NO_WRAP, so it has no line breaks and any
            // non-ASCII characters become plain ASCII in the header value.
            builder.addHeader("carrier", Base64.encodeToString(carrier.getBytes(), Base64.NO_WRAP));
        }
    }

}
