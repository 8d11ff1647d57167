/*
 * Serializable record of one month with two int amounts, plus a toString that prints all three
 * fields.
 */
package com.dranolor.travel.data.pojo;

import java.io.Serializable;

public class JiFenListKey implements Serializable{
    public String month;
    public int getMoney;
    public int payMoney;

    @Override
    public String toString() {
        // month is wrapped in single quotes, so a null month prints as 'null'.
        return "JiFenListKey{" +
                "month='" + month + '\'' +
                ", getMoney=" + getMoney +
                ", payMoney=" + payMoney +
                '}';
    }
}
