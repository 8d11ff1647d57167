/*
 * Bean for one record of amount, balance, description and time, read and written only through
 * plain accessors.
 */
package com.dranolor.travel.data.entry;

/**
 * 功能：记录充值明细实体类
 */

public class JCEntity {

    /**
     * amount and time are Strings while balance is an int; nothing here parses, converts or checks
     * them against each other.
     */
    private String amount;
    private int balance;
    private String description;
    private String time;

    public String getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
