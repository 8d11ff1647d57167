/*
 * Holds one audio entry as three nested parts plus a link string: a ResourceInfoBean, a
 * SpecialColumnBean and an AudioDetailBean, each reachable only through its private field's getter
 * and setter. Data goes in by setters and comes out by getters. No method computes, validates or
 * copies anything, so every read returns exactly the last value written, or null and 0 before any
 * write. SpecialColumnBean nests ItemContentBean, which in turn nests the empty FileBean.
 * Instances share no state, and no call order is required.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

/**
 * Declares Serializable, so ObjectOutputStream can write an instance along with every non-null
 * object its fields reach; each of those objects must belong to a serializable class too, or the
 * write throws NotSerializableException.
 */
public class TopAudioDetail implements Serializable {

    /**
     * The three part fields start as null and stay null until their setters run, so a reader must
     * null-check the results of getResourceInfo, getSpecialColumn and getAudioDetail before
     * calling into them.
     */
    private ResourceInfoBean resourceInfo;
    private SpecialColumnBean specialColumn;
    private AudioDetailBean audioDetail;
    /**
     * Unrelated to the Object-typed detail_url inside SpecialColumnBean: the two are separate
     * fields of different types, and setting one never changes the other.
     */
    private String detail_url;

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public SpecialColumnBean getSpecialColumn() {
        return specialColumn;
    }

    public void setSpecialColumn(SpecialColumnBean specialColumn) {
        this.specialColumn = specialColumn;
    }

    public AudioDetailBean getAudioDetail() {
        return audioDetail;
    }

    /**
     * Keeps the caller's reference rather than a copy, so after setAudioDetail(b), a later
     * b.setId(5) makes getAudioDetail().getId() return 5; passing null simply clears the part.
     */
    public void setAudioDetail(AudioDetailBean audioDetail) {
        this.audioDetail = audioDetail;
    }

    /**
     * The underscore is kept in the name, so under JavaBeans naming this getter and its setter
     * form the property detail_url.
     */
    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    /**
     * A static nested class, so it can be created as new TopAudioDetail.AudioDetailBean() without
     * an outer instance; it is flat, holding only ints, Strings and Object fields, each with a
     * getter that returns it unchanged and a setter that overwrites it without checks.
     */
    public static class AudioDetailBean {

        /**
         * Two independent ids: nothing in the class ties id to audio_id, and because both are
         * primitive ints they read 0, not null, until set.
         */
        private int id;
        private int audio_id;
        private String audio_detail_summary;
        private String audio_file_url;
        /**
         * Object-typed fields accept a value of any type, and the getter returns it as Object, so
         * a String stored through setAbouts must be checked with instanceof or cast back before it
         * can be used as text.
         */
        private Object abouts;
        private String detail_image_url;
        private String audio_name;
        private Object audio_author;
        /**
         * Six Object fields told apart only by suffix; each is stored on its own and no getter
         * falls back to another, so getAudiourl_oss_64 returns null even when getAudiourl_oss
         * holds a value.
         */
        private Object audiourl_oss;
        private Object audiourl_oss_128;
        private Object audiourl_oss_64;
        private Object audiourl_oss_32;
        private Object audiourl_oss_16;
        private Object audiourl_oss_cut;
        /**
         * The five int sizes share suffixes with the URL fields above, but nothing links a size to
         * its URL; being ints, each holds at most 2147483647, and each takes any negative value it
         * is given.
         */
        private int audiosize;
        private int audiosize_128;
        private int audiosize_64;
        private int audiosize_32;
        private int audiosize_16;
        /**
         * duration and audiotime are two separate ints; neither setter updates the other, so the
         * two can disagree.
         */
        private int duration;
        /**
         * Unlike the int sizes, bitrate is Object, so it can be null or any type, and its getter's
         * result needs a cast before any arithmetic.
         */
        private Object bitrate;
        private int task_id;
        private int audiotime;
        private int state;
        /**
         * Stored as given with no range check: after setPersent(150) or setPersent(-1), the getter
         * returns that same value.
         */
        private int persent;
        private int forward;
        private int isTrans;
        /**
         * start_cut, end_cut and free_cut are set independently, and the setters do not compare
         * them, so whatever values the caller supplies, for example start_cut 30 with end_cut 10,
         * are what the getters return.
         */
        private int start_cut;
        private int end_cut;
        private int free_cut;
        private String resource_enclosure;
        private int like_count;
        /**
         * Both time fields are Object rather than a date type, so whatever object was set comes
         * back as is, and any formatting or parsing is left to the caller.
         */
        private Object createTime;
        private Object updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAudio_id() {
            return audio_id;
        }

        public void setAudio_id(int audio_id) {
            this.audio_id = audio_id;
        }

        public String getAudio_detail_summary() {
            return audio_detail_summary;
        }

        public void setAudio_detail_summary(String audio_detail_summary) {
            this.audio_detail_summary = audio_detail_summary;
        }

        public String getAudio_file_url() {
            return audio_file_url;
        }

        public void setAudio_file_url(String audio_file_url) {
            this.audio_file_url = audio_file_url;
        }

        public Object getAbouts() {
            return abouts;
        }

        public void setAbouts(Object abouts) {
            this.abouts = abouts;
        }

        public String getDetail_image_url() {
            return detail_image_url;
        }

        public void setDetail_image_url(String detail_image_url) {
            this.detail_image_url = detail_image_url;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public Object getAudio_author() {
            return audio_author;
        }

        public void setAudio_author(Object audio_author) {
            this.audio_author = audio_author;
        }

        public Object getAudiourl_oss() {
            return audiourl_oss;
        }

        public void setAudiourl_oss(Object audiourl_oss) {
            this.audiourl_oss = audiourl_oss;
        }

        public Object getAudiourl_oss_128() {
            return audiourl_oss_128;
        }

        public void setAudiourl_oss_128(Object audiourl_oss_128) {
            this.audiourl_oss_128 = audiourl_oss_128;
        }

        public Object getAudiourl_oss_64() {
            return audiourl_oss_64;
        }

        public void setAudiourl_oss_64(Object audiourl_oss_64) {
            this.audiourl_oss_64 = audiourl_oss_64;
        }

        public Object getAudiourl_oss_32() {
            return audiourl_oss_32;
        }

        public void setAudiourl_oss_32(Object audiourl_oss_32) {
            this.audiourl_oss_32 = audiourl_oss_32;
        }

        public Object getAudiourl_oss_16() {
            return audiourl_oss_16;
        }

        public void setAudiourl_oss_16(Object audiourl_oss_16) {
            this.audiourl_oss_16 = audiourl_oss_16;
        }

        public Object getAudiourl_oss_cut() {
            return audiourl_oss_cut;
        }

        public void setAudiourl_oss_cut(Object audiourl_oss_cut) {
            this.audiourl_oss_cut = audiourl_oss_cut;
        }

        public int getAudiosize() {
            return audiosize;
        }

        public void setAudiosize(int audiosize) {
            this.audiosize = audiosize;
        }

        public int getAudiosize_128() {
            return audiosize_128;
        }

        public void setAudiosize_128(int audiosize_128) {
            this.audiosize_128 = audiosize_128;
        }

        public int getAudiosize_64() {
            return audiosize_64;
        }

        public void setAudiosize_64(int audiosize_64) {
            this.audiosize_64 = audiosize_64;
        }

        public int getAudiosize_32() {
            return audiosize_32;
        }

        public void setAudiosize_32(int audiosize_32) {
            this.audiosize_32 = audiosize_32;
        }

        public int getAudiosize_16() {
            return audiosize_16;
        }

        public void setAudiosize_16(int audiosize_16) {
            this.audiosize_16 = audiosize_16;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public Object getBitrate() {
            return bitrate;
        }

        public void setBitrate(Object bitrate) {
            this.bitrate = bitrate;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public int getAudiotime() {
            return audiotime;
        }

        public void setAudiotime(int audiotime) {
            this.audiotime = audiotime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPersent() {
            return persent;
        }

        public void setPersent(int persent) {
            this.persent = persent;
        }

        public int getForward() {
            return forward;
        }

        public void setForward(int forward) {
            this.forward = forward;
        }

        public int getIsTrans() {
            return isTrans;
        }

        public void setIsTrans(int isTrans) {
            this.isTrans = isTrans;
        }

        public int getStart_cut() {
            return start_cut;
        }

        public void setStart_cut(int start_cut) {
            this.start_cut = start_cut;
        }

        public int getEnd_cut() {
            return end_cut;
        }

        public void setEnd_cut(int end_cut) {
            this.end_cut = end_cut;
        }

        public int getFree_cut() {
            return free_cut;
        }

        public void setFree_cut(int free_cut) {
            this.free_cut = free_cut;
        }

        public String getResource_enclosure() {
            return resource_enclosure;
        }

        public void setResource_enclosure(String resource_enclosure) {
            this.resource_enclosure = resource_enclosure;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * A static nested class for one column entry; like AudioDetailBean it only stores and returns
     * values, mixing typed fields with Object fields that can carry any type or null.
     */
    public static class SpecialColumnBean {

        /**
         * This id is separate from AudioDetailBean.id, and audioResourceId is a plain int with no
         * link to either; all three default to 0.
         */
        private int id;
        private int columnId;
        private int audioResourceId;
        private String itemTitle;
        private String itemImageUrl;
        private String itemIntroduce;
        /**
         * addTime is an int and addTime2 a String; setting one leaves the other unchanged, so
         * callers that need both must set both.
         */
        private int addTime;
        private String addTime2;
        private int readCount;
        private int likeCount;
        /**
         * itemContent is typed and can be walked as getItemContent().getFile(), while
         * tryitemContent is Object and needs a cast; either getter can return null, so each step
         * in that chain needs a null check.
         */
        private ItemContentBean itemContent;
        private Object tryitemContent;
        /**
         * An int, not a boolean: any value is stored, and no method here turns it into true or
         * false.
         */
        private int isProbation;
        private Object mediaUrl;
        private int priority;
        /**
         * The second and third image URLs are Strings but the fourth is Object, so reading the
         * fourth as text needs a cast; itemImageUrl is kept apart from all three.
         */
        private String item_image_url_two;
        private String item_image_url_three;
        private Object item_image_url_four;
        private String bookName;
        private String writer;
        private String keyword;
        private String rhesis;
        private String item_title_vice;
        private Object timed_release_time;
        private Object last_operation_staff;
        private Object last_operation_time;
        /**
         * This state is independent of AudioDetailBean.state; the two beans share no fields, so
         * the same name can hold different values.
         */
        private int state;
        /**
         * update_time and updateStaff are Strings while last_operation_time, last_operation_staff
         * and addStaff are Object, so fields with similar names need different handling when read.
         */
        private String update_time;
        private String updateStaff;
        private Object addStaff;
        private Object translator;
        private Object press;
        private Object press_time;
        private Object press_time_str;
        private Object columnName;
        private Object detail_url;
        /**
         * like_id and likeCount are two separate ints; changing one through its setter has no
         * effect on the other.
         */
        private int like_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColumnId() {
            return columnId;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        public int getAudioResourceId() {
            return audioResourceId;
        }

        public void setAudioResourceId(int audioResourceId) {
            this.audioResourceId = audioResourceId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemImageUrl() {
            return itemImageUrl;
        }

        public void setItemImageUrl(String itemImageUrl) {
            this.itemImageUrl = itemImageUrl;
        }

        public String getItemIntroduce() {
            return itemIntroduce;
        }

        public void setItemIntroduce(String itemIntroduce) {
            this.itemIntroduce = itemIntroduce;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAddTime2() {
            return addTime2;
        }

        public void setAddTime2(String addTime2) {
            this.addTime2 = addTime2;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public ItemContentBean getItemContent() {
            return itemContent;
        }

        /**
         * Stores the reference, so changes made later through the caller's variable to this
         * ItemContentBean also show up here.
         */
        public void setItemContent(ItemContentBean itemContent) {
            this.itemContent = itemContent;
        }

        public Object getTryitemContent() {
            return tryitemContent;
        }

        public void setTryitemContent(Object tryitemContent) {
            this.tryitemContent = tryitemContent;
        }

        public int getIsProbation() {
            return isProbation;
        }

        public void setIsProbation(int isProbation) {
            this.isProbation = isProbation;
        }

        public Object getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(Object mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getItem_image_url_two() {
            return item_image_url_two;
        }

        public void setItem_image_url_two(String item_image_url_two) {
            this.item_image_url_two = item_image_url_two;
        }

        public String getItem_image_url_three() {
            return item_image_url_three;
        }

        public void setItem_image_url_three(String item_image_url_three) {
            this.item_image_url_three = item_image_url_three;
        }

        public Object getItem_image_url_four() {
            return item_image_url_four;
        }

        public void setItem_image_url_four(Object item_image_url_four) {
            this.item_image_url_four = item_image_url_four;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getWriter() {
            return writer;
        }

        public void setWriter(String writer) {
            this.writer = writer;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getRhesis() {
            return rhesis;
        }

        public void setRhesis(String rhesis) {
            this.rhesis = rhesis;
        }

        public String getItem_title_vice() {
            return item_title_vice;
        }

        public void setItem_title_vice(String item_title_vice) {
            this.item_title_vice = item_title_vice;
        }

        public Object getTimed_release_time() {
            return timed_release_time;
        }

        public void setTimed_release_time(Object timed_release_time) {
            this.timed_release_time = timed_release_time;
        }

        public Object getLast_operation_staff() {
            return last_operation_staff;
        }

        public void setLast_operation_staff(Object last_operation_staff) {
            this.last_operation_staff = last_operation_staff;
        }

        public Object getLast_operation_time() {
            return last_operation_time;
        }

        public void setLast_operation_time(Object last_operation_time) {
            this.last_operation_time = last_operation_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdateStaff() {
            return updateStaff;
        }

        public void setUpdateStaff(String updateStaff) {
            this.updateStaff = updateStaff;
        }

        public Object getAddStaff() {
            return addStaff;
        }

        public void setAddStaff(Object addStaff) {
            this.addStaff = addStaff;
        }

        public Object getTranslator() {
            return translator;
        }

        public void setTranslator(Object translator) {
            this.translator = translator;
        }

        public Object getPress() {
            return press;
        }

        public void setPress(Object press) {
            this.press = press;
        }

        public Object getPress_time() {
            return press_time;
        }

        public void setPress_time(Object press_time) {
            this.press_time = press_time;
        }

        public Object getPress_time_str() {
            return press_time_str;
        }

        public void setPress_time_str(Object press_time_str) {
            this.press_time_str = press_time_str;
        }

        public Object getColumnName() {
            return columnName;
        }

        public void setColumnName(Object columnName) {
            this.columnName = columnName;
        }

        public Object getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(Object detail_url) {
            this.detail_url = detail_url;
        }

        public int getLike_id() {
            return like_id;
        }

        public void setLike_id(int like_id) {
            this.like_id = like_id;
        }

        /**
         * Holds a single FileBean reference, which is null until setFile runs; this class is the
         * only typed step between a SpecialColumnBean and its FileBean.
         */
        public static class ItemContentBean {

            private FileBean file;

            public FileBean getFile() {
                return file;
            }

            public void setFile(FileBean file) {
                this.file = file;
            }

            /**
             * Declares no fields or methods, so an instance carries no data beyond its identity,
             * and anything filling it by field name has nowhere to put values.
             */
            public static class FileBean {
            }
        }
    }
}
