/*
 * Has a single callback, onKeyboardUp, for code that reacts to the keyboard.
 */
package com.android.mms.ui;

/** Told when the soft keyboard comes up over the compose screen. */
public interface KeyboardUpListener {
    void onKeyboardUp();
}
