/*
 * Applies a choice from the owning fragment's gender list. It stores the chosen label, maps it to
 * a numeric code by comparing it against the localized male and female strings, shows the label in
 * the gender view and closes the popup.
 */
package com.baidu.launcher.feedback;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.launcher.R;

class GenderItemClickListener implements AdapterView.OnItemClickListener {

    final UserFeedBackFragment owner;

    GenderItemClickListener(UserFeedBackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes genderOptions directly, so the list on screen must be built from that
        // array in the same order.
        owner.selectedGender = owner.genderOptions[position];
        // gender code: 1 male, 2 female, 0 anything else
        if (owner.selectedGender.equals(owner.getString(R.string.user_feedback_gender_male))) {
            owner.gender = 1;
        } else if (owner.selectedGender.equals(owner.getString(R.string.user_feedback_gender_female))) {
            owner.gender = 2;
        } else {
            owner.gender = 0;
        }
        owner.genderView.setText(owner.selectedGender);
        if (owner.genderPopup != null) {
            owner.genderPopup.dismiss();
            owner.genderPopup = null;
        }
    }
}
