/*
 * Generic envelope that holds a payload of type M alongside status fields des, next, code,
 * success, ok and msg.
 */
package com.dranolor.travel.data.pojo;

public class ResponseWrap<M> {

    String des;
    int next;
    int code;
    /**
     * The success flag is an int, and isSuccess treats only the value 1 as success.
     */
    int success;
    public M data;
    boolean ok;
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOk(boolean ok){
        this.ok=ok;
    }

    /**
     * The ok and msg fields are left out, so two wrappers that differ only there print the same.
     */
    @Override
    public String toString() {
        return "ResponseWrap{" +
                "des='" + des + '\'' +
                ", next=" + next +
                ", code=" + code +
                ", success=" + success +
                ", data=" + data +
                '}';
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns the stored ok field as set through setOk, which can differ from isOk.
     */
    public boolean getOk(){
        return ok;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public  boolean isSuccess(){
        return success==1;
    }

    public M getData() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }

    /**
     * The result is derived from success and code, not from the ok field. For example, success 1
     * with code 200 gives true, while success 1 with code 500 gives false.
     */
    public boolean isOk() {
        return success==1&&code==200;
    }


}
