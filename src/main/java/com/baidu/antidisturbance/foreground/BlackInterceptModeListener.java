/*
 * Applies the choice from a two-item dialog about black-list interception. It updates the button
 * label, the stored interception setting and the remembered index on the shared
 * CustomInterceptMode, then closes the dialog.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class BlackInterceptModeListener implements DialogInterface.OnClickListener {
    final CustomInterceptMode mode;

    BlackInterceptModeListener(CustomInterceptMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 turns interception on and item 1 turns it off, so the index stored in blackIndex
        // matches the item chosen. Any other index changes nothing but still dismisses the dialog.
        switch (which) {
            case 0:
                mode.btnBlack.setText(mode
                        .getString(R.string.switch_custom_intercept));
                mode.interceptManager.setBlackIntercept(true);
                mode.blackIndex = 0;
                break;
            case 1:
                mode.btnBlack
                        .setText(mode.getString(R.string.switch_custom_never));
                mode.interceptManager.setBlackIntercept(false);
                mode.blackIndex = 1;
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
