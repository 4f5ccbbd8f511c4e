/*
 * Drives a row's download button from the item's state. It first builds an icon sized to the title
 * bar height, places it just above the button and adds it hidden to the adapter's parent view. It
 * then either starts, cancels, installs or launches the download, using the adapter's download
 * manager and DownloadLauncher. Most branches disable the button, so it stays unusable until the
 * row is rebound.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.util.DownloadLauncher;

/**
 * Handles clicks on the download button of a list item.
 *
 */
class DownloadButtonClickListener implements View.OnClickListener {
    /**
     * Owning list adapter.
     */
    final AppListAdapter fragment;

    /**
     * Constructs a new instance of the listener with a reference to the adapter.
     *
     * @param fragment the adapter
     */
    DownloadButtonClickListener(AppListAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The button's tag must carry the row's AppDownloadItem, set when the row is bound.
        final AppDownloadItem item = (AppDownloadItem) v.getTag();
        ImageView animIcon = new ImageView(fragment.context);
        int[] buttonLoc = new int[2];
        v.getLocationOnScreen(buttonLoc);
        // With a title bar height of 48 px, the icon sits 16 px right of the button's screen x and
        // 80 px above its screen y (y - 96 + 16), and is 48 px square.
        int iconPadding = fragment.context.getResources()
                .getDimensionPixelSize(R.dimen.title_bar_height);
        int iconLeft = buttonLoc[0] + iconPadding / 3;
        int iconTop = buttonLoc[1] - iconPadding * 2 + iconPadding / 3;
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconPadding, iconPadding);
        iconParams.setMargins(iconLeft, iconTop, iconLeft + iconPadding, iconTop + iconPadding);
        animIcon.setLayoutParams(iconParams);
        // The icon is attached to the parent view and immediately set to GONE, so nothing is drawn
        // here.
        fragment.parentView.addView(animIcon);
        animIcon.setVisibility(View.GONE);

        switch (item.getItemState()) {
        // States 0 and 1 reset progress to 0 and start a fresh download, showing the wait label
        // until a state update redraws the row.
        case 0:
        case 1:
            // Restart from the beginning.
            item.setProgress(0);
            DownloadLauncher.startDownload(fragment.context, item);
            ((Button) v).setEnabled(false);
            ((Button) v).setText(AppListAdapter.btnWait);
            break;
        // The waiting-for-Wi-Fi flag is cleared on the task's own item before cancelling; findTask
        // must return a task for this item, or getItem throws.
        case 2:
            // Ask the download manager to cancel the downloading task.
            AppDownloadTask task = fragment.downloadManager.findTask(item);
            task.getItem().setWaitingWifi(false);
            fragment.downloadManager.cancelTask(task);
            ((Button) v).setEnabled(false);
            break;
        // Same cancel as state 2 but leaves the Wi-Fi flag untouched.
        case 6:
            // Ask the download manager to cancel the task.
            AppDownloadTask removedTask = fragment.downloadManager.findTask(item);
            fragment.downloadManager.cancelTask(removedTask);
            ((Button) v).setEnabled(false);
            break;
        // Unlike states 0 and 1, state 5 clears the Wi-Fi wait and restarts without resetting
        // progress.
        case 5:
            ((Button) v).setEnabled(false);
            ((Button) v).setText(AppListAdapter.btnWait);
            item.setWaitingWifi(false);
            DownloadLauncher.startDownload(fragment.context, item);
            break;
        // State 8 moves the item to state 3, records it with the adapter as installing and
        // broadcasts a static update, so listeners redraw.
        case 8:
            ((Button) v).setEnabled(false);
            ((Button) v).setText(AppListAdapter.btnWait);
            item.setItemState(3);
            fragment.markAsInstalling(item);
            AppDownloadManager.notifyUpdate();
            break;
        // State 9 only launches the installed package; the button stays enabled.
        case 9:
            fragment.downloadManager.launchApp(item.getPackagename());
            break;
        default:
            break;
        }
    }
}
