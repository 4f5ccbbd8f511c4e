/*
 * Handles a tap on a local wallpaper thumbnail: it reports a browse event, opens the local detail
 * activity with the tapped path under the currentItem extra, and plays a slide-in transition.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

class LocalWallpaperClickListener implements View.OnClickListener {

    final LocalWallpaperAdapter adapter;
    final String itemPath;

    LocalWallpaperClickListener(LocalWallpaperAdapter adapter, String itemPath) {
        this.adapter = adapter;
        this.itemPath = itemPath;
    }

    public void onClick(View v) {
        UbcReport.reportWallpaperBrowse(adapter.fragment
                .getActivity()
                .getApplicationContext());

        Intent intent = new Intent(adapter.context,
                WallpaperDetailLocalActivity.class);
        intent.putExtra("currentItem", itemPath);
        adapter.fragment.startActivity(intent);

        // Must come after startActivity, since overridePendingTransition applies to the transition
        // just started.
        adapter.fragment.getActivity().overridePendingTransition(
                R.anim.enter_right_in, R.anim.enter_left_out);

    }
}
