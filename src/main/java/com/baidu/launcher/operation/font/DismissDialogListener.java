/*
 * Cancel button handler of the apply confirmation dialog. It takes no action of its own beyond
 * what the dialog itself does.
 */
package com.baidu.launcher.operation.font;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final FontApplyActivity activity;

    DismissDialogListener(FontApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消时不做任何处理
    }
}
