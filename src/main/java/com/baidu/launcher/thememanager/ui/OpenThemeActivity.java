/*
 * Opens a theme file named by the launching intent's data URI. If ThemeUtils.findIdByPath already
 * knows the path, it forwards straight to ThemeDetailActivity; otherwise it asks
 * FetchThemeDataService to scan the file and waits for a parse-status broadcast. The broadcast
 * receiver, a 10-second timeout message and storage callbacks through onPathReady all drive the
 * same progress bar and status text. Each failure branch removes the pending timeout before
 * showing its message, and a scan that returns a positive id is handed to OpenThemeTask.
 */
package com.baidu.launcher.thememanager.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.thememanager.util.PathCallback;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils;
import com.baidu.launcher.thememanager.view.ExActionBar;

public class OpenThemeActivity extends BaseActivity implements PathCallback {

	String path;
	Context appContext;
	private String key;
	private int themeId;
	private int themeType;
	boolean parsing = false;

	private AlertDialog scanWarningDialog;
	private TextView statusText;
	private ProgressBar progressBar;
	private Drawable icon = null;
	private ExActionBar actionBar = null;

	private int componentType;
	private boolean cancelled = false;

	/**
	 * Builds a fresh intent with only the current theme id and component type; both keep their -1
	 * defaults from onCreate when the launching intent lacked them.
	 */
	final Intent buildThemeIntent() {
		Intent intent = new Intent();
		intent.putExtra("_id", themeId);
		intent.putExtra("component_type", componentType);
		return intent;
	}

	/**
	 * Reads the key column of the theme row whose _id equals id. Key and themeId change only when
	 * a row matches, so on no match they keep their earlier values; query errors are printed and
	 * swallowed, and the cursor is closed in every case.
	 */
	final void loadThemeKey(Context context, int id) {
		// The id is quoted, so for id 42 the clause reads " _id='42'".
		StringBuffer whereClause = new StringBuffer("").append(" _id=")
				.append("'").append(id).append("'");
		String[] projection = new String[] { "_id", "key" };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					ThemeConstants.themeUri, projection,
					whereClause.toString(), null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					key = cursor.getString(cursor.getColumnIndex("key"));
					themeId = id;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Reuses the given intent, so its data URI and extras pass on to ThemeDetailActivity along
	 * with the ones added here; finish takes this activity off the back stack, so Back does not
	 * return to the scanning screen.
	 */
	void launchThemeDetail(Intent intent) {
		intent.setClassName(this, ThemeDetailActivity.class.getName());
		intent.putExtra("_id", themeId);
		intent.putExtra("theme_type", themeType);
		intent.putExtra(ThemeConstants.cannotBackKey, true);
		intent.putExtra("path", this.path);
		startActivity(intent);
		finish();
	}

	// message 0 fires when the scan service does not answer in time
	Handler timeoutHandler = new OpenThemeHandler(this);

	private BroadcastReceiver parseStatusReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("com.baidu.thememanager.ui.parsestatus")) {
				// A missing id extra reads as -1 and so lands in the failure branch below.
				int scanId = intent.getIntExtra(
						"com.baidu.thememanager.extra.insertresult", -1);
				String filePath = intent
						.getStringExtra("com.baidu.thememanager.extra.filepath");
				ThemeLog.logDebug("OpenThemeActivity", "action = "
						+ action + ", scan id = " + scanId + ", path = "
						+ filePath);
				// A broadcast with no path becomes "" so the equals below cannot throw, and it is
				// then handled as another file's result.
				if (filePath == null) {
					filePath = "";
				}
				// Only results for this activity's own path are acted on; for any other path the
				// one reaction is to report storage removal.
				if (filePath.equals(path)) {
					if (scanId > 0) {
						parsing = true;
						new OpenThemeTask(OpenThemeActivity.this).execute(
								scanId, filePath);
					} else {
						// While storage is still available, a non-positive id counts as a scan
						// failure; otherwise the failure is reported as the card being removed.
						if (ThemeFileUtil.isStorageAvailable()) {
							timeoutHandler.removeMessages(0);
							showScanFailed();
						} else {
							timeoutHandler.removeMessages(0);
							showSdcardEjected();
						}
					}
				} else {
					if (!ThemeFileUtil.isStorageAvailable()) {
						timeoutHandler.removeMessages(0);
						showSdcardEjected();
					}
				}
			}
		}
	};

	final void showScanFailed() {
		progressBar.setVisibility(View.GONE);
		statusText.setText(R.string.theme_scan_failed_text);
	}

	private void startScanService(String path) {
		Intent intent = new Intent();
		intent.setAction("com.baidu.thememanager.ui.openfile");
		intent.setClass(this, FetchThemeDataService.class);
		intent.putExtra("com.baidu.thememanager.extra.downloadpath", this.path);
		intent.putExtra("component_type", -1);
		intent.putExtra("title", "");
		startService(intent);
		// Message 0 is posted 10 * 1000 = 10000 ms later; each failure branch removes it so the
		// timeout does not also fire after a result is shown.
		timeoutHandler.sendEmptyMessageDelayed(0, 10 * 1000);
	}

	/**
	 * Only the path is used. themeId is overwritten with the id found for it, or -1, and the
	 * result says whether the theme is already known.
	 */
	private boolean scanTheme(String path, String subType, String key,
			int themeId, int componentType) {
		this.themeId = ThemeUtils.findIdByPath(OpenThemeActivity.this, path);
		if (this.themeId != -1) {
			return true;
		}
		return false;
	}

	final void showSdcardEjected() {
		progressBar.setVisibility(View.GONE);
		statusText.setText(R.string.textview_sdcard_eject);
	}

	private void showScanning() {
		progressBar.setVisibility(View.VISIBLE);
		statusText.setText(R.string.theme_scanning);
	}

	/**
	 * The dialog is built once and reused. The button labelled R.string.cancel is the positive one
	 * and goes to FinishOnClickListener; the one labelled R.string.ok has no listener, so it only
	 * closes the dialog.
	 */
	final void showScanWarning() {
		if (scanWarningDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.theme_title))
					.setMessage(
							getResources().getString(
									R.string.theme_scan_warning))
					.setNegativeButton(getString(R.string.ok), null)
					.setPositiveButton(getString(R.string.cancel),
							new FinishOnClickListener(this));
			scanWarningDialog = builder.create();
		}
		scanWarningDialog.show();

	}

	// receives the storage state action
	@Override
	public void onPathReady(String path) {
		// Both branches act only when themeType is below 100; a mount shows the progress again and
		// restarts the scan, while eject or bad removal cancels the pending timeout first.
		if (path.equals(Intent.ACTION_MEDIA_MOUNTED)) {
			if (themeType < 100) {
				showScanning();
				startScanService(this.path);
			}
		} else if (path.equals(Intent.ACTION_MEDIA_EJECT)
				|| path.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
			if (themeType < 100) {
				timeoutHandler.removeMessages(0);
				showSdcardEjected();
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this.getApplicationContext();
		Intent intent = getIntent();
		// getData() must be non-null, because the path is read from it without a check.
		path = intent.getData().getPath().toString();

		key = intent.getStringExtra("key");
		themeId = intent.getIntExtra("_id", -1);

		componentType = intent.getIntExtra("component_type", -1);
		themeType = intent.getIntExtra("theme_type", 2);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theme_open_dialog);
		actionBar = (ExActionBar) findViewById(R.id.actionbar);

		icon = getResources().getDrawable(R.drawable.com_baidu_launcher_thememanager_ui_baiduthemeactivity);
		actionBar.setActionBarIcon(icon);

		progressBar = (ProgressBar) findViewById(R.id.scan_progress);
		statusText = (TextView) findViewById(R.id.scan_progress_text);

		actionBar.setOperationBar(View.GONE);
		actionBar.setActionBarBackVisible(View.GONE);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.baidu.thememanager.ui.parsestatus");
		// The receiver is registered before the possible early hand-off below because onDestroy
		// always unregisters it, and unregistering a receiver that was never registered throws.
		this.registerReceiver(parseStatusReceiver, filter);
		boolean existed = scanTheme(path, "", key, themeId, componentType);
		if (existed) {
			launchThemeDetail(intent);
		} else {
			startScanService(path);
		}
	}

	@Override
	public void onDestroy() {
		parsing = false;
		// Removing message 0 keeps the timeout from reaching the handler after the activity is
		// gone.
		timeoutHandler.removeMessages(0);
		this.unregisterReceiver(parseStatusReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog exists only once showScanWarning has run; dismissing it here keeps it from
		// staying attached to a paused window.
		if (scanWarningDialog != null) {
			scanWarningDialog.dismiss();
		}
	}

}
