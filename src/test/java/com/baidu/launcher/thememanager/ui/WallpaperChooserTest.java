/*
 * Writes an 8 by 8 all-blue PNG to the files directory, registers it as a wallpaper row in the
 * theme provider, and drives the chooser. Its local grid must hold exactly that item, a tap on the
 * item's cover must start the local detail screen, and that screen's set button must hand the
 * image to WallpaperManager. The detail activity is built from the very intent the chooser
 * started, so it receives the chooser's extras.
 */
package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.ThemeProcess;
import com.baidu.launcher.thememanager.util.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** In the theme process, the wallpaper chooser lists a stored wallpaper and sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeProcess.class)
public class WallpaperChooserTest {

    @Test
    public void chooserOpensLocalWallpaperAndSetsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "sea.png");
        Bitmap sea = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        sea.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            sea.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("item_type", 2);
        v.put("item_name", "sea");
        v.put("item_path", image.getAbsolutePath());
        // item_size is the file's length in bytes, narrowed to int.
        v.put("item_size", (int) image.length());
        app.getContentResolver().insert(ThemeConstants.wallpaperUri, v);

        BaiduWallpaperActivity chooser = Robolectric.buildActivity(BaiduWallpaperActivity.class,
                new Intent(app, BaiduWallpaperActivity.class)).setup().get();
        // settle lets the fragment finish loading before the grid is read, so the count reflects
        // the inserted row.
        ThemeStoreTest.settle();
        GridView grid = (GridView) chooser.localFragment.getView().findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_category_cover).performClick();
        Intent open = shadowOf(chooser).getNextStartedActivity();
        assertEquals(WallpaperDetailLocalActivity.class.getName(), open.getComponent().getClassName());

        WallpaperDetailLocalActivity detail =
                Robolectric.buildActivity(WallpaperDetailLocalActivity.class, open).setup().get();
        ThemeStoreTest.settle();
        detail.findViewById(R.id.setWallpaperBtn).performClick();
        ThemeStoreTest.settle();
        // The shadow keeps the bitmap given for the system wallpaper. eraseColor filled every
        // pixel blue, so a blue pixel at (0, 0) shows it is the sea image.
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.BLUE, set.getPixel(0, 0));
    }
}
