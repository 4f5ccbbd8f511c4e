package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.baidu.launcher.app.AboutBaiduLauncher;
import com.baidu.launcher.app.BaiduKeyguardManager;
import com.baidu.launcher.app.BaiduKeyguardPreference;
import com.baidu.launcher.app.UserAgreement;
import com.baidu.launcher.server.DownloadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The settings screens that are in the build open as declared and keep what is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void aboutAndAgreementOpenAndClose() {
        AboutBaiduLauncher about = Robolectric.buildActivity(AboutBaiduLauncher.class).setup().get();
        about.findViewById(R.id.button1).performClick();
        assertTrue(about.isFinishing());

        UserAgreement agreement = Robolectric.buildActivity(UserAgreement.class).setup().get();
        WebView web = (WebView) agreement.findViewById(R.id.webview);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void lockScreenSwitchOffersDownloadAndKeepsHintSeen() throws Exception {
        BaiduKeyguardPreference screen = Robolectric.buildActivity(BaiduKeyguardPreference.class).setup().get();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen)
                .getBoolean("prompt_to_install_baidu_keyguard", true));
        // The first row is the lock screen switch; the lock screen app is not installed.
        screen.getListView().performItemClick(null, 0, 0);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.baidu_keyguard_dialog_title),
                shadowOf(dialog).getTitle().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen)
                .getBoolean("prompt_to_install_baidu_keyguard", true));

        // Accepting fetches the lock screen app from the download host into its file.
        DownloadServer server = new DownloadServer();
        server.put("/lock/LockScreen.apk", "apk".getBytes("UTF-8"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            File apk = new File(BaiduKeyguardManager.getDownloadFileName());
            for (int i = 0; i < 100 && apk.length() != 3; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals(3, apk.length());
            assertEquals("[/lock/LockScreen.apk]", server.getRequested().toString());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}
