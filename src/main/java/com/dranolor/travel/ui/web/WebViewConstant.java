/*
 * String keys and values shared by the web-view code when opening CommonWebActivity and passing it
 * extras.
 */
package com.dranolor.travel.ui.web;

public class WebViewConstant {

    public static final String IS_USE_COMPLEX_CLIENT = "isComplexClent";


    public static final String KEY_INTENT_EXTRA_URL = "url";

    public static final String OPEN_WEBVIEW_SUBJECT = "subject";
    public static final String OPEN_WEBVIEW_FROM = "from";


    public static final String IS_BG_TRANSPARENT = "bgTransparent";

}
