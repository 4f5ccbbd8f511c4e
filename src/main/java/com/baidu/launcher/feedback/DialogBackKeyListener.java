/*
 * When the back key goes down, closes the owning fragment's gender popup if one is open and clears
 * the reference so it is not dismissed again. Returning false leaves the key to the default
 * handling too.
 */
package com.baidu.launcher.feedback;

import android.view.KeyEvent;
import android.view.View;

class DialogBackKeyListener implements View.OnKeyListener {

    final UserFeedBackFragment owner;

    DialogBackKeyListener(UserFeedBackFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.genderPopup != null) {
                owner.genderPopup.dismiss();
                owner.genderPopup = null;
            }
        }
        return false;
    }
}
