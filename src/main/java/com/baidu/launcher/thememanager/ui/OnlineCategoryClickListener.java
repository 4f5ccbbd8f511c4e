/*
 * Handles a tap on an online wallpaper category: it reports a browse event, then opens the online
 * list activity with the category name and its wallpaper count as extras, sliding in from the
 * right.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

class OnlineCategoryClickListener implements View.OnClickListener {

    final OnlineWallpaperAdapter adapter;
    final String categoryName;
    final int wallpaperCount;

    OnlineCategoryClickListener(OnlineWallpaperAdapter adapter, String categoryName, int wallpaperCount) {
        this.adapter = adapter;
        this.categoryName = categoryName;
        this.wallpaperCount = wallpaperCount;
    }

    public void onClick(View v) {
        UbcReport.reportWallpaperBrowse(adapter.fragment
                .getActivity()
                .getApplicationContext());

        final Intent intent = new Intent(adapter.context,
                WallpaperListOnlineActivity.class);

        intent.putExtra("currentCategory", categoryName);
        intent.putExtra("wallpaperCount", wallpaperCount);
        adapter.fragment.startActivity(intent);

        // Called after startActivity so the animation applies to the activity that was just
        // launched.
        adapter.fragment.getActivity().overridePendingTransition(
                R.anim.enter_right_in, R.anim.enter_left_out);
    }
}
