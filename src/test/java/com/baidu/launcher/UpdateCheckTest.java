/*
 * Runs the update check against a local UpdateServer, reached through the JVM http proxy
 * properties set in setUp and cleared in tearDown. Each test publishes a version for the app's
 * package, then triggers a check from the hub's update row or by starting home. It polls with
 * await until the answer reaches the main thread. It then checks the toast, dialog or
 * notification, the stored new_version flag, and the choice the app reports back to the server.
 */
package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.baidu.launcher.app.LightOSPreference;
import com.baidu.launcher.util.DownloadPaths;
import com.baidu.update.server.UpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * The update check through the update host (UpdateServer, reached as the http proxy): from the
 * settings hub's update row and from the launcher's start, with the installed version (1.0) and
 * with a newer one offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        // Closes any home started through LauncherStartTest before the proxy and the server go
        // away.
        LauncherStartTest.closeHomes();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** Waits for the check's answer to come back to the main thread. */
    static void await(Callable<Boolean> done) throws Exception {
        // At most 100 rounds of LauncherStartTest.settle. If done never turns true the loop just
        // ends, and the caller's next assertion reports the failure.
        for (int i = 0; i < 100 && !done.call(); i++) {
            LauncherStartTest.settle();
        }
    }

    private boolean newVersionFlag() {
        // Defaults to false, so an absent key counts as no newer version.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("new_version", false);
    }

    @Test
    public void hubRowSaysLatestThenOffersANewerVersionAndDownloadsIt() throws Exception {
        // Version 1.0 equals the installed one, so the check finds nothing new.
        server.publish(app.getPackageName(), "1.0", "LightOS", "", new byte[0]);
        LightOSPreference hub = Robolectric.buildActivity(LightOSPreference.class).setup().get();
        SettingsHubTest.clickRow(hub, "update");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // An equal version answers with the toast_update toast and leaves the flag false.
        assertEquals(app.getString(R.string.toast_update), ShadowToast.getTextOfLatestToast());
        assertFalse(newVersionFlag());

        // Now 1.2 with a 3-byte package. The dialog message must name both the installed 1.0 and
        // the offered 1.2.
        server.publish(app.getPackageName(), "1.2", "LightOS-1.2", "faster", "apk".getBytes("UTF-8"));
        SettingsHubTest.clickRow(hub, "update");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains("1.0") && message.contains("1.2"));
        assertTrue(newVersionFlag());

        // button1 accepts. The file is saved in the version dir as the published name plus ".apk",
        // for example "LightOS-1.2" becomes LightOS-1.2.apk.
        dialog.findViewById(R.id.button1).performClick();
        File apk = new File(DownloadPaths.getVersionDir() + "LightOS-1.2.apk");
        // Waits for both the full file and the reported choice, so neither assertion below races
        // the download. Choice 1 is what an acceptance reports.
        await(() -> apk.length() == 3 && server.getChoices().size() == 1);
        assertEquals(3, apk.length());
        assertEquals("[" + app.getPackageName() + ":1]", server.getChoices().toString());
    }

    @Test
    public void startIsQuietOnTheLatestAndNotifiesOfANewerVersion() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        server.publish(app.getPackageName(), "1.0", "LightOS", "", new byte[0]);
        LauncherStartTest.startHome();
        // The start-time check is seen by its /check request, then one more settle lets its answer
        // be handled before asserting that nothing was posted.
        await(() -> server.getRequested().contains("/check"));
        LauncherStartTest.settle();
        assertNull(shadowOf(notifications).getNotification(100001));
        assertFalse(newVersionFlag());

        // 1.0.1 is newer than 1.0 in its third part, so the next start must notify.
        server.publish(app.getPackageName(), "1.0.1", "LightOS-1.0.1", "", "apk".getBytes("UTF-8"));
        // Closing and starting home again makes a second start-time check against the new version.
        LauncherStartTest.closeHomes();
        LauncherStartTest.startHome();
        await(() -> shadowOf(notifications).getNotification(100001) != null);
        Notification notice = shadowOf(notifications).getNotification(100001);
        assertEquals(app.getString(R.string.auto_check_update), String.valueOf(notice.tickerText));
        assertTrue(newVersionFlag());

        // Tapping it asks, as the hub's check does; a refusal goes back to the host.
        notice.contentIntent.send();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // button2 refuses, which the server records as choice 2 for the package.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        await(() -> server.getChoices().size() == 1);
        assertEquals("[" + app.getPackageName() + ":2]", server.getChoices().toString());
    }
}
