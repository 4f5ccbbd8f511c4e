/*
 * Forwards every click to ImportBlackNumberActivity.saveNumber, which does all of the import work;
 * the listener itself holds no state.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class BlackNumberImportListener implements View.OnClickListener {
    final ImportBlackNumberActivity activity;

    BlackNumberImportListener(ImportBlackNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveNumber();
    }
}
