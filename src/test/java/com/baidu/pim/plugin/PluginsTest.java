/*
 * Opens the plug-in list from the contacts settings screen, checks its four rows, and opens each
 * row's control screen and entry button. It then switches disturbance blocking off and checks the
 * broadcast, the PluginManager state, the saved plugins.xml and the regrouped list. Robolectric
 * records started activities instead of launching them, so each next screen is built from the
 * intent that getNextStartedActivity returns.
 */
package com.baidu.pim.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.ContactsSettingsActivity;
import com.baidu.contacts.list.ContactListTest;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The plug-in list, opened from the contacts settings: its features, and a switch that is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class PluginsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theListShowsTheFeaturesAndTurningOneOffIsKept() throws Exception {
        PreferenceActivity settings = Robolectric.buildActivity(ContactsSettingsActivity.class).setup().get();
        // Preference 1 of the settings screen carries the intent that opens the plug-in list; the
        // test keeps it to reopen the list at the end.
        Intent open = settings.getPreferenceScreen().getPreference(1).getIntent();
        PluginListActivity list = Robolectric.buildActivity(PluginListActivity.class, open).setup().get();
        ListView plugins = (ListView) list.findViewById(R.id.plugins);
        assertEquals(4, plugins.getAdapter().getCount());
        assertTrue(ContactListTest.shows(plugins.getAdapter().getView(2, null, plugins), "Disturbance blocking"));

        // Clicking position 2, the row checked above, records the start of that row's
        // PluginControllActivity.
        plugins.performItemClick(null, 2, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        PluginControllActivity controller = Robolectric.buildActivity(PluginControllActivity.class, detail).setup().get();
        assertEquals("Disturbance blocking", ((TextView) controller.findViewById(R.id.plugin_title)).getText().toString());
        // Each feature's open button reaches its screen.
        for (int i = 0; i < 4; i++) {
            // Each click records one more start, and getNextStartedActivity takes the starts in
            // order, so each row's screen is built from its own intent.
            plugins.performItemClick(null, i, i);
            PluginControllActivity row = Robolectric.buildActivity(PluginControllActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            row.findViewById(R.id.button_plugin_entry).performClick();
            // A non-null result means the manifest declares an activity for the intent that the
            // entry button started.
            assertNotNull(app.getPackageManager().resolveActivity(shadowOf(row).getNextStartedActivity(), 0));
        }
        // controller is still the disturbance-blocking screen built before the loop; its enabler
        // button turns that feature off.
        controller.findViewById(R.id.button_enabler).performClick();

        Intent changed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.baidu.antidisturbance.switch.changed", changed.getAction());
        // getBooleanExtra defaults to true here, so a missing state extra also fails the check.
        assertFalse(changed.getBooleanExtra("state", true));
        assertFalse(PluginManager.getInstance().isEnabled("disturbance_blocking"));
        String kept = new String(Files.readAllBytes(new File(app.getFilesDir(), "plugins.xml").toPath()), "UTF-8");
        // Whitespace is stripped before matching, so the check holds however the XML is indented,
        // provided status false directly follows the feature's desc_res_id element.
        assertTrue(kept.replaceAll("\\s", "").contains("<desc_res_id>anti_disturbance_desc</desc_res_id><status>false</status>"));

        // Back on the list, the switched-off feature heads the "Off" section.
        list = Robolectric.buildActivity(PluginListActivity.class, open).setup().get();
        plugins = (ListView) list.findViewById(R.id.plugins);
        TextView last = (TextView) plugins.getAdapter().getView(3, null, plugins).findViewById(android.R.id.title);
        assertEquals("Off", last.getText().toString());
    }
}
