/*
 * Countdown that removes the service's floating tip when it ends. SpamStateMonitorService starts
 * it for 5000 ms with 1000 ms ticks, and the ticks only log.
 */
package com.baidu.antidisturbance.service;

import android.os.CountDownTimer;
import android.util.Log;

class CallTipTimer extends CountDownTimer {
    final SpamStateMonitorService service;

    CallTipTimer(SpamStateMonitorService service, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    public void onFinish()
    {
        if(service.tipView != null)
        {
            service.windowManager.removeView(service.tipView);
            // Clearing the field lets the next ringing call add a new tip.
            service.tipView = null;
        }
    }

    public void onTick(long millisUntilFinished)
    {
        Log.d("SpamStateMonitorService", "tick...");
    }
}
