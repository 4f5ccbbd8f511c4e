package garvorio;

import android.content.Context;

/**
 * Singleton front for StatsStore that forwards start, alive and event reports. Start and alive
 * reports go out only while EngineConfig says the engine is started. Events always reach the store
 * and then trigger a start report, which is itself skipped once the engine has been stopped. The
 * debug flag only controls logging.
 */
public class StatsReporter {

    public static boolean debug = false;

    private static volatile StatsReporter instance;

    private Context appContext;

    private StatsStore reporter;

    private StatsReporter(Context context) {
        appContext = context.getApplicationContext();
        // Wraps the StatsStore singleton, obtained with the application context.
        reporter = StatsStore.getInstance(appContext);
    }

    public static StatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportStart() {
        if (EngineConfig.getInstance(appContext).isStarted()) {
            if (debug) {
                EngineLog.debug("LibStatsReporter", "report SDK start");
            }
            reporter.reportStart();
        }
    }

    public void reportAlive() {
        if (EngineConfig.getInstance(appContext).isStarted()) {
            if (debug) {
                EngineLog.debug("LibStatsReporter", "report SDK alive");
            }
            reporter.reportAlive();
        }
    }

    public void reportEvent(String key, String contentKey, Number value) {
        if (debug) {
            EngineLog.debug("LibStatsReporter", "report event, key: " + key + ", contentKey: "
                    + contentKey + ", value: " + value);
        }

        reporter.reportEvent(key, contentKey, value);

        // Every event is followed by a start report, subject to the same started check.
        reportStart();
    }

}
