/*
 * Carries a status, a type code and a string value into a Runnable whose run method picks one
 * action by type. Theme, search bar and logging actions run only when status is 0.
 */
package com.baidu.launcher.app;

import android.content.Context;

import com.baidu.launcher.ui.widget.baidu.searchbar.SearchBarManager;
import com.baidu.launcher.thememanager.util.ThemeApplyHelper;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.lightos.log.LightLog;

/**
 * ConfigAction definition.
 */
public class ConfigActionRunnable implements Runnable {

    private int status;
    private int type;
    private String value;
    private Context context;

    public ConfigActionRunnable(Context context, int status, int type, String value) {

        this.status = status;
        this.type = type;
        this.value = value;
        this.context = context;
    }

    @Override
    public void run() {
        // Any type other than 1, 2, 3 or 21 makes run do nothing; for types 1 and 2, value is
        // passed as the theme package.
        if (type == 1) {
            if (status == 0) {
                ThemeApplyHelper.applyThemeByPackage(context, value);
            }
        } else if (type == 3) {
            if (status == 0) {
                SearchBarManager.getInstance().reload(context);
            }
            // Cleared whether or not the reload ran, so a nonzero status still ends the updating
            // state.
            SearchBarManager.getInstance().setUpdating(false);
        } else if (type == 2) {
            // Reset before the status check, so it happens even when no theme is applied.
            UpdateManager.getInstance(context).updating = false;
            if (status == 0) {
                ThemeApplyHelper.applyThemeByPackage(context, value);
            }
        } else if (type == 21) {
            if (status == 0) {
                LightLog.enable();
            }
        }
    }
}
