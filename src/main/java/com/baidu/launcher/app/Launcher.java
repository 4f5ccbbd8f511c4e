/*
 * Runs the home screen activity. onCreate starts the widget host, registers content observers, a
 * widget-update receiver and a preference listener, and checks whether the locale, mcc or mnc
 * changed since the saved configuration. It then attaches the LauncherViewManager that holds the
 * views, and onDestroy undoes those registrations. Results of activities started here come back
 * through onActivityResult, which routes them by request code to the view manager or to a weakly
 * held app-selection callback. A popup menu, built when first needed in prepareMenu, is toggled by
 * the menu key and closed on back, pause, stop and new intents. New intents can also recreate the
 * activity after a font change, open free-home setup, finish the activity, or refresh the current
 * home view.
 */
package com.baidu.launcher.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.operation.font.FontUtils;
import com.baidu.launcher.thememanager.util.ThemeCacheCleaner;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.widget.baidu.freehome.FreeHomeConfigActivity;
import com.baidu.launcher.ui.widget.baidu.searchbar.SearchAppManager;
import com.baidu.launcher.ui.widget.baidu.theme.PopupManager;
import com.baidu.launcher.ui.widget.appwidget.AppWidgetHost2;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.lightos.log.LightLog;
import com.tordarex.lite.data.LiteContent;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class Launcher extends Activity {
	/**
	 * Receives widget update broadcasts and handles them on the UI thread
	 */
	private final BroadcastReceiver widgetUpdateReceiver = new BaiduWidgetUpdateReceiver(
	        this);
	/**
	 * Receives typed characters through TextKeyListener in onKeyDown. It is created in onCreate
	 * with the cursor at 0, and a non-empty buffer starts a search.
	 */
	private SpannableStringBuilder searchBuffer = null;
	/**
	 * When set, a home intent dismisses it and clears the field instead of refreshing the current
	 * view.
	 */
	private HomeOverlay homeOverlay;
	/**
	 * handler to post update message to message queue
	 */
	Handler handler = new Handler();
	/**
	 * Created and attached in onCreate, released and set to null in onDestroy. The handlers here
	 * dereference it without a null check, so they must run between those two calls.
	 */
	LauncherViewManager homeView;
	/**
	 * Host created with id 1024. It listens from onCreate until onDestroy and frees widget ids
	 * after a cancelled configure or pick.
	 */
	private AppWidgetHost2 appWidgetHost;
	/**
	 * Shared DropTargetManager instance, registered as content observer for two URIs and
	 * unregistered in onDestroy. onResume calls onChange(false) on it directly.
	 */
	DropTargetManager settingsObserver;
	/**
	 * Null until prepareMenu builds it. Closing it through showMenu(false) sets it back to null,
	 * so the next onPrepareOptionsMenu builds a new one.
	 */
	private PopupWindow menuPopup;
	/**
	 * Held weakly so a pending selection does not keep the caller reachable. It is cleared after
	 * every activity result.
	 */
	private WeakReference<IntentListCallback> selectCallback;

	/**
	 * Registered on the default shared preferences in onCreate and unregistered in onDestroy.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =  new LauncherPreferenceListener(this);

	/**
	 * Static, so it outlives a single activity instance. name holds the locale string, screen the
	 * mcc and cell the mnc. While it is null, checkLocaleChange starts a LauncherLoadTask instead
	 * of comparing.
	 */
	static  LauncherPreferenceData localeConfig = null;

	/**
	 * Reads the UTF name and then two ints from the private file launcher.preferences, in that
	 * order. Any failure, such as a missing or truncated file, falls back to the current
	 * configuration's locale, mcc and mnc, overwriting all three fields, so config always ends up
	 * filled.
	 */
	static void loadLocaleConfig(final Context context, final LauncherPreferenceData config) {
		DataInputStream ds = null;
		try {
			ds = new DataInputStream(context
					.openFileInput("launcher.preferences"));
			config.name = ds.readUTF();
			config.screen = ds.readInt();
			config.cell = ds.readInt();
		} catch (Exception wre) {
			// no saved configuration could be read, take the current one
			Configuration configuration = context.getResources().getConfiguration();
			config.name = configuration.locale.toString();
			config.screen = configuration.mcc;
			config.cell = configuration.mnc;
		} finally {
			// A failed close is ignored because the values have already been read or replaced by
			// the fallback.
			try {
				if (ds != null)
					ds.close();
			} catch (IOException e) {

			}
		}
	}

	static void saveLocaleConfig(final Context context,
			final LauncherPreferenceData config) {
		// The write runs on a new PreferencesSaveThread, so the caller returns before the file is
		// updated.
		new PreferencesSaveThread("WriteLocaleConfiguration", context, config)
				.start();
	}

	/**
	 * check app upgrade
	 */
	private void checkUpdate() {
		// Passes 0 here, whereas the settings screen's update entry passes 1.
		UpdateManager.getInstance(getApplicationContext()).checkUpdate(0);
	}

	final void forgetWallpaper() {
		// Needs API 14 or later, and is skipped only when both forgetWallpaperOnHome and
		// isSystemWallpaper are set; any other combination drops the loaded wallpaper.
		if (LauncherApp.isAtLeastApi14()
				&& (!AppSettings.forgetWallpaperOnHome || !AppSettings.isSystemWallpaper)) {
		    WallpaperManager wm = WallpaperManager
                    .getInstance(getApplicationContext());
			wm.forgetLoadedWallpaper();
		}
	}

	/**
	 * show the guide screen once when the setting asks for it
	 */
	private void showGuideIfNeeded() {
		// The cleared flag is saved too, so only the first start shows the guide.
		if (AppSettings.showGuide) {
			startActivity(new Intent("com.baidu.lightos.GUIDE_MAIN"));
			AppSettings.showGuide = false;
			AppSettings.saveBoolean(this, "show_guide", false);
		}
	}

	/**
	 * check whether the locale, mcc or mnc changed since our last run
	 */
	private void checkLocaleChange() {
	    if (localeConfig == null) {
	        new LauncherLoadTask(this).execute();
		} else {
		    Configuration currentConfig = getResources().getConfiguration();
		    // Any one differing field is enough. For example, saved mcc 460 with current mcc 310
		    // marks a change even if the locale and mnc match.
		    boolean changed = ((currentConfig.locale.toString().equals(localeConfig.name) == false)
		            || (currentConfig.mcc != localeConfig.screen) || (currentConfig.mnc != localeConfig.cell));
		    if (changed) {
		        localeConfig.name = currentConfig.locale.toString();
		        localeConfig.screen = currentConfig.mcc;
		        localeConfig.cell = currentConfig.mnc;
		        // The in-memory copy is updated first, then app data is reset and the new values
		        // are written in the background.
		        AppsDataManager.getInstance(this).reset();

		        final LauncherPreferenceData config = localeConfig;
		        final Context context = getApplicationContext();
		        saveLocaleConfig(context, config);
		    }
		}
	}

	/**
	 * Whether the input method is not in fullscreen mode
	 * 
	 * @return true if the input method is not fullscreen
	 */
	private boolean isNotFullscreen() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// onKeyDown uses this to keep type-to-search off while a fullscreen input method is
		// showing.
		return !imm.isFullscreenMode();
	}

	private void dismissHomeOverlay() {
		if (homeOverlay != null) {
			homeOverlay.dismiss();
			homeOverlay = null;
		}
	}

	public LauncherViewManager getHomeView() {
		return homeView;
	}

	/**
	 * A missing or forbidden target shows a short toast instead of throwing. Any result arrives in
	 * onActivityResult under requestCode.
	 */
	public void startActivityForResultSafely(final Intent intent,
	        final int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT)
			        .show();
		} catch (SecurityException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT)
			        .show();
		}
	}

	/**
	 * Replaces any earlier pending callback, then starts selection with request code 7.
	 * onActivityResult hands the select_items list to the callback. With maxCount true the
	 * multi-choice screen gets max_count set to maxChoose. A failed launch is swallowed, and the
	 * callback stays registered until the next result.
	 */
	public void selectApps(final IntentListCallback callback,
	        final boolean maxCount, final int maxChoose) {
		if (selectCallback != null) {
			selectCallback.clear();
		}
		selectCallback = new WeakReference<IntentListCallback>(callback);
		try {
			final Intent i = new Intent();
			if (maxCount) {
				i.setClass(this, SelectAppMultiChoise.class);
				i.putExtra("max_count", maxChoose);
			}
			startActivityForResult(i, 7);
		} catch (Exception e) {
		}
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own intent object. Returns true only if
	 * startActivity did not throw; not-found, security and null-pointer failures show a toast and
	 * return false.
	 */
	public boolean startActivitySafely(final Intent intent, final Object tag) {
		boolean success = false;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			success = true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT)
			        .show();
		} catch (SecurityException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT)
			        .show();
		} catch (NullPointerException e) {
			Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT)
			        .show();
		}
		return success;
	}

	/**
	 * With show true, the popup opens at the bottom of the drag layer only when it exists and is
	 * not already showing. With false, a showing popup is dismissed and dropped. Returns whether
	 * anything changed; for example, showMenu(false) with no popup returns false.
	 */
	public boolean showMenu(final boolean show) {
		boolean showOper = false;
		if (show) {
			if ((menuPopup == null || !menuPopup.isShowing())
			        && menuPopup != null) {
				menuPopup.showAtLocation(homeView.getDragLayer(),
				        Gravity.BOTTOM, 0, 0);
				showOper = true;
			}
		} else {
			if (menuPopup != null && menuPopup.isShowing()) {
				menuPopup.dismiss();
				menuPopup = null;
				showOper = true;
			}
		}
		return showOper;
	}

	protected void hideKeyboard() {
		final View v = getWindow().peekDecorView();
		if (v != null && v.getWindowToken() != null) {
			final InputMethodManager imm = (InputMethodManager) getSystemService(
			                Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Builds the popup from the view controller's button view, as wide as the display and
	 * menu_height tall. It returns false when there is no button view, which also makes
	 * onPrepareOptionsMenu return false.
	 */
	public boolean prepareMenu() {

		// If we have no menu view, we don't need a popup window.
		boolean validConfig = true;
		final View menuView = homeView.getViewController().createButton(
				new LauncherClickListener(this));
		if (menuView != null) {
			final int w = getWindowManager().getDefaultDisplay().getWidth();
			final int h = getResources().getDimensionPixelSize(
					R.dimen.menu_height);

			menuPopup = new PopupWindow(menuView, w, h);
			menuPopup.setAnimationStyle(R.style.MenuAnimation);
			validConfig = true;
		} else {
			validConfig = false;
		}
		return validConfig;
	}

	public void postLayoutUpdate() {
		// Posting defers the redraw until the current message on the handler's thread has
		// finished.
		handler.post(new WidgetRedrawRunnable(this));
	}

	/**
	 * Enter the fullscreen state
	 */
	public void enterFullscreen() {
		final Window w = getWindow();
		// Both flags are set together, and a ClearNotFullscreenRunnable is posted to run one
		// second later.
		w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		w.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		handler.postDelayed(new ClearNotFullscreenRunnable(this), 1000);
	}

	/**
	 * Exits the fullscreen state
	 */
	public void exitFullscreen() {
		final Window w = getWindow();
		w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		w.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	/**
	 * Handles the results of activities started for a result.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// The request codes are 1 shortcut creation, 2 widget configuration, 3 widget pick, 4
		// folder drop, 6 free-home widget and 7 app selection.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				homeView.handleIntent(data);
				break;
			// A callback that was already garbage collected is skipped without error.
			case 7:
				if (selectCallback != null) {
					final IntentListCallback callback = selectCallback.get();
					if (callback == null) {
						break;
					}
					callback.onIntentsLoaded(data
					        .getParcelableArrayListExtra("select_items"));
				}
				break;
			case 4:
				homeView.completeFolderDrop(data);
				break;
			case 2:
				homeView.handleWidgetConfigured(data);
				break;
			case 3:
				homeView.handleWidgetPicked(data);
				break;
			case 6:
				homeView.handleWidgetIntent(data);
				break;
			default:
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
			case 1:
				// A cancelled shortcut request still passes the result code on to the edit view.
				homeView.getEditView().handleDropResult(resultCode);
				break;
			case 2:
			case 3:
				// A cancelled widget setup or pick frees the allocated id so it does not leak in
				// the widget host; -1 means no id was returned.
				if (data != null) {
					final int appWidgetId = data.getIntExtra(
					        AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
					if (appWidgetId != -1) {
						appWidgetHost.deleteAppWidgetId(appWidgetId);
					}
				}
				break;
			case 4:
				// A cancelled folder drop resets the folder instead of completing it.
				homeView.resetFolder();
				break;
			default:
				break;
			}
		}
		// Runs for every result and request code, so a callback receives at most one delivery.
		if (selectCallback != null) {
			selectCallback.clear();
		}
	}

	@Override
	public void onBackPressed() {
		if (menuPopup != null && menuPopup.isShowing()) {
			// An open popup takes the back key first; otherwise the view manager handles it.
			showMenu(false);
		} else {
			homeView.handleBackKey();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LightLog.init(this);

		appWidgetHost = new AppWidgetHost2(getApplicationContext(),
		        1024);
		appWidgetHost.startListening();

		settingsObserver = DropTargetManager.getInstance();
		settingsObserver.attach(this);
		// Both observers watch descendant URIs too, and both go to the same settingsObserver.
		getContentResolver().registerContentObserver(Uri
		        .parse("content://com.baidu.lightos.mms-sms/"), true,
		        settingsObserver);
		getContentResolver().registerContentObserver(LiteContent.CONTENT_URI,
		        true, settingsObserver);

		// Runs before homeView exists; it touches only the static config and app data.
		checkLocaleChange();

		homeView = new LauncherViewManager();

		setContentView(R.layout.launcher);

		try {
			// The flag is looked up by reflection. Where the field does not exist, the exception
			// is ignored and the window keeps its default flags.
			getWindow().addFlags(
			        WindowManager.LayoutParams.class
			                .getField("FLAG_NEEDS_MENU_KEY").getInt(null));

		} catch (Exception e) {
		}

		homeView.attach(this, appWidgetHost);
		searchBuffer = new SpannableStringBuilder();
		Selection.setSelection(searchBuffer, 0);

		// receive widget update broadcasts
		final IntentFilter filter = new IntentFilter();
		filter.addAction("com.baidu.launcher.action.UPDATE_WIDGET");

		registerReceiver(widgetUpdateReceiver, filter);

		SharedPreferences sp = PreferenceManager
		        .getDefaultSharedPreferences(getApplicationContext());
		sp.registerOnSharedPreferenceChangeListener(preferenceListener);

		// Copies the stored loop mode to the app list once at startup.
		homeView.getAppListView().setLoopScroll(AppSettings.loopMode);

		showGuideIfNeeded();

		// Load update data
		checkUpdate();

		// schedule the daily banner save broadcast at 21:00
		long firstTime = SystemClock.elapsedRealtime() + 1000;
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent i = new Intent();
		i.setAction("com.baidu.launcher.independent.BANNER_SAVE");
		PendingIntent sender = PendingIntent.getBroadcast(
				getApplicationContext(), 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Time time = new Time();
		time.setToNow();
		LightLog.info("Launcher", "TIME HOUR = " + time.hour);

		// Picks the next 21:00. For example, at 22:15 the day moves ahead and the first trigger is
		// 21:00 tomorrow; at 20:59 it stays 21:00 today. Any time from 21:00 on counts as already
		// past.
		if (time.hour >= 21) {
			time.monthDay++;
		}

		time.hour = 21;
		time.minute = 0;
		time.second = 0;
		long atTime = time.toMillis(true);
		// A wall-clock alarm; the intent keeps the same request code and FLAG_UPDATE_CURRENT, so
		// each launch replaces the alarm instead of adding another.
		am.setRepeating(AlarmManager.RTC_WAKEUP, atTime, AlarmManager.INTERVAL_DAY, sender);

		// Registered last, after the views and the receivers are set up.
		settingsObserver.registerListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// The framework does not open an empty options menu. This item lets onPrepareOptionsMenu
		// and onMenuOpened run, and the popup is shown there instead.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// A null-pointer failure while stopping is logged, so the rest of the teardown still
			// runs.
			appWidgetHost.stopListening();
		} catch (NullPointerException ex) {
			Log.w("Launcher",
			        "problem while stopping AppWidgetHost during Launcher destruction",
			        ex);
		}

		TextKeyListener.getInstance().release();

		exitFullscreen();

		// Teardown mirrors onCreate's registrations. homeView is used for the wallpaper observer
		// before it is released and nulled.
		getContentResolver().unregisterContentObserver(settingsObserver);
		unregisterReceiver(widgetUpdateReceiver);
		homeView.getDragLayer().unregisterWallpaperObserver();
		SharedPreferences sp = PreferenceManager
		        .getDefaultSharedPreferences(getApplicationContext());
		sp.unregisterOnSharedPreferenceChangeListener(preferenceListener);

		// Stops the shared background executor that the data layer uses.
		DataExecutor.getInstance(this).shutdown();

		AppsDataManager.getInstance(this).clearListeners();
		ThemeChangeReceiver.getInstance(this).clearListeners();
		homeView.release();
		homeView = null;

		LightLog.release();
	}

	// Typed characters that are not whitespace start a search
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The unicode value is read before super handles the event. Zero or whitespace, such as a
		// space, never reaches the search buffer.
		final int uniChar = event.getUnicodeChar();
		boolean handled = super.onKeyDown(keyCode, event);
		final boolean isKeyNotWhitespace = uniChar > 0
		        && !Character.isWhitespace(uniChar);
		// The key is fed into searchBuffer only when super did not consume it and the input method
		// is not fullscreen. A search starts once the buffer holds text.
		if (!handled && isNotFullscreen() && isKeyNotWhitespace
		        && TextKeyListener.getInstance().onKeyDown(
		                homeView.getWorkspace(), searchBuffer, keyCode, event)
		        && searchBuffer != null && searchBuffer.length() > 0) {
			handled = onSearchRequested();
		} else if (keyCode == KeyEvent.KEYCODE_MENU && event.isLongPress()) {
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onKeyLongPress(final int keyCode, final KeyEvent keyEvent) {
		return super.onKeyLongPress(keyCode, keyEvent);
	}

	/**
	 * On opened of Launcher menu options
	 * 
	 * @param featureId
	 *            the feature id
	 * @param menu
	 *            the corresponding menu
	 * @return always false, the popup menu is shown instead
	 */
	@Override
	public boolean onMenuOpened(final int featureId, final Menu menu) {
		if (homeView.isFolderOpen()) {
			// An open folder is updated before the popup toggles.
			homeView.updateFolderState(true, true);
		}

		if (menuPopup != null) {
			if (!menuPopup.isShowing()) {
				showMenu(true);
			} else {
				showMenu(false);
			}
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A font change rebuilds the whole activity, and nothing else in the intent is processed.
		if (intent.getBooleanExtra(FontUtils.FONT_CHANGE_EXTRA, false)) {
			recreate();
			return;
		} else {
			showGuideIfNeeded();
		}
		// Check for the Addfreehome for
		// Preference call from Preference screen
		boolean isAddFreeHome = intent.getBooleanExtra("AddFreeHome", false);
		// Set by the settings screen; starts free-home setup with request code 6 and passes on
		// whether the request came from preferences.
		if (isAddFreeHome) {
			final Intent i = new Intent();
			boolean fromPreference = intent.getBooleanExtra(
			        "from_preference", false);
			i.setClass(this, FreeHomeConfigActivity.class);
			i.putExtra("from_preference", fromPreference);
			startActivityForResultSafely(i, 6);
			return;
		}

		boolean isExit = intent.getBooleanExtra("exit", false);

		// The exit extra sent by the settings screen finishes the activity.
		if (isExit) {
			this.finish();
		}

		final SearchAppManager mgr = SearchAppManager.getInstance();
		if (mgr.isDownloadDialogShowing()) {
			mgr.dismissDownloadDialog();
		}

		// Only one branch runs per intent. An existing popup closes first; otherwise a shown theme
		// popup hides; otherwise the update dialog is dismissed and, for a MAIN intent, the
		// overlay closes or the current view refreshes.
		if (menuPopup != null) {
			showMenu(false);
		} else if (PopupManager.getInstance().isShowing()) {
			PopupManager.getInstance().hide();
		} else {
			/*
			 * Dismiss the update dialog
			 */

			 UpdateManager.getInstance(this).dismissDialog();
			if (Intent.ACTION_MAIN.equals(intent.getAction())) {
				// True when the intent lacks FLAG_ACTIVITY_BROUGHT_TO_FRONT.
				final boolean alreadyOnHome = ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				if (homeOverlay != null)
					dismissHomeOverlay();
				else
					homeView.refreshCurrentView(alreadyOnHome);

				hideKeyboard();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		homeView.onPause();
		overridePendingTransition(R.anim.zoom_in, R.anim.fade_out);
		// The popup is closed whenever the activity leaves the foreground.
		showMenu(false);
		
		UbcReport.reportPagePause(this);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// The menu is blocked while the workspace is busy. The popup is built the first time it is
		// needed and reused while it exists.
		return !homeView.getWorkspace().isBusy()
		        && (menuPopup == null ? prepareMenu() : true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		overridePendingTransition(R.anim.launcher_zoom_in, R.anim.zoom_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThemeCacheCleaner.clearThemeCacheIfPresent(getApplicationContext());
		homeView.clearPressedState();
		// Forces a refresh through the observer each time the activity returns to the front.
		settingsObserver.onChange(false);
		
		UbcReport.reportPageResume(this);
	}

	@Override
	public boolean onSearchRequested() {
		// Opens global search with no initial query and returns true to mark the request handled.
		startSearch(null, false, null, true);
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		showMenu(false);
	}

	@Override
	public void onTrimMemory(int level) {
		// At this level the code only logs; the call always continues to super.
		if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
			// happened when launcher move to background
			LightLog.info("Launcher", "try to release launcher and edit layout");
		}
		super.onTrimMemory(level);
	}

	/**
	 * Static, holding its launcher explicitly. onReceive posts a WidgetUpdateRunnable with the
	 * intent to the launcher's handler, so the update runs as a later message on that thread.
	 */
	static class BaiduWidgetUpdateReceiver extends BroadcastReceiver {
		final Launcher launcher;
	
		BaiduWidgetUpdateReceiver ( Launcher launcher) {
			this.launcher = launcher;
		}
	
		@Override
		public void onReceive(final Context context, final Intent intent) {
			this.launcher.handler.post(new WidgetUpdateRunnable(this, intent));
		}
	}
}
