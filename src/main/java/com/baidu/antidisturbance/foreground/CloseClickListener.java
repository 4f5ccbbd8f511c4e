/*
 * View click handler that finishes ImportBlackSegmentActivity at once, with no confirmation and no
 * custom transition.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImportBlackSegmentActivity activity;

    CloseClickListener(ImportBlackSegmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
