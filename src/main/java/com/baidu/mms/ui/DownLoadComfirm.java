package com.baidu.mms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.tordarex.contacts.R;

/**
 * Asks before downloading an MMS that was not fetched on its own: "download" starts it through
 * DownloadConfirmListener, "download later" leaves it waiting.
 */
public class DownLoadComfirm {
    final Context context;
    final Uri uri;
    final long simId;

    public DownLoadComfirm(Context context, Uri uri, long simId) {
        this.context = context;
        this.uri = uri;
        this.simId = simId;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.comfirm_download_mms)
                .setNegativeButton(R.string.download, new DownloadConfirmListener(this))
                .setPositiveButton(R.string.download_later, null)
                .show();
    }
}
