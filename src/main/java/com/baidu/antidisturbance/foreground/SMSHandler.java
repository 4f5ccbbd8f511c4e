/*
 * Receives messages from the add flow and shows them as toasts on the import screen; any message
 * other than 1 is ignored.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Handler;
import android.os.Message;

import com.baidu.antidisturbance.common.ToastUtil;
import com.tordarex.contacts.R;

/**
 * Feedback of the add flow on the import screen: message 1 tells that a picked number was on the
 * white list and moves to the black list.
 */
class SMSHandler extends Handler {

    final ImportSmsAndPhoneActivity activity;

    SMSHandler(ImportSmsAndPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The hint is filled with the white list and black list names, in that order, as its
            // two format arguments.
            ToastUtil.showToast(activity, activity.getString(R.string.add_black_white_list_hint,
                    activity.getString(R.string.white_list), activity.getString(R.string.black_list)));
        }
    }
}
