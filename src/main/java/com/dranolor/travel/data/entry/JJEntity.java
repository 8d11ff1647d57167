/*
 * Serializable bean with ids, counts, type, source and content. Only collection has logic:
 * hadCollection turns that int into a boolean. Every other member is a plain getter or setter.
 */
package com.dranolor.travel.data.entry;

import java.io.Serializable;

public class JJEntity implements Serializable {

    private int id;
    private int topic_id;
    private int count;
    private int type;
    /**
     * Int read by hadCollection; only the value 1 makes that method return true.
     */
    private int collection;
    private int _id;
    private int book_id;
    private String source;
    private String content;

    public int getBook_id() {
        return book_id;
    }

    public int getCollection() {
        return collection;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Compares collection to 1 exactly. A value of 1 gives true, while 0, 2 or -1 all give false,
     * so any value other than 1 reads as false.
     */
    public boolean hadCollection() {
        if (collection == 1) {
            return true;
        } else {
            return false;
        }
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    /**
     * Stores any int unchanged; hadCollection afterwards reports true only if the stored value is
     * 1.
     */
    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
