/*
 * Starts the launcher the way the system would and checks what the home screen shows, and also
 * serves as the shared toolkit for other home-screen tests. addApp and install register apps with
 * the shadow package manager. startHome resolves the HOME intent, drives a Launcher through its
 * startup lifecycle, records the controller in a static list and settles the main looper. loaded
 * then polls until the current workspace page shows an app icon, and closeHomes destroys every
 * recorded controller. The test draws the window over a wallpaper colour into a PNG, then asserts
 * the default page's labels and the dock's items.
 */
package com.baidu.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.DockBarItem;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.util.IconUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The app starts as a phone starts it: the manifest's Application in a new main process (so the
 * launcher role), on a 480x800 hdpi screen with a few apps installed, then the activity that
 * answers HOME. Writes target/launcher-home.png.
 *
 * The helpers are for every test that works on the started home screen: run it with
 * {@code @Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)},
 * start it with {@link #startHomeWithApps()} (or {@link #install} then {@link #startHome()}), and
 * end it with {@link #closeHomes()} in an {@code @After}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

    /** The screen of the phone the launcher was made for. */
    public static final String PHONE = "w320dp-h533dp-port-hdpi";

    /** Behind the home screen's window the phone draws its wallpaper; here a plain colour. */
    public static final int WALLPAPER = 0xff2f4f6f;

    /**
     * Alternates idling the main looper with 50 ms sleeps, 20 times (about one second), so work
     * that background threads post to the main thread gets run; the last idle runs what arrived
     * during the final sleep. An interrupt ends it at once and skips that last idle.
     */
    public static void settle() {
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

    public static Launcher startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // If no activity answers HOME, resolveActivity returns null and the next line throws.
        ResolveInfo ri = app.getPackageManager().resolveActivity(home, 0);
        home.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before settling.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        // Recorded before settling so that closeHomes, run from @After, still destroys this
        // activity if a later step throws.
        started.add(controller);
        settle();
        return controller.get();
    }

    /**
     * Static because every helper is static and other test classes share them; only closeHomes
     * empties it.
     */
    private static final ArrayList<ActivityController<Launcher>> started = new ArrayList<>();

    /** Ends the started homes as the system would, so their singletons' state goes with them. */
    public static void closeHomes() {
        for (ActivityController<Launcher> controller : started) {
            // Follows the system's order for an activity leaving the screen; each controller is
            // expected to still be resumed, as startHome leaves it.
            controller.pause().stop().destroy();
        }
        started.clear();
        // Runs the work the destroy callbacks posted before the next test begins.
        settle();
    }

    /**
     * Puts an app with a launcher activity, its label and a plain icon of the colour into the
     * phone's package manager.
     */
    public static ShadowPackageManager addApp(String pkg, String cls, String label, int color) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // A non-localized label gives the app a title without any string resources.
        info.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = cls;
        activity.exported = true;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        pm.installPackage(info);
        // The activity and its MAIN/LAUNCHER filter together make it show up as a launchable app.
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
        // 72 px is a 48dp launcher icon at hdpi's 1.5 scale; a flat colour per app keeps the icons
        // apart in the screenshot.
        Bitmap icon = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        pm.setUnbadgedApplicationIcon(pkg, new BitmapDrawable(app.getResources(), icon));
        return pm;
    }

    /** The apps on the phone before the launcher first starts (LauncherProcess puts them there). */
    static void addPhoneApps() {
        // homeShowsPagesAndDock expects the default page to show exactly Camera, Gallery and
        // Calendar out of these, so changing this list changes that assertion.
        addApp("com.android.settings", "com.android.settings.Settings", "Settings", 0xff607d8b);
        addApp("com.android.calculator2", "com.android.calculator2.Calculator", "Calculator", 0xff6a1b9a);
        addApp("com.android.deskclock", "com.android.deskclock.DeskClock", "Clock", 0xff00838f);
        addApp("com.android.camera", "com.android.camera.Camera", "Camera", 0xffd84315);
        addApp("com.android.gallery3d", "com.android.gallery3d.app.Gallery", "Gallery", 0xffad1457);
        addApp("com.android.calendar", "com.android.calendar.AllInOneActivity", "Calendar", 0xff1565c0);
    }

    /** Installs an app while the launcher runs: the phone announces it to the registered receivers. */
    public static ShadowPackageManager install(String pkg, String cls, String label, int color) {
        ShadowPackageManager pm = addApp(pkg, cls, label, color);
        // The "package:<name>" data URI is where receivers read the package name of a
        // PACKAGE_ADDED broadcast from.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        settle();
        return pm;
    }

    /** Home on the phone's apps, with the default page's icons loaded. */
    public static Launcher startHomeWithApps() {
        return loaded(startHome());
    }

    /** The home items load on background threads; waits for them as a user would. */
    public static Launcher loaded(Launcher launcher) {
        // Up to 30 settles of about a second each. It stops as soon as the page has an app icon,
        // and returns the launcher even if none appears, so the caller's assertions report the
        // failure.
        for (int i = 0; i < 30 && firstIcon(currentPage(launcher)) == null; i++) {
            settle();
        }
        return launcher;
    }

    public static CellLayout currentPage(Launcher launcher) {
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        // The workspace's child index is taken to match its screen number, one CellLayout per
        // screen.
        return (CellLayout) workspace.getChildAt(workspace.getCurrentScreen());
    }

    /** First app icon on the page. */
    public static View firstIcon(CellLayout page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            // Only children tagged with a ShortcutInfo count as app icons; other children of the
            // page are skipped.
            if (page.getChildAt(i).getTag() instanceof ShortcutInfo) {
                return page.getChildAt(i);
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        closeHomes();
    }

    @Test
    public void homeShowsPagesAndDock() throws Exception {
        Launcher launcher = startHomeWithApps();
        View root = launcher.getWindow().getDecorView();
        // PHONE asks for 320dp at hdpi (1.5x), which gives 480 px.
        assertEquals(480, root.getWidth());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // The bitmap starts transparent, so parts the window leaves transparent show this
        // wallpaper colour in the PNG instead of staying empty.
        canvas.drawColor(WALLPAPER);
        root.draw(canvas);
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream("target/launcher-home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The default page holds the installed apps, each an icon over its label, on the page
        // the workspace shows.
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        CellLayout page = currentPage(launcher);
        // The visible page must be the current screen: for example, screen 2 on a 480-wide
        // workspace means scrollX 960.
        assertEquals(workspace.getCurrentScreen() * workspace.getWidth(), workspace.getScrollX());
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child.getTag() instanceof ShortcutInfo) {
                TextView icon = (TextView) child;
                // Index 1 is the top compound drawable, i.e. the icon sits above the label.
                assertNotNull(icon.getCompoundDrawables()[1]);
                // isShown needs this view and all its ancestors to be visible, and the width check
                // proves it was laid out.
                assertTrue(icon.isShown() && icon.getWidth() > 0);
                labels.add(icon.getText().toString());
            }
        }
        assertEquals("[Camera, Gallery, Calendar]", labels.toString());

        // The dock holds its four shortcuts and the app list button, each drawn.
        DockBar dock = (DockBar) launcher.findViewById(R.id.dockbar);
        ArrayList<String> dockTitles = new ArrayList<>();
        for (int i = 0; i < dock.getChildCount(); i++) {
            DockBarItem item = (DockBarItem) dock.getChildAt(i);
            assertNotNull(item.getDrawable());
            assertTrue(item.getWidth() > 0);
            // The app list button carries no titled shortcut, so five children give four titles
            // here.
            if (item.getShortcutInfo() != null && item.getShortcutInfo().title != null) {
                dockTitles.add(String.valueOf(item.getShortcutInfo().title));
                // A shortcut is its icon with the dock's shadow under it.
                assertEquals(IconUtils.getIconWidth(), item.getDrawable().getIntrinsicWidth());
                // Same width as a bare icon but taller, because the shadow adds rows below it.
                assertTrue(item.getDrawable().getIntrinsicHeight() > IconUtils.getIconWidth());
            }
        }
        assertEquals("[Phone, Contacts, Messages, Browser]", dockTitles.toString());
    }
}
