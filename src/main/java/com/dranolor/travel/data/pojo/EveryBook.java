/*
 * Carries one resource's data as public mutable fields with no accessors, and implements
 * Serializable so instances can go through Java serialization.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

//专栏对应的具体课程信息
public class EveryBook implements Serializable {
    public String time;
    public String category_id;
    public int sold_count;
    public long add_time;
    public String audio_file_url;
    public int resource_enclosure;
    public String order_id;
    public int reader_id;
    public String resource_name;
    public String reader_introduce;
    public int worthy_count;
    public int like_count;
    public int unlike_count;
    public String resource_content;
    public int resource_type;
    /**
     * price is a boxed Float, so it can be null, unlike the primitive prices in the other beans.
     */
    public Float price;
    public String reader_name;
    public int file_size; //文件大小
    public String image_url;
    public int resource_id;
    public String reader_header_url;
    public boolean inCart;
    public boolean isCheck;

}
