/*
 * Carries one action name and trigger time to a background thread. That thread saves the event and
 * registers its alarm through AlarmEventMgr.saveAndSchedule.
 */
package garvorio;

import android.content.Context;

/**
 * 在后台线程中调度并保存定时事件
 */
final class AlarmScheduleThread extends Thread {

    final Context context;
    final String eventName;
    final long triggerTime;


    AlarmScheduleThread(Context ctx, String eventName, long triggerTime) {
        context = ctx;
        this.eventName = eventName;
        this.triggerTime = triggerTime;
    }

    @Override
    public void run() {
        AlarmEventMgr.saveAndSchedule(context, eventName, triggerTime);
    }
}
