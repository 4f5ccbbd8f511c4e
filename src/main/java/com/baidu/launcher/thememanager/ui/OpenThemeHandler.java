/*
 * Handler that calls showScanWarning on OpenThemeActivity for message code 0 and ignores every
 * other code.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Handler;
import android.os.Message;

class OpenThemeHandler extends Handler {

    final OpenThemeActivity activity;

    OpenThemeHandler(OpenThemeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                activity.showScanWarning();
                break;

        }
    }

}
