package com.base.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers that do the work off the main thread and deliver the result on it.
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> io_main() {
        // subscribeOn picks where the source runs and observeOn moves delivery to the main thread;
        // io reuses pooled threads.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> newThread_main() {
        // Starts a new thread for every subscription.
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
