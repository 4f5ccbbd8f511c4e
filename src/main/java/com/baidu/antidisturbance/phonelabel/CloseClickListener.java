/*
 * Click listener that closes the label screen without storing any label, using a push-up exit
 * animation instead of the slide used after labeling.
 */
package com.baidu.antidisturbance.phonelabel;

import android.view.View;

import com.tordarex.contacts.R;

/**
 * 关闭标记
 * 
 */
class CloseClickListener implements View.OnClickListener {

    final PhoneLabelActivity activity;
    
    CloseClickListener(PhoneLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.push_up_out);
    }
}
