/*
 * Applies a local theme when a grid item is tapped. The tapped view's tag holds the ThemeRecord,
 * and the apply task is started with the fragment's load listener, which later clears the shared
 * loading flag.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.thememanager.model.ThemeRecord;
import com.baidu.launcher.thememanager.util.ThemeApplyTask;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.ubc.UbcReport;

class LocalThemeApplyClickListener implements View.OnClickListener {
    final ThemeLocalFragment fragment;
    LocalThemeApplyClickListener(ThemeLocalFragment host) {
        fragment=host;
    }

    @Override
    public void onClick(View v) {
        // The use event is reported on every tap, before any check, even when nothing ends up
        // applied.
        UbcReport.reportThemeUse(fragment.getActivity());
        ThemeRecord record = (ThemeRecord)v.getTag();
        if (record != null && !fragment.loading) {
            if (record.size == -1) {
                // Set before the task starts so that further taps are ignored until the load
                // listener resets it.
                fragment.loading = true;
                ThemeApplyTask applyTask = new ThemeApplyTask(fragment.getActivity(), record);
                applyTask.listener = fragment.loadListener;
                applyTask.setRestartLauncher(true);
                applyTask.execute();

            }
        } else {
            ThemeLog.logDebug("BaiduThemeLocalFragment", "no apply " + (record != null ? record.author : null));
        }
    }
}
