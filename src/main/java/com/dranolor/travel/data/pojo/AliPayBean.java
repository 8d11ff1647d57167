package com.dranolor.travel.data.pojo;

/**
 * Reply of the Alipay order request. No screen reads it: the app makes no Alipay payment.
 */
public class AliPayBean {
}
