/*
 * Forwards a click on the age field to the feedback fragment, which builds and shows the age
 * drop-down list.
 */
package com.baidu.launcher.feedback;

import android.view.View;

class AgeClickListener implements View.OnClickListener {
    final UserFeedBackFragment fragment;

    AgeClickListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showAgePopup();
    }
}
