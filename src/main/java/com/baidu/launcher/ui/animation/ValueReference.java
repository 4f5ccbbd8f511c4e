/*
 * Mutable holder for one object, so code that kept the holder sees later set calls, including a
 * null.
 */
package com.baidu.launcher.ui.animation;

/**
 * Holds the value an animation works on (e.g. the outline bitmap it fades); cleared when the value
 * is gone.
 */
public class ValueReference {
    private Object value;

    public ValueReference(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
