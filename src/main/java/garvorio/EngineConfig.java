/*
 * Holds global engine switches as mutable static flags, plus a lazily created singleton with
 * per-application state such as locale, debug logging and a started flag. debugAndTest is computed
 * once at class initialization, so later changes to debugMode or testMode do not update it.
 * started begins true and only stop() clears it; StatsReporter checks isStarted before it sends
 * start and alive reports.
 */
package garvorio;

import android.content.Context;

import java.util.Locale;

public class EngineConfig {

    public static boolean useProductionServers = true;

    /**
     * Whether running on debug mode.
     */
    public static boolean debugMode = false;

    public static boolean verboseLogging = false;

    public static boolean strictMode = false;

    public static boolean testMode = false;

    public static boolean debugAndTest = debugMode && testMode;

    private static volatile EngineConfig instance = null;

    private Context appContext;
    private Locale locale;
    private Boolean cachedFlag = null;
    private Boolean reportEnabled = true;
    private Boolean uploadEnabled = true;
    private boolean initialized = false;
    private boolean started = true;
    private boolean debugLogging = false;

    private EngineConfig(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used, reduced to its application context.
     */
    public static EngineConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (EngineConfig.class) {
                if (instance == null) {
                    instance = new EngineConfig(context);
                }
            }
        }
        return instance;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }
}
