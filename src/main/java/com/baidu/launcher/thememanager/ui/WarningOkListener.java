/*
 * OK handler for the mobile-data download warning. It saves whether the warning should appear
 * again, then starts the download through the fragment, passing the theme and button captured when
 * the dialog was built.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;

class WarningOkListener implements OnClickListener {
    final DownloadClickListener clickListener;
    final CheckBox cbRemmend;
    final SharedPreferences settings;
    final ThemeOnlineInfo info;
    final View view;

    WarningOkListener(DownloadClickListener clickListener, CheckBox cbRemmend,
                      SharedPreferences settings, ThemeOnlineInfo info, View view) {
        this.clickListener = clickListener;
        this.cbRemmend = cbRemmend;
        this.settings = settings;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (cbRemmend != null) {
            // The inverse of the checkbox is stored. For example, ticking "no warning again"
            // stores false, and DownloadClickListener then downloads on mobile without the dialog.
            // commit() writes synchronously before the download starts.
            settings.edit().putBoolean("download_warning", !cbRemmend.isChecked()).commit();
        }

        // The download starts whether or not the preference was saved.
        clickListener.fragment.doDownload(info, view);
    }
}
