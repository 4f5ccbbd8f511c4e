package com.daldato.optimizer.engine;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import garvorio.AppStartNotifier;
import garvorio.DbUpdateManager;
import garvorio.EngineConfig;
import garvorio.ModuleRegistry;
import garvorio.StatsReporter;

/**
 * Process-wide entry point. It keeps only the application context, so no Activity is held.
 */
public class EngineManager {
    private static volatile EngineManager instance = null;

    private Context context;

    private EngineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking, which relies on instance being volatile. The first caller's context
     * is the one kept.
     */
    public static EngineManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EngineManager.class) {
                if (instance == null) {
                    instance = new EngineManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Receivers copy debugMode into static finals when they load, so this must be called before
     * those classes load to affect them.
     */
    public static void setDebug(boolean debugMode) {
        EngineConfig.debugMode = debugMode;
    }

    public static void setUseProductionServers(boolean enabled) {
        EngineConfig.useProductionServers = enabled;
    }

    /**
     * 通知底层刷新数据.
     */
    public void refreshData() {
        AppStartNotifier.notifyAppStart(context, false);
    }

    /**
     * set the preferred locale code.
     *
     * @param locale preferred locale.
     */
    public void setLocale(Locale locale) {
        EngineConfig.getInstance(context).setLocale(locale);
    }

    /**
     * Checks the given database for an update synchronously.
     *
     * @param dbId the database to check.
     * @return true if an update is available.
     */
    public boolean hasDbUpdate(String dbId) throws IOException {
        // The event is reported only when the database's module is allowed. The update check runs
        // either way.
        if (ModuleRegistry.getInstance(context).isModuleAllowed(ModuleRegistry.moduleIdForDb(dbId))) {
            StatsReporter.getInstance(context).reportEvent("ye_db_cu", dbId, 1);
        }
        return DbUpdateManager.getInstance(context).hasUpdate(dbId);
    }

    /**
     * Updates the given database and reports the progress by callback.
     *
     * @param dbId     the database to update.
     * @param callback the callback to notify the progress.
     */
    public boolean updateDb(String dbId, final EngineCallback callback)
            throws IOException {
        if (ModuleRegistry.getInstance(context).isModuleAllowed(ModuleRegistry.moduleIdForDb(dbId))) {
            StatsReporter.getInstance(context).reportEvent("ye_db_u", dbId, 1);
        }

        // As in hasDbUpdate, reporting depends on the module being allowed, but the update itself
        // always runs.
        return DbUpdateManager.getInstance(context).updateDb(dbId, callback);
    }
}
