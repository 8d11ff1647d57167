/*
 * Holds one book list's id, titles, introduction, cover address and book count. Each value is read
 * by a getter, and every one but the count is written by a setter. Because it is Serializable, it
 * can be put in an Intent whole and rebuilt on the receiving screen.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * A book list (a reading list of several books); passed to LDBookListActivity in its Intent.
 */
public class NewLedaoBookListBean implements Serializable {

    private int id;
    private String booklist_title;
    private String booklist_title_vice;
    private String booklist_introduce;
    private String booklist_image_url;
    /**
     * Has no setter, so a list built in code through the setters keeps 0 here.
     */
    private int bookCount;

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

    public int getBookCount() {
        return bookCount;
    }
}
