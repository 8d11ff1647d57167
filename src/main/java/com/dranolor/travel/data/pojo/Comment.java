/*
 * Holds a comment's values in public fields read and written directly.
 */
package com.dranolor.travel.data.pojo;

public class Comment {
    public String add_time;
    public String avatar;
    public String content;
    public int id;
    public String nickname;
    public String userid;
}
