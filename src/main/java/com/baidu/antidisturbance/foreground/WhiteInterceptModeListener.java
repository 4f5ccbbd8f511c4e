/*
 * Applies the choice from a two-item dialog about white-list interception. It updates the button
 * label, the stored setting and whiteIndex on CustomInterceptMode, then closes the dialog.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class WhiteInterceptModeListener implements
        DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    WhiteInterceptModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 sets interception off and index 1 sets it on. Any other index leaves everything
        // unchanged but still dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnWhite.setText(mode
                        .getString(R.string.switch_custom_receive));
                mode.interceptManager.setWhiteIntercept(false);
                mode.whiteIndex = 0;
                break;
            case 1:
                mode.btnWhite.setText(mode.getString(R.string.switch_custom_never));
                mode.interceptManager.setWhiteIntercept(true);
                mode.whiteIndex = 1;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
