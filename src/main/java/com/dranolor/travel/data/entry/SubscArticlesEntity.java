/*
 * Bean that adds a payload field, c, to the h field inherited from BaseEntity. The payload CBean
 * carries a list of ArticlesBean items, a column_info object typed from SubscDetailEntity's nested
 * beans, and two page ints. Each ArticlesBean holds h5url, id, like, likenum and readnum ints,
 * logo, summary, title and updatetime. Every member is a plain accessor, so nothing here pages,
 * counts or validates data.
 */
package com.dranolor.travel.data.entry;

import java.util.List;

public class SubscArticlesEntity extends BaseEntity {

    /**
     * Null until setC is called; there is no default CBean.
     */
    private CBean c;

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public static class CBean {

        /**
         * articles is not initialised, so getArticles returns null until a list is set, and a set
         * list is kept by reference.
         */
        private List<ArticlesBean> articles;
        private SubscDetailEntity.CBean.DetailBean column_info;
        /**
         * pageEnd and pageNum are independent ints; nothing here derives one from the other or
         * from the article count.
         */
        private int pageEnd;
        private int pageNum;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public SubscDetailEntity.CBean.DetailBean getColumn_info() {
            return column_info;
        }

        public int getPageEnd() {
            return pageEnd;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setArticles(List<ArticlesBean> articles) {
            this.articles = articles;
        }

        public void setColumn_info(SubscDetailEntity.CBean.DetailBean column_info) {
            this.column_info = column_info;
        }

        public void setPageEnd(int pageEnd) {
            this.pageEnd = pageEnd;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * One article entry; all fields are independent and change only through their setters.
         */
        public static class ArticlesBean {

            private String h5url;
            private int id;
            /**
             * like and likenum are separate ints; setting one leaves the other unchanged.
             */
            private int like;
            private int likenum;
            private String logo;
            private int readnum;
            private String summary;
            private String title;
            /**
             * updatetime is a String, so nothing here parses or orders it as a time.
             */
            private String updatetime;

            public String getH5url() {
                return h5url;
            }

            public int getId() {
                return id;
            }

            public int getLike() {
                return like;
            }

            public int getLikenum() {
                return likenum;
            }

            public String getLogo() {
                return logo;
            }

            public int getReadnum() {
                return readnum;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setH5url(String h5url) {
                this.h5url = h5url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setReadnum(int readnum) {
                this.readnum = readnum;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }
    }
}
