package garvorio;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Manager for updating the keywords database.
 */
public class AntiSpamKeywordsUpdateManager {

    public static final boolean DEBUG = EngineConfig.debugMode;

    private Context context;

    private static AntiSpamKeywordsUpdateManager instance;

    private AntiSpamKeywordsUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance.
     */
    public synchronized static AntiSpamKeywordsUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AntiSpamKeywordsUpdateManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Schedules the keywords update and triggers a due update when auto update is enabled,
     * otherwise cancels the update alarm.
     */
    public void updateIfNeeded() {
        if (AntiSpamPrefs.getInstance(context).isEnableAutoUpdateKeywords()) {
            // The interval comes from config, set by AntiSpamSmsManager.setAutoUpdate in hours
            // converted to ms.
            long interval = DbConfigStore.getAntispamKeywordsUpdateInterval(context);
            scheduleUpdate(interval);
            DbUpdateManager.getInstance(context).autoUpdateIfDue("antispam_keywords",
                    true);
        } else {
            scheduleUpdateAlarm();
        }
    }

    /**
     * Alarm update check.
     */
    public void scheduleUpdate(long interval) {
        long lastCheckTime =
                DbConfigStore.getDbCheckTime(context, "antispam_keywords", 0L);
        long now = System.currentTimeMillis();
        if (lastCheckTime != 0 && now < lastCheckTime + interval) {
            return;
        }
        AlarmEventMgr.cancelEvent(context,
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_KEYWORDS_UPDATE");
        AlarmEventMgr.scheduleEvent(
                context,
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_KEYWORDS_UPDATE",
                System.currentTimeMillis() + interval);
    }

    /**
     * Installs the given  database file into the system's designated location.
     *
     * @param path File path of the new keywords database file.
     *
     * @return true if the new database is installed successfully.
     */
    public boolean installKeywordsDb(File path) {
        boolean success = false;
        try {
            File temp =
                    new File(context.getFilesDir() + "/ye_antispam", "ye_model.db");
            if (!temp.getParentFile().exists()) {
                temp.getParentFile().mkdirs();
            }
            AntiSpamUtil.extractFirstEntry(path, temp);
            NaiveBayesSpamFilter.getInstance(context).loadKeywordDb();
            if (DEBUG) {
                Log.d("KeyWordsDataUpdateManagerImpl", "update ye_model.db complete at "
                        + temp.getAbsolutePath());
            }
            path.delete();
            success = true;
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public void scheduleUpdateAlarm() {
        AlarmEventMgr.cancelEvent(context,
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_KEYWORDS_UPDATE");
    }

}
