/*
 * Holds one public string field, which starts as null.
 */
package com.dranolor.travel.data.pojo;

/**
 * 跳转商城获取url
 */
public class RecordMarket {

    public String jjcoinMarketURL;
}
