/*
 * Drives the launcher's home screen through user flows on a phone configuration: placing built-in,
 * system and third-party widgets and shortcuts from the Add editor, the drawer in grid and index
 * modes, hiding an app, and the screen manager's page moves and default page. Tests start home,
 * pick a page, then use openWidgets, addWidget and waitForAnimations, which pumps the main looper
 * while drawing frames. Widget ids come from the WidgetIds shadow. Persistence is checked by
 * closing every home and starting a fresh one; tearDown restores the static default page and the
 * AsyncTask executor.
 */
package com.baidu.launcher;

import static com.baidu.launcher.LauncherJobsTest.findFirst;
import static com.baidu.launcher.LauncherJobsTest.layout;
import static com.baidu.launcher.LauncherJobsTest.menuItem;
import static com.baidu.launcher.LauncherStartTest.currentPage;
import static com.baidu.launcher.LauncherStartTest.loaded;
import static com.baidu.launcher.LauncherStartTest.settle;
import static com.baidu.launcher.LauncherStartTest.startHome;
import static com.baidu.launcher.LauncherStartTest.startHomeWithApps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.ui.widget.appwidget.WidgetSizeCalculator;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.baidu.launcher.thememanager.ui.BaiduWallpaperActivity;
import com.baidu.launcher.ui.widget.baidu.searchbar.SearchBar;
import com.baidu.launcher.ui.widget.baidu.searchbar.SearchBarEmpty;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import android.content.pm.FeatureInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ui.applistview.AppsCustomizePagedView;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.editview.PagedViewWidget;
import com.baidu.launcher.ui.homeview.CellLayout;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.homeview.DockBarItem;
import com.baidu.launcher.ui.homeview.Workspace;
import com.baidu.launcher.ui.preview.PreviewDragInfo;
import com.baidu.launcher.operation.listing.BannerListManager;
import com.baidu.launcher.operation.store.AppSpecificActivity;
import com.baidu.launcher.operation.store.StoreTest;
import com.baidu.launcher.server.OpsServer;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.ui.widget.baidu.WidgetContainer;
import com.baidu.launcher.ui.widget.baidu.freehome.FreeHomeConfigActivity;
import com.baidu.launcher.ui.widget.baidu.freehome.FreeHomeWidget;
import com.baidu.launcher.ui.widget.baidu.freehome.TemplateListFragment;
import com.baidu.launcher.ui.widget.baidu.onekeywidget.OneKeyWidgetMedium;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.appwidget.AppWidgetHost;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The home editor (menu Add: the apps, widgets and shortcuts put on a page), the app drawer and the
 * screen manager, each through the started HOME activity on the phone's apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherProcess.class, qualifiers = LauncherStartTest.PHONE,
        shadows = LauncherEditorTest.WidgetIds.class)
public class LauncherEditorTest {

    /**
     * The phone's widget service as a host sees it: each allocated id is a new one above 0 (0 is
     * Android's "no id"), and a deleted id is given up.
     */
    @Implements(AppWidgetHost.class)
    public static class WidgetIds extends ShadowAppWidgetHost {
        /**
         * Static and never reset, so ids keep rising across tests in the same sandbox; tests only
         * rely on an id being above 0.
         */
        static int last;
        /**
         * Ids the launcher gave up; the cancelled-pick test looks for its id here. It is never
         * cleared either.
         */
        static final ArrayList<Integer> deleted = new ArrayList<>();

        @Implementation
        @Override
        protected int allocateAppWidgetId() {
            // Pre-increment: the first id handed out is 1, then 2, so 0 never is.
            return ++last;
        }

        @Implementation
        protected void deleteAppWidgetId(int id) {
            // The id is only recorded here, which is all the cancel test checks.
            deleted.add(id);
        }
    }

    /** The default page as a new process reads it (AppSettings keeps it in a static). */
    private final int defaultScreen = AppSettings.defaultScreen;

    @Before
    public void setUp() {
        // The phone has a camera with a flash, as the torch widget asks.
        FeatureInfo flash = new FeatureInfo();
        // Declares the feature by its string name so the package manager reports a camera flash to
        // the torch widget.
        flash.name = "android.hardware.camera.flash";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so later tests never find homes, a changed default
        // page or an inline AsyncTask executor left behind.
        LauncherStartTest.closeHomes();
        // The chained assignment writes the captured default into both statics; the screen-manager
        // test changes it to 3.
        AppSettings.defaultScreen = AppSettings.defaultScreenIndex = defaultScreen;
        // The free-home test makes AsyncTasks run inline; reset returns the shadow to its normal
        // behaviour.
        ShadowPausedAsyncTask.reset();
    }

    /** Lets the drop animations and page scrolls end; the screen draws its frames meanwhile. */
    static void waitForAnimations(Launcher launcher) {
        View root = launcher.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero size, which a root not yet laid out
        // would give.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Ten steps of 200 ms move the main looper's clock two seconds in total, laying out and
        // drawing after each step so work driven by drawing also advances.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            layout(launcher);
            root.draw(new Canvas(frame));
        }
        // A final settle and layout leave the views in their end positions for the caller's
        // checks.
        settle();
        layout(launcher);
    }

    /** Opens the editor from the home menu on the page the workspace shows, on its widget tab. */
    static void openWidgets(final Launcher launcher) throws Exception {
        // Opens the Add editor from the home menu; the layout that follows gives its tabs sizes
        // before the click.
        menuItem(launcher, R.id.menu_add);
        layout(launcher);
        // Switching to the widget tab starts the background load that the wait below covers.
        launcher.findViewById(R.id.launcher_edit_tab_widget).performClick();
        // The editor loads its lists in the background.
        StoreTest.settleUntil(() -> {
            layout(launcher);
            return editorWidget(launcher, -1) != null;
        });
    }

    /** The editor's entry for the built-in widget of the id. */
    static View editorWidget(Launcher launcher, int id) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every PagedViewWidget in the editor and matches the sourceType of its
        // ComponentItemInfo tag; null when nothing matches, which openWidgets reads as still
        // loading.
        collect(launcher.findViewById(R.id.edit_view), PagedViewWidget.class, found);
        for (View v : found) {
            if (((ComponentItemInfo) v.getTag()).sourceType == id) {
                return v;
            }
        }
        return null;
    }

    static void collect(View v, Class<?> type, ArrayList<View> out) {
        // isInstance also matches subclasses; parents are added before their children, so results
        // come in view-tree order.
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** Taps the widget of the id in the editor, which puts it on the page and goes home. */
    static void addWidget(Launcher launcher, int id) throws Exception {
        openWidgets(launcher);
        View entry = editorWidget(launcher, id);
        // Fails here, not with a null pointer later, when the editor does not offer the id.
        assertNotNull("offered in the editor", entry);
        // Tapping the entry places the widget and goes home; the animations are run out before
        // callers inspect the page.
        entry.performClick();
        waitForAnimations(launcher);
    }

    /** The built-in widget of the id on the page. */
    static WidgetContainer widgetOn(CellLayout page, int id) {
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            // Only the page's direct children are checked; the pending item's appWidgetId carries
            // the built-in id, such as 2 in the widget test below.
            if (v instanceof WidgetContainer && ((PendingAppWidgetItemInfo) v.getTag()).appWidgetId == id) {
                return (WidgetContainer) v;
            }
        }
        return null;
    }

    static Workspace workspace(Launcher launcher) {
        return (Workspace) launcher.findViewById(R.id.workspace);
    }

    @Test
    public void backFromTheEditorReturnsToItsPage() throws Exception {
        Launcher launcher = startHomeWithApps();
        // The last page is chosen so returning there cannot be mistaken for a return to the
        // default page.
        int last = workspace(launcher).getChildCount() - 1;
        workspace(launcher).setCurrentScreen(last);
        settle();
        openWidgets(launcher);
        // Back closes the editor; after the animations the workspace must still show the page it
        // was opened on.
        launcher.onBackPressed();
        waitForAnimations(launcher);
        assertEquals(last, workspace(launcher).getCurrentScreen());
    }

    @Test
    public void builtInWidgetIsPlacedAndComesBackAfterRestart() throws Exception {
        Launcher launcher = startHomeWithApps();
        // Remembered because the restarted home is inspected by page index, not by whichever page
        // it shows.
        int page = workspace(launcher).getCurrentScreen();
        addWidget(launcher, 2);

        WidgetContainer cleaner = widgetOn(currentPage(launcher), 2);
        assertNotNull("on the page", cleaner);
        assertTrue(cleaner.getChildAt(0) instanceof OneKeyWidgetMedium);
        PendingAppWidgetItemInfo placed = (PendingAppWidgetItemInfo) cleaner.getTag();

        // Closing every home and starting a new one builds the page from stored data, so the
        // widget's cell and span must have been saved.
        LauncherStartTest.closeHomes();
        Launcher again = loaded(startHome());
        WidgetContainer restored = widgetOn((CellLayout) workspace(again).getChildAt(page), 2);
        assertNotNull("back after the restart", restored);
        assertTrue(restored.getChildAt(0) instanceof OneKeyWidgetMedium);
        PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) restored.getTag();
        assertEquals(placed.cellX, info.cellX);
        assertEquals(placed.cellY, info.cellY);
        // The stored span is four cells wide.
        assertEquals(4, info.spanX);
    }

    @Test
    public void freeHomeWidgetFillsAnEmptyPage() throws Exception {
        Launcher launcher = startHomeWithApps();
        // The page after the default one holds nothing.
        workspace(launcher).setCurrentScreen(3);
        // Lets the page change finish before the editor opens over it.
        settle();
        addWidget(launcher, 9);

        // The widget asks for its template first.
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(FreeHomeConfigActivity.class.getName(), request.intent.getComponent().getClassName());
        // Runs AsyncTasks inline on the calling thread, so the config activity's template lists
        // are filled during setup; tearDown resets this.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FreeHomeConfigActivity config = Robolectric.buildActivity(FreeHomeConfigActivity.class, request.intent)
                .setup().get();
        settle();
        ViewPager pager = (ViewPager) config.findViewById(R.id.pager);
        TemplateListFragment shapes = (TemplateListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        GridView grid = (GridView) shapes.getView().findViewById(R.id.gridView);
        // Tapping the first template sets RESULT_OK on the config activity, which the next line
        // checks before handing the result over.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.templateItem).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // Delivers the config's result to the launcher as if the system returned it; that result
        // completes the placement.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(config).getResultIntent());
        waitForAnimations(launcher);

        WidgetContainer freeHome = widgetOn((CellLayout) workspace(launcher).getChildAt(3), 9);
        assertNotNull("on the empty page", freeHome);
        assertTrue(freeHome.getChildAt(0) instanceof FreeHomeWidget);
        PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) freeHome.getTag();
        // A span of 4 by 4 cells.
        assertEquals(4, info.spanX);
        assertEquals(4, info.spanY);

        LauncherStartTest.closeHomes();
        Launcher again = loaded(startHome());
        // Read from page 3 of the new home, the page it was placed on.
        WidgetContainer restored = widgetOn((CellLayout) workspace(again).getChildAt(3), 9);
        assertNotNull("back after the restart", restored);
        assertTrue(restored.getChildAt(0) instanceof FreeHomeWidget);
    }

    /** Opens the app drawer with the dock's all-apps button (the dock item without an intent). */
    static void openDrawer(Launcher launcher) {
        DockBar dock = (DockBar) launcher.findViewById(R.id.dockbar);
        View allApps = null;
        for (int i = 0; i < dock.getChildCount(); i++) {
            View item = dock.getChildAt(i);
            if (item instanceof DockBarItem && ((DockBarItem) item).getShortcutInfo() != null
                    && ((DockBarItem) item).getShortcutInfo().intent == null) {
                allApps = item;
            }
        }
        assertNotNull("all-apps button", allApps);
        allApps.performClick();
        // The drawer opens with an animation, so it is run out before the grid is read.
        waitForAnimations(launcher);
    }

    /** The icons of the drawer's grid. */
    static ArrayList<View> drawerIcons(Launcher launcher) {
        // Drawer icons are the ActionTextView descendants of the apps view; each icon's tag is its
        // app's AppInfo.
        AppsCustomizePagedView grid = launcher.getHomeView().getAppListView().getAppsView();
        ArrayList<View> icons = new ArrayList<>();
        collect(grid, ActionTextView.class, icons);
        return icons;
    }

    @Test
    public void drawerGridShowsTheAppsIcons() throws Exception {
        Launcher launcher = startHomeWithApps();
        openDrawer(launcher);
        ArrayList<String> titles = new ArrayList<>();
        for (View icon : drawerIcons(launcher)) {
            // A zero size would mean the icon was never laid out in its cell.
            assertTrue("drawn at its cell's size", icon.getWidth() > 0 && icon.getHeight() > 0);
            titles.add(((AppInfo) icon.getTag()).title.toString());
        }
        // The apps the phone had before the launcher started.
        assertTrue(titles.toString(), titles.contains("Calculator"));
        assertTrue(titles.toString(), titles.contains("Settings"));
    }

    @Test
    public void weatherWidgetShowsTheStoredCitysForecast() throws Exception {
        // The city chosen earlier and the forecast the widget's provider keeps for it.
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the widget reads the location code on creation;
        // AutoLocate false keeps it on that stored code.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("LocationCodeString", "101020100").putBoolean("AutoLocate", false).commit();
        Forecast forecast = new Forecast();
        forecast.locationCode = "101020100";
        forecast.tempCur = "21";
        forecast.validStart = System.currentTimeMillis();
        forecast.forecastOneDays.get(0).setConditions("多云");
        // Inserted through the forecast DAO, so the widget finds the forecast for the stored code
        // when it loads.
        DaoFactory.getForecastDao(app).insert(forecast.toContentValues());

        Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        // Built-in id 6 is the weather widget checked below.
        addWidget(launcher, 6);
        assertNotNull("on the page", widgetOn((CellLayout) workspace(launcher).getChildAt(3), 6));

        LauncherStartTest.closeHomes();
        Launcher again = loaded(startHome());
        // Checked on the restarted home, so the widget must render the stored forecast when it is
        // rebuilt.
        WidgetContainer weather = widgetOn((CellLayout) workspace(again).getChildAt(3), 6);
        assertNotNull("back after the restart", weather);
        // The phone speaks English: the city's English name, the condition translated.
        assertEquals("Shanghai", ((TextView) weather.findViewById(R.id.location)).getText().toString());
        // The shown temperature is tempCur followed by a degree sign.
        assertEquals("21°", ((TextView) weather.findViewById(R.id.temperature)).getText().toString());
        assertEquals("Cloudy", ((TextView) weather.findViewById(R.id.condition)).getText().toString());
    }

    @Test
    public void searchBarOpensTheSearchAppOrOffersIt() throws Exception {
        Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        // Without the search app the bar offers to download it.
        addWidget(launcher, 1);
        // Built-in id 1 is the search bar; with no search app installed its child is
        // SearchBarEmpty.
        WidgetContainer empty = widgetOn(currentPage(launcher), 1);
        assertTrue(empty.getChildAt(0) instanceof SearchBarEmpty);
        empty.getChildAt(0).performClick();
        // The click shows a dialog offering the download; it is dismissed so later dialogs are not
        // confused with it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Once the app is installed the bar turns into the search field.
        LauncherStartTest.install("com.baidu.searchbox", "com.baidu.searchbox.SearchActivity", "Search", 0xff1e88e5);
        // The app model hears of the install on its worker thread, then tells the page.
        final WidgetContainer bar = widgetOn(currentPage(launcher), 1);
        // Polls because the install is handled on a worker thread before the page is told; the
        // container stays the same and only its child changes.
        StoreTest.settleUntil(() -> bar.getChildAt(0) instanceof SearchBar);
        assertTrue(bar.getChildAt(0) instanceof SearchBar);
        bar.findViewById(R.id.text_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the search text opens the search app's activity by its class name.
        assertEquals("com.baidu.searchbox.SearchActivity", search.getComponent().getClassName());
    }

    @Test
    public void torchWidgetTurnsTheFlashOnAndOff() throws Exception {
        Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        addWidget(launcher, 8);
        WidgetContainer torch = widgetOn(currentPage(launcher), 8);
        assertNotNull("on the page", torch);

        // The first tap turns the torch on: the widget's private camera field, read by reflection,
        // has torch flash mode and a running preview.
        torch.getChildAt(0).performClick();
        Camera camera = ReflectionHelpers.getField(torch.getChildAt(0), "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        // The last broadcast sent must be the widget update for id 8 with the torch flag set, so
        // other instances can show the state.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.baidu.launcher.action.UPDATE_WIDGET", update.getAction());
        assertEquals(8, update.getIntExtra("ID", -1));
        assertTrue(update.getBooleanExtra("open torch", false));

        // The second tap turns the torch off; settle lets the camera be released before the check.
        torch.getChildAt(0).performClick();
        settle();
        assertTrue("flash off, camera given back", shadowOf(camera).isReleased());
    }

    @Test
    public void beautifyWidgetFansOutItsScreens() throws Exception {
        Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        addWidget(launcher, 5);
        WidgetContainer theme = widgetOn(currentPage(launcher), 5);
        assertNotNull("on the page", theme);

        // Tapping the theme icon opens the fan as a dialog; settle lets it show.
        theme.findViewById(R.id.widget_theme_icon).performClick();
        settle();
        Dialog fan = ShadowDialog.getLatestDialog();
        assertTrue(fan.isShowing());
        // The fan opens away from the screen's edges; its wallpaper button of that direction.
        ArrayList<View> buttons = new ArrayList<>();
        // Several ImageViews share the wallpaper id; only the one with a click listener belongs to
        // the direction the fan opened in.
        collect(fan.getWindow().getDecorView(), ImageView.class, buttons);
        View wallpaper = null;
        for (View button : buttons) {
            if (button.getId() == R.id.widget_wallpaper && button.hasOnClickListeners()) {
                wallpaper = button;
            }
        }
        wallpaper.performClick();
        // The wallpaper screen starts after the fan's animation ends, so the animations run before
        // the started intent is read.
        waitForAnimations(launcher);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BaiduWallpaperActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pickedSystemWidgetIsConfiguredPlacedAndResizable() throws Exception {
        // An app on the phone offers a resizable widget with a setup screen.
        Application app = RuntimeEnvironment.getApplication();
        // Installs the widget's app first, so the provider's package exists on the phone.
        LauncherStartTest.addApp("com.example.notes", "com.example.notes.Main", "Notes", 0xff00897b);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.notes", "com.example.notes.NoteWidget");
        provider.configure = new ComponentName("com.example.notes", "com.example.notes.NoteWidgetSetup");
        provider.minWidth = 200;
        provider.minHeight = 100;
        // The provider has a configure component and resizes in both directions, with a minimum of
        // 200 by 100.
        provider.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).addInstalledProvider(provider);

        Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        openWidgets(launcher);
        // Entry -1 hands the choice to the system's widget picker, passing a freshly allocated id.
        editorWidget(launcher, -1).performClick();

        // The system's widget picker: the user picks the notes widget for the id it was given.
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // WidgetIds hands out ids from 1, so an id of 0 or the -1 default means none was passed.
        assertTrue("a real id", id > 0);
        // The id is bound to the notes provider before the picker's result is returned, as the
        // system does when the user picks.
        shadowOf(widgets).bindAppWidgetId(id, provider.provider);
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));

        // The provider asks for its setup screen before the widget is placed.
        ShadowActivity.IntentForResult configure = shadowOf(launcher).getNextStartedActivityForResult();
        // Because the provider names a configure component, the launcher starts it for the same id
        // before placing anything.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.intent.getAction());
        assertEquals(provider.configure, configure.intent.getComponent());
        assertEquals(id, configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        shadowOf(launcher).receiveResult(configure.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        waitForAnimations(launcher);

        CellLayout page = currentPage(launcher);
        View hosted = findFirst(page, AppWidgetItemInfo.class);
        assertNotNull("on the page", hosted);
        assertEquals(id, ((AppWidgetItemInfo) hosted.getTag()).appWidgetId);
        // Screen 3 is the page shown when the editor was opened.
        assertEquals(3, ((AppWidgetItemInfo) hosted.getTag()).screen);

        // Picked up and put down again, it gets the frame that resizes it.
        LauncherJobsTest.pickUp(launcher, hosted);
        LauncherJobsTest.dropAt(launcher, LauncherJobsTest.center(hosted));
        waitForAnimations(launcher);
        // Only after the drop does the drag layer hold the WidgetSizeCalculator frame for a widget
        // that resizes.
        assertNotNull("resize frame", findFirst(launcher.findViewById(R.id.drag_layer), WidgetSizeCalculator.class));
    }

    @Test
    public void cancelledWidgetPickGivesItsIdBack() throws Exception {
        Launcher launcher = startHomeWithApps();
        openWidgets(launcher);
        editorWidget(launcher, -1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        int id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        assertTrue("a real id", id > 0);
        // The user backs out of the system's picker, which hands the id back.
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Cancelling with the id in the result must give the id back through the host, which the
        // WidgetIds shadow records.
        assertTrue("released", WidgetIds.deleted.contains(id));
    }

    @Test
    public void shortcutMadeByAnotherAppLandsOnHome() throws Exception {
        // An app on the phone makes shortcuts (its CREATE_SHORTCUT activity).
        ComponentName maker = new ComponentName("com.example.notes", "com.example.notes.MakeShortcut");
        // The maker's app must be installed first, since its ApplicationInfo is read below.
        LauncherStartTest.addApp("com.example.notes", "com.example.notes.Main", "Notes", 0xff00897b);
        ActivityInfo makerInfo = new ActivityInfo();
        makerInfo.packageName = maker.getPackageName();
        makerInfo.name = maker.getClassName();
        makerInfo.exported = true;
        makerInfo.nonLocalizedLabel = "Note shortcut";
        makerInfo.applicationInfo = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("com.example.notes", 0);
        // Registers an exported activity answering ACTION_CREATE_SHORTCUT, which the editor's
        // shortcut tab then offers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(makerInfo);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(maker, new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));

        final Launcher launcher = startHomeWithApps();
        workspace(launcher).setCurrentScreen(3);
        settle();
        menuItem(launcher, R.id.menu_add);
        layout(launcher);
        launcher.findViewById(R.id.launcher_edit_tab_shortcut).performClick();
        // The shortcut tab loads in the background; polls, laying out each time, until an entry
        // tagged with a ResolveInfo appears.
        StoreTest.settleUntil(() -> {
            layout(launcher);
            return findFirst(launcher.findViewById(R.id.edit_view), ResolveInfo.class) != null;
        });
        View entry = findFirst(launcher.findViewById(R.id.edit_view), ResolveInfo.class);
        assertNotNull("the app's shortcut maker offered", entry);
        entry.performClick();
        waitForAnimations(launcher);

        ShadowActivity.IntentForResult make = shadowOf(launcher).getNextStartedActivityForResult();
        // Tapping the entry starts the maker for a result with the create-shortcut action and its
        // component.
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, make.intent.getAction());
        assertEquals(maker, make.intent.getComponent());
        Intent note = new Intent(Intent.ACTION_VIEW).setClassName("com.example.notes", "com.example.notes.Main")
                .putExtra("note", 7);
        Bitmap icon = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        // The maker's result carries the intent, name and icon that the launcher builds the
        // shortcut from.
        shadowOf(launcher).receiveResult(make.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, note)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping list")
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, icon));
        waitForAnimations(launcher);

        View shortcut = LauncherStartTest.firstIcon((CellLayout) workspace(launcher).getChildAt(3));
        assertNotNull("on the page", shortcut);
        ShortcutInfo info = (ShortcutInfo) shortcut.getTag();
        assertEquals("Shopping list", info.title.toString());
        // The extra survives on the placed shortcut's intent, so the launcher keeps the intent the
        // maker returned.
        assertEquals(7, info.intent.getIntExtra("note", -1));
    }

    @Test
    public void hiddenAppLeavesTheDrawer() throws Exception {
        Launcher launcher = startHomeWithApps();
        openDrawer(launcher);
        // Turns on hide mode from the drawer's menu; an icon tap then asks for confirmation.
        menuItem(launcher, R.id.menu_hide_app);
        waitForAnimations(launcher);
        View calculator = null;
        for (View icon : drawerIcons(launcher)) {
            if ("Calculator".equals(((AppInfo) icon.getTag()).title.toString())) {
                calculator = icon;
            }
        }
        AppInfo app = (AppInfo) calculator.getTag();
        calculator.performClick();
        // The confirm button hides the tapped app.
        launcher.findViewById(R.id.hideapp_true_btn).performClick();
        waitForAnimations(launcher);

        for (View icon : drawerIcons(launcher)) {
            // Compared by identity with the AppInfo held before hiding, so no icon in the drawer
            // may still carry it.
            assertTrue("Calculator hidden", icon.getTag() != app);
        }
        // The app must also leave the data manager's visible list, not only the drawer's views.
        assertTrue(!AppsDataManager.getInstance(launcher).getVisibleApps().contains(app));
    }

    /** The screen manager's thumbnail of the page. */
    static View previewOf(Launcher launcher, int page) {
        ViewGroup preview = (ViewGroup) launcher.findViewById(R.id.preview);
        for (int i = 0; i < preview.getChildCount(); i++) {
            View item = preview.getChildAt(i);
            // Thumbnails are matched by the index of their PreviewDragInfo tag; children without
            // that tag are skipped.
            if (item.getTag() instanceof PreviewDragInfo && ((PreviewDragInfo) item.getTag()).index == page) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void pageDraggedInTheScreenManagerMovesWithItsItems() throws Exception {
        Launcher launcher = startHomeWithApps();
        // Page 1 holds the settings and the tools folder.
        CellLayout tools = (CellLayout) workspace(launcher).getChildAt(1);
        // The page object is captured before the move so identity, not content, shows where it
        // went.
        menuItem(launcher, R.id.menu_screen);
        waitForAnimations(launcher);

        View from = previewOf(launcher, 1).findViewById(R.id.preview_image);
        int[] to = LauncherJobsTest.center(previewOf(launcher, 3));
        // Drags in three steps: pick up thumbnail 1, move over thumbnail 3 and let the move
        // animate, then drop on the same point.
        LauncherJobsTest.pickUp(launcher, from);
        LauncherJobsTest.touch(launcher, MotionEvent.ACTION_MOVE, to);
        waitForAnimations(launcher);
        LauncherJobsTest.dropAt(launcher, to);
        waitForAnimations(launcher);

        // The same CellLayout object now sits at index 3, so the page's items moved with it.
        assertEquals("the page moved", tools, workspace(launcher).getChildAt(3));
    }

    @Test
    public void screenManagerSetsTheDefaultPageAndOpensTheTappedOne() throws Exception {
        Launcher launcher = startHomeWithApps();
        menuItem(launcher, R.id.menu_screen);
        waitForAnimations(launcher);

        // The button under page 3 makes it the page home goes to.
        previewOf(launcher, 3).findViewById(R.id.preview_bottom).performClick();
        // The new default is set both in the static and in the stored preference.
        assertEquals(3, AppSettings.defaultScreen);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(launcher).getInt("default_screen", -1));

        // Tapping a thumbnail's image leaves the screen manager and opens that page.
        previewOf(launcher, 1).findViewById(R.id.preview_image).performClick();
        waitForAnimations(launcher);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.home).getVisibility());
        assertEquals(1, workspace(launcher).getCurrentScreen());
        // A scrollX of exactly one page width means page 1 is fully in view with no scroll left
        // partway.
        assertEquals(workspace(launcher).getWidth(), workspace(launcher).getScrollX());
    }

    @Test
    public void adsBannerShowsTheOperatorsAppsAndOpensOne() throws Exception {
        // The operations host offers one app for the banner (point 21).
        OpsServer ops = new OpsServer();
        // Points the HTTP proxy properties at the local server's port; the finally block clears
        // them and stops the server even if an assertion fails.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ops.getPort()));
        try {
            // Clearing the static instance makes the banner list manager be built again, so it
            // loads the list prepared here.
            ReflectionHelpers.setStaticField(BannerListManager.class, "instance", null);
            // Listing 21 answers with status code 1 and one app, whose description is the text the
            // banner page shows.
            ops.putList(21, "{\"statuscode\":1,\"apps\":[{\"sname\":\"Notes\",\"docid\":\"7\",\"r_type\":1,"
                    + "\"packagename\":\"com.example.notes\",\"description\":\"Write it down\",\"url_f\":2}]}");
            Launcher launcher = startHomeWithApps();
            workspace(launcher).setCurrentScreen(3);
            settle();
            addWidget(launcher, 7);
            final WidgetContainer banner = widgetOn(currentPage(launcher), 7);
            assertNotNull("on the page", banner);
            // The pager turns visible once the list has loaded.
            StoreTest.settleUntil(() -> banner.findViewById(R.id.pager).getVisibility() == View.VISIBLE);
            waitForAnimations(launcher);

            View page = findFirst(banner.findViewById(R.id.pager), TextView.class);
            assertEquals("Write it down", ((TextView) page).getText().toString());
            ((View) page.getParent()).performClick();
            // Clicking the banner page's parent opens the store's detail activity for the app.
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AppSpecificActivity.class.getName(), detail.getComponent().getClassName());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            ops.stop();
        }
    }

    /** Drawn as the phone draws (real bitmap decoding), so the index strip's art must decode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerListModeShowsTheAppsByLetter() throws Exception {
        Launcher launcher = startHomeWithApps();
        openDrawer(launcher);
        menuItem(launcher, R.id.menu_index_mode);
        waitForAnimations(launcher);

        // Index mode shows the index view and its list.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.apps_indexview).getVisibility());
        ListView list = (ListView) launcher.findViewById(R.id.apps_indexlistview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Rows exist only after layout, and one of them must carry an app's AppInfo tag.
        assertTrue("rows drawn", list.getChildCount() > 0);
        assertNotNull("an app's row", findFirst(list, AppInfo.class));
    }
}
