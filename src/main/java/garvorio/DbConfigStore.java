/*
 * Stores database update settings in the private "ye_db_configs" preferences file: refresh
 * intervals for two antispam databases and a last-check timestamp for each database id. Each
 * accessor opens the same preferences file, and writes go through SharedPrefsCompat.applyOrCommit.
 * getDbUpdateInterval maps a database id to its refresh period, reading the stored value for
 * antispam ids and returning fixed periods for the rest. DbUpdateManager compares that period with
 * the stored check time to decide when to ask the server again.
 */
package garvorio;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class DbConfigStore {

    public static void setAntispamKeywordsUpdateInterval(Context ctx, long interval) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        SharedPrefsCompat.applyOrCommit(sp.edit().putLong("antispam_keywords_db_update_interval",
                interval));
    }

    public static long getAntispamKeywordsUpdateInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        // Falls back to one day (24*60*60*1000 = 86,400,000 ms) when no interval has been stored.
        long interval = sp.getLong("antispam_keywords_db_update_interval",
                (24 * 60 * 60 * 1000L));
        return interval;
    }

    public static void setAntispamPhonelabelUpdateInterval(Context ctx, long interval) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        SharedPrefsCompat.applyOrCommit(sp.edit().putLong("antispam_phonelabel_db_update_interval",
                interval));
    }

    public static long getAntispamPhonelabelUpdateInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        long interval = sp.getLong("antispam_phonelabel_db_update_interval",
                (24 * 60 * 60 * 1000L));
        return interval;
    }

    public static long getDbCheckTime(Context ctx, String dbId, long defValue) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        // The key is the id appended to "db_check_time_", so each database id has its own
        // timestamp. autoUpdateIfDue passes 0 as defValue to detect a database that has never been
        // checked.
        return sp.getLong("db_check_time_" + dbId, defValue);
    }

    public static void setDbCheckTime(Context ctx, String dbId, long checkTime) {
        SharedPreferences sp = ctx.getSharedPreferences(
                "ye_db_configs", Context.MODE_PRIVATE);
        SharedPrefsCompat.applyOrCommit(sp.edit().putLong("db_check_time_"
                + dbId, checkTime));
    }

    /**
     * Intervals are in milliseconds. An unknown id raises IOException, which autoUpdateIfDue turns
     * into a logged warning and a false result.
     */
    public static long getDbUpdateInterval(Context ctx, String dbId) throws IOException {
        if ("".equals(dbId)) {
            return 1000 * 60 * 60 * 24 * 3L;
        } else if ("apptrash".equals(dbId)) {
            // 1000*60*60*24 is 86,400,000 and still fits in an int; the trailing 7L makes the last
            // multiply long, giving 604,800,000 ms.
            return 1000 * 60 * 60 * 24 * 7L;
        } else if ("antispam_phonelabel".equals(dbId)) {
            return getAntispamPhonelabelUpdateInterval(ctx);
        } else if ("antispam_keywords".equals(dbId)) {
            return getAntispamPhonelabelUpdateInterval(ctx);
        } else if ("largedirs".equals(dbId) || "process_whitelist".equals(dbId) || "system_whitelist".equals(dbId) || "boot_whitelist".equals(dbId)) {
            return 1000 * 60 * 60 * 24 * 7L;
        } else if("antispam_profiles".equals(dbId)) {
            // This product stays in int arithmetic (86,400,000) and is widened to long on return.
            return 1000 * 60 * 60 * 24;
        } else {
            throw new IOException("getDbVersion, unknown dbId: " + dbId);
        }
    }
}
