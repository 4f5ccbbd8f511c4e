/*
 * Retry action for the online theme list. With storage available it calls loadThemes for the
 * current tab with arguments 1 and 9; otherwise it sets that tab's state to 3 and redraws.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.thememanager.util.ThemeFileUtil;

class OnlineRetryClickListener implements View.OnClickListener {
    final ThemeOnlineFragment fragment;
    OnlineRetryClickListener(ThemeOnlineFragment host) {
        fragment=host;
    }

    @Override
    public void onClick(View v) {
        if (ThemeFileUtil.isStorageAvailable()) {
            fragment.loadThemes(fragment.currentTab, 1, 9);
        } else {
            fragment.loadStates[fragment.currentTab] = 3;
            fragment.refreshState();
        }
    }
}
