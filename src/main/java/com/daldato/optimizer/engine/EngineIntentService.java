/*
 * Runs engine work on the service's worker thread: each incoming intent is matched on its action
 * string and routed to the startup routine, the package-change dispatcher, a store reload, an
 * update check or the 12-hour alarm handler. App start loads the license first, because the
 * strict-mode signature check and the statistics setup both read values it fills in. It then
 * starts network monitoring, schedules alarms and initializes the SMS and call modules. Handling
 * the 12-hour alarm schedules the next one, so the cycle keeps going once app start has set it.
 * Actions matched by no branch are wrapped and forwarded to the app's handler service.
 */
package com.daldato.optimizer.engine;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import garvorio.AlarmEventMgr;
import garvorio.AntiSpamKeywordsUpdateManager;
import garvorio.AntiSpamProfilesUpdateManager;
import garvorio.AntiSpamReporter;
import garvorio.AntiSpamSmsManager;
import garvorio.CallManager;
import garvorio.EngineConfig;
import garvorio.EngineLog;
import garvorio.Flags;
import garvorio.KeywordStore;
import garvorio.LabelStore;
import garvorio.LicenseLoader;
import garvorio.NetworkMonitor;
import garvorio.NumberStore;
import garvorio.PackageUtils;
import garvorio.PhoneLabelUpdateManager;
import garvorio.StatsReporter;
import garvorio.Statistics;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class EngineIntentService extends IntentService {

    /**
     * IntentService handles queued intents one at a time on a worker thread named by this string.
     */
    public EngineIntentService() {
        super("EngineIntentService");
    }

    private static void handleAppStart(Context context, Intent intent) {
        // Copies the debug switch so Flags follows what EngineManager.setDebug stored before
        // startup.
        Flags.DEBUG = EngineConfig.debugMode;

        // Must run before the signature check and the statistics step below, which read appSignMd5
        // and sdkLc from LicenseLoader.
        LicenseLoader.loadLicense(context);

        // In strict mode a mismatch throws an unchecked exception, so monitoring, alarms and
        // module setup never run.
        if (EngineConfig.strictMode) {
            if (!isPackageSignatureValid(context)) {
                throw new EngineException("check own package signature md5 failed!");
            }
        }

        // init statistics
        Bundle bundleExtra = intent.getBundleExtra("params");
        // A missing params bundle and a missing sdk_lc key both count as true, so statistics are
        // set up unless the caller passes false.
        boolean sdkLc = ((bundleExtra != null) ? bundleExtra.getBoolean("sdk_lc", true) : true);
        if (sdkLc) {
            Statistics.setMode(3);
            Statistics.setSdkLc(LicenseLoader.sdkLc);
        }

        // start network monitor
        NetworkMonitor.getInstance(context).start();

        // schedule self-managed alarms
        scheduleRtUpdate(context);
        AlarmEventMgr.startRescheduling(context);

        initModules(context);
    }

    /**
     * True only when the signature MD5 can be read and equals the value the license supplies; a
     * null MD5 counts as invalid.
     */
    private static boolean isPackageSignatureValid(Context context) {
        String md5 = PackageUtils.getSignatureMd5(context, context.getPackageName());
        return md5 != null && md5.equals(LicenseLoader.appSignMd5);
    }

    private static void initModules(Context context) {
        // The modules receive the application context rather than the service instance passed in.
        context = context.getApplicationContext();

        AntiSpamSmsManager.initialize(context);
        CallManager.initialize(context);
    }

    /**
     * Reports that the engine is alive, then sets the next RT update alarm 43200000 ms (12 hours)
     * ahead; when that alarm arrives, onHandleIntent calls this again.
     */
    private static void scheduleRtUpdate(Context context) {
        StatsReporter.getInstance(context).reportAlive();

        // next update in 12 hours
        long triggerTime = System.currentTimeMillis() + 43200000L;
        AlarmEventMgr.scheduleEvent(context, "com.daldato.optimizer.action.ALARM_EVENT_RT_UPDATE",
                triggerTime);
    }

    /**
     * Null intents are ignored; every other action is logged and then matched in turn, and the two
     * cache-clean alarm actions do nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            EngineLog.info("EngineIntentService", "Received: " + action);

            if ("com.daldato.optimizer.engine.action.APP_START".equals(action)) {
                Thread thread = Thread.currentThread();
                // Startup runs at priority 2 (MIN_PRIORITY 1 plus 1); afterwards the worker thread
                // is set to 4 for the intents that follow.
                thread.setPriority(Thread.MIN_PRIORITY + 1);
                handleAppStart(this, intent);
                thread.setPriority(4);
            } else if ("com.daldato.optimizer.engine.action.PKG_CHANGE".equals(action)) {
                // handle package change
                EnginePackageChangeReceiver.dispatchPackageChange(this, intent);
            } else if ("com.daldato.optimizer.action.ALARM_EVENT_APP_CACHE_CLEAN".equals(action)
                    || "com.daldato.optimizer.action.ALARM_EVENT_THUMBNAIL_CLEAN".equals(action)) {
                // ignored
            } else if ("com.daldato.optimizer.engine.action.ANTISPAM_BLACKLIST_RELOAD".equals(action)) {
                // reload blacklist
                KeywordStore.reload(this);
            } else if ("com.daldato.optimizer.engine.action.ANTISPAM_MARKED_REPORTNUMBER_RELOAD".equals(action)) {
                // reload marked report numbers
                LabelStore.reload(this);
            } else if ("com.daldato.optimizer.action.ALARM_EVENT_RT_UPDATE".equals(action)) {
                // schedule self-managed alarms
                scheduleRtUpdate(this);
            } else if ("com.daldato.optimizer.engine.action.ANTISPAM_PUBLICPHONELABEL_RELOAD".equals(action)) {
                // reload public phone labels
                NumberStore.reload(this);
            } else if ("com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_KEYWORDS_UPDATE".equals(action)) {
                // update antispam keywords
                AntiSpamKeywordsUpdateManager.getInstance(this).updateIfNeeded();
            } else if ("com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PHONELABEL_UPDATE".equals(action)) {
                // update phone labels
                PhoneLabelUpdateManager.getInstance(this).checkNewVersion();
            } else if ("com.daldato.optimizer.engine.action.ANTISPAM_REPORT".equals(action)) {
                // report antispam records
                AntiSpamReporter.reportRecords(this, null, null);
            } else if ("com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PROFILES_UPDATE".equals(action)) {
                // update Antispam profiles
                AntiSpamProfilesUpdateManager.getInstance(this).updateIfNeeded();
            } else {
                // dispatch to the app handler service
                Intent newIntent = new Intent();
                // Limits delivery to a service in this package and carries the original intent as
                // EXTRA_INTENT, so its action and extras reach the handler.
                newIntent.setPackage(getPackageName());
                newIntent.setAction("com.daldato.optimizer.action.ALARM_EVENT_APP_HANDLER");
                newIntent.putExtra(Intent.EXTRA_INTENT, intent);
                startService(newIntent);
            }
        }
    }
}
