/*
 * Dialog button handler with an empty body: it changes no appearance setting and does not dismiss
 * the dialog itself.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * Dialog on click listener.
 *
 */
class HomeAppearanceDismissListener implements DialogInterface.OnClickListener {

    private final HomeAppearanceSetting setting;
    HomeAppearanceDismissListener(HomeAppearanceSetting setting) {
        super();
        this.setting = setting;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }
}
