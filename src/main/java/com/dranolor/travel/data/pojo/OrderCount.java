/*
 * Holds order totals split into per-kind int counts, plus an order id. The counts are read and
 * written through plain getters and setters.
 */
package com.dranolor.travel.data.pojo;

public class OrderCount {

    private int total;
    private int special_column;
    private int full_book;
    private int del;
    private int ebook;
    private int audio;
    /**
     * order_id is public and has no accessor, so code reads and writes the field directly. Unlike
     * the counts, it is null until assigned.
     */
    public String order_id;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSpecial_column() {
        return special_column;
    }

    public void setSpecial_column(int special_column) {
        this.special_column = special_column;
    }

    public int getFull_book() {
        return full_book;
    }

    public void setFull_book(int full_book) {
        this.full_book = full_book;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getEbook() {
        return ebook;
    }

    public void setEbook(int ebook) {
        this.ebook = ebook;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }
}
