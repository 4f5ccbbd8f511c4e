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
        // Message.obtain copies the stored button message, so the stored one is not handed to the
        // queue and can be sent again on later clicks.
        Message m = null;
        if (v == ((BaseAlertController) (controller)).positiveButton && ((BaseAlertController) (controller)).positiveButtonMessage != null)
            m = Message.obtain(((BaseAlertController) (controller)).positiveButtonMessage);
        else
        if (v == ((BaseAlertController) (controller)).negativeButton && ((BaseAlertController) (controller)).negativeButtonMessage != null)
            m = Message.obtain(((BaseAlertController) (controller)).negativeButtonMessage);
        else
        if (v == ((BaseAlertController) (controller)).neutralButton && ((BaseAlertController) (controller)).neutralButtonMessage != null)
            m = Message.obtain(((BaseAlertController) (controller)).neutralButtonMessage);
        if (m != null)
            m.sendToTarget();
        // Sent on every click, after any button message; the controller's handler gets message 1
        // with the dialog interface.
        controller.handler.obtainMessage(1, ((BaseAlertController) (controller)).dialogInterface).sendToTarget();
    }
}
