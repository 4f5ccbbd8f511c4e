package com.baidu.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The app starts as a phone starts it: the manifest's Application (main process, so the launcher
 * role), then the activity that answers HOME. Writes target/launcher-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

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

    static Launcher startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo ri = app.getPackageManager().resolveActivity(home, 0);
        home.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    private static final ArrayList<ActivityController<Launcher>> started = new ArrayList<>();

    /** Ends the started homes as the system would, so their singletons' state goes with them. */
    static void closeHomes() {
        for (ActivityController<Launcher> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        settle();
    }

    @Test
    public void homeShowsPagesAndDock() throws Exception {
        assertNotNull(LauncherApp.getInstance());
        Launcher launcher = startHome();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        DockBar dock = (DockBar) launcher.findViewById(R.id.dockbar);
        View root = launcher.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launcher-home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue("pages", workspace.getChildCount() > 0);
        assertTrue("dock", dock.getChildCount() > 0);
    }
}
