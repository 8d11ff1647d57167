/*
 * Builds Retrofit ApiService instances on OkHttp clients. All of them share one disk cache, a
 * cookie jar, logging and caching interceptors, and a final interceptor that rewrites every
 * outgoing request. The three constructors differ only in base URL and in the version and encrypt
 * values given to that interceptor. getV1Service returns one lazily created shared instance, while
 * each getInstance call builds a fresh client. The interceptor parses the original query or form
 * body into a key-sorted map and merges in app, session and device fields. It then rebuilds the
 * URL for GET, or a form body otherwise, and adds similar fields as headers plus a random digit
 * string.
 */
package com.dranolor.travel.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.base.util.NetWorkUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.api.net.CacheSqlInterceptor;
import com.dranolor.travel.api.net.NetInterceptor;
import com.dranolor.travel.api.net.NovateCookieManger;
import com.dranolor.travel.api.net.OffLineInterceptor;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.LogInterceptor;
import com.dranolor.travel.util.PackageUtils;
import com.dranolor.travel.util.PubKeySignature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApi {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private ApiService mApiService;
    /**
     * The URL constants below read this flag once, when the class is initialized, so assigning it
     * later leaves them unchanged.
     */
    public static boolean debug = false;

    /**
     * Each host is picked by debug and passed through ApiHost.toLocal before any endpoint string
     * is built from it.
     */
    public static final String FHLD_URL = ApiHost.toLocal(debug ? "http://192.168.88.194:8084/TTAppInterfaceV2/FHLeDao/"
            : "https://appi.apphost.example/FHLeDao/");
    public static final String BASE_URL = ApiHost.toLocal(debug ? "http://192.168.88.194:8084/"
            : "http://howtodo.apphost.example/");

    public static final String NEW_BASE_URL = ApiHost.toLocal(debug? "http://192.168.88.194:8084/TTAppInterfaceV2/"
            : "https://appi.apphost.example/");

    public static final String SHARE_BASE_URL = ApiHost.toLocal(debug ? "http://paytest.apphost.example/wg/"
            : "http://appi.apphost.example/AudioShareMoudle/AudioShareIndex?");

    /**
     * Endpoint constants are plain concatenations, so they follow whichever BASE_URL or
     * NEW_BASE_URL was chosen at class load.
     */
    public static final String UPLOAD_AVATAR = BASE_URL + "app/user/uploadUserHeaderImage";
    public static final String UPLOAD_AVATAR_V2 = NEW_BASE_URL + "user/uploadUserHeaderImage";

    public static final String listItemDetail = BASE_URL + "app/listItemDetail";

    public static final String audioDetail = BASE_URL + "app/audioDetail";

    public static final String ebookDetail = BASE_URL + "app/ebookDetail";

    public static final String CONTACT_US_URL = "http://www.apphost.example/static/weekg/20180524/84568.html";

    public static final String ME_INVITATE_IMAGE_URL = "http://ttts.apphost.example/barcode/bqlisttry";
    public static final String ME_INVITATE_JOIN_IMAGE_URL = "http://ttts.apphost.example/barcode/bqlist";


    /**
     * A single static cache is shared by every client this class builds, with the VM's maximum
     * heap size in bytes as its size limit.
     */
    private static Cache cache = new Cache(new File(Dedao_Config.CACHE_OTHERS), Runtime.getRuntime().maxMemory());

    /**
     * Holder idiom: INSTANCE is created on the first getV1Service call, and the JVM's class
     * initialization ensures it is created once, with version 1, no encryption and BASE_URL.
     */
    private static class SingletonHolder {
        private static final RestApi INSTANCE = new RestApi(1, true, false);
    }

    public static RestApi getV1Service() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Uses NEW_BASE_URL and passes android.R.attr.version, an attribute resource id that is not 5,
     * so getExtraParams adds the full device field set.
     */
    public RestApi() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> interceptorByLogger(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order added, so the body logger and LogInterceptor
        // see each request before the extra-params interceptor (added last) rewrites it, while the
        // network interceptor NetInterceptor sees the rewritten request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger(App.getAppContext()))
                .retryOnConnectionFailure(true)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(logging)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new CacheSqlInterceptor())
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(new OffLineInterceptor());
        builder.addInterceptor(getAddExtrasParamsInterceptor(android.R.attr.version, false));//添加拦截参数
        OkHttpClient client = builder.build();

        Gson gson = new GsonBuilder().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NEW_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * JSON text is pretty-printed with a two-space indent, and other lines are logged at debug
     * level. Text that starts with { or [ but does not parse throws JSONException and is logged
     * raw at error level.
     */
    final void interceptorByLogger(String message) {
        try {
            message = message.trim();
            if (message.startsWith("{")) {
                String _message = new JSONObject(message).toString(2);
                Logger.t("RestApi").json(_message);
            } else if (message.startsWith("[")) {
                String _message = new JSONArray(message).toString(2);
                Logger.t("RestApi").json(_message);
            } else {
                Logger.t("RestApi").d(message);
            }
        } catch (JSONException e) {
            Logger.t("RestApi").e(message);
        }
    }

    public ApiService getApiService() {
        return mApiService;
    }

    /**
     * Version 0 with no encryption; a new client, cache interceptor chain and Retrofit are built
     * on every call.
     */
    public static RestApi getInstance() {
        return getInstance(0, false, false);
    }

    public static RestApi getInstance(int version, boolean isEncrypt) {
        return getInstance(version, true, isEncrypt);
    }

    /**
     * Unlike getV1Service, every call here builds a separate OkHttpClient and Retrofit, though all
     * of them share the static cache.
     */
    public static RestApi getInstance(int version, boolean isAddExtraParams, boolean isEncrypt) {
        return new RestApi(version, isAddExtraParams, isEncrypt);
    }

    public static RestApi getNewInstance(){
        return new RestApi();
    }
    /**
     * Uses BASE_URL as the base; version and isEncrypt are the values captured by the rewriting
     * interceptor.
     */
    public RestApi(int version, boolean isAddExtraParams, boolean isEncrypt) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> interceptorByLogger(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger(App.getAppContext()))
                .cache(cache)
                .retryOnConnectionFailure(true)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .addInterceptor(logging)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new CacheSqlInterceptor())
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(new OffLineInterceptor());
        builder.addInterceptor(getAddExtrasParamsInterceptor(version, isEncrypt));//添加拦截参数
        OkHttpClient client = builder.build();
        Gson gson = new GsonBuilder().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    public static RestApi getNewInstance2(){
        return new RestApi(true);
    }
    /**
     * Same client setup as the no-argument constructor, but with FHLD_URL as the Retrofit base
     * URL.
     */
    public RestApi(boolean flag) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> interceptorByLogger(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new NovateCookieManger(App.getAppContext()))
                .retryOnConnectionFailure(true)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(logging)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new CacheSqlInterceptor())
                .addNetworkInterceptor(new NetInterceptor())
                .addInterceptor(new OffLineInterceptor());
        builder.addInterceptor(getAddExtrasParamsInterceptor(android.R.attr.version, false));//添加拦截参数
        OkHttpClient client = builder.build();
        Gson gson = new GsonBuilder().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FHLD_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    private Interceptor getAddExtrasParamsInterceptor(final int version, final boolean isEncrypt) {
        return chain -> {
            Request original = chain.request();
            Request request;
            final RequestBody requestBody = original.body();
            Buffer buffer = new Buffer();
            String params = null;
            // The original body is copied into a buffer and decoded with its content-type charset,
            // defaulting to UTF-8. For a form body this gives text such as a=1&b=2.
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                params = buffer.readString(charset);
            }

            Logger.d("url=" + original.url());
            if ("GET".equals(original.method())) {
                final HttpUrl originalHttpUrl = original.url();
                Logger.d("url=" + originalHttpUrl.url());

                // For GET the decoded query string replaces any body text, and query() returns
                // null when the URL has no query, which getExtraParams treats as no fields.
                params = originalHttpUrl.query();
                final HttpUrl.Builder builder = originalHttpUrl.newBuilder();
                addGetExtraParams(version, builder, params, isEncrypt, original.url());
                HttpUrl url = builder.build();
                Request.Builder requestBuilder = original.newBuilder();
                addHeaders(requestBuilder);
                request = requestBuilder.url(url).build();
            } else {
                // For other methods a new form body replaces the original one, and the request is
                // rebuilt with post(), so it goes out as POST. Only fields from a body in
                // key=value&key=value form are carried over into it.
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                addPostExtraParams(version, formBodyBuilder, params, isEncrypt, original.url());
                Request.Builder requestBuilder = original.newBuilder();
                addHeaders(requestBuilder);

                request = requestBuilder.post(formBodyBuilder.build()).build();
            }

            return chain.proceed(request);
        };
    }

    /**
     * Starts from the original URL builder, so the existing query stays and only missing keys are
     * added in sorted order. With isEncrypt true, no parameter is added to a GET request.
     */
    private void addGetExtraParams(int version, HttpUrl.Builder builder, String origin, boolean isEncrypt, HttpUrl url) {
        Map<String, String> paramsMap = getExtraParams(origin, version);
        Iterator<String> iterator = paramsMap.keySet().iterator();
        StringBuilder sb = new StringBuilder();

        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = paramsMap.get(key);
            // Example: for ...?page=2 the map holds page=2 plus channel and the others. page
            // already exists in the URL and is skipped, so it is not duplicated.
            if (!isEncrypt && url.queryParameter(key) == null) {
                builder.addQueryParameter(key, value);
            }

            sb.append(key)
                    .append("=")
                    .append(value);
        }
    }

    /**
     * Values go in through addEncoded because those read from the original form body are already
     * percent-encoded, so they are not encoded a second time.
     */
    private void addPostExtraParams(int version, FormBody.Builder builder, String origin, boolean isEncrypt, HttpUrl url) {
        Map<String, String> paramsMap = getExtraParams(origin, version);
        Iterator<String> iterator = paramsMap.keySet().iterator();
        StringBuilder sb = new StringBuilder();

        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = paramsMap.get(key);
            // The token is left out only when the whole URL string, query included, equals
            // BASE_URL plus app/audio/getAudioDetailById exactly.
            if (TextUtils.equals(key, "token") && TextUtils.equals(url.toString(), BASE_URL + "app/audio/getAudioDetailById")) {
                continue;
            }
            builder.addEncoded(key, value);

            sb.append(key)
                    .append("=")
                    .append(value);
        }

        // Joins the sorted pairs with & and URL-encodes each value, for example {a=1, b=x y} gives
        // a=1&b=x+y.
        if (isEncrypt) {
            iterator = paramsMap.keySet().iterator();
            StringBuilder sb1 = new StringBuilder();
            boolean isFirst = true;
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = paramsMap.get(key);
                if (!isFirst) {
                    sb1.append("&");
                }

                sb1.append(key)
                        .append("=")
                        .append(URLEncoder.encode(value));
                isFirst = false;
            }

            DeviceUtils.RandomValidateCode.getRandomCode();
        }
    }

    /**
     * A TreeMap keeps keys in alphabetical order. The fixed fields put afterwards overwrite any
     * same-named field from the request, and a repeated key keeps its last value.
     */
    private Map<String, String> getExtraParams(String origin, int version) {
        Map<String, String> paramsMap = new TreeMap<>();
        if (!TextUtils.isEmpty(origin)) {
            String[] params = origin.split("&");
            for (String param : params) {
                if (!TextUtils.isEmpty(param)) {
                    // A pair with no = or an empty value, such as a=, is dropped. A value
                    // containing = keeps only its part before the next =, so sig=ab== is stored as
                    // ab.
                    String keyValue[] = param.split("=");
                    if (keyValue.length > 1) {
                        paramsMap.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        Context appContext = App.getAppContext();
        String imei = DeviceUtils.getIMEI();
        String channel = "xiaomi";
        paramsMap.put("channel", channel);
        paramsMap.put("app_version_code", String.valueOf(PackageUtils.getAppCode()));
        // Unix time in whole seconds, not milliseconds.
        paramsMap.put("request_time", String.valueOf(System.currentTimeMillis() / 1000L));
        String token = App.getPreference().getToken();

        if (!TextUtils.isEmpty(token)) {
            paramsMap.put("token", token);
        }
        if (!TextUtils.isEmpty(App.getPreference().getUmengToken())) {
            paramsMap.put("umengtoken", App.getPreference().getUmengToken());
        }
        // Version 5 gets only channel, app_version_code, request_time and, when present, token and
        // umengtoken. Every other version also gets the network, OS and device fields below.
        if (version != 5) {
            paramsMap.put("access", NetWorkUtil.getNetWorkState(appContext));
            paramsMap.put("app_version", "1.0.2");
            paramsMap.put("os_type", "android");
            paramsMap.put("sdk_api", String.valueOf(Build.VERSION.SDK_INT));
            paramsMap.put("device_model", Build.MODEL);    //设备型号
            paramsMap.put("device_brand", Build.BRAND);    //设备品牌
            if (!TextUtils.isEmpty(imei)) {
                paramsMap.put("device_id", imei);
            }
            paramsMap.put("package_name", App.getAppContext().getPackageName());
            String android_id = DeviceUtils.getAndroidId();

            if (!TextUtils.isEmpty(android_id)) {
                paramsMap.put("android_id", android_id);
            }
            // 1 means a SIM card is present and 2 means none.
            paramsMap.put("sim", DeviceUtils.hasSIMCard() ? "1" : "2");
            String carrier = DeviceUtils.getNetworkOperatorName();
            if (!TextUtils.isEmpty(carrier)) {
                paramsMap.put("carrier", DeviceUtils.getNetworkOperatorName());
            }
        }

        return paramsMap;
    }

    /**
     * addHeader appends rather than replaces, so a same-named header already on the request is
     * kept alongside the new one. The device id, token, android id and carrier headers are sent
     * only when non-empty.
     */
    private void addHeaders(Request.Builder builder) {
        Context appContext = App.getAppContext();
        String imei = DeviceUtils.getIMEI();
        builder.addHeader("access", NetWorkUtil.getNetWorkState(appContext));
        builder.addHeader("app_version", "2.4.3");
        builder.addHeader("os_type", "android");
        builder.addHeader("os_api", String.valueOf(Build.VERSION.SDK_INT));
        builder.addHeader("device_model", Build.MODEL);
        builder.addHeader("device_brand", Build.BRAND);
        builder.addHeader("sign_tag", PubKeySignature.getSignTag(App.getAppContext()));
        builder.addHeader("package_name", App.getAppContext().getPackageName());
        builder.addHeader("securityCheck", getSecurityString(18));
        if (!TextUtils.isEmpty(imei)) {
            builder.addHeader("device_id", imei);
        }
        String token = App.getPreference().getToken();

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }

        String android_id = DeviceUtils.getAndroidId();
        if (!TextUtils.isEmpty(android_id)) {
            builder.addHeader("android_id", android_id);
        }
        builder.addHeader("sim", DeviceUtils.hasSIMCard() ? "1" : "2");
        String carrier = DeviceUtils.getNetworkOperatorName();
        if (!TextUtils.isEmpty(carrier)) {
            // Operator names can contain non-ASCII characters, which OkHttp rejects in header
            // values, so the name is sent as Base64 without line breaks.
            builder.addHeader("carrier", Base64.encodeToString(carrier.getBytes(), Base64.NO_WRAP));
        }
    }


    /**
     * Builds strLength random digits, then inserts a copy of the first digit at index 4 and a copy
     * of the last digit at index 9, so the result is strLength + 2 long. For example,
     * 123456789012345678 becomes 12341567889012345678. strLength below 8 throws
     * StringIndexOutOfBoundsException.
     */
    public static String getSecurityString(int strLength) {
        String str = "";
        Random random = new Random();
        for (int i = 0; i < strLength; i++) {
            str += random.nextInt(10);
        }
        StringBuffer strBuffer = new StringBuffer(str);
        strBuffer.insert(4, str.charAt(0));
        strBuffer.insert(9, str.charAt(str.length() - 1));
        str = strBuffer.toString();
        CLog.e("security" + str);
        return str;
    }
}
