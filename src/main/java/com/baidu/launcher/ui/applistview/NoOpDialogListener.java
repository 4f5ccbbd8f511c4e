/*
 * Click listener for dialog buttons whose onClick does nothing.
 */
package com.baidu.launcher.ui.applistview;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final AppsCustomizePagedView view;

    NoOpDialogListener(AppsCustomizePagedView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int pos) {
    }
}
