package com.ixvador.lookingfor.event;

import a.d.b.b_2;
import a.d.b.c_2;
import c.a.j;

public class EventBus {
    private static volatile EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    // The holder class already gives one lazily created instance, so this double
                    // check only copies that same object.
                    instance = InstanceHolder.INSTANCE;
                }
            }
        }
        return instance;
    }

    /**
     * Created once per EventBus; since the bus is a single instance, every poster and subscriber
     * shares this subject.
     */
    private final c_2<Object> subject = b_2.h().g();

    private static class InstanceHolder {
        private final static EventBus INSTANCE = new EventBus();
    }

    public j<Object> getSubject() {
        return subject;
    }

    /**
     * Delivers o to all current subscribers of the subject; nothing is stored for later
     * subscribers.
     */
    public void post(Object o) {
        subject.accept(o);
    }
}
