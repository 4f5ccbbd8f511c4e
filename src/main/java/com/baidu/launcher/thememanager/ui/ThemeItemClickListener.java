/*
 * Opens the detail screen for a tapped online theme. The theme is looked up by its title and
 * version. If a local copy is found, and the fragment is not ignoring local themes, the local
 * detail activity opens with that id. Otherwise the online detail activity opens, carrying the
 * theme's metadata and its current download status. The fragment's itemClicked flag lets only one
 * click through, and this class never clears it.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.thememanager.model.LabeledIndex;
import com.baidu.launcher.thememanager.model.ThemeOnlineInfo;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils;

/**
 * click listener for Online theme item
 */
class ThemeItemClickListener implements View.OnClickListener {
    final ThemeOnlineFragment fragment;

    ThemeItemClickListener(ThemeOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before anything else, so fast repeated taps open at most one detail
        // screen.
        if (!fragment.itemClicked) {
            fragment.itemClicked = true;
            UbcReport.reportThemeBrowse(fragment.getActivity()
                    .getApplicationContext());
            // The view's tag must be a LabeledIndex whose index is the item's position in the
            // current tab's adapter.
            LabeledIndex idx = (LabeledIndex) view.getTag();
            int pos = idx.index;
            ThemeOnlineInfo item = (ThemeOnlineInfo) fragment.adapters[fragment.currentTab]
                    .getItem(pos);

            Intent intent = new Intent();
            String title = item.getTitle();
            String version = item.getVersion();
            // A return value of -1 means no local theme matches this title and version.
            int themeId = ThemeUtils.findIdByEncodedKey(fragment
                    .getActivity().getApplicationContext(), title, version);
            if (themeId != -1 && !fragment.ignoreLocal) {
                ThemeLog.logDebug("ThemeOnlineFragment",
                        "turn to ThemeDetailActivity");
                intent.setClass(fragment.context, ThemeDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("component_type", fragment.componentType);
                intent.putExtra("_id", themeId);
                // The fragment index passed to the detail screen is fixed at 1 here.
                intent.putExtra("fragment_index", 1);
            } else {
                ThemeLog.logDebug("ThemeOnlineFragment",
                        "turn to ThemeDetailOnlineActivity");
                intent.setClass(fragment.context,
                        ThemeDetailOnlineActivity.class);
                intent.putExtra("theme_url", item.getThemeUrl());
                intent.putExtra("theme_id", item.getThemeId());
                intent.putExtra("component_type", fragment.componentType);
                // The status sent is the reporter's status for this theme only when local use is
                // allowed and storage is available; otherwise -1 is sent.
                intent.putExtra("com.baidu.thememanager.extra.status",
                        (!fragment.ignoreLocal && ThemeFileUtil.isStorageAvailable()) ?
                                DownloadProgressReporter.getInstance().getProgress(item.getThemeUrl(),
                                        title + version).status : -1);
                intent.putExtra("designer", item.getAuthor());
                intent.putExtra("version", version);
                intent.putExtra("title", title);
                intent.putExtra("download_num", item.getDownNum());
                intent.putExtra("themesize", item.getSize());
                intent.putExtra("userid", item.getUserId());
                intent.putExtra("upload_date", item.getUpdateTime());
                intent.putExtra("upload_tel", item.getTel());
            }

            // The activity is started from the fragment, so results and back navigation go through
            // the fragment's host.
            fragment.startActivity(intent);
        }
    }
}
