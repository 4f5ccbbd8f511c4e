/*
 * Handler for HarassUpdateActivity that, when message 2 arrives from UpdateCallback, shows a short
 * toast saying whether the number database update succeeded.
 */
package com.baidu.antidisturbance.foreground;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tordarex.contacts.R;

class UpdateResultHandler extends Handler {

    final HarassUpdateActivity activity;

    UpdateResultHandler(HarassUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // The outcome is read from isDbUpdated in settings, not from the success value passed to
        // onResult, and other message codes are ignored.
        case 2:
            // 提示号码库更新结果
            if (activity.settings.isDbUpdated()) {
                Toast.makeText(activity, activity.getText(R.string.dianxin_db_update_success), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(activity, activity.getText(R.string.dianxin_db_update_fail), Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }
}
