/*
 * Click listener that asks the slide duration activity to save the entered duration each time the
 * view is clicked.
 */
package com.android.mms.ui;

import android.view.View;

class EditDurationClickListener implements View.OnClickListener {
    final EditSlideDurationActivity activity;

    EditDurationClickListener(EditSlideDurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveDuration();
    }
}
