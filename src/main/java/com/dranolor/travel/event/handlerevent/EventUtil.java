package com.dranolor.travel.event.handlerevent;

import android.util.SparseArray;

/**
 * Sends events between screens: a handler is registered under an id (a later one replaces it) and
 * sendMsg posts an event to the handler of that id; with none registered the event is dropped.
 */
public class EventUtil {

    private static final EventUtil sInstance = new EventUtil();

    private final SparseArray<EventHandler> mHandlers = new SparseArray<>();

    private EventUtil() {
    }

    public static EventUtil ins() {
        return sInstance;
    }

    public synchronized void registerListener(EventHandler handler, int id) {
        mHandlers.put(id, handler);
    }

    public synchronized void sendMsg(int id, int what, EventBean eb) {
        EventHandler handler = mHandlers.get(id);
        if (handler != null) {
            handler.obtainMessage(what, eb.getNum(), eb.getNum2(), eb.getObj()).sendToTarget();
        }
    }
}
