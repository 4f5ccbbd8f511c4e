/*
 * Pager listener for ThemeDetailFullScreen: on each page selection it stores the new index in the
 * screen's position field and moves its indicator. Scroll callbacks are ignored.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.ViewPager;

/** Keeps the page position and the indicator of ThemeDetailFullScreen in step with its pager. */
class FullScreenPageChangeListener implements ViewPager.OnPageChangeListener {
    final ThemeDetailFullScreen screen;

    FullScreenPageChangeListener(ThemeDetailFullScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Writes straight into the screen's fields, so its indicator must already exist when the
        // first page is selected.
        screen.position = position;
        screen.indicator.setCurrentDetail(position);
    }
}
