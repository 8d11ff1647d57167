package com.dranolor.travel.event.handlerevent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Receives the events sent to the id it is registered under, on the thread that created it (the
 * main thread for a screen).
 */
public abstract class EventHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // peekData() does not create a Bundle, so bundle is null when no data was set, unlike with
        // getData().
        handlerMsg(msg.what, msg.arg1, msg.arg2, msg.obj, msg.peekData());
    }

    /**
     * what: the event; arg1, arg2 and obj: the EventBean's num, num2 and obj; bundle: null.
     */
    public abstract void handlerMsg(int what, int arg1, int arg2, Object obj, Bundle bundle);
}
