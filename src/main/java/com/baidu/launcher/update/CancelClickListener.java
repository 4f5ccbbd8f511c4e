/*
 * Reports a cancelled update choice through the update checker whenever the dialog's negative
 * button is tapped, passing the manager's context and its listener for the reply.
 */
package com.baidu.launcher.update;

import android.content.DialogInterface;

import com.baidu.update.UpdateChecker;
import com.baidu.update.UpdateConstants;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    CancelClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateChecker.reportChoice(this.manager.context, UpdateConstants.UPDATE_CANCELED, this.manager.silentListener);
    }
}
