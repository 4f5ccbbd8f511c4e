/*
 * Sends broadcasts into the contacts process set up by ContactsProcess and checks what its
 * manifest receivers change: the logging switch and the quick-dial reboot flag.
 */
package com.android.contacts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.lightos.log.LightLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The contacts process's declared receivers, reached by broadcast, on its two-SIM phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactsReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Idling the main looper runs the receivers before the method returns, so assertions see
        // their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debugSwitchTurnsLoggingOnAndABareBroadcastOff() {
        broadcast(new Intent("DEBUG_SWITCH_ACTION").putExtra("debug_switch", true));
        assertTrue(LightLog.debugEnabled);
        // Without the extra the receiver reads false, so logging goes off.
        broadcast(new Intent("DEBUG_SWITCH_ACTION"));
        assertFalse(LightLog.debugEnabled);
    }

    @Test
    public void bootOnATwoSimPhoneFlagsTheQuickDialSlotsForRecheck() throws Exception {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The flag can be written off the main thread, so this polls up to 50 times at 20 ms,
        // about one second, before the final check.
        for (int i = 0; i < 50 && !app.getSharedPreferences("quickDial", Context.MODE_PRIVATE).getBoolean("reboot", false); i++) {
            Thread.sleep(20);
        }
        assertTrue(app.getSharedPreferences("quickDial", Context.MODE_PRIVATE).getBoolean("reboot", false));
    }
}
