/*
 * Applies the choice from a two-item dialog about calls from strangers: item 0 lets them through
 * and item 1 intercepts them. Each choice updates the button label, the stored setting and
 * strangerPhoneIndex on CustomInterceptMode, then the dialog closes.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class StrangerCallModeListener implements DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    StrangerCallModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 sets interception off and index 1 sets it on. Any other index leaves everything
        // unchanged but still dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnStrangerCall.setText(mode
                        .getString(R.string.switch_custom_receive));
                mode.interceptManager.setStrangerPhoneIntercept(false);
                mode.strangerPhoneIndex = 0;
                break;
            case 1:
                mode.btnStrangerCall.setText(mode
                        .getString(R.string.switch_custom_intercept));
                mode.interceptManager.setStrangerPhoneIntercept(true);
                mode.strangerPhoneIndex = 1;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
