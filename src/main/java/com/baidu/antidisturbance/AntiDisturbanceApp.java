/*
 * Starts the blocker when the contacts process comes up. The number engine gets the current locale
 * and refreshes its data, then the housekeeping service and the call monitor are started.
 * onConfigChanged later sets a new locale on the same EngineManager instance that init configured.
 */
package com.baidu.antidisturbance;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.baidu.antidisturbance.service.BaiduService;
import com.baidu.antidisturbance.service.SpamStateMonitorService;
import com.daldato.optimizer.engine.EngineManager;

/**
 * The spam and disturbance blocker's start in the contacts process: the antispam engine, the
 * housekeeping service (which sets the blocker up on first run) and the call monitor.
 */
public class AntiDisturbanceApp {

    public void init(Context context) {
        EngineManager engine = EngineManager.getInstance(context);
        // The locale is taken from the current configuration and set before refreshData is called.
        engine.setLocale(context.getResources().getConfiguration().locale);
        engine.refreshData();
        context.startService(new Intent(context, BaiduService.class));
        SpamStateMonitorService.start(context);
    }

    /** Number labels and locations follow the language. */
    public void onConfigChanged(Configuration newConfig, Context context) {
        EngineManager.getInstance(context).setLocale(newConfig.locale);
    }
}
