/*
 * Dialog button handler that just dismisses its dialog, whichever button was pressed.
 */
package com.baidu.launcher.ui.editview;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final EditView editView;

    DismissDialogClickListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
