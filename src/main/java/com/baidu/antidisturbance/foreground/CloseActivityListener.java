/*
 * Dialog button handler that closes ImportBlackNumberActivity with the same left slide animation
 * used after a save. It ignores which button was pressed.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

import com.tordarex.contacts.R;

class CloseActivityListener implements DialogInterface.OnClickListener {
    final ImportBlackNumberActivity	activity;

    CloseActivityListener(ImportBlackNumberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
    }
}
