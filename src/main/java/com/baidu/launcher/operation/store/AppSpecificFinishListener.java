/*
 * Closes AppSpecificActivity when the attached view is clicked, by calling finish() on the
 * activity given to the constructor.
 */
package com.baidu.launcher.operation.store;

import android.view.View;

class AppSpecificFinishListener implements View.OnClickListener {
    final AppSpecificActivity activity;

    AppSpecificFinishListener(final AppSpecificActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
