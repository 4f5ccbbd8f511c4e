/*
 * Robolectric tests that drive the app store's download flows end to end against two local HTTP
 * servers: OpsServer, set as the JVM's HTTP proxy, serves the app lists, and DownloadServer serves
 * the APK bytes. Each test first resets the download singletons and fakes wifi and storage, opens
 * a screen through its intent, and clicks a button. It then pumps the main looper with settleUntil
 * until background work shows up. The download service is not started by the test harness, so
 * runDownloadService must be called right after the click that sends its intent. tearDown destroys
 * that service and stops both servers.
 */
package com.baidu.launcher.operation.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.http.DownloadQueue;
import com.baidu.launcher.operation.DownloadManagerActivity;
import com.baidu.launcher.operation.RecommandDialogActivity;
import com.baidu.launcher.operation.WarningActivity;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadService;
import com.baidu.launcher.operation.appdownload.AppDownloadStore;
import com.baidu.launcher.server.DownloadServer;
import com.baidu.launcher.server.OpsServer;
import com.baidu.launcher.util.DownloadPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * The app store lists the apps its server offers; a download runs in the download service, shows
 * in its notification and the download manager, lands in the download folder and ends in the
 * install prompt. The lists come from the operations host (through the proxy), the files from
 * downloads.example (the run's name table points it at this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Polls the condition at most 100 times, idling the main looper and sleeping 50 ms between
     * checks, so it waits about 5 seconds at most. It never fails on timeout; the caller's
     * assertion after it does. The last idle runs any work posted after the condition turned true.
     */
    public static void settleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The download service as the system starts it for the intent the app sent. */
    public static ServiceController<AppDownloadService> runDownloadService(Application app) {
        // Drains the queue of started-service intents until one names AppDownloadService, dropping
        // any others. If the queue runs out first, getNextStartedService returns null and the test
        // fails with a NullPointerException.
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!AppDownloadService.class.getName().equals(start.getComponent().getClassName()));
        // Runs onCreate and then one onStartCommand with flags 0 and start id 1, as for the
        // service's first start.
        return Robolectric.buildService(AppDownloadService.class, start).create().startCommand(0, 1);
    }

    /**
     * A phone on wifi with a mounted card that has room. Each test is a new process: the download
     * manager, its store and the download queue, process singletons, start again.
     */
    public static void onWifiWithRoom(Application app) {
        // The field names must match the private static fields exactly; if a field is renamed,
        // setStaticField throws and every test fails in setUp.
        ReflectionHelpers.setStaticField(AppDownloadManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AppDownloadStore.class, "instance", null);
        ReflectionHelpers.setStaticField(DownloadQueue.class, "sInstance", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1<<20 blocks for the root path, with 1<<19 free and 1<<19 available, so half
        // the blocks are free.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        // Sets a connected, available wifi network as the active one; one test later replaces it
        // with mobile data.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Serves the list JSON by id and records the request paths; its port becomes the proxy port.
     */
    private OpsServer ops;
    /**
     * Serves the download paths registered with put and records which ones were requested.
     */
    private DownloadServer downloads;
    /**
     * Kept only so tearDown can destroy the service a test started; stays null otherwise.
     */
    private ServiceController<AppDownloadService> service;

    @Before
    public void setUp() throws Exception {
        onWifiWithRoom(RuntimeEnvironment.getApplication());
        ops = new OpsServer();
        downloads = new DownloadServer("127.0.0.31", 80);
        // Plain-http connections made by the app go through this proxy, which only works once ops
        // is running and its port is known.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ops.getPort()));
    }

    @After
    public void tearDown() {
        // Null when the test never clicked a download, so there is nothing to destroy.
        if (service != null) {
            service.destroy();
        }
        // Cleared so the proxy settings do not leak into other test classes running in the same
        // JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        ops.stop();
        downloads.stop();
    }

    /**
     * The JSON object is left open on purpose: each caller appends more fields and the closing
     * brace. The docid 7 names the saved file 7.apk, and packagesize 4 matches the four-byte
     * payload.
     */
    private static final String NOTES = "{\"sname\":\"Notes\",\"docid\":\"7\",\"r_type\":1,"
            + "\"packagename\":\"com.example.notes\",\"packagesize\":4,\"description\":\"Write it down\","
            + "\"downloadurl\":\"http://downloads.example/apk/notes.apk\"";

    /** The store with its first list and banner (both Notes, opening its detail). */
    private StoreActivity openStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // List 14 is the store's list and list 18 its banner; both close NOTES with url_f 2 and
        // report statuscode 1.
        ops.putList(14, "{\"statuscode\":1,\"apps\":[" + NOTES + ",\"url_f\":2}]}");
        ops.putList(18, "{\"statuscode\":1,\"apps\":[" + NOTES + ",\"url_f\":2}]}");
        downloads.put("/apk/notes.apk", new byte[] {1, 2, 3, 4});
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(app, StoreActivity.class)).setup().get();
        final ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
        // The list loads on a background request, so the adapter is null or empty until the
        // response has been handled on the main looper.
        settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // On failure, the message prints every path ops saw, which shows whether the list request
        // was routed through the proxy.
        assertTrue(ops.getRequests().toString(),
                ops.getRequests().contains("/LauncherOpsApi/yunying/resources?id=14"));
        // Exactly one row even though Notes is served twice, because the banner's entry does not
        // appear in the list.
        assertEquals(1, list.getAdapter().getCount());
        return store;
    }

    @Test
    public void storeDownloadLandsInTheDownloadFolderAndEndsInTheInstallPrompt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreActivity store = openStore();
        ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.content_title)).getText().toString());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the host holds the file back, the download shows in the service's notification.
        synchronized (downloads) {
            row.findViewById(R.id.content_button).performClick();
            service = runDownloadService(app);
            settleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
            Notification shown = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Notes", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("0%", shown.extras.getString(Notification.EXTRA_TEXT));
        }
        // Releasing the lock lets the four bytes through; the finished download then starts the
        // install activity.
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name is the docid plus ".apk", so 7.apk, inside the launcher's app folder.
        File apk = new File(DownloadPaths.getLauncherAppDir(app), "7.apk");
        assertEquals(apk.getPath(), install.getData().getPath());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(apk.toPath()));
        // The progress notification is removed once the download completes.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        store.findViewById(R.id.setting_btn_id).performClick();
        // The download manager is opened from the store itself, so the intent is taken from the
        // store's shadow, not the application's.
        Intent open = shadowOf(store).getNextStartedActivity();
        DownloadManagerActivity manager =
                Robolectric.buildActivity(DownloadManagerActivity.class, open).setup().get();
        final ListView tasks = (ListView) manager.findViewById(R.id.download_manager_listview);
        // The manager fills its task list asynchronously as well, so the row is read only after it
        // appears.
        settleUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0);
        View task = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("Notes", ((TextView) task.findViewById(R.id.content_title)).getText().toString());
    }

    /** A phone without a card keeps the download in the app's own folder. */
    @Test
    public void withoutACardTheDownloadLandsInTheAppsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides the mounted state set in setUp before the click that picks the download
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        StoreActivity store = openStore();
        ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.content_button).performClick();
        service = runDownloadService(app);
        File apk = new File(DownloadPaths.getLauncherAppDir(app), "7.apk");
        // The file appearing is the only sign of completion this test waits for.
        settleUntil(apk::exists);
        // A path under getFilesDir shows the internal folder was chosen instead of the external
        // card.
        assertTrue(apk.getPath(), apk.getPath().startsWith(app.getFilesDir().getPath()));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void listRowOpensTheAppDetail() throws Exception {
        StoreActivity store = openStore();
        ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
        // Clicks row 0 with id 0, and the detail activity is started from the store.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = shadowOf(store).getNextStartedActivity();
        AppSpecificActivity detail = Robolectric.buildActivity(AppSpecificActivity.class, open).setup().get();
        assertEquals("Notes", ((TextView) detail.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Write it down", ((TextView) detail.findViewById(R.id.app_brief_content)).getText().toString());
        // The button reads Download because the package is not installed on the device.
        assertEquals("Download", ((Button) detail.findViewById(R.id.app_btn)).getText().toString());
    }

    /** The recommendation its openers (the home's ads and app-store shortcut) start for an app. */
    @Test
    public void recommendationsDownloadButtonStartsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the file is registered: the dialog is opened directly, so no list is fetched.
        downloads.put("/apk/notes.apk", new byte[] {1, 2, 3, 4});
        AppDownloadItem notes = new AppDownloadItem();
        notes.setDocId("7");
        notes.setAppName("Notes");
        notes.setDec("Write it down");
        notes.setRequestUrl("http://downloads.example/apk/notes.apk");
        notes.setFilePath(DownloadPaths.getLauncherAppDir(app));
        // The component is given by its class name string; the item travels in the
        // app_download_item extra, and show_never false is passed with it.
        Intent open = new Intent().setComponent(new ComponentName(app.getPackageName(),
                "com.baidu.launcher.operation.RecommandDialogActivity"))
                .putExtra("app_download_item", notes).putExtra("show_never", false);
        RecommandDialogActivity dialog = Robolectric.buildActivity(RecommandDialogActivity.class, open).setup().get();
        assertEquals("Notes", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Write it down", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // In this dialog the negative button is the one that starts the download.
        TextView download = (TextView) dialog.findViewById(R.id.negative_btn);
        assertEquals("Download", download.getText().toString());
        download.performClick();
        service = runDownloadService(app);
        settleUntil(() -> downloads.getRequested().contains("/apk/notes.apk"));
        // Repeated because settleUntil returns without failing when its condition never came true.
        assertTrue(downloads.getRequested().contains("/apk/notes.apk"));
    }

    @Test
    public void onMobileDataTheWarningLetsTheDownloadWaitForWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreActivity store = openStore();
        // Switched to mobile data only after the list loaded, so only the click sees mobile data.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ListView list = (ListView) store.findViewById(R.id.appdownload_listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.content_button).performClick();
        // On mobile data the click opens the warning instead of starting the download service.
        Intent warn = shadowOf(app).getNextStartedActivity();
        WarningActivity warning = Robolectric.buildActivity(WarningActivity.class, warn).setup().get();
        assertEquals("Notes", ((TextView) warning.findViewById(R.id.dialog_title)).getText().toString());
        TextView wait = (TextView) warning.findViewById(R.id.negative_btn);
        assertEquals("Wait for Wi-Fi", wait.getText().toString());
        wait.performClick();
        assertTrue(warning.isFinishing());
        // setUp reset the manager singleton, so the first queued task is the one this click added.
        AppDownloadItem queued = AppDownloadManager.getInstance(app).getTaskQueue().get(0).getItem();
        assertEquals("http://downloads.example/apk/notes.apk", queued.getRequestUrl());
        assertTrue(queued.isWaitingWifi());
    }

    /** Nothing in the app opens the plug-in detail (README); opened as its intent asks, it shows the plug-in. */
    @Test
    public void pluginDetailShowsThePluginFromTheKeptPluginList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's first start puts the default theme in place, which clears its files; then the
        // plug-in list is kept there as the app keeps it once fetched.
        settleUntil(() -> !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_launch", true));
        // Written after the first-launch cleanup, which would otherwise delete it; plugin_id 5
        // matches the id in the intent below.
        Files.write(new File(app.getFilesDir(), "plugin_work").toPath(), ("{\"plugin_configs\":[{\"plugin_id\":5,"
                + "\"plugin_title\":\"Cleaner\",\"plugin_deslong\":\"Frees memory\",\"plugin_packagename\":"
                + "\"com.example.cleaner\",\"plugin_url\":\"http://downloads.example/apk/cleaner.apk\"}]}")
                .getBytes("UTF-8"));
        AppDownloadSpecActivity spec = Robolectric.buildActivity(AppDownloadSpecActivity.class,
                new Intent(app, AppDownloadSpecActivity.class).putExtra("intent.action.pluginid", 5)).setup().get();
        assertEquals("Cleaner", ((TextView) spec.findViewById(R.id.left_title_text)).getText().toString());
        assertEquals("Frees memory", ((TextView) spec.findViewById(R.id.app_brief_content)).getText().toString());
        // Compared against the string resource, so the check holds in any locale.
        assertEquals(app.getString(R.string.btn_onekey_install),
                ((Button) spec.findViewById(R.id.app_btn)).getText().toString());
    }

    /** An entry of the kept plug-in list that is not a plug-in is passed over. */
    @Test
    public void pluginDetailPassesOverAnEntryThatIsNoPlugin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        settleUntil(() -> !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_launch", true));
        // A null first entry, then a minimal plug-in with only an id and a title, which is still
        // enough for the title to show.
        Files.write(new File(app.getFilesDir(), "plugin_work").toPath(), ("{\"plugin_configs\":[null,"
                + "{\"plugin_id\":5,\"plugin_title\":\"Cleaner\"}]}").getBytes("UTF-8"));
        AppDownloadSpecActivity spec = Robolectric.buildActivity(AppDownloadSpecActivity.class,
                new Intent(app, AppDownloadSpecActivity.class).putExtra("intent.action.pluginid", 5)).setup().get();
        assertEquals("Cleaner", ((TextView) spec.findViewById(R.id.left_title_text)).getText().toString());
    }

    /** Without a plug-in id there is nothing to show; an activity finished in onCreate is not resumed. */
    @Test
    public void pluginDetailWithoutAPluginIdCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only create runs, and finishing there is what the assertion checks.
        AppDownloadSpecActivity spec = Robolectric.buildActivity(AppDownloadSpecActivity.class,
                new Intent(app, AppDownloadSpecActivity.class)).create().get();
        assertTrue(spec.isFinishing());
    }
}
