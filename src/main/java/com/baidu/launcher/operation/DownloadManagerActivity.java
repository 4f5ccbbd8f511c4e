/*
 * Shows the list of app download tasks. onCreate builds the layout, reads the button labels,
 * creates a handler on the main looper, takes the shared download and bitmap managers, registers
 * as their listener and starts ListLoadTask on a background thread. The handler then builds,
 * refreshes or resyncs the list by message code, while the listener callback only queues
 * refreshes. The handler and the click listeners read the package fields and static labels.
 */
package com.baidu.launcher.operation;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadListener;

public class DownloadManagerActivity extends Activity implements
        DownloadListener {

    private Button clearButton;
    private ListView listView;
    private TextView titleText;
    DownloadListAdapter adapter;
    /**
     * These are static so row listeners can read them through the class. They hold the current
     * locale's strings once initLabels has run.
     */
    static String pauseLabel;
    static String continueLabel;
    static String startLabel;
    static String waitLabel;
    static String installingLabel;
    static String retryLabel;
    static String errorInstallLabel;
    int remainingRetries = 3;

    Handler handler;
    AppDownloadManager downloadManager;
    BitmapManager bitmapManager;

    // lets the message handler build the list without widening setupListView's access
    static void showListView(DownloadManagerActivity activity, boolean firstTime) {
        activity.setupListView(firstTime);
    }

    private void setupListView(boolean firstTime) {
        listView = (ListView) findViewById(R.id.download_manager_listview);
        adapter = new DownloadListAdapter(this, this);
        listView.setAdapter(adapter);
    }

    private void initDownloadManager() {
        // Labels are read first so they are set before the list or any row listener uses them.
        initLabels();

        handler = new DownloadMessageHandler(this,
                getMainLooper());
        bitmapManager = BitmapManager.getInstance(getApplicationContext());

        downloadManager = AppDownloadManager
                .getInstance(getApplicationContext());
        // This registration is paired with removeListener in onDestroy.
        downloadManager.addListener(this);

        // Loading runs off the main thread, and its results reach the UI only through the handler.
        new Thread(new ListLoadTask(this)).start();
    }

    private void initLabels() {
        Resources res = getResources();
        pauseLabel = res.getString(R.string.btn_pause);
        continueLabel = res.getString(R.string.btn_continue);
        startLabel = res.getString(R.string.btn_start);
        waitLabel = res.getString(R.string.btn_wait);
        installingLabel = res.getString(R.string.btn_installing);
        retryLabel = res.getString(R.string.btn_retry);
        errorInstallLabel = res.getString(R.string.btn_error_install);
    }

    private void initLayout() {
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.store_download_mannager_layout);
        titleText = (TextView) findViewById(R.id.left_title_text);
        titleText.setText(R.string.download_mag_str);
        findViewById(R.id.back_area).setOnClickListener(
                new BackClickListener(this));
    }

    private void initClearButton() {
        clearButton = (Button) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initClearButton looks up a view in the content that initLayout sets, so this order is
        // required.
        initLayout();
        initDownloadManager();
        initClearButton();
    }

    @Override
    protected void onDestroy() {
        downloadManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes the screen whenever it leaves the foreground, so it is built
        // fresh each time it opens.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The handler runs on the main looper, so the refresh reaches the adapter on the main thread
     * whichever thread reports the update.
     */
    @Override
    public void onUpdate(int progress) {
        // 1052: refresh the list; drop a pending refresh so only one is queued
        handler.removeMessages(1052);
        handler.sendEmptyMessage(1052);
    }
}
