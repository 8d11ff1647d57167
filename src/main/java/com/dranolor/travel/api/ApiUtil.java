package com.dranolor.travel.api;

import com.dranolor.travel.data.pojo.ApiBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The plain (non-Retrofit) calls of the API, answered as text.
 */
public class ApiUtil {

    /**
     * The newer base; some calls below use RestApi.BASE_URL instead, so check which one a new call
     * needs.
     */
    public static final String BASE_URL_NEW = RestApi.NEW_BASE_URL;

    private static void post(String url, Map<String, String> params, StringCallback callback) {
        // Every call here passes through ApiHost.toLocal, so the travel.api.base property
        // redirects them all.
        OkHttpUtils.post().url(ApiHost.toLocal(url)).params(params).build().execute(callback);
    }

    public static void getVersionInfo(StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Fixed value: this client always reports itself as android.
        params.put("os_type", "android");
        post(BASE_URL_NEW + "appVersion/getVersionInfo", params, callback);
    }

    /**
     * The push record push_id: what it points at comes back in the answer.
     */
    public static void getAskType(String pushId, String imei, String userId, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("push_id", pushId);
        // The device id goes under the key equipmentIdfa, the name the server expects.
        params.put("equipmentIdfa", imei);
        params.put("user_id", userId);
        post(BASE_URL_NEW + "push/getPushInfo", params, callback);
    }

    /**
     * Records a share of item itemId of column columnId; the answer carries the new push id.
     */
    public static void getPushId(String columnId, String itemId, String userId, String type, String imei, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("column_id", columnId);
        params.put("column_detail_id", itemId);
        params.put("user_id", userId);
        params.put("type", type);
        params.put("equipmentIdfa", imei);
        post(BASE_URL_NEW + "push/addPushInfo", params, callback);
    }

    /**
     * The items of column id, one page (null: the first).
     */
    public static void getItemListById(int id, String page, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ID", String.valueOf(id));
        // A null page is left out of the body rather than sent as an empty value.
        if (page != null) {
            params.put("page", page);
        }
        // Uses RestApi.BASE_URL, not the new base.
        post(RestApi.BASE_URL + "app/listItem", params, callback);
    }

    /**
     * Item articleId of column columnId from the interface at path (relative to the host).
     */
    public static void getResourceDetail(String path, String articleId, String columnId, String userId, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("column_detail_id", articleId);
        params.put("column_id", columnId);
        params.put("user_id", userId);
        // path is appended unchecked to RestApi.BASE_URL, so it must fit straight after that base.
        post(RestApi.BASE_URL + path, params, callback);
    }

    /**
     * Reports the length in seconds of audio resourceId.
     */
    public static void postAudioTime(int resourceId, int seconds, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", String.valueOf(resourceId));
        // The length goes as decimal text under resource_enclosure, e.g. 95 seconds is sent as
        // "95".
        params.put("resource_enclosure", String.valueOf(seconds));
        post(RestApi.BASE_URL + "app/audio/updateAudioTime", params, callback);
    }

    /**
     * Reports the file of audio resourceId, whose size the server reads.
     */
    public static void postAudioFileSize(int resourceId, String fileUrl, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("resource_id", String.valueOf(resourceId));
        params.put("audio_file_url", fileUrl);
        post(RestApi.BASE_URL + "app/audio/updateAudioFileSize", params, callback);
    }

    /**
     * The list of invitation images at url.
     */
    public static void getSpreadImageResources(String url, StringCallback callback) {
        // A GET with no parameters; only the host part of url can change, through ApiHost.
        OkHttpUtils.get().url(ApiHost.toLocal(url)).build().execute(callback);
    }

    /**
     * Calls the interface apiBean names, with its parameters when takeParams is set.
     */
    public static void getRequest(ApiBean apiBean, boolean takeParams, StringCallback callback) {
        // With takeParams false an empty map is posted, whatever apiBean holds.
        Map<String, String> params = takeParams ? apiBean.getParams() : new HashMap<String, String>();
        post(BASE_URL_NEW + apiBean.getApiName(), params, callback);
    }

    /**
     * Posts message to the chat of live room roomId.
     */
    public static void postMessage(int roomId, String userId, String token, String nickName, String message, String headerUrl, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("user_id", userId);
        // The token travels in the form body alongside the message.
        params.put("token", token);
        params.put("nick_name", nickName);
        params.put("message", message);
        params.put("header_url", headerUrl);
        post(BASE_URL_NEW + "live/sendMessage", params, callback);
    }
}
