/*
 * When the keyguard dialog's confirm button is pressed, notifies the manager's completion callback
 * if one is set; otherwise the click does nothing.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * OnClickListener definition.
 *
 */
class KeyguardOkListener implements DialogInterface.OnClickListener {

    private final BaiduKeyguardManager manager;

    KeyguardOkListener(BaiduKeyguardManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager.callback != null) {
            manager.callback.onComplete();
        }
    }

}
