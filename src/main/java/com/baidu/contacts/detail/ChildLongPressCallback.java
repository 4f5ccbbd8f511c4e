/*
 * Called after the ActionView has expanded, with the button that was pressed.
 */
package com.baidu.contacts.detail;

import android.view.View;

/**
 * Told when one of an ActionView's buttons is long-pressed.
 */
public interface ChildLongPressCallback {
    void onLongPress(ActionView v, View child);
}
