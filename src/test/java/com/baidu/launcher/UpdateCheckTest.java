package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.preference.PreferenceManager;

import com.baidu.launcher.update.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A manual update check, as the settings hub starts it, ends in "no update" through the update SDK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void manualCheckSaysLatestAndClearsNewVersionFlag() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("new_version", true).commit();

        // One process holds one UpdateManager; the sandbox keeps statics across tests, so drop the
        // one an earlier test's application created.
        ReflectionHelpers.setStaticField(UpdateManager.class, "instance", null);
        UpdateManager.getInstance(app).checkUpdate(1);
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.toast_update), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("new_version", true));
    }
}
