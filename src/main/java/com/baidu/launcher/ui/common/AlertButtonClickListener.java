/*
 * Click handler shared by an AlertController's three buttons. It matches the clicked view against
 * the controller's button fields and reads the controller's messages and handler at click time.
 */
package com.baidu.launcher.ui.common;

import android.os.Message;
import android.view.View;

/**
 * Sends the clicked button's message, then asks for the dialog to be dismissed.
 */
class AlertButtonClickListener implements View.OnClickListener {
    final AlertController controller;

    AlertButtonClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Message m = null;
        if (v == controller.positiveButton2 && controller.positiveButtonMessage2 != null) {
            // A copy is sent because a sent Message is recycled; the stored one stays usable for
            // the next click.
            m = Message.obtain(controller.positiveButtonMessage2);
        } else if (v == controller.negativeButton2 && controller.negativeButtonMessage2 != null) {
            m = Message.obtain(controller.negativeButtonMessage2);
        } else if (v == controller.neutralButton2 && controller.neutralButtonMessage2 != null) {
            m = Message.obtain(controller.neutralButtonMessage2);
        }
        if (m != null) {
            m.sendToTarget();
        }
        // This is sent on every click, after any button message and even when the button had no
        // message.
        controller.handler2.obtainMessage(1, controller.dialogInterface2).sendToTarget();
    }
}
