/*
 * Applies the choice from a two-item dialog about messages from contacts: item 0 lets them through
 * and item 1 intercepts them. Each choice updates the button label, the stored setting and
 * contactSmsIndex on CustomInterceptMode, then the dialog closes.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class ContactSmsModeListener implements
        DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    ContactSmsModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 sets interception off and index 1 sets it on. Any other index leaves everything
        // unchanged but still dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnContactSms.setText(mode
                        .getString(R.string.switch_custom_receive));
                mode.interceptManager.setContactSmsIntercept(false);
                mode.contactSmsIndex = 0;
                break;
            case 1:
                mode.btnContactSms.setText(mode
                        .getString(R.string.switch_custom_intercept));
                mode.interceptManager.setContactSmsIntercept(true);
                mode.contactSmsIndex = 1;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
