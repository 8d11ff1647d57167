/*
 * A serializable record of one reward entry. It links three parties by id string and name: an
 * inviter, an invitee and the party that profits. It also carries goods details, an integer
 * getjjcoin amount, a state code, a numeric ctime and two time strings. Getters and setters only
 * read and write the fields, and toString prints them all for logging. Records order by ctime
 * through compareTo, so sorting a list of them puts smaller ctime values first.
 */
package com.dranolor.travel.data.pojo;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class JiFenRecord implements Serializable,Comparable<JiFenRecord> {
    private int id;
    /**
     * The six party fields start with a capital letter, unlike the other fields. That is why their
     * setters can assign without "this.": the lowercase parameter never shadows the capitalised
     * field.
     */
    private String InvitedPoepleUcid;

    private String InvitedPoepleName;
    private String BeinvitedPoepleUcid;
    private String BeinvitedPoepleName;
    private String ProfitPoepleUcid;
    private String ProfitPoepleName;
    private String goodsdetails;
    private int getjjcoin;
    /**
     * state is an int that this class never checks or restricts; it stays 0 until set.
     */
    private int state;
    /**
     * ctime is the only value compareTo reads. createTime and updateTime are strings that play no
     * part in ordering.
     */
    private long ctime;
    private String createTime;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvitedPoepleUcid() {
        return InvitedPoepleUcid;
    }

    public void setInvitedPoepleUcid(String invitedPoepleUcid) {
        InvitedPoepleUcid = invitedPoepleUcid;
    }

    public String getInvitedPoepleName() {
        return InvitedPoepleName;
    }

    public void setInvitedPoepleName(String invitedPoepleName) {
        InvitedPoepleName = invitedPoepleName;
    }

    public String getBeinvitedPoepleUcid() {
        return BeinvitedPoepleUcid;
    }

    public void setBeinvitedPoepleUcid(String beinvitedPoepleUcid) {
        BeinvitedPoepleUcid = beinvitedPoepleUcid;
    }

    public String getBeinvitedPoepleName() {
        return BeinvitedPoepleName;
    }

    public void setBeinvitedPoepleName(String beinvitedPoepleName) {
        BeinvitedPoepleName = beinvitedPoepleName;
    }

    public String getProfitPoepleUcid() {
        return ProfitPoepleUcid;
    }

    public void setProfitPoepleUcid(String profitPoepleUcid) {
        ProfitPoepleUcid = profitPoepleUcid;
    }

    public String getProfitPoepleName() {
        return ProfitPoepleName;
    }

    public void setProfitPoepleName(String profitPoepleName) {
        ProfitPoepleName = profitPoepleName;
    }

    public String getGoodsdetails() {
        return goodsdetails;
    }

    public void setGoodsdetails(String goodsdetails) {
        this.goodsdetails = goodsdetails;
    }

    public int getGetjjcoin() {
        return getjjcoin;
    }

    public void setGetjjcoin(int getjjcoin) {
        this.getjjcoin = getjjcoin;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. String fields that were never set appear as the
        // text null.
        return "JiFenRecord{" +
                "id=" + id +
                ", InvitedPoepleUcid='" + InvitedPoepleUcid + '\'' +
                ", InvitedPoepleName='" + InvitedPoepleName + '\'' +
                ", BeinvitedPoepleUcid='" + BeinvitedPoepleUcid + '\'' +
                ", BeinvitedPoepleName='" + BeinvitedPoepleName + '\'' +
                ", ProfitPoepleUcid='" + ProfitPoepleUcid + '\'' +
                ", ProfitPoepleName='" + ProfitPoepleName + '\'' +
                ", goodsdetails='" + goodsdetails + '\'' +
                ", getjjcoin=" + getjjcoin +
                ", state=" + state +
                ", ctime=" + ctime +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    /**
     * Long.compare avoids the overflow that subtracting two longs and casting to int could cause.
     * For example, ctime 5 against 9 returns a negative value, so the record with ctime 5 sorts
     * first. Equal ctime returns 0 even when other fields differ, so a stable sort such as
     * Collections.sort keeps those records in their input order. A null argument throws
     * NullPointerException at getCtime despite the annotation.
     */
    @Override
    public int compareTo(@NonNull JiFenRecord jiFenRecord) {
        return Long.compare(getCtime(), jiFenRecord.getCtime());
    }
}
