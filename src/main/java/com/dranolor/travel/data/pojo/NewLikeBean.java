/*
 * Carries one item's like total, the user's like flag and, separately, a list of liked items. The
 * outer values are read-only. Each LikeDataBean can be filled or changed through its setters.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

/**
 * Like count of an item and whether the user likes it (islike 1).
 */
public class NewLikeBean {

    private int likeCount;
    private int islike;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<LikeDataBean> likeData;

    public List<LikeDataBean> getLikeData() {
        return likeData;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIslike() {
        return islike;
    }

    /**
     * An item the user likes.
     */
    public static class LikeDataBean {

        private int resource_id;
        private String title;
        /**
         * A count for this one listed item, separate from the outer likeCount.
         */
        private int like_count;

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public String getTitle() {
            return title;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }
    }
}
