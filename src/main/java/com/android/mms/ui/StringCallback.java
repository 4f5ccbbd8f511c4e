/*
 * Callback interface that takes one string argument and returns nothing.
 */
package com.android.mms.ui;

public interface StringCallback {
    void accept(String message);
}
