/*
 * Opens the full-screen online theme preview on click. It copies the host detail activity's
 * current fields into intent extras and starts ThemeDetailFullScreenOnline for a result, so the
 * extras reflect whatever the activity holds at click time, including the page index that
 * ThemeDetailPageListener records.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final ThemeDetailOnlineActivity activity;
    FullScreenClickListener(ThemeDetailOnlineActivity host) {
        activity=host;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();

        mIntent.setClass(activity, ThemeDetailFullScreenOnline.class);

        // Component extras are added only when componentDir is set; otherwise the receiver gets no
        // theme_state, theme_preview, component_type or title extra.
        if (activity.componentDir != null) {
            mIntent.putExtra("theme_state", activity.componentDir);
            mIntent.putExtra("theme_preview", activity.componentTag);
            mIntent.putExtra("component_type", activity.componentType);
            mIntent.putExtra("title", activity.title);
        }
        mIntent.putExtra("key", activity.themeKey);
        mIntent.putExtra("version", activity.version);
        mIntent.putExtra("download_num", activity.downloadNum);
        mIntent.putExtra("_id", activity.themeId);

        mIntent.putExtra("position", activity.currentPosition);
        mIntent.putExtra("theme_local", 0);
        mIntent.putExtra("author", activity.designer);
        // The cast stores the extra as a long, so it must be read back with getLongExtra.
        mIntent.putExtra("themesize", (long) activity.themeSize);
        mIntent.putExtra("userid", activity.userId);
        mIntent.putExtra("upload_date", activity.uploadDate);
        mIntent.putExtra("upload_tel", activity.uploadTel);
        // previewLoaded is a static flag, so the preview list is attached only after previews have
        // loaded in the activity class.
        if (ThemeDetailOnlineActivity.previewLoaded)
            mIntent.putStringArrayListExtra("preview_url_list",
                    activity.previewUrls);

        // The result comes back to the activity's onActivityResult with request code 20.
        activity.startActivityForResult(mIntent, 20);
    }
}
