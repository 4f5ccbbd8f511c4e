/*
 * Handles messages for the block-records screen on the thread that created this handler. Message 1
 * reloads the records. Before that, when arg1 is 1 and the first tab is selected, it clears the
 * message notification and marks messages notified. Message 2 sends a data-load broadcast, and
 * message 3 selects a position built from arg1 and arg2.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.service.BaiduService;

class ServiceMessageHandler extends Handler {
    final BlockRecordsFragment owner;

    ServiceMessageHandler(BlockRecordsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (msg.arg1 == 1) {
                    // The notified steps run only while the first tab is selected; the reload
                    // after them runs for every message 1.
                    if (owner.isFirstTabSelected()) {
                        NotificationUtils.clearSmsNotification(owner.context);
                        owner.recordStore
                                .markSmsNotified(0);
                        // The background service is told through this action string that messages
                        // were marked notified, so the service's state matches the store's.
                        owner.context.startService(new Intent(owner.context,
                                BaiduService.class)
                                .setAction("action.update.sms.notified"));
                    }
                }
                owner.loadRecords();
                break;
            case 2:
                Intent intent = new Intent("com.baidu.anti.load.data");
                owner.context.sendBroadcast(intent);
                break;
            case 3:
                owner.selectPosition(msg.arg1, msg.arg2);
                break;
            default:
                break;
        }
    }

}
