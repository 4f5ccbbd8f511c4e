/*
 * Settings screen for a separate keyguard app. A checkbox turns the keyguard on or off, and a
 * second entry opens that app's own settings activity. State comes from the BaiduKeyguardManager
 * singleton: onCreate calls init, onResume refreshes the state and registers this activity as the
 * callback, and onDestroy releases the manager and clears the callback. A one-time install hint on
 * the checkbox is cleared, both in memory and in saved settings, once the keyguard is enabled or
 * the checkbox is tapped.
 */
package com.baidu.launcher.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.util.AppSettings;

public class BaiduKeyguardPreference extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, CompletionCallback {
	private static String TAG = "BaiduKeyguardPreference";
	private NewHintCheckboxPreference startupPreference;
	private Preference keyguardSetPreference;

	/**
	 * Re-reads the manager state and mirrors it into both entries. When the keyguard is installed,
	 * the checkbox shows whether it is enabled, and the settings entry is usable only while it is
	 * enabled. When it is not installed, both are off.
	 */
	private void refreshKeyguardState() {

		BaiduKeyguardManager.getInstance().refreshState();
		if (BaiduKeyguardManager.getInstance().installed) {
			startupPreference.setChecked(BaiduKeyguardManager.getInstance().enabled);
			keyguardSetPreference.setEnabled(BaiduKeyguardManager.getInstance().enabled);
			// An enabled keyguard makes the install prompt redundant, so the prompt is cleared and
			// its hint is hidden.
			if (BaiduKeyguardManager.getInstance().enabled && AppSettings.promptInstallKeyguard) {
				clearInstallPrompt();
				startupPreference.setHintVisible(false);
			}
		} else {
			startupPreference.setChecked(false);
			keyguardSetPreference.setEnabled(false);
		}
	}

	/**
	 * Disables the hint and persists the flag as false, so later launches skip the prompt as well.
	 */
	private void clearInstallPrompt() {
		startupPreference.setHintEnabled(false);
		AppSettings.promptInstallKeyguard = false;
		AppSettings.saveBoolean(this, "prompt_to_install_baidu_keyguard",
				false);

	}

	@Override
	public void onComplete() {
		// Sets the manager's completed flag, then redraws both entries from the manager's current
		// state.
		BaiduKeyguardManager.getInstance().completed = true;
		refreshKeyguardState();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The custom title feature must be requested before super.onCreate builds the window.
		// setFeatureInt then installs the action bar layout, so findViewById can reach its views.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.customize_action_bar);
		ExActionBar actionBar = (ExActionBar) findViewById(R.id.actionbar);
		actionBar.setActionBarIcon(this.getResources().getDrawable(
				R.drawable.ic_home_setting));
		actionBar.setOperationBar(View.INVISIBLE);
		actionBar.setBackIcon(getResources().getDrawable(
				R.drawable.ic_desktop_setting_ab_back_light_hdpi));
		actionBar.setTextColor(getResources().getColor(
				R.color.white));
		actionBar.setTextValue(getResources().getString(
				R.string.preference_baidu_keyguard));

		RelativeLayout actionBarGroup = (RelativeLayout) findViewById(R.id.actionbar_group);
		actionBarGroup.setBackgroundDrawable(null);
		addPreferencesFromResource(R.xml.baidu_keyguard_preference);
		// The cast requires the keyguard_startup entry in the XML to be a
		// NewHintCheckboxPreference. Its hint follows the stored prompt flag.
		startupPreference = (NewHintCheckboxPreference) findPreference("keyguard_startup");
		startupPreference.setOnPreferenceClickListener(this);
		startupPreference.setHintEnabled(AppSettings.promptInstallKeyguard);
		keyguardSetPreference = findPreference("keyguard_set");
		keyguardSetPreference.setOnPreferenceClickListener(this);
		BaiduKeyguardManager.getInstance().init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the callback after release means the singleton no longer points at a destroyed
		// activity.
		BaiduKeyguardManager.getInstance().release();
		BaiduKeyguardManager.getInstance().setCallback((CompletionCallback) null);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if ("keyguard_startup".equals(key)) {
			if (AppSettings.promptInstallKeyguard) {
				clearInstallPrompt();
				startupPreference.setHintVisible(false);
			}
			// Order matters: toggle first, then enable the settings entry from the new state, then
			// apply the setting with this activity as context.
			BaiduKeyguardManager.getInstance().toggleKeyguard();
			keyguardSetPreference.setEnabled(BaiduKeyguardManager.getInstance().enabled);
			BaiduKeyguardManager.getInstance().applySetting(BaiduKeyguardPreference.this);
		} else if ("keyguard_set".equals(key)) {
			// An explicit intent targets the keyguard package. If that activity cannot be started,
			// the exception is caught and only logged.
			Intent intent = new Intent();
			intent
					.setClassName("com.baidu.android.keyguard",
							"com.baidu.android.keyguard.KeyguardSettingActivity");
			try {
				startActivity(intent);
				overridePendingTransition(R.anim.enter_right_in,
						R.anim.enter_left_out);
			} catch (Exception e) {
				Log.e(TAG, "cannot start KeyguardSettingActivity");
			}
		}
		// Returns true for every click, so the click is marked as handled.
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Only delegates to the superclass.
		return super.onPreferenceTreeClick(preferenceScreen,
				preference);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (startupPreference != null) {
			// Shows the hint for as long as the stored prompt flag is still set.
			startupPreference.setHintVisible(AppSettings.promptInstallKeyguard);
		}
		refreshKeyguardState();
		// Registered again on every resume so that onComplete reaches this activity; onDestroy
		// clears it.
		BaiduKeyguardManager.getInstance().setCallback(this);
	}
}
