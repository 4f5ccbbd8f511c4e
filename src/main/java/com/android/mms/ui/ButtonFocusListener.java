/*
 * Tracks the bar's marked button in its shared focusedButton field. Gaining focus makes the view
 * the marked one, with the bar's left padding and a delete icon at its end. Losing focus unmarks
 * through clearFocus only when the view is still the marked one.
 */
package com.android.mms.ui;

import android.view.View;

import com.tordarex.contacts.R;

/** The focused recent contact shows a mark beside its name until the bar clears the focus. */
class ButtonFocusListener implements View.OnFocusChangeListener {
    final RecentContactAddressBox box;

    ButtonFocusListener(RecentContactAddressBox box) {
        this.box = box;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            box.focusedButton = (RecentContactButton) v;
            box.focusedButton.setPadding(box.buttonPadding, 0, 0, 0);
            box.focusedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_recent_contact_delete, 0);
        } else if (v == box.focusedButton) {
            box.clearFocus();
        }
    }
}
