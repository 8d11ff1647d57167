/*
 * A public-field holder of five strings and an int errCode; its only behavior is toString, which
 * prints every field in declaration order.
 */
package com.dranolor.travel.data.pojo;

public class WxCode {

    public String code;
    public String country;
    public String lang;
    public String state;
    public String url;

    public int errCode;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes but errCode is not, and a null field prints as the
        // text null, so all-unset fields give WxCode{code='null', country='null', lang='null',
        // state='null', url='null', errCode=0}.
        return "WxCode{" +
                "code='" + code + '\'' +
                ", country='" + country + '\'' +
                ", lang='" + lang + '\'' +
                ", state='" + state + '\'' +
                ", url='" + url + '\'' +
                ", errCode=" + errCode +
                '}';
    }
}
