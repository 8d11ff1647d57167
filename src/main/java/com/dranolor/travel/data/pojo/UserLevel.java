/*
 * A public-field holder with no methods: an OK flag, a message and identity fields that callers
 * read and write directly.
 */
package com.dranolor.travel.data.pojo;

public class UserLevel {

    public boolean OK;
    public String msg;
    public int user_identity;
    public int user_identity_expiredays;
    public String user_identity_expiredays_str;
    public String user_identity_expiredays_stamp;
}
