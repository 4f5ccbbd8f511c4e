/*
 * A long press makes the button focusable in touch mode and requests focus, which hands the
 * marking to the focus listener. Returning true consumes the press, so no click follows.
 */
package com.android.mms.ui;

import android.view.View;

/** A long press marks the recent contact (it takes the focus). */
class ButtonLongClickListener implements View.OnLongClickListener {
    final RecentContactAddressBox box;

    ButtonLongClickListener(RecentContactAddressBox box) {
        this.box = box;
    }

    @Override
    public boolean onLongClick(View v) {
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        return true;
    }
}
