/*
 * Forwards a click on the gender field to the feedback fragment, which builds and shows the gender
 * drop-down.
 */
package com.baidu.launcher.feedback;

import android.view.View;

class GenderClickListener implements View.OnClickListener {
    final UserFeedBackFragment fragment;

    GenderClickListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showGenderPopup();
    }
}
