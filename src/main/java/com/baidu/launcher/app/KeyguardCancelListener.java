/*
 * When the keyguard dialog is cancelled, notifies the manager's completion callback if one is set;
 * the null check makes that callback optional.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * OnCancelListener definition.
 *
 */
class KeyguardCancelListener implements DialogInterface.OnCancelListener {
    private final BaiduKeyguardManager manager;

    KeyguardCancelListener(BaiduKeyguardManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (manager.callback != null) {
            manager.callback.onComplete();
        }
    }

}
