package com.baidu.launcher.operation.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.DownloadManagerActivity;
import com.baidu.launcher.server.OpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app store lists the apps its server offers; a started download shows in the download manager. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    public static void settleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeListsServerAppsAndDownloadManagerShowsStartedDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpsServer server = new OpsServer();
        server.putList(14, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Notes\",\"docid\":\"7\",\"r_type\":1,\"url_f\":2,"
                + "\"packagename\":\"com.example.notes\",\"packagesize\":4,"
                + "\"downloadurl\":\"http://store.example/apk/notes.apk\"}]}");
        server.putList(18, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Notes\",\"docid\":\"7\",\"r_type\":1,\"url_f\":3}]}");
        server.putFile("/apk/notes.apk", new byte[] {1, 2, 3, 4});
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try {
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                    new Intent(app, StoreActivity.class)).setup().get();
            final ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
            settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            assertTrue(server.getRequests().toString(),
                    server.getRequests().contains("/LauncherOpsApi/yunying/resources?id=14"));
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Notes", ((TextView) row.findViewById(R.id.content_title)).getText().toString());
            row.findViewById(R.id.content_button).performClick();

            store.findViewById(R.id.setting_btn_id).performClick();
            Intent open = shadowOf(store).getNextStartedActivity();
            DownloadManagerActivity manager =
                    Robolectric.buildActivity(DownloadManagerActivity.class, open).setup().get();
            final ListView tasks = (ListView) manager.findViewById(R.id.download_manager_listview);
            settleUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0);
            assertEquals(1, tasks.getAdapter().getCount());
            View task = tasks.getAdapter().getView(0, null, tasks);
            assertEquals("Notes", ((TextView) task.findViewById(R.id.content_title)).getText().toString());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}
