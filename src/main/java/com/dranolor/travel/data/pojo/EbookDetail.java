/*
 * Holds one ebook's details in private fields behind plain getters and setters, which store and
 * return values unchanged with no validation, defaults or null handling. Accessor names keep the
 * fields' underscores, as in getImage_url.
 */
package com.dranolor.travel.data.pojo;

/***
 * 电子书详情
 */
public class EbookDetail {
    /**
     * ebook_id, id and resource_id are three separate int identifiers, and nothing in this class
     * ties them together.
     */
    private int ebook_id;
    /**
     * add_time is a long, but this class does not fix its unit.
     */
    private long add_time;
    private String resource_name;
    private String image_url;
    private String resource_enclosure;
    private int resource_id;
    private int id;
    /**
     * price is a whole int here, whereas EveryBook uses Float and JJLDOrderResource uses double
     * for a field of the same name.
     */
    private int price;
    private int worthy_count;
    /**
     * category_id and resource_type are strings here, while EveryBook stores resource_type as an
     * int.
     */
    private String category_id;
    private int sold_count;
    private String resource_type;
    /**
     * Word count and read time are strings, so any arithmetic on them needs parsing first.
     */
    private String book_word_count;
    private String ebook_read_time;
    private String ebook_summary;

    /**
     * Returns the field as stored, null included, unlike JJLDOrderResource, whose string getters
     * turn null into an empty string.
     */
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getEbook_read_time() {
        return ebook_read_time;
    }

    public void setEbook_read_time(String ebook_read_time) {
        this.ebook_read_time = ebook_read_time;
    }

    public String getBook_word_count() {
        return book_word_count;
    }

    public void setBook_word_count(String book_word_count) {
        this.book_word_count = book_word_count;
    }

    public String getResource_enclosure() {
        return resource_enclosure;
    }

    public void setResource_enclosure(String resource_enclosure) {
        this.resource_enclosure = resource_enclosure;
    }

    public String getEbook_summary() {
        return ebook_summary;
    }

    public void setEbook_summary(String ebook_summary) {
        this.ebook_summary = ebook_summary;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getWorthy_count() {
        return worthy_count;
    }

    public void setWorthy_count(int worthy_count) {
        this.worthy_count = worthy_count;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getEbook_id() {
        return ebook_id;
    }

    public void setEbook_id(int ebook_id) {
        this.ebook_id = ebook_id;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

}
