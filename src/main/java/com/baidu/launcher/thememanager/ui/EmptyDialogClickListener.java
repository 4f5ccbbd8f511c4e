/*
 * Dialog button handler whose click does nothing. The activity it stores is never read.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final WallpaperDetailLocalActivity activity;

    EmptyDialogClickListener(WallpaperDetailLocalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
