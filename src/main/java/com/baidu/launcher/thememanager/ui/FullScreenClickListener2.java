/*
 * Click handler that opens ThemeDetailFullScreen for the theme shown in ThemeDetailActivity and
 * waits for a result with request code 1. It passes the theme path as intent data and the theme's
 * details as extras. The position extra is the detail fragment's current page, so the full-screen
 * view can start on the same preview. It needs themeInfo, which ThemeDetailLoadTask sets when
 * loading ends.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FullScreenClickListener2 implements View.OnClickListener {

    final ThemeDetailActivity activity;

    FullScreenClickListener2(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(activity.themeInfo.getPath()));
        intent.setClass(activity, ThemeDetailFullScreen.class);
        // State, preview, component type and title are sent only when themeState is set, while the
        // remaining extras are always added.
        if (activity.themeState != null) {
            intent.putExtra("theme_state", activity.themeState);
            intent.putExtra("theme_preview", activity.themePreview);
            intent.putExtra("component_type", activity.componentType);
            intent.putExtra("title", activity.themeInfo.title);
        }
        intent.putExtra("author", activity.themeInfo.author);
        intent.putExtra("version", activity.themeInfo.version);
        intent.putExtra("themesize", activity.themeInfo.themeSize);
        intent.putExtra("key", activity.themeInfo.getThemeKey());
        intent.putExtra("_id", activity.themeId);
        intent.putExtra("position",activity.detailFragment.currentPosition);
        intent.putExtra("theme_local", 1);
        intent.putExtra("theme_type", activity.themeType);
        activity.startActivityForResult(intent, 1);
    }
}
