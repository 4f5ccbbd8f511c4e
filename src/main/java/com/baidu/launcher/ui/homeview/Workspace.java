/*
 * A horizontally paged home screen: each child is a CellLayout page of shortcuts, folders and
 * widgets, laid side by side, and the view scrolls between pages by finger, arrow key or calls
 * such as scrollToScreen. Touch goes from onInterceptTouchEvent into onTouchEvent, which moves
 * scrollTarget; computeScroll then chases that target or follows the Scroller, and dispatchDraw
 * paints one or two pages with the transition in transitionType, plus a rubber band or loop wrap
 * at the ends. As drag source and drop target it works with the DragController: startDrag hands a
 * page item over, onDragEnter, onDragOver and onDrop track the hovered cell and place or move the
 * item, and onDropCompleted tidies the source page. Item changes are written through DataExecutor
 * and page count and default page through AppSettings; setViewManager must run before the view is
 * attached, because onAttachedToWindow uses the drag controller it supplies.
 */
package com.baidu.launcher.ui.homeview;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.animation.DragSession;
import com.baidu.launcher.ui.animation.TransitionUtils;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragHandler;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.Folder;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.preview.Preview;
import com.baidu.launcher.ui.widget.appwidget.LauncherAppWidgetHostView;
import com.baidu.launcher.ui.widget.baidu.WidgetContainer;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.launcher.util.IconUtils;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The workspace is a wide area with a wallpaper and a finite number of screens.
 * Each
 * screen contains a number of icons, folders or widgets the user can interact
 * with.
 * A workspace is meant to be used with a fixed width only.
 */
public class Workspace extends ViewGroup implements DragHandler, DragSource,
        DropTarget, TouchController<Object> {

    /**
     * Camera distance for the end page's rotation while overscrolled; applyPageTransform
     * multiplies it by the screen density before passing it to setCameraDistance.
     */
    private static float cameraDistance = 6500f;
    /**
     * Below API 14 the end page is shifted instead of rotated: applyPageTransform moves it by
     * minus progress times page width times this factor, so progress 0.5 on a 1000 px page gives
     * −190 px.
     */
    private static float pageTranslateFactor = 0.38f;

    /**
     * Negative, because the log of 0.88 is negative. computeScroll raises e to (seconds since the
     * last step / this constant), so a 16 ms gap gives a factor of exactly 0.88 and longer gaps
     * give smaller factors.
     */
    private static final float FLING_DECAY_CONSTANT = (float) (0.016 / Math
            .log(0.88f));

    /**
     * Largest Y rotation in degrees for transitions 3 and 4; updateTransform splits it between the
     * outgoing and incoming page in proportion to the scroll offset within the page.
     */
    private static float cubeAngle = 60f;
    /**
     * The same split as cubeAngle, but for transition 5, whose pages turn in-plane about a point
     * on their bottom edge.
     */
    private static float flipAngle = 30f;
    /**
     * Turns a pinch scale into a count of 1.25× steps in applyTransformWithState: scale 0.8 gives
     * ln 0.8 / ln 1.25 = −1, which opens the preview, while 0.9 gives about −0.47, which rounds to
     * 0 and is ignored.
     */
    private static final double inverseLogRatio = 1 / Math.log(1.25);
    /**
     * Rows of page thumbnails for the zoom animation, indexed by page count minus one: five pages
     * use {2, 1, 2}, rows of two, one and two pages. The nine entries match the nine-page limit in
     * addScreen.
     */
    private static final int[][] gridLayouts = {
            { 1 }, { 2 }, { 1, 2 }, { 2, 2 }, { 2, 1, 2 }, { 2, 2, 2 },
            { 2, 3, 2 }, { 3, 2, 3 }, { 3, 3, 3 } };

    private EaseOutQuartInterpolator scrollInterpolator;
    /**
     * True until the first onMeasure, which then scrolls straight to currentPage once page widths
     * are known.
     */
    private boolean firstLayout = true;
    private static final int INVALID_SCREEN = -2;
    /**
     * INVALID_SCREEN whenever no page switch is running. scrollToPageWithDuration sets it to the
     * target page, and computeScroll copies it into currentPage and resets it when the Scroller
     * finishes.
     */
    private int nextPage = INVALID_SCREEN;
    /**
     * Page shown at rest. It changes in initScroller, computeScroll at the end of a switch,
     * setCurrentScreen, deleteScreen and onRestoreInstanceState.
     */
    int currentPage;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastMotionX;
    private long lastScrollTime;
    /**
     * Requeued by computeScroll whenever the Scroller is running but has not moved mScrollX;
     * removeCallbacks before each post keeps at most one copy queued.
     */
    private final Runnable scrollRunnable = new ComputeScrollTask(this);
    /**
     * Posted by invalidateDrawCache on API 14 and later; removeCallbacks before the post keeps at
     * most one copy queued.
     */
    private final Runnable layerRunnable = new EnableLayerTask(this);
    /**
     * Shared result array for cell searches: findCellFor, the findCell calls and onDragOver all
     * overwrite it, so its contents only hold until the next search.
     */
    int[] targetCell = null;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    /**
     * TOUCH_STATE_SCROLLING while a finger drags the pages, or from a down that lands on a running
     * scroll; reset to REST on up and cancel.
     */
    private int scrollState = TOUCH_STATE_REST;
    /**
     * The page item being dragged while a drag that began here is running; its rank holds the page
     * it came from. onDropCompleted clears it.
     */
    private CellInfo dragInfo;
    /**
     * A cell holding reserved vacant cells; clearPendingCell releases and clears it before items
     * are added, dropped or pages switched.
     */
    private CellInfo pendingCell = null;

    /**
     * Last touch position for slop checks and move deltas: touchX advances on each scrolling move,
     * touchY keeps the down position.
     */
    private float touchX;
    private float touchY;
    /**
     * Event time of the last single tap on an empty spot; set to 0 after a double tap so a third
     * tap starts a new pair.
     */
    private long lastTapTime;
    private int touchSlop;
    /**
     * Distance in px from a cell's centre inside which a drop onto an icon counts as a folder
     * drop.
     */
    private float folderDropRadius;
    /**
     * Scratch array for getLocationOnScreen when a tap is forwarded to the wallpaper.
     */
    private int[] windowLocation = new int[2];
    private int[] tempLocation = new int[2];
    /**
     * Gap between pages in px, used by getPageScrollX and onLayout; changes go through
     * setPageSpacing so the position caches are cleared.
     */
    protected int pageSpacing;
    /**
     * Finger travel since touch down, positive to the right; animateDockIcon turns it into a
     * rotation angle.
     */
    float dragDeltaX;
    /**
     * Runs once in computeScroll after a page switch ends while no finger is scrolling, then
     * cleared.
     */
    Runnable pendingAction;
    /**
     * Scroll position the finger asks for. Scrolling moves add to it, scrollTo and the Scroller
     * set it, and computeScroll moves mScrollX towards it a step at a time.
     */
    private float scrollTarget;
    /**
     * Created on the first down and removed from the queue on every move, up and cancel.
     */
    private CurrentPageTagTask pendingLongPress;
    /**
     * Last transformX handed to applyPageTransform; dispatchDraw skips the transform when it is
     * unchanged.
     */
    private int lastOffset;
    private PaintFlagsDrawFilter drawFilter;
    /**
     * Uptime when the zoom animation started; 0 makes dispatchDraw stamp the next frame as the
     * start.
     */
    private long startTime;
    /**
     * True during the 300 ms zoom animation, when drawChild interpolates each page from its
     * preview rectangle.
     */
    private boolean animating;
    private ActionQueryHandler<Object> dragDetector;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;
    /**
     * Set by zoomToPage; while it is true touches go to the detector and long presses are refused.
     */
    public boolean zooming;
    /**
     * Set in setViewManager; supplies the drag layer, status bar height, open folder and the
     * thumbnail editor.
     */
    LauncherViewManager viewManager;
    /**
     * Dock item that animateDockIcon spins, looked up again on each call.
     */
    DockBarItem hotseatItem;
    View dockBarView;
    /**
     * Lower bound for a page's width in getChildWidth.
     */
    private int minCellWidth;
    private Matrix transformMatrix;
    /**
     * Transition used while scrolling: 0 plain, 1 plain with overshoot and snap back, 2
     * cross-fade, 3 and 4 turn about the vertical seam (4 also pushed back in depth), 5 turn
     * in-plane about the page bottom. computeScroll overwrites it each frame from
     * AppSettings.scrollType, or with a random value when that is 6.
     */
    private int transitionType;
    /**
     * Start rectangle for the zoom animation in scrolled coordinates; when null getPreviewRect
     * computes one from gridLayouts.
     */
    private RectF zoomRect;
    private Camera camera;
    private Paint paint;
    protected int[] cellCoords = new int[2];
    DragController dragController;
    /**
     * The page under the current drag; setCurrentDropLayout swaps it so the old page's outline and
     * overlap state are cleared first.
     */
    CellLayout currentDropLayout = null;
    /**
     * Reused by mapToLayout when no matrix is passed in.
     */
    private Matrix inverseMatrix = new Matrix();
    /**
     * X of the touch down; dragDeltaX is measured from it.
     */
    float downX;
    /**
     * Reused drop point: computeDragPoint fills it and mapToLayout converts it into page
     * coordinates.
     */
    float[] dropPoint = new float[2];
    /**
     * Last cell compared in onDragOver before a reorder is scheduled; −1 after resetDragState so
     * the next cell always schedules one.
     */
    int lastCellX = -1;
    int lastCellY = -1;

    /**
     * Cell under the drag on the previous move; a change drops dragMode back to 0.
     */
    private int hoverX = -1;
    private int hoverY = -1;

    /**
     * Drag sub-state 0, 1 or 2, changed through setDragMode, which cancels the pending work that
     * the new mode does not keep.
     */
    private int dragMode = 0;
    /**
     * Delayed-task slot for the folder-drop check started in handleDragOver.
     */
    private final DragSession dwellHandler = new DragSession();
    /**
     * Delayed-task slot for the reorder check that onDragOver schedules 250 ms ahead.
     */
    private final DragSession reorderHandler = new DragSession();
    /**
     * Scroll position within the current page, 0 up to the width, set by updateTransform; drawPage
     * uses it to clip both pages.
     */
    private float pageOffset;
    /**
     * Fade level for transition 2: the left page is drawn at this alpha and the right page at 255
     * minus it.
     */
    private int pageAlpha;
    /**
     * Camera depth for transition 4, largest halfway between pages.
     */
    private int pageDepth;
    /**
     * Y rotations for the left and right page in transitions 3 to 5, set by updateTransform.
     */
    private float rotationLeft;
    private float rotationRight;
    /**
     * Scroll position of the last page; 0 means stale, and clampScroll recomputes it. Adding or
     * removing pages resets it.
     */
    private int maxScroll;
    /**
     * Scroll position including the rubber-band excess past either end; equal to mScrollX inside
     * the range. dispatchDraw feeds it to applyPageTransform.
     */
    private int overScrollX;
    private Indicator indicator;
    /**
     * Thumbnail scale used by getPreviewRect.
     */
    private float scale;
    public boolean previewing;
    PageChangeListener updateListener;
    private Preview preview;
    /**
     * Snapshot of the dragged view used for the drop outline; made in startDrag or on the first
     * onDragEnter, freed by releaseDragResources.
     */
    Bitmap dragBitmap = null;
    /**
     * Reused by drawDragView.
     */
    private final Rect dragRect = new Rect();

    /**
     * Per-page caches for getPageScrollX and getPageLeft; −1 marks an entry not yet computed, and
     * resetChildCaches rebuilds both arrays.
     */
    private int[] childOffsetCache;
    private int[] childPositionCache;
    /**
     * Cleared when the finger moves past the slop, on up and cancel, and while zooming.
     */
    private boolean allowLongPress = true;
    /**
     * When true the next onRestoreInstanceState ignores the saved page once.
     */
    private boolean skipRestore = false;
    /**
     * Cap in px/s for the velocity computed on release.
     */
    private int maxFlingVelocity;
    /**
     * Dock icon's current rotation in degrees; the start of its next animation.
     */
    float dockRotation = 0;
    /**
     * Chase steps since the last down or move in computeScroll; only the first is cut down.
     */
    private int flingCount;

    /**
     * Local constructor invoked from AttributeSet inflation
     */
    public Workspace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the scrolling and transition state first, then setPageSpacing(0) builds the page caches
     * and initScroller picks the start page.
     */
    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        transformMatrix = new Matrix();
        transitionType = 0;
        // Bitmap filtering for pages drawn through rotation matrices in drawPage.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        overScrollX = maxScroll = 0;
        scale = 1.0f;
        previewing = false;
        pageOffset = 0;
        pageAlpha = 0xFF;
        pageDepth = 0;
        rotationLeft = rotationRight = 0;
        indicator = null;
        camera = new Camera();

        // Haptic feedback is off for the workspace; addItemWithLayout and placeItem do the same
        // for each item.
        setHapticFeedbackEnabled(false);
        setPageSpacing(0);
        initScroller();

    }

    /**
     * Called whenever pages are added or removed, measured or respaced. With no pages both caches
     * are null, and getPageScrollX and getPageLeft then compute without storing.
     */
    private void resetChildCaches() {
        final int childCount = this.getChildCount();
        if (childCount == 0) {
            this.childOffsetCache = null;
            this.childPositionCache = null;
        } else {
            this.childOffsetCache = new int[childCount];
            this.childPositionCache = new int[childCount];
            for (int i = 0; i < childCount; i++) {
                this.childOffsetCache[i] = -1;
                this.childPositionCache[i] = -1;
            }
        }
    }

    /**
     * Clears the outline on the hovered page and drops any pending folder check.
     */
    private void cancelDrag() {
        if (this.currentDropLayout != null) {
            this.currentDropLayout.clearDragOutline();
        }
        this.dwellHandler.cancel();
    }

    /**
     * Used by transition 1, which overshoots by a tenth: once the Scroller stops off a page
     * boundary it scrolls 300 ms to the nearest one. With width 1000 and position 2300 the
     * remainder 300 pulls back to 2000; at 2700 the remainder 700 is past half a width and goes on
     * to 3000.
     */
    private void snapToPage() {
        if (this.scrollState != TOUCH_STATE_SCROLLING
                && this.scroller.isFinished()) {
            final int width = this.getWidth();
            if (width == 0) {
                return;
            }
            // Only the Scroller's X is read; mScrollX follows it in computeScroll.
            final int delta = this.scroller.getCurrX() % width;
            if (delta == 0) {
                return;
            }
            // If we are within 1/2 the page width distance
            // round off to the closest
            // page.
            int offset = -delta;
            if (delta > width / 2) {
                offset = width - delta;
            }
            this.scroller.startScroll(this.scroller.getCurrX(), 0, offset, 0,
                    300);
        }
    }

    /**
     * Switches every page to a hardware layer, skipping pages that already have one.
     */
    final void enableLayerCache() {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout layout = (CellLayout) this.getChildAt(i);
            if (layout != null) {
                if (layout.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }
    }

    /**
     * Cubic ease-out from b to c over d, clamped so it never passes c. From drawChild: t 150, b
     * 180, c 0, d 300 gives p = −0.5 and (−0.125 + 1) × −180 + 180 = 22.5.
     */
    private float easeOut(final float t, final float b, final float c,
            final float d) {
        final float change = c - b;
        final float p = t / d - 1;
        final float result = change * (p * p * p + 1) + b;
        if (change > 0 && result > c) {
            return c;
        }
        if (change < 0 && result < c) {
            return c;
        }
        return result;
    }

    /**
     * Distance of offsetX from the centre of page pageSize, in page widths plus spacing, clamped
     * to −1..1. With a 1000 px page 0 and offsetX 100, left is 500 and the result (100 − 500)/1000
     * = −0.4.
     */
    private float pageProgress(final int offsetX, final View v,
            final int pageSize) {
        final int left = (this.getMeasuredWidth() / 2)
                + (this.getPageScrollX(pageSize) - this.getPageLeft(pageSize));
        final int size = this.getChildWidth(v) + this.pageSpacing;
        return Math.max(Math.min((offsetX - left) / (size * 1F), 1), -1);
    }

    /**
     * Bitmap of the view grown by padding px on each axis, drawn by drawDragView in pixelized
     * mode; on API 14 and later the canvas is then detached from the bitmap.
     */
    private Bitmap createDragBitmap(final View v, final Canvas canvas,
            final int padding) {
        final Bitmap b;
        final int bgColor = this.getResources().getColor(
                R.color.pressed_view_color);
        b = Bitmap.createBitmap(v.getWidth() + padding, v.getHeight() + padding,
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(b);
        this.drawDragView(v, canvas, padding, true);
        if (LauncherApp.isAtLeastApi14()) {
            canvas.setBitmap(null);
        }
        return b;
    }

    /**
     * First dock child whose ShortcutInfo has no launch intent, or null. Each child is cast to
     * DockBarItem.
     */
    private DockBarItem findDockItem(final ViewGroup dockBar) {
        DockBarItem item;
        for (int i = 0; i < dockBar.getChildCount(); i++) {
            item = (DockBarItem) dockBar.getChildAt(i);
            if (item != null) {
                final Object info = item.getShortcutInfo();
                if (info instanceof ShortcutInfo
                        && ((ShortcutInfo) info).launchIntent == null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Turns overflow past an end into rubber-band distance: ratio = 2 × delta / width, capped at
     * ±1. With width 1000, delta −200 gives overScrollX −400 and mScrollX 0; delta 700 is capped
     * and gives maxScroll + 1000. Delta 0 changes nothing.
     */
    private void applyOverscroll(final float delta) {
        final int width = this.getMeasuredWidth();
        final float ratio = 2.0f * (delta / width);
        if (ratio != 0) {
            final float offset = Math.abs(ratio) >= 1.0f ? ratio
                    / Math.abs(ratio) : ratio;
            final int amount = Math.round(offset * width);
            if (delta < 0) {
                this.overScrollX = amount;
                this.mScrollX = 0;
            } else {
                this.overScrollX = amount + this.maxScroll;
                this.mScrollX = this.maxScroll;
            }
        }

    }

    /**
     * Adds the new view at the end of the page's children.
     */
    private void placeItem(final int rank, final int align,
            final DragController2 origin, final Object args,
            final CellLayout sketch) {
        placeItem(rank, align, origin, args, sketch, false);
    }

    /**
     * Places an item dropped from another source: builds its view, finds a cell near (rank, align)
     * on sketch, adds and animates it there, and stores it on currentPage. Types 0, 1 and 10
     * become shortcuts and 2 and 11 folders; AppInfo and AppFolderInfo are first copied into the
     * workspace types. Any other type throws IllegalStateException. perpendicular puts the view
     * first in child order.
     */
    private void placeItem(final int rank, final int align,
            final DragController2 origin, Object args, final CellLayout sketch,
            final boolean perpendicular) {
        View component = null;
        boolean isShortcutFolder = false;

        args = (ItemInfo) args;
        switch (((ItemInfo) args).itemType) {
        case 0:
        case 1:
        case 10:
            if (args instanceof AppInfo) {
                args = new ShortcutInfo((AppInfo) args);
            }
            component = this.viewManager.createView(R.layout.application,
                    sketch, (ShortcutInfo) args);
            break;
        case 2:
        case 11:
            if (args instanceof AppFolderInfo) {
                args = new ShortcutFolderInfo((AppFolderInfo) args);
                // Only a folder info built here takes the folder branch of the database write
                // below.
                isShortcutFolder = true;
            }
            component = FolderIcon.createFolderIcon(R.layout.folder_icon,
                    this.getContext(),
                    (ViewGroup) this.getChildAt(this.currentPage),
                    (ShortcutFolderInfo) args);
            break;
        default:
            throw new IllegalStateException("Unknown item type: "
                    + ((ItemInfo) args).itemType);
        }

        component.setHapticFeedbackEnabled(false);
        component.setOnLongClickListener(this.longClickListener);
        component.setOnClickListener(this.clickListener);

        // Views that accept drops must be registered with the drag controller to receive them.
        if (component instanceof DropTarget) {
            this.dragController.addDropTarget((DropTarget) component);
        }

        int hSpan = 1;
        int vSpan = 1;

        // Items that are not WorkspaceItemInfo keep a 1×1 span.
        if (args instanceof WorkspaceItemInfo) {
            final WorkspaceItemInfo data = (WorkspaceItemInfo) args;
            hSpan = data.spanX;
            vSpan = data.spanY;
        }
        final int[] cellXY = new int[2];
        // Cell search in mode 2 near the drop point; the found cell overwrites targetCell.
        this.targetCell = sketch.findCell(rank, align, hSpan, vSpan, hSpan, vSpan,
                null, this.targetCell, cellXY, 2);

        sketch.addView(component, perpendicular ? 0 : -1);
        CellLayout.LayoutParams data = (CellLayout.LayoutParams) component
                .getLayoutParams();

        // Committed and temporary positions both take the found cell so no stale reorder position
        // remains.
        data.cellX = data.tempCellX = this.targetCell[0];
        data.cellY = data.tempCellY = this.targetCell[1];
        data.cellHSpan = hSpan;
        data.cellVSpan = vSpan;
        data.canLayout = true;

        // Animates the view from the drag view's position into its cell.
        sketch.placeDroppedView(origin, this.viewManager.getDragLayer(),
                component, this.targetCell, this.viewManager.getStatusBarHeight());

        // Stored with container −100 and the current page, as every other workspace write here.
        if (isShortcutFolder) {
            DataExecutor.getInstance(this.getContext()).addItemToDatabase(
                    (ShortcutFolderInfo) args, -100L,
                    this.currentPage, data.cellX, data.cellY, false);
        } else {
            DataExecutor.getInstance(this.getContext()).addItemToDatabase(
                    (WorkspaceItemInfo) args, -100L,
                    this.currentPage, data.cellX, data.cellY, false);
        }
    }

    /**
     * Widget host views wait 300 ms before the page switch; other items switch on the next
     * message.
     */
    private void postScrollToPage(final int which, final boolean isWidget) {
        this.postDelayed(new PageSelectionTask(this, which),
                isWidget ? 300L : 0L);
    }

    /**
     * Obtains the tracker on first use; recycleVelocity returns it on up and cancel.
     */
    private void trackVelocityInternal(final MotionEvent ev) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
    }

    /**
     * Draws one of the two pages visible during a scroll with the given effect; offsetX 0 is the
     * left page and 1 the right. shift 1 moves the left page one full cycle left (the last page
     * shown before page 0 when looping), shift 2 moves the right page one cycle right (page 0
     * shown after the last).
     */
    private void drawPage(final View child, final Canvas canvas,
            final int offsetX, final int effect, final boolean loop,
            final int shift) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        if (width == 0) {
            return;
        }
        // Index of the page left of the seam: scrollX 1400 with width 1000 gives 1, −300 gives −1.
        final int position = (int) Math.floor((float) this.mScrollX / width);
        final long drawingTime = this.getDrawingTime();
        if (child == null) {
            return;
        }
        final int ofs = canvas.save();
        final int count = this.getChildCount();
        if (loop && shift == 1 && offsetX == 0) {
            canvas.translate(-(width * count), 0);
        } else if (loop && shift == 2 && offsetX == 1) {
            canvas.translate(width * count, 0);
        }
        // Random transitions can leave a page faded, so it is made opaque before drawing.
        if (LauncherApp.isAtLeastApi14()
                && AppSettings.scrollType == 6) {
            if (child.getAlpha() < 1.0f) {
                child.setAlpha(1.0f);
            }
        }
        if (offsetX == 0) {
            final int left = child.getLeft();
            final int top = child.getTop();
            final int right = child.getRight();
            final int bottom = child.getBottom();
            int from = position;
            // Looping back from page 0 puts the last page on the left, so the pivot uses count −
            // 1.
            if (from < 0 && loop) {
                from = count - 1;
            }
            switch (effect) {
            case 0:
            case 1:
                this.drawChild(canvas, child, drawingTime);
                break;
            // Left page at pageAlpha/255; without hardware alpha a layer starting at pageOffset
            // carries the alpha.
            case 2:
                if (LauncherApp.isAtLeastApi14()) {
                    if (child.getLayerType() != View.LAYER_TYPE_HARDWARE
                            && child.isHardwareAccelerated()) {
                        child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    final float alpha = this.pageAlpha / 255F;
                    child.setAlpha(alpha);
                    this.drawChild(canvas, child, drawingTime);
                } else {
                    canvas.saveLayerAlpha(left + this.pageOffset, top, right,
                            bottom, this.pageAlpha,
                            Canvas.ALL_SAVE_FLAG);
                    this.drawChild(canvas, child, drawingTime);
                    canvas.restore();
                }
                break;
            // Turns about the vertical seam between the pages, at x = (from + 1) × width and half
            // height, and clips to the part of the page still on screen, from left + pageOffset.
            case 3: {
                this.camera.save();
                this.camera.rotateY(this.rotationLeft);
                this.camera.getMatrix(this.transformMatrix);
                this.camera.restore();
                this.transformMatrix.preTranslate(-(from + 1) * width, -height
                        / 2);
                this.transformMatrix.postTranslate((from + 1) * width, height
                        / 2);
                canvas.clipRect(new Rect(child.getLeft()
                        + (int) this.pageOffset, child.getTop(),
                        child.getRight(), child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            // Like 3, but the page is also pushed back by pageDepth and turns the other way.
            case 4: {
                this.camera.save();
                this.camera.translate(0.0f, 0.0f, this.pageDepth);
                this.camera.rotateY(-this.rotationLeft);
                this.camera.getMatrix(this.transformMatrix);
                this.camera.restore();
                this.transformMatrix.preTranslate(-(from + 1) * width, -height
                        / 2);
                this.transformMatrix.postTranslate((from + 1) * width, height
                        / 2);
                canvas.clipRect(new Rect(child.getLeft()
                        + (int) this.pageOffset, child.getTop(),
                        child.getRight(), child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            // In-plane rotation about the bottom centre of the left page.
            case 5: {
                this.transformMatrix.setRotate(this.rotationLeft, from * width
                        + (width >> 1), height);
                canvas.clipRect(new Rect(child.getLeft()
                        + (int) this.pageOffset, child.getTop(),
                        child.getRight(), child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            }
        } else if (offsetX == 1) {
            int from = position;
            // When the left page is the last one while looping, the right one is page 0, and from
            // −1 puts the seam at x = 0.
            if (from >= count - 1 && loop) {
                from = -1;
            }
            switch (effect) {
            case 0:
            case 1:
                this.drawChild(canvas, child, drawingTime);
                break;
            case 2:
                if (LauncherApp.isAtLeastApi14()) {
                    if (child.getLayerType() != View.LAYER_TYPE_HARDWARE
                            && child.isHardwareAccelerated()) {
                        child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    // The right page gets the complementary alpha, so the two always sum to 255.
                    final float alpha = (255 - this.pageAlpha) / 255F;
                    child.setAlpha(alpha);
                    this.drawChild(canvas, child, drawingTime);
                } else {
                    canvas.saveLayerAlpha(child.getLeft(), child.getTop(),
                            child.getLeft() + this.pageOffset, child.getBottom(),
                            255 - this.pageAlpha,
                            Canvas.ALL_SAVE_FLAG);
                    this.drawChild(canvas, child, drawingTime);
                    canvas.restore();
                }
                break;
            case 3: {
                this.camera.save();
                this.camera.rotateY(this.rotationRight);
                this.camera.getMatrix(this.transformMatrix);
                this.camera.restore();
                this.transformMatrix.preTranslate(-(from + 1) * width, -height
                        / 2);
                this.transformMatrix.postTranslate((from + 1) * width, height
                        / 2);
                // The right page is clipped to its first pageOffset pixels, the part that has come
                // onto the screen.
                canvas.clipRect(new Rect(child.getLeft(), child.getTop(),
                        child.getLeft() + (int) this.pageOffset,
                        child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            case 4: {
                this.camera.save();
                this.camera.translate(0.0f, 0.0f, this.pageDepth);
                this.camera.rotateY(-this.rotationRight);
                this.camera.getMatrix(this.transformMatrix);
                this.camera.restore();
                this.transformMatrix.preTranslate(-(from + 1) * width, -height
                        / 2);
                this.transformMatrix.postTranslate((from + 1) * width, height
                        / 2);
                canvas.clipRect(new Rect(child.getLeft(), child.getTop(),
                        child.getLeft() + (int) this.pageOffset,
                        child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            case 5: {
                this.transformMatrix.setRotate(this.rotationRight, (from + 1) * width
                        + (width >> 1), height);
                canvas.clipRect(new Rect(child.getLeft(), child.getTop(),
                        child.getLeft() + (int) this.pageOffset,
                        child.getBottom()));
                canvas.setDrawFilter(this.drawFilter);
                canvas.concat(this.transformMatrix);
                this.drawChild(canvas, child, drawingTime);
                break;
            }
            }
        }
        // Restoring to the saved count keeps clip, translation and filter from leaking into the
        // next page.
        canvas.restoreToCount(ofs);
    }

    /**
     * In pixelized mode a TextView yields only its top compound drawable, offset by padding/2.
     * Otherwise the view is drawn whole, but a TextView is clipped above its first text line so
     * the label stays out of the snapshot.
     */
    private void drawDragView(final View view, final Canvas canvas,
            final int padding, final boolean pixelized) {
        final Rect rect = this.dragRect;
        view.getDrawingRect(rect);
        canvas.save();

        if (view instanceof TextView && pixelized) {
            final TextView textView = (TextView) view;
            final Drawable d = textView.getCompoundDrawables()[1];
            rect.set(0, 0,
                    d.getIntrinsicWidth() + padding,
                    d.getIntrinsicHeight() + padding);
            canvas.translate(padding / 2, padding / 2);
            d.draw(canvas);
        } else {
            if (view instanceof ActionTextView) {
                final ActionTextView bubble = (ActionTextView) view;
                final int bubStart = bubble.getExtendedPaddingTop() - 1;
                rect.bottom = bubStart + bubble.getLayout().getLineTop(0);
            } else if (view instanceof TextView) {
                final TextView textView = (TextView) view;
                final int bubStart = textView.getExtendedPaddingTop()
                        - textView.getCompoundDrawablePadding();
                rect.bottom = bubStart + textView.getLayout().getLineTop(0);
            }
            canvas.translate(-view.getScrollX() + padding / 2, -view
                    .getScrollY()
                    + padding / 2);
            canvas.clipRect(rect, Region.Op.REPLACE);
            view.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Runs on each drag move: when the hover spot is a folder drop and no check is pending, the
     * dwell task starts at once; leaving such a spot while in mode 1 returns to mode 0.
     */
    private void handleDragOver(final ItemInfo info,
            final CellLayout destination, final int[] coordinates,
            final float distance, final View child) {
        final boolean accepts = this.canDropAt(info, destination, coordinates,
                distance, false);
        if ((this.dragMode == 0) && accepts && !this.dwellHandler.isPending()) {
            this.dwellHandler.setTask(new DragStartCallback(this, destination,
                    coordinates[0], coordinates[1]));
            this.dwellHandler.schedule(0L);
        }
        if ((this.dragMode == 1) && !accepts) {
            this.setDragMode(0);
        }
    }

    /**
     * Writes the new page index into every tagged item of a page after pages shift.
     */
    private void updateCellScreen(final CellLayout cell, final int newPageIndex) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            final WorkspaceItemInfo info = (WorkspaceItemInfo) cell
                    .getChildAt(i).getTag();
            if (info == null) {
                continue;
            }
            info.screen = newPageIndex;
        }
    }

    /**
     * Converts a point from workspace view coordinates into the page's own: adds the scroll,
     * subtracts the page's left and top, then applies the inverse of the page's transform, such as
     * its overscroll rotation. (300, 400) with scrollX 2000, page left 2000 and top 50 becomes
     * (300, 350) before the matrix.
     */
    private void mapToLayout(final CellLayout layout, final float[] points,
            Matrix invMatrix) {
        if (invMatrix == null) {
            layout.getMatrix().invert(this.inverseMatrix);
            invMatrix = this.inverseMatrix;
        }
        points[0] = points[0] + this.mScrollX - layout.getLeft();
        points[1] = points[1] + this.mScrollY - layout.getTop();
        invMatrix.mapPoints(points);
    }

    /**
     * Re-checks a placeholder widget against installed packages. Non-preset without intent: a
     * missing activity throws and sets configured, a found one clears it. Non-preset with intent:
     * if its package is gone the widget is removed and deleted. Preset: once the package has a
     * launch intent it becomes a regular entry, saved with display mode 3. When configured
     * changes, the widget's views are rebuilt from one of two layouts in the preset entry.
     */
    void refreshWidget(final WidgetContainer widget) {
        boolean reset = false;
        final PendingAppWidgetItemInfo info = (PendingAppWidgetItemInfo) widget
                .getTag();
        final ComponentItemInfo itemInfo = AppsDataManager.getInstance(
                this.getContext()).getPreset(info.appWidgetId);
        // With no preset entry, or nothing to check against, the widget is left alone.
        if (itemInfo == null
                || (itemInfo.previewComponent == null && info.iconPath == null)) {
            return;
        }

        try {
            final PackageManager pm = this.getContext().getPackageManager();
            if (!info.isPreset) {
                if (info.intent == null) {
                    // Throws PackageManager.NameNotFoundException when the component is gone,
                    // which the catch below handles.
                    pm.getActivityInfo(itemInfo.previewComponent, 0);
                    reset = info.configured;
                    info.configured = false;
                } else {
                    final boolean installed = IconUtils.isPackageInstalled(
                            this.getContext(), info.iconPath);
                    if (!installed) {
                        widget.removeWidget();
                        DataExecutor.getInstance(this.getContext())
                                .deleteItem(info);
                        return;
                    }
                    reset = false;
                }
            } else {
                info.intent = pm.getLaunchIntentForPackage(info.iconPath);
                if (info.intent != null) {
                    info.isPreset = false;
                    info.displayMode = 3;
                    reset = info.configured;
                    info.configured = false;

                    DataExecutor.getInstance(this.getContext())
                            .updateItemInfo(info);
                } else {
                    reset = false;
                }
            }
        } catch (final Exception e) {
            // Any failure in the checks above lands here.
            reset = !info.configured;
            info.configured = true;
        }
        if (reset) {
            widget.removeAllViews();
            if (info.configured) {
                LayoutInflater.from(this.getContext())
                        .inflate(itemInfo.maxCellWidth, widget);
            } else {
                LayoutInflater.from(this.getContext()).inflate(
                        itemInfo.minCellHeight, widget);
                if (itemInfo.sourceType == 1) {
                    UbcReport.reportSearchAdd(this.getContext());
                }
            }
        }
    }

    /**
     * Spins the dock's placeholder item with the page drag: rotation = dragDeltaX / screen width ×
     * 360, so 270 px on a 1080 px screen gives 90°. During a finger drag it follows that angle. On
     * fling, when the page stays it turns back to 0 (from 360 plus the angle up to 360 when the
     * angle is negative); when the page changes it completes a full turn to ±360. Fling spins last
     * 400 ms.
     */
    private void animateDockIcon(final boolean fling, final boolean backward) {
        Animation anim = null;
        hotseatItem = findDockItem((ViewGroup) dockBarView);
        if (hotseatItem != null) {
            float tarRotation = 0;
            final int screenWidth = TransitionUtils.getDisplayMetrics2(mContext).widthPixels;
            tarRotation = dragDeltaX / screenWidth * 360;
            anim = new RotateAnimation(dockRotation,
                    tarRotation,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setFillEnabled(true);
            anim.setFillAfter(true);

            if (fling) {
                if (!backward) {
                    anim = new RotateAnimation(
                            tarRotation < 0 ? 360 + dockRotation : dockRotation,
                            tarRotation < 0 ? 360 : 0, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                } else {
                    anim = new RotateAnimation(dockRotation,
                            dockRotation > 0 ? 360 : -360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                }
                anim.setDuration(400L);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setAnimationListener(new ResetAnimationListener(this));
            }
            hotseatItem.startAnimation(anim);
            // The new angle is the start of the next animation.
            dockRotation = tarRotation;
        }
    }

    /**
     * True only when the drop lands on another shortcut or folder and the dragged item is a
     * shortcut type (0, 1 or 10), which is the folder-creation case. Landing further than
     * folderDropRadius from the cell's centre, hitting a cell that is being reordered, hitting the
     * dragged view itself, or passing occupied=true all return false.
     */
    private boolean canDropAt(final ItemInfo ghost,
            final CellLayout destination, final int[] coordinates,
            final float distance, final boolean occupied) {
        if (distance > this.folderDropRadius) {
            return false;
        }
        final View view = destination
                .getViewAt(coordinates[0], coordinates[1]);
        if (view != null) {
            final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view
                    .getLayoutParams();
            if (lp.useTempPosition
                    && (lp.tempCellX != lp.cellX || lp.tempCellY != lp.cellY)) {
                return false;
            }
        }
        final boolean ghosted = this.dragInfo != null ? view == this.dragInfo.view
                : false;

        if (view != null && !ghosted && !occupied) {
            final Object data = view.getTag();
            final boolean target = data instanceof ShortcutInfo
                    || data instanceof ShortcutFolderInfo;
            final boolean shortcut = ghost.itemType == 10
                    || ghost.itemType == 0
                    || ghost.itemType == 1;
            return target && shortcut;
        }
        return false;
    }

    /**
     * Promotes a preset shortcut when an app whose package name equals its iconPath is in the
     * list: it takes the app's intent, icon and title, loses iconPath and the preset flag, is
     * saved, and true is returned. Non-preset shortcuts and presets without iconPath return false;
     * the first matching app wins.
     */
    private boolean updateShortcutFromApp(final ArrayList<AppInfo> packages,
            final ShortcutInfo shortcut) {
        if (shortcut.isPreset) {
            final String iconPath = shortcut.iconPath;
            if (iconPath == null) {
                return false;
            }
            for (final AppInfo app : packages) {
                if (iconPath.equals(app.componentName.getPackageName())) {
                    shortcut.displayMode = 3;
                    shortcut.clickCount = 0;
                    shortcut.isPreset = false;
                    shortcut.launchIntent = app.launchIntent;
                    shortcut.iconPath = null;
                    shortcut.icon = app.icon;
                    shortcut.title = app.title;
                    DataExecutor.getInstance(this.getContext()).updateItemInfo(
                            shortcut);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Centre of the drag region from the touch point minus the grab offset: x 500, y 800, offsets
     * 40 and 60 and a 100×120 region give (510, 800). Writes into result when given, so callers
     * reuse dropPoint.
     */
    private float[] computeDragPoint(final int x, final int y, final int xOffset,
            final int yOffset, final DragController2 dragView,
            final float[] result) {
        final int left = x - xOffset;
        final int top = y - yOffset;
        final float[] dragPoint = result == null ? new float[2] : result;

        dragPoint[0] = left + dragView.getDragRegion().width() / 2;
        dragPoint[1] = top + dragView.getDragRegion().height() / 2;
        return dragPoint;
    }

    /**
     * Delegates to the page's vacant-cell search, writing into coordinates.
     */
    int[] findCellFor(final int x, final int y, final int spanX,
            final int spanY, final CellLayout layout, final int[] coordinates) {
        return layout.findVacantCell(x, y, spanX, spanY, coordinates);
    }

    /**
     * Maps t in 0..1 to a small signed value, 0 at t = 0.5, negative below and positive above;
     * used to stretch fling durations.
     */
    private float sineEase(final float t) {
        return (float) Math.sin((float) ((t - 0.5f) * 0.4712389167638204));
    }

    /**
     * Starts an animated switch to whichScreen. Without looping the target is clamped to
     * 0..count−1; with looping −1 and count are allowed and wrap by shifting mScrollX one full
     * cycle, so motion stays continuous. The indicator moves at once and the dock icon spins
     * along.
     */
    private void scrollToPageWithDuration(final int whichScreen, final int velocity,
            int duration) {
        final int count = this.getChildCount();
        final boolean loop = AppSettings.loopEnabled
                && count > 1 ? true : false;
        int which = Math.max(loop ? -1 : 0, Math.min(whichScreen, count
                - (loop ? 0 : 1)));
        boolean looping = false;
        // With 5 pages of width 1000, going to −1 from page 0 at scrollX −200 sets scrollX to 4800
        // and targets page 4.
        if (which < 0) {
            this.mScrollX = this.getWidth() * count + this.mScrollX;
            which = count - 1;
            looping = true;
        } else if (which >= count) {
            this.mScrollX = this.mScrollX - this.getWidth() * count;
            which = 0;
            looping = true;
        }
        this.flingCount = 0;
        this.invalidateCurrentPage();
        this.invalidatePage(which);
        this.clearPendingCell();
        this.enableCacheRange(this.currentPage, which);
        this.nextPage = which;
        if (this.indicator != null) {
            this.indicator.setCurrentScreen(this.nextPage);
        }
        final View focusedChild = this.getFocusedChild();
        if ((focusedChild != null) && (which != this.currentPage)
                && (focusedChild == this.getChildAt(this.currentPage))) {
            focusedChild.clearFocus();
        }

        // Steps for the default duration: one per page crossed, and 1 when wrapping.
        int diff;
        if (looping) {
            diff = 1;
        } else {
            diff = Math.max(1, Math.abs(which - this.currentPage));
        }
        final int targetX = this.getPageScrollX(which) - this.getPageLeft(which);
        // Outside the end limits without looping, the scroll starts from scrollTarget, which holds
        // the position including the rubber-band excess, and takes a fixed 500 ms.
        final boolean finalScroll = !(((this.overScrollX >= 0)
                && (this.overScrollX <= this.maxScroll)) || loop);
        final int sourceX = finalScroll ? (int) this.scrollTarget : this.mScrollX;
        final int deltaX = targetX
                - (finalScroll ? (int) this.scrollTarget : this.mScrollX);
        if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
        if (finalScroll) {
            duration = 500;
        } else {
            final int absVelocity = Math.abs(velocity);
            // Fast fling: with width 1000 and a 500 px move, sineEase(0.5) is 0, so (0 + 500)/2200
            // × 700 rounds to 159, and 159 × 4 + 400 gives 1036 ms.
            if (absVelocity > 600) {
                final int dist = this.getMeasuredWidth() / 2;
                duration = Math.round(Math.abs((dist
                        * this.sineEase(Math.min(1.0f,
                                Math.abs(deltaX) * 1.0f / (dist * 2))) + dist)
                        / Math.max(2200, absVelocity)) * 700.0f) * 4 + 400;
            } else if (duration < 0) {
                diff++;
                duration = diff * 80 + 500;
            }
        }

        this.awakenScrollBars(duration);
        // Transition 1 overshoots by a tenth of the distance; snapToPage pulls it back when the
        // Scroller stops.
        if (this.transitionType == 1) {
            this.scroller.startScroll(sourceX, 0, deltaX + deltaX / 10, 0,
                    duration);
        } else {
            this.scroller.startScroll(sourceX, 0, deltaX, 0, duration);
        }
        this.invalidate();
        this.animateDockIcon(true, which != this.currentPage);
    }

    /**
     * Forgets the last reorder cell; with true a pending reorder task is cancelled as well.
     */
    private void resetDragState(final boolean allowAlterCellPosition) {
        if (allowAlterCellPosition) {
            this.reorderHandler.cancel();
        }
        this.lastCellX = -1;
        this.lastCellY = -1;
    }

    /**
     * Rectangle a page starts from in the zoom animation. With no zoomRect the pages are laid out
     * as thumbnails in gridLayouts rows, each row centred horizontally and the grid centred
     * vertically, with 10 px gaps and a shift of scrollX plus 10. With width 1000 and 300 px
     * thumbnails, a row of two starts at 500 − (2 × 310 + 10)/2 = 185. A view that is not a page
     * gets an empty rectangle.
     */
    private RectF getPreviewRect(final View view) {
        if (this.zoomRect == null) {
            int pageWidth = 0;
            int pageHeight = 0;
            int x = 0;
            final int num = this.getChildCount();
            final int width = this.getWidth();
            final int height = this.getHeight();
            final float scale = this.scale;
            int left = this.getScrollX() + 10;
            int gap = 10;
            int marginTop = 10;
            // Page count minus one indexes gridLayouts; addScreen keeps the count at nine or
            // fewer, its length.
            final int count = num - 1;
            pageWidth = (int) (width * scale);
            pageHeight = (int) (height * scale);
            int totalHeight = gridLayouts[count].length * (pageHeight + 10) + 10;
            int marginSmall = (height / 2) - totalHeight / 2;

            for (int i = 0; i < gridLayouts[count].length; i++) {
                for (int j = width / 2
                        - (gridLayouts[count][i] * (pageWidth + gap) + gap) / 2, k = 0; k < gridLayouts[count][i]
                        && x <= this.getChildCount() - 1; k++, j += pageWidth
                        + gap, x++) {
                    if (view == this.getChildAt(x)) {
                        return new RectF(
                                j + left, marginSmall + marginTop, j + left
                                        + pageWidth, marginSmall + marginTop
                                        + pageHeight);
                    }
                }
                left = this.getScrollX() + 10;
                marginTop += pageHeight + 10;
            }
            return new RectF();
        }
        return this.zoomRect;
    }

    /**
     * Derives per-frame transition values from the offset within a page, scrollX wrapped into
     * 0..width. Type 2 with width 1000 and offset 400 gives pageAlpha 255 − 102 = 153. Types 3 and
     * 4 with offset 250 give −15° left, 45° right and depth 250 − 62.5, stored as 187. Nothing
     * changes while the width is 0.
     */
    private void updateTransform(final int scrollX, final int transitionType) {
        int width;
        float offset = scrollX;
        if ((width = this.getWidth()) != 0) {
            // A negative scroll while looping wraps to a positive offset: −300 becomes 700.
            while (offset < 0) {
                offset += width;
            }
            offset %= width;
            this.pageOffset = offset;
            switch (transitionType) {
            case 2:
                this.pageAlpha = 255 - (int) offset * 255 / width;
                break;
            case 3:
            case 4:
                this.rotationLeft = -offset * Workspace.cubeAngle / width;
                this.rotationRight = this.rotationLeft + Workspace.cubeAngle;
                this.pageDepth = (int) ((-(offset * offset) + offset * width) / width);
                break;
            case 5:
                this.rotationLeft = -offset * Workspace.flipAngle / width;
                this.rotationRight = this.rotationLeft + Workspace.flipAngle;
                this.pageAlpha = (int) (1 - 0.9f * offset / width) * 255;
                break;
            }
        }
    }

    /**
     * Null during a scroll that has no target page.
     */
    private CellLayout getCurrentDropLayout() {
        final int index = this.getCurrentScreenIndex();
        return index == -1 ? null : (CellLayout) this.getChildAt(index);
    }

    /**
     * The current page at rest; during a scroll the target page, or −1 when the Scroller runs
     * without one, as in snapToPage's correction.
     */
    private int getCurrentScreenIndex() {
        return this.scroller.isFinished() ? this.currentPage
                : this.nextPage == INVALID_SCREEN ? -1 : this.nextPage;
    }

    /**
     * Rubber-band look for an end page. Inside the range, or with any transition but 0, both end
     * pages are reset. Otherwise the overscrolled end page turns about Y by −24 × progress degrees
     * around a pivot at 3/4 (first page) or 1/4 (last page) of its width; before API 14 it slides
     * instead. Progress 0.5 gives −12°.
     */
    private void applyPageTransform(final int transformX) {
        final int transition = this.transitionType;
        if (((this.overScrollX >= 0) && (this.overScrollX <= this.maxScroll))
                || (transition != 0)) {
            if (LauncherApp.isAtLeastApi14()) {
                ((CellLayout) this.getChildAt(0)).clearTransform();
                ((CellLayout) this.getChildAt(this.getChildCount() - 1))
                        .clearTransform();
            } else {
                ((CellLayout) this.getChildAt(0)).setTranslationX(0.0f);
                ((CellLayout) this.getChildAt(this.getChildCount() - 1))
                        .setTranslationX(0.0f);
            }
        } else {
            // Negative overscroll is past page 0, positive past the last page.
            final int which = this.overScrollX < 0 ? 0
                    : this.getChildCount() - 1;
            final CellLayout v = (CellLayout) this.getChildAt(which);
            final float progress = this.pageProgress(transformX, v, which);
            if (LauncherApp.isAtLeastApi14()) {
                v.setOverscroll(Math.abs(progress), which == 0);
                final float rotation = -24.0f * progress;
                v.setCameraDistance(this.getResources()
                        .getDisplayMetrics().density
                        * Workspace.cameraDistance);
                v.setPivotX((which == 0 ? 0.75f : 0.25f) * v.getMeasuredWidth());
                v.setPivotY(0.5f * v.getMeasuredHeight());
                v.setRotationY(rotation);
                v.setOverscrollTransformsDirty(true);
            } else {
                v.setTranslationX(-progress * v.getWidth()
                        * Workspace.pageTranslateFactor);
            }
        }
    }

    private boolean isValidPage(final int pageIndex) {
        return (pageIndex >= 0) && (pageIndex < this.getChildCount());
    }

    /**
     * Resets a page's layout state; an index with no page is ignored because getChildAt returns
     * null.
     */
    private void invalidatePage(final int index) {
        final CellLayout currentPage = (CellLayout) this.getChildAt(index);
        if (currentPage != null) {
            currentPage.resetLayout();
        }
    }

    /**
     * Fading transitions (2 and random 6) can leave alpha below 1 on API 14 and later, so a page
     * jumped to is made opaque.
     */
    private void resetPageAlpha(final int currentPageIndex) {
        if (LauncherApp.isAtLeastApi14()) {
            final int type = AppSettings.scrollType;
            if ((type == 2) || (type == 6)) {
                this.getChildAt(currentPageIndex).setAlpha(1.0f);
            }
        }
    }

    /**
     * Mode 0 forgets the reorder cell and clears the drop outline and folder check; mode 1 cancels
     * a pending reorder and forgets the cell; mode 2 clears the outline and folder check. Setting
     * the current mode again does nothing.
     */
    final void setDragMode(final int mode) {
        if (mode != this.dragMode) {
            if (mode == 0) {
                this.resetDragState(false);
                this.cancelDrag();
            } else if (mode == 1) {
                this.resetDragState(true);
            } else if (mode == 2) {
                this.cancelDrag();
            }
            this.dragMode = mode;
        }
    }

    /**
     * Any spacing change invalidates the cached page positions.
     */
    private void setPageSpacing(final int pageSpaceInPX) {
        this.pageSpacing = pageSpaceInPX;
        this.resetChildCaches();
    }

    /**
     * Also picks the starting page from the saved default screen. folderDropRadius is 0.55 of the
     * icon size; drops further than that from the cell's centre are not treated as folder drops.
     */
    private void initScroller() {
        this.scrollInterpolator = new EaseOutQuartInterpolator();
        this.scroller = new Scroller(this.getContext(), this.scrollInterpolator);
        this.currentPage = AppSettings.defaultScreen;
        // AppSettings.defaultScreenIndex mirrors currentPage here, in computeScroll,
        // onRestoreInstanceState and reloadScreens.
        AppSettings.defaultScreenIndex = this.currentPage;

        this.paint = new Paint();
        this.paint.setDither(false);
        this.paint.setAntiAlias(true);

        final ViewConfiguration configuration = ViewConfiguration
                .get(this.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        // Caps the release velocity in onTouchEvent.
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Touch detector; while zooming onTouchEvent hands it every event.
        this.dragDetector = new ActionQueryHandler<Object>(this, false);
        this.folderDropRadius = 0.55f * this.getContext().getResources()
                .getDimensionPixelSize(R.dimen.app_icon_size);
    }

    /**
     * Puts both the view and the Scroller's final X exactly on currentPage, so a later Scroller
     * read does not jump back.
     */
    private void restoreScroll() {
        final int scroll = this.getPageScrollX(this.currentPage)
                - this.getPageLeft(this.currentPage);
        this.scrollTo(scroll, 0);
        this.scroller.setFinalX(scroll);
    }

    private void clearPendingCell() {
        if (this.pendingCell != null) {
            this.pendingCell.releaseVacantCells();
            this.pendingCell = null;
        }
    }

    /**
     * Tells the drag layer the current scroll position.
     */
    private void notifyScrollChanged() {
        this.viewManager.getDragLayer().setScrollOffset(this.mScrollX);
    }

    /**
     * Without looping and with transition 0, holds mScrollX in 0..maxScroll and turns the excess
     * into rubber band. overScrollX first takes the raw position, so inside the range it equals
     * mScrollX. With width 1000, scrollTarget −200 pins mScrollX at 0 and gives overScrollX −400.
     */
    private void clampScroll() {
        this.overScrollX = this.mScrollX;
        // maxScroll is 0 after any page add or remove, and is recomputed here from the last page.
        if (this.maxScroll == 0) {
            final int count = this.getChildCount();
            this.maxScroll = this.getPageScrollX(count - 1)
                    - this.getPageLeft(count - 1);
        }
        int overflow = 0;
        if (this.mScrollX < 0) {
            overflow = (int) this.scrollTarget;
            this.mScrollX = 0;
        } else if (this.mScrollX > this.maxScroll) {
            overflow = (int) this.scrollTarget - this.maxScroll;
            this.mScrollX = this.maxScroll;
        }
        this.applyOverscroll(overflow);
    }

    private void cancelLongPressChild() {
        ((CellLayout) this.getChildAt(this.getCurrentScreen()))
                .cancelLongPress();
    }

    private void recycleVelocity() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * The workspace itself is the only touch target.
     */
    @Override
    public Object toTarget(final MultiTouchPoints points) {
        return this;
    }

    /**
     * Snap to a specific screen.
     * <p>
     * @param whichScreen The screen to snap to. {0 ~ getChildCount() - 1}
     */
    public void scrollToScreen(final int whichScreen) {
        // Velocity 0 and duration −1 select the default page-count based duration.
        this.scrollToPageWithDuration(whichScreen, 0, -1);
    }

    /**
     * Enables child drawing caches on pages between the two indices, in either order, clamped to
     * existing pages: (current − 1, current + 1) on page 0 covers pages 0 and 1. Then queues a
     * layer update.
     */
    void enableCacheRange(int start, int stop) {
        if (start <= stop) {
            final int tmp = stop;
            stop = start;
            start = tmp;
        }
        final int lo = Math.max(stop, 0);
        final int hi = Math.min(start, this.getChildCount() - 1);
        for (int i = lo; i <= hi; i++) {
            final CellLayout child = (CellLayout) this.getChildAt(i);
            child.setChildrenDrawnWithCacheEnabled(true);
            child.setChildrenDrawingCacheEnabled(true);
        }
        this.invalidateDrawCache();
    }

    /**
     * Moves a page to another index, shifting the pages in between by one: from 1 to 3 turns pages
     * [1, 2, 3] into [2, 3, 1], from 3 to 1 into [3, 1, 2]. Items on each moved page get their new
     * screen index, and the database is told about the move.
     */
    public void movePage(final int fromPageIndex, final int toPageIndex,
            final int count) {
        if (fromPageIndex == toPageIndex) {
            return;
        }

        AppSettings.loadScreenConfig(this.getChildCount(), count,
                this.getContext());

        final ArrayList<View> views = new ArrayList<View>();
        final boolean increase = fromPageIndex > toPageIndex;
        final int start = Math.min(fromPageIndex, toPageIndex);
        final int end = Math.max(fromPageIndex, toPageIndex) + 1;
        final int range = end - start;
        final HashMap<Object, Integer> itemPositions = new HashMap<Object, Integer>();
        for (int i = start; i < end; i++) {
            final View layout = this.getChildAt(i);
            views.add(layout);
            itemPositions.put(layout, i);
        }
        // Re-adding through addView(View, int) reaches the three-argument override, which resets
        // the position caches and maxScroll.
        this.removeViews(start, range);

        if (increase) {
            views.add(0, views.remove(views.size() - 1));
        } else {
            views.add(views.remove(0));
        }

        for (int i = 0, index = start; i < views.size(); i++, index++) {
            final CellLayout cl = (CellLayout) views.get(i);
            this.updateCellScreen(cl, index);
            cl.setOnLongClickListener(this.longClickListener);
            this.addView(cl, index);
        }
        DataExecutor.getInstance(this.getContext()).moveScreen(fromPageIndex,
                toPageIndex);
    }

    /**
     * The transition pages take while scrolling; 6 picks one at random each time the pages rest.
     */
    public void setScrollType(final int type) {
        // computeScroll overwrites this on every frame from AppSettings.scrollType.
        this.transitionType = type;
    }

    /**
     * Forwards the intent to each placeholder widget whose appWidgetId equals the intent's "ID"
     * extra; a missing or non-positive id does nothing.
     */
    public void updateWidget(final Intent data) {
        final int appWidgetId = data.getIntExtra("ID", -1);
        if (!(appWidgetId > 0)) {
            return;
        }
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout current = (CellLayout) this.getChildAt(i);
            final int childCount = current.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = current.getChildAt(j);
                if ((view instanceof WidgetContainer)
                        && ((PendingAppWidgetItemInfo) ((WidgetContainer) view)
                                .getTag()).appWidgetId == appWidgetId) {
                    ((WidgetContainer) view).updateWidget(data);
                }
            }
        }
    }

    /**
     * Launch types 1 and 2 start the configured intent; if starting fails, the
     * reset_double_click_tip toast is shown. Other types do nothing.
     */
    public void performDoubleClickAction(Rect sourceBounds) {
        switch (AppSettings.getLaunchType()) {
        case 1:
        case 2:
            final Intent setting = AppSettings.getLaunchIntent();
            if (setting != null) {
                try {
                    setting.setSourceBounds(sourceBounds);
                    ((Launcher) this.getContext()).startActivity(setting);
                } catch (final Exception e) {
                    Toast.makeText(this.getContext(),
                            R.string.reset_double_click_tip, Toast.LENGTH_LONG)
                            .show();

                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Starts the zoom-in animation on a page: jumps there, stores the start rectangle shifted into
     * scrolled coordinates and sets the flags that dispatchDraw and drawChild read. startTime 0
     * makes the first drawn frame the animation's start.
     */
    public void zoomToPage(final RectF zoomRect, final int atPage) {
        if ((zoomRect == null) || (atPage < 0) || (atPage >= this.getChildCount())) {
            return;
        }
        this.setCurrentScreen(atPage);
        zoomRect.offset(this.getScrollX(), 0);
        this.zoomRect = zoomRect;
        this.scroller.abortAnimation();
        this.enablePageCache(atPage);
        this.zooming = true;
        this.previewing = true;
        this.animating = true;
        this.startTime = 0;
    }

    /**
     * A folder icon takes the dragged item directly. A shortcut is replaced by a new folder at its
     * cell: the folder is stored, the shortcut moves in as its last item, the shortcut view is
     * removed and the new folder icon is added to the current page at the folder's cell before the
     * dragged item is dropped into it.
     */
    public void convertToFolder(final View child) {
        if (child instanceof FolderIcon) {
            ((FolderIcon) child).onDrop(null, 0, 0, 0, 0, null,
                    this.dragController.getDragInfo());
        } else {
            final ShortcutInfo info = (ShortcutInfo) child.getTag();
            final ShortcutFolderInfo folderInfo = new ShortcutFolderInfo();
            DataExecutor dataExecutor = DataExecutor
                    .getInstance(this.getContext());
            dataExecutor.addItemToDatabase(folderInfo,
                    -100L, this.currentPage, info.cellX,
                    info.cellY,
                    false);
            info.cellX = 0;
            folderInfo.addItem(info);
            dataExecutor.addOrMoveItem(info, folderInfo.id, 0,
                    folderInfo.getCount() - 1, 0);
            final ViewGroup parent = (ViewGroup) child.getParent();
            parent.removeView(child);
            // Keeps the removed view from lingering as a disappearing child.
            parent.clearDisappearingChildren();
            final FolderIcon folderIcon = FolderIcon.createFolderIcon(
                    R.layout.folder_icon, this.getContext(),
                    (ViewGroup) this.getChildAt(this.currentPage), folderInfo);
            this.addItem(folderIcon, folderInfo.cellX, folderInfo.cellY, 1, 1);
            folderIcon.onDrop(null, 0, 0, 0, 0, null,
                    this.dragController.getDragInfo());
        }
    }

    /**
     * Puts a loaded shortcut on its screen and cell.
     */
    void bindShortcut(final ShortcutInfo info) {
        final View view = this.viewManager.createView(R.layout.application,
                (ViewGroup) this.getChildAt(info.screen), info);
        this.addItemWithLayout(view, info.screen, info.cellX, info.cellY, 1, 1, false);
    }

    /**
     * Puts a loaded folder on its screen and cell.
     */
    void bindFolder(final ShortcutFolderInfo info) {
        final View view = FolderIcon.createFolderIcon(R.layout.folder_icon, this.getContext(),
                (ViewGroup) this.getChildAt(info.screen), info);
        this.addItemWithLayout(view, info.screen, info.cellX, info.cellY, 1, 1, false);
    }

    /**
     * Adds the item to the current page.
     */
    void addItem(final View child, final int cellX, final int cellY,
            final int spanX, final int spanY) {
        this.addItemWithLayout(child, this.currentPage, cellX, cellY, spanX,
                spanY, false);
    }

    public void addItemAt(final View child, final int screen, final int x,
            final int y, final int spanX, final int spanY) {
        this.addItemWithLayout(child, screen, x, y, spanX, spanY,
                false);
    }

    /**
     * Adds a view to page screen at (x, y) with the given span, reusing its layout params when it
     * has some. A screen outside the pages is logged and skipped. Non-folder items get the shared
     * long-click listener and, except placeholder widgets, the click listener. Afterwards the
     * workspace scrolls to that page.
     */
    public void addItemWithLayout(final View child, final int screen,
            final int x, final int y, final int spanX, final int spanY,
            final boolean perpendicular) {
        if ((screen < 0) || (screen >= this.getChildCount())) {
            LightLog.e("Launcher.Workspace",
                    "The screen must be >= 0 and < " + this.getChildCount()
                            + " (was " + screen + "); skipping child");
            return;
        }

        this.clearPendingCell();
        final CellLayout layout = (CellLayout) this.getChildAt(screen);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child
                .getLayoutParams();
        if (lp == null) {
            lp = new CellLayout.LayoutParams(x, y, spanX, spanY);
        } else {
            lp.cellX = x;
            lp.cellY = y;
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        }

        // perpendicular inserts the view first in child order.
        layout.addView(child, perpendicular ? 0 : -1, lp);

        if (!(child instanceof Folder)) {
            child.setHapticFeedbackEnabled(false);
            child.setOnLongClickListener(this.longClickListener);
            if (!(child instanceof WidgetContainer)) {
                child.setOnClickListener(this.clickListener);
            }
        }
        if (child instanceof DropTarget) {
            this.dragController.addDropTarget((DropTarget) child);
        }
        layout.invalidate();
        this.postScrollToPage(screen, child instanceof LauncherAppWidgetHostView);
    }

    /**
     * Finishes a drag that began here. On success elsewhere the view leaves its source page and is
     * unregistered as a drop target; on failure it is animated back to its old cell and the pages
     * scroll back to it. A drop on the workspace itself keeps the view, since onDrop already moved
     * it.
     */
    @Override
    public void onDropCompleted(final View target, final boolean success) {
        this.clearPendingCell();
        if (success) {
            if ((target != this) && (this.dragInfo != null)) {
                ((CellLayout) this.getChildAt(this.dragInfo.rank))
                        .removeView(this.dragInfo.view);
                final DropTargetManager manager = DropTargetManager.getInstance();
                if (manager.track((ItemInfo) this.dragInfo.view.getTag())) {
                    manager.unregister(this.dragInfo.view);
                }
                if (this.dragInfo.view instanceof DropTarget) {
                    this.dragController
                            .removeDropTarget((DropTarget) this.dragInfo.view);
                }
            }
        } else if (this.dragInfo != null) {
            ((CellLayout) this.getChildAt(this.dragInfo.rank)).restoreDraggedView(
                    this.dragInfo.view,
                    this.dragController.getDragView(),
                    this.viewManager.getDragLayer(),
                    this.viewManager.getStatusBarHeight());
            if (this.dragInfo.rank != this.getCurrentScreenIndex()) {
                this.scrollToScreen(this.dragInfo.rank);
            }
        }
        this.dragBitmap = null;
        this.dragInfo = null;
    }

    /**
     * Adds the items of info into the first page item with the same id, if that item is a folder,
     * and refreshes its icon. Existing items stay; nothing is cleared first.
     */
    public void updateFolder(final ShortcutFolderInfo info) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout cl = (CellLayout) this.getChildAt(i);
            final int childCount = cl.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = cl.getChildAt(j);
                final WorkspaceItemInfo wii = (WorkspaceItemInfo) view.getTag();
                if (info.id == wii.id) {
                    if (wii instanceof ShortcutFolderInfo) {
                        final ShortcutFolderInfo sfi = (ShortcutFolderInfo) wii;
                        for (final ShortcutInfo temp : info.getItems()) {
                            sfi.addItem(temp);
                        }
                        ((FolderIcon) view).notifyContentChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Copies display mode and click count onto the first page item with the same id and redraws
     * it.
     */
    public void updateShortcut(final ShortcutInfo info) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout cl = (CellLayout) this.getChildAt(i);
            final int childCount = cl.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = cl.getChildAt(j);
                final WorkspaceItemInfo wii = (WorkspaceItemInfo) view.getTag();
                if (info.id == wii.id) {
                    wii.displayMode = info.displayMode;
                    wii.clickCount = info.clickCount;
                    view.invalidate();
                    return;
                }
            }
        }
    }

    /**
     * Drops the page change listener.
     */
    public void clearListener(final LauncherViewManager viewManager) {
        this.updateListener = null;
    }

    /**
     * Drop on the page shown or being scrolled to. Items from other sources go through placeItem.
     * An item dragged from this workspace moves to the new page if needed, takes the cell found in
     * mode 1, animates in and is saved with the page index. Resizable widgets on API 14 and later
     * and placeholder widgets get a follow-up task after the drop.
     */
    @Override
    public void onDrop(final DragSource source, final int x, final int y,
            final int xOffset, final int yOffset, final DragController2 dragView,
            final Object item) {
        this.clearPendingCell();

        final CellLayout layout = this.getCurrentDropLayout();
        if (layout == null) {
            return;
        }
        final float[] center = this.dropPoint;
        this.computeDragPoint(x, y, xOffset, yOffset, dragView, center);
        // The drop point is now in page coordinates.
        this.mapToLayout(layout, center, null);
        layout.isDragOverlapping = false;
        if (source != this) {
            this.placeItem((int) center[0], (int) center[1], dragView, item,
                    layout);
        } else if (this.dragInfo != null) {
            final View view = this.dragInfo.view;
            final int index = this.getCurrentScreenIndex();
            // −1 means a scroll with no target page; the drop is ignored.
            if (index == -1) {
                return;
            } else if (index != this.dragInfo.rank) {
                final CellLayout previous = (CellLayout) this
                        .getChildAt(this.dragInfo.rank);
                previous.removeView(view);
                layout.addView(view);
            }
            final WorkspaceItemInfo data = (WorkspaceItemInfo) item;
            final int spanX = data.spanX;
            final int spanY = data.spanY;

            int[] cellXY = new int[2];
            this.targetCell = layout.findCell(
                    (int) center[0], (int) center[1], spanX, spanY, spanX,
                    spanY, view, this.targetCell, cellXY, 1);

            // A negative coordinate means no cell was found, and nothing is moved or saved.
            final boolean foundCell = this.targetCell[0] >= 0
                    && this.targetCell[1] >= 0;
            if (foundCell) {
                final CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view
                        .getLayoutParams();
                lp.cellX = lp.tempCellX = this.targetCell[0];
                lp.cellY = lp.tempCellY = this.targetCell[1];
                lp.cellHSpan = data.spanX;
                lp.cellVSpan = data.spanY;
                lp.canLayout = true;
                layout.placeDroppedView(dragView, this.viewManager.getDragLayer(), view,
                        this.targetCell, this.viewManager.getStatusBarHeight());
                final WorkspaceItemInfo tag = (WorkspaceItemInfo) view.getTag();
                if (view instanceof LauncherAppWidgetHostView) {
                    final LauncherAppWidgetHostView widget = (LauncherAppWidgetHostView) view;
                    final AppWidgetProviderInfo pinfo = widget
                            .getAppWidgetInfo();

                    if (LauncherApp.isAtLeastApi14()
                            && pinfo.resizeMode != AppWidgetProviderInfo.RESIZE_NONE) {
                        final WidgetPlacementTask widgetResizeRunnable = new WidgetPlacementTask(
                                this, tag, widget, layout);
                        this.post(new DeferredRunnable(this,
                                widgetResizeRunnable));
                    }
                } else if ((view instanceof WidgetContainer)
                        && !this.isScrolling()) {
                    // Placeholder widgets are refreshed only when the pages are at rest.
                    this.post(new WidgetRefreshTask(this, view));
                }
                DataExecutor.getInstance(this.getContext()).moveItemInDatabase(tag,
                        -100L, index, lp.cellX, lp.cellY);
            }
        }
    }

    @Override
    public void onFlingToDelete(final DragSource source, final Object item,
            final int x, final int y, final PointF size) {
    }

    public void removeDragTarget(final DropTarget target) {
        if (this.dragController != null) {
            this.dragController.removeDropTarget(target);
        }
    }

    /**
     * Saves each tagged item with a real id (not −1) with its current cell and span.
     */
    protected void saveCellPositions(final CellLayout layout) {
        final int childCount = layout.getChildCount();
        final int screen = this.indexOfChild(layout);
        final DataExecutor dataExecutor = DataExecutor.getInstance(this
                .getContext());
        for (int i = 0; i < childCount; i++) {
            final View child = layout.getChildAt(i);
            final WorkspaceItemInfo info = (WorkspaceItemInfo) child.getTag();
            if ((info != null) && (info.id != -1)) {
                dataExecutor.saveItemPosition(info,
                        -100, screen, info.cellX,
                        info.cellY, info.spanX, info.spanY);
            }
        }
    }

    /**
     * Starts dragging a page item; ignored unless the view exists and is in touch mode. Records
     * the source page, snapshots the view for the outline, marks it dragged and hands it to the
     * drag controller with this workspace as source.
     */
    public void startDrag(final CellInfo cellInfo) {
        if (cellInfo != null) {
            final View child = cellInfo.view;
            if ((child != null) && child.isInTouchMode()) {
                this.dragBitmap = this.createDragBitmap(child, new Canvas(), 2);
                this.dragInfo = cellInfo;
                this.dragInfo.rank = this.currentPage;
                ((CellLayout) this.getChildAt(this.currentPage)).markDragged(child);
                this.dragController.startDrag(child, this,
                        child.getTag(),
                        0, this.viewManager.getStatusBarHeight(), true, true);
                this.invalidate();
            }
        }
    }

    @Override
    public void applyState(final Object sender,
            final MultiTouchPoints state) {
        // Long presses are refused while zooming.
        if (this.zooming) {
            this.allowLongPress = false;
        } else {
            this.allowLongPress = true;
        }
    }

    @Override
    public void applyTransform(final Object sender, final TransformState transform) {
        transform.setTransformWithFlags(0, 0, true, 1, false, 0, 0, false, 0);
    }

    /**
     * Collects the package names of the given apps, skipping those without a component and merging
     * duplicates, then posts one removal task per page.
     */
    public void removeItemsForPackages(final ArrayList<AppInfo> apps) {
        final int count = this.getChildCount();
        final AppWidgetManager manager = AppWidgetManager
                .getInstance(this.getContext());
        final DataExecutor executor = DataExecutor.getInstance(this
                .getContext());

        final HashSet<String> packageNames = new HashSet<String>();

        for (int j = 0, size = apps.size(); j < size; j++) {
            final ComponentName name = apps.get(j).componentName;
            if (name == null) {
                continue;
            }
            packageNames.add(name.getPackageName());
        }

        for (int i = 0; i < count; i++) {
            final CellLayout cell = (CellLayout) this.getChildAt(i);
            this.post(new PackageRemovalTask(this, cell, packageNames,
                    executor, manager));
        }
    }

    /**
     * Smooth animates, otherwise jumps; the default page takes focus either way.
     */
    public void goToDefaultScreen(final boolean smooth) {
        if (smooth) {
            this.scrollToScreen(AppSettings.defaultScreen);
        } else {
            this.setCurrentScreen(AppSettings.defaultScreen);
        }
        this.getChildAt(AppSettings.defaultScreen).requestFocus();
    }

    public boolean isOnDefaultScreen() {
        return this.currentPage == AppSettings.defaultScreen;
    }

    /**
     * Asks the current page whether it accepts the drop on its hovered icon; if so that icon turns
     * into or takes in a folder.
     */
    public boolean dropIntoHoveredIcon(final Object dragInfo) {
        final CellLayout pager = (CellLayout) this.getChildAt(this.currentPage);
        final boolean into = pager.acceptsDrop(dragInfo);
        if (into) {
            this.convertToFolder(pager.getHoverTarget());
        }
        return into;
    }

    /**
     * A pinch scale below about 0.894, where the step count rounds to −1, switches to the page
     * preview and resets the detector, unless zooming already.
     */
    @Override
    public boolean applyTransformWithState(final Object sender, final TransformState transform,
            final MultiTouchPoints points) {
        final float horizontalScale = transform.getScaleX();
        final double logValue = Math.log(horizontalScale) * Workspace.inverseLogRatio;
        final int index = (int) Math.round(logValue);
        if ((index < 0) && !this.zooming) {
            this.viewManager.switchView(R.id.preview, new ViewSwitchParams());
            this.dragDetector.reset();
            return true;
        }
        return false;
    }

    @Override
    public boolean acceptDrop(final Object sender, final int[] extra) {
        return false;
    }

    /**
     * Offers focusable views from the current page plus the neighbour in the direction of travel,
     * so key navigation can cross one page. An open folder takes the place of the pages; nothing
     * is offered while hidden or empty.
     */
    @Override
    public void addFocusables(final ArrayList<View> views, final int direction,
            final int focusableMode) {
        if (!this.isVisibleToUser() || (this.getChildCount() <= 0)) {
            return;
        }

        final Folder openFolder = this.viewManager.getOpenFolder();
        if (openFolder == null) {
            this.getChildAt(this.currentPage).addFocusables(views, direction);
            if (direction == View.FOCUS_LEFT) {
                if (this.currentPage > 0) {
                    this.getChildAt(this.currentPage - 1).addFocusables(views,
                            direction);
                }
            } else if (direction == View.FOCUS_RIGHT) {
                if (this.currentPage < (this.getChildCount() - 1)) {
                    this.getChildAt(this.currentPage + 1).addFocusables(views,
                            direction);
                }
            }
        } else {
            openFolder.addFocusables(views, direction);
        }
    }

    /**
     * Besides adding the page, grows the indicator and points it at the default page.
     */
    @Override
    public void addView(final View child) {
        super.addView(child);
        if (this.indicator != null) {
            this.indicator.addIndicatorItem();
            this.indicator.setCurrentScreen(AppSettings.defaultScreen);
        }
    }

    /**
     * ViewGroup's other addView overloads end here, so every added page resets the position caches
     * and maxScroll.
     */
    @Override
    public void addView(final View child, final int index,
            final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        this.resetChildCaches();
        this.maxScroll = 0;
    }

    protected int getChildWidth(final View v) {
        final int measuredWidth = v.getMeasuredWidth();
        return this.minCellWidth <= measuredWidth ? measuredWidth
                : this.minCellWidth;
    }

    /**
     * Enables drawing caches on one page; an index with no page does nothing.
     */
    public void enablePageCache(final int which) {
        if ((which < 0) || (which >= this.getChildCount())) {
            return;
        }
        final CellLayout cell = (CellLayout) this.getChildAt(which);
        cell.setChildrenDrawnWithCacheEnabled(true);
        cell.setChildrenDrawingCacheEnabled(true);
    }

    /**
     * Deletes page which from the preview: collects its folders, removes it, renumbers later pages
     * and shifts the default page down if it came after the removed one (5 pages, default 3,
     * delete 1 gives default 2). currentPage moves down one when the switched-to page is before
     * it, to the default when it is the current one, otherwise is clamped. The preview is rebound
     * and the page's items deleted from storage.
     */
    public void deleteScreen(final int which, final int screenTobeSwitch) {
        this.preview.commitMove();
        final CellLayout layout = (CellLayout) this.getChildAt(which);
        final ArrayList<ShortcutFolderInfo> folders = new ArrayList<ShortcutFolderInfo>();
        if (layout != null) {
            layout.setOnLongClickListener(null);

            for (int i = 0; i < layout.getChildCount(); i++) {
                final Object tag = layout.getChildAt(i).getTag();
                if (tag instanceof ShortcutFolderInfo) {
                    folders.add((ShortcutFolderInfo) tag);
                }
            }
        }
        this.removeViewAt(which);

        for (int i = which; i < this.getChildCount(); i++) {
            this.updateCellScreen((CellLayout) this.getChildAt(i), i);
        }

        final int defaultScreen = which < AppSettings.defaultScreen ? AppSettings.defaultScreen - 1
                : AppSettings.defaultScreen;

        AppSettings.loadScreenConfig(this.getChildCount(),
                defaultScreen, this.getContext());

        if (this.indicator != null) {
            this.indicator.removeIndicatorItem();
        }

        if (screenTobeSwitch < this.currentPage) {
            this.currentPage = Math.max(0, this.currentPage - 1);
        } else if (screenTobeSwitch == this.currentPage) {
            this.currentPage = defaultScreen;
        } else {
            this.currentPage = Math.max(0, Math.min(this.currentPage,
                    this.getChildCount() - 1));
        }
        this.preview.bindWorkspace(this);
        this.maxScroll = 0;

        DataExecutor.getInstance(this.getContext()).deleteScreenItems(which,
                folders, true);
    }

    /**
     * Starts hovering: the target or current page becomes the drop layout, and a snapshot is made
     * when the drag did not start here.
     */
    @Override
    public void onDragEnter(final DragSource source, final int x, final int y,
            final int xOffset, final int yOffset, final DragController2 dragView,
            final Object item) {
        this.clearPendingCell();
        this.setCurrentDropLayout((CellLayout) this
                .getChildAt(this.nextPage == INVALID_SCREEN ? this.currentPage
                        : this.nextPage));
        if (this.dragBitmap == null) {
            final Canvas canvas = new Canvas();
            this.dragBitmap = this.createDragBitmap(
                    this.dragController.getDraggedView(), canvas, 2);
        }
    }

    public void addDragTarget(final DropTarget target) {
        if (this.dragController != null) {
            this.dragController.addDropTarget(target);
        }
    }

    /**
     * For each app shortcut (item type 0) with a MAIN action whose component matches one of
     * packages, reloads the icon from the icon cache and resets the top drawable; placeholder
     * widgets are re-checked by refreshWidget.
     */
    public void updateAppIcons(final ArrayList<AppInfo> packages) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout current = (CellLayout) this.getChildAt(i);
            final int childCount = current.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = current.getChildAt(j);
                final Object tag = view.getTag();
                if (tag instanceof ShortcutInfo) {
                    final ShortcutInfo info = (ShortcutInfo) tag;
                    final Intent intent = info.launchIntent;
                    final ComponentName component = intent == null ? null
                            : intent.getComponent();
                    if ((component != null) && (info.itemType == 0)) {
                        final String action = intent.getAction();
                        if (("android.intent.action.MAIN")
                                .equals(action)) {
                            final int length = packages.size();
                            final IconCache iconCache = IconCache
                                    .getInstance(this.getContext());

                            for (int k = 0; k < length; k++) {
                                final AppInfo app = packages.get(k);
                                if ((app.componentName != null)
                                        && app.componentName
                                                .equals(component)) {
                                    info.setIcon(iconCache
                                            .getIcon(info.launchIntent));
                                    ((TextView) view)
                                            .setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            new AlphaDrawable(info
                                                    .getIcon(this
                                                            .getContext()),
                                                    AppSettings.scaleIcon),
                                            null, null);
                                }
                            }
                        }
                    }
                } else if (view instanceof WidgetContainer) {
                    final WidgetContainer widget = (WidgetContainer) view;
                    this.refreshWidget(widget);
                }
            }
        }
    }

    public boolean isScrolling() {
        return this.scrollState == TOUCH_STATE_SCROLLING;
    }

    /**
     * Picks a transition 0 to 5 uniformly.
     */
    public void randomizeTransition() {
        this.transitionType = (int) Math
                .floor(Math.random() * 6);
    }

    /**
     * Moving to another cell always returns the drag to mode 0.
     */
    void setHoverPosition(final int x, final int y) {
        if ((x != this.hoverX) || (y != this.hoverY)) {
            this.hoverX = x;
            this.hoverY = y;
            this.setDragMode(0);
        }
    }

    /**
     * Runs on each drag move: maps the point into the hovered page, takes the nearest vacant cell
     * as hover cell and runs the folder check. When hasOverlap reports false the outline is drawn
     * at the cell; when true and the cell differs from the last reorder cell, a reorder check is
     * scheduled 250 ms ahead. hideDragOutline then runs in mode 1 or when hasOverlap was false.
     */
    @Override
    public void onDragOver(final DragSource source, final int x, final int y,
            final int xOffset, final int yOffset, final DragController2 dragView,
            final Object item) {
        // A dock placeholder without a launch intent gets no hover feedback.
        if ((source instanceof DockBar) && (item instanceof ShortcutInfo)) {
            final ShortcutInfo info = (ShortcutInfo) item;
            if (info.launchIntent == null) {
                return;
            }
        }

        final int index = this.getCurrentScreenIndex();
        if (index == -1) {
            return;
        }

        final CellLayout pager = (CellLayout) this.getChildAt(index);
        if (pager != this.currentDropLayout) {
            this.setCurrentDropLayout(pager);
        }

        final float[] center = this.dropPoint;
        this.computeDragPoint(x, y, xOffset, yOffset, dragView, center);
        this.mapToLayout(pager, center, null);

        final ItemInfo info = (ItemInfo) item;
        int spanX = 1;
        int spanY = 1;

        if (info instanceof WorkspaceItemInfo) {
            final WorkspaceItemInfo w = (WorkspaceItemInfo) info;
            spanX = w.spanX;
            spanY = w.spanY;
        }

        this.targetCell = this.findCellFor((int) center[0], (int) center[1],
                spanX, spanY,
                this.currentDropLayout, this.targetCell);
        this.setHoverPosition(this.targetCell[0], this.targetCell[1]);
        final float distance = this.currentDropLayout.getDistanceToCell(
                center[0], center[1], this.targetCell);
        final View view = this.currentDropLayout.getViewAt(this.targetCell[0],
                this.targetCell[1]);
        this.handleDragOver(info, this.currentDropLayout, this.targetCell,
                distance, view);
        final View ghostView = this.dragInfo == null ? null : this.dragInfo.view;

        final boolean acceptable = this.currentDropLayout.hasOverlap(
                (int) center[0], (int) center[1], spanX, spanY,
                ghostView,
                this.targetCell);
        if (!acceptable) {
            this.currentDropLayout.drawDragOutline(ghostView, this.dragBitmap,
                    (int) center[0], (int) center[1], this.targetCell[0], this.targetCell[1],
                    spanX, spanY, false, dragView.getDragVisualizeOffset(),
                    dragView.getDragRegion());
        } else {

            if (((this.dragMode == 0) || (this.dragMode == 2))
                    && !this.reorderHandler.isPending()
                    && ((this.lastCellX != this.targetCell[0]) || (this.lastCellY != this.targetCell[1]))) {
                this.reorderHandler.setTask(new DragOverCallback(this, center, spanX,
                        spanY, spanX, spanY, dragView, ghostView));
                this.reorderHandler.schedule(250L);
            }
        }
        if (((this.dragMode == 1) || !acceptable)
                && (this.currentDropLayout != null)) {
            this.currentDropLayout.hideDragOutline();
        }
    }

    /**
     * Re-checks every page item after apps are installed: placeholder widgets through
     * refreshWidget, preset shortcuts on pages and inside folders through updateShortcutFromApp,
     * updating the icon or folder when one was promoted.
     */
    public void bindInstalledApps(final ArrayList<AppInfo> packages) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout current = (CellLayout) this.getChildAt(i);
            final int childCount = current.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = current.getChildAt(j);
                final WorkspaceItemInfo tag = (WorkspaceItemInfo) view.getTag();
                if (view instanceof WidgetContainer) {
                    this.refreshWidget((WidgetContainer) view);
                } else if (tag instanceof ShortcutInfo) {
                    final ShortcutInfo info = (ShortcutInfo) tag;
                    if (this.updateShortcutFromApp(packages, info)) {
                        ((TextView) view)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                new AlphaDrawable(info.getIcon(this.getContext()),
                                        AppSettings.scaleIcon),
                                null, null);
                    }
                } else if (tag instanceof ShortcutFolderInfo) {
                    boolean changed = false;
                    for (final ShortcutInfo info : ((ShortcutFolderInfo) tag).getItems()) {
                        if (this.updateShortcutFromApp(packages, info)) {
                            changed = true;
                        }
                    }
                    if (changed) {
                        ((FolderIcon) view).notifyContentChanged();
                    }
                }
            }
        }
    }

    /**
     * Busy while the pages move, under the finger or towards a page; actions wait for the end.
     */
    public boolean isBusy() {
        return (this.scrollState != TOUCH_STATE_REST) || (this.nextPage != INVALID_SCREEN);
    }

    /**
     * Removes the page when nothing is left on it, unless it is the only page.
     */
    void removeEmptyScreen(final int index, final boolean animate) {
        if ((this.getChildCount() > 1) && this.isScreenEmpty(index)) {
            this.removeScreen(index);
        }
    }

    public boolean isScreenEmpty(final int index) {
        final CellLayout layout = (CellLayout) this.getChildAt(index);
        // A missing page does not count as empty.
        return layout != null ? layout.getChildCount() == 0 : false;
    }

    /**
     * Runs every frame in one of three cases: the Scroller is running (copy its X, clamped to the
     * ends with transition 0 and no loop); a page switch has just ended (commit nextPage to
     * currentPage and run pendingAction); or a finger drags (move mScrollX towards scrollTarget by
     * a time-decay factor). Afterwards the transition values are refreshed, and transition 1 snaps
     * to a page.
     */
    @Override
    public void computeScroll() {
        final boolean loop = AppSettings.loopEnabled
                && this.getChildCount() > 1;
        if (AppSettings.scrollType == 6) {
            if (this.scrollState != TOUCH_STATE_SCROLLING
                    && this.scroller.isFinished()) {
                // A random transition is picked only while the pages are at rest.
                this.randomizeTransition();
            }
        } else {
            this.transitionType = AppSettings.scrollType;
        }
        final int type = this.transitionType;
        if (this.scroller.computeScrollOffset()) {
            final int currX = this.scroller.getCurrX();
            this.lastScrollTime = System.nanoTime();
            this.mScrollY = this.scroller.getCurrY();
            final boolean outOfRange = loop
                    && (currX < 0 || currX > this.maxScroll);
            // With the position unchanged, scrollRunnable is requeued and the frame returns
            // without redrawing; transition 1 and out-of-range loop positions always fall through.
            if (this.mScrollX == currX && !outOfRange && type != 1) {
                this.removeCallbacks(this.scrollRunnable);
                this.post(this.scrollRunnable);
                return;
            }
            this.removeCallbacks(this.scrollRunnable);
            this.mScrollX = currX;
            // Keeps the finger target on the animated position, so a new drag starts from where
            // the pages are.
            this.scrollTarget = currX;
            if (!loop && type == 0) {
                this.clampScroll();
            }
            this.notifyScrollChanged();
            this.postInvalidate();
        } else if (this.nextPage != INVALID_SCREEN) {
            // Clamped to the existing pages.
            this.currentPage = Math.max(0,
                    Math.min(this.nextPage, this.getChildCount() - 1));
            if (this.indicator != null) {
                this.indicator.setCurrentScreen(this.currentPage);
            }
            AppSettings.defaultScreenIndex = this.currentPage;
            this.nextPage = INVALID_SCREEN;
            this.disableChildCache();
            // Runs only when no finger is scrolling.
            if (this.scrollState == TOUCH_STATE_REST && this.pendingAction != null) {
                this.pendingAction.run();
                this.pendingAction = null;
            }
        } else if (this.scrollState == TOUCH_STATE_SCROLLING) {
            final long now = System.nanoTime();
            // 16 ms after the last step the factor is 0.88, so a 100 px gap moves 88 px in that
            // step.
            final float decay = (float) Math.exp((now - this.lastScrollTime)
                    / 1e9F / FLING_DECAY_CONSTANT);
            final float delta = this.scrollTarget - this.mScrollX;
            int step = (int) (decay * delta);
            // the first steps of a drag only move part of the way
            if (this.flingCount < 1) {
                step /= 2 - this.flingCount;
                this.flingCount++;
            }
            this.mScrollX = step + this.mScrollX;
            this.lastScrollTime = now;
            if (!loop && type == 0) {
                this.clampScroll();
            }
            // Redraws only while the target is still away from the current position.
            if (Math.abs((int) delta) > 0) {
                this.notifyScrollChanged();
                this.postInvalidate();
            }
        }
        this.updateTransform(this.mScrollX, type);
        // Transition 1 overshoots in scrollToPageWithDuration and is pulled back here.
        if (type == 1) {
            this.snapToPage();
        }
    }

    /**
     * While zooming, only the current page is drawn, through drawChild's animation, and after 300
     * ms all zoom state is cleared. Otherwise the overscroll transform is applied when its input
     * changed, and either the current page alone is drawn at rest or the one or two pages around
     * the scroll position go through drawPage.
     */
    @Override
    protected void dispatchDraw(final Canvas canvas) {
        if (this.zooming && this.previewing) {
            long time = 0;
            if (this.startTime == 0) {
                this.startTime = SystemClock.uptimeMillis();
                time = 0;
            } else {
                time = SystemClock.uptimeMillis() - this.startTime;
            }
            if (time >= 300) {
                this.animating = false;
                this.zooming = false;
                this.previewing = false;
                this.zoomRect = null;
                this.disableChildCache();
                this.postInvalidate();
            } else {
                this.postInvalidate();
            }
            this.drawChild(canvas, this.getChildAt(this.currentPage), this.getDrawingTime());
        } else {
            // Centre of the viewport in scroll space, including the rubber-band excess.
            final int transformX = (this.getMeasuredWidth() / 2)
                    + this.overScrollX;
            if (transformX != this.lastOffset) {
                this.applyPageTransform(transformX);
                this.lastOffset = transformX;
            }
            final boolean fastDraw = (this.scrollState != TOUCH_STATE_SCROLLING)
                    && (this.nextPage == INVALID_SCREEN);
            if (fastDraw) {
                this.drawChild(canvas, (CellLayout) this.getChildAt(this.currentPage),
                        this.getDrawingTime());
            } else {
                final int width = this.getWidth();
                // With width 1000 and scrollX 1400 the left page is 1 and the right page 2, both
                // drawn since 1400 is not a page boundary.
                final float pageFraction = (float) Math.floor((float) this.mScrollX / width);
                final int count = this.getChildCount();
                final boolean drawPartial = (this.mScrollX % width != 0);
                int left = 0;
                int right = 0;
                boolean wrapped = false;
                int firstDirection = 0;
                final boolean loop = AppSettings.loopEnabled
                        && count > 1 ? true : false;
                // Looping with a negative scroll: the last page sits left of page 0.
                if ((pageFraction < 0) && loop) {
                    left = count - 1;
                    right = 0;
                } else {
                    left = Math.min((int) pageFraction, count - 1);
                    right = left + 1;
                    if (loop) {
                        right %= count;
                        wrapped = true;
                    }
                }
                if (this.isValidPage(left)) {
                    // Direction 1 occurs only in that negative loop case, shifting the last page
                    // one cycle left; direction 2 is set when the right page wraps to page 0 past
                    // the end.
                    firstDirection = (right == 0) && !wrapped ? 1 : 0;
                    this.drawPage((CellLayout) this.getChildAt(left), canvas, 0,
                            this.transitionType, loop, firstDirection);
                }
                if (drawPartial && this.isValidPage(right)) {
                    final int secondDirection = (right == 0) && wrapped ? 2
                            : firstDirection;
                    this.drawPage((CellLayout) this.getChildAt(right), canvas, 1,
                            this.transitionType, loop, secondDirection);
                }
            }
        }
    }

    /**
     * Down events are refused while hidden, so no gesture starts on an invisible workspace.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if ((ev.getAction() == MotionEvent.ACTION_DOWN)
                && !this.isVisibleToUser()) {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Arrow keys at the edge of a page scroll one page; with a folder open the move is swallowed.
     */
    @Override
    public boolean dispatchUnhandledMove(final View focused, final int direction) {
        if (this.viewManager.isFolderOpen()) {
            return true;
        }
        if (direction == View.FOCUS_LEFT) {
            if (this.getCurrentScreen() > 0) {
                this.scrollToScreen(this.getCurrentScreen() - 1);
                return true;
            }
        } else if (direction == View.FOCUS_RIGHT) {
            if (this.getCurrentScreen() < (this.getChildCount() - 1)) {
                this.scrollToScreen(this.getCurrentScreen() + 1);
                return true;
            }
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    /**
     * While zooming and animating, each page is drawn at a point eased from its preview rectangle
     * towards its real bounds, scaled by the eased width ratio, over a rounded rectangle whose
     * alpha falls from 180 to 0 (22.5 at 150 ms).
     */
    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        if (this.zooming) {
            if (this.animating) {
                long r = 0;
                r = SystemClock.uptimeMillis() - this.startTime;
                final Rect src = new Rect(0, 0, child.getWidth(),
                        child.getHeight());
                final RectF dest = this.getPreviewRect(child);
                // get alpha/x/y/scalefactor from animation context
                final float alpha = this.easeOut(r, 180, 0, 300);
                final float x = this.easeOut(r, dest.left, child.getLeft(), 300);
                final float y = this.easeOut(r, dest.top, child.getTop(), 300);
                final float scaleFactor = (this.easeOut(r, dest.right, child
                        .getRight(), 300) - x)
                        / src.width();
                final RectF dirty = new RectF(src.left, src.top, src.right,
                        src.bottom);
                canvas.save();
                canvas.translate(x, y);
                canvas.scale(scaleFactor, scaleFactor);

                this.paint.setAlpha((int) alpha);
                canvas.drawRoundRect(dirty, 5, 5, this.paint);
                this.paint.setAlpha(255);
                child.draw(canvas);
                canvas.restore();
            } else {
                child.draw(canvas);
            }
        } else {
            if (child != null) {
                return super.drawChild(canvas, child, drawingTime);
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Left edge of page index in scroll space: page 0's centring offset plus each earlier page's
     * width and spacing. With three 1000 px pages, no padding and no spacing, page 2 is at 2000.
     * Cached until resetChildCaches.
     */
    protected int getPageScrollX(final int index) {
        int offset, left, width;
        if ((this.childOffsetCache != null)
                && (this.childOffsetCache[index] != -1)) {
            return this.childOffsetCache[index];
        } else if (this.getChildCount() == 0) {
            return 0;
        }
        offset = this.getPageLeft(0);
        for (int i = 0; i < index; i++) {
            width = this.getChildWidth(this.getChildAt(i));
            left = this.pageSpacing + width;
            offset += left;
        }
        if (this.childOffsetCache != null) {
            this.childOffsetCache[index] = offset;
        }
        return offset;
    }

    /**
     * Only the drawn-with-cache flag is turned off on each page.
     */
    public void disableChildCache() {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout child = (CellLayout) this.getChildAt(i);
            child.setChildrenDrawnWithCacheEnabled(false);
        }
    }

    /**
     * Leaving the workspace clears the hovered page and its outline.
     */
    @Override
    public void onDragExit(final DragSource source, final int x, final int y,
            final int xOffset, final int yOffset, final DragController2 dragView,
            final Object item) {
        this.invalidateCurrentPage();
        this.clearPendingCell();
        this.setCurrentDropLayout(null);
    }

    /**
     * Posts one task per page, each with the same item list.
     */
    public void updateFolderItems(final ArrayList<WorkspaceItemInfo> items) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout layout = (CellLayout) this.getChildAt(i);
            this.post(new FlaggedItemRemovalTask(this, layout, items));
        }
    }

    /**
     * Offset that centres page index: (measured width − horizontal padding − page width)/2 + left
     * padding. Equal page and workspace widths with no padding give 0, so scrolling to page i
     * means getPageScrollX(i) − getPageLeft(i).
     */
    protected int getPageLeft(final int index) {
        int padding = 0;
        int left = 0;
        int paddingLeft, pageWidth;
        if ((this.childPositionCache != null)
                && (this.childPositionCache[index] != -1)) {
            return this.childPositionCache[index];
        }
        padding = this.mPaddingLeft + this.mPaddingRight;
        paddingLeft = this.mPaddingLeft;
        pageWidth = (this.getMeasuredWidth() - padding - this.getChildWidthOrMin(index));
        left = pageWidth / 2 + paddingLeft;
        if (this.childPositionCache != null) {
            this.childPositionCache[index] = left;
        }
        return left;
    }

    public void prepareDragLayer() {
        final CellLayout layout = (CellLayout) this.getChildAt(this.currentPage);
        if (layout != null) {
            layout.prepareDrag();
        }
    }

    /**
     * Dock shortcuts that are presets are always taken, those without a launch intent never.
     * Otherwise the point is mapped into the page, checked as a folder drop and then searched with
     * cell mode 3; when no cell is found a screen-full toast is shown and the drop refused.
     */
    @Override
    public boolean acceptDrop(final DragSource source, final int x, final int y,
            final int xOffset, final int yOffset, final DragController2 dragView,
            final Object item) {
        final CellLayout layout = this.getCurrentDropLayout();
        if (layout == null) {
            return false;
        }

        if ((source instanceof DockBar) && (item instanceof ShortcutInfo)) {
            final ShortcutInfo info = (ShortcutInfo) item;
            if (info.isPreset) {
                return true;
            }
            if (info.launchIntent == null) {
                return false;
            }
        }

        final float[] center = this.dropPoint;
        this.computeDragPoint(x, y, xOffset, yOffset, dragView, center);
        this.mapToLayout(layout, center, null);

        int spanX = 1;
        int spanY = 1;

        if (item instanceof WorkspaceItemInfo) {
            final WorkspaceItemInfo w = (WorkspaceItemInfo) item;
            spanX = w.spanX;
            spanY = w.spanY;
        }

        this.targetCell = this.findCellFor((int) center[0], (int) center[1],
                spanX, spanY,
                layout, this.targetCell);
        final float distance = layout.getDistanceToCell(center[0], center[1],
                this.targetCell);
        if (this.canDropAt((ItemInfo) item, layout, this.targetCell,
                distance, true)) {
            return true;
        } else {
            int[] cellXY = new int[2];
            this.targetCell = layout.findCell((int) center[0], (int) center[1],
                    spanX, spanY, spanX, spanY, null, this.targetCell,
                    cellXY, 3);

            final boolean rearrangement = (this.targetCell[0] >= 0)
                    && (this.targetCell[1] >= 0);

            if (!rearrangement) {
                Toast.makeText(this.getContext(), R.string.screen_drop_full,
                        Toast.LENGTH_SHORT).show();
            }
            return rearrangement;
        }
    }

    protected int getChildWidthOrMin(final int index) {
        return this.getChildWidth(this.getChildAt(index));
    }

    public void invalidateCurrentPage() {
        this.invalidatePage(this.currentPage);
    }

    /**
     * If one of our descendant views decides that it could be focused now, only
     * pass that along if it's on the current page.
     */
    @Override
    public void focusableViewAvailable(final View focused) {
        View current = getChildAt(currentPage);
        View requested = focused;

        // Walks up the parents; reaching the workspace first means the view is on another page.
        while (requested != current) {
            if (requested == this) {
                return;
            }
            if (requested.getParent() instanceof View) {
                requested = (View) requested.getParent();
            } else {
                return;
            }
        }
        super.focusableViewAvailable(focused);
    }

    /**
     * With scroll type 2 (unless scroll is 2) or 6 on API 14 and later, every page is made opaque,
     * undoing the fade.
     */
    public void resetAlphaForDrag(final int scroll) {
        if (LauncherApp.isAtLeastApi14()) {
            final int type = AppSettings.scrollType;
            if (((type == 2) && (scroll != 2))
                    || (type == 6)) {
                for (int i = 0; i < this.getChildCount(); i++) {
                    this.getChildAt(i).setAlpha(1.0f);
                }
            }
        }
    }

    public boolean isLongPressAllowed() {
        return this.allowLongPress;
    }

    public int getCellTopPadding() {
        return this.mPaddingTop;
    }

    /**
     * get the absolute index of the current screen.
     * @return The current screen index.
     */
    public int getCurrentScreen() {
        return this.currentPage;
    }

    public DockBar getDockbar() {
        return (DockBar) this.dockBarView;
    }

    public Indicator getIndicator() {
        return this.indicator;
    }

    /**
     * The target page during a switch, else the current one.
     */
    public int getNextScreen() {
        return this.nextPage != INVALID_SCREEN ? this.nextPage
                : this.currentPage;
    }

    public int getScreenCount() {
        return this.getChildCount();
    }

    /**
     * Appends an empty page unless nine exist, stores the new page count, resets maxScroll and
     * grows the editor indicator unless the count is now nine.
     */
    public CellLayout addScreen() {
        if (this.getChildCount() >= 9) {
            return null;
        }
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        final CellLayout layout = (CellLayout) inflater.inflate(
                R.layout.workspace_screen, null);
        layout.setOnLongClickListener(this.longClickListener);
        this.addView(layout);

        AppSettings.loadScreenConfig(this.getChildCount(),
                AppSettings.defaultScreen, this.getContext());
        this.maxScroll = 0;

        // add one indicator item
        if (this.getChildCount() != 9) {
            viewManager.getThumbnailGroupEditView().getEditViewIndicator().addIndicator();
        }

        return layout;
    }

    /**
     * Vertical swipe from onInterceptTouchEvent: dy > 0 opens the notification panel through
     * StatusBarManager by reflection, with expandNotificationsPanel on API 17 and later and expand
     * before; failures are only printed. dy < 0 opens the launcher menu instead when that is
     * enabled.
     */
    public void expandStatusBarOnSwipe(int dy) {
        if (AppSettings.swipeDownStatusBarEnabled && (dy > 0)) {
            try {
                Object statusBarManager = getContext().getSystemService("statusbar");
                Class<?> statusbarClass = Class.forName("android.app.StatusBarManager");
                if (statusbarClass != null) {
                    if (LauncherApp.isAtLeastApi17()) {
                        statusbarClass.getMethod("expandNotificationsPanel").invoke(statusBarManager);
                    } else {
                        statusbarClass.getMethod("expand").invoke(statusBarManager);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppSettings.swipeUpMenuEnabled && dy < 0) {
            ((Launcher) getContext()).prepareMenu();
            ((Launcher) getContext()).showMenu(true);
        }
    }

    /**
     * Rebuilds AppSettings.screenCount empty pages and jumps to the default page. super.addView
     * skips this class's one-argument addView, so the indicator grows once per page in the loop
     * instead.
     */
    public void reloadScreens() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnLongClickListener(null);
        }
        removeAllViewsInLayout();
        if (indicator != null) {
            indicator.removeAllViewsInLayout();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < AppSettings.screenCount; i++) {
            CellLayout layout = (CellLayout) inflater.inflate(
                    R.layout.workspace_screen, null);
            layout.setOnLongClickListener(longClickListener);
            super.addView(layout);
            if (indicator != null) {
                indicator.addIndicatorItem();
            }
        }
        int defaultScreen = AppSettings.defaultScreen;
        setCurrentScreen(defaultScreen);
        AppSettings.defaultScreenIndex = defaultScreen;
        indicator.setCurrentScreen(defaultScreen);
        maxScroll = 0;
    }

    /**
     * Removes a page: collects its folders, removes it, renumbers later pages, shifts the default
     * page down if it came after the removed one, shrinks both indicators and stores the new
     * config. The page's items are deleted from storage and the thumbnail editor refreshed,
     * offering an add-page slot again below nine pages.
     */
    public void removeScreen(final int screen) {
        final CellLayout cl = (CellLayout) getChildAt(screen);
        final ArrayList<ShortcutFolderInfo> folders = new ArrayList<ShortcutFolderInfo>();
        if (cl != null) {
            cl.setOnLongClickListener(null);
            for (int i = 0; i < cl.getChildCount(); i++) {
                final Object tag = cl.getChildAt(i).getTag();
                if (tag instanceof ShortcutFolderInfo) {
                    folders.add((ShortcutFolderInfo) tag);
                }
            }
        }
        this.removeViewAt(screen);
        for (int i = screen; i < this.getChildCount(); i++) {
            this.updateCellScreen((CellLayout) this.getChildAt(i), i);
        }
        int dScreen = AppSettings.defaultScreen;
        if (screen < dScreen) {
            dScreen = dScreen - 1;
        }

        if ((this.viewManager.getThumbnailGroupEditView().getEditViewIndicator() != null)
                && (this.getChildCount() != 8)) {
            this.viewManager.getThumbnailGroupEditView().getEditViewIndicator()
                    .removeIndicator();
        }

        if (this.indicator != null) {
            this.indicator.removeIndicatorItem();
        }

        AppSettings.loadScreenConfig(this.getChildCount(), dScreen,
                this.mContext);
        this.maxScroll = 0;

        DataExecutor.getInstance(this.mContext).deleteScreenItems(screen,
                folders, true);

        // Refresh thumbnail data.
        this.viewManager.getThumbnailGroupEditView().updateThumbnails(-1);
        if (AppSettings.screenCount < 9) {
            this.viewManager.getThumbnailGroupEditView().setHasAddPage(true);
            this.viewManager.getThumbnailGroupEditView().updateThumbnails(-1);
        }
    }

    /**
     * Frees the drop outline and snapshot and leaves the hovered page.
     */
    public void releaseDragResources() {
        if (this.currentDropLayout != null) {
            this.currentDropLayout.releaseDragOutline();
        }
        if (this.dragBitmap != null) {
            this.dragBitmap.recycle();
        }
        this.dragBitmap = null;
        this.setCurrentDropLayout(null);
    }

    /**
     * Tells every placeholder widget on every page that it is destroyed.
     */
    public void stopWidgets() {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final CellLayout current = (CellLayout) this.getChildAt(i);
            final int childCount = current.getChildCount();
            for (int j = 0; j < childCount; j++) {
                final View view = current.getChildAt(j);
                if (view instanceof WidgetContainer) {
                    ((WidgetContainer) view).notifyDestroyed();
                }
            }
        }
    }

    @Override
    public boolean supportsDrop() {
        return true;
    }

    /**
     * During a scroll it steps from the target page rather than the current one, so repeated calls
     * keep moving; 550 ms each.
     */
    @Override
    public void scrollLeft() {
        this.clearPendingCell();
        if (this.scroller.isFinished()) {
            if (this.currentPage > 0) {
                this.scrollToPageWithDuration(this.currentPage - 1, 0, 550);

            }
        } else {
            if (this.nextPage > 0) {
                this.scrollToPageWithDuration(this.nextPage - 1, 0, 550);
            }
        }
    }

    @Override
    public void scrollRight() {
        this.clearPendingCell();
        if (this.scroller.isFinished()) {
            if (this.currentPage < (this.getChildCount() - 1)) {
                this.scrollToPageWithDuration(this.currentPage + 1, 0, 550);
            }
        } else if (this.nextPage < (this.getChildCount() - 1)) {
            this.scrollToPageWithDuration(this.nextPage + 1, 0, 550);
        }
    }

    /**
     * Only widgets on the current page are told that editing ended.
     */
    public void resumeWidgets() {
        final CellLayout current = (CellLayout) this.getChildAt(this.currentPage);
        if (current == null) {
            return;
        }
        for (int i = 0; i < current.getChildCount(); i++) {
            final View view = current.getChildAt(i);
            if (view instanceof WidgetContainer) {
                ((WidgetContainer) view).notifyExitEditMode();
            }
        }
    }

    /**
     * dragController comes from setViewManager, which must have run before the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.computeScroll();
        this.dragController.setWindowToken(this.getWindowToken());
    }

    /**
     * Decides whether the workspace takes the gesture from its pages. The detector may claim it
     * first, and zoom takes everything. A move past the slop, mostly horizontal, starts page
     * scrolling; a mostly vertical or long vertical move goes to expandStatusBarOnSwipe. A release
     * without scrolling is sent to the wallpaper as a tap and checked for a double tap on an empty
     * spot.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        if (!isVisibleToUser()) {
            return false;
        }
        if (dragDetector.consumeTouch(ev)) {
            cancelLongPressChild();
            return false;
        }
        if (zooming) {
            return true;
        }
        final int action = ev.getAction();
        if ((action == MotionEvent.ACTION_MOVE)
                && (scrollState != TOUCH_STATE_REST)) {
            return true;
        }
        trackVelocityInternal(ev);
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
            if (pendingLongPress == null) {
                pendingLongPress = new CurrentPageTagTask(this);
            }
            final float x = ev.getX();
            final float y = ev.getY();
            touchX = x;
            touchY = y;
            downX = x;
            allowLongPress = true;
            // A down on a running scroll is taken at once, so the finger grabs the moving pages.
            scrollState = scroller.isFinished() ? TOUCH_STATE_REST
                    : TOUCH_STATE_SCROLLING;
            break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            removeCallbacks(pendingLongPress);
            if ((scrollState != TOUCH_STATE_SCROLLING)
                    && !((CellLayout) getChildAt(currentPage)).isLocked()) {
                // The wallpaper gets the tap in screen coordinates.
                this.getLocationOnScreen(windowLocation);
                WallpaperManager.getInstance(getContext().getApplicationContext())
                        .sendWallpaperCommand(getWindowToken(),
                                WallpaperManager.COMMAND_TAP,
                                windowLocation[0] + (int) ev.getX(),
                                windowLocation[1] + (int) ev.getY(), 0, null);
                // A second tap on an empty spot within the double-tap timeout runs the configured
                // double-click action (performDoubleClickAction had no caller).
                final CellInfo tapped = (CellInfo) getChildAt(currentPage).getTag();
                if ((action == MotionEvent.ACTION_UP) && (tapped != null) && (tapped.view == null)) {
                    if (ev.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapTime = 0;
                        performDoubleClickAction(null);
                    } else {
                        lastTapTime = ev.getEventTime();
                    }
                }
            }
            disableChildCache();
            scrollState = TOUCH_STATE_REST;
            allowLongPress = false;
            recycleVelocity();
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            final float x = ev.getX();
            final float y = ev.getY();

            final int diffX = (int) Math.abs(x - touchX);
            final int diffY = (int) (y - touchY);
            final boolean xMoved = diffX > touchSlop;
            final boolean yMoved = Math.abs(diffY) > touchSlop;
            // Vertical when the integer ratio |dy|/dx is at least 1 (dx 20, dy 25 gives 1), or
            // when the finger went over six slops vertically without passing the horizontal slop.
            // The ratio is only evaluated when dx is above the slop, so dx is never 0 there.
            final boolean invalidSlide = ((xMoved && (Math
                    .abs(diffY)
                    / diffX) >= 1) || ((Math.abs(diffY) > (touchSlop * 6)) && !xMoved));

            if ((xMoved || yMoved) && this.allowLongPress) {
                this.allowLongPress = false;
                this.getChildAt(this.currentPage).cancelLongPress();
            }

            if (invalidSlide) {
                expandStatusBarOnSwipe(diffY);
                return true;
            }
            // Scrolling starts from the current position, neighbouring pages get caches, and the
            // event is replayed into onTouchEvent.
            if (xMoved) {
                this.scrollState = TOUCH_STATE_SCROLLING;
                this.scrollTarget = this.mScrollX;
                lastScrollTime = System.nanoTime();
                this.enableCacheRange(this.currentPage - 1,
                        this.currentPage + 1);
                onTouchEvent(ev);
                this.lastMotionX = x;
                this.touchX = x;
                return true;
            }
            break;
        }
        default:
            break;
        }
        // True hands the rest of the gesture to onTouchEvent.
        return this.scrollState != TOUCH_STATE_REST;
    }

    /**
     * Lays pages left to right at their measured width, advancing by getChildWidth plus spacing;
     * GONE pages take no slot. A negative spacing is replaced by one that centres the first page:
     * a 900 px page in 1080 px gives 90.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
            final int right, final int bottom) {
        final int count = this.getChildCount();
        if ((count > 0) && (this.pageSpacing < 0)) {
            final int firstPageWidth = this.getChildAt(0).getMeasuredWidth();
            final int pageSpacing = (right - left - firstPageWidth) / 2;
            this.setPageSpacing(pageSpacing);
        }

        int childLeft = 0;

        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = this.getChildWidth(child);
                final int childHeight = child.getMeasuredHeight();
                final int childRight = childLeft + child.getMeasuredWidth();
                final int childTop = this.mPaddingTop;
                final int childBottom = childTop + childHeight;
                child.layout(childLeft, childTop, childRight, childBottom + 1);

                childLeft += childWidth + this.pageSpacing;
            }
        }
    }

    /**
     * Both dimensions must be EXACTLY. Each page is measured to the full size minus padding and
     * the caches are reset; on the first pass the view scrolls straight to currentPage with scroll
     * bars off during the jump.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "Workspace can only be used in EXACTLY mode.");
        }

        final int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "Workspace can only be used in EXACTLY mode.");
        }

        int count = 0;
        int heightPadding = this.mPaddingTop + this.mPaddingBottom;
        int widthPadding = this.mPaddingLeft + this.mPaddingRight;
        count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this
                    .getChildAt(i)
                    .measure(
                            MeasureSpec.makeMeasureSpec(width - widthPadding,
                                    MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height
                                    - heightPadding,
                                    MeasureSpec.EXACTLY));
        }
        this.resetChildCaches();
        if (this.firstLayout) {
            this.setHorizontalScrollBarEnabled(false);
            final int currentScreen = this.getPageScrollX(this.currentPage)
                    - this.getPageLeft(this.currentPage);
            this.scrollTo(currentScreen, 0);
            this.setHorizontalScrollBarEnabled(true);
            this.notifyScrollChanged();
            this.firstLayout = false;
        }
    }

    /**
     * Focus goes to the open folder, otherwise to the target or current page; false is returned
     * even when a page took focus.
     */
    @Override
    protected boolean onRequestFocusInDescendants(final int direction,
            final Rect previouslyFocusedRect) {
        if (!this.isVisibleToUser() || (this.getChildCount() <= 0)) {
            return false;
        }

        final Folder openFolder = this.viewManager.getOpenFolder();
        if (openFolder != null) {
            return openFolder.requestFocus(direction, previouslyFocusedRect);
        }

        final int index = (this.nextPage != INVALID_SCREEN) ? this.nextPage
                : this.currentPage;
        this.getChildAt(index).requestFocus(direction, previouslyFocusedRect);
        return false;
    }

    /**
     * Restores the saved page unless skipRestore is set, which is then cleared, or none was saved
     * (−1).
     */
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (this.skipRestore) {
            this.skipRestore = false;
        } else if (savedState.currentPage != -1) {
            this.currentPage = savedState.currentPage;
            AppSettings.defaultScreenIndex = this.currentPage;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = this.currentPage;
        return state;
    }

    /**
     * Drives page scrolling once onInterceptTouchEvent has taken the gesture: moves add the
     * finger's travel to scrollTarget for computeScroll to chase, up picks a page from position
     * and velocity, cancel goes to the nearest page. Hidden, it returns to the current page;
     * zooming, events go to the detector.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (!this.isVisibleToUser()) {
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }
            this.scrollToScreen(this.currentPage);
            return false;
        }
        if (this.zooming) {
            this.dragDetector.consumeTouch(ev);
            return true;
        }
        this.trackVelocityInternal(ev);
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }
            this.lastMotionX = ev.getX();
            this.touchX = this.lastMotionX;
            this.flingCount = 0;
            // A down that grabbed a running scroll caches the pages around the current one.
            if (this.scrollState == TOUCH_STATE_SCROLLING) {
                this.enableCacheRange(this.currentPage - 1,
                        this.currentPage + 1);
            }
            if (AppSettings.scrollType == 6) {
                this.randomizeTransition();
            }
            break;
        case MotionEvent.ACTION_MOVE: {
            this.flingCount = 0;
            removeCallbacks(pendingLongPress);
            if (this.scrollState == TOUCH_STATE_SCROLLING) {

                final float x = ev.getX();
                final float delta = this.touchX - x;

                // Total travel since down, for the dock spin.
                this.dragDeltaX = x - this.downX;

                final int dx = (int) delta;
                if (Math.abs(dx) > 0) {
                    this.scrollTarget += delta;
                    this.lastScrollTime = System.nanoTime();
                    this.postInvalidate();
                    this.touchX = x;
                }
                this.animateDockIcon(false, false);
            }
            break;
        }
        case MotionEvent.ACTION_CANCEL:
            removeCallbacks(this.pendingLongPress);
            if (this.scrollState == TOUCH_STATE_SCROLLING) {
                final int width = this.getWidth();
                // Nearest page: (scrollX + width/2)/width, so 1400 with width 1000 gives 1 and
                // 1600 gives 2.
                final int ofs = (this.mScrollX + width / 2)
                        / width;
                this.scrollToPageWithDuration(ofs, 0, -1);
            }
            this.scrollState = TOUCH_STATE_REST;
            this.recycleVelocity();
            break;
        case MotionEvent.ACTION_UP:
            removeCallbacks(this.pendingLongPress);
            if (this.scrollState == TOUCH_STATE_SCROLLING) {
                final VelocityTracker velocity = this.velocityTracker;
                // Velocity in px/s capped at the system maximum; positive means the finger moved
                // right, towards earlier pages.
                velocity.computeCurrentVelocity(1000, this.maxFlingVelocity);
                final int speed = (int) velocity.getXVelocity(ev
                        .getPointerId(0));
                final int pageWidth = this.getChildWidth(this.getChildAt(this.currentPage));
                final float x = ev.getX();
                final boolean loop = AppSettings.loopEnabled
                        && this.getChildCount() > 1 ? true : false;
                final int pageSwitchThreshold;
                // A finger last moving left needs a third of a page to go forward (threshold 2/3
                // added before dividing), otherwise two thirds.
                if ((loop && (this.mScrollX < 0)) || (x - this.lastMotionX) < 0) {
                    pageSwitchThreshold = pageWidth * 2 / 3;
                } else {
                    pageSwitchThreshold = pageWidth / 3;
                }
                final int screenHint = (this.mScrollX + (loop && (this.mScrollX < 0) ? -1
                        * pageSwitchThreshold
                        : pageSwitchThreshold))
                        / pageWidth;

                final float actualHint = this.mScrollX * 1.0f
                        / pageWidth;
                // Fling right: on page 2 at scrollX 1800 with width 1000 and threshold 333,
                // screenHint is 2 and actualHint 1.8 is below it, so the target is min(2, 1) =
                // page 1.
                if ((speed > 600)
                        && (this.currentPage > (loop ? -1 : 0))) {
                    this.scrollToPageWithDuration(Math.min(screenHint,
                            actualHint < screenHint ? this.currentPage - 1
                                    : this.currentPage), speed, -1);
                } else if ((speed < -600)
                        && (this.currentPage < (this.getChildCount() - (loop ? 0
                                : 1)))) {
                    // Fling left mirrors this with max and currentPage + 1.
                    this.scrollToPageWithDuration(Math.max(screenHint,
                            actualHint > screenHint ? this.currentPage + 1
                                    : this.currentPage), speed, -1);
                } else {
                    // Slow release: the threshold rule alone picks the page.
                    this.scrollToPageWithDuration(screenHint, 0, -1);
                }
            }
            this.scrollState = TOUCH_STATE_REST;
            this.recycleVelocity();
            break;
        default:
            break;
        }
        return true;
    }

    public void restoreLayer() {
        if (LauncherApp.isAtLeastApi14()) {
            final CellLayout layout = (CellLayout) this.getChildAt(this.currentPage);
            if (layout != null) {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    @Override
    public boolean isFlingEnabled() {
        return true;
    }

    public void invalidateDrawCache() {
        if (LauncherApp.isAtLeastApi14()) {
            this.removeCallbacks(this.layerRunnable);
            this.post(this.layerRunnable);
        }
    }

    /**
     * Resets the position caches and maxScroll as adding a page does.
     */
    @Override
    public void removeViewAt(final int index) {
        super.removeViewAt(index);
        this.resetChildCaches();
        this.maxScroll = 0;
    }

    /**
     * Scrolls to the page asking for a rectangle when not settled on it, and returns true in that
     * case.
     */
    @Override
    public boolean requestChildRectangleOnScreen(final View child, final Rect rectangle,
            final boolean immediate) {
        final int page = this.indexOfChild(child);
        if ((page != this.currentPage) || !this.scroller.isFinished()) {
            this.scrollToScreen(page);
            return true;
        }
        return false;
    }

    @Override
    public boolean isVisibleToUser() {
        // The parent must be a ViewGroup; both it and the workspace must be VISIBLE.
        return (getVisibility() == VISIBLE)
                && (((ViewGroup) getParent()).getVisibility() == VISIBLE);
    }

    @Override
    public void scrollTo(final int x, final int y) {
        super.scrollTo(x, y);
        // Keeps the finger target on the new position, so computeScroll's chase does not pull
        // back.
        this.scrollTarget = x;
        this.lastScrollTime = System.nanoTime();
    }

    /**
     * Each page change clears the old page's overlap, outline and drag state, shows the outline
     * and ghost on the new one, and resets reorder, folder check and hover cell.
     */
    void setCurrentDropLayout(final CellLayout pager) {
        if (this.currentDropLayout != null) {
            this.currentDropLayout.setIsDragOverlapping(false);
            this.currentDropLayout.hideDragOutline();
            this.currentDropLayout.resetDragOverState();
        }
        this.currentDropLayout = pager;
        if (this.currentDropLayout != null) {
            this.currentDropLayout.setIsDragOverlapping(true);
            this.currentDropLayout.showDragOutline();
            this.currentDropLayout
                    .setGhostView(this.dragInfo == null ? null : this.dragInfo.view);
        }
        this.resetDragState(true);
        this.cancelDrag();
        this.setHoverPosition(-1, -1);
    }

    /**
     * Jumps to a specific screen without animating.
     * <p>
     * @param index The screen to snap to. {0 ~ getChildCount() - 1}
     */
    public void setCurrentScreen(final int index) {
        // Clamps to the existing pages, stops any scroll, releases a pending cell and puts view
        // and Scroller on the page without animation.
        if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
        this.clearPendingCell();
        this.currentPage = Math.max(0, Math.min(index, this.getChildCount() - 1));
        this.resetPageAlpha(this.currentPage);
        this.restoreScroll();
        this.notifyScrollChanged();
        if (this.indicator != null) {
            this.indicator.setCurrentScreen(index);
        }
        this.invalidate();
    }

    public void setDockbar(final View dockbar) {
        this.dockBarView = dockbar;
    }

    public void setIndicator(final Indicator indicator) {
        this.indicator = indicator;
        // The indicator must not be null; its callback is a WorkspaceAdapter on this view.
        this.indicator.setCurrentScreen(this.currentPage);
        this.indicator.setSlip(true);
        this.indicator.setCallback(new WorkspaceAdapter(this));
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Stored for page items rather than set on the workspace; addItemWithLayout and placeItem
        // hand it out.
        this.clickListener = l;
    }

    @Override
    public void setOnLongClickListener(final OnLongClickListener l) {
        // Applied to every existing page now and kept for items and pages added later.
        this.longClickListener = l;
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this.getChildAt(i).setOnLongClickListener(l);
        }
    }

    public void setPreview(final Preview preview) {
        this.preview = preview;
    }

    public void setTopPadding(final int topPadding) {
        this.mPaddingTop = topPadding;
    }

    /**
     * Supplies dragController and registers the workspace as a drop target; must run before the
     * view is attached.
     */
    public void setViewManager(final LauncherViewManager manager) {
        this.viewManager = manager;
        this.dragController = manager.getDragController();
        this.dragController.addDropTarget((DropTarget) this);
    }

    public void setWorkspaceUpdateListener(final PageChangeListener listener) {
        this.updateListener = listener;
    }


    static class SavedState extends BaseSavedState {
        /**
         * −1 means no page was saved.
         */
        int currentPage = -1;

        SavedState(final Parcelable superState) {
            super(superState);
        }

        SavedState(final android.os.Parcel in) {
            super(in);
            this.currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(final android.os.Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.currentPage);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(final android.os.Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }

    /** Only the given screen is shown, as while the app list slides over the home screen. */
    public void setVisibleScreen(int screen) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == screen ? VISIBLE : INVISIBLE);
        }
    }

    /** All screens are shown again. */
    public void clearVisibleScreens() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }
}
