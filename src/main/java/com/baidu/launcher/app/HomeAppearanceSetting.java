/*
 * Settings screen for home appearance: scroll effect, icon scale, and four checkboxes for desktop
 * loop, app list loop, wallpaper scrolling and icon floor. A checkbox click saves the new state
 * through AppSettings.saveBoolean; loop and slide_wallpaper also update a static field, and
 * show_icon_floor also broadcasts a theme-changed intent. Scroll type opens EffectListActivity,
 * and icon scale opens dialog 2. onResume reloads the checkboxes and the scroll summary from
 * default SharedPreferences, so a value stored while another screen was open appears on return.
 */
package com.baidu.launcher.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.ui.effect.EffectListActivity;
import com.baidu.launcher.util.AppSettings;

public class HomeAppearanceSetting extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {
	SharedPreferences preferences;
	Preference scrollTypePreference;
	/**
	 * Labels from scroll_effect_list. The stored scroll_type integer is used directly as an index
	 * into this array.
	 */
	String[] scrollEffectNames;
	Preference scaleIconPreference;
	/**
	 * Indexed by the icon scale: 0 when the scale is above 1.0, 1 when it is exactly 1.0, and 2
	 * when it is below 1.0.
	 */
	String[] scaleIconNames;
	/**
	 * Looks up the same scroll_type preference as scrollTypePreference.
	 */
	private Preference scrollTypeDuplicate;
	private CheckBoxPreference loopPreference;
	private CheckBoxPreference appListLoopPreference;
	private CheckBoxPreference slideWallpaperPreference;
	private CheckBoxPreference showIconFloorPreference;
	/**
	 * Must run after addPreferencesFromResource and after both name arrays and preferences are
	 * loaded, because it reads all of them.
	 */
	private void bindPreferences() {
		scrollTypePreference = findPreference("scroll_type");
		scrollTypePreference.setOnPreferenceClickListener(this);
		// A scroll_type that was never stored defaults to 0, the first effect name.
		final int scollEffect = preferences.getInt(
				"scroll_type", 0);
		scrollTypePreference.setSummary(scrollEffectNames[scollEffect]);

		scaleIconPreference = findPreference("scale_icon");
		scaleIconPreference.setOnPreferenceClickListener(this);
		// Example: a scaleIcon of 0.9 gives 2, 1.2 gives 0, and exactly 1.0 keeps 1.
		int which = 1;
		if (AppSettings.scaleIcon < 1.0f) {
			which = 2;
		} else if (AppSettings.scaleIcon > 1.0f) {
			which = 0;
		}
		scaleIconPreference.setSummary(scaleIconNames[which]);

		scrollTypeDuplicate = findPreference("scroll_type");
		scrollTypeDuplicate.setOnPreferenceClickListener(this);

		loopPreference = (CheckBoxPreference) findPreference("loop");
		loopPreference.setOnPreferenceClickListener(this);
		
		appListLoopPreference = (CheckBoxPreference) findPreference("app_list_loop");
		appListLoopPreference.setOnPreferenceClickListener(this);
		
		slideWallpaperPreference = (CheckBoxPreference) findPreference("slide_wallpaper");
		slideWallpaperPreference.setOnPreferenceClickListener(this);
		
		showIconFloorPreference = (CheckBoxPreference) findPreference("show_icon_floor");
		showIconFloorPreference.setOnPreferenceClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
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
				R.string.menu_appearance_settings));

		RelativeLayout actionBarGroup = (RelativeLayout) findViewById(R.id.actionbar_group);
		actionBarGroup.setBackgroundDrawable(null);

		// Both arrays are loaded before bindPreferences, which indexes them.
		scrollEffectNames = getResources().getStringArray(
				R.array.scroll_effect_list);
		scaleIconNames = getResources().getStringArray(R.array.scale_icon_list);
		addPreferencesFromResource(R.xml.appearance_preference);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(HomeAppearanceSetting.this);
		bindPreferences();
		// Plays the enter slide animation as this screen opens; onBackPressed plays the reverse on
		// exit.
		this.overridePendingTransition(R.anim.enter_right_in,
				R.anim.enter_left_out);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 1) {
			// Dialog 1 preselects the in-memory AppSettings.scrollType, while the summaries read
			// the stored scroll_type.
			final int total = AppSettings.scrollType;
			return new DialogBuilder(HomeAppearanceSetting.this)
			          .setTitle(R.string.scroll_effect)
			          .setSingleChoiceItems(R.array.scroll_effect_list, total ,new ScrollTypeListener(this))
			          .setNegativeButton(R.string.cancel, new HomeAppearanceCancelListener(this))
					  .create();
		} else if (id == 2) {
			// Same scale-to-index mapping as bindPreferences, so the preselected row matches the
			// summary.
			int which = 1;
			if (AppSettings.scaleIcon < 1.0f) {
				which = 2;
			} else if (AppSettings.scaleIcon > 1.0f) {
				which = 0;
			}
			return new DialogBuilder(HomeAppearanceSetting.this)
					.setTitle(R.string.icon_scale)
					.setSingleChoiceItems(R.array.scale_icon_list, which, new IconScaleListener(this))
					.setNegativeButton(R.string.cancel, new HomeAppearanceDismissListener(this))
					.create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if ("scroll_type".equals(key)) {
			// Scroll type opens a separate activity; this path never shows dialog 1.
			startActivity(new Intent(this, EffectListActivity.class));
		} else if ("loop".equals(key)) {
			boolean b = ((CheckBoxPreference) preference).isChecked();
			AppSettings.loopEnabled = b;
			AppSettings.saveBoolean(this, "loop", b);
		} else if ("app_list_loop".equals(key)) {
			boolean b = ((CheckBoxPreference) preference).isChecked();
			// app_list_loop is only persisted; no in-memory field is updated here.
			AppSettings.saveBoolean(this, "app_list_loop", b);
		} else if ("slide_wallpaper".equals(key)) {
			boolean b = ((CheckBoxPreference) preference).isChecked();
			AppSettings.useWallpaperScroll = b;
			AppSettings
					.saveBoolean(this, "slide_wallpaper", b);
		} else if ("show_icon_floor".equals(key)) {
			boolean b = ((CheckBoxPreference) preference).isChecked();
			AppSettings.saveBoolean(this, "show_icon_floor", b);
			// After saving, broadcasts the theme-changed action so that receivers of that action
			// can react to the new setting.
			sendBroadcast(new Intent("com.baidu.launcher.theme.changed"));
		} else if ("scale_icon".equals(key)) {
			showDialog(2);
		}
		// Every click is reported as handled.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Defaults for keys never stored: loop true, app_list_loop true, slide_wallpaper false,
		// show_icon_floor true.
		boolean b = preferences.getBoolean("loop", true);
		loopPreference.setChecked(b);
		b = preferences.getBoolean("app_list_loop", true);
		appListLoopPreference.setChecked(b);
		b = preferences.getBoolean("slide_wallpaper", false);
		slideWallpaperPreference.setChecked(b);
		b = preferences.getBoolean("show_icon_floor", true);
		showIconFloorPreference.setChecked(b);
		// The stored index must lie within scrollEffectNames, because it is used here without a
		// range check.
		final int total = preferences.getInt("scroll_type", 0);
		scrollTypePreference.setSummary(scrollEffectNames[total]);
	}
}
