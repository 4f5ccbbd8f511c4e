/*
 * Closes the age popup when the back key goes down while its list has focus.
 */
package com.baidu.launcher.feedback;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
    final UserFeedBackFragment fragment;

    PopupKeyListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && (this.fragment.agePopup != null)) {
            this.fragment.agePopup.dismiss();
            this.fragment.agePopup = null;
        }

        // Returning false leaves the key event unconsumed, so other handlers still see it.
        return false;
    }
}
