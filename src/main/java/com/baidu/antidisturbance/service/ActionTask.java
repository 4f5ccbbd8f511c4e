/*
 * Runs one service action on its own worker thread by comparing the action string with four known
 * values. An action that matches none of them only logs. Each matching branch raises the shared
 * static BaiduService.runningTasks before its work and lowers it afterwards. BaiduService.onCreate
 * reads that counter before it starts the install-time initialization. The network branch prepares
 * a Looper on this thread before it calls back into the service.
 */
package com.baidu.antidisturbance.service;

import android.os.Looper;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;

class ActionTask extends Thread {
    final BaiduService service;
    final String action;

    ActionTask(BaiduService service, String action) {
        this.service = service;
        this.action = action;
    }

    public void run() {
        if (action.equals(BaiduService.ACTION_INIT_ALL_WHEN_INSTALL_SELF)) {
            BaiduService.runningTasks ++;
            final String init = service.settings.getInstallTime();
            // The install time is written only when none is stored, so a repeated initialization
            // keeps the first value.
            if (TextUtils.isEmpty(init)) {
                service.settings.setInstallTime(ToastUtil.getCurrentTimeString());
            }
            service.settings.setInitialized(true);
            BaiduService.runningTasks --;
        } else if (action.equals("action_net_connection_changed")) {
            BaiduService.runningTasks ++;
            Looper.prepare();
            service.refreshAfterNetworkChange();
            Looper.myLooper().quitSafely();
            Looper.loop();
            BaiduService.runningTasks --;
        } else if (action.equals("action.update.phone.notified")) {
            BaiduService.runningTasks ++;
            CallRecordStore.getInstance(service).resetNotifyFlags();
            BaiduService.runningTasks --;
        } else if (action.equals("action.update.sms.notified")) {
            BaiduService.runningTasks ++;
            BlockedMessageStore.getInstance(service).markAllNotified();
            BaiduService.runningTasks --;
        }
        LightLog.info("ActionTask", "service count" + BaiduService.runningTasks );
    }
}
