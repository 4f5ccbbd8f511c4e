/*
 * Opens each launcher settings screen as a user would: it builds LauncherPreference, clicks the
 * row by key, checks the started intent's class, then builds that activity from the intent. The
 * lock screen test follows the install prompt into a real HTTP download from a local
 * DownloadServer. That server is reached through the JVM proxy properties, which are cleared in
 * finally so later tests in the same JVM are not routed there.
 */
package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.baidu.launcher.app.AboutBaiduLauncher;
import com.baidu.launcher.app.BaiduKeyguardManager;
import com.baidu.launcher.app.BaiduKeyguardPreference;
import com.baidu.launcher.app.LauncherPreference;
import com.baidu.launcher.app.UserAgreement;
import com.baidu.launcher.server.DownloadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The settings screens open from the launcher settings' rows and keep what is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Taps the row of the launcher settings screen and opens the screen it starts, as the system would. */
    static <T extends Activity> T openFromLauncherSettings(String key, Class<T> screen) {
        // A new settings activity per call keeps each test's started-activity queue free of
        // earlier clicks.
        LauncherPreference settings = Robolectric.buildActivity(LauncherPreference.class).setup().get();
        SettingsHubTest.clickRow(settings, key);
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Checks where the row leads before building it, so a wrong target fails here with both
        // class names rather than later on a cast.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aboutAndAgreementOpenAndClose() {
        AboutBaiduLauncher about = openFromLauncherSettings("about_launcher", AboutBaiduLauncher.class);
        about.findViewById(R.id.button1).performClick();
        assertTrue(about.isFinishing());

        UserAgreement agreement = openFromLauncherSettings("user_agreement", UserAgreement.class);
        WebView web = (WebView) agreement.findViewById(R.id.webview);
        // The agreement is a packaged asset, loaded from the asset URL.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void lockScreenSwitchOffersDownloadAndKeepsHintSeen() throws Exception {
        BaiduKeyguardPreference screen = openFromLauncherSettings("baidu_keyguard", BaiduKeyguardPreference.class);
        // The flag reads true before any click, either as stored or through the default true
        // passed here.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen)
                .getBoolean("prompt_to_install_baidu_keyguard", true));
        // The first row is the lock screen switch; the lock screen app is not installed.
        screen.getListView().performItemClick(null, 0, 0);

        // No looper idling is needed, since the click itself has shown the dialog by the time it
        // returns.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.baidu_keyguard_dialog_title),
                shadowOf(dialog).getTitle().toString());
        // Merely showing the dialog clears the flag, before the user answers it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen)
                .getBoolean("prompt_to_install_baidu_keyguard", true));

        // Accepting fetches the lock screen app from the download host into its file.
        DownloadServer server = new DownloadServer();
        server.put("/lock/LockScreen.apk", "apk".getBytes("UTF-8"));
        // The app's HTTP connections go through these system proxy properties, so the request
        // reaches the local server whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            File apk = new File(BaiduKeyguardManager.getDownloadFileName());
            // The download finishes off the main thread. This polls up to 100 times, 50 ms apart
            // (about 5 s), idling the main looper each round, until the file holds the 3 bytes of
            // "apk".
            for (int i = 0; i < 100 && apk.length() != 3; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(3, apk.length());
            // Exactly one request, for this path, reached the server.
            assertEquals("[/lock/LockScreen.apk]", server.getRequested().toString());
        } finally {
            // Cleared even when an assertion fails, so the proxy never leaks into other tests in
            // the same JVM.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}
