/*
 * Holds three ints, state, jjcoin and total_sign_days, behind getters and setters that store
 * values unchanged; all three read 0 until set, and negative values are accepted as given.
 */
package com.dranolor.travel.data.pojo;

public class UJjCoin {

    private int state;
    private int jjcoin;
    private int total_sign_days;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJjcoin() {
        return jjcoin;
    }

    public void setJjcoin(int jjcoin) {
        this.jjcoin = jjcoin;
    }

    public int getTotal_sign_days() {
        return total_sign_days;
    }

    public void setTotal_sign_days(int total_sign_days) {
        this.total_sign_days = total_sign_days;
    }
}
