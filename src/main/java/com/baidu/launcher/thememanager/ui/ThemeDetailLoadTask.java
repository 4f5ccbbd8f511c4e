/*
 * Loads a local theme for ThemeDetailActivity off the main thread and then builds its detail
 * screen. onPreExecute first installs the action bar layout. doInBackground loads a LocalThemeInfo
 * for the activity's themeId and componentType. onPostExecute then stores the result, works out
 * whether it is the theme in use, fills previewList and hands off to setupContent. The activity's
 * themeInfo, themeUrl and previewList are written here and read later by classes such as
 * FullScreenClickListener2.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.thememanager.model.LocalThemeInfo;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.view.ExActionBar;

import java.util.ArrayList;

class ThemeDetailLoadTask extends AsyncTask<Void, Void, LocalThemeInfo> {

    final ThemeDetailActivity activity;

    ThemeDetailLoadTask(ThemeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public LocalThemeInfo loadTheme(Void... args) {
        // establish local theme object
        LocalThemeInfo theme = new LocalThemeInfo(activity, activity.themeId, activity.componentType);
        theme.load();
        return theme;
    }

    public void onThemeLoaded(LocalThemeInfo result) {
        // A null result leaves the activity untouched and skips setupContent.
        if (null == result) {
            return;
        }

        activity.themeInfo = result;
        // A themeUrl set earlier is kept, and only a missing one falls back to the local theme's
        // path.
        if (activity.themeUrl == null) {
            activity.themeUrl = result.getPath(); // path of local theme
        }

        boolean using = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The stored key is looked up per component type, or under theme_default for a whole theme
        // (componentType -1). When nothing is stored, the literal default is used.
        String themeKey = prefs.getString(activity.componentType != -1 ? ThemeConstants.componentKeys[activity.componentType] : "theme_default", "默认V1");

        // A null key on themeInfo throws here, and that case is treated as not in use.
        try {
            using = (themeKey.compareTo(activity.themeInfo.getThemeKey()) == 0);
        } catch (NullPointerException e) {
            using = false;
            ThemeLog.logError("ThemeDetailActivity", "Todo: need fix");
        }

        ArrayList<String> paths = activity.themeInfo.getPreviewPaths();
        activity.previewList.clear();
        for (String path : paths) {
            // Components keep only previews whose path contains themePreview. Whole themes apply
            // the btp and prefix filter below.
            if (activity.componentType != -1) {
                if (path.contains(activity.themePreview))
                    activity.previewList.add(path);
            } else {
                if (activity.themeInfo.getPath().toLowerCase().endsWith("btp")) {
                    activity.previewList.add(path);
                } else if (!path.contains(ThemeConstants.previewPrefixes[9]) && !path.contains(ThemeConstants.previewPrefixes[10])) {
                    ThemeLog.logInfo("ThemeDetailActivity", "adapter add " + path);
                    activity.previewList.add(path);
                } else {
                    ThemeLog.logInfo("ThemeDetailActivity", "ignore " + path);
                }
            }
        }

        // A whole theme with at least one preview gets one extra page. For example, componentType
        // -1 with 3 previews gives 1, and a component always gives 0.
        int extraPages = 0;
        if (activity.componentType == -1 && activity.previewList.size() >= 1) {
            extraPages = 1;
        }
        // setupContent is skipped when the activity is finishing or the theme key is null or
        // empty. On API 14 and above it is also skipped while the activity is changing
        // configuration, and below that this check is not made.
        if (!activity.isFinishing() && null != activity.themeInfo.getThemeKey() && !"".equalsIgnoreCase(activity.themeInfo.getThemeKey())) {
            if (LauncherApp.isAtLeastApi14() && !activity.isChangingConfigurations()) {
                activity.setupContent(extraPages, using);
            } else if (!LauncherApp.isAtLeastApi14()) {
                activity.setupContent(extraPages, using);
            }
        }
    }

    @Override
    public LocalThemeInfo doInBackground(Void... args) {
        return loadTheme(args);
    }

    @Override
    public void onPostExecute(LocalThemeInfo result) {
        onThemeLoaded(result);
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before loading, so the action bar shows while the theme loads.
        // The operation bar is hidden, and the navigator appears unless navigatorHidden is set.
        activity.setContentView(R.layout.theme_action_bar_tabs);

        ExActionBar actionBar = (ExActionBar) activity.findViewById(R.id.actionbar);
        actionBar.setTextValue(activity.title);
        actionBar.setReturnFragmentIndex(activity.returnFragmentIndex);
        Drawable actionBarIcon = activity.getResources().getDrawable(R.drawable.com_baidu_launcher_thememanager_ui_baiduthemeactivity);
        actionBar.setActionBarIcon(actionBarIcon);
        actionBar.setOperationBar(View.GONE);
        actionBar.setActionBarNavigatorVisible(!activity.navigatorHidden);
    }
}
