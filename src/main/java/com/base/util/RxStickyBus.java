package com.base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus that keeps the last event of each type: a later subscriber to that type gets it
 * first, then the events posted after.
 */
public class RxStickyBus {

    private static final RxStickyBus DEFAULT = new RxStickyBus();

    private final Subject<Object, Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> mStickyEvents = new ConcurrentHashMap<>();

    public static RxStickyBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        // Keyed by the exact class, so a subscriber asking for a supertype gets no sticky event. A
        // null event throws here.
        mStickyEvents.put(event.getClass(), event);
        mBus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        Observable<T> events = mBus.ofType(eventType);
        Object sticky = mStickyEvents.get(eventType);
        // The sticky event is the one stored when this method runs, not when the result is
        // subscribed.
        return sticky == null ? events : events.startWith(eventType.cast(sticky));
    }
}
