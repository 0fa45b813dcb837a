/*
 * Mutable key/value pair for an event: a string name, usually one from EventNames, plus an
 * arbitrary payload object that the receiver casts.
 */
package com.ixvador.lookingfor.event;

public class EventData {
    // EventName
    private String key;

    // EventFields
    private Object value;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
