/*
 * Runs AlarmEventMgr.scheduleAllPending on its own thread, so the database reads never block the
 * caller.
 */
package garvorio;

import android.content.Context;

final class AlarmRescheduleThread extends Thread {

    final Context context;

    AlarmRescheduleThread(Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        AlarmEventMgr.scheduleAllPending(context);
    }
}
