/*
 * Tracks the launcher activities of installed apps. It records every change since the last clear()
 * in three delta lists: added, removed and modified. addPackage, updatePackage, restorePackages
 * and removePackage query the PackageManager for a package's MAIN/LAUNCHER activities, compare the
 * results with apps, and move AppInfo objects between the lists. New entries always go through
 * addApp, which rejects a component that is already present. The shared IconCache is purged for
 * components that disappear or change, so their icon and label get rebuilt.
 */
package com.baidu.launcher.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the launcher activities of the installed apps and the apps added, removed and
 * modified since the last {@link #clear()}.
 */
public class AllAppsList {
    /**
     * Current set of launcher apps; at most one entry per componentName when filled through
     * addApp.
     */
    public ArrayList<AppInfo> apps = new ArrayList<AppInfo>(42);
    /**
     * Deltas accumulate across calls and are only emptied by clear(), so a caller reads them and
     * then clears.
     */
    public ArrayList<AppInfo> addedApps = new ArrayList<AppInfo>(42);
    public ArrayList<AppInfo> removedApps = new ArrayList<AppInfo>();
    public ArrayList<AppInfo> modifiedApps = new ArrayList<AppInfo>();
    private IconCache iconCache;

    public AllAppsList(IconCache iconCache) {
        this.iconCache = iconCache;
    }

    /**
     * Matches on the component of launchIntent rather than the componentName field. An app whose
     * intent has no component is never found.
     */
    private AppInfo findApp(String packageName, String className) {
        for (AppInfo app : apps) {
            final ComponentName cn = app.launchIntent.getComponent();
            if (cn != null && packageName.equals(cn.getPackageName())
                    && className.equals(cn.getClassName())) {
                return app;
            }
        }
        return null;
    }

    /**
     * A null component, or entries with a null componentName, never match, so addApp accepts such
     * apps every time.
     */
    private static boolean containsComponent(ArrayList<AppInfo> apps, ComponentName component) {
        if (component != null) {
            final int N = apps.size();
            for (int i = 0; i < N; i++) {
                final AppInfo app = apps.get(i);
                if (app.componentName != null && app.componentName.equals(component)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares class names only; callers pass activities already restricted to one package, so the
     * package is implied.
     */
    private static boolean containsActivity(List<ResolveInfo> activities, ComponentName c) {
        String className = c.getClassName();
        for (ResolveInfo info : activities) {
            if (info.activityInfo.name.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定包名，向系统查询应用信息
     */
    private static List<ResolveInfo> queryLauncherActivities(Context context, String packageName) {
        final PackageManager manager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        final List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);
        // A null query result becomes an empty list, so callers can call size() and iterate
        // without a null check.
        return apps == null ? new ArrayList<ResolveInfo>() : apps;
    }

    /**
     * Resets the current set and all three deltas together.
     */
    public void clear() {
        apps.clear();
        addedApps.clear();
        removedApps.clear();
        modifiedApps.clear();
    }

    /**
     * Each resolved launcher activity becomes a new AppInfo; activities already listed are skipped
     * by addApp and do not appear in addedApps.
     */
    public void addPackage(Context context, String packageName) {
        final List<ResolveInfo> matches = queryLauncherActivities(context, packageName);
        if (matches.size() > 0) {
            for (ResolveInfo info : matches) {
                addApp(new AppInfo(info, iconCache, context));
            }
        }
    }

    /**
     * Reconciles one package with the system. For example, if apps holds activities A and B and
     * the package now resolves B and C, then A goes to removedApps, B to modifiedApps and C to
     * addedApps. If the package resolves nothing, every app of that package is removed.
     */
    public void updatePackage(Context context, String packageName, ArrayList<AppInfo> savedData) {
        final List<ResolveInfo> matches = queryLauncherActivities(context, packageName);
        if (matches.size() > 0) {
            // Find disabled/removed activities and remove them
            for (int i = apps.size() - 1; i >= 0; --i) {
                final AppInfo applicationInfo = apps.get(i);
                final ComponentName component = applicationInfo.launchIntent.getComponent();
                if (component != null && packageName.equals(component.getPackageName())) {
                    if (!containsActivity(matches, component)) {
                        removedApps.add(applicationInfo);
                        // Dropping the cached icon means a later request for this component builds
                        // a fresh entry instead of reusing a stale one.
                        iconCache.removeIcon(component);
                        // Counting down keeps the indexes not yet visited valid after remove(i)
                        // shifts later elements.
                        apps.remove(i);
                    }
                }
            }

            final int count = matches.size();
            for (int i = 0; i < count; i++) {
                final ResolveInfo info = matches.get(i);
                // Lookup by package and class from the ResolveInfo decides between the new-app and
                // the existing-app branch.
                AppInfo oldApp = findApp(info.activityInfo.applicationInfo.packageName,
                        info.activityInfo.name);
                if (oldApp == null) {
                    oldApp = new AppInfo(info, iconCache, context);
                    //add saved info
                    final AppInfo savedInfo = AppsDataManager.getInstance(context).findItem(savedData, oldApp.componentName);
                    // A new activity that matches a saved record by component keeps that record's
                    // id, sort order, container, visibility and preset flag instead of defaults.
                    if (savedInfo != null) {
                        oldApp.id = savedInfo.id;
                        oldApp.sortIndex = savedInfo.sortIndex;
                        oldApp.container = savedInfo.container;
                        oldApp.visible = savedInfo.visible;
                        oldApp.isPreset = savedInfo.isPreset;
                    }
                    addApp(oldApp);
                } else {
                    // loadEntry only builds an entry on a cache miss, so removal must come first
                    // for applyIconAndLabel to read the new ResolveInfo.
                    iconCache.removeIcon(oldApp.componentName);
                    iconCache.applyIconAndLabel(oldApp, info);
                    modifiedApps.add(oldApp);
                }
            }
        } else {
            // The update was on a package that was removed.
            // Remove all the apps from this package.
            for (int i = apps.size() - 1; i >= 0; --i) {
                final AppInfo applicationInfo = apps.get(i);
                final ComponentName component = applicationInfo.launchIntent.getComponent();
                // Same countdown removal as above, applied to every app of the package, because no
                // launcher activity of it resolved.
                if (component != null && packageName.equals(component.getPackageName())) {
                    removedApps.add(applicationInfo);
                    iconCache.removeIcon(component);
                    apps.remove(i);
                }
            }
        }
    }

    /**
     * 恢复指定的包的信息
     *
     * @param allPackages 需要进行还原的包名
     */
    public void restorePackages(Context context, String[] allPackages) {
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        // Fills list with the preset records; they drive the restore below.
        AppsDataManager.getInstance(context).loadPresetsFromDatabase(list);

        ArrayList<AppFolderInfo> folders = AppsDataManager.getInstance(context).getFolders();

        int size = allPackages.length;

        // Folder items from getItems are appended to the folders list, so findFolderById can also
        // see them.
        for (SortableItemInfo item : AppsDataManager.getInstance(context).getItems()) {
            if (item instanceof AppFolderInfo) {
                folders.add((AppFolderInfo) item);
            }
        }

        List<ResolveInfo> matches = null;
        AppInfo oldAppInfo = null;

        // With no preset records nothing is restored at all, not even plain apps of the given
        // packages.
        if (list.size() > 0) {  // restore preset data
            for (int i = 0; i < size; i++) {
                matches = queryLauncherActivities(context, allPackages[i]);
                if (matches.size() > 0) {
                    for (ResolveInfo info : matches) {
                        AppInfo appInfo = new AppInfo(info, iconCache, context);

                        oldAppInfo = AppsDataManager.getInstance(context).findItem(list, appInfo.componentName);
                        if (oldAppInfo != null) {
                            //add savedData(id, sortIndex, container, visible, isPreset)
                            appInfo.id = oldAppInfo.id;
                            appInfo.sortIndex = oldAppInfo.sortIndex;
                            appInfo.container = oldAppInfo.container;
                            appInfo.visible = oldAppInfo.visible;
                            appInfo.isPreset = oldAppInfo.isPreset;

                            // Only a newly added app is placed into a folder, so a component
                            // already in apps is never put into a folder twice.
                            if (addApp(appInfo)) {//添加成功
                                // an app saved inside a folder is put back into that folder
                                if (appInfo.container != -1000L) {
                                    // The container is used as a folder id; if no folder has that
                                    // id, the app stays only in apps.
                                    AppFolderInfo folder = AppsDataManager.getInstance(context).findFolderById(folders, appInfo.container);
                                    if (folder != null) {
                                        folder.addItem(appInfo);
                                    }
                                }
                            }

                            // Consumed presets leave the list, so each saved record is applied at
                            // most once and later lookups scan fewer items.
                            list.remove(oldAppInfo);
                        } else {
                            // An activity with no preset record is still added, with the defaults
                            // set by its AppInfo constructor.
                            addApp(appInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike updatePackage, this removes every app of the package without querying the system.
     */
    public void removePackage(String packageName) {
        final List<AppInfo> data = apps;
        boolean removed = false;
        for (int i = data.size() - 1; i >= 0; --i) {
            AppInfo info = data.get(i);
            final ComponentName component = info.launchIntent.getComponent();
            if (component != null && packageName.equals(component.getPackageName())) {
                removedApps.add(info);
                data.remove(i);
                removed = true;
            }
        }

        // When no listed app belonged to the package, a placeholder AppInfo carrying only the
        // package name and a component built from it is still reported in removedApps.
        if (!removed) {
            AppInfo fakeAppInfo = new AppInfo();
            fakeAppInfo.launchIntent = new Intent();
            fakeAppInfo.launchIntent.setPackage(packageName);
            fakeAppInfo.componentName = new ComponentName(packageName, packageName + ".Test");
            removedApps.add(fakeAppInfo);
        }

        // Empties the whole icon cache, not just this package's entries, so other apps' icons are
        // rebuilt on next use.
        iconCache.clearCache();
    }

    /**
     * Adds the app unless one with the same component is already listed.
     *
     * @return whether the app was added
     */
    public boolean addApp(AppInfo info) {
        // Duplicates by componentName are rejected and leave both apps and addedApps unchanged.
        if (containsComponent(apps, info.componentName)) {
            return false;
        } else {
            apps.add(info);
            addedApps.add(info);
            return true;
        }
    }

}
