/*
 * Settings screen for home-screen gestures: two checkboxes for swipe up and swipe down, plus an
 * entry that picks a double-click action from a single-choice list. A checkbox click copies the
 * new state into a static AppSettings field and into default SharedPreferences under the same key,
 * and onResume reads those fields back into the checkboxes. The double-click summary takes a label
 * from gestureOptions indexed by AppSettings.getLaunchType() and appends the launch name when
 * there is one. Selections and cancels are handled by listener classes that receive this activity.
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
import com.baidu.launcher.ui.homeview.DoubleClickSelectDialog;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.IconUtils;

public class GesturePreference extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {
	/**
	 * Default SharedPreferences, assigned in onCreate before any click can arrive.
	 */
	SharedPreferences preferences;

	private CheckBoxPreference upPreference;

	private CheckBoxPreference downPreference;

	/**
	 * Labels from R.array.doubleclick_gesture. onResume indexes this array by launch type, so that
	 * type must stay within the array's length.
	 */
	String[] gestureOptions;
	Preference doubleClickPreference;

	/**
	 * Must run after addPreferencesFromResource, because findPreference searches the inflated
	 * hierarchy. The first two casts require checkbox entries for these keys.
	 */
	private void bindPreferences() {
		upPreference = (CheckBoxPreference) findPreference("gesture_up");
		upPreference.setOnPreferenceClickListener(this);

		downPreference = (CheckBoxPreference) findPreference("gesture_down");
		downPreference.setOnPreferenceClickListener(this);

		doubleClickPreference = findPreference("gesture_doubleclick");
		doubleClickPreference.setOnPreferenceClickListener(this);
	}

	/**
	 * Starts DoubleClickSelectDialog as an activity and passes launchType in the doubleclick_type
	 * extra.
	 */
	final void openDoubleClickDialog(int launchType) {

		Intent intent = new Intent();
		intent.setClass(GesturePreference.this, DoubleClickSelectDialog.class);
		intent.putExtra("doubleclick_type", launchType);
		GesturePreference.this.startActivity(intent);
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
				R.string.preference_gesture));

		RelativeLayout actionBarGroup = (RelativeLayout) findViewById(R.id.actionbar_group);
		actionBarGroup.setBackgroundDrawable(null);
		
		actionBar.getParent().getParent();

		addPreferencesFromResource(R.xml.gesture_preference);

		preferences = PreferenceManager
				.getDefaultSharedPreferences(GesturePreference.this);

		// Loaded in onCreate, so the array is ready when onResume indexes it.
		gestureOptions = getResources().getStringArray(
				R.array.doubleclick_gesture);
		bindPreferences();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 builds the same choice list as the click path, with the current launch type
		// preselected. Other ids fall back to the default behaviour.
		if (id == 1) {
			return new DialogBuilder(GesturePreference.this)
					.setTitle(R.string.preference_gesture_doubleclick_title)
					.setSingleChoiceItems(R.array.doubleclick_gesture,
							AppSettings.getLaunchType(), new GestureTypeSelectListener(this))
					.setNegativeButton(R.string.cancel, new GestureDismissListener(this))
					.create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference == upPreference) {
			// By the time this listener runs, the checkbox has already toggled, so isChecked
			// returns the new value.
			boolean state = upPreference.isChecked();
			AppSettings.swipeUpMenuEnabled = state;
			// commit writes synchronously, which keeps the stored key in step with the static
			// field.
			preferences.edit()
					.putBoolean("gesture_up", state).commit();

		} else if (preference == downPreference) {
			boolean state = downPreference.isChecked();
			AppSettings.swipeDownStatusBarEnabled = state;
			preferences.edit()
					.putBoolean("gesture_down", state).commit();
		} else if (preference == doubleClickPreference) {
			// The dialog is built and shown directly rather than through showDialog, with the
			// current type preselected.
			final int launchType = AppSettings.getLaunchType();
			
			new DialogBuilder(GesturePreference.this)
			.setTitle(R.string.preference_gesture_doubleclick_title)
			.setSingleChoiceItems(R.array.doubleclick_gesture,
					launchType, new GestureItemSelectListener(this))
			.setNegativeButton(R.string.cancel, new GestureDialogCloseListener(this))
			.create()
			.show();
		}
		// Every click is reported as handled.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The checkboxes follow the in-memory AppSettings fields, not the stored preferences.
		upPreference.setChecked(AppSettings.swipeUpMenuEnabled);
		downPreference.setChecked(AppSettings.swipeDownStatusBarEnabled);
		final int launchType = AppSettings.getLaunchType();
		// Example: if getLaunchType() returns 1 and the launch name is "Camera", the summary
		// becomes gestureOptions[1] + "--Camera". When IconUtils.isNullOrEmpty reports the name,
		// only gestureOptions[1] is shown.
		final String launchText = gestureOptions[launchType];
		String launchName = AppSettings.getLaunchName();
		// If the name value is empty, just set text value.
		// If the name value is not empty, we will display this into UI.
		if (!IconUtils.isNullOrEmpty(launchName)) {
			launchName = launchText + "--" + launchName;
		} else {
			launchName = launchText;
		}
		doubleClickPreference.setSummary(launchName);
	}

}
