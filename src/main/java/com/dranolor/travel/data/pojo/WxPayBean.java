/*
 * A Serializable public-field holder of twelve strings and an int order_id, read and written
 * directly; it declares no methods, so no field is checked or derived.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class WxPayBean implements Serializable {

    public String return_code;
    public String return_msg;
    public String appid;
    public String mch_id;
    public String device_info;
    public String nonce_str;
    public String sign;
    public String result_code;
    public String prepay_id;
    public String trade_type;
    public String msg;
    public String time;
    public int order_id;

}
