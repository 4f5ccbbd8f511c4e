/*
 * Sends a copy of the message stored for whichever dialog button was clicked, if it has one, then
 * always asks the controller's handler to act on the dialog interface.
 */
package com.baidu.launcher.ui.common;

import android.os.Message;
import android.view.View;

class AlertButtonClickListener2
    implements android.view.View.OnClickListener
{

    final BaseAlertController controller;

    AlertButtonClickListener2(BaseAlertController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        Message m = null;
        // Message.obtain(Message) sends a fresh copy, so the stored template can be sent again on
        // later clicks.
        if (v == controller.positiveButton && controller.positiveButtonMessage != null)
            m = Message.obtain(controller.positiveButtonMessage);
        else
        if (v == controller.negativeButton && controller.negativeButtonMessage != null)
            m = Message.obtain(controller.negativeButtonMessage);
        else
        if (v == controller.neutralButton && controller.neutralButtonMessage != null)
            m = Message.obtain(controller.neutralButtonMessage);
        if (m != null)
            m.sendToTarget();
        // Runs even when no button message was sent, with what code 1 and the dialog interface as
        // obj.
        controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
    }
}
