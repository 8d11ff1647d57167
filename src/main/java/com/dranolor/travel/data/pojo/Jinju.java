/*
 * A serializable holder for one sentence from an ebook. It has its like count, the name of its
 * source resource, the ebook, like and sentence ids, and its own id, all behind plain getters and
 * setters.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class Jinju implements Serializable {
   private String ebook_sentence;

    private int like_count;

    private String resource_name;

    private int ebook_id;

    /**
     * like_id, sen_id and id are separate ints. Any of them left unset reads as 0, so 0 cannot
     * tell "unset" from a real id of 0.
     */
    private int like_id;

    private int sen_id;

    private int id;

    public String getEbook_sentence() {
        return ebook_sentence;
    }

    public void setEbook_sentence(String ebook_sentence) {
        this.ebook_sentence = ebook_sentence;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public int getEbook_id() {
        return ebook_id;
    }

    public void setEbook_id(int ebook_id) {
        this.ebook_id = ebook_id;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public int getSen_id() {
        return sen_id;
    }

    public void setSen_id(int sen_id) {
        this.sen_id = sen_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
