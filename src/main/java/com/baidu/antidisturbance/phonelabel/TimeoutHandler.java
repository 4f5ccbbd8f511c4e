/*
 * Handler that finishes PhoneLabelActivity with a slide-out when it receives message code 1000,
 * which the activity posts with a 60-second delay; other codes are ignored.
 */
package com.baidu.antidisturbance.phonelabel;

import android.os.Handler;
import android.os.Message;

import com.tordarex.contacts.R;

class TimeoutHandler extends Handler {

    final PhoneLabelActivity activity;

    TimeoutHandler(PhoneLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1000:
            activity.finish();
            activity.overridePendingTransition(R.anim.enter_left_anim, R.anim.exit_left_anim);
            break;
        default:
            break;
        }
    }

}
