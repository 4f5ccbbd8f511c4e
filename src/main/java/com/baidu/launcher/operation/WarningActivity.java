/*
 * Shows a warning dialog about a pending app download and carries out the user's choice through
 * the shared download manager. The action code and the item come from the intent, and onCreate
 * sets the texts for that code. Both buttons route through onClick to the positive or negative
 * handler, and each handled choice finishes the dialog. Codes other than 1 and 2 get the retry
 * texts, but their buttons do nothing.
 */
package com.baidu.launcher.operation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.internal.app.AlertActivity;
import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.util.NetworkUtils;

public class WarningActivity extends AlertActivity implements
        View.OnClickListener {

    private AppDownloadItem downloadItem;

    private int action;

    /**
     * The extras come from DownloadLauncher: warning_type 1 warns that a download is about to use
     * mobile data, and its negative button leaves the download to wait for wifi; 2 offers to retry
     * a stopped download. Without an item there is nothing to download, so the dialog closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("warning_type", 0);
        downloadItem = (AppDownloadItem) getIntent().getSerializableExtra("app_download_item");
        if (downloadItem == null) {
            finish();
            return;
        }
        setContentView(R.layout.operation_warning_dialog_layout);
        ((TextView) findViewById(R.id.dialog_title)).setText(downloadItem.getAppName());
        TextView message = (TextView) findViewById(R.id.dialog_message);
        TextView positive = (TextView) findViewById(R.id.positive_btn);
        TextView negative = (TextView) findViewById(R.id.negative_btn);
        if (action == 1) {
            message.setText(R.string.operation_warning_3g);
            positive.setText(R.string.operation_warning_btn_continue_download);
            negative.setText(R.string.operation_warning_btn_to_download_queue);
        } else {
            message.setText(R.string.operation_warning_retry);
            positive.setText(R.string.operation_warning_btn_download_retry);
            negative.setText(R.string.operation_warning_btn_cancel);
        }
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    private void startDownload() {
        if (NetworkUtils.isWifiConnected(getApplicationContext())) {
            AppDownloadManager.getInstance(getApplicationContext())
                    .addTask(downloadItem, true, true);
        } else {
            AppDownloadManager.getInstance(getApplicationContext())
                    .addTask(downloadItem, true, true);
        }
    }

    private void onPositiveClick() {
        switch (action) {
        case 1:
            // Both codes start the download and close the dialog; only the dialog text differs
            // between them.
            startDownload();
            finish();
            break;
        case 2:
            startDownload();
            finish();
            break;
        default:
            break;
        }
    }

    private void onNegativeClick() {
        switch (action) {
        case 1:
            AppDownloadManager manager = AppDownloadManager
                    .getInstance(getApplicationContext());
            // Adding first gives findTask a task for this item. The waiting-wifi flag is then set
            // on that task's item before cancelTask is called.
            manager.addTask(downloadItem, true, true);
            AppDownloadTask task = manager.findTask(downloadItem);
            task.getItem().setWaitingWifi(true);
            manager.cancelTask(task);
            finish();
            break;
        case 2:
            // Declining a retry just closes the dialog without touching the manager.
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, since this activity is the click listener for both buttons.
        if (v.getId() == R.id.positive_btn) {
            onPositiveClick();
        } else if (v.getId() == R.id.negative_btn) {
            onNegativeClick();
        }
    }
}
