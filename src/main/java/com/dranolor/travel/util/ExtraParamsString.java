/*
 * Holds the key names for the common request parameters that describe the request time, device,
 * app build, push token, channel and user token. It only declares string constants and has no
 * behaviour.
 */
package com.dranolor.travel.util;

/**
 * desc: 必要请求参数字段
 */

public class ExtraParamsString {

    /**
     * Only the key name is fixed here; the value's format is up to whoever builds the request.
     */
    public static final String REQUEST_TIME = "request_time";
    public static final String DEVICE_TYPE = "os_type";//设备系统标识
    public static final String IMEI = "imei";//国际移动设备识别码
    public static final String DEVICE_BRAND = "device_brand";//手机品牌：HUAWEI、MI、SAMSUNG
    public static final String UMENG_TOKEN = "umeng_token";//友盟推送token
    public static final String PACKAGE_NAME = "package_name";//包名
    public static final String APP_VERSION_CODE = "app_version_code";//客户端版本代码
    public static final String SDK_VERSION = "sdk_version";
    public static final String DEVICE_OS_VERSION = "device_os_version";//系统版本号
    public static final String APP_VERSION = "app_version";//客户端版本
    public static final String DEVICE_MODEL = "device_model";//手机型号
    public static final String UUID = "uuid";//设备唯一符
    public static final String DEVICE_LAUNGUAGE = "device_launguage";//系统语言
    public static final String CARRIER = "carrier";//设备运营商
    public static final String SIM = "sim";//SIM卡序列号
    /**
     * The constant is GET_CHANNEL, but the key sent is plain "channel".
     */
    public static final String GET_CHANNEL = "channel";//渠道号
    public static final String ACCESS = "access";
    public static final String ANDROID_ID = "android_id";
    public static final String OPENUCID = "openucid";
    /**
     * The constant is USER_TOKEN, but the key is the bare "token".
     */
    public static final String USER_TOKEN = "token";

}
