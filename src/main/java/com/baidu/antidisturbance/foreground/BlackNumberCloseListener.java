/*
 * Closes the owning ImportBlackNumberActivity by calling its finish method when the view is
 * clicked, and does nothing else.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class BlackNumberCloseListener implements View.OnClickListener {
    final ImportBlackNumberActivity activity;

    BlackNumberCloseListener(ImportBlackNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
