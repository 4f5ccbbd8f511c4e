package com.baidu.launcher.thememanager.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Sends download broadcasts for one id to the handler: what 0 carries the total and current sizes,
 * and what 1 carries the result code.
 */
class DownloadAlert$DownloadReceiver extends BroadcastReceiver{

        private Handler handler;
        private long downloadId;

        public DownloadAlert$DownloadReceiver(Handler handler, long id) {
            this.handler = handler;
            this.downloadId = id;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts for other downloads, or with no extra_id, are ignored unless the tracked
            // id is also -1.
            if (intent.getLongExtra("extra_id", -1) != downloadId) {
                return;
            }

            if (action.equals("com.baidu.launcher.independent.download_progress")) {
                long total = intent.getLongExtra("extra_total", 0);
                long current = intent.getLongExtra("extra_current", 0);
                // The sizes are cast to int, so values above Integer.MAX_VALUE wrap around.
                Message msg = handler.obtainMessage(0, (int) total, (int) current);
                handler.sendMessage(msg);
            }
            if (action.equals("com.baidu.launcher.independent.download_completed")) {
                int result = intent.getIntExtra("extra_result", -1);
                Message msg = handler.obtainMessage(1, Integer.valueOf(result));
                handler.sendMessage(msg);
            }

        }

    }
