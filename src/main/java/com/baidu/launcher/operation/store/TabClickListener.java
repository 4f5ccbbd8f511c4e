/*
 * Each instance holds one page index and moves the activity's viewPager to that page when its view
 * is clicked.
 */
package com.baidu.launcher.operation.store;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    private int index = 0;

    final StoreActivity activity;

    public TabClickListener(StoreActivity activity, int i) {
        this.activity = activity;
        index = i;
    }

    public void onClick(View v) {
        activity.viewPager.setCurrentItem(index);
    }
}
