/*
 * Key listener that saves the slide duration when the D-pad center key goes down; other keys and
 * key-up events only return false.
 */
package com.android.mms.ui;

import android.view.KeyEvent;
import android.view.View;

class EditDurationKeyListener implements View.OnKeyListener {
    final EditSlideDurationActivity activity;

    EditDurationKeyListener(EditSlideDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch(keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    activity.saveDuration();
                    break;
                default:
                    return false;
            }
        // False is returned even after saving, so the event is not consumed and later handlers
        // still see it.
        return false;
    }
}
