/*
 * Dialog button handler that ignores the click: it saves nothing and does not call dismiss itself,
 * so the appearance settings stay as they were.
 */
package com.baidu.launcher.app;

import android.content.DialogInterface;

/**
 * Dialog on click listener.
 * 
 */
class HomeAppearanceCancelListener implements DialogInterface.OnClickListener {

    private final HomeAppearanceSetting setting;

    HomeAppearanceCancelListener(HomeAppearanceSetting setting) {
        super();
        this.setting = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }

}
