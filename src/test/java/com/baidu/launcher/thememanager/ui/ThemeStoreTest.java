package com.baidu.launcher.thememanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.thememanager.ThemeProcess;
import com.baidu.launcher.thememanager.util.ThemeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** In the theme process, the theme store lists the themes stored in the theme provider and applies a chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeProcess.class)
public class ThemeStoreTest {

    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeListsLocalThemeAndApplyingStoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues v = new ContentValues();
        v.put("title", "Blue");
        v.put("key", "blue");
        v.put("uiVersion", "1");
        v.put("version", "1");
        v.put("author", "a");
        v.put("designer", "d");
        v.put("path", "/nowhere/blue.btp");
        v.put("theme_level", 2);
        v.put("theme_type", 2);
        app.getContentResolver().insert(ThemeConstants.themeUri, v);

        BaiduThemeActivity store = Robolectric.buildActivity(BaiduThemeActivity.class,
                new Intent(app, BaiduThemeActivity.class)).setup().get();
        settle();
        // The store is the top task, as when the user taps in it.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = store.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        GridView grid = (GridView) store.findViewById(R.id.themelist);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(1, adapter.getCount());
        android.view.View item = adapter.getView(0, null, grid);
        item.findViewById(R.id.btn_download).performClick();
        settle();
        assertEquals("blue", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("theme_default", null));
        assertEquals(Launcher.class.getName(),
                shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }
}
