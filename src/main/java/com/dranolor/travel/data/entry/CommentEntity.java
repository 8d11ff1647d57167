/*
 * Bean for one comment with its author fields, text, time, like state and a list of nested
 * replies. Every field has plain accessors. Only the reply list carries logic: it starts empty,
 * and its setter swaps null for a new empty list. The list is therefore non-null after
 * construction and after any setReply_list call.
 */
package com.dranolor.travel.data.entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：评论列表
 */

public class CommentEntity {

    private int id;
    private String avatar;
    private int uid;
    private String content;
    private long utime;
    /**
     * is_from_me and is_liked are ints, not booleans; nothing here limits them to 0 or 1.
     */
    private int is_from_me;
    private int is_liked;
    private int like_num;
    private String nick;
    private List<ReplyListBean> reply_list = new ArrayList<>();

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIs_from_me() {
        return is_from_me;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this comment's replies.
     */
    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public int getUid() {
        return uid;
    }

    public long getUtime() {
        return utime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_from_me(int is_from_me) {
        this.is_from_me = is_from_me;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        // Example: setReply_list(null) stores a fresh empty list, so getReply_list().size()
        // returns 0 instead of throwing. A non-null argument is kept by reference.
        this.reply_list = reply_list == null ? new ArrayList<>() : reply_list;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    /**
     * One reply with its own id, text and long time value; it has no author fields.
     */
    public static class ReplyListBean {

        private String content;
        private int id;
        private long utime;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public long getUtime() {
            return utime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }
    }
}
