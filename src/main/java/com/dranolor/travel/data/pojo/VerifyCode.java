package com.dranolor.travel.data.pojo;

/**
 * Reply of the SMS code request: the code sent.
 */
public class VerifyCode {

    /**
     * The code as text. Don't parse it to a number, or leading zeros are lost.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
