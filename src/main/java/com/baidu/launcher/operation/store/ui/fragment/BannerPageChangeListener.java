package com.baidu.launcher.operation.store.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Pauses the banner auto-scroll while the user drags the banner.
 *
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * The attached fragment.
     */
    final AppsListFragment fragment;

    /**
     * Whether the auto-scroll was paused by a drag and should be resumed.
     */
    private boolean pendingAutoScroll;

    /**
     * Constructs a new instance of the listener with a reference to the fragment.
     *
     * @param fragment the fragment
     */
    BannerPageChangeListener(AppsListFragment fragment) {
        this.fragment = fragment;
        pendingAutoScroll = false;
    }
    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int status) {
        // Only a drag pauses auto-scroll; any later state change after a drag resumes it once.
        if (status == ViewPager.SCROLL_STATE_DRAGGING) {
            // Cancel the pending auto-scroll while the user drags.
            fragment.handler.removeMessages(103);
            pendingAutoScroll = true;
        } else if (pendingAutoScroll) {
            // Resume auto-scroll from the next page.
            fragment.sendDelayedMessage(fragment.pager.getCurrentItem() + 1);
            pendingAutoScroll = false;
        }
    }

}
