/*
 * Tapping the first tab shows pager page 0, records it as the current page and moves the
 * selected-tab background from the common question tab to the feedback tab.
 */
package com.baidu.launcher.feedback;

import android.view.View;

import com.baidu.launcher.R;

class FirstTabClickListener implements View.OnClickListener {

    final UserFeedBackFragmentActivity activity;

    FirstTabClickListener(UserFeedBackFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pager != null) {
            activity.pager.setCurrentItem(0);
        }
        activity.currentPage = 0;
        if (activity.commonQuestionTab != null) {
            activity.commonQuestionTab.setBackgroundDrawable(null);
        }
        // Unlike the pager and the other tab, feedbackTab is not null-checked, so it must be set
        // before this listener can fire.
        activity.feedbackTab.setBackgroundResource(R.drawable.tab_select);
    }
}
