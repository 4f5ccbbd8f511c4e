/*
 * Drives the theme store's online tab against a local ThemeServer. Each test opens the store
 * activity on its online fragment, waits with StoreTest.settleUntil until the grid has filled from
 * the server, and then acts on a row, the detail screen, the tabs or the download notification. It
 * checks the outcome in the server's request log and in the theme and download content providers.
 * setUp gives every test a server holding the one cyan theme Sky, and tearDown drains the image
 * loader's pool before stopping that server. Building theme files and running the theme service
 * come from ThemeStoreTest's helpers.
 */
package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.server.ThemeServer;
import com.baidu.launcher.thememanager.ThemeProcess;
import com.baidu.launcher.thememanager.util.ImageLoader;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.view.PagerContainer;
import com.baidu.launcher.util.DownloadDbContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * In the theme process, on wifi: the store's online tab lists the theme server's themes, and
 * Download queues the theme, which lands in the theme folder and is installed; the download's
 * notification opens DownloadAlert. The run's name table points theme-server.example here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeProcess.class)
public class ThemeOnlineTest {

    /**
     * Created fresh in setUp and stopped in tearDown; its getRequests log is checked both by
     * content and, for the store's first request, by position.
     */
    private ThemeServer server;

    @Before
    public void setUp() throws Exception {
        // Set before any activity is built, so the store already sees this state when it sends its
        // first request on opening.
        StoreTest.onWifiWithRoom(RuntimeEnvironment.getApplication());
        server = new ThemeServer("127.0.0.30");
        // The id "1" is what the theme's URLs carry, as in /theme/download/1/Sky.btp. Both images
        // are cyan, so the cover check and the preview check both expect Color.CYAN.
        server.addTheme("Sky", "1", ThemeStoreTest.themeFile("Sky", Color.CYAN),
                ThemeStoreTest.png(Color.CYAN), ThemeStoreTest.png(Color.CYAN));
    }

    @After
    public void tearDown() throws Exception {
        // The image loader's pool of 3 outlives the test: the covers asked for end before the
        // server does, or they reach the next test's server. Three waits meet only once the pool
        // has nothing earlier left to load.
        final CountDownLatch idle = new CountDownLatch(3);
        // Reads the loader's private pool by reflection, from the same singleton instance the
        // store's views load through.
        ExecutorService covers = ReflectionHelpers.getField(
                ImageLoader.getInstance(RuntimeEnvironment.getApplication()), "threadPool");
        for (int i = 0; i < 3; i++) {
            covers.submit(() -> {
                idle.countDown();
                // A task can pass this wait only once all three tasks have counted down, so the
                // count of 3 must equal the pool's thread count or every task blocks forever.
                idle.await();
                return null;
            });
        }
        // The test thread waits too, so stop() runs only once every pool thread has taken one of
        // these tasks.
        idle.await();
        server.stop();
    }

    /** The store opened on its online tab, its list of the given size loaded. */
    private BaiduThemeActivity openOnlineTab() throws Exception {
        // One row, matching the single theme that setUp adds.
        return openOnlineTab(1);
    }

    private BaiduThemeActivity openOnlineTab(int themes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Extra fragment_index 1 opens the online tab. setup() takes the activity through create,
        // start and resume, which starts the list request.
        BaiduThemeActivity store = Robolectric.buildActivity(BaiduThemeActivity.class,
                new Intent(app, BaiduThemeActivity.class).putExtra("fragment_index", 1)).setup().get();
        final GridView grid = (GridView) store.onlineFragment.getView().findViewById(R.id.themelist);
        // Uses >= so the wait ends as soon as enough rows arrive; the exact assert after it then
        // catches any surplus rows.
        StoreTest.settleUntil(() -> grid.getAdapter().getCount() >= themes);
        assertEquals(themes, grid.getAdapter().getCount());
        return store;
    }

    private static View onlineRow(BaiduThemeActivity store) {
        return onlineRow(store, 0);
    }

    private static View onlineRow(BaiduThemeActivity store, int position) {
        GridView grid = (GridView) store.onlineFragment.getView().findViewById(R.id.themelist);
        // Passing a null convertView builds a new row that is not attached to the grid, which is
        // fine for reading titles and clicking. Pictures that load into the on-screen row are read
        // through getChildAt instead.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.theme_thumbnail_title)).getText().toString();
    }

    /** The image view shows a picture of the given colour (the server's cover or preview). */
    private static void assertShows(final ImageView image, int color) throws Exception {
        // The picture loads asynchronously, so this waits until the view holds a BitmapDrawable.
        // It then samples the centre pixel, which reads the server's single-colour png at any
        // scale.
        StoreTest.settleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void onlineThemeIsListedAndItsDownloadIsInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduThemeActivity store = openOnlineTab();
        // The request log is the failure message. The first request the store makes must be the
        // latest-themes list, with a density query.
        assertTrue(server.getRequests().toString(),
                server.getRequests().get(0).startsWith("/theme/launcher/latests?density="));
        View row = onlineRow(store);
        assertEquals("Sky", title(row));
        // The list's row shows its cover, from the server.
        final GridView grid = (GridView) store.onlineFragment.getView().findViewById(R.id.themelist);
        // getChildAt sees only rows the grid has laid out, so this waits for the first one.
        StoreTest.settleUntil(() -> grid.getChildCount() > 0);
        assertShows((ImageView) grid.getChildAt(0).findViewById(R.id.theme_thumbnail), Color.CYAN);
        assertTrue(server.getRequests().contains("/theme/small/1/240/400/cover"));
        // The click only queues the download; the request for the file reaches the server later.
        row.findViewById(R.id.btn_download).performClick();

        StoreTest.settleUntil(() -> server.getRequests().contains("/theme/download/1/Sky.btp"));
        // Plays the system's part in starting the theme service for the completion action; the
        // service then installs the downloaded file.
        ThemeStoreTest.runThemeService(app, "com.baidu.launcher.independent.download_completed");
        // Installing adds a row titled Sky to the theme provider, and installed counts those rows.
        StoreTest.settleUntil(() -> installed(app) == 1);
        assertEquals(1, installed(app));
        assertTrue(new File(ThemeConstants.getThemeResourcePath(), "Sky.btp").exists());
    }

    @Test
    public void onlineDetailShowsTheServersPreviewsAndDownloadsTheTheme() throws Exception {
        BaiduThemeActivity store = openOnlineTab();
        // Robolectric records the started detail activity without launching it, so the test takes
        // the intent and builds the activity itself.
        onlineRow(store).findViewById(R.id.theme_item).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        ThemeDetailOnlineActivity detail = Robolectric.buildActivity(ThemeDetailOnlineActivity.class, open)
                .setup().get();
        final ViewPager previews = ((PagerContainer) detail.findViewById(R.id.pager_container)).getViewPager();
        // The pager gets its adapter only once the preview list has arrived from the server.
        StoreTest.settleUntil(() -> previews.getAdapter() != null);
        assertTrue(server.getRequests().toString(), server.getRequests().contains("/theme/preview/1"));
        // The theme's details, then its one preview, which the server sends.
        assertEquals(2, previews.getAdapter().getCount());
        // The pager holds the details page and the preview image. The loop keeps the last
        // ImageView child, and if there is none, preview stays null and assertShows fails.
        ImageView preview = null;
        for (int i = 0; i < previews.getChildCount(); i++) {
            if (previews.getChildAt(i) instanceof ImageView) {
                preview = (ImageView) previews.getChildAt(i);
            }
        }
        assertShows(preview, Color.CYAN);
        assertTrue(server.getRequests().contains("/theme/preview/1/preview_launcher_0.png"));
        // On the online detail screen, apply starts the theme's download.
        detail.findViewById(R.id.apply).performClick();
        StoreTest.settleUntil(() -> server.getRequests().contains("/theme/download/1/Sky.btp"));
        assertTrue(server.getRequests().contains("/theme/download/1/Sky.btp"));
    }

    @Test
    public void hotTabListsTheMostDownloadedThemesFirst() throws Exception {
        // Sea is added after Sky, so the latest tab lists Sea first, as the assert below checks.
        server.addTheme("Sea", "1", ThemeStoreTest.themeFile("Sea", Color.BLUE),
                ThemeStoreTest.png(Color.BLUE), ThemeStoreTest.png(Color.BLUE));
        // Sky, the older theme, has been downloaded once.
        try (InputStream in = new URL("http://theme-server.example/theme/download/1/Sky.btp").openStream()) {
            // Reading one byte makes the request go out, so the server has logged Sky's download
            // before the store asks for the hot list.
            in.read();
        }
        BaiduThemeActivity store = openOnlineTab(2);
        assertEquals("Sea", title(onlineRow(store, 0)));

        // Switching to the hot tab makes the store ask the server for its hot list.
        store.onlineFragment.getView().findViewById(R.id.theme_tab_hot).performClick();
        final GridView grid = (GridView) store.onlineFragment.getView().findViewById(R.id.themelist);
        StoreTest.settleUntil(() -> grid.getAdapter().getCount() == 2);
        assertTrue(server.getRequests().toString(),
                server.getRequests().stream().anyMatch(r -> r.startsWith("/theme/launcher/hots?")));
        // Sky comes first here because it is the one theme that has been downloaded.
        assertEquals("Sky", title(onlineRow(store, 0)));
        assertEquals("Sea", title(onlineRow(store, 1)));
        assertTrue(store.onlineFragment.getView().findViewById(R.id.theme_tab_hot).isSelected());

        // Back on the latest tab, its list is kept.
        store.onlineFragment.getView().findViewById(R.id.theme_tab_latest).performClick();
        // Read without settling: the latest list must be there at once and not fetched again.
        assertEquals("Sea", title(onlineRow(store, 0)));
    }

    @Test
    public void downloadNotificationOpensTheProgressDialogWhichCancelsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduThemeActivity store = openOnlineTab();
        long id;
        // The server holds the file back: the download is under way.
        synchronized (server) {
            onlineRow(store).findViewById(R.id.btn_download).performClick();
            StoreTest.settleUntil(() -> downloads(app) == 1);
            Cursor c = app.getContentResolver().query(DownloadDbContract.downloadUri,
                    new String[] {"_id"}, null, null, null);
            c.moveToFirst();
            // The id of the single download row; the progress broadcasts and the notification are
            // keyed by it.
            id = c.getLong(0);
            c.close();
            // The download engine reports how far it has come.
            app.sendBroadcast(new Intent("com.baidu.launcher.independent.download_progress")
                    .putExtra("extra_id", id).putExtra("extra_mimetype", "theme/ICON")
                    .putExtra("extra_url", "http://theme-server.example/theme/download/1/Sky.btp")
                    .putExtra("extra_total", 200L).putExtra("extra_current", 80L));
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the download id cast to int.
            final int notificationId = (int) id;
            StoreTest.settleUntil(() -> shadowOf(nm).getNotification(notificationId) != null);
            Notification shown = shadowOf(nm).getNotification(notificationId);
            // The notification's content intent carries the extras that DownloadAlert is built
            // from.
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            DownloadAlert alert = Robolectric.buildActivity(DownloadAlert.class, open).setup().get();
            // Progress is a percentage: 80 of 200 bytes gives 80 * 100 / 200 = 40.
            assertEquals(40, ((ProgressBar) alert.findViewById(R.id.progress)).getProgress());
            assertEquals("Sky", open.getStringExtra("extra_title"));
            // The notification keeps the last progress: at 100% it opens a dialog that just closes.
            app.sendBroadcast(new Intent("com.baidu.launcher.independent.download_progress")
                    .putExtra("extra_id", id).putExtra("extra_mimetype", "theme/ICON")
                    .putExtra("extra_url", "http://theme-server.example/theme/download/1/Sky.btp")
                    .putExtra("extra_total", 200L).putExtra("extra_current", 200L));
            // Runs the queued broadcast so the notification is updated before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent done = shadowOf(shadowOf(nm).getNotification(notificationId).contentIntent).getSavedIntent();
            // 200 of 200 bytes gives 100.
            assertEquals(100, done.getIntExtra("extra_progress", 0));
            assertTrue(Robolectric.buildActivity(DownloadAlert.class, done).setup().get().isFinishing());
            // android.R.id.button2 is the dialog's negative button; clicking it must remove the
            // download row and close the dialog.
            alert.findViewById(android.R.id.button2).performClick();
            StoreTest.settleUntil(() -> downloads(app) == 0);
            assertEquals(0, downloads(app));
            assertTrue(alert.isFinishing());
        }
    }

    /**
     * Counts theme-provider rows titled Sky: 0 before the install, 1 after it.
     */
    private static int installed(Application app) {
        Cursor c = app.getContentResolver().query(ThemeConstants.themeUri, null, "title=?",
                new String[] {"Sky"}, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    private static int downloads(Application app) {
        // Counts every row in the download table, whatever its state.
        Cursor c = app.getContentResolver().query(DownloadDbContract.downloadUri, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }
}
