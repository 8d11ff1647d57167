package com.base;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds subscriptions and named-event listeners (on {@link RxBus}) so that they can be released
 * together by {@link #clear()}. Events reach their listeners on the main thread.
 */
public class RxManager {

    private static final RxManager INSTANCE = new RxManager();

    private final RxBus mRxBus = RxBus.$();
    /**
     * Keyed by observable, so clear unregisters each one under its own tag without ending other
     * managers' listeners on the same event.
     */
    private final Map<Observable<?>, String> mObservables = new LinkedHashMap<>();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /** The app-wide manager, never cleared. */
    public static RxManager getInstance() {
        return INSTANCE;
    }

    /** Calls {@code action} with each event posted under {@code eventName}. */
    public void on(String eventName, Action1<Object> action) {
        Observable<Object> observable = mRxBus.register(eventName);
        synchronized (mObservables) {
            mObservables.put(observable, eventName);
        }
        // A throwing action ends this listener only; the error is printed and nothing else.
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }

    /** Unsubscribes everything and drops the listeners. */
    public void clear() {
        // unsubscribe, not clear: a manager is done after this, and whatever is added later is
        // unsubscribed at once.
        mCompositeSubscription.unsubscribe();
        synchronized (mObservables) {
            for (Map.Entry<Observable<?>, String> entry : mObservables.entrySet()) {
                mRxBus.unregister(entry.getValue(), entry.getKey());
            }
            mObservables.clear();
        }
    }
}
