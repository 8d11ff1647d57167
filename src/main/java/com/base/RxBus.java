/*
 * Keeps a list of subjects for each tag. register adds a fresh subject and returns it, and post
 * pushes a value into every subject of that tag. The unregister calls complete subjects and drop
 * them. Posting under a tag with no subjects does nothing, and a subject only sees values posted
 * after it was registered.
 */
package com.base;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: events are posted under a tag to every observable registered for it.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The lists are copy-on-write, so post can walk one while another thread adds or removes a
     * subject.
     */
    private final ConcurrentHashMap<Object, List<Subject<Object, Object>>> mSubjects = new ConcurrentHashMap<>();

    public static RxBus $() {
        return INSTANCE;
    }

    /** A new observable of the events posted under {@code tag}. */
    public Observable<Object> register(Object tag) {
        List<Subject<Object, Object>> list = mSubjects.get(tag);
        if (list == null) {
            List<Subject<Object, Object>> created = new CopyOnWriteArrayList<>();
            // putIfAbsent settles a race between two first registrations of a tag: the loser takes
            // the list the winner stored.
            list = mSubjects.putIfAbsent(tag, created);
            if (list == null) {
                list = created;
            }
        }
        // Serialized, so onNext calls from several threads reach subscribers one at a time.
        Subject<Object, Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        return subject;
    }

    /** Ends every observable registered for {@code tag}. */
    public void unregister(Object tag) {
        List<Subject<Object, Object>> list = mSubjects.remove(tag);
        if (list != null) {
            for (Subject<Object, Object> subject : list) {
                subject.onCompleted();
            }
        }
    }

    /** Ends one observable registered for {@code tag}. */
    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = mSubjects.get(tag);
        // remove matches the subject that register returned; an observable that was never
        // registered under tag is ignored.
        if (list != null && list.remove(observable)) {
            ((Subject<?, ?>) observable).onCompleted();
            if (list.isEmpty()) {
                // Removes the mapping only while it still points at this list.
                mSubjects.remove(tag, list);
            }
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list = mSubjects.get(tag);
        if (list != null) {
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
