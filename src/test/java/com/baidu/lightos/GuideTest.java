package com.baidu.lightos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** The launcher's first-run action opens the guide; start runs the four sync stages, then it finishes. */
    @Test
    public void startRunsTheSyncStagesAndFinishes() {
        Intent intent = new Intent("com.baidu.lightos.GUIDE_MAIN");
        Intent resolved = new Intent(intent).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class, resolved).setup();
        GuideActivity guide = c.get();
        guide.findViewById(R.id.guide_start).performClick();
        ProgressBar ring = (ProgressBar) guide.findViewById(R.id.guide_progress);
        assertNotNull(ring);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(guide.getString(R.string.guide_sync_contacts),
                ((TextView) guide.findViewById(R.id.guide_sync_tip)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(guide.isFinishing());
    }
}
