/*
 * Handles a pick in the age drop-down: it stores the chosen option on the fragment, shows it in
 * the age field and closes the popup.
 */
package com.baidu.launcher.feedback;

import android.view.View;
import android.widget.AdapterView;

class AgeItemClickListener implements AdapterView.OnItemClickListener {
    final UserFeedBackFragment fragment;

    AgeItemClickListener(UserFeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes ageOptions directly, so the popup list must show the
        // options in array order.
        this.fragment.selectedAge = this.fragment.ageOptions[position];
        this.fragment.ageView.setText(this.fragment.selectedAge);
        if (this.fragment.agePopup != null) {
            this.fragment.agePopup.dismiss();
            // Clearing the reference lets onPause and onStop treat the popup as already gone.
            this.fragment.agePopup = null;
        }
    }
}
