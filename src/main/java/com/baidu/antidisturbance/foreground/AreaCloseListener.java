/*
 * Closes the owning ImportBlackAreaActivity by calling its finish method when the view is clicked,
 * with no other effect.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class AreaCloseListener implements View.OnClickListener {
    final ImportBlackAreaActivity activity;

    AreaCloseListener(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
