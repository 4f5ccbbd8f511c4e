/*
 * Applies the choice from a three-item dialog for messages from strangers, setting one of three
 * modes. Each choice updates the button label, the stored mode and strangerSmsIndex on
 * CustomInterceptMode, then the dialog closes.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class ThreeWayModeListener implements DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    ThreeWayModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog index is passed unchanged to setStrangerSmsMode and to strangerSmsIndex, so
        // index, mode and stored index always agree. For example, item 2 stores mode 2 with the
        // intercept label. Any other index only dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnStrangerSms
                        .setText(mode.getString(R.string.switch_custom_intelligence));
                mode.interceptManager.setStrangerSmsMode(0);
                mode.strangerSmsIndex = 0;
                break;
            case 1:
                mode.btnStrangerSms.setText(mode
                        .getString(R.string.switch_custom_receive));
                mode.interceptManager.setStrangerSmsMode(1);
                mode.strangerSmsIndex = 1;
                break;
            case 2:
                mode.btnStrangerSms.setText(mode
                        .getString(R.string.switch_custom_intercept));
                mode.interceptManager.setStrangerSmsMode(2);
                mode.strangerSmsIndex = 2;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
