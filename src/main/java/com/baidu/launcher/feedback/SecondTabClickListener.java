/*
 * Tapping the second tab shows pager page 1 and records it as the current page. It then highlights
 * the common question tab and re-runs that fragment's onResume, so its resume work happens each
 * time the tab is chosen.
 */
package com.baidu.launcher.feedback;

import android.view.View;

import com.baidu.launcher.R;

class SecondTabClickListener implements View.OnClickListener {

    final UserFeedBackFragmentActivity activity;

    SecondTabClickListener(UserFeedBackFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pager != null) {
            activity.pager.setCurrentItem(1);
        }
        activity.currentPage = 1;
        // Both tabs are dereferenced without checks here, so they must already be set.
        activity.commonQuestionTab.setBackgroundResource(R.drawable.tab_select);
        activity.feedbackTab.setBackgroundDrawable(null);

        if (activity.commonQuestionFragment != null) {
            activity.commonQuestionFragment.onResume();
        }
    }
}
