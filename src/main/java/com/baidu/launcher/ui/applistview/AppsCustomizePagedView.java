/*
 * Shows the app list as horizontally paged grids and lets the user reorder items by dragging,
 * merge apps into folders, pull apps out of folders and toggle which items are hidden. The ordered
 * list items drives every page: page p shows the items from p times cellCountX times cellCountY
 * onward, and the drag code and reindexItems renumber each item's sortIndex to match its list
 * position. During a drag, prepareDrag or onDragEnter caches slot coordinates in cellPositions.
 * onDragOver then calls shiftCells and startShiftAnimation to slide neighbours aside, and
 * finishDrag writes the resulting order back to both the child views and items. Visibility edits
 * are staged in visibilityChanges by rebuildItems and handleItemClick, then kept or reverted by
 * commitVisibility, while applyScrollEffect and dispatchDraw handle the page transforms for
 * scrolling, looping and overscroll.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.SortIndexComparator;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.ui.animation.DragSession;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.ChildrenLayout;
import com.baidu.launcher.ui.common.DialogBuilder;
import com.baidu.launcher.ui.common.DraggableViewPagger;
import com.baidu.launcher.ui.common.Dialog2;
import com.baidu.launcher.ui.common.PageLayout;
import com.baidu.launcher.ui.common.PagedViewCellLayout;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragHandler;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.FolderIcon;
import com.baidu.launcher.ui.folder.UserFolder;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Pages are stored as children in reverse order, so getPageAt(0) is the last child and
 * getPageAt(childCount - 1) is child 0. Every page lookup here goes through getPageAt or
 * getReversedIndex for that reason. The class is both the source and a target of drags, and it
 * accepts drops only from itself or from a UserFolder.
 */
public class AppsCustomizePagedView extends DraggableViewPagger implements View.OnClickListener, DragHandler, DragSource, DropTarget {
    /**
     * Fed the absolute value of the negative part of a page's scroll progress, so only pages
     * moving off to the negative side shrink.
     */
    EaseOutInterpolator scrollInterpolator;
    private int snapDir;
    private int pageCount;
    View hoveredView;
    /**
     * Maps each item whose visibility is being edited to the visibility it had before the edit, so
     * commitVisibility can either persist or restore it. Only the first value recorded for an item
     * is kept. It is created in init, not in the constructor.
     */
    private HashMap<SortableItemInfo, Boolean> visibilityChanges;
    private ArrayList<ActionTextView> pendingViews;
    private DragController dragController;
    private LauncherViewManager viewManager;
    private AllAppsIndicator scrollingIndicator;
    private int pageContentWidth;
    private int[][] cellPositions;
    /**
     * Item index whose page should be shown after measuring; -1 falls back to page 0 through
     * getPageForIndex.
     */
    private int pendingPageIndex;
    /**
     * Set once a full page's slot coordinates are in cellPositions; measureCells clears it when
     * the array is reallocated.
     */
    private boolean positionsCached;
    private View dragView;
    /**
     * The delayed task posted in onDragOver while hovering over a cell on the same page;
     * cancelHighlight removes it.
     */
    private PageScrollTask pendingHighlightTask;
    private FloatAnimator dragAnimator;
    private int maxCellCountX;
    private int maxCellCountY;
    private Handler handler;
    /**
     * Set by shiftCells: -1 when cells slide one slot toward lower indices, 1 toward higher
     * indices, 0 before any shift.
     */
    private int shiftDirection;
    /**
     * Drag state read by finishDrag and onDragOver: 0 moves a cell of this grid, 2 is set by
     * onDragEnter for an app dragged out of a UserFolder, and 1 neither moves nor re-adds a
     * dragged view in finishDrag.
     */
    private int dragMode;
    /**
     * Slot index on the current page where the dragged item currently sits; shiftCells moves
     * neighbours relative to it and finishDrag drops the item there.
     */
    int insertPosition;
    private boolean isDragOver;
    private DecelerateInterpolator decelerateInterpolator;
    private AccelerateInterpolator accelerateInterpolator;
    /**
     * Page the drag was on during the previous onDragOver; a difference from the current page
     * triggers moveItemToPage.
     */
    private int lastPage;
    /**
     * Ensures only one PagedViewCallback is pending at a time; scheduleHighlight checks isPending
     * before setting a new task.
     */
    private final DragSession hoverDelayTimer;
    private final LayoutInflater inflater;
    private ArrayList<AppInfo> allApps;
    private ArrayList<AppFolderInfo> folders;
    /**
     * The grid's ordered content: top-level apps and folders, with page p covering the indices
     * from p * getItemsPerPage() onward.
     */
    private ArrayList<SortableItemInfo> items;
    /**
     * Set by markFolderRefresh; finishDrag consumes it after a mode 0 drop by posting a
     * FolderUnpackTask for the dragged folder.
     */
    private boolean pendingFolderRefresh;
    private ItemActionListener listener;
    Context context;
    private PagedViewCellLayout measureLayout;
    /**
     * Preset top-level apps that rebuildItems pulls out of items; commitVisibility puts them back
     * at their sortIndex and empties this list.
     */
    private ArrayList<AppInfo> folderApps;
    private View currentTouchedView;
    private View lastTouchedView;
    /**
     * Static, so setItemsList calls on every instance of this view are serialized against each
     * other.
     */
    private static final Object itemsLock = new Object();
    /**
     * Cell index used for hover handling; -1 means none. cancelHighlight resets it, and any other
     * value makes isAnimating true.
     */
    int hoverPosition;
    /**
     * Views given a target position by shiftCells, in ascending index order; finishDrag commits
     * them and clears the list.
     */
    ArrayList<View> shiftingViews;
    /**
     * Static flag shared by all instances; saveIfNeeded persists items only while it is true and
     * then clears it.
     */
    public static boolean canSaveData = false;
    /**
     * Page transform constants for applyPageTransforms and applyScrollEffect: camera distance
     * scaled by density, minimum scale of a page leaving the screen, edge tilt in degrees,
     * overscroll translation factor, and the pivot fraction used for edge tilting.
     */
    private static float cameraDistance = 6500.0F;
    private static float pageScaleRatio = 0.48F;
    private static float rotationAngle = 22.0F;
    private static float scrollScaleFactor = 0.38F;
    private static float pivotRatio = 0.65F;

    /**
     * Sets up the interpolators used by applyPageTransforms, the empty lists and the grid limits
     * read from the view's XML attributes. measureLayout is a spare cell layout used only for
     * measuring in measureCells.
     */
    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingPageIndex = -1;
        this.scrollInterpolator = new EaseOutInterpolator(this, 0.5F);
        this.accelerateInterpolator = new AccelerateInterpolator(0.9F);
        this.decelerateInterpolator = new DecelerateInterpolator(4.0F);
        this.snapDir = 0;
        this.lastPage = 0;
        this.shiftingViews = new ArrayList<View>();
        this.insertPosition = -1;
        // Slot coordinates are cached for up to 25 cells, as left and top pairs. Any grid where
        // cellCountX * cellCountY exceeds 25 makes measureCells grow this array to the grid size.
        this.cellPositions = new int[25][2];
        this.shiftDirection = 0;
        this.dragMode = 0;
        this.hoverDelayTimer = new DragSession();
        this.isDragOver = false;
        this.handler = new Handler();
        this.hoverPosition = -1;
        this.positionsCached = false;
        this.pendingFolderRefresh = false;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.allApps = new ArrayList<AppInfo>();
        this.folders = new ArrayList<AppFolderInfo>();
        this.items = new ArrayList<SortableItemInfo>();
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.AppsCustomizePagedView, 0, 0);
        // A value of -1 means no limit; measureCells then passes Integer.MAX_VALUE as the cap for
        // that axis.
        this.maxCellCountX = types.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountX, -1);
        this.maxCellCountY = types.getInt(R.styleable.AppsCustomizePagedView_maxAppCellCountY, -1);
        types.recycle();
        this.measureLayout = new PagedViewCellLayout(this.getContext());
        // Page fading is done here by applyPageTransforms, not by the parent's adjacent screen
        // fade.
        this.fadeInAdjacentScreens = false;
    }

    private boolean hasItems() {
        return !this.items.isEmpty();
    }

    /**
     * Rounds up, so a partial last page still counts as a page. For example, 45 items in a 5 by 4
     * grid give ceil(45 / 20) = 3 pages. A grid with zero columns or rows yields 0 pages instead
     * of dividing by zero.
     */
    private void updatePageCount() {
        if(this.cellCountX != 0 && this.cellCountY != 0) {
            this.pageCount = (int)Math.ceil((float)this.items.size() / (float)(this.cellCountX * this.cellCountY));
        } else {
            this.pageCount = 0;
        }

    }

    /**
     * Adds the hidden items to items, which is not cleared first, so they appear next to the
     * visible items for editing. Each added item's current visibility is recorded in
     * visibilityChanges. Top-level preset apps are collected into folderApps and then taken out of
     * items. The sort depends on AppSettings.sortMode: modes 0 to 3 re-sort the whole list with a
     * comparator, and any other mode inserts the hidden items at their saved positions.
     */
    private void rebuildItems() {
        ArrayList<SortableItemInfo> tempItems = new ArrayList<SortableItemInfo>();
        int count;
        if(AppSettings.sortMode != 4) {
            count = this.allApps.size();

            for(int i = 0; i < count; ++i) {
                AppInfo app = this.allApps.get(i);
                // Only hidden apps at container -1000L are added here, the value this class gives
                // items placed directly in the grid. Visible ones are expected to be in items
                // already.
                if(!app.visible && app.container == -1000L) {
                    this.items.add(app);
                    this.visibilityChanges.put(app, Boolean.valueOf(app.visible));
                }

                // The preset check is separate from the hidden check, so a visible preset
                // top-level app is also collected into folderApps.
                if(app.isPreset && app.container == -1000L) {
                    this.folderApps.add(app);
                }
            }

            int folderCount = this.folders.size();

            for(int i = 0; i < folderCount; ++i) {
                AppFolderInfo folder = this.folders.get(i);
                if(!folder.visible) {
                    this.items.add(folder);
                    this.visibilityChanges.put(folder, Boolean.valueOf(folder.visible));
                }
            }

            // Modes 0 and 1 need the package manager to build their comparators. Modes 2 and 3 use
            // static comparators, and anything else orders by sortIndex.
            if(AppSettings.sortMode == 0) {
                Collections.sort(this.items, AppsDataManager.getPackageComparator(this.context.getApplicationContext().getPackageManager()));
            } else if(AppSettings.sortMode == 1) {
                Collections.sort(this.items, AppsDataManager.getLabelComparator(this.context.getApplicationContext().getPackageManager()));
            } else if(AppSettings.sortMode == 2) {
                Collections.sort(this.items, AppsDataManager.alphabeticalComparator);
            } else if(AppSettings.sortMode == 3) {
                Collections.sort(this.items, AppsDataManager.recentComparator);
            } else {
                Collections.sort(this.items, new SortIndexComparator());
            }
        } else {
            // Mode 4 path: the hidden items are collected into a temporary list instead of being
            // appended, so they can be inserted at their stored positions.
            count = this.allApps.size();

            for(int i = 0; i < count; ++i) {
                AppInfo app = this.allApps.get(i);
                if(!app.visible && app.container == -1000L) {
                    tempItems.add(app);
                    this.visibilityChanges.put(app, Boolean.valueOf(app.visible));
                }

                if(app.isPreset && app.container == -1000L) {
                    this.folderApps.add(app);
                }
            }

            int folderCount = this.folders.size();

            for(int i = 0; i < folderCount; ++i) {
                AppFolderInfo folder = this.folders.get(i);
                if(!folder.visible) {
                    tempItems.add(folder);
                    this.visibilityChanges.put(folder, Boolean.valueOf(folder.visible));
                }
            }

            int tempCount = tempItems.size();
            // Inserting in ascending sortIndex keeps earlier inserts from pushing later ones off
            // their target. For example, with items [A, B, C] and hidden H1 at 1 and H2 at 3, the
            // result is [A, H1, B, H2, C]. An index past the end just appends.
            Collections.sort(tempItems, new SortIndexComparator());

            for(int i = 0; i < tempCount; ++i) {
                SortableItemInfo item = tempItems.get(i);
                if(item.sortIndex >= this.items.size()) {
                    this.items.add(item);
                } else {
                    this.items.add(item.sortIndex, item);
                }
            }
        }

        // Removal uses object equality, so an app that was never in items is simply skipped.
        count = this.folderApps.size();

        for(int i = 0; i < count; ++i) {
            this.items.remove(this.folderApps.get(i));
        }

    }

    /**
     * Resetting hoverPosition to -1 also lets isAnimating return false once no shift animation
     * runs.
     */
    private void cancelHighlight() {
        this.handler.removeCallbacks(this.pendingHighlightTask);
        this.hoverPosition = -1;
    }

    /**
     * Any running shift animation is cancelled first, so only one animator drives the
     * shiftingViews at a time. The new one runs from 0 to 1 over 200 ms. Marking canSaveData means
     * the next saveIfNeeded persists the reordered items.
     */
    final void startShiftAnimation() {
        if(this.dragAnimator != null) {
            this.dragAnimator.cancel();
        }

        this.dragAnimator = new FloatAnimator();
        this.dragAnimator.setFloatValues(0.0F, 1.0F);
        this.dragAnimator.setDuration(200L);
        this.dragAnimator.addUpdateListener(new GridLayoutAnimationListener(this));
        this.dragAnimator.addListener(new PagedViewChangeListener(this));
        this.dragAnimator.start();
        this.setCanSaveData(true);
    }

    /**
     * Unlike prepareDrag, this also records the position of the first free slot when the page
     * isn't full. onDragEnter relies on that slot because its insertPosition can equal the child
     * count.
     */
    private void cacheCellPositions() {
        int count = this.getCurrentPageAppCount();
        if(!this.positionsCached) {
            for(int i = 0; i < count; ++i) {
                View view = this.getCellViewAt(i);
                PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams)view.getLayoutParams();
                // Views without an assigned index take their child position, so the position array
                // is keyed by slot index.
                if(lp.index == -1) {
                    lp.index = i;
                }

                this.cellPositions[lp.index][0] = view.getLeft();
                this.cellPositions[lp.index][1] = view.getTop();
            }
        }

        // A full page has every slot recorded, so the cache stays valid until measureCells
        // reallocates. Otherwise only the next empty slot is filled in, from the page's own cell
        // geometry.
        if(count >= this.getItemsPerPage()) {
            this.positionsCached = true;
        } else {
            // This replaces the whole row at index count with the array returned by
            // getCellPosition, rather than copying values into the row.
            this.cellPositions[count] = ((PagedViewCellLayout)this.getPageAt(this.getCurrentPage())).getCellPosition(count);
        }

    }

    /**
     * Commits a drag: the target positions that shiftCells stored in each shifting view's layout
     * params become real positions. The views are reordered inside the current page's child layout
     * and items is rewritten to match. All list indices are the page slot plus pageStart. For
     * example, on page 1 of a 20-slot grid, slot 3 is list index 23.
     */
    final void finishDrag() {
        View draggedChild;
        SortableItemInfo info;
        int pageStart = this.getCurrentPage() * this.getItemsPerPage();
        //一行应该有几个item
        int itemsPerLine = this.getAppCountOneLine();
        ChildrenLayout parent = this.getCurrentPageChildLayout();
        ArrayList<SortableItemInfo> list = this.getItems();
        int moveMode;
        PagedViewCellLayout.LayoutParams lp;
        // The dragged item's entry is read from its old slot before lp.index is overwritten with
        // insertPosition, and the cell coordinates are rebuilt from the new index.
        if(this.dragMode == 0) {
            lp = (PagedViewCellLayout.LayoutParams)this.dragView.getLayoutParams();
            info = list.get(lp.index + pageStart);
            draggedChild = parent.getChildAt(lp.index);
            lp.index = this.insertPosition;
            lp.cellX = lp.index % itemsPerLine;
            lp.cellY = lp.index / itemsPerLine;
            moveMode = 0;
        } else if(this.dragMode == 1) {
            info = null;
            draggedChild = null;
            moveMode = -1;
            lp = null;
        } else if(this.dragMode == 2) {
            //从弹出层拖进来的
            lp = new PagedViewCellLayout.LayoutParams();
            // The new item takes over the slot of the first shifting view, so shiftingViews must
            // not be empty in this mode. placeItemView inflates the view and sets the item's
            // sortIndex.
            PagedViewCellLayout.LayoutParams overlay = (PagedViewCellLayout.LayoutParams)this.shiftingViews.get(0).getLayoutParams();
            lp.index = overlay.index;
            lp.cellX = overlay.cellX;
            lp.cellY = overlay.cellY;
            lp.x = overlay.x;
            lp.y = overlay.y;
            this.placeItemView(null, lp.index, lp, (SortableItemInfo)this.viewManager.getDragController().getDragInfo());
            draggedChild = null;
            moveMode = 1;
            info = null;
        } else {
            draggedChild = null;
            moveMode = 0;
            info = null;
            lp = null;
        }

        int lastIndex;
        PagedViewCellLayout.LayoutParams childLp;
        // Cells moved toward higher indices, which happens when the drag went backwards. Example:
        // moving from slot 5 to slot 2 shifts cells 2, 3 and 4 to 3, 4 and 5, and the dragged item
        // lands at lastIndex 2.
        if(this.shiftDirection > 0) {
            lastIndex = 0;

            // Walks from the highest index down, so each item is copied into the slot above it
            // before that slot's own item has moved away. Going upward would overwrite items still
            // waiting to move.
            for(int j = this.shiftingViews.size() - 1; j >= 0; --j) {
                childLp = (PagedViewCellLayout.LayoutParams)this.shiftingViews.get(j).getLayoutParams();
                childLp.x = childLp.oldX = childLp.targetX;
                childLp.y = childLp.oldY = childLp.targetY;
                lastIndex = childLp.index;
                childLp.index += childLp.shift;
                // In mode 0 the item is copied into its new list slot. Otherwise the list already
                // holds the new order, so only sortIndex is renumbered.
                if(moveMode == 0) {
                    SortableItemInfo moved = list.get(lastIndex + pageStart);
                    moved.sortIndex = childLp.index + pageStart;
                    list.set(childLp.index + pageStart, moved);
                } else {
                    list.get(childLp.index + pageStart).sortIndex = childLp.index + pageStart;
                }

                View view = parent.getChildAt(lastIndex);
                parent.removeView(view);
                // A target index past the last child is clamped to an append, and the params'
                // index is updated to match.
                if(childLp.index >= parent.getChildCount()) {
                    childLp.index = parent.getChildCount();
                    parent.addView(view, childLp);
                } else {
                    parent.addView(view, childLp.index, childLp);
                }

                childLp.cellX = childLp.index % itemsPerLine;
                childLp.cellY = childLp.index / itemsPerLine;
                childLp.isShifting = false;
            }
        } else if(this.shiftDirection < 0) {
            lastIndex = 0;

            // Cells moved toward lower indices, walked in ascending order for the same overwrite
            // reason. Example: moving from slot 2 to slot 5 shifts cells 3, 4 and 5 to 2, 3 and 4,
            // and lastIndex ends as 5.
            for(View shifting : this.shiftingViews) {
                childLp = (PagedViewCellLayout.LayoutParams)shifting.getLayoutParams();
                childLp.x = childLp.oldX = childLp.targetX;
                childLp.y = childLp.oldY = childLp.targetY;
                lastIndex = childLp.index;
                childLp.index += childLp.shift;
                if(moveMode == 0) {
                    SortableItemInfo moved = list.get(lastIndex + pageStart);
                    moved.sortIndex = childLp.index + pageStart;
                    list.set(childLp.index + pageStart, moved);
                } else {
                    list.get(childLp.index + pageStart).sortIndex = childLp.index + pageStart;
                }

                // In mode 1 only the list and layout params are updated; the child views are left
                // in place.
                if(this.dragMode != 1) {
                    View view = parent.getChildAt(lastIndex);
                    parent.removeView(view);
                    parent.addView(view, childLp.index);
                }

                childLp.cellX = childLp.index % itemsPerLine;
                childLp.cellY = childLp.index / itemsPerLine;
                childLp.isShifting = false;
            }
        } else {
            lastIndex = 0;
        }

        // lastIndex now holds the freed slot, the lowest shifted index or the highest depending on
        // direction, and the dragged item is written there. If no cell shifted, lastIndex is 0.
        if(this.dragMode == 0) {
            //改变选中item的位置
            info.sortIndex = lastIndex + pageStart;
            list.set(lastIndex + pageStart, info);
            parent.removeView(draggedChild);
            parent.addView(draggedChild, lastIndex);
            // The dropped view snaps to the cached coordinates of its new slot, so cellPositions
            // must still be valid for this page.
            lp.x = this.cellPositions[lp.index][0];
            lp.y = this.cellPositions[lp.index][1];
            // The folder is opened by a posted task, so it runs after the current layout changes
            // are done.
            if(this.pendingFolderRefresh) {
                this.pendingFolderRefresh = false;
                this.openFolderLater((AppFolderInfo)this.dragView.getTag());
            }
        } else if(this.dragMode == 2) {
            //从弹出层拖进来的
            /*********
             * 替换成真实View
             * */
            this.dragView = this.getViewAtPosition(lp.index);
            // The real cell view replaces the floating one as the drag controller's dragged view
            // and stays hidden, so the floating drag image remains the only one seen.
            this.dragView.setVisibility(View.INVISIBLE);
            this.viewManager.getDragController().setDraggedView(this.dragView);
            if(((SortableItemInfo)this.viewManager.getDragController().getDragInfo()).isPreset) {
                AppsDataManager.getInstance(this.context).addPendingItem((SortableItemInfo)this.viewManager.getDragController().getDragInfo());
            }

            // The page count is recomputed before the posted reload, because adding an item can
            // open a new page.
            this.updatePageCount();
            this.post(new LoadCurrentPageTask(this));
        } else if(this.dragMode == 1) {
            this.updatePageCount();
            this.post(new UpdateCurrentPageTask(this));
        }

        //用户自己放置位置后重置标示
        AppSettings.sortMode = 4;
        // sortMode 4 makes later list rebuilds keep the user's manual order instead of re-sorting.
        this.setDragMode(0);
        this.shiftingViews.clear();
    }

    /**
     * Looks for a preset placeholder whose iconPath equals the new app's package name, either as a
     * top-level entry or inside a folder. On a match, the new app takes over the placeholder's
     * sortIndex, container and screen, and its status becomes 3. The placeholder is returned.
     * Returns null when nothing matches.
     */
    private AppInfo findMatchingApp(AppInfo app) {
        for(SortableItemInfo item : this.items) {
            int itemType = item.itemType;
            // itemType 10 entries are cast to AppInfo and itemType 11 entries to AppFolderInfo.
            // Other types are skipped.
            if(itemType == 10) {
                if(!item.isPreset || item.iconPath == null || !item.iconPath.equals(app.componentName.getPackageName())) {
                    continue;
                }

                app.sortIndex = item.sortIndex;
                app.status = 3;
                app.container = item.container;
                app.screen = item.screen;
                return (AppInfo)item;
            } else if(itemType == 11) {
                AppFolderInfo folder = (AppFolderInfo)item;
                Iterator<AppInfo> iter = folder.getItems().iterator();

                while(iter.hasNext()) {
                    AppInfo folderApp = iter.next();
                    if(folderApp.isPreset && folderApp.iconPath != null && folderApp.iconPath.equals(app.componentName.getPackageName())) {
                        app.status = 3;
                        app.sortIndex = folderApp.sortIndex;
                        app.container = folderApp.container;
                        app.screen = folderApp.screen;
                        // Inside a folder, the new app replaces the placeholder directly in the
                        // folder's contents.
                        folder.removeItem(folderApp);
                        folder.addItem(app);
                        return folderApp;
                    }
                }
            }
        }

        return null;
    }

    private void setChildrenVisibility(ViewGroup layout, int visibility) {
        int count = layout.getChildCount();

        for(int i = 0; i < count; ++i) {
            View v = layout.getChildAt(i);
            v.setVisibility(visibility);
        }

    }

    /**
     * A null folder is ignored.
     */
    private void openFolderLater(AppFolderInfo folder) {
        if(folder != null) {
            this.post(new FolderUnpackTask(this, folder));
        }

    }

    /**
     * Package-level static bridges that let helper classes in this package reach the private shift
     * and drop handling.
     */
    static void shiftCellsOf(AppsCustomizePagedView view, int fromPosition, int toPosition) {
        view.shiftCells(fromPosition, toPosition);
    }

    static void handleDropOnViewOf(AppsCustomizePagedView view, View target) {
        view.handleDropOnView(target);
    }

    /**
     * Returns false when no cell is hovered. A hovered FolderIcon can refuse the item through
     * canAcceptDrop, and any other hovered view accepts it. On acceptance a DeferredDragStartTask
     * is posted, not run inline.
     */
    private boolean dropOnHoveredView(Object dragInfo) {
        if(this.hoveredView == null) {
            return false;
        } else {
            boolean acceptDrop = true;
            if(this.hoveredView instanceof FolderIcon) {
                FolderIcon folderIcon = (FolderIcon)this.hoveredView;
                acceptDrop = folderIcon.canAcceptDrop(dragInfo);
            }

            if(acceptDrop) {
                this.post(new DeferredDragStartTask(this));
            }

            return acceptDrop;
        }
    }

    /**
     * Gives each view between the two slots a target one slot over, without moving anything yet.
     * For toPosition greater than fromPosition, the cells from fromPosition + 1 to toPosition move
     * one slot down. Otherwise the cells from toPosition to fromPosition - 1 move one slot up.
     * Slots with no view are skipped. Targets come from cellPositions, so the positions must be
     * cached first.
     */
    void shiftCells(int fromPosition, int toPosition) {
        int i;
        if(toPosition > fromPosition) {
            i = 1;
        } else {
            i = 0;
        }

        // Dragging toward a later slot pulls the cells after it backward (-1). Dragging toward an
        // earlier slot pushes cells forward (+1).
        this.shiftDirection = i != 0?-1:1;
        int start = i != 0?fromPosition + 1:toPosition;
        int end = i != 0?toPosition + 1:fromPosition;
        int itemsPerPage = this.getItemsPerPage();
        // Drops the last cell from the range when the range would run past the page's slots.
        // Example: 20 slots, from 20 and to 3 gives an end of 19, so cells 3 to 18 move and the
        // highest target read is slot 19.
        if(end + this.shiftDirection > itemsPerPage) {
            end -= 1;
        }

        while(start < end) {
            View v = this.getViewAtPosition(start);
            if(v != null) {
                PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams)v.getLayoutParams();
                // Each view's old position is saved next to its target, so an animation can
                // interpolate between the two.
                int[] p = this.cellPositions[this.shiftDirection + start];
                lp.targetX = p[0];
                lp.targetY = p[1];
                lp.oldX = lp.x;
                lp.oldY = lp.y;
                lp.shift = this.shiftDirection;
                lp.isShifting = true;
                this.shiftingViews.add(v);
            }

            ++start;
        }

    }

    /**
     * Handles dropping the dragged app onto another cell. A FolderIcon target adds the app to that
     * folder. Any other target is treated as an app and turned into a new folder holding both apps
     * at the target's slot. In both cases the dragged app's slot is closed with finalizeDragAt,
     * and the new placement is persisted through AppsDataManager.
     */
    private void handleDropOnView(View v) {
        if(v instanceof FolderIcon) {
            //拖到已有的文件夹图标上
            FolderIcon folderIcon = (FolderIcon)v;
            // The folder icon receives the app first, then the dragged cell is removed from the
            // page.
            folderIcon.onDrop(null, 0, 0, 0, 0, null, this.dragController.getDragInfo());
            ViewGroup parent = (ViewGroup)v.getParent();
            parent.removeView(this.getDragView());
            AppInfo draggedApp = (AppInfo)this.dragController.getDragInfo();
            this.dropOnHoveredView(draggedApp);
            DropTargetManager manager = DropTargetManager.getInstance();
            if(manager.track(draggedApp)) {
                manager.register(v);
            }

            // The container is set to the folder's id before moveItem, so the stored record points
            // into the folder.
            draggedApp.container = ((AppFolderInfo)v.getTag()).id;
            PagedViewCellLayout.LayoutParams dragLp = (PagedViewCellLayout.LayoutParams)this.getDragView().getLayoutParams();
            parent.removeView(this.getDragView());
            // Closes the gap left by the removed dragged cell by shifting every later cell back
            // one slot.
            this.finalizeDragAt(dragLp.index);
            AppsDataManager.getInstance(this.context).moveItem(draggedApp, draggedApp.container, draggedApp.sortIndex);
        } else {
            //创建文件夹
            PagedViewCellLayout.LayoutParams targetLp = (PagedViewCellLayout.LayoutParams)v.getLayoutParams();
            // The target's layout params are kept, so the new folder icon takes exactly the
            // target's slot.
            ViewGroup parent = (ViewGroup)v.getParent();
            parent.removeView(v);
            // Clears views still fading out, so the removed target isn't drawn under the new
            // folder icon.
            parent.clearDisappearingChildren();
            AppFolderInfo folder = new AppFolderInfo();
            AppInfo targetApp = (AppInfo)v.getTag();
            folder.addItem(targetApp);
            this.dropOnHoveredView(targetApp);
            DropTargetManager manager = DropTargetManager.getInstance();
            if(manager.track(targetApp)) {
                manager.unregister(v);
            }

            targetApp.container = folder.id;
            // The target app now lives in the folder, so it leaves the top-level list before the
            // folder is inserted.
            this.items.remove(targetApp);
            FolderIcon folderIcon = FolderIcon.createFolderIcon(R.layout.folder_icon, this.context, this.getCurrentPageChildLayout(), folder);
            // placeItemView sets folder.sortIndex to the slot's list index. addItemToList needs
            // that value, because it ignores items with a negative sortIndex.
            this.placeItemView(folderIcon, targetLp.index, targetLp, folder);
            this.addItemToList(folder);
            this.getFolders().add(folder);
            folderIcon.onDrop(null, 0, 0, 0, 0, null, this.dragController.getDragInfo());
            AppInfo draggedApp = (AppInfo)this.dragController.getDragInfo();
            this.dropOnHoveredView(draggedApp);
            draggedApp.container = folder.id;
            PagedViewCellLayout.LayoutParams dragLp = (PagedViewCellLayout.LayoutParams)this.getDragView().getLayoutParams();
            parent.removeView(this.getDragView());
            this.finalizeDragAt(dragLp.index);
            // The folder is stored as a top-level item at its slot and then registered as a
            // folder.
            AppsDataManager.getInstance(this.context).moveItem(folder, -1000L, folder.sortIndex);
            AppsDataManager.getInstance(this.context).addFolder(folder);
        }

    }

    /**
     * Keeps the current page within the new page count after items shrink. For example, page 3
     * with 2 pages gives 1, and 0 pages gives 0.
     */
    private int getCurrentPageByUpdate() {
        return Math.min(this.getCurrentPage(), Math.max(0, this.pageCount - 1));
    }

    /**
     * Scale, fade, translation and tilt for each page from its scroll progress, as computed by
     * getScrollProgress. Negative progress shrinks, slides and fades the page. Positive progress
     * only fades it. The first and last pages tilt instead when overscrolled without looping. In
     * loop mode, the page wrapped to the opposite edge is placed by translation afterwards.
     */
    private void applyPageTransforms(int screenCenter) {
        boolean isLooping = AppSettings.loopMode && this.getChildCount() > 1;
        // When scrolled past the start, the last page is left out of the loop, and past the end
        // page 0 is left out. In loop mode the excluded page is placed on the wrapped side below.
        int pageCount = this.getScrollX() < 0?this.getChildCount() - 1:this.getChildCount();
        int fromPage = this.getScrollX() > this.maxScrollX && pageCount > 1?1:0;

        for(int toPage = fromPage; toPage < pageCount; ++toPage) {
            View page = this.getPageAt(toPage);
            if(page != null) {
                float progress = this.getScrollProgress(screenCenter, page, toPage);
                float interpolated = this.scrollInterpolator.getInterpolation(Math.abs(Math.min(progress, 0.0F)));
                // Scale runs from 1 down to pageScaleRatio. For example, an interpolated value of
                // 0.5 gives 1 - 0.5 + 0.5 * 0.48 = 0.74.
                float scale = 1.0F - interpolated + interpolated * pageScaleRatio;
                float alpha = 1.0F;
                // Pages on the negative side fade with an accelerating curve, and pages on the
                // positive side fade with a decelerating one. Both reach alpha 1 at progress 0.
                if(progress < 0.0F) {
                    if(progress < 0.0F) {
                        alpha = this.accelerateInterpolator.getInterpolation(1.0F - Math.abs(progress));
                    }
                } else {
                    alpha = this.decelerateInterpolator.getInterpolation(1.0F - progress);
                }

                // Only negative progress translates the page, and it does so by a fraction of its
                // width.
                float translationX = Math.min(0.0F, progress) * (float)page.getMeasuredWidth();
                page.setCameraDistance(this.densityScale * cameraDistance);
                int pw = page.getMeasuredWidth();
                int ph = page.getMeasuredHeight();
                // Overscrolling before the first page tilts it around a pivot at 0.65 of its width
                // by -22 times the progress in degrees, with no scaling, fading or sliding.
                if(toPage == 0 && progress < 0.0F && !isLooping) {
                    page.setPivotX(pivotRatio * (float)pw);
                    page.setRotationY(-rotationAngle * progress);
                    scale = 1.0F;
                    alpha = 1.0F;
                    translationX = 0.0F;
                } else if(toPage == this.getChildCount() - 1 && progress > 0.0F && !isLooping) {
                    // The mirror case for the last page, with the pivot at 0.35 of its width.
                    page.setPivotX((1.0F - pivotRatio) * (float)pw);
                    page.setRotationY(-rotationAngle * progress);
                    scale = 1.0F;
                    alpha = 1.0F;
                    translationX = 0.0F;
                } else {
                    page.setPivotY((float)ph / 2.0F);
                    page.setPivotX((float)pw / 2.0F);
                    page.setRotationY(0.0F);
                }

                page.setTranslationX(translationX);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(alpha);
                // Nearly transparent pages are made INVISIBLE instead of drawn. Any higher alpha
                // makes them VISIBLE again.
                if(alpha < 0.020833334F) {
                    page.setVisibility(View.INVISIBLE);
                } else if(page.getVisibility() != View.VISIBLE) {
                    page.setVisibility(View.VISIBLE);
                }
            }
        }

        View edgePage;
        // Loop mode scrolled before the start: the last page is moved to sit one page width plus
        // spacing left of x = 0, full size and opaque.
        if(isLooping && this.getScrollX() < 0) {
            edgePage = this.getPageAt(this.getChildCount() - 1);
            if(edgePage != null) {
                edgePage.setCameraDistance(this.densityScale * cameraDistance);
                int pw = edgePage.getMeasuredWidth();
                edgePage.setPivotY((float)edgePage.getMeasuredHeight() / 2.0F);
                edgePage.setPivotX((float)pw / 2.0F);
                edgePage.setRotationY(0.0F);
                // The translation cancels the page's own left offset and then moves it one page
                // width plus pageSpacing further left.
                edgePage.setTranslationX((float)(-edgePage.getLeft() - edgePage.getMeasuredWidth() - this.pageSpacing));
                edgePage.setScaleX(1.0F);
                edgePage.setScaleY(1.0F);
                edgePage.setAlpha(1.0F);
                edgePage.setVisibility(View.VISIBLE);
            }
        } else if(isLooping && this.getScrollX() > this.maxScrollX) {
            // Loop mode scrolled past the end: page 0 is moved beyond the last page and gets the
            // same shrink and fade as a page leaving the screen.
            edgePage = this.getPageAt(0);
            if(edgePage != null) {
                int pageWidth = this.getPageWidthOf(edgePage);
                int fullWidth = this.pageSpacing + pageWidth;
                // Progress is measured against the total width of all pages. Example: 3 pages of
                // full width 1000 and scrollX 2500 give (2500 - 3000) / 1000 = -0.5.
                float progress = (float)(this.getScrollX() - this.getChildCount() * fullWidth) / ((float)fullWidth * 1.0F);
                float translationX = Math.min(0.0F, progress) * (float)edgePage.getMeasuredWidth();
                float interpolatedProgress = this.scrollInterpolator.getInterpolation(Math.abs(Math.min(progress, 0.0F)));
                float scale = interpolatedProgress * pageScaleRatio + (1.0F - interpolatedProgress);
                float alpha = 1.0F;
                if(progress < 0.0F) {
                    if(progress < 0.0F) {
                        alpha = this.accelerateInterpolator.getInterpolation(1.0F - Math.abs(progress));
                    }
                } else {
                    alpha = this.decelerateInterpolator.getInterpolation(1.0F - progress);
                }

                edgePage.setCameraDistance(this.densityScale * cameraDistance);
                int pw = edgePage.getMeasuredWidth();
                edgePage.setPivotY((float)edgePage.getMeasuredHeight() / 2.0F);
                edgePage.setPivotX((float)pw / 2.0F);
                edgePage.setRotationY(0.0F);
                edgePage.setTranslationX((float)(fullWidth * this.getChildCount()) + translationX);
                edgePage.setScaleX(scale);
                edgePage.setScaleY(scale);
                edgePage.setAlpha(alpha);
                edgePage.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Searches by the slot index in the layout params, not by child order, so it still finds views
     * whose child position differs from their slot. Returns null when no view holds that slot.
     */
    private View getViewAtPosition(int position) {
        int itemCount = this.getCurrentPageAppCount();

        for(int i = 0; i < itemCount; ++i) {
            View view = this.getCellViewAt(i);
            PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams)view.getLayoutParams();
            if(lp.index == position) {
                return view;
            }
        }

        return null;
    }

    /**
     * Leaving mode 1 for mode 0 also clears the pressed and hovered cell state. Setting the same
     * mode does nothing.
     */
    final void setDragMode(int newMode) {
        if(newMode != this.dragMode) {
            if(newMode == 0 && this.dragMode == 1) {
                this.clearHoverState();
            }

            this.dragMode = newMode;
        }

    }

    /**
     * Gives a new page the current grid size, gaps and padding, then measures it at most as large
     * as this view. Its children are GONE during measuring so they don't take part, and are made
     * visible again afterwards.
     */
    private void setupPage(PagedViewCellLayout layout) {
        layout.setCellCount(this.cellCountX, this.cellCountY);
        layout.setGap(this.pageLayoutWidthGap, this.pageLayoutHeightGap);
        layout.setPadding(this.pageLayoutPaddingLeft, this.pageLayoutPaddingTop, this.pageLayoutPaddingRight, this.pageLayoutPaddingBottom);
        this.setChildrenVisibility(layout, View.GONE);
        int pageWidth = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.AT_MOST);
        int pageHeight = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.AT_MOST);
        layout.setMinimumWidth(this.getPageContentWidth());
        layout.measure(pageWidth, pageHeight);
        this.setChildrenVisibility(layout, View.VISIBLE);
    }

    /**
     * Skipped while a callback is already pending, or when the dragged view is a FolderIcon, so a
     * folder never becomes a merge candidate. The callback is scheduled with no delay.
     */
    private void scheduleHighlight(int position) {
        if(!this.hoverDelayTimer.isPending() && !(this.dragView instanceof FolderIcon)) {
            this.hoverDelayTimer.setTask(new PagedViewCallback(this, position));
            this.hoverDelayTimer.schedule(0L);
        }

    }

    /**
     * Clears every page except excludePage and marks it dirty. The pages directly next to
     * excludePage are then repopulated and marked clean, so only the neighbours of that page hold
     * views afterwards.
     */
    final void highlightAdjacentPages(int excludePage) {
        int pageCount = this.pageDirtyFlags.size();

        for(int page = 0; page < pageCount; ++page) {
            if(page != excludePage) {
                ((PageLayout)this.getPageAt(page)).clearCells();
                this.pageDirtyFlags.set(page, true);
            }

            if(page + 1 == excludePage || page - 1 == excludePage) {
                this.populatePage(page, true);
                this.pageDirtyFlags.set(page, false);
            }
        }

    }

    /**
     * Rebuilds the page before excludePage when there is one. In loop mode, the page before the
     * last page is page 0, so page 0 is rebuilt as well.
     */
    private void highlightPreviousPage(int excludePage) {
        int itemCount = this.getChildCount();
        if(excludePage >= 1) {
            PageLayout previousPage = (PageLayout)this.getPageAt(excludePage - 1);
            previousPage.clearCells();
            this.pageDirtyFlags.set(excludePage - 1, true);
            this.populatePage(excludePage - 1, true);
            this.pageDirtyFlags.set(excludePage - 1, false);
        }

        // Wrap-around case: with loop mode and more than one page, the last page's neighbour is
        // page 0.
        if(AppSettings.loopMode && itemCount > 1 && excludePage == itemCount - 1) {
            PageLayout page = (PageLayout)this.getPageAt(0);
            page.clearCells();
            this.pageDirtyFlags.set(0, true);
            this.populatePage(0, true);
            this.pageDirtyFlags.set(0, false);
        }

    }

    /**
     * Rebuilds the page after excludePage when there is one, plus the last page when excludePage
     * is 0 in loop mode.
     */
    private void highlightNextPage(int excludePage) {
        int itemCount = this.getChildCount();
        if(excludePage < itemCount - 1) {
            PageLayout nextPage = (PageLayout)this.getPageAt(excludePage + 1);
            nextPage.clearCells();
            this.pageDirtyFlags.set(excludePage + 1, true);
            this.populatePage(excludePage + 1, true);
            this.pageDirtyFlags.set(excludePage + 1, false);
        }

        // Wrap-around case: with loop mode and more than one page, page 0's previous neighbour is
        // the last page.
        if(AppSettings.loopMode && itemCount > 1 && excludePage == 0) {
            PageLayout page = (PageLayout)this.getPageAt(itemCount - 1);
            page.clearCells();
            this.pageDirtyFlags.set(itemCount - 1, true);
            this.populatePage(itemCount - 1, true);
            this.pageDirtyFlags.set(itemCount - 1, false);
        }

    }

    /**
     * Out-of-range indices, including -1, map to page 0. Example: a 5 by 4 grid and index 45 in a
     * list of 50 gives page 45 / 20 = 2.
     */
    int getPageForIndex(int index) {
        return index >= 0 && index < this.items.size()?index / (this.cellCountX * this.cellCountY):0;
    }

    /**
     * The staging collections are created here, so init must run before any list rebuild or
     * visibility call. The drag slope threshold is stored as a percentage resource, so for example
     * 50 becomes 0.5.
     */
    @Override
    protected void init() {
        super.init();
        this.centerPagesVertically = false;
        this.setDragSlopeThreshold((float)this.getContext().getResources().getInteger(R.integer.config_appsCustomizeDragSlopeThreshold) / 100.0F);
        this.pendingViews = new ArrayList<ActionTextView>(1);
        this.visibilityChanges = new HashMap<SortableItemInfo, Boolean>();
        this.folderApps = new ArrayList<AppInfo>();
    }

    /**
     * Maps scroll position to a 0 to 1 fraction across all pages. For example, 3 pages 1080 wide
     * at scrollX 1080 give 1080 / 2160 = 0.5. Nothing happens when no indicator is found.
     */
    public void updateScrollIndicator(float scrollPosition) {
        this.getScrollingIndicator();
        if(this.scrollingIndicator != null) {
            float progress = scrollPosition / (float)((this.getChildCount() - 1) * this.getMeasuredWidth());
            this.scrollingIndicator.updatePosition(progress, this.getChildCount());
        }

    }

    /**
     * Derives the grid from the available size within the XML limits, with at least 4 rows. It
     * then grows the slot position cache if needed, recomputes the page count and the page content
     * width, and finally reloads page data around pendingPageIndex.
     */
    protected void measureCells(int w, int h) {
        int maxCellCountX = Integer.MAX_VALUE;
        int maxCellCountY = Integer.MAX_VALUE;
        // Only a non-negative XML limit narrows the cap. -1 leaves it at Integer.MAX_VALUE.
        if(this.maxCellCountX > -1) {
            maxCellCountX = Math.min(maxCellCountX, this.maxCellCountX);
        }

        if(this.maxCellCountY > -1) {
            maxCellCountY = Math.min(maxCellCountY, this.maxCellCountY);
        }

        this.measureLayout.setGap(this.pageLayoutWidthGap, this.pageLayoutHeightGap);
        this.measureLayout.setPadding(this.pageLayoutPaddingLeft, this.pageLayoutPaddingTop, this.pageLayoutPaddingRight, this.pageLayoutPaddingBottom);
        this.measureLayout.calculateCellCount(w, h, maxCellCountX, maxCellCountY);
        this.cellCountX = this.measureLayout.getCellCountX();
        this.cellCountY = this.measureLayout.getCellCountY();
        // Rows are forced up to 4 regardless of what the layout computed, so pages can be taller
        // than the space measured.
        if(this.cellCountY < 4) {
            this.cellCountY = 4;
        }

        // The cache only grows. A larger grid invalidates it, so positions are recaptured on the
        // next drag.
        if(this.cellPositions.length < this.cellCountX * this.cellCountY) {
            this.cellPositions = new int[this.cellCountX * this.cellCountY][2];
            this.positionsCached = false;
        }

        this.updatePageCount();
        int pageWidth = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.AT_MOST);
        int pageHeight = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), MeasureSpec.AT_MOST);
        this.measureLayout.measure(pageWidth, pageHeight);
        this.pageContentWidth = this.measureLayout.getContentWidth();
        // Example: pendingPageIndex -1 gives page 0 through getPageForIndex, and max guards the
        // result at 0.
        this.invalidatePageData(Math.max(0, this.getPageForIndex(this.pendingPageIndex)), false);
    }

    @Override
    protected void onPageScrolled(int position, int offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * Rebuilds one page from its slice of items, creating an ActionTextView for each app and a
     * folder icon for each folder. Every view gets this view's click, long-click and touch
     * listeners. Cell coordinates come from the item's offset in the page, so a skipped app leaves
     * its slot empty.
     */
    public void populatePage(int pageIndex, boolean immediate) {
        int cellCount = this.cellCountX * this.cellCountY;
        int startIndex = pageIndex * cellCount;
        int endIndex = Math.min(cellCount + startIndex, this.items.size());
        PagedViewCellLayout layout = (PagedViewCellLayout)this.getPageAt(pageIndex);
        layout.clearCells();
        ArrayList<SortableItemInfo> page = new ArrayList<SortableItemInfo>();

        for(int index = startIndex; index < endIndex; ++index) {
            SortableItemInfo item = this.items.get(index);
            ActionTextView v;
            if(item instanceof AppInfo) {
                // Apps without an icon get no view.
                if(((AppInfo)item).icon == null) {
                    continue;
                }

                v = (ActionTextView)this.inflater.inflate(this.getItemLyout(), layout, false);
                v.pressEnabled = this.isDragEnabled();
                AlphaDrawable icon = new AlphaDrawable(((AppInfo)item).icon, AppSettings.scaleIcon);
                v.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                v.setText(((AppInfo)item).title);
                v.setTag(item);
                v.setOnClickListener(this);
                v.setOnLongClickListener(this);
                v.setOnTouchListener(this);
                if(!((AppInfo)item).visible) {
                    // 76 out of 255 is about 30 percent opacity, matching the 0.3 alpha that
                    // handleItemClick fades hidden items to.
                    icon.setAlphaValue(76);
                    v.getDecorateAction().setAlpha(76);
                    v.setTextColor(Color.argb(76, 255, 255, 255));
                    v.setHide(true);
                }

                // Apps that DropTargetManager tracks have their view registered with it.
                DropTargetManager manager = DropTargetManager.getInstance();
                if(manager.track(item)) {
                    manager.register(v);
                }
            } else {
                v = FolderIcon.createFolderIcon(R.layout.applist_folder_icon, this.context, this.getCurrentPageChildLayout(), (AppFolderInfo)item);
                v.pressEnabled = this.isDragEnabled();
                v.setText(((AppFolderInfo)item).getDisplayTitle(this.context));
                v.setTag(item);
                v.setOnClickListener(this);
                v.setOnLongClickListener(this);
                v.setOnTouchListener(this);
                if(!((AppFolderInfo)item).visible) {
                    ((AlphaDrawable)v.getCompoundDrawables()[1]).setAlphaValue(76);
                    v.getDecorateAction().setAlpha(76);
                    v.setTextColor(Color.argb(76, 255, 255, 255));
                    v.setHide(true);
                }
            }

            // Example: a 5-column grid, page 1 and index 27 give cellIndex 7, so the cell is at
            // column 2, row 1.
            int cellIndex = index - startIndex;
            int cellX = cellIndex % this.cellCountX;
            int cellY = cellIndex / this.cellCountX;
            layout.addViewToCellLayout(v, -1, index, new PagedViewCellLayout.LayoutParams(cellX, cellY, 1, 1, cellIndex));
            page.add(item);
        }

        // The page is laid out once after all its cells are added.
        layout.refreshLayout();
    }

    @Override
    protected void onPageTouch(MotionEvent e) {
    }

    /**
     * The view for an item is placed on the current page at the given slot, inflating a new one
     * unless a ActionTextView is passed in. The item's position becomes pageStart + index. An app
     * placed here is moved to container -1000L.
     */
    public void placeItemView(View target, int index, PagedViewCellLayout.LayoutParams params, SortableItemInfo info) {
        int pageStart = this.getCurrentPage() * this.getItemsPerPage();
        PagedViewCellLayout parent = (PagedViewCellLayout)this.getPageAt(this.getCurrentPage());
        View v;
        // Any other view, including null or a non-ActionTextView, is ignored and a fresh item view
        // is inflated.
        if(target != null && target instanceof ActionTextView) {
            v = target;
        } else {
            v = (ActionTextView)this.inflater.inflate(this.getItemLyout(), parent, false);
        }

        ActionTextView textView = (ActionTextView)v;
        if(info instanceof AppFolderInfo) {
            AppFolderInfo item = (AppFolderInfo)info;
            textView.pressEnabled = this.isDragEnabled();
            textView.setText(item.getDisplayTitle(this.context));
            textView.setTag(item);
            textView.setOnClickListener(this);
            textView.setOnLongClickListener(this);
            textView.setOnTouchListener(this);
        } else if(info instanceof AppInfo) {
            AppInfo item = (AppInfo)info;
            item.container = -1000L;
            textView.pressEnabled = this.isDragEnabled();
            textView.setCompoundDrawablesWithIntrinsicBounds(null, new AlphaDrawable(((AppInfo)info).icon, AppSettings.scaleIcon), null, null);
            textView.setText(item.title);
            textView.setTag(item);
            textView.setOnClickListener(this);
            textView.setOnLongClickListener(this);
            textView.setOnTouchListener(this);
        }

        info.sortIndex = pageStart + index;
        parent.addViewToCellLayout(textView, -1, index, params);
        ChildrenLayout layout = this.getCurrentPageChildLayout();
        // Views that are themselves drop targets are registered with the drag controller, so drops
        // onto them are delivered.
        if(v instanceof DropTarget) {
            this.dragController.addDropTarget((DropTarget)v);
        }

        layout.invalidate();
    }

    /**
     * Clears the drag-over flag, so selectItem stops pressing cells, and passes the focus change
     * to the listener.
     */
    public void onItemFocusChanged(View view, boolean focus) {
        this.isDragOver = false;
        this.listener.onItemCheckChanged(view, focus);
    }

    /**
     * Inserts at sortIndex when that is inside the list and appends otherwise. Items with a
     * negative sortIndex are not added at all.
     */
    public void addItemToList(SortableItemInfo item) {
        if(item.sortIndex >= 0) {
            if(item.sortIndex >= this.items.size()) {
                this.items.add(item);
            } else {
                this.items.add(item.sortIndex, item);
            }
        }

    }

    /**
     * Animates the floating drag image into the dropped cell's cached slot, using the window
     * position of the cell's parent plus 4 pixels horizontally, minus the status bar height
     * vertically. While a page snap is pending, the cell view is simply made visible instead. A
     * running shift animation is cancelled first, so the slot positions stop changing.
     */
    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragController2 dragView, Object dragInfo) {
        if(this.dragAnimator != null) {
            this.dragAnimator.cancel();
        }

        if(this.dragView != null) {
            int[] from = new int[2];
            int[] to = new int[2];
            int statusBarHeight = -this.viewManager.getStatusBarHeight();
            View firstChild = (View)this.dragView.getParent();
            if(firstChild != null) {
                // snapDir is non-zero from scrollLeft or scrollRight until a reset.
                if(this.getSnapDir() != 0) {
                    this.dragView.setVisibility(View.VISIBLE);
                } else {
                    ViewGroup.LayoutParams lp = this.dragView.getLayoutParams();
                    if(lp instanceof PagedViewCellLayout.LayoutParams) {
                        firstChild.getLocationInWindow(from);
                        // Only cells with grid layout params have a cached slot, so any other
                        // params skip the animation.
                        to[0] = this.cellPositions[((PagedViewCellLayout.LayoutParams)lp).index][0] + from[0] + 4;
                        to[1] = this.cellPositions[((PagedViewCellLayout.LayoutParams)lp).index][1] + from[1] + statusBarHeight;
                        this.viewManager.getDragLayer().animateDropInto(dragView, this.dragView, to, null, null, null, 1.0F, statusBarHeight);
                    }
                }
            }
        }

    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF touchPos) {
    }

    /**
     * Same landing logic as onDrop, for a drag that ends by snapping.
     */
    public void onDragEndSnap(DragController2 dragView, Object dragInfo) {
        if(this.dragAnimator != null) {
            this.dragAnimator.cancel();
        }

        if(this.dragView != null) {
            int[] from = new int[2];
            int[] to = new int[2];
            int statusBarHeight = -this.viewManager.getStatusBarHeight();
            View firstChild = (View)this.dragView.getParent();
            if(firstChild != null) {
                if(this.getSnapDir() != 0) {
                    this.dragView.setVisibility(View.VISIBLE);
                } else {
                    ViewGroup.LayoutParams lp = this.dragView.getLayoutParams();
                    if(lp instanceof PagedViewCellLayout.LayoutParams) {
                        firstChild.getLocationInWindow(from);
                        to[0] = this.cellPositions[((PagedViewCellLayout.LayoutParams)lp).index][0] + from[0] + 4;
                        to[1] = this.cellPositions[((PagedViewCellLayout.LayoutParams)lp).index][1] + from[1] + statusBarHeight;
                        this.viewManager.getDragLayer().animateDropInto(dragView, this.dragView, to, null, null, null, 1.0F, statusBarHeight);
                    }
                }
            }
        }

    }

    /**
     * Removes the apps from the full list, from the grid list and from every folder's contents.
     * The pages are not rebuilt here.
     */
    public void removeApps(ArrayList<AppInfo> remove) {
        this.allApps.removeAll(remove);
        this.items.removeAll(remove);

        for(AppFolderInfo folder : this.folders) {
            for(AppInfo app : remove) {
                folder.removeItem(app);
            }
        }

    }

    /**
     * This only counts when appListState is 1. A hidden folder adds its item count, and a hidden
     * app adds 1.
     */
    public void updateFolderCounts(boolean increment) {
        if(AppSettings.appListState == 1) {
            int hiddenCount = 0;
            Iterator<AppInfo> it = this.allApps.iterator();

            while(it.hasNext()) {
                SortableItemInfo info = it.next();
                if(!info.visible) {
                    if(info instanceof AppFolderInfo) {
                        hiddenCount = ((AppFolderInfo)info).getCount() + hiddenCount;
                    } else {
                        ++hiddenCount;
                    }
                }
            }

            this.listener.onItemPositionChanged(hiddenCount);
        }

    }

    /**
     * Clears the staged visibility edits, then rebuilds items. Before data is ready, it only
     * recounts pages and requests a layout when there are items; onLayout then measures the grid
     * for the first time. Once ready, it reloads pages either at the clamped current page or with
     * -1 and every page marked dirty.
     */
    public void refreshItems(boolean resort, boolean reloadSortedOrder) {
        this.visibilityChanges.clear();
        this.setItemsList(reloadSortedOrder);
        // isDataReady is set in onLayout, so the first refresh only prepares the counts.
        if(!this.isDataReady()) {
            this.updatePageCount();
            if(this.hasItems()) {
                this.requestLayout();
            }
        } else {
            this.updatePageCount();
            // resort keeps the user on a page that still exists. Otherwise every page is cleared
            // and flagged dirty.
            if(resort) {
                this.reloadPages(this.getCurrentPageByUpdate());
            } else {
                this.reloadPages(-1);
                this.setItemsChildrenDirty();
            }
        }

        // Also reports the hidden count to the listener while appListState is 1.
        this.updateFolderCounts(false);
    }

    /**
     * In appListState 1, a click on an app toggles its visibility with a fade between alpha 1 and
     * 0.3. The original visibility is saved on the first toggle only, so commitVisibility can
     * restore it. Returns true when the click was consumed.
     */
    boolean handleItemClick(View touchedView) {
        float toAlpha = 1.0F;
        float startAlpha = 1.0F;
        boolean handled = false;
        // Folder icons never toggle here and fall through to the listener's click.
        if(!(touchedView instanceof FolderIcon) && touchedView instanceof ActionTextView) {
            SortableItemInfo app = (SortableItemInfo)touchedView.getTag();
            if(AppSettings.appListState == 1) {
                // Recording only when absent keeps the first original value, even after several
                // toggles.
                if(!this.visibilityChanges.containsKey(app)) {
                    this.visibilityChanges.put(app, Boolean.valueOf(app.visible));
                }

                app.visible = !app.visible;
                ActionTextView text = (ActionTextView)touchedView;
                // The fade runs from 0.3 to 1 when an item becomes visible, and from 1 to 0.3 when
                // it becomes hidden.
                if(app.visible) {
                    startAlpha = 0.3F;
                }

                if(!app.visible) {
                    toAlpha = 0.3F;
                }

                FloatAnimator animation = FloatAnimator.ofFloat(new float[]{startAlpha, toAlpha});
                animation.setDuration(125L);
                AlphaDrawable d = (AlphaDrawable)text.getCompoundDrawables()[1];
                animation.addListener(new BubbleAnimationListener(this, text, app));
                animation.addUpdateListener(new BubbleAlphaAnimationListener(this, text, d));
                animation.start();
                this.updateFolderCounts(false);
                handled = true;
            }
        }

        return handled;
    }

    /**
     * A finished drop clears the drag-over state and reports the target and result through
     * onItemFocusChanged.
     */
    @Override
    public void onDropCompleted(View target, boolean success) {
        onItemFocusChanged(target, success);
    }

    /**
     * Public entry to dropOnHoveredView: returns whether the hovered cell accepts the item.
     */
    public boolean handleDropTarget(Object touchedView) {
        return this.dropOnHoveredView(touchedView);
    }

    /**
     * Writes the screen position where the floating drag image should land so it lines up over the
     * item's icon, then always returns true. An AppInfo target is found by tag, and a View target
     * is used directly. When neither yields a view, outLocation is only reduced by the status bar
     * height.
     */
    @Override
    public boolean acceptDrop(Object target, int[] outLocation) {
        View v;
        TextView text;
        if(target instanceof AppInfo) {
            v = this.findViewWithTag(target);
            if(v != null) {
                v.getLocationOnScreen(outLocation);
                if(v instanceof TextView) {
                    text = (TextView)v;
                    Drawable drawable = text.getCompoundDrawables()[1];
                    // Example: a drag image 120 high over a 96-high icon moves up by (120 - 96) /
                    // 2 = 12 pixels from the top of the padding. The width difference centres it
                    // horizontally in the same way.
                    outLocation[1] += text.getPaddingTop();
                    outLocation[1] -= (this.dragController.getDragView().getHeight() - drawable.getIntrinsicHeight()) / 2;
                    outLocation[0] -= (this.dragController.getDragView().getMeasuredWidth() - v.getMeasuredWidth()) / 2;
                }
            }
        } else if(target instanceof View) {
            v = (View)target;
            if(v != null) {
                v.getLocationOnScreen(outLocation);
                if(v instanceof TextView) {
                    text = (TextView)v;
                    Drawable drawable = text.getCompoundDrawables()[1];
                    outLocation[1] += text.getPaddingTop();
                    outLocation[1] -= (this.dragController.getDragView().getHeight() - drawable.getIntrinsicHeight()) / 2;
                    outLocation[0] -= (this.dragController.getDragView().getMeasuredWidth() - v.getMeasuredWidth()) / 2;
                }
            }
        }

        // Screen coordinates include the status bar, and the value is returned without it.
        outLocation[1] -= this.viewManager.getStatusBarHeight();
        return true;
    }

    /**
     * Reversed mapping: with 3 children, page 0 is child 2 and page 2 is child 0.
     */
    @Override
    public View getPageAt(int index) {
        return this.getChildAt(this.getChildCount() - index - 1);
    }

    /**
     * Empties every page and rebuilds pageDirtyFlags with one true entry per page, so each page is
     * repopulated when it is next needed.
     */
    public void setItemsChildrenDirty() {
        this.pageDirtyFlags.clear();
        int pageCount = this.getChildCount();

        for(int page = 0; page < pageCount; ++page) {
            ((PageLayout)this.getPageAt(page)).clearCells();
            this.pageDirtyFlags.add(Boolean.valueOf(true));
        }

        this.pendingViews.clear();
    }

    /**
     * Pages at or beyond pageCount are ignored.
     */
    @Override
    public void ensurePageLoaded(int page, boolean force) {
        if(page < this.pageCount) {
            this.populatePage(page, force);
        }

    }

    @Override
    protected void handleDragMove(MotionEvent event) {
    }

    public void removeItem(SortableItemInfo info) {
        this.items.remove(info);
    }

    /**
     * An app dragged in from a UserFolder, with a container other than -1000L, switches to mode 2.
     * Its insert slot is the current page's first free slot, capped at the last slot. Example:
     * with 20 slots, 7 children give slot 7 and 20 children give slot 19. isDragOver is set for
     * every drag that enters.
     */
    @Override
    public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, DragController2 dragView, Object dragInfo) {
        if(source instanceof UserFolder && dragInfo instanceof AppInfo && ((AppInfo)dragInfo).container != -1000L) {
            this.dragMode = 2;
            this.dragView = dragView;
            this.lastPage = this.currentPage;
            this.insertPosition = this.getCurrentPageChildLayout().getChildCount() - 1;
            if(this.insertPosition < this.getItemsPerPage() - 1) {
                ++this.insertPosition;
            }

            // cacheCellPositions also records the free slot's coordinates, which this
            // insertPosition may point at.
            if(!this.positionsCached) {
                this.cacheCellPositions();
            }
        }

        this.isDragOver = true;
    }

    /**
     * Adds new apps to the full list and, when top-level, to the grid list. Each app is also
     * stored through moveItem. An app that matches a preset placeholder replaces it in both lists
     * and in storage and takes over its position. Other top-level apps without a position are
     * appended at the end.
     */
    public void addApps(ArrayList<AppInfo> apps) {
        AppsDataManager manager = AppsDataManager.getInstance(this.getContext());

        for(AppInfo app : apps) {
            AppInfo matched = this.findMatchingApp(app);
            if(matched != null) {
                manager.removeItem(matched);
                this.allApps.remove(matched);
                this.items.remove(matched);
                app.sortIndex = matched.sortIndex;
                this.allApps.add(app);
                if(app.container == -1000L) {
                    // Example: a placeholder at sortIndex 12 is removed, and the new app is
                    // inserted at index 12 in its place.
                    this.items.add(app.sortIndex, app);
                }
            } else {
                this.allApps.add(app);
                if(app.container == -1000L) {
                    // -1 marks an app with no stored position, and it is given the next index past
                    // the end.
                    if(app.sortIndex == -1) {
                        app.sortIndex = this.items.size();
                    }

                    this.items.add(app);
                }
            }

            manager.moveItem(app, app.container, app.sortIndex);
        }

    }

    public void setIndicatorActive(boolean active) {
        if(this.scrollingIndicator != null) {
            this.scrollingIndicator.setActive(active);
        }

    }

    /**
     * Long-press dragging is handed to the listener, which gets the view and its tag. Always
     * returns true.
     */
    @Override
    protected boolean startDrag(View view) {
        this.listener.onItemLongClick(view, view.getTag());
        return true;
    }

    /**
     * Same reversed mapping as getPageAt, exposed for callers that work with child indices.
     */
    @Override
    public int getReversedIndex(int page) {
        return this.getChildCount() - page - 1;
    }

    /**
     * Call when a drag of a cell on the current page starts. It records each slot's left and top
     * by slot index, sets insertPosition to the dragged cell's slot and remembers the page for
     * onDragOver's page-change check. Positions are recaptured only while the cache is not yet
     * complete.
     */
    public void prepareDrag(View dragged) {
        //记录当前页各图标的位置
        int count = this.getCurrentPageAppCount();

        for(int i = 0; i < count; ++i) {
            View child = this.getCellViewAt(i);
            PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams)child.getLayoutParams();
            if(!this.positionsCached) {
                if(lp.index == -1) {
                    lp.index = i;
                }

                this.cellPositions[lp.index][0] = child.getLeft();
                this.cellPositions[lp.index][1] = child.getTop();
            }

            if(dragged == child) {
                this.insertPosition = lp.index;
            }
        }

        // A partly filled page borrows the remaining slot coordinates from the previous page,
        // which uses the same grid. Example: 7 cells here and 20 on the previous page fill slots 7
        // to 19 from it.
        if(this.getCurrentPage() > 0 && !this.positionsCached) {
            ChildrenLayout previous = ((PagedViewCellLayout)this.getPageAt(this.getCurrentPage() - 1)).getChildrenLayout();
            if(previous != null && count < previous.getChildCount()) {
                int childCount = previous.getChildCount();

                for(int i = count; i < childCount; ++i) {
                    View child = previous.getChildAt(i);
                    this.cellPositions[i][0] = child.getLeft();
                    this.cellPositions[i][1] = child.getTop();
                }
            }
        }

        this.lastPage = this.currentPage;
        // Only a full page marks the cache complete.
        if(count >= this.getItemsPerPage()) {
            this.positionsCached = true;
        }

    }

    /**
     * Records an item's original visibility before an outside edit, keeping the first value like
     * handleItemClick does.
     */
    public void rememberVisibility(SortableItemInfo item) {
        if(!this.visibilityChanges.containsKey(item)) {
            this.visibilityChanges.put(item, Boolean.valueOf(item.visible));
        }

    }

    /**
     * Moves the drop slot as the drag travels. The test point is the drag image's top-left plus a
     * quarter of its size. An image's inner zone on another cell arms a folder merge, and its
     * outer zone starts a shift. Below or after the last cell on a page with free slots, the item
     * moves to the end. Nothing happens while a shift animates or a page snap is pending.
     */
    @Override
    public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, DragController2 dragView, Object dragInfo) {
        // Without a drag view there is nothing to shift. A running animation or a pending snap
        // would fight with new shifts.
        if(this.dragView != null && (this.dragAnimator == null || !this.dragAnimator.isRunning()) && this.getSnapDir() == 0) {
            // Example: x 300, xOffset 40 and a 120-wide image give touchX = 260 + 30 = 290.
            int touchX = x - xOffset + dragView.getWidth() / 4;
            int touchY = y - yOffset + dragView.getHeight() / 4;
            int itemsPerPage = this.getItemsPerPage();
            int pageStart = this.getCurrentPage() * itemsPerPage;
            Rect cellRect = new Rect();
            Rect innerRect = new Rect();
            PagedViewCellLayout.LayoutParams lp = null;
            int[] gap = ((PagedViewCellLayout)this.getPageAt(this.getCurrentPage())).getGap();
            int count = this.getCurrentPageAppCount();
            boolean samePage = true;
            // After a page change, the dragged item is first carried onto the new page by
            // moveItemToPage. Merges and delayed shifts are not armed on this event.
            if(this.lastPage != this.getCurrentPage()) {
                if(this.dragMode != 2) {
                    this.moveItemToPage(this.lastPage);
                }

                this.lastPage = this.getCurrentPage();
                samePage = false;
            }

            if(this.dragMode == 2) {
                samePage = false;
            }

            View view = null;

            for(int i = 0; i < count; ++i) {
                view = this.getViewAtPosition(i);
                if(view != null) {
                    // Each cell's hit rectangle is grown by half the gap on every side, so the
                    // gaps between cells also count as hits.
                    int left = view.getLeft() - gap[0] / 2;
                    int top = view.getTop() - gap[1] / 2;
                    int right = view.getRight() + gap[0] / 2;
                    int bottom = view.getBottom() + gap[1] / 2;
                    cellRect.set(left, top, right, bottom);
                    // The inner rectangle shrinks the hit box by a quarter of the view's size on
                    // each side. Only this centre zone arms a merge.
                    innerRect.set(left + view.getWidth() / 4, top + view.getHeight() / 4, right - view.getWidth() / 4, bottom - view.getHeight() / 4);
                    lp = (PagedViewCellLayout.LayoutParams)view.getLayoutParams();
                    // The cell where the dragged item already sits is ignored.
                    if(lp.index != this.insertPosition) {
                        if(this.dragAnimator != null && (this.dragAnimator.isStarted() || this.dragAnimator.isRunning())) {
                            return;
                        }

                        //停在图标中心区域, 准备合并成文件夹
                        if(innerRect.contains(touchX, touchY) && samePage && dragInfo instanceof AppInfo) {
                            // Hovering over an app's centre on the same page schedules the merge
                            // highlight instead of shifting.
                            this.cancelHighlight();
                            this.scheduleHighlight(lp.index);
                            return;
                        }

                        // In the outer zone the pressed state is cleared, and the cell is acted on
                        // only when it isn't already the hovered position.
                        if(cellRect.contains(touchX, touchY)) {
                            this.clearHoverState();
                            if(this.hoverPosition != lp.index) {
                                // An app still owned by a folder joins the grid here: its
                                // container becomes -1000L, it takes the first free slot and it is
                                // added to items at this cell's list index.
                                if(dragInfo instanceof AppInfo && ((AppInfo)dragInfo).container != -1000L) {
                                    ((AppInfo)dragInfo).container = -1000L;
                                    ChildrenLayout childLayout = this.getCurrentPageChildLayout();
                                    this.insertPosition = childLayout.getChildCount() - 1;
                                    if(this.insertPosition < itemsPerPage - 1) {
                                        ++this.insertPosition;
                                    } else {
                                        // On a full page, the view in the last slot is removed to
                                        // make room.
                                        childLayout.removeViewAt(itemsPerPage - 1);
                                    }

                                    ((SortableItemInfo)dragInfo).sortIndex = lp.index + pageStart;
                                    this.addItemToList((SortableItemInfo)dragInfo);
                                }

                                // On the same page the shift waits 250 ms through a posted task,
                                // so passing briefly over a cell doesn't reorder anything.
                                if(samePage) {
                                    this.cancelHighlight();
                                    this.pendingHighlightTask = new PageScrollTask(this, lp.index);
                                    this.handler.postDelayed(this.pendingHighlightTask, 250L);
                                    return;
                                }

                                // After a page change the shift happens immediately, from the
                                // current insert slot to this cell.
                                this.shiftCells(this.insertPosition, lp.index);
                                this.insertPosition = lp.index;
                                this.startShiftAnimation();
                            }

                            return;
                        }
                    }
                }
            }

            // The point hit no cell, so hover and any pending delayed shift are dropped.
            this.clearHoverState();
            this.cancelHighlight();
            // view and lp now refer to the last cell examined. Moving to the end only applies when
            // there is a free slot after it.
            if(view != null && lp.index != this.insertPosition && count < this.getItemsPerPage()) {
                int cellTop = lp.y;
                // Applies when the drag image's top is below that cell's bottom, or its left is
                // past the cell and its top is below the cell's top.
                if(y - yOffset > view.getHeight() + cellTop || x - xOffset > lp.x && y - yOffset > lp.y) {
                    // Outside mode 2 the item moves right after the last cell through a normal
                    // shift.
                    if(this.dragMode != 2) {
                        this.shiftCells(this.insertPosition, lp.index);
                        this.insertPosition = lp.index;
                        this.startShiftAnimation();
                    } else if(dragInfo instanceof AppInfo && ((AppInfo)dragInfo).container != -1000L) {
                        ((AppInfo)dragInfo).container = -1000L;
                        // In mode 2, an app from a folder is appended to this page as a real cell.
                        // That cell becomes the hidden drag view, and the drag switches to mode 0
                        // so later moves and finishDrag treat it as a normal cell.
                        ChildrenLayout childLayout = this.getCurrentPageChildLayout();
                        this.insertPosition = childLayout.getChildCount() - 1;
                        if(this.insertPosition < itemsPerPage - 1) {
                            ++this.insertPosition;
                        } else {
                            childLayout.removeViewAt(itemsPerPage - 1);
                        }

                        ((SortableItemInfo)dragInfo).sortIndex = this.insertPosition + this.getCurrentPage() * this.getItemsPerPage();
                        this.addItemToList((SortableItemInfo)dragInfo);
                        int itemsPerLine = this.getAppCountOneLine();
                        PagedViewCellLayout.LayoutParams newLp = new PagedViewCellLayout.LayoutParams();
                        newLp.index = this.insertPosition;
                        newLp.cellX = newLp.index % itemsPerLine;
                        newLp.cellY = newLp.index / itemsPerLine;
                        newLp.x = this.cellPositions[newLp.index][0];
                        newLp.y = this.cellPositions[newLp.index][1];
                        // The slot's coordinates come from cellPositions, so the free slot must
                        // have been cached by onDragEnter.
                        this.placeItemView(null, newLp.index, newLp, (SortableItemInfo)this.viewManager.getDragController().getDragInfo());
                        this.dragView = this.getViewAtPosition(newLp.index);
                        this.dragView.setVisibility(View.INVISIBLE);
                        // Assigning the field directly skips setDragMode's hover clearing.
                        this.dragMode = 0;
                        AppSettings.sortMode = 4;
                        this.setCanSaveData(true);
                    }
                }
            }
        }

    }

    /**
     * Prepends the items in their given order and also records them in the full app or folder
     * lists. sortIndex is not renumbered here.
     */
    public void addItemsFirst(ArrayList<SortableItemInfo> infos) {
        this.items.addAll(0, infos);

        for(SortableItemInfo item : infos) {
            if(item instanceof AppInfo) {
                this.allApps.add((AppInfo)item);
            } else if(item instanceof AppFolderInfo) {
                this.folders.add((AppFolderInfo)item);
            }
        }

    }

    /**
     * Only shown with more than one page on API 14 and later, after syncing its position with the
     * current scroll.
     */
    public void showIndicator(boolean immediately) {
        if(this.getChildCount() > 1 && LauncherApp.isAtLeastApi14()) {
            this.getScrollingIndicator();
            if(this.scrollingIndicator != null) {
                this.updateScrollIndicator((float)this.getScrollX());
                this.scrollingIndicator.show(immediately);
            }
        }

    }

    boolean isDragEnabled() {
        return true;
    }

    /**
     * Replaces all pages with pageCount empty, configured layouts. Drop target marks and pending
     * views are cleared first, since their views are discarded. Content is added later through
     * populatePage.
     */
    @Override
    public void rebuildPages() {
        this.pendingViews.clear();
        DropTargetManager manager = DropTargetManager.getInstance();
        manager.clearMarks();
        this.removeAllViews();
        Context context = this.getContext();

        for(int i = 0; i < this.pageCount; ++i) {
            PagedViewCellLayout layout = new PagedViewCellLayout(context);
            this.setupPage(layout);
            this.addView(layout);
        }

    }

    /**
     * On API 14 and later, applyPageTransforms does the work. On older versions only an overscroll
     * past either end is shown, by sliding the edge page through translationOffsetX, which
     * dispatchDraw applies. Within bounds or while looping, both edge offsets are reset to 0.
     */
    @Override
    public void applyScrollEffect(int screenCenter) {
        if(LauncherApp.isAtLeastApi14()) {
            this.updateScrollIndicator((float)this.getScrollX());
            this.applyPageTransforms(screenCenter);
        } else if(this.overScrollX >= 0 && this.overScrollX <= this.maxScrollX || AppSettings.loopMode && this.getChildCount() > 1) {
            // Child 0 and the last child are the two edge pages, whatever their page numbers.
            PagedViewCellLayout layout = (PagedViewCellLayout)this.getChildAt(0);
            PagedViewCellLayout rightLayout = (PagedViewCellLayout)this.getChildAt(this.getChildCount() - 1);
            if(layout != null) {
                layout.translationOffsetX = 0.0F;
            }

            if(rightLayout != null) {
                rightLayout.translationOffsetX = 0.0F;
            }

            this.updateScrollIndicator((float)this.getScrollX());
        } else {
            // A negative overscroll picks page 0, otherwise the last page.
            int startX = this.overScrollX < 0?0:this.getChildCount() - 1;
            PagedViewCellLayout page = (PagedViewCellLayout)this.getPageAt(startX);
            if(page != null) {
                float progress = this.getScrollProgress(screenCenter, page, startX);
                // Example: a page 1000 wide at progress -0.2 is offset by 0.2 * 1000 * 0.38 = 76
                // pixels. The indicator position subtracts this offset.
                page.translationOffsetX = (int)(-progress * (float)page.getWidth() * scrollScaleFactor);
                this.updateScrollIndicator((float)this.getScrollX() - page.translationOffsetX);
            }
        }

    }

    /**
     * Leaving the view releases the pressed cell and cancels any delayed shift, but keeps
     * hoveredView.
     */
    @Override
    public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, DragController2 dragView, Object dragInfo) {
        if(this.lastTouchedView != null) {
            ((ActionTextView)this.lastTouchedView).clearPressedState();
        }

        this.cancelHighlight();
    }

    /**
     * Removes preset entries everywhere: from each folder's contents, from items and from the full
     * app list. Iterators are used so removal during the walk is allowed.
     */
    public void removeAppsFromItems(ArrayList<SortableItemInfo> apps) {
        Iterator<SortableItemInfo> itemIt = this.items.iterator();

        while(itemIt.hasNext()) {
            SortableItemInfo item = itemIt.next();
            if(item instanceof AppFolderInfo) {
                AppFolderInfo folder = (AppFolderInfo)item;
                ArrayList<AppInfo> folderAppList = folder.getItems();
                ArrayList<AppInfo> toRemove = new ArrayList<AppInfo>();

                for(AppInfo app : folderAppList) {
                    if(app.isPreset) {
                        toRemove.add(app);
                    }
                }

                for(AppInfo app : toRemove) {
                    folder.removeItem(app);
                }
            }

            // A folder is itself checked after its contents were cleaned, and it is removed when
            // preset.
            if(item.isPreset) {
                itemIt.remove();
            }
        }

        Iterator<AppInfo> appIt = this.allApps.iterator();

        while(appIt.hasNext()) {
            if(appIt.next().isPreset) {
                appIt.remove();
            }
        }

    }

    /**
     * Mirror of showIndicator with the same guards.
     */
    public void hideIndicator(boolean immediately) {
        if(this.getChildCount() > 1 && LauncherApp.isAtLeastApi14()) {
            this.getScrollingIndicator();
            if(this.scrollingIndicator != null) {
                this.updateScrollIndicator((float)this.getScrollX());
                this.scrollingIndicator.hide(immediately);
            }
        }

    }

    /**
     * Draws the visible pages again after the normal pass, clipped to the visible area. On API 14
     * and later, pages are drawn from right to left and rely on the transforms from
     * applyPageTransforms. Older versions apply each page's translationOffsetX. In loop mode the
     * wrapped page is also drawn when only the first or last page is visible.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int pageCount = this.getChildCount();
        if(pageCount > 0) {
            this.getVisiblePages(this.tempVisiblePagesRange);
            int leftScreen = this.tempVisiblePagesRange[0];
            int rightScreen = this.tempVisiblePagesRange[1];
            if(leftScreen != -1 && rightScreen != -1) {
                long drawingTime = this.getDrawingTime();
                if(LauncherApp.isAtLeastApi14()) {
                    //绘制特殊滑动
                    canvas.save();
                    // The clip matches the scrolled viewport, so translated pages can't draw
                    // outside the view.
                    canvas.clipRect(this.getScrollX(), this.getScrollY(), this.getScrollX() + this.getRight() - this.getLeft(), this.getScrollY() + this.getBottom() - this.getTop());

                    // Pages are drawn from the higher page index down, so lower pages end up on
                    // top.
                    for(int i = rightScreen; i >= leftScreen; --i) {
                        this.drawChild(canvas, this.getPageAt(i), drawingTime);
                    }

                    //循环模式, 绘制两边的view
                    if(AppSettings.loopMode && pageCount > 1) {
                        // Only page 0 visible: the last page is drawn as its left neighbour. Only
                        // the last page visible: page 0 is drawn as its right neighbour.
                        if(rightScreen == 0 && leftScreen == 0) {
                            this.drawChild(canvas, this.getPageAt(pageCount - 1), drawingTime);
                        } else if(rightScreen == pageCount - 1 && leftScreen == pageCount - 1) {
                            this.drawChild(canvas, this.getPageAt(0), drawingTime);
                        }
                    }

                    canvas.restore();
                } else {
                    //默认滑动效果
                    for(int i = leftScreen; i <= rightScreen; ++i) {
                        View page = this.getPageAt(i);
                        // Non-grid pages get no offset.
                        float offset = page instanceof PagedViewCellLayout?((PagedViewCellLayout)page).translationOffsetX:0.0F;
                        canvas.save();
                        canvas.translate(offset, 0.0F);
                        this.drawChild(canvas, page, drawingTime);
                        canvas.restore();
                    }

                    //循环模式, 绘制两边的view
                    if(AppSettings.loopMode && pageCount > 1) {
                        if(rightScreen == 0 && leftScreen == 0) {
                            View leftChild = this.getPageAt(pageCount - 1);
                            // The wrapped page is moved by the full width of all pages. Example: 3
                            // pages 1000 wide with spacing 20 give 3060 pixels.
                            int leftScroll = (leftChild.getMeasuredWidth() + this.pageSpacing) * pageCount;
                            canvas.save();
                            canvas.translate((float)(-leftScroll), 0.0F);
                            this.drawChild(canvas, leftChild, drawingTime);
                            canvas.restore();
                        } else if(rightScreen == pageCount - 1 && leftScreen == pageCount - 1) {
                            View rightChild = this.getPageAt(0);
                            int rightScroll = (rightChild.getMeasuredWidth() + this.pageSpacing) * pageCount;
                            canvas.save();
                            canvas.translate((float)rightScroll, 0.0F);
                            this.drawChild(canvas, rightChild, drawingTime);
                            canvas.restore();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the indicator when scrolling begins; onAnimationStop hides it again.
     */
    @Override
    public void onScrollStart() {
        super.onScrollStart();
        this.showIndicator(false);
    }

    /**
     * Carries the dragged item from the page it was on to the current page. The dragged view takes
     * the edge slot facing the old page, and the cell that was there is removed. In items the
     * dragged entry moves to that edge index, which pushes one entry onto the old page. The old
     * page is then rebuilt, and the list is renumbered.
     */
    public void moveItemToPage(int page) {
        if(page != this.currentPage) {
            int cellSize = this.cellCountX * this.cellCountY;
            ChildrenLayout childrenLayout = ((PagedViewCellLayout)this.getPageAt(this.currentPage)).getChildrenLayout();
            int pageStart = this.currentPage * cellSize;
            int pageShift = page - this.currentPage;
            PagedViewCellLayout.LayoutParams lp = (PagedViewCellLayout.LayoutParams)this.dragView.getLayoutParams();
            if(page > this.currentPage) {
                // from is the dragged item's list index on the old page, because pageShift +
                // currentPage equals page.
                int from = this.insertPosition + (pageShift + this.currentPage) * cellSize;
                View edgeView = childrenLayout.getChildAt(cellSize - 1);
                PagedViewCellLayout.LayoutParams last = (PagedViewCellLayout.LayoutParams)edgeView.getLayoutParams();
                childrenLayout.removeView(edgeView);
                lp.cellX = lp.index % this.cellCountX;
                lp.cellY = lp.index / this.cellCountX;
                ChildrenLayout original = (ChildrenLayout)this.dragView.getParent();
                if(original != null) {
                    original.removeView(this.dragView);
                }

                childrenLayout.addView(this.dragView, last.index, last);
                this.insertPosition = cellSize - 1;
                SortableItemInfo item = this.items.get(from);
                this.items.remove(from);
                // Example: 20 slots, dragging from page 1 slot 3 (index 23) back to page 0 moves
                // the entry to index 19, and the former 19 to 22 move to 20 to 23.
                this.items.add(cellSize + pageStart - 1, item);
                this.reindexItems();
                this.highlightNextPage(this.currentPage);
            } else if(page < this.currentPage) {
                // Moving forward: the dragged view takes slot 0 of the new page.
                int from = this.insertPosition + (pageShift + this.currentPage) * cellSize;
                View edgeView = childrenLayout.getChildAt(0);
                PagedViewCellLayout.LayoutParams first = (PagedViewCellLayout.LayoutParams)edgeView.getLayoutParams();
                childrenLayout.removeView(edgeView);
                lp.cellX = lp.index % this.cellCountX;
                lp.cellY = lp.index / this.cellCountX;
                ChildrenLayout original = (ChildrenLayout)this.dragView.getParent();
                if(original != null) {
                    original.removeView(this.dragView);
                }

                childrenLayout.addView(this.dragView, first.index, first);
                this.insertPosition = 0;
                SortableItemInfo item = this.items.get(from);
                this.items.remove(from);
                // Example: 20 slots, dragging from index 5 on page 0 to page 1: after removal,
                // index 20 is the first slot of page 1, and the former first item of page 1 drops
                // to index 19.
                this.items.add(pageStart, item);
                this.reindexItems();
                this.highlightPreviousPage(this.currentPage);
            }

            // The page change is done, so the pending snap direction no longer applies, and
            // sortMode 4 keeps the new order.
            this.snapDir = 0;
            AppSettings.sortMode = 4;
        }

    }

    /**
     * Redraws the views for the given items on the pages within the bounds returned by
     * getLowerPageBound and getUpperPageBound for the current page. Items not shown there are
     * skipped.
     */
    public void invalidateItems(ArrayList<SortableItemInfo> infos) {
        int startPage = this.getLowerPageBound(this.currentPage);
        int endPage = this.getUpperPageBound(this.currentPage);

        for(int i = startPage; i <= endPage; ++i) {
            PagedViewCellLayout layout = (PagedViewCellLayout)this.getPageAt(i);

            for(SortableItemInfo info : infos) {
                View view = layout.findViewWithTag(info);
                if(view != null) {
                    view.invalidate();
                }
            }
        }

    }

    /**
     * Drops all staged visibility edits without applying or restoring them.
     */
    void clearVisibilities(boolean all) {
        this.visibilityChanges.clear();
    }

    /**
     * Drops are accepted only from this view or a UserFolder.
     */
    @Override
    public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragController2 dragView, Object dragInfo) {
        return source == this || source instanceof UserFolder;
    }

    /**
     * The scroll indicator is hidden once the animation stops.
     */
    @Override
    public void onAnimationStop() {
        super.onAnimationStop();
        this.hideIndicator(false);
    }

    /**
     * Closes the gap at index by shifting every later cell on the page back one slot, then
     * animates. Example: 10 cells and index 4 move cells 5 to 9 into slots 4 to 8.
     */
    public void finalizeDragAt(int index) {
        this.shiftCells(index, this.getCurrentPageAppCount());
        this.startShiftAnimation();
    }

    /**
     * Ends a visibility edit. With saveData, each item whose visibility differs from its recorded
     * original is stored. Without it, every staged item gets its original visibility back. Hidden
     * items then leave items, and the preset apps removed by rebuildItems go back at their
     * sortIndex. The list is saved whole when something changed, and otherwise only renumbered.
     */
    public void commitVisibility(boolean saveData) {
        boolean changed;
        if(saveData) {
            changed = false;

            // Unchanged items, toggled back to their original state, are not written.
            for(SortableItemInfo item : this.visibilityChanges.keySet()) {
                if(item.visible != this.visibilityChanges.get(item).booleanValue()) {
                    AppsDataManager.getInstance(this.context).updateItemInfo(item);
                    changed = true;
                }
            }
        } else {
            for(SortableItemInfo item : this.visibilityChanges.keySet()) {
                item.visible = this.visibilityChanges.get(item).booleanValue();
            }

            changed = false;
        }

        int size = this.items.size();
        int i = 0;

        // size shrinks with each removal, so the loop covers every element, including the one
        // moved into the freed index.
        while(i < size) {
            SortableItemInfo item = this.items.get(i);
            if(!item.visible) {
                this.items.remove(i);
                --size;
            } else {
                if(item instanceof AppFolderInfo) {
                    ((AppFolderInfo)item).syncVisibleItems();
                }

                ++i;
            }
        }

        // An index past the end appends. Note that size is the count after the hidden items were
        // removed.
        for(SortableItemInfo app : this.folderApps) {
            if(app.sortIndex > size) {
                this.items.add(app);
                continue;
            }

            this.items.add(app.sortIndex, app);
        }

        this.folderApps.clear();
        // A stored change saves the whole list with its current order. Otherwise the positions are
        // only renumbered in memory.
        if(changed) {
            this.saveItems();
        } else {
            this.reindexItems();
        }

    }

    /**
     * Slot lookup on the current page via getChildOnPageAt.
     */
    public View getCellViewAt(int index) {
        PagedViewCellLayout currentPage = (PagedViewCellLayout)this.getPageAt(this.getCurrentPage());
        return currentPage.getChildOnPageAt(index);
    }

    @Override
    public void onScrollEnd() {
        super.onScrollEnd();
    }

    public int getAppCountOneLine() {
        return this.cellCountX;
    }

    public ArrayList<AppInfo> getApps() {
        return this.allApps;
    }

    @Override
    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Counts the current page's cells with getPageChildCount.
     */
    public int getCurrentPageAppCount() {
        PagedViewCellLayout layout = (PagedViewCellLayout)this.getPageAt(this.getCurrentPage());
        return layout.getPageChildCount();
    }

    public ChildrenLayout getCurrentPageChildLayout() {
        PagedViewCellLayout layout = (PagedViewCellLayout)this.getPageAt(this.getCurrentPage());
        return layout.getChildrenLayout();
    }

    public View getDragView() {
        return this.dragView;
    }

    public ArrayList<AppFolderInfo> getFolders() {
        return this.folders;
    }

    /**
     * Builds the sort choice dialog with the current mode preselected. Modes 0 to 3 map to the
     * same list entry, and any other mode selects nothing (-1). Picking an entry is handled by
     * SortOrderListener with the default preferences.
     */
    public Dialog2 getIconSortDialog() {
        int selected = -1;
        if(AppSettings.sortMode == 0) {
            selected = 0;
        } else if(AppSettings.sortMode == 1) {
            selected = 1;
        } else if(AppSettings.sortMode == 2) {
            selected = 2;
        } else if(AppSettings.sortMode == 3) {
            selected = 3;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        String[] labels = this.getResources().getStringArray(R.array.icon_sort_list_grid);
        return (new DialogBuilder(this.getContext())).setTitle(R.string.menu_icon_sort).setSingleChoiceItems(labels, selected, new SortOrderListener(this, pref)).setNegativeButton(R.string.cancel, new NoOpDialogListener(this)).create();
    }

    protected int getItemLyout() {
        return R.layout.application_boxed;
    }

    public ArrayList<SortableItemInfo> getItems() {
        return this.items;
    }

    public int getPageContentWidth() {
        return this.pageContentWidth;
    }

    /**
     * Looked up once by id in the parent and cached. A later null result is looked up again on the
     * next call.
     */
    public AllAppsIndicator getScrollingIndicator() {
        if(this.scrollingIndicator == null) {
            this.scrollingIndicator = (AllAppsIndicator)((ViewGroup)this.getParent()).findViewById(R.id.paged_view_indicator);
        }

        return this.scrollingIndicator;
    }

    public int getSnapDir() {
        return this.snapDir;
    }

    /**
     * A reset forgets the pending target page and any snap direction.
     */
    @Override
    public void onStateReset() {
        super.onStateReset();
        this.pendingPageIndex = -1;
        this.snapDir = 0;
    }

    /**
     * Only while a drag is over the view: presses the ActionTextView at the slot, releases the
     * previously pressed one and remembers it. Positions with no ActionTextView leave the pressed
     * view unchanged.
     */
    void selectItem(int position) {
        if(this.isDragOver) {
            View toTouch = this.getViewAtPosition(position);
            if(toTouch instanceof ActionTextView) {
                this.currentTouchedView = toTouch;
                if(this.lastTouchedView != this.currentTouchedView) {
                    if(this.lastTouchedView != null) {
                        ((ActionTextView)this.lastTouchedView).clearPressedState();
                    }

                    ((ActionTextView)this.currentTouchedView).setPressedState();
                    this.lastTouchedView = this.currentTouchedView;
                }
            }

            // hoveredView takes currentTouchedView, which keeps its earlier value when the slot
            // held no ActionTextView.
            this.hoveredView = this.currentTouchedView;
        }

    }

    public void clearAll() {
        this.allApps.clear();
        this.folders.clear();
        this.items.clear();
    }

    /**
     * Drops every entry no longer at container -1000L, such as apps moved into folders, and
     * renumbers the rest from 0. It then appends each visible top-level app from the full list
     * that is missing.
     */
    public void resyncItems() {
        int size = this.items.size();
        int i = 0;

        while(i < size) {
            // After a removal the same index is checked again, because the next entry has moved
            // into it.
            if(this.items.get(i).container != -1000L) {
                this.items.remove(this.items.get(i));
                --size;
                continue;
            }

            this.items.get(i).sortIndex = i;
            ++i;
        }

        int appCount = this.allApps.size();

        for(int j = 0; j < appCount; ++j) {
            SortableItemInfo info = this.allApps.get(j);
            // Appended apps get the next index, so sortIndex stays equal to list position.
            if(info.container == -1000L && !this.items.contains(info) && info.visible) {
                info.sortIndex = this.items.size();
                this.items.add(info);
            }
        }

    }

    /**
     * Makes sortIndex equal each item's list position. For example, [A, B, C] gets 0, 1 and 2.
     */
    public void reindexItems() {
        int size = this.items.size();

        for(int i = 0; i < size; ++i) {
            this.items.get(i).sortIndex = i;
        }

    }

    @Override
    public boolean supportsDrop() {
        return true;
    }

    /**
     * Only starts when the previous scroll has finished. snapDir becomes 1 unless already on page
     * 0, and onDrop reads it to tell a page snap from a drop.
     */
    @Override
    public void scrollLeft() {
        if(this.scroller.isFinished()) {
            if(this.currentPage > 0) {
                this.snapDir = 1;
            }

            super.scrollLeft();
        }

    }

    /**
     * snapDir becomes 2 unless already on the last page.
     */
    @Override
    public void scrollRight() {
        if(this.scroller.isFinished()) {
            if(this.currentPage < this.getChildCount() - 1) {
                this.snapDir = 2;
            }

            super.scrollRight();
        }

    }

    /**
     * Slots per page. Example: a 5 by 4 grid gives 20.
     */
    public int getItemsPerPage() {
        return this.cellCountX * this.cellCountY;
    }

    /**
     * A click consumed by the visibility toggle is not passed on to the listener.
     */
    @Override
    public void onClick(View v) {
        if(!this.handleItemClick(v)) {
            this.listener.onItemClick(v, v.getTag());
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The first layout that has items marks the data ready and measures the grid from the layout
     * size, before the parent lays out the pages.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(!this.isDataReady() && this.hasItems()) {
            this.setDataIsReady();
            this.measureCells(right - left, bottom - top);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Long-press dragging is off while appListState is 1, where clicks toggle visibility.
     */
    @Override
    public boolean onLongClick(View view) {
        return AppSettings.appListState == 1?false:super.onLongClick(view);
    }

    /**
     * True while the shift animator is started or running, or while a hover position is set.
     */
    public boolean isAnimating() {
        return this.dragAnimator != null && (this.dragAnimator.isStarted() || this.dragAnimator.isRunning()) || this.hoverPosition != -1;
    }

    @Override
    public boolean isFlingEnabled() {
        return false;
    }

    /**
     * Releases the pressed cell and forgets both the hovered and the last pressed view.
     */
    void clearHoverState() {
        if(this.lastTouchedView != null) {
            ((ActionTextView)this.lastTouchedView).clearPressedState();
        }

        this.hoveredView = null;
        this.lastTouchedView = null;
    }

    /**
     * Visible only when both this view and its parent are VISIBLE, so a parent is required.
     */
    @Override
    public boolean isVisibleToUser() {
        return this.getVisibility() == View.VISIBLE && ((View)this.getParent()).getVisibility() == View.VISIBLE;
    }

    /**
     * Writes the static flag, so it affects every instance.
     */
    public void setCanSaveData(boolean canSave) {
        canSaveData = canSave;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        int lastPage = this.currentPage;
        super.setCurrentPage(currentPage);
        if(lastPage == this.currentPage) {
        }

    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    /**
     * Rebuilds items under the shared lock. With reloadSortedOrder, rebuildItems adds hidden items
     * for editing. Otherwise items is filled from scratch only when it is empty, with the visible
     * top-level apps and folders sorted by the current mode. A non-empty list is left as it is.
     */
    public void setItemsList(boolean reloadSortedOrder) {
        synchronized(itemsLock) {
            if(reloadSortedOrder) {
                this.rebuildItems();
            } else if(this.items.size() <= 0) {
                this.items.clear();
                int appCount = this.allApps.size();

                for(int i = 0; i < appCount; ++i) {
                    AppInfo app = this.allApps.get(i);
                    if(app.container == -1000L && app.visible) {
                        this.items.add(app);
                    }
                }

                this.folders.size();

                for(int i = 0; i < this.folders.size(); ++i) {
                    AppFolderInfo info = this.folders.get(i);
                    if(info.visible) {
                        this.items.add(info);
                    }
                }

                // Modes 0 to 2 force one save of the new order through canSaveData. Mode 3 saves
                // directly, and other modes keep the stored sortIndex order without saving.
                if(AppSettings.sortMode == 0) {
                    Collections.sort(this.items, AppsDataManager.getPackageComparator(this.context.getApplicationContext().getPackageManager()));
                    this.setCanSaveData(true);
                    this.saveIfNeeded();
                } else if(AppSettings.sortMode == 1) {
                    Collections.sort(this.items, AppsDataManager.getLabelComparator(this.context.getApplicationContext().getPackageManager()));
                    this.setCanSaveData(true);
                    this.saveIfNeeded();
                } else if(AppSettings.sortMode == 2) {
                    Collections.sort(this.items, AppsDataManager.alphabeticalComparator);
                    this.setCanSaveData(true);
                    this.saveIfNeeded();
                } else if(AppSettings.sortMode == 3) {
                    Collections.sort(this.items, AppsDataManager.recentComparator);
                    this.saveItems();
                } else {
                    Collections.sort(this.items, new SortIndexComparator());
                }
            }
        }

    }

    public void setLoopScrool(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setViewManager(LauncherViewManager viewManager) {
        this.viewManager = viewManager;
    }

    /**
     * Registers the listener for clicks, long clicks, focus changes and hidden counts. It must be
     * set before any of those events.
     */
    public void setup(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Saves at most once per setCanSaveData(true), then clears the flag.
     */
    public void saveIfNeeded() {
        if(canSaveData) {
            this.saveItems();
            canSaveData = false;
        }

    }

    /**
     * Stores the whole list in its current order through one batch call.
     */
    public void saveItems() {
        AppsDataManager.getInstance(this.context).batchSaveItems(this.items);
    }

    /**
     * Arms the folder opening that finishDrag performs after the next mode 0 drop.
     */
    public void markFolderRefresh() {
        this.pendingFolderRefresh = true;
    }
}
