/*
 * Bean holding one entry's id, name, desc and two doubles, price and jc, each with a plain getter
 * and setter.
 */
package com.dranolor.travel.data.entry;

/**
 * 功能：金额列表实体类
 */

public class PriceEntity {

    private String desc;
    private int id;
    /**
     * Stored as a double beside price; no method here computes one from the other or rounds
     * either.
     */
    private double jc;
    private String name;
    private double price;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public double getJc() {
        return jc;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJc(double jc) {
        this.jc = jc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
