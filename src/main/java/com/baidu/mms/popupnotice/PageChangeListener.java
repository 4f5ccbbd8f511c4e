/*
 * After each page selection, has the shared manager update its current content, then redraws the
 * title, counter, arrows, SIM slot and buttons.
 */
package com.baidu.mms.popupnotice;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PopupNoticeActivity activity;

    PageChangeListener(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.popupManager.updateCurrentContent();
        activity.refreshUi();
    }
}
