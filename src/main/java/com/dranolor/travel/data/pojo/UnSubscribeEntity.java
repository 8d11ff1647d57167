/*
 * Adds a single CBean payload to BaseEntity. CBean holds paging-named ints (currentPage, totalPage
 * and the int flag isMore), two unread counters and a List of ListBean items. Each ListBean
 * carries one entry's id, image, name, intro, price, price text, counters, avatar and an
 * AuthorBean. Every class in this nesting implements Serializable and only stores and returns
 * values, so the shape of the data is the whole contract; nothing here keeps currentPage within
 * totalPage or checks the counters against the list size.
 */
package com.dranolor.travel.data.pojo;

import com.dranolor.travel.data.entry.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UnSubscribeEntity extends BaseEntity implements Serializable {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    /**
     * Static and Serializable, so an instance can be built on its own and written along with its
     * list; writing the list succeeds only if the List object itself is serializable, as
     * java.util.ArrayList is.
     */
    public static class CBean implements Serializable {
        private int currentPage;
        private int showColumnUnReadNum;
        private int columnUnReadNum;
        private int totalPage;
        /**
         * Held as an int rather than a boolean, so any value is accepted, and the setter does not
         * tie it to currentPage or totalPage.
         */
        private int isMore;
        /**
         * Null until setList is called, and getList returns the same reference that was set, so
         * callers iterating it must handle null and share any changes with the setter's caller.
         */
        private List<ListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getShowColumnUnReadNum() {
            return showColumnUnReadNum;
        }

        public int getColumnUnReadNum() {
            return columnUnReadNum;
        }

        public int getIsMore() {
            return isMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setShowColumnUnReadNum(int showColumnUnReadNum) {
            this.showColumnUnReadNum = showColumnUnReadNum;
        }

        public void setColumnUnReadNum(int columnUnReadNum) {
            this.columnUnReadNum = columnUnReadNum;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A static nested class for one entry in the list; its getters and setters store and
         * return values unchanged, with no checks on price, counters or nulls.
         */
        public static class ListBean implements Serializable {

            private int id;
            /**
             * The field is named imgage while its accessors are getImage and setImage, so anything
             * keyed on field names sees imgage, while anything keyed on accessor names sees the
             * property image.
             */
            private String imgage;
            private String name;
            private String intro;
            /**
             * A double, so amounts such as 0.1 are stored as the nearest binary value, not
             * exactly; price_desc is a separate String and is not derived from price.
             */
            private double price;
            private AuthorBean author;
            private String price_desc;
            /**
             * subnum and subscribe are independent ints; neither setter changes the other.
             */
            private int subnum;
            private String avatar;
            private int subscribe;

            public int getId() {
                return id;
            }

            public String getImage() {
                return imgage;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public double getPrice() {
                return price;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public String getPrice_desc() {
                return price_desc;
            }

            public int getSubnum() {
                return subnum;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String imgage) {
                this.imgage = imgage;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setPrice_desc(String price_desc) {
                this.price_desc = price_desc;
            }

            public void setSubnum(int subnum) {
                this.subnum = subnum;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            /**
             * Nested inside ListBean; its id and intro are separate from ListBean's own id and
             * intro, so setting one pair leaves the other as it was.
             */
            public static class AuthorBean implements Serializable {

                private int id;
                private String nick;
                private String title;
                private String intro;

                public int getId() {
                    return id;
                }

                public String getNick() {
                    return nick;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }
    }
}
