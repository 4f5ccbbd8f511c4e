/*
 * Registers each activity built on this class with the ThemeProcessManager singleton in onCreate
 * and removes it in onDestroy. The manager therefore tracks the activity from creation until it is
 * destroyed.
 */
package com.baidu.launcher.thememanager.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.launcher.thememanager.util.ThemeProcessManager;

public class BaseActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ThemeProcessManager mgr = ThemeProcessManager.getInstance(getBaseContext());
        mgr.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final ThemeProcessManager mgr = ThemeProcessManager.getInstance(getBaseContext());
        // A subclass that overrides onDestroy without calling super stays registered with the
        // manager.
        mgr.removeActivity(this);
    }
}
