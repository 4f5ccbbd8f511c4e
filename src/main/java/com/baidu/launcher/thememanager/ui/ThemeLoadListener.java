/*
 * Receives the outcome of a local theme apply and updates the fragment's loading flag and the
 * adapter's apply state.
 */
package com.baidu.launcher.thememanager.ui;

import com.baidu.launcher.thememanager.util.ResultCallback;

class ThemeLoadListener implements ResultCallback {
    final ThemeLocalFragment fragment;
    ThemeLoadListener(ThemeLocalFragment host) {
        fragment=host;
    }

    @Override
    public void onComplete() {
        // Completion marks the fragment busy and disables apply. Only onError with status 0
        // re-enables it; any other status leaves both flags unchanged.
        fragment.loading = true;
        fragment.themeAdapter.applyEnabled = false;
    }

    @Override
    public void onError(int status, String result) {
        if (status == 0) {
            fragment.loading = false;
            fragment.themeAdapter.applyEnabled = true;
            // result becomes the adapter's used theme. The grid redraws only when result differs,
            // ignoring case.
            if (!result.equalsIgnoreCase(fragment.themeAdapter.usedTheme)) {
                fragment.themeAdapter.usedTheme = result;
                fragment.themeAdapter.notifyDataSetChanged();
            }
        }
    }
}
