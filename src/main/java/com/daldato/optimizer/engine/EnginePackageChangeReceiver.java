package com.daldato.optimizer.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.net.URI;

import garvorio.EngineConfig;
import garvorio.EngineLog;

/**
 * Receives package broadcasts and moves the work to EngineIntentService, so onReceive itself stays
 * short.
 */
public class EnginePackageChangeReceiver extends BroadcastReceiver {
    private static final boolean debug = EngineConfig.debugMode;

    // called in IntentService
    /**
     * This method is called in {@link EngineIntentService} to handle package changes.
     */
    public static void dispatchPackageChange(Context context, Intent intent) {
        // Unwraps the original broadcast that onReceive stored under "intent". The service's own
        // intent carries only the PKG_CHANGE action.
        intent = (Intent) intent.getParcelableExtra("intent");

        String action = intent.getAction();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);
        // The data string has the form "package:com.example.app", and the scheme-specific part is
        // the package name. A null data string makes URI.create throw.
        URI uri = URI.create(intent.getDataString());
        String packageName = uri.getSchemeSpecificPart();

        // ADDED and REMOVED with EXTRA_REPLACING set are the two halves of an update. They are
        // skipped here so the update is handled once, as REPLACED.
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
            onPackageAdded(context, packageName, uid);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            onPackageRemoved(context, packageName, uid);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            onPackageReplaced(context, packageName, uid);
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            onPackageChanged(context, packageName, uid);
        }
    }

    /**
     * This method is called when a new application is installed.
     * The action for intent is {@link Intent#ACTION_PACKAGE_ADDED}.
     *
     * @param context     the context.
     * @param packageName new package name.
     * @param uid         new package uid.
     */
    private static void onPackageAdded(Context context, String packageName, int uid) {
    }

    /**
     * This method is called when an application is being
     * uninstalled. the action for intent is {@link Intent#ACTION_PACKAGE_REMOVED}.
     *
     * @param context     the context.
     * @param packageName removed package name.
     * @param uid         removed package uid.
     */
    private static void onPackageRemoved(Context context, String packageName, int uid) {
    }

    /**
     * This method is called when an application is being replaced.
     * The action for intent is {@link Intent#ACTION_PACKAGE_REPLACED}.
     *
     * @param context     the context.
     * @param packageName replaced package name.
     * @param uid         replaced new package uid.
     */
    private static void onPackageReplaced(Context context, String packageName, int uid) {
    }

    /**
     * This method is called when some components in package are changed.
     * The action for intent is {@link Intent#ACTION_PACKAGE_CHANGED}.
     *
     * @param context     the context.
     * @param packageName changed package name.
     * @param uid         changed new package uid.
     */
    private static void onPackageChanged(Context context, String packageName, int uid) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Here replacing is only used for the log line; the service reads it again from the
        // wrapped intent.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if (debug) {
            EngineLog.info("EnginePackageChangeReceiver", "Received: " + intent.getAction()
                    + ", data: " + intent.getDataString() + ", replacing: " + replacing);
        }

        Intent newIntent = new Intent(context, EngineIntentService.class);
        newIntent.setAction("com.daldato.optimizer.engine.action.PKG_CHANGE");
        newIntent.putExtra("intent", intent);
        context.startService(newIntent);
    }
}
