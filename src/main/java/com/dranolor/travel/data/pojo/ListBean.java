/*
 * A serializable holder for one list entry: avatar, image, intro, name, price with a description,
 * a subnum count, a subscribe value, an id and an author. The constructor fills eight of these
 * fields. id and author are set afterwards through setters. A nested serializable AuthorBean holds
 * an id, intro, nick and title. The author field's type comes from UnSubscribeEntity, not from
 * this nested class.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class ListBean implements Serializable {
    private UnSubscribeEntity.CBean.ListBean.AuthorBean author;
    private String avatar;
    private int id;
    /**
     * The field is spelled imgage, but its accessors are getImage and setImage. Code that works
     * through accessors sees the name image, and code that reflects on fields sees imgage.
     */
    private String imgage;
    private String intro;
    private String name;
    /**
     * price is a double, and price_desc is a separate string that this class never derives from
     * price.
     */
    private double price;
    private String price_desc;
    private int subnum;
    private int subscribe;

    /**
     * There is no other constructor, so every instance must be built with all eight values. id
     * stays 0 and author stays null until their setters run.
     */
    public ListBean(String avatar, String imgage, String intro, String name, double price, String price_desc, int subnum, int subscribe) {
        this.avatar = avatar;
        this.imgage = imgage;
        this.intro = intro;
        this.name = name;
        this.price = price;
        this.price_desc = price_desc;
        this.subnum = subnum;
        this.subscribe = subscribe;
    }




    /**
     * A serializable author record with id, intro, nick and title fields. Nothing in this class
     * creates or stores one.
     */
    public static class AuthorBean implements Serializable {
        private int id;
        private String intro;
        private String nick;
        private String title;

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getNick() {
            return nick;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returns the UnSubscribeEntity author type, so values from that entity can be stored here as
     * they are.
     */
    public UnSubscribeEntity.CBean.ListBean.AuthorBean getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return imgage;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public int getSubnum() {
        return subnum;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setAuthor(UnSubscribeEntity.CBean.ListBean.AuthorBean author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String imgage) {
        this.imgage = imgage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public void setSubnum(int subnum) {
        this.subnum = subnum;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
