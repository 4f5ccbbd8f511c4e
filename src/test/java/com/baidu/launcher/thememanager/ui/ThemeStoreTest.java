/*
 * Tests the local side of the theme store and supplies the helpers ThemeOnlineTest also uses. png
 * and themeFile build theme content in memory, runThemeService plays the system's part in starting
 * FetchThemeDataService, and openStoreWith puts a theme file in the theme folder and opens the
 * store once its scan has listed it. The tests apply that theme from the list or from its detail
 * screen and check the result with assertApplied. They also open .btp files through
 * OpenThemeActivity and check whether it reaches ThemeDetailActivity or reports a failed scan.
 */
package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.thememanager.ThemeProcess;
import com.baidu.launcher.thememanager.service.FetchThemeDataService;
import com.baidu.launcher.thememanager.util.ThemeConstants;
import com.baidu.launcher.thememanager.view.PagerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * In the theme process: the theme store finds a theme file on storage (through the theme service it
 * starts), lists it beside the built-in theme, and applies it from the list or its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeProcess.class)
public class ThemeStoreTest {

    static void settle() {
        // Twenty rounds of idling the main looper and sleeping 50 ms, about one second in all,
        // give background threads time to post their results. An interrupt ends the loop early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One more idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] png(int color) {
        // Every pixel is the same colour, so a sample at any point reads it back, as getPixel(0,
        // 0) does in assertApplied.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A theme file as a designer ships it: description, preview, wallpaper and an icon for the camera. */
    static byte[] themeFile(String title, int color) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip, writing its central directory, before toByteArray
        // reads the bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The title goes into the XML unescaped. The key the tests expect, such as "Blue1", is
            // the title followed by a 1, and both version fields here are 1.
            String description = "<theme><title>" + title + "</title><uiVersion>1</uiVersion>"
                    + "<version>1</version><author>a</author><designer>d</designer></theme>";
            String[] names = {"description.xml", "preview/preview_launcher_0.png",
                    "wallpaper/default_wallpaper.png", "icons/com.android.camera.png"};
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                // Only description.xml gets the XML; the preview, the wallpaper and the icon all
                // get the same single-colour png.
                zip.write(name.endsWith(".xml") ? description.getBytes("UTF-8") : png(color));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The theme service as the system starts it for the app's intent of the given action. */
    static void runThemeService(Application app, String action) {
        Intent start;
        // Skips the other services the app has asked to start until one has the wanted action. If
        // none does, start becomes null and getAction throws.
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!action.equals(start.getAction()));
        FetchThemeDataService service = Robolectric.buildService(FetchThemeDataService.class, start)
                .create().startCommand(0, 1).get();
        // The service works on its own thread, which outlives the test: the job ends here, or its
        // writes would reach the next test's providers.
        shadowOf((Looper) ReflectionHelpers.getField(service, "looper")).idle();
    }

    /** Opens the store with the theme file in the theme folder; runs the scan the store asks for. */
    static BaiduThemeActivity openStoreWith(String title, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(ThemeConstants.getThemeResourcePath());
        folder.mkdirs();
        // The file is written before the store opens, so the scan that the store asks for finds
        // it.
        try (FileOutputStream out = new FileOutputStream(new File(folder, title + ".btp"))) {
            out.write(themeFile(title, color));
        }
        BaiduThemeActivity store = Robolectric.buildActivity(BaiduThemeActivity.class,
                new Intent(app, BaiduThemeActivity.class)).setup().get();
        // The store asks for this folder scan when it opens, and here it is run by hand.
        runThemeService(app, "com.baidu.launcher.thememanager.defaultFolder.exists_check");
        // The store is the top task, as when the user taps in it.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = store.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        final GridView grid = (GridView) store.findViewById(R.id.themelist);
        // Two rows: the built-in theme and the file just written.
        StoreTest.settleUntil(() -> grid.getAdapter().getCount() == 2);
        return store;
    }

    /**
     * Builds each row in turn and compares its title. Because it throws when no row matches, a
     * bare call asserts that the row exists.
     */
    static View row(BaiduThemeActivity store, String title) {
        GridView grid = (GridView) store.findViewById(R.id.themelist);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) row.findViewById(R.id.theme_thumbnail_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The applied theme's files stand where the launcher reads them, and its wallpaper is set. */
    static void assertApplied(Application app, String key, int color) throws Exception {
        // Applying runs asynchronously, so this first waits until the theme_default preference
        // holds the key.
        StoreTest.settleUntil(() -> key.equals(PreferenceManager.getDefaultSharedPreferences(app)
                .getString("theme_default", null)));
        assertEquals(key, PreferenceManager.getDefaultSharedPreferences(app).getString("theme_default", null));
        // The camera icon from the theme file must have been copied into the app's files
        // directory.
        File icon = new File(app.getFilesDir(), "icons/com.android.camera.png");
        assertTrue(icon.getPath(), icon.exists());
        assertEquals(color, BitmapFactory.decodeFile(icon.getPath()).getPixel(0, 0));
        // The system wallpaper must be the theme's wallpaper png.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(color, wallpaper.getPixel(0, 0));
    }

    @Test
    public void themeFileFoundOnStorageIsListedAndAppliedFromTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduThemeActivity store = openStoreWith("Blue", Color.BLUE);
        // Asserts that the built-in theme's row is still listed beside the new one.
        row(store, "默认");
        // On a local row this button applies the theme instead of downloading it.
        row(store, "Blue").findViewById(R.id.btn_download).performClick();
        assertApplied(app, "Blue1", Color.BLUE);
        // After applying, the store starts the launcher.
        assertEquals(Launcher.class.getName(),
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailScreenOfALocalThemeShowsItsPreviewAndApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaiduThemeActivity store = openStoreWith("Green", Color.GREEN);
        // Clicking the thumbnail starts the detail activity, which the test then builds from the
        // recorded intent.
        row(store, "Green").findViewById(R.id.theme_thumbnail).performClick();
        Intent open = shadowOf(store).getNextStartedActivity();
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, open).setup().get();
        // The detail fragment and its view appear asynchronously.
        StoreTest.settleUntil(() -> detail.detailFragment != null && detail.detailFragment.getView() != null);
        // The theme's one preview, after the page of the theme's details.
        assertEquals(2, detail.detailFragment.adapter.getCount());
        ViewPager pager = ((PagerContainer) detail.findViewById(R.id.pager_container)).getViewPager();
        // Clicks each ImageView child, which are the preview pages, so the details page is not
        // clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ImageView) {
                pager.getChildAt(i).performClick();
            }
        }
        // The preview opens full screen, paging the theme's previews.
        Intent full = shadowOf(detail).getNextStartedActivityForResult().intent;
        ThemeDetailFullScreen screen = Robolectric.buildActivity(ThemeDetailFullScreen.class, full).setup().get();
        final ViewPager gallery = (ViewPager) screen.findViewById(R.id.gallery_pager);
        StoreTest.settleUntil(() -> gallery.getAdapter() != null);
        // themeFile ships exactly one preview, so one URL.
        assertEquals(1, screen.previewUrls.size());
        // Closes the full screen before applying from the detail screen.
        screen.finish();

        detail.findViewById(R.id.apply).performClick();
        assertApplied(app, "Green1", Color.GREEN);
    }

    @Test
    public void openingAThemeFileReadsItAndShowsItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Red.btp");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(themeFile("Red", Color.RED));
        }
        // A generic MIME type, as a file manager might send for an unknown file.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream");
        // Resolving through the package manager checks that the app's manifest claims such a file.
        // A null opener would fail the test here.
        ResolveInfo opener = app.getPackageManager().resolveActivity(view, 0);
        view.setClassName(opener.activityInfo.packageName, opener.activityInfo.name);
        OpenThemeActivity open = Robolectric.buildActivity(OpenThemeActivity.class, view).setup().get();
        runThemeService(app, "com.baidu.thememanager.ui.openfile");
        // The scan's result arrives later, so this waits until an activity has been started.
        StoreTest.settleUntil(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent detail = shadowOf(open).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is given the file's path to read.
        assertEquals(file.getPath(), detail.getStringExtra("path"));
        assertTrue(open.isFinishing());
    }

    /** Opens the file as a file manager does, once the scan has said that it is no theme. */
    private static OpenThemeActivity openedAsNoTheme(File file) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Addressed directly to the class with no MIME type, so this path does not depend on the
        // manifest's filters.
        OpenThemeActivity open = Robolectric.buildActivity(OpenThemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)).setClass(app, OpenThemeActivity.class))
                .setup().get();
        runThemeService(app, "com.baidu.thememanager.ui.openfile");
        final TextView status = (TextView) open.findViewById(R.id.scan_progress_text);
        String failed = app.getString(R.string.theme_scan_failed_text);
        // The failure text appears only once the scan has finished.
        StoreTest.settleUntil(() -> failed.equals(status.getText().toString()));
        assertEquals(failed, status.getText().toString());
        return open;
    }

    @Test
    public void openingAFileThatIsNotAThemeSaysSo() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Notes.btp");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Plain text, so the file is not a zip at all.
            out.write("not a theme".getBytes("UTF-8"));
        }
        OpenThemeActivity open = openedAsNoTheme(file);
        // Once the scan has failed, the progress indicator is hidden.
        assertEquals(View.GONE, open.findViewById(R.id.scan_progress).getVisibility());
        open.onBackPressed();
        assertTrue(open.isFinishing());
    }

    /** A zip file without a theme's description is no theme either. */
    @Test
    public void openingAnArchiveWithoutDescriptionSaysSo() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photos.btp");
        file.getParentFile().mkdirs();
        // The zip holds one image and no description.xml; try-with-resources closes it so the file
        // is a complete archive.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("photo.png"));
            zip.write(png(Color.RED));
        }
        openedAsNoTheme(file);
    }
}
