package com.baidu.launcher.feedback;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the age popup on back-key down; it returns false so the event still propagates.
 */
class PopupKeyListener implements View.OnKeyListener {
    final UserFeedBackFragment fragment;

    PopupKeyListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK.
        if ((event.getAction() == 0) && (keyCode == 4) && (this.fragment.agePopup != null)) {
            this.fragment.agePopup.dismiss();
            this.fragment.agePopup = null;
        }

        return false;
    }
}
