/*
 * Writes timestamps and per-event totals to the private preferences file "engine_stats" through
 * one shared instance. Every write uses apply, so each call returns before the data reaches disk.
 */
package garvorio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the engine's usage statistics on the phone: start and alive times and a running total per
 * event key, under the statistics id of the licence.
 */
class StatsStore {

    private static StatsStore instance;

    private final SharedPreferences prefs;

    private StatsStore(Context context) {
        prefs = context.getSharedPreferences("engine_stats", Context.MODE_PRIVATE);
    }

    static synchronized StatsStore getInstance(Context context) {
        if (instance == null) {
            instance = new StatsStore(context);
        }
        return instance;
    }

    void reportStart() {
        prefs.edit().putLong("start", System.currentTimeMillis()).putString("lc", Statistics.sdkLc).apply();
    }

    void reportAlive() {
        prefs.edit().putLong("alive", System.currentTimeMillis()).apply();
    }

    void reportEvent(String key, String contentKey, Number value) {
        // Totals are floats keyed "key.contentKey". Reporting ("call", "block", 2) twice leaves
        // call.block at 4.0.
        String name = key + "." + contentKey;
        prefs.edit().putFloat(name, prefs.getFloat(name, 0) + value.floatValue()).apply();
    }
}
