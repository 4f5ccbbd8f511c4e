/*
 * Runs the launcher under Robolectric and follows the guide intent that its first start sends out.
 * It builds the guide from that intent, presses start and advances simulated main-looper time
 * through the sync stages until the guide finishes. Then it closes and restarts the launcher, and
 * checks that nothing is started and that the stored show_guide flag is now false. The teardown
 * closes every home so that no launcher carries over into the next test.
 */
package com.baidu.lightos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.LauncherProcess;
import com.baidu.launcher.LauncherStartTest;
import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)
public class GuideTest {

    @After
    public void tearDown() {
        // This runs after every test, even when an assertion fails partway through, so no home
        // stays open for the next test.
        LauncherStartTest.closeHomes();
    }

    /**
     * The launcher's first start opens the guide; start runs the four sync stages, then it
     * finishes. Later starts open no guide.
     */
    @Test
    public void firstStartOpensTheGuideThatRunsTheSyncStages() {
        Launcher launcher = LauncherStartTest.startHome();
        // The shadow records the started activity instead of launching it, so the test has to
        // build the guide itself from this intent.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.baidu.lightos.GUIDE_MAIN", intent.getAction());
        // The recorded intent names only an action. Resolving it through the package manager
        // supplies the component, so buildActivity gets an explicit intent that matches what the
        // system would deliver.
        Intent resolved = new Intent(intent).setComponent(launcher.getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, resolved).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        ProgressBar ring = (ProgressBar) guide.findViewById(R.id.guide_progress);
        assertNotNull(ring);
        // One simulated second is enough for the first sync stage to post its tip, which the next
        // assertion reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(guide.getString(R.string.guide_sync_contacts),
                ((TextView) guide.findViewById(R.id.guide_sync_tip)).getText().toString());
        // Thirty more simulated seconds let the remaining stages run out and the guide call
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(guide.isFinishing());

        LauncherStartTest.closeHomes();
        Launcher again = LauncherStartTest.startHome();
        // A null here means the second start sent out no guide intent at all.
        assertNull(shadowOf(again).getNextStartedActivity());
        // What the next process reads at its start.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("show_guide", true));
    }
}
