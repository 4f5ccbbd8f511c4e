/*
 * Background service that receives actions through onStart and hands each one to a new ActionTask
 * thread, which works on the service's settings and refreshAfterNetworkChange. On creation it
 * sends itself the install-initialization action when the settings say it is not initialized and
 * no task is counted as running. The network-change path leads to a daily keyword check, which
 * asks EngineManager for a newer database and lets UpdateCallback record success or failure in
 * retryCount and the settings. When destroyed, it schedules an AlarmReceiver broadcast five
 * seconds later.
 */
package com.baidu.antidisturbance.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.receiver.AlarmReceiver;
import com.baidu.antidisturbance.receiver.BaiduReceiver;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.daldato.optimizer.engine.EngineManager;

import java.io.IOException;

public class BaiduService extends Service {

    /**
     * Counts failed keyword downloads since the last success or reset. UpdateCallback raises it,
     * and once it reaches 3, checkKeywordUpdate retries only after a day has passed since the last
     * failure.
     */
    int retryCount = 0;
    AntiDisturbSettings settings;
    /**
     * Static, so it is shared by all service instances and ActionTask threads; it counts the
     * ActionTask branches in progress.
     */
    public static int runningTasks = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new AntiDisturbSettings(this);

        // Both conditions must hold, so the initialization is not queued again while an ActionTask
        // is still counted.
        if(!settings.isInitialized() && runningTasks == 0){
            LightLog.info("BaiduService", "Alex 140 - check init-install-self start.");
            startService(new Intent(this,
                    BaiduService.class).setAction(ACTION_INIT_ALL_WHEN_INSTALL_SELF));
            LightLog.info("BaiduService", "Alex 143- check init-install-self end.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The alarm fires 5000 ms from now; the 0 is carried only as the intent extra.
        scheduleAlarm(0, 5000);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null || intent.getAction() == null) {
            LightLog.info("BaiduService", "BaiduService onStart intent == null || intent.getAction() == null");
            return;
        }
        
        String action = intent.getAction();
        LightLog.info("BaiduService", "BaiduService onStart action:" + action);

        // Each start spawns a fresh thread, so two actions delivered close together can run at the
        // same time.
        new ActionTask(this,  action).start();
    }

    // Updates the keywords at most once a day; after three failures waits a day since the last failure.
    private void checkKeywordUpdate() {
        long last = settings.getKeywordUpdateTime();
        long current = System.currentTimeMillis();
        // 24 * 3600000 ms is one day; e.g. with the last update at 08:00 yesterday, a check at
        // 09:00 today is 25 hours later and proceeds.
        if (current - last > 24 * 3600000) {
            if (retryCount < 3) {
                updateData(this, "antispam_keywords");
            } else {
                long lastFailure = settings.getKeywordFailTime();
                if (current - lastFailure > 24 * 3600000) {
                    retryCount = 0;
                    updateData(this, "antispam_keywords");
                }
            }
        }
    }
    
    private void scheduleAlarm(long delay, long interval) {
        Intent it = new Intent(this, AlarmReceiver.class);
        it.putExtra("antidisturbance", delay);
        // With request code 0 and no flags, a later call gets a matching PendingIntent, and
        // AlarmManager.set then replaces any alarm already pending for it.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, it, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, sender);
    }

    /**
     * Asks the engine whether the item named by dbId has an update. If so, the download's
     * result goes to UpdateCallback. If not, the keyword timestamp is refreshed so the daily check
     * waits again.
     */
    private void updateData(Context context, String dbId) {
        EngineManager en = EngineManager.getInstance(context);
        try {
            boolean hasUpdate = en.hasDbUpdate(dbId);
            if (hasUpdate) {
                en.updateDb(dbId, new UpdateCallback(this, dbId));
            } else {
                if ("antispam_keywords".equals(dbId)) {
                    settings.setKeywordUpdateTime(System.currentTimeMillis());
                }
                LightLog.info("BaiduService", "updateDB: " + dbId + "," + hasUpdate);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void refreshAfterNetworkChange() {
        if (ToastUtil.isNetworkConnected(this) && settings.isKeywordUpdateEnabled()) {
            checkKeywordUpdate();
        }
        // The flag is set whether or not a network connection or the setting allowed a check.
        BaiduReceiver.mIsUpdateNetWorkFinished = true;
    }
    
    public static final String ACTION_INIT_ALL_WHEN_INSTALL_SELF = "action_init_all_when_install_self";
}
