/*
 * Lists running user apps grouped by package, lets callers kill them, and keeps a persisted list
 * of locked packages that killing skips. getRunningApps has RunningState rebuild its model from
 * ActivityManager and takes its filtered service and other snapshots. It marks locked entries,
 * drops restarting service entries and system other entries, and groups the rest into one
 * AppProcessInfo per package. The locked list is loaded lazily from SharedPreferences as a
 * comma-joined string and is written back only by saveLockedApps. A whitelist built from
 * AppWhitelist.packages is answered through isInWhitelist, which RunningState uses to leave
 * whitelisted processes out of its snapshots.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.util.MemInfoReader;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ProcessManager {

    private final Context context;
    private final ActivityManager activityManager;
    private final PackageManager packageManager;
    private final RunningState runningState;
    private final HashSet<String> whitelist;

    MemInfoReader memoryMonitor;
    long memoryThreshold;

    private static ProcessManager instance = null;

    /**
     * Creates the single instance on the first call; later calls return it and ignore their
     * context argument.
     */
    public static ProcessManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessManager(context);
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the caller's, since the instance is held in a
     * static field for the life of the process.
     */
    private ProcessManager(Context context) {
        this.context = context.getApplicationContext();
        activityManager = (ActivityManager) this.context.getSystemService(
                Context.ACTIVITY_SERVICE);
        packageManager = this.context.getPackageManager();
        // Passes itself because RunningState falls back to getInstance when given null, and
        // getInstance would still see a null instance during this constructor and build a second
        // manager.
        runningState = new RunningState(this.context, this);
        whitelist = new HashSet<String>();
        if (AppWhitelist.packages != null && AppWhitelist.packages.length > 0) {
            for (String pkg : AppWhitelist.packages) {
                whitelist.add(pkg);
            }
        }
        memoryMonitor = new MemInfoReader();
        memoryMonitor.readMemInfo();

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Below API 14, as judged by LauncherApp.isAtLeastApi14, the threshold stays 0.
        if (LauncherApp.isAtLeastApi14()) {
            memoryThreshold = info.secondaryServerThreshold;
        } else {
            memoryThreshold = 0;
        }

        // The locked list is stored under the key "lockedApps" in a private preferences file of
        // the same name, and the editor is kept for saveLockedApps.
        preferences = this.context.getSharedPreferences("lockedApps", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Merges entries by appInfo.packageName. The first entry of a package creates its
     * AppProcessInfo and later ones are added with addEntry, so items for packages a, b and a give
     * two groups. The result follows HashMap order rather than input order, and it is empty for
     * null or empty input.
     */
    private ArrayList<AppProcessInfo> groupByPackage(ArrayList<RunningItem> items) {
        ArrayList<AppProcessInfo> result;
        if (items != null && items.size() > 0) {
            HashMap<String, AppProcessInfo> procMap = new HashMap<String, AppProcessInfo>(
                    items.size());
            for (RunningItem item : items) {
                // Items without appInfo have no package to group under, so they are skipped.
                if (item.appInfo == null) {
                    continue;
                }
                AppProcessInfo proc = procMap.get(item.appInfo.packageName);
                if (proc == null) {
                    procMap.put(item.appInfo.packageName, new AppProcessInfo(item));
                } else {
                    proc.addEntry(item);
                }
            }
            result = new ArrayList<AppProcessInfo>(procMap.values());
        } else {
            result = new ArrayList<AppProcessInfo>();
        }
        return result;
    }

    public ArrayList<AppProcessInfo> getRunningApps() {
        // The lists are cleared first, so update rebuilds its process maps from scratch rather
        // than from the previous call.
        runningState.clearLists();
        runningState.update(context, activityManager);
        ArrayList<RunningItem> serviceItems = runningState.getServiceItems();
        ArrayList<RunningItem> otherItems = runningState.getOtherItems();

        // A snapshot may be null or empty, and both count as zero items.
        int numServiceItems = serviceItems == null ? 0 : serviceItems.size();
        int numOtherItems = otherItems == null ? 0 : otherItems.size();

        // Copied into a set so that each membership test below is a hash lookup.
        String[] lockedAppsArray = getLockedApps();
        HashSet<String> lockedAppSet = new HashSet<String>(lockedAppsArray.length);
        for (String pkg : lockedAppsArray) {
            lockedAppSet.add(pkg);
        }

        ArrayList<RunningItem> items = new ArrayList<RunningItem>(numServiceItems + numOtherItems);
        if (numServiceItems > 0) {
            for (RunningItem item : serviceItems) {
                if (lockedAppSet.contains(item.appInfo.packageName)) {
                    LightLog.log("YiProcessManager", "lockedApps contains: " + item.processName
                            + ": " + item.appInfo.packageName);
                    item.locked = true;
                }
                // A service entry is dropped when any one of its services is restarting.
                boolean restarting = false;
                for (ServiceRecord sr : item.services) {
                    if (sr.runningInfo.restarting != 0) {
                        restarting = true;
                        LightLog.log("YiProcessManager", "restarting: " + item.processName + ": " +
                                item.appInfo.packageName + ", " + item.memorySize);
                    }
                }

                if (!restarting) {
                    items.add(item);
                }
            }
        }
        if (numOtherItems > 0) {
            for (RunningItem item : otherItems) {
                // Other entries are kept only when they have no appInfo or do not belong to a
                // system app.
                if ((item.appInfo == null || (item.appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
                    // Entries missing a process name get their label resolved and their info
                    // copied again from the process.
                    if (item.processName == null || item.process.processName == null) {
                        item.process.resolveLabel(packageManager);
                        item.updateInfo(context, true);
                    }
                    // Here appInfo and its package name may be null, so both are checked before
                    // the lookup.
                    if (item.appInfo != null && item.appInfo.packageName != null
                            && lockedAppSet.contains(item.appInfo.packageName)) {
                        item.locked = true;
                    }
                    items.add(item);
                }
            }
        }
        return groupByPackage(items);
    }

    /**
     * Kills every background process of the item's package, not just this one process, unless the
     * package is locked. A null item is ignored. The locked list must already be loaded, because
     * isLocked reads it directly.
     */
    public void killProcess(RunningItem item) {
        if (item != null) {
            if (!isLocked(item.appInfo.packageName)) {
                activityManager.killBackgroundProcesses(item.appInfo.packageName);
            }
        }
    }

    /**
     * Applies killProcess to each entry of the group, so the locked packages inside it are left
     * running.
     */
    public void killGroup(AppProcessInfo groupItem) {
        if (groupItem != null) {
            for (RunningItem item : groupItem.entries) {
                killProcess(item);
            }
        }
    }

    /**
     * Null until first loaded, and kept in insertion order; lockApp adds a package only when it is
     * not already present.
     */
    public List<String> lockedApps = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Changes the in-memory list only; saveLockedApps must be called to persist the change.
     */
    public void lockApp(String packageName) {
        if (lockedApps == null) {
            loadLockedApps();
        }
        if (!isLocked(packageName)) {
            lockedApps.add(packageName);
        }
    }

    /**
     * Removes one occurrence and, like lockApp, leaves the stored copy untouched until
     * saveLockedApps runs.
     */
    public void unlockApp(String packageName) {
        if (lockedApps == null) {
            loadLockedApps();
        }
        if (isLocked(packageName)) {
            lockedApps.remove(packageName);
        }
    }

    /**
     * Returns a new array, so callers cannot change the list through it.
     */
    public String[] getLockedApps() {
        if (lockedApps == null) {
            loadLockedApps();
        }
        String[] apps = new String[lockedApps.size()];
        for (int i = 0; i < lockedApps.size(); i++) {
            apps[i] = lockedApps.get(i);
        }
        return apps;
    }

    /**
     * Replaces the list with the stored one, so any unsaved lock or unlock is lost. A stored "a,b"
     * gives a and b, and a missing key gives an empty list.
     */
    public void loadLockedApps() {
        lockedApps = new LinkedList<String>();
        String appsStr = preferences.getString("lockedApps", null);
        if (appsStr != null) {
            String[] apps = appsStr.split(",");
            for (String app : apps) {
                lockedApps.add(app);
            }
        }
    }

    /**
     * Reads lockedApps directly, so one of the loading methods must have run first.
     */
    public boolean isLocked(String packageName) {
        return lockedApps.contains(packageName);
    }

    /**
     * Returns 1 for a whitelisted package and 0 otherwise, including for null.
     */
    public int isInWhitelist(String packageName) {
        boolean result = (packageName != null && whitelist.size() > 0 && whitelist
                .contains(packageName));
        return result ? 1 : 0;
    }

    /**
     * Joins the entries with commas and no trailing comma, so [a, b, c] becomes "a,b,c"; with one
     * entry the loop is skipped and i stays 0. An empty list removes the key, and an unloaded list
     * writes nothing. commit writes synchronously.
     */
    public void saveLockedApps() {
        if (lockedApps != null && !lockedApps.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int i;
            for (i = 0; i < lockedApps.size() - 1; i++) {
                sb.append(lockedApps.get(i)).append(",");
            }
            sb.append(lockedApps.get(i));
            editor.putString("lockedApps", sb.toString());
            editor.commit();
        } else if (lockedApps != null) {
            // Nothing is locked any more, so drop the stored list
            editor.remove("lockedApps");
            editor.commit();
        }
    }

    /**
     * Returns the total reported by memoryMonitor, whose readMemInfo the constructor calls.
     */
    public long getMemoryLimit() {
        return memoryMonitor.getMemTotal();
    }

    /**
     * Queries ActivityManager on every call, so the value is current; availMem is in bytes.
     */
    public long getAvailableMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info.availMem;
    }
}
