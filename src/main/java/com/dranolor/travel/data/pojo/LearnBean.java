/*
 * A serializable holder for three integer totals (total_time, total_book_count and day_count),
 * read and written through plain getters and setters. Each is 0 until set.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class LearnBean implements Serializable {

    private int total_time;
    private int total_book_count;
    private int day_count;

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public int getTotal_book_count() {
        return total_book_count;
    }

    public void setTotal_book_count(int total_book_count) {
        this.total_book_count = total_book_count;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }
}
