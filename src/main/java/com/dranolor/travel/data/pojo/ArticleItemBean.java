package com.dranolor.travel.data.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One search hit (e-book, audio, article, column, series or author); which fields are filled depends
 * on the kind. resource_enclosure is an audio's duration in whole seconds as text.
 */
public class ArticleItemBean implements Serializable {

    /**
     * Serializable: every field type, including the items of columnInfo, must stay serializable.
     */
    public int id;
    public String name;
    public String content;
    public String writer;
    public String book_name;
    /**
     * Whole seconds as text, e.g. "95" is 1 min 35 s; Integer.parseInt throws on null or
     * non-numeric text.
     */
    public String resource_enclosure;
    public int column_txt_id;
    public String order_id;
    public List<SubscribeItem> columnInfo;
}
