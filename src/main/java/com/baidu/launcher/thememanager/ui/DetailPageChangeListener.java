/*
 * Pager listener for DetailFragment. Each scroll step invalidates the fragment's root view so it
 * redraws. Each selected page updates the indicator and the fragment's currentPosition, and scroll
 * state changes are ignored.
 */
package com.baidu.launcher.thememanager.ui;

import android.support.v4.view.ViewPager;

public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailFragment fragment;

    public DetailPageChangeListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        fragment.rootView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        fragment.indicator.setCurrentDetail(position);
        fragment.currentPosition = position;
    }
}
