/*
 * Applies download messages to a DownloadAlert: what 0 updates progress from arg1 (total) and arg2
 * (done), what 1 finishes it.
 */
package com.baidu.launcher.ui.common;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler
{

    DownloadHandler(DownloadAlert downloadAlert)
    {
        alert = downloadAlert;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 0:
            long total = message.arg1;
            long done = message.arg2;
            int progress = 0;
            // Stays 0 for an unknown total or when done reaches total; 30 of 120 gives 25.
            if(total > 0L && total > done)
                progress = (int)(100L * done / total);
            alert.updateProgress(progress);
            break;

        case 1:
            int result = message.arg1;
            alert.finish();
            break;
        }
    }

    final DownloadAlert alert;
}
