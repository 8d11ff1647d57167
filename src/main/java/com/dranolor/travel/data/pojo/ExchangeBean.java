package com.dranolor.travel.data.pojo;

/**
 * An exchange code (state 0: not used yet) or the result of exchanging one (type 0: money, price).
 */
public class ExchangeBean {

    private String exchangeCode;
    private int state;
    private int type;
    /**
     * Text, not a number: parse it before summing or comparing.
     */
    private String price;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
