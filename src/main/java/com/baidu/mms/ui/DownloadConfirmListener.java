/*
 * Handles the download prompt for one message: the negative button marks the message URI as a
 * pending download and starts TransactionService with its URI, a type and, on dual-SIM devices,
 * the SIM id; other buttons do nothing here.
 */
package com.baidu.mms.ui;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.android.mms.transaction.TransactionService;
import com.android.mms.util.DownloadTracker;
import com.android.sim.DualSimSwitch;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final DownLoadComfirm confirm;

    DownloadConfirmListener(DownLoadComfirm confirm) {
        this.confirm = confirm;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            Log.v("DownLoadComfirm", (new StringBuilder()).append("[DownLoadComfirm] markPendingDownload, Id:").append(ContentUris.parseId(confirm.uri)).toString());
            // The tracker is updated before the start request is sent to the service.
            DownloadTracker.getInstance().markPendingDownload(confirm.uri);
            Intent intent = new Intent(confirm.context, TransactionService.class);
            intent.putExtra("uri", confirm.uri.toString());
            if(DualSimSwitch.isDualCard) {
                intent.putExtra("sim_id", confirm.simId);
            }
            intent.putExtra("type", 1);
            confirm.context.startService(intent);
        }
    }
}
