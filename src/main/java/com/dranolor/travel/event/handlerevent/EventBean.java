package com.dranolor.travel.event.handlerevent;

/**
 * The payload of an event: two numbers and an object, delivered to the handler as arg1, arg2 and
 * obj.
 */
public class EventBean {

    /**
     * num goes to arg1 and num2 to arg2, ints only. Anything larger goes in obj.
     */
    private int num;
    private int num2;
    /**
     * Handed to the handler as obj unchanged. The receiver must cast it to the type the sender
     * chose.
     */
    private Object obj;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
