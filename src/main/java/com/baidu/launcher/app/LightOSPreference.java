/*
 * Shows the launcher's settings list, built from the lightos_preference XML, and acts on taps.
 * onCreate sets up the custom title bar and then loads the XML; initPreferences looks up each
 * entry and makes this activity its click listener. onPreferenceClick branches on the entry's key.
 * Depending on the key, it sets or clears the default home, turns debug logging on or off, starts
 * an update check, or opens another screen with a slide transition. onResume runs on every return
 * to the screen. It re-reads the system's current HOME resolution, the version summary, the "new"
 * badges and the debug flag, so the entries reflect changes made on other screens.
 */
package com.baidu.launcher.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.feedback.UserFeedBackFragmentActivity;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.IconUtils;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.LightOSFlags;
import com.baidu.lightos.log.LightLog;

public class LightOSPreference extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    private static String TAG = "LightOSPreference";
    private CheckBoxPreference setAsDefaultPreference;
    private NewHintDescendantsPreference updatePreference;
    private NewHintDescendantsPreference desktopSetPreference;
    private Preference aboutPreference;
    private Preference userFeedbackPreference;
    private Preference contactsPreference;
    private Preference smsPreference;
    private Preference cloudPreference;
    private Preference antiDisturbPreference;
    private Preference yellowPagePreference;
    private CheckBoxPreference debugSwitchPreference;

    /**
     * Every key looked up here must exist in the XML loaded in onCreate, and the casts need the
     * XML to declare matching types. A missing key makes findPreference return null, and the
     * following listener call then throws.
     */
    private void initPreferences() {
        setAsDefaultPreference = (CheckBoxPreference) findPreference("set_as_default");
        setAsDefaultPreference.setOnPreferenceClickListener(this);

        updatePreference = (NewHintDescendantsPreference) findPreference("update");
        updatePreference.setOnPreferenceClickListener(this);

        desktopSetPreference = (NewHintDescendantsPreference) findPreference("desktop_set");
        desktopSetPreference.setOnPreferenceClickListener(this);

        userFeedbackPreference = findPreference("user_feedback");
        userFeedbackPreference.setOnPreferenceClickListener(this);

        aboutPreference = findPreference("about_lightos");
        aboutPreference.setOnPreferenceClickListener(this);

        contactsPreference = findPreference("contacts_set");
        contactsPreference.setOnPreferenceClickListener(this);

        smsPreference = findPreference("sms_set");
        smsPreference.setOnPreferenceClickListener(this);

        antiDisturbPreference = findPreference("anti_disturb");
        antiDisturbPreference.setOnPreferenceClickListener(this);
        
        yellowPagePreference = findPreference("yellow_page");
        yellowPagePreference.setOnPreferenceClickListener(this);

        cloudPreference = findPreference("cloud_set");
        cloudPreference.setOnPreferenceClickListener(this);

        debugSwitchPreference = (CheckBoxPreference) findPreference("debug_switch");
        debugSwitchPreference.setOnPreferenceClickListener(this);
        
        // When that package is absent, only the cloud entry is removed from the "general_settings"
        // category. The field keeps its reference, but the entry is no longer shown, so it can
        // never be clicked.
        if (!IconUtils.isPackageInstalled(this, "com.baidu.netdisk")) {
            Log.e(TAG, "do not show baidu cloud setting!");
            PreferenceCategory generalSettings = (PreferenceCategory) findPreference("general_settings");
            generalSettings.removePreference(cloudPreference);
        }
    }

    /**
     * 设置本桌面成为默认HOME, 或清除默认设置
     * @param enabled 是否启用
     */
    private void setDefaultHome(final boolean enabled) {
        // The enabled branch still applies the zoom-in transition after an exception, because the
        // catch only prints the trace.
        if (enabled) {
            try {
                resolveDefaultHome();
                PackageManager pm = getPackageManager();
                // If this package is installed, the user goes to the system settings screen for
                // preferred apps. Otherwise the in-app SetDefaultHome screen is opened.
                if (ThemeUtils2.isPackageInstalled(pm, "com.android.thememanager")) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.applications.PreferredListSettings"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), SetDefaultHome.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            overridePendingTransition(R.anim.zoom_in, 0);
        } else { // disable
            // This clears every preferred-activity record for this package, not just the HOME one.
            getPackageManager().clearPackagePreferredActivities(getPackageName());
        }
    }

    /**
     * The result of resolveActivity is discarded. DONT_KILL_APP keeps this process alive across
     * both component-state changes.
     */
    private void resolveDefaultHome() {
        final PackageManager pm = getPackageManager();
        // 临时启用DefaultActivity并解析一次HOME, 然后再禁用
        ComponentName component = new ComponentName("com.baidu.lightos", DefaultActivity.class.getName());
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        pm.resolveActivity(createHomeIntent(), 0);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * onResume and resolveDefaultHome both use this same HOME intent, so they see the same
     * resolution.
     */
    private Intent createHomeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate, because PreferenceActivity
        // sets its content view there. setFeatureInt can only follow after that.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customize_action_bar);
        ExActionBar actionbar = (ExActionBar) findViewById(R.id.actionbar);
        Drawable iconDraw = getResources().getDrawable(R.drawable.ic_home_setting);
        actionbar.setActionBarIcon(iconDraw);
        actionbar.setOperationBar(View.INVISIBLE);
        findViewById(R.id.action_bar_navigator).setVisibility(View.GONE);
        findViewById(R.id.action_bar_backView).setClickable(false);
        actionbar.setTextColor(getResources().getColor(R.color.white));
        actionbar.setTextValue(getResources().getString(R.string.menu_lightos_settings));
        RelativeLayout row = (RelativeLayout) findViewById(R.id.actionbar_group);
        row.setBackgroundDrawable(null);
        // This must run before initPreferences, or every findPreference call there returns null.
        addPreferencesFromResource(R.xml.lightos_preference);
        initPreferences();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only at the 160 dpi default density does the title get a 12-pixel top padding.
        // setPadding takes raw pixels, so the padding is not scaled.
        if (dm.densityDpi == DisplayMetrics.DENSITY_DEFAULT) {
            TextView titleText = (TextView) findViewById(android.R.id.title);
            if (titleText != null) {
                titleText.setPadding(0, 12, 0, 0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if ("set_as_default".equals(key)) {
            // For a CheckBoxPreference, the click has already toggled the box before this listener
            // runs, so isChecked is the new state. Unchecking clears the default and checking
            // starts the set-default flow.
            setDefaultHome(((CheckBoxPreference) preference).isChecked());
        } else if ("debug_switch".equals(key)) {
            // The toggle follows the global LightOSFlags.enabled value, not the checkbox. Each
            // branch flips the flag, both LightLog switches and the stored "debug_switch" value
            // together, then starts or stops logging.
            if (LightOSFlags.enabled) {
                LightOSFlags.enabled = false;
                LightLog.debugEnabled = false;
                LightLog.verbose = false;
                AppSettings.saveBoolean(this, "debug_switch", false);
                LightLog.stopLogging();
            } else {
                LightOSFlags.enabled = true;
                LightLog.debugEnabled = true;
                LightLog.verbose = true;
                AppSettings.saveBoolean(this, "debug_switch", true);
                LightLog.setLogTag("launcher");
                LightLog.startLogging();
            }
            // Sends the new flag value as a broadcast so that receivers outside this screen can
            // follow the change.
            Intent intent = new Intent("DEBUG_SWITCH_ACTION");
            intent.putExtra("debug_switch", LightOSFlags.enabled);
            getApplicationContext().sendBroadcast(intent);
        } else if ("update".equals(key)) {
            UpdateManager.getInstance(getApplicationContext()).checkUpdate(1);
            // The update badge flag is cleared both in memory and in stored settings. The badge
            // disappears the next time onResume runs.
            AppSettings.desktopUpdate = false;
            AppSettings.saveBoolean(this, "desktop_update", false);
        } else if (key.equals("desktop_set")) {
            Intent intent = new Intent();
            intent.setClass(this, LauncherPreference.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if ("user_feedback".equals(key)) {
            Intent feedback = new Intent(this, UserFeedBackFragmentActivity.class);
            startActivity(feedback);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if ("about_lightos".equals(key)) {
            Intent about = new Intent(this, AboutBaiduLauncher.class);
            startActivity(about);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if (key.equals("yellow_page")) {
            Intent yellowPage = new Intent();
            // These entries open activities by class name inside this package. startActivity
            // throws ActivityNotFoundException if no such activity is declared.
            yellowPage.setComponent(new ComponentName(getPackageName(), "com.baidu.yellowpages.list.YellowPagesActivty"));
            startActivity(yellowPage);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if (key.equals("contacts_set")) {
            Intent contacts = new Intent();
            contacts.setComponent(new ComponentName(getPackageName(), "com.android.contacts.activities.ContactsSettingsActivity"));
            startActivity(contacts);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if (key.equals("sms_set")) {
            Intent sms_set = new Intent();
            sms_set.setComponent(new ComponentName(getPackageName(), "com.android.mms.ui.MessagingPreferenceActivity"));
            startActivity(sms_set);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        } else if (key.equals("cloud_set")) {
            Intent cloud_set = new Intent();
            cloud_set.setComponent(new ComponentName("com.baidu.netdisk", "com.baidu.netdisk.ui.Navigate"));
            startActivity(cloud_set);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);
        }else if (key.equals("anti_disturb")) {
            Intent anti_disturb = new Intent();
            anti_disturb.setComponent(new ComponentName(getPackageName(), "com.baidu.antidisturbance.foreground.HarassInterceptActivity"));
            startActivity(anti_disturb);
            overridePendingTransition(R.anim.enter_right_in, R.anim.enter_left_out);

        }
        // Returns true for every key, including keys no branch matches, so each click counts as
        // handled.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = createHomeIntent();
        PackageManager pm = getPackageManager();
        // With no default chosen, resolveActivity returns the system chooser rather than this app,
        // so the box is unchecked. It is checked only when the resolved activity belongs to this
        // package.
        ResolveInfo info = pm.resolveActivity(intent, 0);
        if (info != null && getPackageName().equals(info.activityInfo.applicationInfo.packageName)) {
            setAsDefaultPreference.setChecked(true);
        } else {
            setAsDefaultPreference.setChecked(false);
        }
        // The summary is the summary string followed directly by the version name, with no
        // separator added.
        updatePreference.setSummary(getResources().getString(R.string.preference_update_summary)
                + NetworkUtils.getVersionName(getApplicationContext()));
        // Both badges come from static AppSettings flags. For example, after the update entry is
        // tapped, desktopUpdate is false and the badge hides.
        updatePreference.setHintVisible(AppSettings.desktopUpdate);
        desktopSetPreference.setHintVisible(AppSettings.keyPromptFont);
        debugSwitchPreference.setChecked(LightOSFlags.enabled);
    }
    
}
