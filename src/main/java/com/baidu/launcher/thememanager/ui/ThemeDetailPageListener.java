/*
 * Keeps the online theme detail activity in step with its pager. It redraws the root view on every
 * scroll frame and records the selected page.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class ThemeDetailPageListener implements OnPageChangeListener {
	final ThemeDetailOnlineActivity activity;
    public ThemeDetailPageListener(ThemeDetailOnlineActivity host) {
        activity=host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        activity.rootView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setCurrentDetail(position);
        // FullScreenClickListener sends this value as the position extra.
        activity.currentPosition = position;
    }
}
