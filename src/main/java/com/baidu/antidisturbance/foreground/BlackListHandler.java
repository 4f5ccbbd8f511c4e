/*
 * Handles messages posted to the blacklist screen, chosen by what code. Code 2 broadcasts
 * com.baidu.anti.load.data, which makes registered fragments reload. Code 3 reports an update,
 * broadcasts com.baidu.anti.black.page and reloads directly. Code 6 only broadcasts
 * com.baidu.anti.black.page, and other codes are ignored.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class BlackListHandler extends Handler {
    final BlackListFragment owner;

    BlackListHandler(BlackListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                Intent intent = new Intent("com.baidu.anti.load.data");
                owner.context.sendBroadcast(intent);
                break;
            case 3:
                // arg1 and arg2 are passed through as selection and total.
                owner.onRecordUpdated(msg.arg1, msg.arg2);
                Intent intent1 = new Intent("com.baidu.anti.black.page");
                owner.context.sendBroadcast(intent1);
                owner.loadBlackList();
                break;
            case 6:
                Intent intent3 = new Intent("com.baidu.anti.black.page");
                owner.context.sendBroadcast(intent3);
                break;
            default:
                break;
        }
    }
}
