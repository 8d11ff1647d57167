/*
 * A serializable holder for one book list: an id, a title and a second title, an introduction,
 * three image URLs, and the ct and ut strings. A static helper converts a list of these into
 * SetsEntity objects for other code to use, and toString prints every field. The remaining members
 * are plain getters and setters.
 */
package com.dranolor.travel.data.pojo;

import android.support.annotation.NonNull;

import com.dranolor.travel.data.entry.SetsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LedaoBookList implements Serializable {

    private String ct;
    /**
     * The second and third image URLs are not passed on by transformToSetsEntityList. Only
     * booklist_image_url reaches the SetsEntity.
     */
    private String booklist_image_url_two;
    private String booklist_image_url_three;
    private int id;
    private String booklist_title;
    private String booklist_title_vice;
    private String booklist_introduce;
    private String booklist_image_url;
    private String ut;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getBooklist_image_url_two() {
        return booklist_image_url_two;
    }

    public void setBooklist_image_url_two(String booklist_image_url_two) {
        this.booklist_image_url_two = booklist_image_url_two;
    }

    public String getBooklist_image_url_three() {
        return booklist_image_url_three;
    }

    public void setBooklist_image_url_three(String booklist_image_url_three) {
        this.booklist_image_url_three = booklist_image_url_three;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBooklist_title() {
        return booklist_title;
    }

    public void setBooklist_title(String booklist_title) {
        this.booklist_title = booklist_title;
    }

    public String getBooklist_title_vice() {
        return booklist_title_vice;
    }

    public void setBooklist_title_vice(String booklist_title_vice) {
        this.booklist_title_vice = booklist_title_vice;
    }

    public String getBooklist_introduce() {
        return booklist_introduce;
    }

    public void setBooklist_introduce(String booklist_introduce) {
        this.booklist_introduce = booklist_introduce;
    }

    public String getBooklist_image_url() {
        return booklist_image_url;
    }

    public void setBooklist_image_url(String booklist_image_url) {
        this.booklist_image_url = booklist_image_url;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    /**
     * Returns a new ArrayList with one SetsEntity per input element, in input order. Only four
     * fields are carried over: id, introduce, image URL and title. The second title, ct, ut and
     * the extra images are dropped. An empty input gives an empty list, and a null element throws
     * NullPointerException.
     */
    public static List<SetsEntity> transformToSetsEntityList (@NonNull List<LedaoBookList> ledaoBookLists) {
        List<SetsEntity> setsEntities = new ArrayList<>();
        for (LedaoBookList ldbl : ledaoBookLists) {
            SetsEntity setsEntity = new SetsEntity();
            // SetsEntity keeps the series id as a String, so the int id goes through
            // String.valueOf. For example, id 42 becomes "42", and an unset id becomes "0".
            setsEntity.setSeries_id(String.valueOf(ldbl.getId()));
            setsEntity.setSeries_content(ldbl.getBooklist_introduce());
            setsEntity.setSeries_image_url(ldbl.getBooklist_image_url());
            setsEntity.setSeries_name(ldbl.getBooklist_title());
            setsEntities.add(setsEntity);
        }
        return setsEntities;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order. Unset strings show as null.
        return "LedaoBookList{" +
                "ct='" + ct + '\'' +
                ", booklist_image_url_two='" + booklist_image_url_two + '\'' +
                ", booklist_image_url_three='" + booklist_image_url_three + '\'' +
                ", id=" + id +
                ", booklist_title='" + booklist_title + '\'' +
                ", booklist_title_vice='" + booklist_title_vice + '\'' +
                ", booklist_introduce='" + booklist_introduce + '\'' +
                ", booklist_image_url='" + booklist_image_url + '\'' +
                ", ut='" + ut + '\'' +
                '}';
    }
}
