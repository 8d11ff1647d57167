/*
 * Holds one public String field, invite_url, assigned and read directly.
 */
package com.dranolor.travel.data.pojo;

public class Config {

    public String invite_url;

}
