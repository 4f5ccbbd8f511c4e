/*
 * SelectionCallback for ImportBlackNumberActivity that scrolls the activity's scrollContainer back
 * to the top when the reported position is -3.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class BlackNumberScrollListener implements SelectionCallback {

    final ImportBlackNumberActivity activity;

    BlackNumberScrollListener(ImportBlackNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // Any other position value is ignored.
        if(-3 == position){
            activity.scrollContainer.fullScroll(View.FOCUS_UP);
        }
    }
}
