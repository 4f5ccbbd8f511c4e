/*
 * Keeps the tab highlight and the activity's currentPage in step with the pager when the page
 * changes by swiping, doing the same work as the two tab click listeners. Positions other than 0
 * and 1 are ignored, which matches the adapter's two pages.
 */
package com.baidu.launcher.feedback;

import android.support.v4.view.ViewPager;

import com.baidu.launcher.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final UserFeedBackFragmentActivity activity;

    TabPageChangeListener(UserFeedBackFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // A tab click that changes the page through setCurrentItem also triggers this callback, so
        // the highlight and onResume steps can run twice for one tap.
        if (0 == position) {
            activity.commonQuestionTab.setBackgroundDrawable(null);
            activity.feedbackTab.setBackgroundResource(R.drawable.tab_select);
            activity.currentPage = 0;
        } else if (1 == position) {
            activity.commonQuestionTab.setBackgroundResource(R.drawable.tab_select);
            activity.feedbackTab.setBackgroundDrawable(null);

            if (activity.commonQuestionFragment != null) {
                activity.commonQuestionFragment.onResume();
            }

            activity.currentPage = 1;
        }
    }

    /**
     * Only the selected page matters here, so the scroll callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
