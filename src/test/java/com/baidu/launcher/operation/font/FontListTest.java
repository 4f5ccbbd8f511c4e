package com.baidu.launcher.operation.font;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.server.OpsServer;
import com.baidu.launcher.util.DownloadPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The font list shows the server's fonts; applying a downloaded one stores its path and restarts home. */
@RunWith(RobolectricTestRunner.class)
public class FontListTest {

    @Test
    public void fontListOpensAndApplyingADownloadedFontStoresItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpsServer server = new OpsServer();
        server.putList(33, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Round\",\"docid\":\"9\","
                + "\"r_type\":3,\"url_f\":2,\"downloadurl\":\"http://launcher-ops.example/font/round.ttf\"}]}");
        // The font was downloaded before.
        File font = new File(DownloadPaths.getLauncherAppDir(app), "9.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) {
            out.write(new byte[] {0, 1, 0, 0});
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            FontActivity fonts = Robolectric.buildActivity(FontActivity.class,
                    new Intent(app, FontActivity.class)).setup().get();
            final ListView list = findList(fonts.getWindow().getDecorView());
            StoreTest.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Round", ((TextView) row.findViewById(R.id.content_title)).getText().toString());
            row.findViewById(R.id.content_button).performClick();

            assertEquals(font.getAbsolutePath(), OperationPrefs.getFonts(app));
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(Launcher.class.getName(), restart.getComponent().getClassName());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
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
