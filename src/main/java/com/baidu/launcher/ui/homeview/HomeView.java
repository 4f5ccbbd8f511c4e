/*
 * Hosts the home screen: a Workspace of cell-grid screens plus a DockBar, found in onFinishInflate
 * and given a LauncherViewManager through setViewManager. Reloads clear or rebuild the screens and
 * then run HomeLoadTask. Item changes from the data layer are applied only while dataLoaded is set
 * and dataRefreshed is clear, and are posted to the UI thread. Shortcuts, folders and widgets are
 * written through DataExecutor with container -100 and placed on the workspace. Widget flows that
 * need a configuration activity use two calls sharing pending fields: one stores the target and
 * starts the activity, a later one places the widget and clears the fields.
 */
package com.baidu.launcher.ui.homeview;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.ActionCallback;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.app.LightOSPreference;
import com.baidu.launcher.data.AppsDataCallback;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.ItemsCallback;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.AppWidgetItemInfo;
import com.baidu.launcher.data.model.CellRect;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.operation.store.StoreActivity;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.util.IconUtils;
import com.baidu.launcher.thememanager.ui.BaiduThemeActivity;
import com.baidu.launcher.thememanager.ui.BaiduWallpaperActivity;
import com.baidu.launcher.thememanager.util.ThemeUtils2;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.editview.EditView;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.folder.UserFolder;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewController;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.ui.widget.baidu.WidgetContainer;
import com.baidu.launcher.ui.widget.appwidget.LauncherAppWidgetHostView;
import com.baidu.launcher.ui.widget.appwidget.WidgetSizeCalculator;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DownloadDbContract;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.List;

public class HomeView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener,
        ActionCallback, ItemsCallback,
        AppsDataCallback, ViewController {

    /**
     * Set in onFinishInflate; every method that touches screens assumes inflation has already
     * finished.
     */
    Workspace workspace;
    public DockBar dockBar;
    private boolean attachedToWindow;
    LauncherViewManager viewManager;
    /**
     * dataLoaded and dataRefreshed together gate onItemsChanged: changes are applied only when
     * dataLoaded is true and dataRefreshed is false. Each reload path clears dataLoaded and sets
     * dataRefreshed before reloading.
     */
    boolean dataLoaded;
    boolean dataRefreshed;
    /**
     * Scratch output for findVacantCell in addItemToFreeScreen.
     */
    private int[] mCellPosition = new int[2];
    /**
     * Widget preset waiting to be placed; set by addPendingWidget or looked up in
     * addConfiguredWidget, and cleared at the end of addConfiguredWidget.
     */
    private ComponentItemInfo mPendingItemInfo;
    /**
     * Pending target stored as {-1, screen, cellX, cellY}; addConfiguredWidget reads indexes 1 to
     * 3. Null means no position is known yet, which makes addConfiguredWidget search for one.
     */
    private int[] mPendingCellPosition = new int[4];
    /**
     * Holds {appWidgetId, screen, cellX, cellY}; filled by bindNewWidget, then consumed and nulled
     * by bindPendingWidget.
     */
    private int[] mPendingWidgetParams = new int[4];

    /**
     * Read once when the view is built; mContext is already set by the super constructor when this
     * initializer runs. A rotation does not change it unless the view is recreated.
     */
    private final boolean isLandscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    /**
     * All three constructors leave both data flags false, so onItemsChanged ignores changes until
     * dataLoaded becomes true.
     */
    public HomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.attachedToWindow = false;
        this.dataLoaded = false;
        this.dataRefreshed = false;
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attachedToWindow = false;
        this.dataLoaded = false;
        this.dataRefreshed = false;
    }

    public HomeView(Context context) {
        super(context);
        this.attachedToWindow = false;
        this.dataLoaded = false;
        this.dataRefreshed = false;
    }

    /**
     * Searches the screens around the given one, alternating right and left,
     * for a free area of the given span.
     */
    private int findFreeCellOnScreen(int screen, int[] cellPos, int[] cellSpan) {
        CellLayout cellLayout = null;
        // c counts attempts and d is the distance from the start screen. d grows on every even
        // attempt and sign flips on every attempt, so the probe order is screen, +1, -1, +2, -2
        // and so on. Example: starting at 2 with enough screens tries 2, 3, 1, 4, 0.
        int c = 0;
        int d = 0;
        int sign = -1;
        // left1End and left1Start record that the search ran past the last screen and past the
        // first; the loop stops once both are set or a cell is found.
        boolean left1End = false;
        boolean left1Start = false;
        boolean found = false;
        int nextScreen = screen;
        while (!found && (!left1End || !left1Start)) {
            if (isValidScreen(nextScreen)) {
                cellLayout = (CellLayout) viewManager.getWorkspace().getChildAt(nextScreen);
            }

            // cellPos is passed through to findVacantCell, and callers read the chosen cell from
            // it whenever a screen index is returned.
            if (cellLayout != null && cellLayout.findVacantCell(cellPos, cellSpan[0], cellSpan[1])) {
                found = true;
            } else {
                if (c % 2 == 0) d++;

                sign = -sign;
                int offset = d * sign;
                // A valid neighbour becomes the next screen. An out-of-range one sets the matching
                // end flag instead, and nextScreen then holds an invalid index, so no new layout
                // is fetched on the next pass.
                if (isValidScreen(screen + offset)) {
                    nextScreen = offset + screen;
                } else if (screen + offset > getVisibleCount() - 3) {
                    left1End = true;
                    nextScreen = screen + offset;
                } else if (screen + offset < 0) {
                    left1Start = true;
                    nextScreen = screen + offset;
                }
            }
            c++;
        }

        // On failure with fewer than 9 screens, the screen-full toast is shown. Otherwise, ending
        // just past the last screen shows the add-screen toast. Any failure, and a null layout,
        // returns -1.
        if (!found && AppSettings.screenCount < 9) {
            Toast.makeText(mContext.getApplicationContext(), R.string.screen_drop_full, Toast.LENGTH_LONG).show();
            nextScreen = -1;
        } else if (!found && nextScreen == AppSettings.screenCount + 1) {
            Toast.makeText(mContext.getApplicationContext(), R.string.this_screen_is_addscreen, Toast.LENGTH_LONG).show();
            nextScreen = -1;
        } else if (!found || cellLayout == null) {
            nextScreen = -1;
        }
        return nextScreen;
    }

    /**
     * screenCount + 1 capped by this view's child count, but never below 3. Example: screenCount 5
     * with 2 children gives min(6, 2) = 2, raised to 3.
     */
    private int getVisibleCount() {
        int c = Math.min(AppSettings.screenCount + 1, getChildCount());
        if (c < 3) c = 3;
        return c;
    }

    private boolean isValidScreen(int index) {
        // Accepts 0 through screenCount inclusive, which is screenCount + 1 indexes.
        return (index >= 0 && index <= AppSettings.screenCount);
    }

    /**
     * Runs a 250 ms alpha fade from transparent to opaque and attaches a ShowOnEndListener. The
     * listener is set after startAnimation and is still in time, because the animation only begins
     * when the view next draws.
     */
    private void fadeIn(final View v) {
        LightLog.trace();
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim);
        set.setDuration(250);
        v.startAnimation(set);
        set.setAnimationListener(new ShowOnEndListener(this, v));
    }

    /**
     * Mirror of fadeIn: a decelerating 250 ms fade to transparent with a HideOnEndListener.
     * Animated onDeactivate relies on this path instead of setting visibility itself.
     */
    private void fadeOut(final View v) {
        LightLog.trace();
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim);
        set.setDuration(250);
        set.setInterpolator(new DecelerateInterpolator());
        v.startAnimation(set);
        set.setAnimationListener(new HideOnEndListener(this, v));
    }

    /**
     * Rebuilds a saved system app widget's view at its stored screen and cell. An id the
     * AppWidgetManager no longer knows yields null provider info, and nothing is added.
     */
    void restoreAppWidget(AppWidgetItemInfo info) {
        final Workspace workspace = this.workspace;
        int appWidgetId = info.appWidgetId;
        AppWidgetManager appManager = AppWidgetManager.getInstance(getContext());
        AppWidgetProviderInfo providerInfo = appManager.getAppWidgetInfo(appWidgetId);
        if (providerInfo == null) {
            return;
        }
        // The provider's package name is stored as the item's label.
        info.label = providerInfo.provider.getPackageName();
        // The widget panel acts as the AppWidgetHost that creates the host view. The item is set
        // as the tag so code that reads view tags can map the view back to its item.
        info.hostView = viewManager.getWidgetPanel().createView(getContext(), appWidgetId, providerInfo);
        info.hostView.setAppWidget(appWidgetId, providerInfo);
        info.hostView.setTag(info);
        workspace.addItemWithLayout(info.hostView, info.screen, info.cellX, info.cellY, info.spanX, info.spanY, false);
    }

    /**
     * restore baidu widget
     */
    void restoreBaiduWidget(PendingAppWidgetItemInfo info) {
        // Rebuilds an in-app widget from the preset registered under the item's appWidgetId; an
        // unknown id adds nothing.
        final Workspace workspace = this.workspace;
        int appWidgetId = info.appWidgetId;
        ComponentItemInfo itemInfo = AppsDataManager.getInstance(getContext()).getPreset(appWidgetId);
        if (null != itemInfo) {
            try {
                WidgetContainer container = new WidgetContainer(getContext());
                container.setTag(info);
                // The preset's maxCellWidth and minCellHeight fields are used as layout resource
                // ids. Configured items get the maxCellWidth layout and others the minCellHeight
                // layout, the same choice addConfiguredWidget makes.
                if (info.configured) {
                    LayoutInflater.from(getContext()).inflate(itemInfo.maxCellWidth, container);
                } else {
                    LayoutInflater.from(getContext()).inflate(itemInfo.minCellHeight, container);
                }
                // The container is placed before bindWidget is called. Any exception here is
                // swallowed and the method simply returns.
                workspace.addItemWithLayout(container, info.screen, info.cellX, info.cellY, info.spanX, info.spanY, false);
                container.bindWidget(info);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Places the item on the first screen, starting at the default one, that has room for it,
     * adding screens as needed.
     */
    void addItemToFreeScreen(WorkspaceItemInfo item) {
        // Only the database row moves here; no view is added. Screens are probed from
        // defaultScreen up to index 8, and a screen is appended whenever the index reaches the
        // current child count. If none has room, nothing happens. Example: defaultScreen 1 with 3
        // screens and screens 1 and 2 full, screen 3 is appended and probed.
        LightLog.trace();
        int screen = AppSettings.defaultScreen;
        int count = workspace.getChildCount();
        for (; screen < 9; screen++) {
            if (screen >= count) {
                workspace.addScreen();
                count++;
            }
            if (((CellLayout) workspace.getChildAt(screen)).findVacantCell(mCellPosition, item.spanX, item.spanY)) {
                DataExecutor.getInstance(getContext()).moveItemInDatabase(item, item.container, screen,
                        mCellPosition[0], mCellPosition[1]);
                break;
            }
        }
    }

    /**
     * With exactly screenCount screens, each is emptied in place with removeAllViewsInLayout,
     * which skips the layout request. Any other count rebuilds the screens through reloadScreens.
     */
    private void reloadWorkspace() {
        if (workspace != null) {
            int count = workspace.getChildCount();
            if (count == AppSettings.screenCount) {
                for (int i = 0; i < count; i++) {
                    ((ViewGroup) workspace.getChildAt(i)).removeAllViewsInLayout();
                }
            } else {
                workspace.reloadScreens();
            }
        }

        // The load task then runs with argument 0, and StartLoadTasksRunnable is posted 10 ms
        // later on this view's queue.
        new HomeLoadTask(this).execute(new Integer[]{0});
        postDelayed(new StartLoadTasksRunnable(this), 10);
    }

    /**
     * Inflates resID into a TextView without attaching it to parent. The item's icon is shown
     * above the title, wrapped in an AlphaDrawable scaled by AppSettings.scaleIcon, and the view
     * is tagged with the item.
     */
    public View createAppView(int resID, ViewGroup parent, ShortcutInfo itemInfo) {
        LightLog.trace();
        TextView text = (TextView) LayoutInflater.from(getContext()).inflate(resID,
                parent, false);
        text.setCompoundDrawablesWithIntrinsicBounds(null,
                new AlphaDrawable(itemInfo.getIcon(getContext()), AppSettings.scaleIcon),
                null, null);

        text.setText(itemInfo.title);
        text.setTag(itemInfo);
        //handle special case
        DropTargetManager dManager = DropTargetManager.getInstance();
        // Views of items that DropTargetManager tracks are also registered with it;
        // removeDraggedItem unregisters them.
        final boolean isTarget = dManager.track(itemInfo);
        if (isTarget) {
            dManager.register(text);
        }
        return text;
    }

    @Override
    public View createButton(OnClickListener l) {
        // Inflates the home menu with no parent and routes all nine entries to the same listener
        // l.
        View menu = LayoutInflater.from(getContext()).inflate(R.layout.launcher_menu_home,
                null);
        menu.findViewById(R.id.menu_add).setOnClickListener(l);
        menu.findViewById(R.id.menu_screen).setOnClickListener(l);
        menu.findViewById(R.id.menu_desktop).setOnClickListener(l);
        menu.findViewById(R.id.menu_settings).setOnClickListener(l);
        menu.findViewById(R.id.menu_app).setOnClickListener(l);
        menu.findViewById(R.id.menu_theme).setOnClickListener(l);
        menu.findViewById(R.id.menu_wallpaper).setOnClickListener(l);
        menu.findViewById(R.id.menu_cloud).setOnClickListener(l);
        menu.findViewById(R.id.menu_share).setOnClickListener(l);
        TextView shareTv = (TextView) menu.findViewById(R.id.menu_share);
        TextView desktopTv = (TextView) menu.findViewById(R.id.menu_desktop);
        // The desktop-settings entry shows the update icon when either desktopUpdate or
        // keyPromptFont is set.
        if (AppSettings.desktopUpdate || AppSettings.keyPromptFont) {
            desktopTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_menu_desktop_update, 0, 0);
        } else {
            desktopTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_menu_desktop, 0, 0);
        }
        return menu;
    }

    /**
     * Builds the folder icon with the current screen as its parent. Callers such as
     * addItemToScreen place the returned view on their target screen themselves.
     */
    public View createFolderView(ShortcutFolderInfo itemInfo) {
        LightLog.trace();
        return FolderIcon.createFolderIcon(R.layout.folder_icon, getContext(),
                (ViewGroup) workspace.getChildAt(workspace.getCurrentScreen()), itemInfo);
    }

    /**
     * The root of the application layout must be an ActionTextView, or this cast throws. The RIM
     * setting adds a shadow background.
     */
    public View createShortcutView(ShortcutInfo itemInfo) {
        LightLog.trace();
        ActionTextView shortcutView = (ActionTextView) createAppView(R.layout.application,
                (ViewGroup)(workspace.getChildAt(workspace.getCurrentScreen())),
                itemInfo);
        if (AppSettings.RIM) {
            shortcutView.setBackgroundResource(R.drawable.launcher_shadow);
        }
        return shortcutView;
    }

    /**
     * Data-layer callback: the change is posted to the workspace's message queue as an
     * ItemChangeRunnable rather than applied on the calling thread.
     */
    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, int type) {
        LightLog.trace();
        workspace.post(new ItemChangeRunnable(this, type, apps));
    }

    @Override
    public void onDone() {
        LightLog.trace();
        LauncherApp.processed = false;
        dataLoaded = false;
        dataRefreshed = true;
        reloadWorkspace();
    }


    @Override
    public void onItemsLoaded(
            ArrayList<SortableItemInfo> items, int type) {
        LightLog.trace();
        // Do nothing
    }

    @Override
    public void onItemsChanged(ArrayList<WorkspaceItemInfo> items, int type) {
        // Changes apply only once loading has finished and no refresh is in progress; otherwise
        // they are only logged. Type 0 binds, type 1 removes and type 2 adds; other types are
        // ignored.
        if (dataLoaded && !dataRefreshed) {
            LightLog.debug("HomeView", "onHomeDateChanged = " + type);
            switch (type) {
            case 0:
                bindItemsLater(items);
                break;
            case 1:
                removeItems(items);
                break;
            case 2:
                addItemsLater(items);
                break;
            default:
                break;
            }
        } else {
            LightLog.debug("HomeView", "onHomeDateChanged mDataLoaded = " + dataLoaded + ", " + dataRefreshed);
        }
    }

    @Override
    public void setPage(int page) {
        LightLog.trace();
        // do nothing
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        LightLog.trace();
        // Returns the workspace to its default screen when it is elsewhere. The move is delayed
        // only while refreshing with the workspace visible. Already on the default screen, nothing
        // happens.
        if (!workspace.isOnDefaultScreen()) {
            boolean delay = refreshing && workspace.isVisibleToUser();
            workspace.goToDefaultScreen(delay);
        }
    }

    @Override
    public void onActivate(boolean animate, Object params) {
        LightLog.beginMeasure();
        // A CellRect parameter (a page tapped in the screen manager or left from the editor)
        // zooms that page in from its thumbnail's bounds, and the view is not faded in.
        if (animate && params instanceof CellRect) {
            CellRect r = (CellRect) params;
            workspace.zoomToPage(r.bounds, r.index);
        }

        // Focus goes to the current screen. The view is made visible at once, even while a fade-in
        // is starting.
        workspace.getChildAt(workspace.getCurrentScreen()).requestFocus();

        if (animate && ! (params instanceof CellRect)) {
            fadeIn(this);
        }
        setVisibility(View.VISIBLE);
        LightLog.endMeasure();
    }

    @Override
    public void onDeactivate(boolean animate, Object params) {
        LightLog.beginMeasure();

        // Animated deactivation leaves the visibility change to the fade-out's listener. Otherwise
        // the view becomes INVISIBLE at once and keeps its layout space.
        if (animate) {
            fadeOut(this);
        } else {
            setVisibility(View.INVISIBLE);
        }

        LightLog.endMeasure();
    }

    public void onIdle() {

    }

    @Override
    public void onBack() {
        // Returning from another view resumes the workspace's widgets.
        workspace.resumeWidgets();
    }

    @Override
    public void onMenuItemClick(View view) {
        // Dispatches on the clicked entry's id; mContext must be a Launcher for most branches. The
        // app-management and share entries call startActivity directly; the others go through
        // startActivitySafely.
        int id = view.getId();
        if (id == R.id.menu_add) {
            // The add entry opens the edit view; the screen entry further down opens the preview
            // view.
            viewManager.switchView(R.id.edit_view, new ViewSwitchParams());
        } else if (id == R.id.menu_wallpaper) {
            Intent intent = new Intent();
            intent.setClass(getContext(), BaiduWallpaperActivity.class);
            ((Launcher) mContext).startActivitySafely(intent, null);
        } else if (id == R.id.menu_theme) {
            // When theming is both restricted and not supported, an external theme-manager
            // activity is started by class name; otherwise the in-app theme activity is used.
            if (ThemeUtils2.isRestricted(getContext())
                    && ThemeUtils2.isNotSupported(getContext())) {
                Intent intent = new Intent();
                intent.setClassName("com.baidu.thememanager.ui", "com.baidu.thememanager.ui.BaiduThemeActivity");
                ((Launcher) mContext).startActivitySafely(intent, null);
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaiduThemeActivity.class);
                ((Launcher) mContext).startActivitySafely(intent, null);
            }
        } else if (id == R.id.menu_app) {
            Intent intent = new Intent("android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if (id == R.id.menu_settings) {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ((Launcher) mContext).startActivitySafely(intent, null);
        } else if (id == R.id.menu_desktop) {
            Intent intent = new Intent();
            // NEW_TASK together with CLEAR_TASK starts the preferences screen in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getContext(), LightOSPreference.class);
            ((Launcher) mContext).startActivitySafely(intent, null);
        } else if (id == R.id.menu_share) {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // Entering the store from the menu is also reported.
            UbcReport.reportStoreEnterInMenu(mContext);
        } else if (id == R.id.menu_screen) {
            viewManager.switchView(R.id.preview, new ViewSwitchParams());
        } else if (id == R.id.menu_cloud) {
            // The cloud entry opens the cloud-storage app when its package is installed, or else
            // an in-app recommendation screen. The two cases are reported as open and recommend.
            if (IconUtils.isPackageInstalled(mContext, "com.baidu.netdisk")) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.baidu.netdisk", "com.baidu.netdisk.ui.Navigate"));
                ((Launcher) mContext).startActivitySafely(intent, null);
                UbcReport.reportCloudClick((Launcher) mContext, "open");
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(mContext.getPackageName(),
                        "com.baidu.launcher.app.ShowBaiduYunActivity"));
                ((Launcher) mContext).startActivitySafely(intent, null);
                UbcReport.reportCloudClick((Launcher) mContext, "recommend");
            }
        }
    }

    public boolean isDataRefreshed() {
        return dataRefreshed;
    }

    public void onHomeViewRefresh() {
        // Same state change and reload as onDone, but without clearing LauncherApp.processed.
        LightLog.trace();
        dataLoaded = false;
        dataRefreshed = true;
        LightLog.info("HomeView", "onHomeViewRefresh");
        reloadWorkspace();
    }

    public List<WorkspaceItemInfo> getHomeShortcutAndFolderInfos() {

        // Walks each screen's direct children and keeps tags that are ShortcutInfo or
        // ShortcutFolderInfo. Widgets are skipped and the dock bar is not walked. Every workspace
        // child must be a CellLayout.
        List<WorkspaceItemInfo> list = new ArrayList<WorkspaceItemInfo>();

        int screenCount = workspace.getChildCount();
        for (int i = 0; i < screenCount; ++i) {
            CellLayout screenLayout = ((CellLayout) workspace.getChildAt(i));
            int count = screenLayout.getChildCount();
            for (int j = 0; j < count; ++j) {
                View view = screenLayout.getChildAt(j);

                Object tag = view.getTag();
                if (tag instanceof ShortcutInfo
                        || tag instanceof ShortcutFolderInfo) {
                    list.add((WorkspaceItemInfo) tag);
                }
            }
        }
        return list;
    }

    public int getID() {
        return R.id.home;
    }

    @Override
    public void onPause() {
        if (workspace != null) {
            workspace.restoreLayer();
        }
    }

    @Override
    public void clearPressed() {
        if (workspace != null) {
            workspace.invalidateDrawCache();
        }
    }

    /**
     * Must follow onFinishInflate, because dockBar and workspace are found there; called earlier,
     * it throws NullPointerException. The same manager is passed on to both.
     */
    public void setViewManager(LauncherViewManager viewManager) {
        this.viewManager = viewManager;
        dockBar.setViewManager(this.viewManager);
        workspace.setViewManager(this.viewManager);
    }

    public void startWidgetConfigure(Intent data) {
        LightLog.trace();

        // A missing id extra gives -1. If the provider declares a configure activity, it is
        // started with request code 2; otherwise restoreWidgetFromIntent places the widget now
        // from the same intent.
        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
        if (appWidgetInfo.configure != null) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(appWidgetInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            ((Launcher) (getContext())).startActivityForResultSafely(intent, 2);
        } else {
            restoreWidgetFromIntent(data);
        }
    }

    public void restoreWidgetFromIntent(Intent data) {
        LightLog.trace();
        // Edit-view page numbers are one above workspace screen indexes. For example, page 3
        // searches from screen 2, and a widget placed on screen 2 exits back to page 3.
        int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        EditView editView = viewManager.getEditView();
        int currentScreen = editView.getCurrentPage();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);

        // The span comes from the provider info, and the search starts on the screen that matches
        // the current page and spreads outward.
        int[] cellSpan = WidgetSizeCalculator.getSpanFromInfo(getContext().getApplicationContext(), appWidgetInfo);
        int[] cellPos = new int[2];
        int screen = findFreeCellOnScreen(currentScreen - 1, cellPos, cellSpan);
        // With no space, the allocated widget id is deleted from the host, so it is not left bound
        // without a view.
        if (screen == -1) {
            //reason: no space for customized widget
            if (appWidgetId != -1) {
                viewManager.getWidgetPanel().deleteAppWidgetId(appWidgetId);
            }
        } else {
            // Placing the widget on a screen other than the current one tells the user that the
            // page was full.
            if (screen != currentScreen - 1) {
                Toast.makeText(getContext().getApplicationContext(),
                        R.string.screen_drop_full, Toast.LENGTH_LONG).show();
            }
            editView.exitToPage(screen + 1);

            final AppWidgetItemInfo info = new AppWidgetItemInfo(appWidgetId);
            info.spanX = cellSpan[0];
            info.spanY = cellSpan[1];
            // The row is written before the view is created, under container -100 like every
            // desktop item in this class.
            DataExecutor.getInstance(getContext()).addItemToDatabase(info, -100L, screen, cellPos[0], cellPos[1], false);
            info.hostView = viewManager.getWidgetPanel()
                    .createView(getContext(), appWidgetId, appWidgetInfo);
            info.hostView.setAppWidget(appWidgetId, appWidgetInfo);
            info.hostView.setTag(info);

            workspace.addItemWithLayout(info.hostView, screen, cellPos[0], cellPos[1], info.spanX, info.spanY, false);
        }
    }

    /**
     * Looks up the workspace, indicator and dock bar in the inflated layout and fills the
     * workspace with screenCount empty screens; setViewManager depends on this running first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LightLog.trace();
        workspace = (Workspace) findViewById(R.id.workspace);
        // Haptic feedback is off on the workspace view, so long presses request it with
        // FLAG_IGNORE_VIEW_SETTING.
        workspace.setHapticFeedbackEnabled(false);
        final Indicator indicator = (Indicator) findViewById(R.id.home_indicator);
        workspace.setIndicator(indicator);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < AppSettings.screenCount; ++i) {
            workspace.addView(inflater.inflate(R.layout.workspace_screen, null));
        }

        // This view handles the workspace's clicks and long clicks itself.
        workspace.setOnClickListener(this);
        workspace.setOnLongClickListener(this);
        dockBar = (DockBar) findViewById(R.id.dockbar);
        workspace.setDockbar(dockBar);
    }

    @Override
    public boolean onLongClick(View v) {
        LightLog.trace();
        // The drag controller's region is set only once, on the first long press, to the dock
        // bar's on-screen bounds. Example: a dock bar at (0, 1700) sized 1080 by 220 gives
        // RectF(0, 1700, 1080, 1920).
        DragController dr = viewManager.getDragController();
        if (dr.getDragRegion() == null) {
            int[] location = new int[2];
            dockBar.getLocationOnScreen(location);
            final RectF dregion = new RectF();
            dregion.set(location[0], location[1], location[0] + dockBar.getWidth(), location[1] + dockBar.getHeight());

            dr.setDragRegion(dregion);
        }

        View itemView = null;
        // A CellLayout carries its own CellInfo tag. For any other view the parent's tag is read,
        // so that tag must be a CellInfo or null.
        if (v instanceof CellLayout) {
            itemView = v;
        } else {
            itemView = (View) v.getParent();
        }
        CellInfo itemInfo = (CellInfo) itemView.getTag();
        if (null != itemInfo && workspace.isLongPressAllowed()) {
            // A CellInfo without a view means an empty spot, which opens the edit view with an
            // entry animation. An item other than a Folder starts a drag. Returning true consumes
            // the press in every case.
            if (itemInfo.view == null) {
                workspace.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                ViewSwitchParams params = new ViewSwitchParams();
                params.animateIn = true;
                viewManager.switchView(R.id.edit_view, params);
            } else if (!(itemInfo.view instanceof Folder)) {
                workspace.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                workspace.startDrag(itemInfo);
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        LightLog.trace();
        Object tag = v.getTag();

        // Shortcut clicks launch the target; folder clicks open the folder.
        if (tag instanceof ShortcutInfo) {
            int status = 0;
            ShortcutInfo info = (ShortcutInfo) tag;
            // Preset items are only logged. A non-preset item in status 3 moves to status 4 with
            // clickCount 1, and the local status value records that this click made the change.
            if (info.isPreset) {
                LightLog.debug("HomeView", "preset status " + info.status);
            } else {
                if (info.status == 3) {
                    // The package-name lookup here only feeds an error log when the name is null.
                    if (info.businessId >= 0) {
                        String packageName = null;
                        if (info != null &&
                                info.intent != null &&
                                info.intent.getComponent() != null && info.intent.getComponent().getPackageName() != null) {
                            packageName = info.intent.getComponent().getPackageName();
                        }
                        if (packageName == null) {
                            LightLog.error("HomeView", "item click package name null");
                        }
                    }
                    v.invalidate();
                    info.status = 4;
                    info.clickCount = 1L;
                    status = 1;
                }
            }
            LightLog.debug("HomeView", "app click, isPreset = " + info.isPreset + ", business id = " + info.businessId);
            boolean success = false;
            // The custom intent is used only when customType is nonzero. Otherwise the stored
            // intent gets the view's on-screen bounds as source bounds before launch.
            if (info.customIntent != null && info.customType != 0) {
                success = ((Launcher) getContext()).startActivitySafely(info.customIntent, info);
            } else {
                Intent intent = info.intent;
                int[] pos = new int[2];
                v.getLocationOnScreen(pos);
                intent.setSourceBounds(new Rect(pos[0], pos[1],
                        pos[0] + v.getWidth(), pos[1] + v.getHeight()));
                success = ((Launcher) getContext()).startActivitySafely(intent, tag);
            }
            // After a successful launch with a known component, the first matching AppInfo gets
            // its click count raised and saved, plus status 4 if this click changed the shortcut's
            // status. Then every shortcut for that component is marked opened.
            if (info.intent != null &&
                    info.intent.getComponent() != null &&
                    info.intent.getComponent().getPackageName() != null) {
                info.intent.getComponent().getPackageName();
                if (success) {
                    for (AppInfo appInfo : AppsDataManager.getInstance(getContext()).getApps()) {
                        if (appInfo.componentName.equals(info.intent.getComponent())) {
                            appInfo.clickCount++;
                            AppsDataManager.getInstance(getContext()).updateItemInfo(appInfo);
                            if (status != 0) {
                                appInfo.status = 4;
                            }
                            break;
                        }
                    }
                    updateShortcutsForComponent(info.intent.getComponent());
                }
            }
        } else if (tag instanceof ShortcutFolderInfo) {
            // Views tagged with a folder info must be FolderIcon instances.
            FolderIcon folderIcon = (FolderIcon) v;
            viewManager.showFolder(folderIcon, false);
        }

    }

    /**
     * change shortcut info
     *
     * @param componentName name of component
     */
    public void updateShortcutsForComponent(ComponentName componentName) {

        // Marks every desktop shortcut for componentName, including those inside desktop folders,
        // with clickCount 1 and status 4 and saves both values; a null component does nothing.
        if (componentName != null) {
            DataExecutor executor = DataExecutor.getInstance(mContext);
            Launcher launcher = (Launcher) mContext;
            // The item list is fetched through the Launcher's home view rather than this instance,
            // so mContext must be a Launcher.
            List<WorkspaceItemInfo> infos = launcher.getHomeView().getHomeView().getHomeShortcutAndFolderInfos();

            for (WorkspaceItemInfo workspaceItemInfo : infos) {
                if (workspaceItemInfo instanceof ShortcutInfo) {
                    ShortcutInfo shortCut = (ShortcutInfo) workspaceItemInfo;
                    if (shortCut.intent != null &&
                            shortCut.intent.getComponent() != null
                            && shortCut.intent.getComponent().equals(componentName)) {
                        workspaceItemInfo.clickCount = 1;
                        workspaceItemInfo.status = 4;
                        executor.setItemStatus(workspaceItemInfo, 4);
                        executor.updateItemInfo(workspaceItemInfo);
                    }
                } else if (workspaceItemInfo instanceof ShortcutFolderInfo) {
                    FolderModel folder = (FolderModel) workspaceItemInfo;
                    // Folder items are treated as ShortcutInfo; any other type in the list throws
                    // ClassCastException in the loop below.
                    ArrayList<ShortcutInfo> folderList = (ArrayList<ShortcutInfo>) (ArrayList) folder.getItems();
                    for (ShortcutInfo info : folderList) {
                        if (info.intent != null && info.intent.getComponent() != null && info.intent.getComponent().equals(componentName)) {
                            info.clickCount = 1;
                            info.status = 4;
                            executor.setItemStatus(info, 4);
                            executor.updateItemInfo(info);
                        }
                    }
                }
            }
        }
    }

    public void forwardIntent(Intent intent) {
        LightLog.trace();
        // Shortcut intents are handed to the edit view to handle.
        final EditView editView = viewManager.getEditView();
        editView.handleShortcutIntent(intent);
    }

    /**
     * Start a Shortcut activity in fixed position
     */
    public void startCreateShortcut(ResolveInfo resolveInfo, int screen, int cellX,
                                    int cellY) {
        LightLog.trace();
        // Records the target cell as {-1, screen, cellX, cellY} and starts the create-shortcut
        // activity with request code 1.
        mPendingCellPosition = new int[]{-1, screen, cellX, cellY};

        Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name));
        viewManager.startLauncherActivity(intent, 1);
    }

    public void addItemToScreen(FolderModel itemInfo, int screen, int cellX,
                                int cellY) {
        LightLog.trace();

        // An AppFolderInfo is wrapped in a new ShortcutFolderInfo. Any other WorkspaceItemInfo is
        // cast to ShortcutFolderInfo directly, so it must be one. Other FolderModel types are
        // ignored. Folders always take a 1x1 cell.
        if (itemInfo instanceof AppFolderInfo) {
            final ShortcutFolderInfo info = new ShortcutFolderInfo((AppFolderInfo) itemInfo);
            DataExecutor.getInstance(getContext()).addItemToDatabase(info, -100L, screen, cellX, cellY, false);
            View view = createFolderView(info);
            workspace.addItemAt(view, screen, cellX, cellY, 1, 1);
        } else if (itemInfo instanceof WorkspaceItemInfo) {
            DataExecutor.getInstance(getContext()).addItemToDatabase((ShortcutFolderInfo) itemInfo, -100L, screen, cellX, cellY, false);
            View view = createFolderView((ShortcutFolderInfo) itemInfo);
            workspace.addItemAt(view, screen, cellX, cellY, 1, 1);
        }


    }

    @Override
    public void addFolderItem(FolderModel info, Intent intent) {
        // The intent is ignored; the folder info is posted to the queue as an ItemRemoveTask.
        LightLog.trace();
        post(new ItemRemoveTask(this, info));
    }

    public void addAppToScreen(AppInfo itemInfo, int screen, int cellX, int cellY) {
        // Creates a shortcut from the app, saves it under container -100 and places its view in a
        // 1x1 cell.
        LightLog.trace();
        ShortcutInfo shortcut = new ShortcutInfo(itemInfo);
        DataExecutor.getInstance(getContext()).addItemToDatabase(shortcut, -100L,
                screen, cellX, cellY, false);

        View view = createShortcutView(shortcut);
        workspace.addItemAt(view, screen, cellX, cellY, 1, 1);
    }

    /**
     * add pending widget
     * @param item the item info
     * @param screen screen
     * @param cellX cell x
     * @param cellY cell y
     */
    public void addPendingWidget(ComponentItemInfo item, int screen, int cellX, int cellY) {
        LightLog.trace();
        // A null item does nothing. Otherwise the target and item are stored. Without a config
        // component the widget is placed at once with a null intent, which addConfiguredWidget
        // accepts because it reads the intent only when no item is pending. With one, that
        // activity starts with request code 6.
        if (item != null) {
            mPendingCellPosition = new int[]{-1, screen, cellX, cellY};
            mPendingItemInfo = item;
            if (item.configComponent == null) {
                addConfiguredWidget((Intent) null);
            } else {
                Intent intent = new Intent();
                intent.setComponent(item.configComponent);
                viewManager.startLauncherActivity(intent, 6);
            }
        }
    }

    /**
     * remove item from main view
     * @param source removal source
     * @param image widget/shortcut/folder
     * @param info item info
     */
    public void removeDraggedItem(DragSource source, View image, WorkspaceItemInfo info) {
        LightLog.trace();
        // With a null view nothing is removed. Data is deleted by type: a shortcut dragged out of
        // a user folder is first removed from that folder's info, folders go through deleteFolder,
        // and widget views remove their own widget.
        if (image != null) {
            if (info instanceof ShortcutInfo) {
                if (source instanceof UserFolder) {
                    UserFolder folder = (UserFolder) source;
                    folder.getInfo().removeItem(info);
                }
                DataExecutor.getInstance(getContext()).deleteItem(info);
            } else if (info instanceof ShortcutFolderInfo) {
                ShortcutFolderInfo folder = (ShortcutFolderInfo) info;
                DataExecutor.getInstance(getContext()).deleteFolder(folder, true);
            } else if (info instanceof AppWidgetItemInfo) {
                LauncherAppWidgetHostView view = (LauncherAppWidgetHostView) image;
                view.removeWidget();
            } else if (info instanceof PendingAppWidgetItemInfo) {
                WidgetContainer container = (WidgetContainer) image;
                container.removeWidget();
            }

            //handle special case
            DropTargetManager dManager = DropTargetManager.getInstance();
            final boolean isTarget = dManager.track(info);
            if (isTarget) {
                dManager.unregister(image);
            }
            // The view is detached from any parent except an AdapterView, because AdapterView does
            // not support removeView and throws.
            if (image.getParent() != null) {
                ViewGroup parent = (ViewGroup) image.getParent();
                if (!(parent instanceof AdapterView<?>)) {
                    parent.removeView(image);
                }
            }
        }
    }

    public void addConfiguredWidget(Intent data) {
        //need to find the room for the widget
        boolean success = false;
        // Three cases. A target stored by addPendingWidget is used as given. With nothing pending,
        // the intent's widget-id extra names a preset that goes in the first free spot from the
        // current page. A pending item with no target is searched for as well. The pending fields
        // are always cleared at the end, so each request is used once.
        final EditView editView = viewManager.getEditView();
        int currentScreen = editView.getCurrentPage();

        int screen = currentScreen;
        if (mPendingItemInfo == null) {
            mPendingCellPosition = null;
            // Only this branch reads data, so data may be null when an item is pending. An id of 0
            // or less, or an unknown preset, leaves nothing to place.
            int upgradeId = data.getIntExtra("baidu_widget_id", -1);
            if (upgradeId > 0) {
                mPendingItemInfo = AppsDataManager.getInstance(getContext()).getPreset(upgradeId);
                if (mPendingItemInfo != null) {
                    int cellSpan[] = {mPendingItemInfo.cellWidth, mPendingItemInfo.cellHeight};
                    int[] cellPos = new int[2];
                    screen = findFreeCellOnScreen(currentScreen, cellPos, cellSpan);
                    if (screen == -1) {
                        success = false;
                    } else {
                        success = true;
                        mPendingCellPosition = new int[]{-1, screen, cellPos[0], cellPos[1]};
                    }
                }
            }
        }
        // Fallback search for the case where an item is pending but no target is known.
        if (mPendingCellPosition == null && mPendingItemInfo != null) {//find default pos
            int cellSpan[] = {mPendingItemInfo.cellWidth, mPendingItemInfo.cellHeight};
            int[] cellPos = new int[2];
            screen = findFreeCellOnScreen(screen, cellPos, cellSpan);
            if (screen != -1) {
                success = true;
                mPendingCellPosition = new int[]{-1, screen, cellPos[0], cellPos[1]};
            }
        }

        if (mPendingItemInfo != null
                && mPendingCellPosition != null) {
            final Workspace workspace = this.workspace;
            try {
                // screen stays equal to currentScreen when a stored target is used, so the
                // full-page toast appears only after a search that landed elsewhere.
                if (screen != currentScreen) {
                    Toast.makeText(getContext().getApplicationContext(),
                            R.string.screen_drop_full, Toast.LENGTH_LONG).show();
                }
                WidgetContainer container = new WidgetContainer(getContext());
                final PendingAppWidgetItemInfo info = new PendingAppWidgetItemInfo(
                        mPendingItemInfo.sourceType);
                ComponentName activityClassName = mPendingItemInfo.previewComponent;
                boolean configure = false;
                // configure is true only when a preview component is named but its activity is not
                // installed; a null component or an installed activity gives false. The flag picks
                // the layout below: false inflates the minCellHeight resource and true the
                // maxCellWidth one.
                if (null != activityClassName) {
                    try {
                        getContext().getPackageManager().getActivityInfo(activityClassName, 0);
                        configure = false;
                    } catch (PackageManager.NameNotFoundException e) {
                        configure = true;
                    }
                }
                info.configured = configure;
                info.container = -100L;
                info.cellX = mPendingCellPosition[2];
                info.cellY = mPendingCellPosition[3];
                info.screen = mPendingCellPosition[1];
                info.spanX = mPendingItemInfo.cellWidth;
                info.spanY = mPendingItemInfo.cellHeight;

                // The database row is written before the view is built; the container is then
                // placed, and addWidget receives the item and the intent.
                DataExecutor.getInstance(getContext())
                        .addItemToDatabase(info, -100L, mPendingCellPosition[1], mPendingCellPosition[2],
                                mPendingCellPosition[3], false);
                if (!configure) {
                    LayoutInflater.from(getContext()).inflate(mPendingItemInfo.minCellHeight, container);
                } else {
                    LayoutInflater.from(getContext()).inflate(mPendingItemInfo.maxCellWidth, container);
                }
                container.setTag(info);
                workspace.addItemWithLayout(container, mPendingCellPosition[1],
                        mPendingCellPosition[2], mPendingCellPosition[3], mPendingItemInfo.cellWidth, mPendingItemInfo.cellHeight, false);
                container.addWidget(info, data);

                workspace.requestLayout();

                // Only placements found by a search (success true) switch to the widget's screen,
                // 300 ms later.
                if (success) {
                    final int s = mPendingCellPosition[1];
                    postDelayed(new PageSwitchTask(this, s), 300);
                }
            } catch (Exception e) {
                // Any exception is printed, and the pending fields are still cleared below.
                e.printStackTrace();
            }
        }
        mPendingItemInfo = null;
        mPendingCellPosition = null;
    }

    public void setDockEnabled(boolean enabled) {
        dockBar.setEnabled(enabled);
    }

    public void bindNewWidget(AppWidgetProviderInfo appWidgetInfo, int screen, int[] cellPos) {
        // Allocates an id from the widget host and binds it to the provider. A RuntimeException,
        // which bindAppWidgetId throws when binding is not permitted, returns before any pending
        // state is stored.
        final AppWidgetHost appWidgetHost = viewManager.getWidgetPanel();
        Context context = mContext;
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int appWidgetId;
        try {
            appWidgetId = appWidgetHost.allocateAppWidgetId();
            widgetManager.bindAppWidgetId(appWidgetId, appWidgetInfo.provider);
        } catch (RuntimeException ex) {
            return;
        }

        // The target is kept as {appWidgetId, screen, cellX, cellY} for bindPendingWidget.
        mPendingWidgetParams = new int[] {appWidgetId, screen, cellPos[0], cellPos[1]};
        final AppWidgetProviderInfo providerInfo = widgetManager.getAppWidgetInfo(appWidgetId);

        // A provider with a configure activity has that activity started with request code 2, and
        // the params stay pending; otherwise bindPendingWidget places the widget now.
        if (providerInfo.configure != null) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(providerInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            ((Launcher) context).startActivityForResultSafely(intent, 2);
        } else {
            bindPendingWidget();
        }
    }

    /**
     * Does nothing unless a four-entry pending target exists. The params are nulled at the end, so
     * a second call does nothing.
     */
    public void bindPendingWidget() {
        //bind widget to main view
        if (mPendingWidgetParams != null && mPendingWidgetParams.length == 4) {
            final Workspace workspace = this.workspace;
            final AppWidgetHost appWidgetHost = viewManager.getWidgetPanel();
            final AppWidgetManager widgetManager = AppWidgetManager.getInstance(mContext);
            int appWidgetId = mPendingWidgetParams[0];
            final AppWidgetProviderInfo providerInfo = widgetManager.getAppWidgetInfo(appWidgetId);
            final AppWidgetItemInfo info = new AppWidgetItemInfo(appWidgetId);
            // The span comes from the provider info, not from the stored target. The row is saved
            // before the host view is created and placed.
            int[] cellSpan = WidgetSizeCalculator.getSpanFromInfo(mContext, providerInfo);
            info.spanX = cellSpan[0];
            info.spanY = cellSpan[1];
            DataExecutor.getInstance(mContext).addItemToDatabase(info, -100L,
                    mPendingWidgetParams[1], mPendingWidgetParams[2], mPendingWidgetParams[3], false);
            info.label = providerInfo.provider.getPackageName();

            info.hostView = appWidgetHost.createView(mContext, appWidgetId, providerInfo);
            info.hostView.setAppWidget(appWidgetId, providerInfo);
            info.hostView.setTag(info);
            workspace.addItemWithLayout(info.hostView, mPendingWidgetParams[1], mPendingWidgetParams[2], mPendingWidgetParams[3], info.spanX, info.spanY, false);

            // In landscape, widget classes listed in paddedWidgetClasses get 20 px of top padding
            // and 35 px of bottom padding. Both the view and its parent are asked to lay out again
            // so the padding takes effect.
            if (isLandscape) {
                String widgetName = providerInfo.provider.getClassName();
                if (DownloadDbContract.paddedWidgetClasses.contains(widgetName)) {
                    info.hostView.setPadding(0,20,0,35);
                    final ViewParent parent = info.hostView.getParent();
                    if (parent != null) {
                        parent.requestLayout();
                    }
                    info.hostView.requestLayout();
                    info.hostView.postInvalidate();
                    info.hostView.invalidate();
                }
            }

            mPendingWidgetParams = null;
        }
    }

    private void addItemsLater(ArrayList<WorkspaceItemInfo> changiedeItems) {
        // Posts one ItemDispatchRunnable per item, so each item is handled in its own UI-thread
        // message.
        LightLog.trace();
        for (WorkspaceItemInfo itemInfo : changiedeItems) {
            post(new ItemDispatchRunnable(this, itemInfo));
        }
    }

    private void bindItemsLater(ArrayList<WorkspaceItemInfo> changiedeItems) {
        // Posts one ItemAddRunnable per item, in list order.
        LightLog.trace();
        for (WorkspaceItemInfo itemInfo : changiedeItems) {
            post(new ItemAddRunnable(this, itemInfo));
        }
    }

    private void removeItems(ArrayList<WorkspaceItemInfo> changiedeItems) {
        LightLog.trace();

        // Removals go to the workspace's updateFolderItems in a single call.
        workspace.updateFolderItems(changiedeItems);
    }

    synchronized void updateItems(ArrayList<WorkspaceItemInfo> changedItems,
                                          boolean animate) {
        // Synchronized on this view, but only the posting is guarded; BindItemsTask runs later on
        // the UI thread.
        LightLog.trace();
        post(new BindItemsTask(this, animate, changedItems));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LightLog.trace();
        // Each attach clears LauncherApp.processed, puts the data flags into the refreshing state
        // and starts a full workspace reload.
        attachedToWindow = true;
        if (LauncherApp.processed) {
            LauncherApp.processed = false;
        }
        this.dataLoaded = false;
        this.dataRefreshed = true;
        LightLog.info("HomeView", "onAttachedToWindow");
        reloadWorkspace();
    }

}
