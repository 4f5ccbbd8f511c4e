/*
 * Does the same ThemeProcessManager registration as BaseActivity, but for FragmentActivity
 * subclasses such as BaiduWallpaperActivity: it adds the activity in onCreate and removes it in
 * onDestroy.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.baidu.launcher.thememanager.util.ThemeProcessManager;

public class BaseFragment extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        final ThemeProcessManager mgr = ThemeProcessManager.getInstance(getBaseContext());
        mgr.addActivity(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        final ThemeProcessManager mgr = ThemeProcessManager.getInstance(getBaseContext());
        mgr.removeActivity(this);
    }
}
