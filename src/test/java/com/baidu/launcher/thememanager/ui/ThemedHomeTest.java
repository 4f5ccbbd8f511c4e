/*
 * Starts the phone home screen with its apps, waits for the first start to record theme_default,
 * and samples the centre pixel of the Camera shortcut's icon as the baseline. It then sets up
 * theme-process state in this same Robolectric process, applies a green theme through the store,
 * and polls the sampled pixel until it turns green. cameraColor renders the icon afresh on each
 * call, so polling it sees each reload of the page. Teardown closes the homes and stops the
 * singleton storage monitor so neither carries into the next test.
 */
package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.launcher.LauncherProcess;
import com.baidu.launcher.LauncherStartTest;
import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.thememanager.util.StorageStatusMonitor;
import com.baidu.launcher.ui.homeview.CellLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * With the home screen running, a theme applied from the theme store draws the home's icons: the
 * store tells the launcher the theme changed, and the launcher reloads its icons from the theme's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemedHomeTest {

    @After
    public void tearDown() {
        LauncherStartTest.closeHomes();
        StorageStatusMonitor.getInstance().stop(RuntimeEnvironment.getApplication());
    }

    /** The colour in the middle of the Camera icon on the home page. */
    private static int cameraColor(Launcher launcher) {
        CellLayout page = LauncherStartTest.currentPage(launcher);
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child.getTag() instanceof ShortcutInfo
                    && "Camera".equals(((TextView) child).getText().toString())) {
                // Index 1 of getCompoundDrawables is the top drawable, where the shortcut draws
                // its icon above the label.
                Drawable icon = ((TextView) child).getCompoundDrawables()[1];
                // The icon is drawn at its intrinsic size into a fresh bitmap, so for a 96 by 96
                // icon the sampled pixel is (48, 48). A drawable with no intrinsic size would make
                // createBitmap throw.
                Bitmap b = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                icon.setBounds(0, 0, b.getWidth(), b.getHeight());
                icon.draw(new Canvas(b));
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            }
        }
        // While the home reloads, the page may be without it.
        return Color.TRANSPARENT;
    }

    @Test
    public void themeAppliedFromTheStoreDrawsTheHomeIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage is reported as mounted before the home starts, so the launcher sees it that way
        // from its first start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Launcher launcher = LauncherStartTest.startHomeWithApps();
        // The first start puts the built-in theme in place.
        StoreTest.settleUntil(() -> PreferenceManager.getDefaultSharedPreferences(app)
                .getString("theme_default", null) != null);
        // The baseline must be drawn and must not already be green, or the final green check would
        // prove nothing.
        int before = cameraColor(launcher);
        assertNotEquals(Color.TRANSPARENT, before);
        assertNotEquals(Color.GREEN, before);

        // The store runs in the theme process, which starts as the app starts it there; here
        // Robolectric's one process plays both.
        new LauncherApp().init(app, app.getString(R.string.process_theme));
        BaiduThemeActivity store = ThemeStoreTest.openStoreWith("Green", Color.GREEN);
        ThemeStoreTest.row(store, "Green").findViewById(R.id.btn_download).performClick();
        ThemeStoreTest.assertApplied(app, "Green1", Color.GREEN);
        // The home reloads its icons in the background, so the colour is polled here, and the
        // assert after it checks once more when polling ends.
        StoreTest.settleUntil(() -> cameraColor(launcher) == Color.GREEN);
        assertEquals(Color.GREEN, cameraColor(launcher));
    }
}
