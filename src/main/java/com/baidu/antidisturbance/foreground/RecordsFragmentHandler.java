/*
 * Dispatches messages for AntiPhoneFragment by what code. Code 1 reloads records; when arg1 is 0
 * and the records tab is showing, it also clears the notification, stores 0 through setNotified
 * and asks BaiduService to update. Code 2 broadcasts com.baidu.anti.load.data and code 3 scrolls
 * the list to arg2, while other codes are ignored.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.service.BaiduService;

class RecordsFragmentHandler extends Handler {
    final AntiPhoneFragment owner;

    RecordsFragmentHandler(AntiPhoneFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (msg.arg1 == 0 && owner.isRecordsTabSelected()) {
                    NotificationUtils.cancelNotification(owner.context);
                    owner.store.setNotified(0);
                    Intent notiIntent = new Intent(owner.context, BaiduService.class)
                            .setAction("action.update.phone.notified");
                    owner.context.startService(notiIntent);
                }
                // The reload runs for every what 1 message, whatever arg1 is.
                owner.loadRecords();
                break;
            case 2:
                Intent intent = new Intent("com.baidu.anti.load.data");
                owner.context.sendBroadcast(intent);
                break;
            case 3:
                owner.scrollToPosition(msg.arg1, msg.arg2);
                break;
            default:
                break;
        }
    }
}
