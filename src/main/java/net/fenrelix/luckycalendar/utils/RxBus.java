/*
 * A process-wide event bus on RxJava subjects, keyed by tag. register creates one serialized
 * PublishSubject per call and files it under its tag; post pushes a value into every subject under
 * that tag; unregister removes one subject. All three synchronize on the single instance.
 */
package net.fenrelix.luckycalendar.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Posts a value to every Observable registered under the same tag.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<Object>>> subjects = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        // A PublishSubject passes on only values posted after subscription. toSerialized makes
        // posts from several threads arrive one at a time.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        list.add(subject);
        return (Observable<T>) subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            // Removal matches the object that register returned. The tag's list stays in the map
            // even when emptied.
            list.remove(observable);
        }
    }

    public synchronized void post(Object tag, Object value) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                // onNext runs subscribers on this thread while the lock is held, unless they
                // switched threads. For example, two registrations under one tag both receive the
                // value.
                subject.onNext(value);
            }
        }
    }
}
