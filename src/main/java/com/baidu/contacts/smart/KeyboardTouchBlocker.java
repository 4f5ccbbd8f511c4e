/*
 * Touch listener that reports every touch as handled, so the view it is attached to never passes
 * touches on.
 */
package com.baidu.contacts.smart;

import android.view.MotionEvent;
import android.view.View;

class KeyboardTouchBlocker implements View.OnTouchListener {
    final QuickKeyboard keyboard;

    KeyboardTouchBlocker(QuickKeyboard keyboard) {
        super();
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
