package com.baidu.launcher;

import static com.baidu.launcher.LauncherStartTest.settle;
import static com.baidu.launcher.LauncherStartTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.FavoritesProvider;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.Workspace;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The launcher's jobs, each through the started HOME activity, the registered receivers and the provider. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {

    @After
    public void tearDown() {
        LauncherStartTest.closeHomes();
    }

    static void layout(Launcher launcher) {
        View root = launcher.getWindow().getDecorView();
        int w = root.getWidth();
        int h = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    static void touch(Launcher launcher, int action, int[] at) {
        // A finger takes its time; events at one instant would read as a fling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        launcher.getWindow().getDecorView().dispatchTouchEvent(ev);
        ev.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int[] center(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /** First app icon on the current page. */
    static View firstIcon(CellLayout page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getTag() instanceof ShortcutInfo) {
                return page.getChildAt(i);
            }
        }
        return null;
    }

    /** Long-presses the icon as a finger would, so the workspace starts dragging it. */
    static void pickUp(Launcher launcher, View icon) throws Exception {
        // A finger on the screen puts the window in touch mode; the window manager that would tell
        // the window so is not there under Robolectric.
        Field attach = View.class.getDeclaredField("mAttachInfo");
        attach.setAccessible(true);
        Object info = attach.get(icon);
        Field touchMode = info.getClass().getDeclaredField("mInTouchMode");
        touchMode.setAccessible(true);
        touchMode.setBoolean(info, true);
        touch(launcher, MotionEvent.ACTION_DOWN, center(icon));
        icon.performLongClick();
        layout(launcher);
    }

    static void dropAt(Launcher launcher, int[] at) {
        touch(launcher, MotionEvent.ACTION_MOVE, at);
        touch(launcher, MotionEvent.ACTION_MOVE, at);
        touch(launcher, MotionEvent.ACTION_UP, at);
        settle();
    }

    static Cursor favorite(long id) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(
                FavoritesProvider.favoritesItemUri(id, false), null, null, null, null);
    }

    /** Whether the app list shows an app of the package. */
    static boolean listed(Launcher launcher, String pkg) {
        for (Object item : launcher.getHomeView().getAppListView().getAppsView().getItems()) {
            if (item instanceof AppInfo && pkg.equals(((AppInfo) item).componentName.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Installs an app with a launcher activity, as the phone's package manager lists it. */
    static ShadowPackageManager install(String pkg, String cls) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = cls;
        activity.exported = true;
        activity.applicationInfo = info.applicationInfo;
        pm.installPackage(info);
        pm.addOrUpdateActivity(activity);
        ComponentName main = new ComponentName(pkg, cls);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return pm;
    }

    /** Home with the default page's apps installed. */
    static Launcher startHomeWithApps() {
        install("com.android.camera", "com.android.camera.Camera");
        install("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
        return loaded(startHome());
    }

    /** The home items load on background threads; waits for them as a user would. */
    static Launcher loaded(Launcher launcher) {
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        for (int i = 0; i < 30 && firstIcon((CellLayout) workspace.getChildAt(workspace.getCurrentScreen())) == null; i++) {
            settle();
        }
        layout(launcher);
        return launcher;
    }

    @Test
    public void appModelFollowsPackageBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        Launcher launcher = startHome();
        String pkg = "com.example.notes";
        ShadowPackageManager pm = install(pkg, pkg + ".Main");

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        settle();
        assertTrue("in the app list", listed(launcher, pkg));

        pm.removePackage(pkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        settle();
        assertFalse("gone from the app list", listed(launcher, pkg));
    }

    @Test
    public void movedIconStaysAfterRestart() throws Exception {
        Launcher launcher = startHomeWithApps();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentScreen());
        View icon = firstIcon(page);
        assertNotNull("an app on the default page", icon);
        ShortcutInfo info = (ShortcutInfo) icon.getTag();
        int fromX = info.cellX;
        int fromY = info.cellY;
        // Row 2 is empty on the default page; row 0 lies under the delete zone while dragging.
        int[] cell = {0, 2};
        int[] target = new int[2];
        page.cellToPoint(cell[0], cell[1], 1, 1, target);
        int[] pageAt = new int[2];
        page.getLocationOnScreen(pageAt);

        pickUp(launcher, icon);
        dropAt(launcher, new int[] {pageAt[0] + target[0], pageAt[1] + target[1]});

        Launcher again = loaded(startHome());
        Workspace ws = (Workspace) again.findViewById(R.id.workspace);
        CellLayout p = (CellLayout) ws.getChildAt(workspace.getCurrentScreen());
        View found = null;
        for (int i = 0; i < p.getChildCount(); i++) {
            Object tag = p.getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && ((ShortcutInfo) tag).id == info.id) {
                found = p.getChildAt(i);
            }
        }
        assertNotNull("on its page after the restart", found);
        assertTrue("moved", info.cellX != fromX || info.cellY != fromY);
        assertEquals(info.cellX, ((ShortcutInfo) found.getTag()).cellX);
        assertEquals(info.cellY, ((ShortcutInfo) found.getTag()).cellY);
    }

    @Test
    public void deleteZoneRemovesItem() throws Exception {
        Launcher launcher = startHomeWithApps();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentScreen());
        View icon = firstIcon(page);
        assertNotNull("an app on the default page", icon);
        long id = ((ShortcutInfo) icon.getTag()).id;
        try (Cursor c = favorite(id)) {
            assertEquals("stored", 1, c.getCount());
        }

        pickUp(launcher, icon);
        View zone = launcher.findViewById(R.id.delete_zone);
        assertEquals(View.VISIBLE, zone.getVisibility());
        int[] at = center(zone);
        dropAt(launcher, new int[] {zone.getLeft() + 4, at[1]});

        assertEquals("off the page", -1, page.indexOfChild(icon));
        try (Cursor c = favorite(id)) {
            assertEquals("row gone", 0, c.getCount());
        }
    }
}
