/*
 * Drives the settings hub and the home appearance screen by clicking their list rows through
 * clickRow. It then checks which activity each click starts, and what the choice leaves in shared
 * preferences and in the static AppSettings flag. clickRow is shared with the other settings
 * tests, which open their screens the same way.
 */
package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import com.baidu.launcher.app.DefaultActivity;
import com.baidu.launcher.app.HomeAppearanceSetting;
import com.baidu.launcher.app.LauncherPreference;
import com.baidu.launcher.app.LightOSPreference;
import com.baidu.launcher.app.SetDefaultHome;
import com.baidu.launcher.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings hub and the home screen's settings open as declared and keep what is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /** Clicks the row of the preference with this key, as a finger on the list would. */
    static void clickRow(PreferenceActivity screen, String key) {
        // Scans the adapter's items in order and clicks the first preference whose key matches.
        // The adapter position is passed as both position and id, with a null view, so no laid-out
        // row is needed.
        ListAdapter rows = screen.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof android.preference.Preference
                    && key.equals(((android.preference.Preference) row).getKey())) {
                screen.getListView().performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test instead of returning quietly, so a renamed or missing key fails here
        // rather than later as an empty started-activity queue.
        throw new AssertionError("no row " + key);
    }

    @Test
    public void setAsDefaultHomeOpensTheHomeChooserAndOthersOpenTheirScreens() {
        LightOSPreference hub = Robolectric.buildActivity(LightOSPreference.class).setup().get();
        // The only HOME on this phone is the app's, so the box shows checked; unchecking clears
        // the app's preferred activities, checking again opens the chooser.
        CheckBoxPreference box = (CheckBoxPreference) hub.findPreference("set_as_default");
        assertTrue(box.isChecked());
        clickRow(hub, "set_as_default");
        // Unchecking starts nothing, so the started-activity queue is still empty.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        clickRow(hub, "set_as_default");
        // getNextStartedActivity takes the intent off the queue, so the later desktop_set check
        // reads only the intent from that click.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SetDefaultHome.class.getName(), next.getComponent().getClassName());
        // The extra HOME entry is enabled only while resolving.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, hub.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(hub, DefaultActivity.class)));

        // The chooser is built from the very intent the hub sent. On setup it starts a HOME intent
        // and finishes itself.
        SetDefaultHome chooser = Robolectric.buildActivity(SetDefaultHome.class, next).setup().get();
        Intent home = shadowOf(chooser).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(chooser.isFinishing());

        clickRow(hub, "desktop_set");
        next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LauncherPreference.class.getName(), next.getComponent().getClassName());
        // Only that setup completes without throwing is checked for the launcher settings screen.
        Robolectric.buildActivity(LauncherPreference.class, next).setup();
    }

    @Test
    public void appearanceKeepsTheLoopChoice() {
        HomeAppearanceSetting screen = Robolectric.buildActivity(HomeAppearanceSetting.class).setup().get();
        clickRow(screen, "loop");
        // The box starts checked, so one click turns looping off. Both the static flag and the
        // stored preference must follow.
        assertFalse(AppSettings.loopEnabled);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("loop", true));

        // A new instance reads the stored value, so the box coming up unchecked shows that the
        // choice was persisted.
        HomeAppearanceSetting again = Robolectric.buildActivity(HomeAppearanceSetting.class).setup().get();
        assertFalse(((CheckBoxPreference) again.findPreference("loop")).isChecked());
    }
}
