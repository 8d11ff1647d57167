package com.dranolor.travel.data.pojo;

/**
 * Reply of the push requests, in the app's usual envelope: the push id to put in shared links, or
 * the content a push id stands for (type names the screen to open).
 */
public class PushInfo extends ResponseWrap<PushInfo.DataBean> {

    /**
     * Static nested, so the envelope's type parameter can name it as PushInfo.DataBean.
     */
    public static class DataBean {

        /**
         * Used by the reply that carries the push id for shared links.
         */
        private String push_id;
        /**
         * Text, not an int: compare it with equals, not ==.
         */
        private String type;
        private PushinfoBean pushinfo;

        public String getPush_id() {
            return push_id;
        }

        public String getType() {
            return type;
        }

        public PushinfoBean getPushinfo() {
            return pushinfo;
        }

        /**
         * The content; only the part the type needs is filled. order_id is null when the user has
         * not bought it.
         */
        public static class PushinfoBean {

            private int id;
            /**
             * Null means the user has not bought the item. Test for null.
             */
            private String order_id;
            private String booklist_title;
            private String booklist_title_vice;
            private String booklist_introduce;
            private String booklist_image_url;
            /**
             * The AudioDetailBean nested in TopAudioDetail, not this package's AudioDetail class.
             */
            private TopAudioDetail.AudioDetailBean audioDetail;
            /**
             * The package's ColumnInfoBean, not the one nested in SpecialColumnItemTextInfo.
             */
            private ColumnInfoBean columnInfo;
            private SpecialCoumnInfoBean specialCoumnInfo;
            private SeriesInfo seriesInfo;
            /**
             * The top-level SpecialColumnTxtItemInfoBean, not the one nested in
             * SpecialColumnItemTextInfo.DataBean.
             */
            private SpecialColumnTxtItemInfoBean specialColumnTxtItemInfo;

            public int getId() {
                return id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getBooklist_title() {
                return booklist_title;
            }

            public String getBooklist_title_vice() {
                return booklist_title_vice;
            }

            public String getBooklist_introduce() {
                return booklist_introduce;
            }

            public String getBooklist_image_url() {
                return booklist_image_url;
            }

            public TopAudioDetail.AudioDetailBean getAudioDetail() {
                return audioDetail;
            }

            public ColumnInfoBean getColumnInfo() {
                return columnInfo;
            }

            public SpecialCoumnInfoBean getSpecialCoumnInfo() {
                return specialCoumnInfo;
            }

            public SeriesInfo getSeriesInfo() {
                return seriesInfo;
            }

            public SpecialColumnTxtItemInfoBean getSpecialColumnTxtItemInfo() {
                return specialColumnTxtItemInfo;
            }
        }
    }
}
