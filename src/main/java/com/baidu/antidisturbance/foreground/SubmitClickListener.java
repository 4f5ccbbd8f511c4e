/*
 * View click handler that asks ImportBlackSegmentActivity to save the entered segment through
 * saveSegment and does no checks of its own.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ImportBlackSegmentActivity activity;

    SubmitClickListener(ImportBlackSegmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveSegment();
    }
}
