/*
 * Cancel handler that dismisses the dialog when it is cancelled, for example by the back key.
 */
package com.baidu.launcher.ui.editview;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    final EditView editView;

    DismissOnCancelListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
