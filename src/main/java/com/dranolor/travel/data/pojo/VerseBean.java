/*
 * A Serializable public-field holder: names, ids and like counters, with no methods.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class VerseBean implements Serializable {

    public String name;
    public int ebook_id;
    public String resource_name;

    public int id;
    public int like_count;
    public int like_id;
}
