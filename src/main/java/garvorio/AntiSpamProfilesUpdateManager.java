package garvorio;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Manager for update profile database.
 */
public class AntiSpamProfilesUpdateManager {

    public static final boolean DEBUG = EngineConfig.debugMode;

    private Context context;

    private static AntiSpamProfilesUpdateManager instance;

    private AntiSpamProfilesUpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance.
     */
    public synchronized static AntiSpamProfilesUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AntiSpamProfilesUpdateManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Schedules the daily profiles update and triggers a due update when auto update is
     * enabled, otherwise cancels the update alarm.
     */
    public void updateIfNeeded() {
        if (!(AntiSpamPrefs.getInstance(context).isEnableAutoUpdateKeywords()
                && ModuleRegistry.isModuleEnabled(ModuleId.MODULE_ID_ANTI_SPAM))) {
            scheduleUpdateAlarm();
            return;
        }

        // One day in milliseconds: 24 * 3600000.
        long interval = 86400000L;
        scheduleUpdate(interval);
        DbUpdateManager.getInstance(context).autoUpdateIfDue("antispam_profiles", true);
    }

    /**
     * Alarm update check.
     */
    public void scheduleUpdate(long interval) {
        long lastCheckTime =
                DbConfigStore.getDbCheckTime(context, "antispam_profiles", 0L);
        long now = System.currentTimeMillis();
        if (lastCheckTime != 0 && now < lastCheckTime + interval) {
            return;
        }

        AlarmEventMgr.cancelEvent(context,
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PROFILES_UPDATE");
        AlarmEventMgr.scheduleEvent(
                context,
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PROFILES_UPDATE",
                System.currentTimeMillis() + interval);
    }

    /**
     * Installs the given profile database file into the system's designated location.
     *
     * @param path File path of the new profile database file.
     *
     * @return true if the new database is installed successfully.
     */
    public boolean installProfilesDb(File path) {
        boolean success = false;
        try {
            File temp =
                    new File(context.getFilesDir() + "/" + StoragePaths.updateTag,
                            "antispam_profiles.db");
            if (!temp.getParentFile().exists()) {
                temp.getParentFile().mkdirs();
            }
            AntiSpamUtil.extractFirstEntry(path, temp);

            AntiSpamUtil.loadProfiles(context);

            if (DEBUG) {
                Log.d("DispatchRuleUpdateManagerImpl", "update antispam_profiles.db complete at "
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
                "com.daldato.optimizer.action.ALARM_EVENT_ANTISPAM_PROFILES_UPDATE");
    }

}
