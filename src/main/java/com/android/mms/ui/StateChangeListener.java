/*
 * Callback told the new boolean value for a key when its state changes.
 */
package com.android.mms.ui;

public interface StateChangeListener {
    void onStateChanged(String key, boolean newValue);
}
