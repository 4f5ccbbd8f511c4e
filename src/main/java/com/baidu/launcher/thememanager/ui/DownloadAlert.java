/*
 * Shows a progress dialog for one download identified by extra_id. Hide only closes the dialog;
 * Cancel removes the download from the queue and cancels it. Progress and completion arrive as
 * broadcasts, which DownloadReceiver filters by id and passes to a DownloadHandler as messages.
 * updateProgress redraws the bar and closes the dialog at 100. A download already at 100 when the
 * activity starts finishes at once, without building the dialog.
 */
package com.baidu.launcher.thememanager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadQueue2;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.android.internal.app.AlertActivity;
import com.android.internal.app.AlertController.AlertParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Message;

public class DownloadAlert extends AlertActivity implements DialogInterface.OnClickListener {
    private static final String TAG = "DownloadAlert";

    /**
     * Message codes the receiver uses when forwarding broadcasts to handler.
     */
    static final int MSG_UPDATE_PROGRESS = 0;
    static final int MSG_DOWNLOAD_COMPLETED = 1;

    /**
     * Starting progress from extra_progress, 0 when missing. A value of 100 or more skips the
     * dialog entirely.
     */
    int mProgress = 0;
    private ProgressBar mBar;
    private TextView mMessage; // 进度百分比
    private long mDownloadId;
    private String mTitle;
    private String url;
    private Handler handler;

    DownloadReceiver mDownloadReceiver;

    public DownloadAlert() {
        super();
        // Created in the constructor so it exists before onCreate passes it to the receiver.
        this.handler = new DownloadHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mDownloadId = intent.getLongExtra("extra_id", -1);
        mTitle = intent.getStringExtra("extra_title");
        mProgress = intent.getIntExtra("extra_progress", 0);
        if (mProgress < 100) {
            createDialog();
            setupAlert();
        } else {
            finish();
        }
        // 进度变化以广播的形式通知
        mDownloadReceiver = new DownloadReceiver(handler, mDownloadId);
        // The receiver is registered even when finish() was called above. That keeps the
        // unregisterReceiver in onDestroy from throwing for a receiver that was never registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.launcher.independent.download_progress");
        filter.addAction("com.baidu.launcher.independent.download_completed");
        registerReceiver(mDownloadReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mDownloadReceiver);
    }

    private void createDialog() {
        AlertParams ap = mAlertParams;
        ap.mView = createProgressDialog();
        ap.mPositiveButtonText = getString(R.string.hide);
        ap.mPositiveButtonListener = this;

        ap.mNegativeButtonText = getString(R.string.cancel_download);
        ap.mNegativeButtonListener = this;
        ap.mTitle = getString(R.string.download);
    }

    private View createProgressDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.progress_dialog, null);
        TextView text = (TextView) view.findViewById(R.id.downloading);

        text.setText(getString(R.string.downloading_theme, "") + ":" + mTitle);
        mMessage = (TextView) view.findViewById(R.id.message);
        mBar = (ProgressBar) view.findViewById(R.id.progress);
        return view;
    }

    final void updateProgress(int progress) {
        mBar.setProgress(progress);
        // For example, 42 shows " 42%". Reaching 100 also finishes the activity, so a completed
        // download closes its own dialog.
        mMessage.setText(" " + progress + "%");
        if (100 == progress) {
            finish();
        }
    }

    // 点击“隐藏”或者“取消”按钮的事件处理
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Hide is the positive button; it skips the cancellation below and only closes the dialog.
        boolean isOK = (which == DialogInterface.BUTTON_POSITIVE);

        if (!isOK) {
            // 取消下载：将下载请求从队列中清除
            DownloadQueue2.getInstance().removeDownload(this, mDownloadId);
            DownloadStateHelper.cancelDownload(getApplicationContext(), mDownloadId, false);
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the starting progress from the intent. This needs createDialog to have run, or the
        // views are null: a dialog opened at 100% has finished without one.
        if (!isFinishing()) {
            updateProgress(mProgress);
        }
    }

/**
 * Sends download broadcasts for one id to the handler: MSG_UPDATE_PROGRESS carries the total and
 * current sizes, and MSG_DOWNLOAD_COMPLETED carries the result code.
 */
static class DownloadReceiver extends BroadcastReceiver{

        private Handler handler;
        private long downloadId;

        public DownloadReceiver(Handler handler, long id) {
            this.handler = handler;
            this.downloadId = id;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without extra_id reads as -1. It is dropped unless this dialog was also
            // opened without an id.
            if (intent.getLongExtra("extra_id", -1) != downloadId) {
                return;
            }

            if (action.equals("com.baidu.launcher.independent.download_progress")) {
                long total = intent.getLongExtra("extra_total", 0);
                long current = intent.getLongExtra("extra_current", 0);
                // Total and current sizes travel as arg1 and arg2, cast to int. Turning them into
                // a percentage is left to the handler.
                Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS, (int) total, (int) current);
                handler.sendMessage(msg);
            }
            if (action.equals("com.baidu.launcher.independent.download_completed")) {
                int result = intent.getIntExtra("extra_result", -1);
                // A broadcast without extra_result arrives with result -1.
                Message msg = handler.obtainMessage(MSG_DOWNLOAD_COMPLETED, Integer.valueOf(result));
                handler.sendMessage(msg);
            }

        }

    }
}
