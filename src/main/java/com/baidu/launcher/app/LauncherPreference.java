/*
 * Shows the launcher settings screen under a custom action bar and routes each preference click by
 * its key. Most keys open a sub-settings activity with a slide transition. Free-home setup and
 * exit finish this screen and pass intent extras back to Launcher, whose onNewIntent reads them.
 * The dock bar icon checkbox and the font hint are written through AppSettings. onResume reloads
 * the checkbox from the default shared preferences, so it shows the stored value.
 */
package com.baidu.launcher.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.font.FontActivity;
import com.baidu.launcher.thememanager.view.ExActionBar;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.update.UpdateManager;
import com.baidu.launcher.util.AppSettings;

public class LauncherPreference extends PreferenceActivity implements
        Preference.OnPreferenceClickListener {
    private static String TAG = "LauncherPreference";
    private Preference appearancePreference;
    private NewHintDescendantsPreference freeHomePreference;
    private NewHintDescendantsPreference fontPreference;
    private CheckBoxPreference dockbarIconPreference;
    /**
     * Layout resource of the appearance entry, captured once in initPreferences.
     */
    private int layoutResource;

    /**
     * Must run after addPreferencesFromResource, since each findPreference result is used without
     * a null check. The free-home and font entries must be NewHintDescendantsPreference in the
     * XML, or the casts throw.
     */
    private void initPreferences() {
        dockbarIconPreference = (CheckBoxPreference)findPreference("show_dockbar_applist_icon");
        dockbarIconPreference.setOnPreferenceClickListener(this);
        findPreference("set_gesture").setOnPreferenceClickListener(this);
        appearancePreference = findPreference("appearance_set");
        appearancePreference.setOnPreferenceClickListener(this);
        layoutResource = appearancePreference.getLayoutResource();

        freeHomePreference = (NewHintDescendantsPreference) findPreference("free_home_set");
        freeHomePreference.setOnPreferenceClickListener(this);
        
        fontPreference = (NewHintDescendantsPreference) findPreference("font_set");
        fontPreference.setOnPreferenceClickListener(this);

        findPreference("baidu_keyguard").setOnPreferenceClickListener(this);
        findPreference("about_launcher").setOnPreferenceClickListener(this);
    }

    /**
     * Finishes this screen and sends AddFreeHome and from_preference to Launcher. Its onNewIntent
     * starts FreeHomeConfigActivity with request code 6 and passes from_preference along.
     */
    private void launchFreeHomeConfig() {
        this.finish();
        final Intent i = new Intent(this, Launcher.class);
        i.putExtra("AddFreeHome", true);
        i.putExtra("Animation", false);
        i.putExtra("from_preference", true);
        startActivity(i);
    }

    /**
     * The exit extra makes Launcher.onNewIntent call finish on the home activity.
     */
    public void exitLauncher() {
        this.finish();
        final Intent i = new Intent(this, Launcher.class);
        // isExit for exit this application
        i.putExtra("exit", true);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_left_in, R.anim.exit_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A custom title has to be requested before any content is set, and PreferenceActivity
        // sets its content during onCreate, so this comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.customize_action_bar);

        ExActionBar bar = (ExActionBar)findViewById(R.id.actionbar);
        bar.setActionBarIcon(getResources().getDrawable(R.drawable.ic_home_setting));
        bar.setOperationBar(View.INVISIBLE);
        bar.setBackIcon(getResources().getDrawable(R.drawable.ic_desktop_setting_ab_back_light_hdpi));
        bar.setTextColor(getResources().getColor(R.color.white));
        bar.setTextValue(getResources().getString(R.string.menu_launcher_settings));

        ((RelativeLayout) findViewById(R.id.actionbar_group))
                .setBackgroundDrawable(null);

        // initPreferences depends on these entries being loaded first.
        addPreferencesFromResource(R.xml.launcher_preference);
        initPreferences();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The extra title padding applies only at mdpi.
        if (dm.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            TextView title = (TextView) findViewById(android.R.id.title);
            if (title != null) {
                title.setPadding(0, 12, 0, 0);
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
        if ("appearance_set".equals(key)) {
            startActivity(new Intent(this, HomeAppearanceSetting.class));
            overridePendingTransition(R.anim.enter_right_in,
                    R.anim.enter_left_out);
        } else if ("update".equals(key)) {
        	UpdateManager.getInstance(getApplicationContext())
        	                          .checkUpdate(1);
        } else if ("exit".equals(key)) {

            // Removes this package's preferred-activity defaults before exiting, so the home
            // action is no longer resolved to it by default.
            this.getPackageManager().clearPackagePreferredActivities(
                    getPackageName());
            exitLauncher();
        } else if ("set_gesture".equals(key)) {
            final Intent intent = new Intent();
            intent.setClass(this, GesturePreference.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_right_in,
                    R.anim.enter_left_out);
        } else if ("about_launcher".equals(key)) {
            startActivity(new Intent(this, AboutBaiduLauncher.class));
            overridePendingTransition(R.anim.enter_right_in,
                    R.anim.enter_left_out);
        } else if ("free_home_set".equals(key)) {
            launchFreeHomeConfig();
        } else if ("baidu_keyguard".equals(key)) {
            final Intent intent = new Intent();
            intent.setClass(this, BaiduKeyguardPreference.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_right_in,
                    R.anim.enter_left_out);
        } else if ("font_set".equals(key)) {
            UbcReport.reportFontEnterFromSetting(this);
            startActivity(new Intent(this, FontActivity.class));
            overridePendingTransition(R.anim.enter_right_in,
                    R.anim.enter_left_out);
            // Clearing and saving the flag makes onResume hide the font hint from then on.
            AppSettings.keyPromptFont = false;
            AppSettings.saveBoolean(this, "key_prompt_font", false);
        } else if ("show_dockbar_applist_icon".equals(key)) {
            final CheckBoxPreference checkPref = (CheckBoxPreference) preference;
            // The checkbox has already toggled when this listener runs, so isChecked gives the new
            // value that is stored.
            final boolean enabled = checkPref.isChecked();
            AppSettings.showDockbarAppListIcon = enabled;
            AppSettings.saveBoolean(this,
                "show_dockbar_applist_icon",
                enabled);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (freeHomePreference != null) {
            // The free-home hint is always visible; only the font hint depends on a stored flag.
            freeHomePreference.setHintVisible(true);
        }

        if (fontPreference != null) {
            fontPreference.setHintVisible(AppSettings.keyPromptFont);
        }
        SharedPreferences shareText = PreferenceManager
        		                            .getDefaultSharedPreferences
        		                                           (this);
        // Defaults to true when no value has been stored yet.
        dockbarIconPreference.setChecked(shareText.getBoolean("show_dockbar_applist_icon", true));
    }
}
