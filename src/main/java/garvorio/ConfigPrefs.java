/*
 * Reads and writes integers in the private "ye_db_configs" SharedPreferences file.
 */
package garvorio;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {

    /**
     * Cached on first use; later calls reuse it and ignore the Context they pass.
     */
    private static SharedPreferences prefs = null;

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null)
            prefs = context.getSharedPreferences("ye_db_configs", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * 获取整型
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    /**
     * 设置整型
     */
    public static void putInt(Context context, String key, int value) {
        SharedPrefsCompat.applyOrCommit(getPrefs(context).edit().putInt(key, value));
    }
}
