/*
 * Applies the choice from a two-item dialog about calls from contacts: item 0 lets them through
 * and item 1 intercepts them. Each choice updates the button label, the stored setting and
 * contactPhoneIndex on CustomInterceptMode, then the dialog closes.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class ContactCallModeListener implements DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    ContactCallModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here index 0 means not intercepting, the reverse of the black-list dialog. Any other
        // index only dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnContactCall.setText(mode
                        .getString(R.string.switch_custom_receive));
                mode.interceptManager.setContactPhoneIntercept(false);
                mode.contactPhoneIndex = 0;
                break;
            case 1:
                mode.btnContactCall.setText(mode
                        .getString(R.string.switch_custom_intercept));
                mode.interceptManager.setContactPhoneIntercept(true);
                mode.contactPhoneIndex = 1;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
