/*
 * Plain holder of a check flag, an int date and a validity flag; the empty constructor leaves them
 * false, 0 and false.
 */
package com.dranolor.travel.data.pojo;

public class DailyBook {
    public boolean isCheck;
    public int date;
    public boolean valid;

    public DailyBook(){}

    public DailyBook(boolean isCheck, int date, boolean valid) {
        this.isCheck = isCheck;
        this.date = date;
        this.valid = valid;
    }
}
