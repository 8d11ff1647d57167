/*
 * A serializable holder with public fields and no accessors, so callers read and write the fields
 * directly. Its fields cover a title and content, an order id, a like count, ids, and an audio
 * file URL and size.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class LikeBean implements Serializable {
    public int audio_file_size;
    public String title;
    public String content;
    public String order_id;
    public int like_count;
    public int id;
    public int ebook_id;
    public String audio_file_url;

    /**
     * resource_id and category_id are Strings, while id and ebook_id are ints.
     */
    public String resource_id;
    public String category_id;
    @Override
    public String toString() {
        // Prints every field except audio_file_size, so that value never shows up in logs made
        // from this output.
        return "LikeBean{" +
                "like_count=" + like_count +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", order_id='" + order_id + '\'' +
                ", ebook_id=" + ebook_id +
                ", audio_file_url='" + audio_file_url + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", category_id='" + category_id + '\'' +
                '}';
    }
}
