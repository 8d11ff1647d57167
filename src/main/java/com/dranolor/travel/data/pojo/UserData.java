package com.dranolor.travel.data.pojo;

/**
 * Reply of the _V2 account requests: the user.
 */
public class UserData {

    /**
     * Null when the reply carries no user. Check before use.
     */
    private User user;

    public User getUser() {
        return user;
    }
}
