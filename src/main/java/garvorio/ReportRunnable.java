/*
 * Body of the upload thread started by AntiSpamReporter.scheduleReport. When the network is up, it
 * builds and sends the payload. It then clears the sent data or schedules a retry alarm 43200000
 * ms (12 hours) later. Finally it clears the reporting flag so a later scheduleReport can start a
 * new thread.
 */
package garvorio;

import android.content.Context;

import org.json.JSONArray;

final class ReportRunnable implements Runnable {

    final Context context;

    ReportRunnable(Context context) {
        this.context = context;
    }

    public final void run() {
        Context context = this.context;

        boolean success = false;
        // Priority 4 is one step below Thread.NORM_PRIORITY.
        Thread.currentThread().setPriority(4);
        if (NetworkUtils.isNetworkConnected(context)) {
            JSONArray jsonArray = AntiSpamReporter.buildReportPayload(context);
            success = AntiSpamReporter.sendWithRetry(context, jsonArray);
        }
        // The pending report alarm is cancelled whether or not this run succeeded.
        AlarmEventMgr.cancelEvent(context,
                "com.daldato.optimizer.engine.action.ANTISPAM_REPORT");
        // An offline run never sends, so it also takes this branch and is rescheduled.
        if (!success) {
            // retry in 12 hours
            long scheduleTime = System.currentTimeMillis()
                    + 43200000L;
            AlarmEventMgr.scheduleEvent(context,
                    "com.daldato.optimizer.engine.action.ANTISPAM_REPORT",
                    scheduleTime);
        } else {
            AntiSpamReporter.clearReportedData(context);
        }
        AntiSpamReporter.reporting = false;
    }
}
