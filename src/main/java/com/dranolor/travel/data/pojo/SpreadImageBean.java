/*
 * Models a response that holds a boolean flag and a list of entries. Each entry stores integer
 * fields with qr and font prefixes, along with a few String fields. The outer class and the nested
 * ListBean are plain holders with getter and setter pairs and no logic, so any layout worked out
 * from these numbers happens in callers. Timestamps stay as Strings, and nothing here parses them.
 */
package com.dranolor.travel.data.pojo;

import java.util.List;

public class SpreadImageBean {

    /**
     * Boolean with an uppercase name; its accessors are isOK and setOK, and it reads false when
     * never set.
     */
    private boolean OK;
    /**
     * Null until setList is called, not an empty list.
     */
    private List<ListBean> list;

    public boolean isOK() {
        return OK;
    }

    public void setOK(boolean OK) {
        this.OK = OK;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer SpreadImageBean instance.
     */
    public static class ListBean {

        private int id;
        private String name;
        /**
         * The int fields from here to fonthorizontal hold whole numbers only and read as 0 when
         * absent; the class does no range or unit checks.
         */
        private int qrw;
        private int qrh;
        private int qrtop;
        private int qrleft;
        private int fontsize;
        private int fonth;
        private int fonttop;
        private int fontleft;
        private String fontcolor;
        private String fontfanmily;
        private int fonthorizontal;
        /**
         * An int with no meaning defined here; an unset value reads as 0.
         */
        private int state;
        /**
         * Kept as raw text; sorting by time would need parsing, since String comparison is
         * lexical.
         */
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQrw() {
            return qrw;
        }

        public void setQrw(int qrw) {
            this.qrw = qrw;
        }

        public int getQrh() {
            return qrh;
        }

        public void setQrh(int qrh) {
            this.qrh = qrh;
        }

        public int getQrtop() {
            return qrtop;
        }

        public void setQrtop(int qrtop) {
            this.qrtop = qrtop;
        }

        public int getQrleft() {
            return qrleft;
        }

        public void setQrleft(int qrleft) {
            this.qrleft = qrleft;
        }

        public int getFontsize() {
            return fontsize;
        }

        public void setFontsize(int fontsize) {
            this.fontsize = fontsize;
        }

        public int getFonth() {
            return fonth;
        }

        public void setFonth(int fonth) {
            this.fonth = fonth;
        }

        public int getFonttop() {
            return fonttop;
        }

        public void setFonttop(int fonttop) {
            this.fonttop = fonttop;
        }

        public int getFontleft() {
            return fontleft;
        }

        public void setFontleft(int fontleft) {
            this.fontleft = fontleft;
        }

        public String getFontcolor() {
            return fontcolor;
        }

        public void setFontcolor(String fontcolor) {
            this.fontcolor = fontcolor;
        }

        public String getFontfanmily() {
            return fontfanmily;
        }

        public void setFontfanmily(String fontfanmily) {
            this.fontfanmily = fontfanmily;
        }

        public int getFonthorizontal() {
            return fonthorizontal;
        }

        public void setFonthorizontal(int fonthorizontal) {
            this.fonthorizontal = fonthorizontal;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
    }
}
