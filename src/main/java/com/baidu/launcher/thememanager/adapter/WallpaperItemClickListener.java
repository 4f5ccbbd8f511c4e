/*
 * Opens the online wallpaper detail screen when a cell is tapped, passing the cell's index, its
 * name as the category, and the adapter's remoteItems list. It then plays a right-in, left-out
 * transition.
 */
package com.baidu.launcher.thememanager.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.ui.WallpaperDetailOnlineActivity;

class WallpaperItemClickListener implements View.OnClickListener {
    final WallpaperGridAdapter owner;
    final int index;
    final String category;

    WallpaperItemClickListener(WallpaperGridAdapter owner, int index, String category) {
        this.owner = owner;
        this.index = index;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        //开始详情页面activity.
        final Intent intent = new Intent(owner.context, WallpaperDetailOnlineActivity.class);
        intent.putExtra("currentIndex", index);
        intent.putExtra("currentCategory", category);
        intent.putExtra("currentWallpaperList", owner.remoteItems);
        // The adapter's context is cast to Activity for the transition, so it must be an Activity,
        // not an application context.
        owner.context.startActivity(intent);
        ((Activity) owner.context).overridePendingTransition(R.anim.enter_right_in,
                R.anim.enter_left_out);
    }
}
