package com.lanriza.clean.event;

/**
 * Payload posted on LiveDataBus keys: a code telling what happened and an optional value.
 */
public class MGEvent {
    private final int what;
    private final Object data;

    public MGEvent(int what) {
        this(what, null);
    }

    public MGEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
