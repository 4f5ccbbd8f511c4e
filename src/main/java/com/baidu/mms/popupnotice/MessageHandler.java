/*
 * Runs the commands the message pager posts to it. Code 7789 removes the thread in arg1 from the
 * manager, closing the popup if removeThread returns true and redrawing otherwise. Code 7788 opens
 * the arg1 thread in the full conversation screen, 7790 only redraws, and other codes are ignored.
 */
package com.baidu.mms.popupnotice;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final PopupNoticeActivity activity;

    MessageHandler(PopupNoticeActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 7789:
                boolean isLastThread = activity.popupManager.removeThread(message.arg1);
                if (isLastThread) {
                    activity.finish();
                } else {
                    activity.refreshUi();
                }

                break;

            case 7788:
                activity.openThread(message.arg1);
                break;

            case 7790:
                activity.refreshUi();
                break;
        }
    }
}
