/*
 * Opens ThemeDetailActivity for a tapped local theme, using the ThemeRecord in the view's tag.
 * Taps are ignored while an apply is loading.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.ubc.UbcReport;

class LocalThemeOpenClickListener implements View.OnClickListener {
    final ThemeLocalFragment fragment;
    LocalThemeOpenClickListener(ThemeLocalFragment host) {
        fragment=host;
    }

    @Override
    public void onClick(View v) {
        ThemeRecord record = (ThemeRecord)v.getTag();
        int index = record.sortIndex;
        if (!fragment.loading) {
            // clickLocked stops a second tap from opening the detail screen twice. It stays set
            // until the fragment's onResume clears it, so a repeated tap before then only logs.
            if (fragment.clickLocked) {
                ThemeLog.logError("BaiduThemeLocalFragment", "b_imageclick " + fragment.clickLocked);
            }
            else {
                fragment.clickLocked = true;
                UbcReport.reportThemeBrowse(fragment.getActivity().getApplicationContext());
                Intent themeDetailIntent = new Intent();
                themeDetailIntent.setClass(fragment.getActivity(), ThemeDetailActivity.class);
                themeDetailIntent.putExtra("title", record.description);
                themeDetailIntent.putExtra("component_type", fragment.componentType);
                // The record's count field is sent as theme_type, and its sortIndex is sent as
                // _id.
                themeDetailIntent.putExtra("theme_type", record.count);
                themeDetailIntent.putExtra("_id", index);
                themeDetailIntent.putExtra("fragment_index", 0);

                fragment.startActivity(themeDetailIntent);
            }
        }
    }

}
