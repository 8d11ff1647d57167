package com.dranolor.travel.data.user;

import com.dranolor.travel.data.pojo.EveryBook;

import java.util.List;

/**
 * One user's shopping cart, as BuyManager keeps it (all users' carts as one JSON text).
 */
public class Goods4User {

    /**
     * Identifies this cart among all users' carts in BuyManager's JSON. Keep it unique per user.
     */
    private String user_id;
    private List<EveryBook> buys;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<EveryBook> getBuys() {
        return buys;
    }

    public void setBuys(List<EveryBook> buys) {
        this.buys = buys;
    }
}
