package com.baidu.launcher.operation.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.LauncherStartTest;
import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.operation.appdownload.AppDownloadService;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.server.DownloadServer;
import com.baidu.launcher.server.OpsServer;
import com.baidu.launcher.util.DownloadPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * On the launcher's phone (native graphics, so a font file must really parse): the font list shows
 * the server's fonts; a downloaded font ends in the apply dialog, whose OK stores the font's path and
 * restarts home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LauncherStartTest.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontListTest {

    @Test
    public void downloadedFontIsOfferedAndAppliedFromTheApplyDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets the process-wide download manager, store and queue, and fakes a wifi link and a
        // card with room, as the store tests do.
        StoreTest.onWifiWithRoom(app);
        OpsServer ops = new OpsServer();
        DownloadServer downloads = new DownloadServer("127.0.0.31", 80);
        // docid 9 names the downloaded file: 9.ttf in the launcher app dir, checked below.
        ops.putList(33, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Round\",\"docid\":\"9\","
                + "\"r_type\":3,\"url_f\":2,\"downloadurl\":\"http://downloads.example/font/round.ttf\"}]}");
        // A real font file: the one the app ships for its weather clock.
        downloads.put("/font/round.ttf", readAsset(app, "fonts/AndroidClockMono-Light.ttf"));
        // Declared outside try so finally can destroy it whenever the test got as far as starting
        // it.
        ServiceController<AppDownloadService> service = null;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ops.getPort()));
        try {
            FontActivity fonts = Robolectric.buildActivity(FontActivity.class,
                    new Intent(app, FontActivity.class)).setup().get();
            // The list is found by walking the decor view rather than by an id.
            final ListView list = findList(fonts.getWindow().getDecorView());
            StoreTest.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Round", ((TextView) row.findViewById(R.id.content_title)).getText().toString());
            // The button sends an intent to AppDownloadService, which Robolectric does not start
            // by itself. runDownloadService builds the service from that intent.
            row.findViewById(R.id.content_button).performClick();
            service = StoreTest.runDownloadService(app);

            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can take it.
            StoreTest.settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent confirm = shadowOf(app).getNextStartedActivity();
            assertEquals(FontApplyActivity.class.getName(), confirm.getComponent().getClassName());
            FontApplyActivity dialog = Robolectric.buildActivity(FontApplyActivity.class, confirm).setup().get();
            // OK stores the path and starts home. Idling the main looper lets the posted work
            // finish before the checks.
            dialog.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            File font = new File(DownloadPaths.getLauncherAppDir(app), "9.ttf");
            // The stored value is the absolute path of the downloaded file, the launcher app dir
            // plus 9.ttf.
            assertEquals(font.getAbsolutePath(), OperationPrefs.getFonts(app));
            // The typeface loads only because native graphics really parse the file, which is why
            // the class runs in NATIVE mode.
            assertNotNull(FontUtils.getTypeface(app));
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(Launcher.class.getName(), restart.getComponent().getClassName());
        } finally {
            if (service != null) {
                service.destroy();
            }
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            ops.stop();
            downloads.stop();
        }
    }

    /** An error page from the server is not kept as the list: the next visit asks again. */
    @Test
    public void anErrorPageIsNotKeptAsTheFontList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreTest.onWifiWithRoom(app);
        OpsServer ops = new OpsServer();
        // An HTML body in place of JSON, served for list 33.
        ops.putList(33, "<html>Service unavailable</html>");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ops.getPort()));
        try {
            final View first = Robolectric.buildActivity(FontActivity.class,
                    new Intent(app, FontActivity.class)).setup().get().getWindow().getDecorView();
            // Waits until the first screen shows its error view.
            StoreTest.settleUntil(() -> first.findViewById(R.id.appdownload_error).isShown());
            // Now a valid list. A new screen must ask again and show one row, which it could not
            // do if the error page had been kept as the list.
            ops.putList(33, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Round\",\"docid\":\"9\","
                    + "\"r_type\":3,\"url_f\":2,\"downloadurl\":\"http://downloads.example/font/round.ttf\"}]}");
            FontActivity fonts = Robolectric.buildActivity(FontActivity.class,
                    new Intent(app, FontActivity.class)).setup().get();
            final ListView list = findList(fonts.getWindow().getDecorView());
            StoreTest.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            assertEquals(1, list.getAdapter().getCount());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            ops.stop();
        }
    }

    private static byte[] readAsset(Application app, String name) throws IOException {
        // Copies the asset into a byte array in 8 KB chunks. The loop stops when read returns -1
        // at the end, or 0.
        try (InputStream in = app.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = findList(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
