package com.android.mms.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Saves the duration on a DPAD_CENTER key-down; the event is never consumed, so it still passes
 * on.
 */
class EditDurationKeyListener implements View.OnKeyListener {
    final EditSlideDurationActivity activity;

    EditDurationKeyListener(EditSlideDurationActivity editslideduration) {
        activity = editslideduration;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == 0)
            switch(keyCode) {
                case 23:
                    activity.saveDuration();
                    break;
                default:
                    return false;
            }
        return false;
    }
}
