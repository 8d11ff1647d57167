/*
 * Wraps the article reply in ResponseWrap with DataBean as its payload type, and the article is
 * reached through DataBean.getSpecialColumnTxtItemInfo. The nested SpecialColumnTxtItemInfoBean
 * and ColumnInfoBean are separate classes from the package's top-level classes of the same names.
 * Code that uses both must therefore qualify them.
 */
package com.dranolor.travel.data.pojo;

/**
 * Reply of the column article request, in the app's usual envelope.
 */
public class SpecialColumnItemTextInfo extends ResponseWrap<SpecialColumnItemTextInfo.DataBean> {

    public static class DataBean {

        /**
         * Null when never set, so check it before reading the article.
         */
        private SpecialColumnTxtItemInfoBean specialColumnTxtItemInfo;

        public SpecialColumnTxtItemInfoBean getSpecialColumnTxtItemInfo() {
            return specialColumnTxtItemInfo;
        }

        /**
         * The article (columnInfo) and its column: type_id and name; type is the article's
         * second title.
         */
        public static class SpecialColumnTxtItemInfoBean {

            private int type_id;
            private String name;
            private String type;
            /**
             * Resolves to the nested ColumnInfoBean below, not the package's top-level class,
             * because the inner declaration shadows it.
             */
            private ColumnInfoBean columnInfo;

            public int getType_id() {
                return type_id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public ColumnInfoBean getColumnInfo() {
                return columnInfo;
            }

            public static class ColumnInfoBean {

                private int id;
                private String item_title;
                private String item_image_url;
                private int like_count;

                public int getId() {
                    return id;
                }

                public String getItem_title() {
                    return item_title;
                }

                public String getItem_image_url() {
                    return item_image_url;
                }

                public int getLike_count() {
                    return like_count;
                }
            }
        }
    }
}
