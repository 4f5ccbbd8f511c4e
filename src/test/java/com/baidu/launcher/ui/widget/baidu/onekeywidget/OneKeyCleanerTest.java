/*
 * Checks the memory cleaner from three sides. The update service is resolved from its declared
 * action, started, and polled for its widget-update broadcast. The popup must show figures it
 * reads itself, not its intent extras. A clean interrupted by a pause and resume must still
 * re-enable its button. The polling loops idle the main looper and sleep briefly between rounds so
 * work on other threads can post its results.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.util.MemInfoReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * The one-key memory cleaner: its update service, started by its action, broadcasts the memory
 * figures to the widgets; the popup shows the device's used and free memory.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyCleanerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateServiceBroadcastsTheMemoryFigures() throws Exception {
        Intent intent = new Intent("com.baidu.launcher.onekeywidget.optimization_update_service")
                .setPackage(app.getPackageName());
        // Resolving the action checks that the manifest declares the service for it, which
        // building the service directly does not.
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        assertNotNull(declared);
        ServiceController<OptimizationUpdateService> controller = Robolectric.buildService(
                OptimizationUpdateService.class, intent).create().startCommand(0, 1);

        Intent update = null;
        // At most 100 rounds with 20 ms sleeps, about two seconds in all. If several update
        // broadcasts were sent, the last one found is kept.
        for (int i = 0; i < 100 && update == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.baidu.launcher.action.UPDATE_WIDGET".equals(sent.getAction())) {
                    update = sent;
                }
            }
            if (update == null) {
                Thread.sleep(20);
            }
        }
        // The service is destroyed before the assertions, so a failing one does not leave it
        // running.
        controller.destroy();
        assertNotNull(update);
        // -1 is only a default, so a broadcast without the ID extra fails here.
        assertEquals(2, update.getIntExtra("ID", -1));
        Bundle memory = update.getBundleExtra("com.baidu.launcher.memoryInfo");
        // Robolectric's ActivityManager reports no free memory, so all of it counts as used.
        assertEquals(0, memory.getInt("com.baidu.launcher.memoryFreeSize"));
        assertTrue(memory.getInt("com.baidu.launcher.memoryUsedSize") > 0);
    }

    @Test
    public void popupShowsTheDevicesMemoryOnceShown() {
        // The launcher's figures come along, but the popup reads the device's own on resume.
        Intent intent = new Intent(app, PopupActivity.class)
                .putExtra("com.baidu.launcher.memoryUsedSize", 600)
                .putExtra("com.baidu.launcher.memoryFreeSize", 400);
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();

        MemInfoReader reader = new MemInfoReader();
        reader.readMemInfo();
        // The used figure is the reader's total shifted right by 20, bytes to whole megabytes, so
        // 2147483648 bytes reads 2048MB; the 600 and 400 extras never show.
        assertEquals((reader.getMemTotal() >>> 20) + "MB",
                ((TextView) activity.findViewById(R.id.useTV)).getText().toString());
        // With no free memory reported, free shows 0MB and the tip shows 100% used.
        assertEquals("0MB", ((TextView) activity.findViewById(R.id.remainTV)).getText().toString());
        assertEquals(activity.getString(R.string.Used_memory) + "100%",
                ((TextView) activity.findViewById(R.id.tipsTV)).getText().toString());
    }

    @Test
    public void cleanEndsWhenThePopupComesBackFromAPause() throws Exception {
        ActivityController<PopupActivity> popup = Robolectric.buildActivity(PopupActivity.class,
                new Intent(app, PopupActivity.class)).setup();
        View clean = popup.get().findViewById(R.id.footer_onekeyBtn);
        clean.performClick();
        // The screen goes off while the bar drains, and comes back.
        popup.pause().resume();
        // Each round advances the main looper by 100 ms of simulated time, up to ten seconds in
        // all, with a short real sleep for work on other threads.
        for (int i = 0; i < 100 && !clean.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("the clean button is back", clean.isEnabled());
    }
}
