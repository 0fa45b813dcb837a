/*
 * Process-wide publish/subscribe channel: any code can post an object, and every current
 * subscriber to getSubject receives it. A single lazily created instance holds one serialized
 * relay, so posts and subscriptions from any class meet in the same stream.
 */
package com.ixvador.lookingfor.event;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public class EventBus {
    private static volatile EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    // Reading the holder's static field triggers class initialisation, which the
                    // JVM performs once, so every caller receives the same object.
                    instance = InstanceHolder.INSTANCE;
                }
            }
        }
        return instance;
    }

    /**
     * A PublishRelay replays nothing to late subscribers and never terminates; toSerialized makes
     * concurrent accept calls from different threads safe.
     */
    private final Relay<Object> subject = PublishRelay.create().toSerialized();

    private static class InstanceHolder {
        private final static EventBus INSTANCE = new EventBus();
    }

    public Observable<Object> getSubject() {
        return subject;
    }

    public void post(Object o) {
        subject.accept(o);
    }
}
