/*
 * Exercises the launcher's home screen under Robolectric: tests start the HOME activity through
 * LauncherStartTest's helpers, drive it with synthetic touches, clicks, menu calls and package
 * broadcasts, and check both the view tree and the favorites and all-apps tables of the launcher's
 * providers. The static helpers are meant to be chained: layout gives fresh positions, center
 * turns a view into a screen point, pickUp starts a drag and dropAt finishes it, while favorite,
 * appRows and listed read back what a job changed. Provider rows written before a home starts are
 * what that home loads, so several tests insert or update rows first. Cleanup after each test is
 * handed to LauncherStartTest.closeHomes.
 */
package com.baidu.launcher;

import static com.baidu.launcher.LauncherStartTest.firstIcon;
import static com.baidu.launcher.LauncherStartTest.install;
import static com.baidu.launcher.LauncherStartTest.loaded;
import static com.baidu.launcher.LauncherStartTest.settle;
import static com.baidu.launcher.LauncherStartTest.startHome;
import static com.baidu.launcher.LauncherStartTest.startHomeWithApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.launcher.app.IntentListCallback;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.SelectAppMultiChoise;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.ui.widget.baidu.BaiduPresetWidget;
import android.content.ContentValues;
import android.content.pm.FeatureInfo;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ImageView;
import com.baidu.launcher.ui.common.SelectAppTextView;
import com.baidu.launcher.app.LightOSPreference;
import com.baidu.launcher.app.ShowBaiduYunActivity;
import com.baidu.launcher.app.ShowItemActivity;
import com.baidu.launcher.operation.RecommandDialogActivity;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.store.StoreActivity;
import com.baidu.launcher.thememanager.ui.BaiduWallpaperActivity;
import com.baidu.launcher.data.AllAppsProvider;
import com.baidu.launcher.data.FavoritesProvider;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.DockBarItem;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.homeview.DoubleClickSelectDialog;
import com.baidu.launcher.ui.homeview.Workspace;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

/** The launcher's jobs, each through the started HOME activity, the registered receivers and the provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE)
public class LauncherJobsTest {

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so homes a test started do not reach the next
        // one.
        LauncherStartTest.closeHomes();
    }

    /**
     * Measures the decor view exactly at its current size and lays it out at the origin, so views
     * added or shown since the last pass (a folder's grid, a drag) get the positions that center
     * and getChildAt read.
     */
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
        // Down time and event time are both the current instant, so each event stands alone in
        // time; meta state is 0.
        MotionEvent ev = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        launcher.getWindow().getDecorView().dispatchTouchEvent(ev);
        ev.recycle();
        // Runs what the dispatch posted to the main looper, such as long-press checks and drag
        // callbacks, before the caller reads state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int[] center(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // Screen point of the view's centre; a view at (100, 200) sized 81 by 60 gives (140, 230),
        // as integer division drops the half pixel.
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /**
     * A finger on the screen puts the window in touch mode; the window manager that would tell
     * the window so is not there under Robolectric.
     */
    static void inTouchMode(View view) throws Exception {
        // mAttachInfo is only set while the view is attached to a window, so the view must already
        // be shown.
        Field attach = View.class.getDeclaredField("mAttachInfo");
        attach.setAccessible(true);
        Object info = attach.get(view);
        Field touchMode = info.getClass().getDeclaredField("mInTouchMode");
        touchMode.setAccessible(true);
        // The attach info is shared by every view of the window, so the whole home is in touch
        // mode from here on.
        touchMode.setBoolean(info, true);
    }

    /** Long-presses the icon as a finger would, so the workspace starts dragging it. */
    static void pickUp(Launcher launcher, View icon) throws Exception {
        // Touch mode is set before the press so the long click is handled as a finger's, not a
        // key's.
        inTouchMode(icon);
        touch(launcher, MotionEvent.ACTION_DOWN, center(icon));
        // The down event gives the gesture its start point; the long click is then fired at once
        // instead of waiting out the timeout.
        icon.performLongClick();
        // The drag adds or moves views, so a layout pass is needed before positions are read
        // again.
        layout(launcher);
    }

    static void dropAt(Launcher launcher, int[] at) {
        // The point is reported twice before the lift, each event 100 ms after the one before, and
        // settle then runs the drop's remaining work.
        touch(launcher, MotionEvent.ACTION_MOVE, at);
        touch(launcher, MotionEvent.ACTION_MOVE, at);
        touch(launcher, MotionEvent.ACTION_UP, at);
        settle();
    }

    static Cursor favorite(long id) {
        // One favorites row by id; the caller closes the cursor, and a count of 0 means the row is
        // gone.
        return RuntimeEnvironment.getApplication().getContentResolver().query(
                FavoritesProvider.favoritesItemUri(id, false), null, null, null, null);
    }

    /** Whether the app list shows an app of the package. */
    static boolean listed(Launcher launcher, String pkg) {
        // Only AppInfo items are checked; other items in the list are skipped, and a package
        // matches by its component's package name.
        for (Object item : launcher.getHomeView().getAppListView().getAppsView().getItems()) {
            if (item instanceof AppInfo && pkg.equals(((AppInfo) item).componentName.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The app list's rows of the package. */
    static int appRows(String pkg) {
        // Matches the stored intent URI text; for com.android.camera the pattern is
        // %component=com.android.camera/%, whose slash keeps a package such as com.android.camera2
        // from matching.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                AllAppsProvider.allAppsNoNotifyUri, null, "intent like ?",
                new String[] {"%component=" + pkg + "/%"}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void packageBroadcastsReachAppListHomeAndTables() {
        // The user has put Camera in the dock in place of the browser.
        ContentValues dock = new ContentValues();
        // The dock row chosen below (container -200, cellX 4) is rewritten before the home starts,
        // so the first load already puts Camera in the dock.
        dock.put("title", "Camera");
        dock.put("intent", new Intent(Intent.ACTION_MAIN).setClassName("com.android.camera",
                "com.android.camera.Camera").toUri(0));
        RuntimeEnvironment.getApplication().getContentResolver().update(FavoritesProvider.favoritesUri,
                dock, "container=-200 and cellX=4", null);
        Launcher launcher = startHomeWithApps();
        DockBar dockBar = (DockBar) launcher.findViewById(R.id.dockbar);
        assertTrue("camera in the dock", dockTitles(dockBar).contains("Camera"));
        // Page 1 holds the Tools folder; its item at index 1 is the clock, whose id is kept to
        // check its row after its package goes.
        ShortcutFolderInfo tools = (ShortcutFolderInfo) itemView((CellLayout) ((Workspace) launcher
                .findViewById(R.id.workspace)).getChildAt(1), ShortcutFolderInfo.class, "Tools").getTag();
        long clock = tools.getItems().get(1).id;
        CellLayout page = LauncherStartTest.currentPage(launcher);
        View camera = null;
        // Scans the current page for the Camera shortcut; if several match, the last one found is
        // kept.
        for (int i = 0; i < page.getChildCount(); i++) {
            Object tag = page.getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && "Camera".equals(String.valueOf(((ShortcutInfo) tag).title))) {
                camera = page.getChildAt(i);
            }
        }
        assertNotNull("camera on the default page", camera);
        long id = ((ShortcutInfo) camera.getTag()).id;
        // Before removal the all-apps table holds exactly one row for the camera package.
        assertEquals(1, appRows("com.android.camera"));

        // install registers the package with the shadow package manager and returns it, so the
        // same manager can remove packages later.
        ShadowPackageManager pm = install("com.example.notes", "com.example.notes.Main", "Notes", 0xff795548);
        assertTrue("in the app list", listed(launcher, "com.example.notes"));
        assertEquals("an installed app gets its row", 1, appRows("com.example.notes"));

        // removePackage only changes the package manager; the broadcast is sent separately so the
        // launcher's registered receivers run.
        pm.removePackage("com.android.camera");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.camera")));
        // Lets the receivers' work on the looper finish before the list, page, dock and tables are
        // checked.
        settle();
        assertFalse("gone from the app list", listed(launcher, "com.android.camera"));
        // indexOfChild returns -1 once the view is no longer a child of the page.
        assertEquals("off the page", -1, page.indexOfChild(camera));
        try (Cursor c = favorite(id)) {
            assertEquals("favorites row gone", 0, c.getCount());
        }
        assertEquals("app list row gone", 0, appRows("com.android.camera"));
        assertFalse("gone from the dock", dockTitles(dockBar).contains("Camera"));

        // Removing the clock's package takes one item out of the Tools folder; the folder stays
        // with the remaining one.
        pm.removePackage("com.android.deskclock");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.android.deskclock")));
        settle();
        assertEquals("gone from its folder", "[Calculator]", titles(tools));
        try (Cursor c = favorite(clock)) {
            assertEquals("its favorites row gone", 0, c.getCount());
        }
    }

    static ArrayList<String> dockTitles(DockBar dock) {
        ArrayList<String> titles = new ArrayList<>();
        // Every dock child is cast to DockBarItem; slots with no shortcut info are skipped, so the
        // list holds only occupied slots.
        for (int i = 0; i < dock.getChildCount(); i++) {
            WorkspaceItemInfo info = ((DockBarItem) dock.getChildAt(i)).getShortcutInfo();
            if (info != null) {
                titles.add(String.valueOf(info.title));
            }
        }
        return titles;
    }

    /** The view on the page whose tag is the item of the type and title. */
    static View itemView(CellLayout page, Class<?> type, String title) {
        // Returns the first child whose tag has the type and title, or null; String.valueOf turns
        // a null title into "null", so it never matches a real title.
        for (int i = 0; i < page.getChildCount(); i++) {
            Object tag = page.getChildAt(i).getTag();
            if (type.isInstance(tag) && title.equals(String.valueOf(((ItemInfo) tag).title))) {
                return page.getChildAt(i);
            }
        }
        return null;
    }

    static String titles(ShortcutFolderInfo folder) {
        // Titles in folder order, rendered by ArrayList.toString as "[A, B]".
        ArrayList<String> titles = new ArrayList<>();
        for (ShortcutInfo item : folder.getItems()) {
            titles.add(String.valueOf(item.title));
        }
        return titles.toString();
    }

    @Test
    public void homeFolderOpensWithItsAppsAndLaunchesOne() {
        Launcher launcher = startHomeWithApps();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        View tools = itemView((CellLayout) workspace.getChildAt(1), ShortcutFolderInfo.class, "Tools");
        assertNotNull("the default folder on page 1", tools);
        ShortcutFolderInfo folder = (ShortcutFolderInfo) tools.getTag();
        assertEquals("[Calculator, Clock]", titles(folder));

        // Clicking the folder opens it; settle lets the opening finish before the grid is looked
        // up.
        tools.performClick();
        settle();
        GridView grid = (GridView) launcher.findViewById(R.id.folder_content);
        assertTrue("folder open", grid != null && grid.isShown());
        assertEquals(2, grid.getAdapter().getCount());
        // The grid creates its child views only in a layout pass, so without it getChildAt(0)
        // would return null.
        layout(launcher);
        View calculator = grid.getChildAt(0);
        // The launch goes through the launcher activity, so its shadow records the started intent.
        grid.performItemClick(calculator, 0, grid.getAdapter().getItemId(0));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.android.calculator2", started.getComponent().getPackageName());
    }

    @Test
    public void openedHomeFolderIsShownOpaque() {
        Launcher launcher = startHomeWithApps();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        itemView((CellLayout) workspace.getChildAt(1), ShortcutFolderInfo.class, "Tools").performClick();
        settle();
        // A delta of 0 demands full opacity once the folder has settled open.
        assertEquals(1f, launcher.findViewById(R.id.folder_layout).getAlpha(), 0f);
    }

    /** Starts the home with a preset row (cell 3,3 of page 2) holding these values besides its place. */
    private Launcher startHomeWithPresetRow(ContentValues row) {
        // A 72 by 72 solid-colour bitmap, compressed into the row's icon column, gives the preset
        // widget an image to show.
        Bitmap icon = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xff2e7d32);
        // These placement keys overwrite any the caller set, while caller values such as title and
        // intent stay in the row.
        row.put("itemType", 5);
        row.put("container", -100);
        row.put("screen", 2);
        row.put("cellX", 3);
        row.put("cellY", 3);
        row.put("spanX", 1);
        row.put("spanY", 1);
        row.put("isPreset", 1);
        row.put("presetID", 7);
        row.put("icon", ItemInfo.compressIcon(icon));
        // The row is inserted before the home starts so the first load reads it.
        RuntimeEnvironment.getApplication().getContentResolver().insert(FavoritesProvider.favoritesUri, row);
        // A phone lists its features (the widget registry looks for a flash among them).
        FeatureInfo camera = new FeatureInfo();
        camera.name = "android.hardware.camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(camera);

        Launcher launcher = startHomeWithApps();
        // An extra settle after start lets the widget views be bound before the caller looks for
        // them.
        settle();
        return launcher;
    }

    @Test
    public void presetRowShowsAsPresetWidgetThatOpensItsActionIntent() {
        ContentValues row = new ContentValues();
        row.put("title", "Notes");
        // An operator's placement that names an action, not an app.
        row.put("intent", new Intent("com.example.notes.OPEN").toUri(0));
        Launcher launcher = startHomeWithPresetRow(row);
        // Screen 2 in the row is the page currentPage returns, which the messages call the default
        // page.
        View preset = findFirst(LauncherStartTest.currentPage(launcher), BaiduPresetWidget.class);
        assertNotNull("preset widget on the default page", preset);
        assertNotNull("its icon", ((ImageView) preset.findViewById(R.id.widget_image)).getDrawable());
        // The widget's parent carries the item info as its tag; cellX is 3, as inserted.
        assertEquals(3, ((PendingAppWidgetItemInfo) ((View) preset.getParent()).getTag()).cellX);
        preset.findViewById(R.id.widget_image).performClick();
        // The click starts an intent with the row's action and no component.
        assertEquals("com.example.notes.OPEN", shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void presetRowWithoutTitleStillShows() {
        // An operator's placement that gives no title.
        Launcher launcher = startHomeWithPresetRow(new ContentValues());
        assertNotNull("preset widget on the default page",
                findFirst(LauncherStartTest.currentPage(launcher), BaiduPresetWidget.class));
    }

    @Test
    public void widgetOfAnUninstalledAppLeavesTheHomeLoading() {
        // A system widget stays in the table after its app went away: its id has no provider.
        ContentValues row = new ContentValues();
        // A widget row whose id 9 has no provider bound; the home must still finish loading around
        // it.
        row.put("itemType", 4);
        row.put("appWidgetId", 9);
        row.put("container", -100);
        row.put("screen", 2);
        row.put("cellX", 0);
        row.put("cellY", 3);
        row.put("spanX", 2);
        row.put("spanY", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FavoritesProvider.favoritesUri, row);

        Launcher launcher = startHomeWithApps();
        settle();
        // An icon on the current page shows the load went past the unbound widget.
        assertNotNull("the page's icons", firstIcon(LauncherStartTest.currentPage(launcher)));
    }

    /** Presses Menu as the system does, then taps the item of the popup the launcher shows. */
    static Intent menuItem(Launcher launcher, int id) {
        // Both callbacks are called directly with null menus, as the test stands in for the
        // system; the launcher answers with its own PopupWindow, found as the latest one.
        launcher.onPrepareOptionsMenu(null);
        launcher.onMenuOpened(0, null);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("menu shown", menu.isShowing());
        menu.getContentView().findViewById(id).performClick();
        settle();
        // Each call takes one intent off the started-activity queue, so consecutive calls each see
        // their own item's start.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void homeMenuOpensItsScreens() {
        Launcher launcher = startHome();
        assertEquals(BaiduWallpaperActivity.class.getName(),
                menuItem(launcher, R.id.menu_wallpaper).getComponent().getClassName());
        // Only the end of the class name is compared, as the theme activity's class is not
        // imported here.
        assertTrue(menuItem(launcher, R.id.menu_theme).getComponent().getClassName().endsWith(".BaiduThemeActivity"));
        assertEquals("android.settings.SETTINGS", menuItem(launcher, R.id.menu_settings).getAction());
        assertEquals("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS",
                menuItem(launcher, R.id.menu_app).getAction());
        assertEquals(LightOSPreference.class.getName(),
                menuItem(launcher, R.id.menu_desktop).getComponent().getClassName());
        assertEquals(StoreActivity.class.getName(),
                menuItem(launcher, R.id.menu_share).getComponent().getClassName());
        assertEquals(ShowBaiduYunActivity.class.getName(),
                menuItem(launcher, R.id.menu_cloud).getComponent().getClassName());
    }

    /** Opens the recommend screen as its intent does and returns the app it offers. */
    static AppDownloadItem recommended(Intent open, Class<? extends Activity> screen) {
        // Clearing first keeps an intent left by earlier steps from being taken for the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity shown = Robolectric.buildActivity(screen, open).setup().get();
        Intent dialog = null;
        // Up to 20 rounds of settle, as the screen may start the dialog only after its own
        // loading; the loop stops at the first start found.
        for (int i = 0; i < 20 && dialog == null; i++) {
            settle();
            dialog = shadowOf(shown).getNextStartedActivity();
        }
        assertEquals(RecommandDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // After handing off to the dialog the screen finishes itself.
        assertTrue(shown.isFinishing());
        // The offered app travels in the dialog intent's serializable extra.
        return (AppDownloadItem) dialog.getSerializableExtra("app_download_item");
    }

    @Test
    public void offlineRecommendScreensOfferTheBundledApps() {
        Launcher launcher = startHome();
        Intent cloud = menuItem(launcher, R.id.menu_cloud);
        // The cloud menu item's screen and the store shortcut's screen each offer their own
        // bundled app, both without network access.
        assertEquals("com.baidu.netdisk", recommended(cloud, ShowBaiduYunActivity.class).getPackagename());
        // The app store's shortcut opens the other one.
        Intent store = new Intent(Intent.ACTION_MAIN).setClassName(launcher, ShowItemActivity.class.getName());
        assertEquals("com.baidu.appsearch", recommended(store, ShowItemActivity.class).getPackagename());
    }

    /** First view of the type, or holding a tag of the type. */
    static View findFirst(View v, Class<?> type) {
        // Depth-first in child order, checking each view before its children; a view matches by
        // its own class or its tag's, and null means no match.
        if (type.isInstance(v) || type.isInstance(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void appPickerReturnsPickedApps() {
        Launcher launcher = startHome();
        final ArrayList<Intent> picked = new ArrayList<Intent>();
        IntentListCallback callback = new IntentListCallback() {
            @Override
            public void onIntentsLoaded(ArrayList<Intent> intents) {
                picked.addAll(intents);
            }
        };
        launcher.selectApps(callback, true, 2);
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        // The picker is started for a result with request code 7, which receiveResult later hands
        // back.
        assertEquals(7, request.requestCode);

        SelectAppMultiChoise picker = Robolectric.buildActivity(SelectAppMultiChoise.class, request.intent)
                .setup().get();
        settle();
        View app = findFirst(picker.getWindow().getDecorView(), SelectAppTextView.class);
        assertNotNull("apps offered", app);
        app.performClick();
        picker.findViewById(R.id.select_app_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // receiveResult delivers the picker's result intent to the launcher, which passes the
        // picked intents to the callback.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals(1, picked.size());
        // The row's tag is the common ItemInfo wrapper, whose item field holds the AppInfo that
        // was ticked.
        AppInfo chosen = (AppInfo) ((com.baidu.launcher.ui.common.ItemInfo) app.getTag()).item;
        assertEquals(chosen.launchIntent.getComponent(), picked.get(0).getComponent());
    }

    @Test
    public void doubleTapLaunchesChosenApp() {
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), DoubleClickSelectDialog.class)
                .putExtra("doubleclick_type", 1);
        DoubleClickSelectDialog dialog = Robolectric.buildActivity(DoubleClickSelectDialog.class, choose)
                .setup().get();
        settle();
        View app = findFirst(dialog.getWindow().getDecorView(), AppInfo.class);
        assertNotNull("apps offered", app);
        app.performClick();
        assertTrue(dialog.isFinishing());

        Launcher launcher = startHome();
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentScreen());
        int[] spot = new int[2];
        // cellToPoint fills spot with the point of cell (1, 1) spanning one cell.
        page.cellToPoint(1, 1, 1, 1, spot);
        // Two down-up pairs, each event 100 ms after the previous one through touch, form the
        // double tap.
        for (int i = 0; i < 2; i++) {
            touch(launcher, MotionEvent.ACTION_DOWN, spot);
            touch(launcher, MotionEvent.ACTION_UP, spot);
        }
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("launched", started);
        assertEquals(((AppInfo) app.getTag()).launchIntent.getComponent(), started.getComponent());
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
        // cellToPoint gives the point inside the page; adding the page's screen location turns it
        // into the screen point touch expects.
        page.cellToPoint(cell[0], cell[1], 1, 1, target);
        int[] pageAt = new int[2];
        page.getLocationOnScreen(pageAt);

        pickUp(launcher, icon);
        dropAt(launcher, new int[] {pageAt[0] + target[0], pageAt[1] + target[1]});

        // A second home loads from the tables, so the icon shows where the first home stored it.
        Launcher again = loaded(startHome());
        Workspace ws = (Workspace) again.findViewById(R.id.workspace);
        // The page index is taken from the first home's workspace; both homes are expected to open
        // on the same page.
        CellLayout p = (CellLayout) ws.getChildAt(workspace.getCurrentScreen());
        View found = null;
        for (int i = 0; i < p.getChildCount(); i++) {
            Object tag = p.getChildAt(i).getTag();
            if (tag instanceof ShortcutInfo && ((ShortcutInfo) tag).id == info.id) {
                found = p.getChildAt(i);
            }
        }
        assertNotNull("on its page after the restart", found);
        // info is the first home's item, updated by the drop, so its cell must differ from the
        // starting one.
        assertTrue("moved", info.cellX != fromX || info.cellY != fromY);
        assertEquals(info.cellX, ((ShortcutInfo) found.getTag()).cellX);
        assertEquals(info.cellY, ((ShortcutInfo) found.getTag()).cellY);
    }

    @Test
    public void iconDroppedOnIconMakesFolder() throws Exception {
        Launcher launcher = startHomeWithApps();
        CellLayout page = LauncherStartTest.currentPage(launcher);
        View camera = itemView(page, ShortcutInfo.class, "Camera");
        View gallery = itemView(page, ShortcutInfo.class, "Gallery");
        // Laid out first so center reads Gallery's current screen position.
        layout(launcher);
        int[] onto = center(gallery);

        pickUp(launcher, camera);
        // An extra move over Gallery before dropAt's two moves, so the drag hovers on it before
        // the lift.
        touch(launcher, MotionEvent.ACTION_MOVE, onto);
        dropAt(launcher, onto);

        View folderView = findFirst(page, ShortcutFolderInfo.class);
        assertNotNull("a folder on the page", folderView);
        ShortcutFolderInfo folder = (ShortcutFolderInfo) folderView.getTag();
        assertEquals(2, folder.getItems().size());
        assertTrue(titles(folder), titles(folder).contains("Camera") && titles(folder).contains("Gallery"));
        assertEquals(-1, page.indexOfChild(camera));
        assertEquals(-1, page.indexOfChild(gallery));
        // Another settle so the folder's rows are written before the table is queried by the
        // folder's id as container.
        settle();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                FavoritesProvider.favoritesNoNotifyUri, null, "container=?",
                new String[] {String.valueOf(folder.id)}, null)) {
            assertEquals("both stored in the folder", 2, c.getCount());
        }
    }

    @Test
    public void longPressOnEmptyCellOpensEditor() throws Exception {
        Launcher launcher = startHomeWithApps();
        layout(launcher);
        CellLayout page = LauncherStartTest.currentPage(launcher);
        int[] spot = new int[2];
        page.cellToPoint(1, 1, 1, 1, spot);
        int[] pageAt = new int[2];
        page.getLocationOnScreen(pageAt);
        // Touch mode is set on the page's window, as pickUp does for icons, before the press.
        inTouchMode(page);
        touch(launcher, MotionEvent.ACTION_DOWN, new int[] {pageAt[0] + spot[0], pageAt[1] + spot[1]});
        // The finger stays down with no lift for longer than the long-press timeout, so the long
        // press fires by time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(
                android.view.ViewConfiguration.getLongPressTimeout() + 100));
        settle();
        assertTrue("editor shown", launcher.findViewById(R.id.edit_view).isShown());
    }

    @Test
    public void iconHeldAtTheEdgeTurnsOnePagePerHover() throws Exception {
        Launcher launcher = startHomeWithApps();
        // Time moves as the test lets it: a running animation does not move the clock on by itself.
        ShadowChoreographer.setPaused(true);
        Workspace workspace = (Workspace) launcher.findViewById(R.id.workspace);
        int first = workspace.getCurrentScreen();
        View camera = itemView(LauncherStartTest.currentPage(launcher), ShortcutInfo.class, "Camera");
        int[] at = center(camera);
        pickUp(launcher, camera);
        // The first move goes to the middle of the workspace, away from either edge, so hovering
        // starts only with the next move.
        touch(launcher, MotionEvent.ACTION_MOVE, new int[] {workspace.getWidth() / 2, at[1]});
        // The finger reaches the right edge and stays; the phone draws a frame every 16 ms.
        long now = SystemClock.uptimeMillis();
        // Dispatched directly instead of through touch, which would first idle 100 ms; the hover
        // time starts counting at this event.
        MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, workspace.getWidth() - 4, at[1], 0);
        launcher.getWindow().getDecorView().dispatchTouchEvent(move);
        move.recycle();
        View root = launcher.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] pages = new int[3];
        // Steps of 16 ms up to 1800 ms, drawing the whole window at each step as a device frame
        // would; the scroll is sampled at 496 ms and the page at 1200 and 1792 ms.
        for (int t = 16; t <= 1800; t += 16) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(frame));
            if (t == 496) {
                pages[0] = workspace.getScrollX();
            } else if (t == 1200) {
                pages[1] = workspace.getCurrentScreen();
            } else if (t == 1792) {
                pages[2] = workspace.getCurrentScreen();
            }
        }
        // At 496 ms no turn has begun, so scrollX still equals the first page's offset: page 2 at
        // width 480 gives 960.
        assertEquals("no turn before the hover delay", first * workspace.getWidth(), pages[0]);
        assertEquals("one page after one hover", first + 1, pages[1]);
        assertEquals("the next after the next", first + 2, pages[2]);
        // Lifting at the edge ends the drag so later tests start without one.
        touch(launcher, MotionEvent.ACTION_UP, new int[] {workspace.getWidth() - 4, at[1]});
        settle();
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
        // The delete zone is visible only once the drag is under way.
        assertEquals(View.VISIBLE, zone.getVisibility());
        int[] at = center(zone);
        // The drop point sits 4 pixels right of the zone's left edge at its vertical centre.
        dropAt(launcher, new int[] {zone.getLeft() + 4, at[1]});

        assertEquals("off the page", -1, page.indexOfChild(icon));
        try (Cursor c = favorite(id)) {
            // Dropping on the zone removes the view from the page and deletes its favorites row.
            assertEquals("row gone", 0, c.getCount());
        }
    }
}
