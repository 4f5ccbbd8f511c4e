/*
 * Handler that passes each message's what value straight to the group's updateThumbnails, on the
 * thread of the looper it was created with.
 */
package com.baidu.launcher.ui.editview;

import android.os.Handler;
import android.os.Message;

class ThumbnailHandler extends Handler {

    final ThumbnailGroup group;

    ThumbnailHandler(ThumbnailGroup group) {
        this.group = group;
    }

    @Override
    public void handleMessage(Message msg) {
        group.updateThumbnails(msg.what);
    }

}
