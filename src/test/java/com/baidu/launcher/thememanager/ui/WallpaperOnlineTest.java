/*
 * Drives the online wallpaper flow against a local WallpaperServer that the JVM's HTTP proxy
 * properties point at, so requests for the remote host reach it. setUp puts the device on wifi,
 * seeds one category with one wallpaper and sets the proxy. tearDown clears the proxy and stops
 * the server. Each test builds the chooser activity and waits with StoreTest.settleUntil for the
 * category grid to fill. It then follows each recorded started intent by building the next
 * activity by hand.
 */
package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.server.WallpaperServer;
import com.baidu.launcher.thememanager.ThemeProcess;
import com.baidu.launcher.thememanager.util.ThemeFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * In the theme process, on wifi: the wallpaper screen's online tab lists the wallpaper server's
 * categories; a category opens its wallpapers, a wallpaper its detail, whose button downloads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeProcess.class)
public class WallpaperOnlineTest {

    private WallpaperServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so the screens see wifi from their first fetch.
        StoreTest.onWifiWithRoom(RuntimeEnvironment.getApplication());
        server = new WallpaperServer();
        server.addWallpaper("Sea", "wave", ThemeStoreTest.png(Color.BLUE));
        // The port is only known once the server exists, so the proxy is set after it is
        // constructed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM do not route through a proxy whose server has
        // stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void onlineCategoryListsItsWallpapersAndOneIsDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduWallpaperActivity chooser = Robolectric.buildActivity(BaiduWallpaperActivity.class,
                new Intent(app, BaiduWallpaperActivity.class)).setup().get();
        // The grid fills asynchronously, so its count is polled rather than read straight after
        // setup.
        final GridView categories = (GridView) chooser.onlineFragment.getView().findViewById(R.id.gridView);
        StoreTest.settleUntil(() -> categories.getAdapter().getCount() > 0);
        // Exactly one category, the one seeded in setUp.
        assertEquals(1, categories.getAdapter().getCount());
        android.view.View category = categories.getAdapter().getView(0, null, categories);
        assertEquals("Sea", ((TextView) category.findViewById(R.id.tv_category_name)).getText().toString());
        // Robolectric records the started intent instead of launching it, so the list screen is
        // built from it below.
        category.findViewById(R.id.iv_category_cover).performClick();

        Intent open = shadowOf(chooser).getNextStartedActivity();
        WallpaperListOnlineActivity list = Robolectric.buildActivity(WallpaperListOnlineActivity.class, open)
                .setup().get();
        // A non-null first item marks that the category's page has arrived.
        StoreTest.settleUntil(() -> list.adapter.getItem(0) != null);
        list.adapter.getView(0, null, list.gridView).findViewById(R.id.iv_category_cover).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        WallpaperDetailOnlineActivity wallpaper = Robolectric.buildActivity(WallpaperDetailOnlineActivity.class,
                detail).setup().get();
        wallpaper.findViewById(R.id.setWallpaperBtn).performClick();
        // The download lands at a cache path derived from the image URL, so the test waits on that
        // file.
        final File file = new File(ThemeFileUtil.getThemeCachePath("http://api.wallpaper.example/wp/img/Sea/wave.jpg"));
        StoreTest.settleUntil(() -> file.exists());
        // The request log is the failure message, so a miss shows which paths were asked for.
        assertTrue(server.getRequests().toString(), server.getRequests().contains("img/Sea/wave.jpg"));
        // A length equal to the seeded PNG's shows the whole body was written.
        assertEquals(ThemeStoreTest.png(Color.BLUE).length, file.length());
    }

    @Test
    public void aFetchedPageReachesTheGridOnlyWithItsNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduWallpaperActivity chooser = Robolectric.buildActivity(BaiduWallpaperActivity.class,
                new Intent(app, BaiduWallpaperActivity.class)).setup().get();
        final GridView categories = (GridView) chooser.onlineFragment.getView().findViewById(R.id.gridView);
        StoreTest.settleUntil(() -> categories.getAdapter().getCount() > 0);
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.iv_category_cover).performClick();
        ActivityController<WallpaperListOnlineActivity> list = Robolectric.buildActivity(
                WallpaperListOnlineActivity.class, shadowOf(chooser).getNextStartedActivity());
        // Tasks run on a worker; once the page fetch is over, and before the main thread takes
        // its result, the grid and its adapter are compared.
        final int[] counts = {-1, -1};
        // An array holds the counts because the lambda can only capture effectively final locals.
        // -1 remains if no grid existed when the fetch ended.
        ShadowPausedAsyncTask.overrideExecutor(fetch -> {
            Thread worker = new Thread(fetch);
            worker.start();
            try {
                // Joining makes the executor call synchronous, so create() returns only after the
                // fetch's background part is done and before its result is posted.
                worker.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (list.get().gridView != null) {
                counts[0] = list.get().gridView.getCount();
                counts[1] = list.get().adapter.getCount();
            }
        });
        list.create();
        // Restored right after create so later tasks use the default executor.
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals("adapter count the grid was told of", counts[0], counts[1]);
        StoreTest.settleUntil(() -> list.get().adapter.getItem(0) != null);
        assertEquals(4, list.get().gridView.getCount());
    }
}
