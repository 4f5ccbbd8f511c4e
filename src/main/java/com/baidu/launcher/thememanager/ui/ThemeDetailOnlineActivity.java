/*
 * Shows the online details and preview pages of a whole theme, or of one component of it, and lets
 * the user start or cancel its download. onCreate reads the theme's data from the launching
 * intent, works out the local target path, builds the views, sends a preview request, and
 * registers a broadcast receiver and a storage listener; onDestroy unregisters both. The transport
 * layer answers through onResponse or onError, and a successful preview answer goes to
 * showPreviews, which fills the pager and the indicator. A click on the apply button goes through
 * onClick's storage and network checks to startDownload. DownloadReceiver redraws that button on
 * each broadcast and, once this theme's file is parsed, opens the local detail screen.
 */
package com.baidu.launcher.thememanager.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.thememanager.adapter.PreviewPagerAdapter;
import com.baidu.launcher.thememanager.model.BaseModel;
import com.baidu.launcher.thememanager.model.ThemeOnlinePreviewList;
import com.baidu.launcher.thememanager.transport.DownloadStateHelper;
import com.baidu.launcher.thememanager.transport.NetworkUtils;
import com.baidu.launcher.thememanager.transport.RequestFactory;
import com.baidu.launcher.thememanager.transport.RequestType2;
import com.baidu.launcher.thememanager.transport.TransportCallback;
import com.baidu.launcher.thememanager.transport.TransportOperator;
import com.baidu.launcher.thememanager.transport.TransportRequest;
import com.baidu.launcher.thememanager.transport.TransportResponse;
import com.baidu.launcher.thememanager.transport.Placeholder;
import com.baidu.launcher.thememanager.transport.TransportTask;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.thememanager.util.DownloadProgress;
import com.baidu.launcher.thememanager.util.DownloadProgressReporter;
import com.baidu.launcher.thememanager.util.PathCallback;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;
import com.baidu.launcher.thememanager.util.ThemeLog;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.thememanager.view.Indicator;
import com.baidu.launcher.thememanager.view.PagerContainer;

import java.util.ArrayList;
import java.util.List;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;

public class ThemeDetailOnlineActivity extends BaseActivity implements
		View.OnClickListener, TransportCallback, PathCallback {

	private ProgressDialog progressDialog = null;
	private DownloadReceiver downloadReceiver;
	IntentFilter intentFilter = null;
	private ViewPager previewPager;
	private PreviewPagerAdapter previewAdapter = null;
	private PagerContainer pagerContainer;
	ArrayList<String> previewUrls = new ArrayList<String>();
	private ArrayList<String> pendingPreviews = new ArrayList<String>();
	private View loadingView;
	private View loadingProgress;
	private View loadingError;
	private boolean[] selectedItems;

	String componentDir = null;
	String componentTag = null;
	String themeUrl = null;
	String themeKey;

	String title = null;
	String version = null;
	int downloadNum = 0;
	String uploadDate = "";
	String uploadTel = "";
	String userId = "";
	String designer = null;
	int themeSize;

	int themeId;
	/**
	 * Local download path, also used to look up the download id on cancel and to match
	 * parse-status broadcasts to this theme.
	 */
	String themeLocalPath = null;
	/**
	 * -1 selects whole-theme mode; any other value indexes ThemeConstants.componentTypes and
	 * ThemeConstants.previewPrefixes, so it must be in range for both arrays.
	 */
	int componentType = -1;

	private ExActionBar actionBar;

	private Drawable actionBarIcon;

	Button applyButton;
	Indicator indicator;
	int currentPosition = 0;

	View rootView;

	private boolean resumed = false;
	/**
	 * Static, so the flag is shared by every instance and stays true after showPreviews sets it.
	 */
	static boolean previewLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		themeId = intent.getIntExtra("theme_id", -1);
		themeUrl = intent.getStringExtra("theme_url");
		componentType = intent.getIntExtra("component_type", -1);
		title = intent.getStringExtra("title");
		version = intent.getStringExtra("version");
		downloadNum = intent.getIntExtra("download_num", 0);
		uploadDate = intent.getStringExtra("upload_date");
		uploadTel = intent.getStringExtra("upload_tel");
		// Missing extras become empty strings so that setThemeInfo later gets non-null text.
		if (uploadTel == null) {
			uploadTel = "";
		}

		if (uploadDate == null) {
			uploadDate = "";
		}

		userId = intent.getStringExtra("userid");
		themeSize = intent.getIntExtra("themesize", 0);

		designer = intent.getStringExtra("designer");

		// Whole theme: the path is derived from the URL. Component: download dir + id + "/" +
		// component dir, so theme 42 with component dir X gives <downloadDir>42/X.
		if (componentType == -1) {
			themeLocalPath = ThemeUtils2.getThemeFileName(themeUrl);
		} else {
			componentDir = ThemeConstants.componentTypes[componentType];
			themeLocalPath = ThemeFileUtil.getDownloadDir() + themeId + "/"
					+ componentDir;
			componentTag = ThemeConstants.previewPrefixes[componentType];
		}

		// Must run before the button update and the preview request, because it creates
		// applyButton and the loading views that onResponse and onError use.
		initViews();

		// The status is -1 when the extra is absent.
		int status = intent.getIntExtra(
				"com.baidu.thememanager.extra.status", -1);
		if (applyButton != null) {
			ThemeUtils2.updateDownloadButton(this, applyButton, status,
					1, 0);
		}

		requestPreview(themeId);

		// registerReceiver
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.baidu.thememanager.action.downloadstatechange");
		intentFilter
				.addAction("com.baidu.thememanager.ui.parsestatus");
		downloadReceiver = new DownloadReceiver(this);
		registerReceiver(downloadReceiver, intentFilter);

		// Registers for onPathReady callbacks; onDestroy removes this listener again.
		StorageStatusMonitor.getInstance().addListener((PathCallback) this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		ThemeLog.logInfo("ThemeDetailOnlineActivity", "onDestroy");

		if (progressDialog != null) {
			progressDialog = null;
		}

		if (downloadReceiver != null) {
			unregisterReceiver(downloadReceiver);
		}

		if (previewAdapter != null) {
			previewAdapter.release();
			previewAdapter = null;
		}

		StorageStatusMonitor.getInstance().removeListener((PathCallback) this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (intent != null) {
			int status = intent.getIntExtra(
					"com.baidu.thememanager.extra.status", -1);
			if (applyButton != null) {
				ThemeUtils2.updateDownloadButton(this, applyButton, status,
						1, 0);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		ThemeLog.logInfo("ThemeDetailOnlineActivity", "onOptionsItemSelected: ");

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		// Sets download_warning back to true, which turns the mobile-data warning on again and,
		// through onPrepareOptionsMenu, hides this menu.
		case R.id.menu_detail_theme_component: {
			SharedPreferences defaultPreferrences = PreferenceManager
					.getDefaultSharedPreferences(this);
			defaultPreferrences.edit().putBoolean("download_warning", true)
					.commit();
			break;
		}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is inflated only when the warning is switched off, and returning false while it
		// is on keeps any menu from showing.
		menu.clear();
		SharedPreferences defaultPreferrences = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean showWarning = defaultPreferrences.getBoolean("download_warning",
				true);
		if (!showWarning) {
			getMenuInflater().inflate(R.menu.theme_detail_menu, menu);
		}
		return !showWarning;
	}

	private void initViews() {

		// This must come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = View.inflate(this, R.layout.theme_detail, null);
		setContentView(rootView);

		loadingView = findViewById(R.id.theme_detailonline_loading);
		// The loading view stays visible until onResponse hides it or onError swaps its progress
		// view for the error view.
		loadingView.setVisibility(View.VISIBLE);
		loadingProgress = loadingView
				.findViewById(R.id.theme_detailonline_loading_progress);
		loadingError = loadingView
				.findViewById(R.id.theme_detailonline_loading_error);

		actionBar = (ExActionBar) findViewById(R.id.actionbar);
		actionBar.setTextValue(title);

		actionBarIcon = getResources().getDrawable(
				R.drawable.com_baidu_launcher_thememanager_ui_baiduthemeactivity);
		actionBar.setActionBarIcon(actionBarIcon);
		actionBar.setOperationBar(View.GONE);
		actionBar
				.setReturnFragmentIndex(1);

		pagerContainer = (PagerContainer) findViewById(R.id.pager_container);
		previewPager = pagerContainer.getViewPager();

		int margin = (int) getResources().getDimension(
				R.dimen.theme_detail_padding);
		previewPager.setPageMargin(margin);
		// Turning clipping off lets neighbouring pages draw outside the pager's bounds, and a
		// limit of 2 keeps two pages alive on each side of the current one.
		previewPager.setClipChildren(false);
		previewPager.setOffscreenPageLimit(2);
		applyButton = (Button) findViewById(R.id.apply);
		applyButton.setText(getResources()
				.getString(R.string.download_theme));
		applyButton.setOnClickListener(this);
		indicator = (Indicator) findViewById(R.id.detail_indicators);
		indicator.setDetail(this);
		indicator.setVisibility(View.VISIBLE);
		indicator.setCurrentDetail(currentPosition);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
	}

	private void requestPreview(int id) {
		ThemeLog.logInfo("ThemeDetailOnlineActivity", "requestThemePreview"
				+ id);
		TransportRequest request = RequestFactory.createIdRequest(
				RequestType2.REQ_TYPE_GET_THEME_PREVIEW, Integer.toString(id));
		TransportOperator.getInstance().sendRequest(request, this);
	}

	private void showPreviews(TransportResponse resp) {
		ThemeOnlinePreviewList model = null;
		List<BaseModel> models = resp.payload;
		// Exactly one model is expected; with any other count the model stays null and nothing is
		// rendered, although onResponse has already hidden the loading view.
		if (models.size() == 1) {
			model = (ThemeOnlinePreviewList) models.get(0);
		}

		previewUrls.clear();
		if (model != null) {
			for (String url : model.getPicUrls()) {
				// The server sends relative paths, so the base URL is added in front.
				String tmpUrl = NetworkUtils.getBaseUrl() + url;
				// Only build preview list for each component
				if (componentDir != null) {
					if (tmpUrl.contains(componentTag)) {
						previewUrls.add(tmpUrl);
					}
				} else if (!tmpUrl.contains(ThemeConstants.previewPrefixes[9])
						&& !tmpUrl.contains(ThemeConstants.previewPrefixes[10])) {
					previewUrls.add(tmpUrl);
					ThemeLog.logDebug("ThemeDetailOnlineActivity", "pre url "
							+ tmpUrl);
				}
			}

			previewLoaded = true;
			// Whole-theme mode adds one page, so four kept URLs give five indicator dots for a
			// whole theme and four for a component.
			int previewExtra = componentType == -1 ? 1 : 0;
			// If we have whole theme preview, one more will be added.
			int previewCount = previewUrls.size() + previewExtra;
			indicator.setIndicator(previewCount);
			indicator.setCurrentDetail(currentPosition);
			indicator.setVisibility(View.VISIBLE);

			previewAdapter = new PreviewPagerAdapter(this, componentType,
					previewUrls, new FullScreenClickListener(this));
			previewAdapter.setLocal(false);
			previewAdapter.setLooping(false);
			previewAdapter.setAnimated(false);
			previewAdapter.setThemeInfo(designer, version, uploadTel, uploadDate,
					downloadNum, themeSize);

			previewPager.setOnPageChangeListener(new ThemeDetailPageListener(
					this));
			previewPager.setAdapter(previewAdapter);
			// With at least one URL, the pager and indicator both move to position 1; with none,
			// the pager stays on its default item.
			if (previewUrls.size() >= 1) {
				// 1 means the second one
				currentPosition = 1;
				previewPager.setCurrentItem(currentPosition, false);
				indicator.setCurrentDetail(currentPosition);
			}

			// One flag per pending preview, each set to true.
			int length = pendingPreviews.size();
			selectedItems = new boolean[length];
			for (int i = 0; i < length; i++) {
				selectedItems[i] = true;
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.apply) {
			DownloadProgress progress = DownloadProgressReporter.getInstance().getProgress(
					themeUrl, themeKey);
			// State 2 is the branch the log labels cancel download; any other state tries to start
			// a download.
			if (progress.state == 2) {
				ThemeLog.logDebug("ThemeDetailOnlineActivity",
						"updateDownload, cancel download ");
				long id = DownloadStateHelper.getDownloadId(
						getApplicationContext(), themeLocalPath,
						"theme/ICON");
				// An id of -1 means no download record exists for this path, so the reporter is
				// set to state 2 with zero values and the button is redrawn from the new state and
				// the earlier progress value.
				if (id == -1) {
					DownloadProgressReporter.getInstance().updateProgress(
							themeUrl,
							2, 0, 0);
					DownloadProgress updated = DownloadProgressReporter.getInstance()
							.getProgress(themeUrl, themeKey);
					ThemeUtils2.updateDownloadButton(getApplicationContext(),
							applyButton, updated.state,
							1, progress.progress);
				} else {
					DownloadStateHelper.cancelDownload(
							getApplicationContext(), id, false);
				}
			} else {

				// Missing storage stops the click here; too little space shows a centred toast and
				// starts nothing.
				if (!ThemeFileUtil.isStorageAvailable()) {
					Toast toast = Toast.makeText(this,
							R.string.sdcard_not_available, Toast.LENGTH_SHORT);
					toast.show();
					return;
				}

				if (!ThemeFileUtil.hasEnoughStorage()) {
					Toast warningToast = Toast.makeText(this,
							R.string.toast_download_fail_storage, Toast.LENGTH_SHORT);
					warningToast.setGravity(Gravity.CENTER, 0, 0);
					warningToast.show();
				} else {
					SharedPreferences defaultPreferrences = PreferenceManager
							.getDefaultSharedPreferences(getApplicationContext());
					boolean showWarning = defaultPreferrences.getBoolean(
							"download_warning", true);
					boolean isOn2G = NetworkUtils
							.isMobileConnected(getApplicationContext());
					if (!NetworkUtils.isNetworkConnected(this)) {
						Toast toast = Toast.makeText(this,
								R.string.toast_download_failstart,
								Toast.LENGTH_SHORT);
						toast.show();
					} else {
						// Mobile data with the warning on shows the dialog only; the check below
						// excludes this case, so starting the download is left to the dialog's
						// buttons.
						if (isOn2G && showWarning) {
							String size = Formatter.formatFileSize(this,
									themeSize);
							String message = getResources().getString(
									R.string.download_warning, size);

							View view = View.inflate(this,
									R.layout.theme_download_theme_warning, null);
							final CheckBox cb = (CheckBox) view
									.findViewById(R.id.ckx_no_warning_again);
							TextView remarkTextView = (TextView) view
									.findViewById(R.id.download_remark);
							cb.setOnCheckedChangeListener(new WarningCheckListener2(this));

							DialogBuilder diaog = new DialogBuilder(this);
							diaog.setTitle(getResources().getString(
									R.string.download_theme));
							diaog.setMessage(message);
							diaog.setView(view);
							diaog.setCancelable(false);
							diaog.setPositiveButton(
									getResources().getString(R.string.ok),
									new WarningOkListener2(this, cb,
											defaultPreferrences));
							diaog.setNegativeButton(getResources().getString(R.string.cancel),
									new WarningCancelListener2(this));

							diaog.create().show();
						}

						// The test reduces to connected && (!isOn2G || !showWarning): on Wi-Fi
						// isOn2G is false, so the download starts; on mobile data it starts only
						// once the warning is switched off.
						if ((NetworkUtils
								.isNetworkConnected(getApplicationContext()))
								&& (!isOn2G || (isOn2G && !showWarning))) {
							startDownload();
						}
					}
				}
			}
		}
	}

	/**
	 * Disables the button and shows the waiting text before queuing, so repeat clicks cannot queue
	 * the same download while it waits.
	 */
	final void startDownload() {

		if (applyButton != null) {
			applyButton.setEnabled(false);
			applyButton
					.setText(R.string.downloadwaiting);
		}

		UbcReport.reportThemeDownload(getApplicationContext());
		DownloadStateHelper.addIconDownload(getApplicationContext(),
				title, themeLocalPath, themeUrl);

	}

	@Override
	public void onStart(TransportTask task) {
	}

	@Override
	public void onSuccess(TransportTask task, Placeholder data) {
	}

	@Override
	public void onResponse(TransportTask task, TransportResponse resp) {
		loadingView.setVisibility(View.GONE);
		// A non-zero error code, or any other request type, only hides the loading view.
		if (resp.pageInfo.errorCode == 0) {
			if (resp.getRequestType() == RequestType2.REQ_TYPE_GET_THEME_PREVIEW) {
				showPreviews(resp);
			}
		}
	}

	@Override
	public void onError(TransportTask task, Throwable exception) {
		// Keeps the loading view visible but shows the error view in place of the progress view.
		loadingError.setVisibility(View.VISIBLE);
		loadingProgress.setVisibility(View.GONE);
	}

	@Override
	public void onPathReady(String state) {
		// A mounted state is ignored; an eject or a bad removal closes the screen.
		if (state.equals(Intent.ACTION_MEDIA_MOUNTED)) {

		} else if (state.equals(Intent.ACTION_MEDIA_EJECT)
				|| state.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Falls back to position 0 when there is no data or no position extra, then moves the
		// pager and the indicator together.
		currentPosition = 0;
		if (data != null) {
			currentPosition = data.getIntExtra(
					"position", 0);
		}
		ThemeLog.logInfo("ThemeDetailOnlineActivity", "onActivityResult"
				+ currentPosition);
		previewPager.setCurrentItem(currentPosition, false);
		indicator.setCurrentDetail(currentPosition);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		UbcReport.reportPagePause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		UbcReport.reportPageResume(this);
	}

/**
 * A static nested class that holds the activity explicitly; onCreate registers it and onDestroy
 * unregisters it.
 */
static class DownloadReceiver extends BroadcastReceiver {
	final ThemeDetailOnlineActivity activity;

	DownloadReceiver(ThemeDetailOnlineActivity baiduThemeDetailActivity) {
		super();
		activity = baiduThemeDetailActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			String keyAction = intent.getAction();
			// The progress is read once per broadcast and used by both actions to redraw the
			// button.
			DownloadProgress progress = DownloadProgressReporter.getInstance().getProgress(
					activity.themeUrl, activity.themeKey);

			if (keyAction.equals("com.baidu.thememanager.action.downloadstatechange")) {
				ThemeUtils2.updateDownloadButton(activity.getApplicationContext(),
						activity.applyButton, progress.state,
						1, progress.progress);
			} else if ("com.baidu.thememanager.ui.parsestatus"
					.equals(keyAction)) {

				ThemeUtils2.updateDownloadButton(activity.getApplicationContext(),
						activity.applyButton, progress.state,
						1, progress.progress);

				String filePath = intent
						.getStringExtra("com.baidu.thememanager.extra.filepath");
				int id = intent.getIntExtra(
						"com.baidu.thememanager.extra.insertresult", -1);
				// An insert result above -1 means the insert succeeded, and the path check drops
				// broadcasts about other themes' files.
				if (id > -1) {
					if (filePath.equals(activity.themeLocalPath)) {
						Intent detailIntent = new Intent(activity,
								ThemeDetailActivity.class);
						intent.setData(Uri.parse(activity.themeLocalPath));
						detailIntent.putExtra("title",
								activity.title);
						// Passes the inserted id and fragment index 1 to the local detail screen,
						// then closes this one so that Back does not return to it.
						detailIntent.putExtra("_id", id);
						detailIntent
								.putExtra(
										"fragment_index",
										1);
						activity.startActivity(detailIntent);
						activity.finish();
					}
				}
			}
		}
	}

}
}
