/*
 * Holds one book-list entry as plain fields: several ids, a title, book name, writer, two image
 * URLs, a list id, a probation flag, a priority, a detail URL, two timestamps kept as strings, and
 * a nested AudioDetail. Every accessor reads or writes its field directly, with no checks,
 * defaults or conversion. Whatever a setter stores is exactly what the matching getter returns, so
 * unset strings and the nested object read back as null and unset ints read back as 0.
 */
package com.dranolor.travel.data.pojo;

/**
 * 这是专业书单的实体类
 *
 */

public class ProfessionalBookBean {

    private int id;
    /**
     * These three ints are plain ids, and nothing here links them to each other or to id. An unset
     * one reads as 0, which a caller cannot tell apart from a real id of 0.
     */
    private int special_column_txt_item_info_id;
    private int special_column_txt_item_info_column_id;
    private int special_column_txt_item_info_audio_resource_id;
    private String special_column_txt_item_info_title;
    private String special_column_txt_item_info_book_name;
    private String special_column_txt_item_info_writer;
    /**
     * Two image URLs sit side by side, and nothing here picks one or falls back from one to the
     * other. A caller that wants the second URL must handle it being null itself.
     */
    private String special_column_txt_item_info_image_url;
    private String special_column_txt_item_info_image_url_two;
    private int workplace_refuel_book_list_id;
    /**
     * This flag is an int rather than a boolean, so any value can be stored, and callers decide
     * which values count as true.
     */
    private int is_probation;
    /**
     * Priority is only stored here; nothing in this class sorts or compares entries by it.
     */
    private int priority;
    private String detail_url;
    /**
     * Both timestamps are raw strings with no parsing or format check, so comparing them means
     * parsing them first.
     */
    private String createTime;
    private String updateTime;

    /**
     * The nested audio record stays null until setAudioDetail is called, so callers must
     * null-check getAudioDetail before reading from it.
     */
    private AudioDetail audioDetail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpecial_column_txt_item_info_id() {
        return special_column_txt_item_info_id;
    }

    public void setSpecial_column_txt_item_info_id(int special_column_txt_item_info_id) {
        this.special_column_txt_item_info_id = special_column_txt_item_info_id;
    }

    public int getSpecial_column_txt_item_info_column_id() {
        return special_column_txt_item_info_column_id;
    }

    public void setSpecial_column_txt_item_info_column_id(int special_column_txt_item_info_column_id) {
        this.special_column_txt_item_info_column_id = special_column_txt_item_info_column_id;
    }

    public int getSpecial_column_txt_item_info_audio_resource_id() {
        return special_column_txt_item_info_audio_resource_id;
    }

    public void setSpecial_column_txt_item_info_audio_resource_id(int special_column_txt_item_info_audio_resource_id) {
        this.special_column_txt_item_info_audio_resource_id = special_column_txt_item_info_audio_resource_id;
    }

    public String getSpecial_column_txt_item_info_title() {
        return special_column_txt_item_info_title;
    }

    public void setSpecial_column_txt_item_info_title(String special_column_txt_item_info_title) {
        this.special_column_txt_item_info_title = special_column_txt_item_info_title;
    }

    public String getSpecial_column_txt_item_info_book_name() {
        return special_column_txt_item_info_book_name;
    }

    public void setSpecial_column_txt_item_info_book_name(String special_column_txt_item_info_book_name) {
        this.special_column_txt_item_info_book_name = special_column_txt_item_info_book_name;
    }

    public String getSpecial_column_txt_item_info_writer() {
        return special_column_txt_item_info_writer;
    }

    public void setSpecial_column_txt_item_info_writer(String special_column_txt_item_info_writer) {
        this.special_column_txt_item_info_writer = special_column_txt_item_info_writer;
    }

    public String getSpecial_column_txt_item_info_image_url() {
        return special_column_txt_item_info_image_url;
    }

    public void setSpecial_column_txt_item_info_image_url(String special_column_txt_item_info_image_url) {
        this.special_column_txt_item_info_image_url = special_column_txt_item_info_image_url;
    }

    public String getSpecial_column_txt_item_info_image_url_two() {
        return special_column_txt_item_info_image_url_two;
    }

    public void setSpecial_column_txt_item_info_image_url_two(String special_column_txt_item_info_image_url_two) {
        this.special_column_txt_item_info_image_url_two = special_column_txt_item_info_image_url_two;
    }

    public int getWorkplace_refuel_book_list_id() {
        return workplace_refuel_book_list_id;
    }

    public void setWorkplace_refuel_book_list_id(int workplace_refuel_book_list_id) {
        this.workplace_refuel_book_list_id = workplace_refuel_book_list_id;
    }

    public int getIs_probation() {
        return is_probation;
    }

    public void setIs_probation(int is_probation) {
        this.is_probation = is_probation;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public AudioDetail getAudioDetail() {
        return audioDetail;
    }

    public void setAudioDetail(AudioDetail audioDetail) {
        this.audioDetail = audioDetail;
    }
}
