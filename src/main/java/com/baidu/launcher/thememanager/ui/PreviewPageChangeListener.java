/*
 * Pager listener for ThemeDetailFullScreenOnline: each selected index is stored in the activity's
 * position field and shown on its indicator. Scrolling events are ignored.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.ViewPager;

/** Keeps the page position and the indicator of ThemeDetailFullScreenOnline in step with its pager. */
class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final ThemeDetailFullScreenOnline activity;

    PreviewPageChangeListener(ThemeDetailFullScreenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The activity's fields are written directly, so its indicator must be set before the
        // pager reports a selection.
        activity.position = position;
        activity.indicator.setCurrentDetail(position);
    }
}
