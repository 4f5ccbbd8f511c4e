/*
 * Routes a dialog's messages on the main thread. The three DialogInterface button codes call the
 * OnClickListener in obj with the dialog and the code, and MSG_DISMISS_DIALOG dismisses the
 * DialogInterface in obj. The dialog is held weakly, so a pending message does not keep it alive;
 * once it has been collected, listeners receive null as the dialog.
 */
package com.baidu.launcher.ui.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers a dialog's button messages: a button's what carries its listener in obj; what 1
 * dismisses the dialog after every click.
 */
class DialogMessageHandler extends Handler {
    /**
     * Distinct from DialogInterface's button codes, which are negative.
     */
    private static final int MSG_DISMISS_DIALOG = 1;
    private final WeakReference<DialogInterface> dialog;

    DialogMessageHandler(DialogInterface dialog) {
        super(Looper.getMainLooper());
        this.dialog = new WeakReference<DialogInterface>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case DialogInterface.BUTTON_POSITIVE:
        case DialogInterface.BUTTON_NEGATIVE:
        case DialogInterface.BUTTON_NEUTRAL:
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
            break;
        case MSG_DISMISS_DIALOG:
            ((DialogInterface) msg.obj).dismiss();
            break;
        default:
            break;
        }
    }
}
