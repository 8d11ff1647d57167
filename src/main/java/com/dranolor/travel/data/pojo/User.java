/*
 * Holds the logged-in user's account and profile values as private fields. user_id, ucid, token,
 * phone_num and money_android are read-only. open_id and the profile values (nick name, header,
 * sex, birthday, education, occupation, industry) can be changed through setters. jjcoin can only
 * be written.
 */
package com.dranolor.travel.data.pojo;

/**
 * The logged-in user as the server sends it; UserManager keeps it as JSON. money_android is the
 * balance in coins, jjcoin the points.
 */
public class User {

    private String user_id;
    private String ucid;
    private String token;
    private String phone_num;
    private String open_id;
    private String nick_name;
    private String header_url;
    private String sex;
    private String birthday;
    private String education;
    private String occupation;
    private String industry;
    /**
     * A float, so fractional amounts such as 12.5 are kept, but sums can pick up rounding error:
     * 0.1f + 0.2f is not exactly 0.3f.
     */
    private float money_android;
    /**
     * Write-only here: there is no getter, so a value set with setJjcoin is seen only by code that
     * reads the field another way, such as turning the object into JSON.
     */
    private int jjcoin;

    public String getUser_id() {
        return user_id;
    }

    public String getUcid() {
        return ucid;
    }

    public String getToken() {
        return token;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeader_url() {
        return header_url;
    }

    public void setHeader_url(String header_url) {
        this.header_url = header_url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public float getMoney_android() {
        return money_android;
    }

    public void setJjcoin(int jjcoin) {
        this.jjcoin = jjcoin;
    }
}
