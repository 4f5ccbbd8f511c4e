/*
 * Loads the launcher's locale config into a fresh data object on a background thread, then, on the
 * UI thread, publishes it to Launcher.localeConfig and saves it.
 */
package com.baidu.launcher.app;

import android.os.AsyncTask;

/**
 * Preference load task
 *
 */
class LauncherLoadTask extends AsyncTask<Void, Void, LauncherPreferenceData> {
    final Launcher launcher;
    
    LauncherLoadTask(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    protected LauncherPreferenceData doInBackground(Void... params) {
        LauncherPreferenceData data = new LauncherPreferenceData();
        Launcher.loadLocaleConfig(launcher.getApplicationContext(), data);
        return data;
    }

    @Override
    protected void onPostExecute(LauncherPreferenceData result) {
        // onPostExecute runs on the UI thread, so the static field is replaced there rather than
        // from the worker thread.
        Launcher.localeConfig = result;
        Launcher.saveLocaleConfig(launcher.getApplicationContext(), result);
    }
    
}
