/*
 * Shows a dock of launcher icons in equal-width cells, launches or opens them on click, and serves
 * as both a drag source and a drop target. The items list gives the cell order: layoutItems turns
 * that order into a posX for each item, and onLayout places each view there, or at animX while it
 * is shifting. During a drag, onDragEnter puts an invisible placeholder (dragItem) into items, and
 * onDragOver passes the pointer centre to handleDragPosition. That method schedules either a
 * folder highlight on folderTimer or a delayed reorder on reorderTimer. onDrop then makes a folder
 * or animates the drop into its cell, and onDragExit takes the placeholder out again. An app-list
 * button, a ShortcutInfo with a null intent, switches capacity between five and four, and cell
 * positions are written back through DataExecutor.
 */
package com.baidu.launcher.ui.homeview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.IconCache;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.animation.DragSession;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.dragdrop.DeleteZone;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.folder.UserFolder;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.workspace.ViewSwitchParams;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.lightos.log.LightLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DockBar extends FrameLayout implements View.OnClickListener,
        View.OnLongClickListener, DragSource, DropTarget {
    /**
     * Cell where a placeholder for an item from another source was inserted; -1 when none was,
     * including the full-dock case. acceptDrop reads it to decide whether a full dock still takes
     * the drop.
     */
    private int insertIndex = -1;
    /**
     * Set by onDragEnter and cleared by onDrop and acceptDrop; showFolderAccept highlights a
     * target only while it is true.
     */
    private boolean dragActive = false;
    /**
     * Ordered cell list: an item's index is its cell and is the value saveItemPositions stores for
     * it.
     */
    public ArrayList<DockBarItem> items;
    private LauncherViewManager viewManager;
    /**
     * 0 during normal dragging, 1 while a folder target is highlighted (set by showFolderAccept);
     * it is changed only through setDragMode, which clears the state of the mode being left.
     */
    private int dragMode = 0;
    /**
     * Horizontal centre of the dragged view (x - xOffset + half its width); restoreDragItem uses
     * it to choose the slot that a failed drop goes back into.
     */
    private int dragCenterX;
    /**
     * -1 or 1, set by prepareShift and added to each shifted item's index.
     */
    private int shiftDirection;
    private FloatAnimator animator;
    private Context context;
    /**
     * View being dragged: the dock's own item for internal drags, or the placeholder built in
     * onDragEnter for items from other sources.
     */
    private DockBarItem dragItem;
    private final int defaultCapacity = 5;
    private final int reducedCapacity = 4;
    /**
     * Upper bound on items: 5 when the app-list button is or may be present, 4 when it is hidden.
     */
    private int capacity = defaultCapacity;
    /**
     * Cell currently offered as a folder target; hideFolderAccept redraws it normally and
     * clearFolderTarget forgets it.
     */
    private DockBarItem folderTarget;
    /**
     * Item now drawing the folder highlight, kept so that a change of target can first reset the
     * old one.
     */
    private DockBarItem highlightedItem;
    /**
     * Target that checkCreateFolderAction merges into on drop; hideFolderAccept sets it to null,
     * so leaving folder mode cancels the merge.
     */
    private DockBarItem folderDropItem;
    /**
     * Icon width in pixels: the app-list bitmap width times AppSettings.scaleIcon, with the scale
     * capped at 1.
     */
    private int itemSize;
    /**
     * Padding on every side of each item view. It is set only by createAllAppsItem, so items are
     * created after that call to get the real gap.
     */
    private int iconPadding = 0;
    private final DragSession folderTimer = new DragSession();
    private final DragSession reorderTimer = new DragSession();
    /**
     * Items given a new target cell by prepareShift; finishShift commits their positions and then
     * empties the list.
     */
    ArrayList<DockBarItem> shiftedItems = new ArrayList<DockBarItem>();
    /**
     * Pivot item whose reorder was already scheduled, so that repeated drag-over events on the
     * same cell do not schedule it again.
     */
    DockBarItem pendingItem;
    /**
     * items.size() at drag entry, used by onDragExit to tell whether a foreign item was inserted
     * into free room; setAppListIconShown keeps it within 0..5.
     */
    private int itemCount;
    /**
     * True when onDragEnter built a view for an item from another source; acceptDrop and
     * onDragExit consume it.
     */
    private boolean pendingInsert;

    public DockBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LightLog.debug("DockBar", "DockBar(Context context, AttributeSet attrs)");

        this.context = context;
        // The list starts sized to the capacity in effect at construction, which is the default of
        // five.
        items = new ArrayList<DockBarItem>(capacity);
    }

    /**
     * Returns the cell i whose range [i*w, (i+1)*w) contains x, with w the rounded width /
     * itemCount. Example: width 500, itemCount 5 gives w 100, and x 250 gives 2. If x is negative
     * or past the last cell, or if the width is still 0, the result is -1.
     */
    private int indexForPosition(int x, int itemCount) {
        int item_width = computeCellWidth(itemCount);

        for (int i = 0; i < itemCount; i++) {
            if (x >= i * item_width && x < (i + 1) * item_width) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the smallest cellX that no listed item uses, trying 0..size. Example: cellX values
     * {0, 1, 3} give 2. n items can fill at most n of the n+1 candidates, so a free value is found
     * for any list.
     */
    private int findFreePosition(List<WorkspaceItemInfo> list) {
        ArrayList<Integer> occupy = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++) {
            WorkspaceItemInfo w = list.get(i);
            occupy.add(w.cellX);
        }

        for (int i = 0; i < list.size() + 1; i++) {
            if (!occupy.contains(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Inflates an item view, binds the info both as its shortcut info and as its tag, and adds the
     * view as a child of this dock. Placing it in items is up to the caller, so a view can be a
     * child without holding a cell.
     */
    private DockBarItem createItemView(WorkspaceItemInfo s) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DockBarItem item = (DockBarItem) inflater.inflate(R.layout.dockbaritem, this, false);
        item.setShortcutInfo(s);
        item.setTag(s);

        DropTargetManager dropTargetManager = DropTargetManager.getInstance();
        // Only infos that DropTargetManager agrees to track have their view registered as a drop
        // target; removeItemView mirrors this check when it unregisters.
        if (dropTargetManager.track(item.getShortcutInfo())) {
            dropTargetManager.register(item);
        }
        item.updateIcon(context, true);
        CellLayoutParams lp = new CellLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        item.setOnLongClickListener(this);
        item.setOnClickListener(this);

        item.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        addView(item, lp);
        return item;
    }

    /**
     * Builds the app-list button. Its info gets the lowest free cellX among the listed items and
     * the decoded button bitmap, which setItems reads to size every icon.
     */
    private DockBarItem createAllAppsItem(ShortcutInfo s, List<WorkspaceItemInfo> list) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        DockBarItem item = (DockBarItem) inflater.inflate(R.layout.dockbaritem, this, false);
        s.cellX = findFreePosition(list);

        s.icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.all_apps_button_normal);

        item.setImageResource(R.drawable.all_apps_button);
        item.setShortcutInfo(s);
        // Sets the shared padding as a side effect, so it must run before any view that should
        // carry the gap is created.
        iconPadding = (int) getResources().getDimension(R.dimen.dock_icon_gap);
        CellLayoutParams lp = new CellLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        item.setOnLongClickListener(this);
        item.setOnClickListener(this);

        item.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        addView(item, lp);
        return item;
    }

    /**
     * Inserts a placeholder for the dragged info at the pointer's slot. The slot is found among
     * size+1 cells, so the pointer can choose the end. Example: 3 items over width 400 give four
     * 100-px cells, x 350 gives index 3, and the view is appended. The view stays invisible while
     * the drag avatar stands in for it.
     */
    private void insertItem(int x, WorkspaceItemInfo item, boolean removeDragItem) {
        dragItem = createItemView(item);

        int index = indexForPosition(x, items.size() + 1);

        if (index == items.size()) {
            items.add(dragItem);
        } else {
            items.add(index, dragItem);
        }

        layoutItems();
        requestLayout();
        dragItem.setVisibility(View.INVISIBLE);

        // Only inserts for items from other sources record insertIndex, which acceptDrop then
        // treats as proof that the full dock made room.
        if (removeDragItem) {
            insertIndex = index;
        }
    }

    /**
     * Replaces the entry at index only when index is inside the list; an index above capacity is
     * logged and ignored, and an index between size and capacity is dropped without a message.
     */
    private void setItemAt(int index, DockBarItem dockBarItem) {
        if (index > capacity) {
            LightLog.debug("DockBar", "addDockBarItem IndexOutOfBoundsException!");
        } else if (index < items.size()) {
            items.set(index, dockBarItem);
        }
    }

    /**
     * Counts a launch on a new thread running LaunchCountUpdater, and only when the intent names a
     * component with a package.
     */
    private void updateLaunchCount(Intent intent, Context context) {
        if (null != intent) {
            ComponentName componentName = intent.getComponent();

            if (null != componentName && null != componentName.getPackageName()) {
                new Thread(new LaunchCountUpdater(this, context, intent)).start();
            }
        }
    }// end updateLaunchCount

    /**
     * Starts a drag of a dock item. It records the item as dragItem, sets its status to 0 and
     * redraws its icon before handing it to the drag controller, with the status bar height as the
     * vertical offset. Any DockBarItem returns true even if none of the branches started a drag.
     */
    private boolean startDragFromView(View v) {
        if (v instanceof DockBarItem) {
            DockBarItem item = (DockBarItem) v;
            dragItem = item;
            item.getShortcutInfo().status = 0;

            final int paddingTop = viewManager.getStatusBarHeight();

            item.updateIcon(context, false);

            WorkspaceItemInfo workspaceItemInfo = item.getShortcutInfo();
            DragController avatarController = viewManager.getDragController();

            if (item.getShortcutInfo().locked) {
                avatarController.startDrag(v, this, workspaceItemInfo, 0, paddingTop, true, true);
            } else if (workspaceItemInfo instanceof ShortcutInfo) {
                // The app-list button, a shortcut with no intent, starts 10 px lower and with the
                // last flag false; other shortcuts, folders and locked items use the same
                // arguments as each other.
                if (((ShortcutInfo) workspaceItemInfo).intent == null) {
                    avatarController.startDrag(v, this, workspaceItemInfo, 0, paddingTop + 10,
                            true, false);
                } else {
                    avatarController.startDrag(v, this, workspaceItemInfo, 0, paddingTop, true, true);
                }
            } else if (workspaceItemInfo instanceof ShortcutFolderInfo) {
                avatarController.startDrag(v, this, workspaceItemInfo, 0, paddingTop, true, true);
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Cell width = measured width / itemCount. The second argument to divide is the rounding-mode
     * constant, so the quotient keeps the dividend's zero scale and rounds half-up. Example: 1000
     * / 3 = 333 and 500 / 3 = 167. With no items it returns -1.
     */
    private int computeCellWidth(int itemCount) {
        int item_width = -1;

        if (itemCount > 0) {
            BigDecimal width = new BigDecimal(getMeasuredWidth());
            BigDecimal count = new BigDecimal(String.valueOf(itemCount));
            BigDecimal proportion = width.divide(count, 4);
            item_width = proportion.intValue();
        }

        return item_width;
    }

    /**
     * Matches by identity, not equals, so a different view holding the same info is not found.
     */
    private int indexOfItem(DockBarItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Gives each item between the placeholder and the pivot a target cell one step over, taking
     * its targetX from the posX of that cell before anything moves. Example: pivot 1 and drag
     * index 3 give direction -1, and items 2 and 3 target cells 1 and 2. Pivot 3 and drag index 1
     * give direction 1, and items 1 and 2 target cells 2 and 3. dragItem's target is set first and
     * is overwritten when the loop reaches its own index.
     */
    final void prepareShift(int pivot_index, int drag_item_index) {
        boolean shiftLeft = pivot_index < drag_item_index;

        shiftDirection = shiftLeft ? -1 : 1;

        int start = shiftLeft ? pivot_index + 1 : drag_item_index;
        int end = shiftLeft ? drag_item_index + 1 : pivot_index;

        // Drops the last candidate when end plus the direction would pass capacity, so that no
        // target index is computed beyond the last cell.
        if (end + shiftDirection > capacity) {
            end--;
        }

        dragItem.targetIndex = drag_item_index;

        for (int i = start; i < end; i++) {
            DockBarItem item = items.get(i);

            if (item != null) {
                item.targetIndex = i + shiftDirection;
                item.targetX = items.get(item.targetIndex).posX;

                if (!item.shifting) {
                    item.shifting = true;
                }

                shiftedItems.add(item);
            }
        }
    }

    /**
     * With false, an already scheduled reorder still runs and only pendingItem is forgotten;
     * setDragMode(0) uses this form.
     */
    private void cancelPendingSwap(boolean clearCallbacks) {
        if (clearCallbacks) {
            reorderTimer.cancel();
        }
        pendingItem = null;
    }

    /**
     * Finds the cell under x and picks either folder creation or a delayed reorder. The loop stops
     * at the first cell whose [i*w, (i+1)*w) range holds x.
     */
    private void handleDragPosition(int x) {
        int item_width = computeCellWidth(items.size());

        int pivot = -1;
        int center = 0;
        int left = 0;
        int right = 0;
        DockBarItem pivot_item = null;

        for (int i = 0; i < items.size(); i++) {
            center = item_width * i;
            left = item_width * (i + 1);
            right = item_width * (i + 1);

            if (x < center || x >= right) {
                continue;
            }

            // Pointer moves are ignored while a shift animation runs, so that cells are not
            // re-read halfway through a move.
            if (null != animator && (animator.isRunning() || animator.isStarted())) {
                return;
            }

            // The folder test needs the pointer in the middle half of a different cell, a dragged
            // item that is not a folder, and neither item being the app-list button.
            pivot = i;
            pivot_item = items.get(pivot);
            // Dropping onto the inner part of another cell starts folder creation
            if (dragItem != pivot_item && !((dragItem.getShortcutInfo()) instanceof FolderModel)
                    && x >= center + item_width / 4 && x <= left - item_width / 4
                    && !(((pivot_item.getShortcutInfo()) instanceof ShortcutInfo && ((ShortcutInfo) pivot_item
                            .getShortcutInfo()).intent == null))
                    && !(dragItem.getShortcutInfo() instanceof ShortcutInfo && ((ShortcutInfo) dragItem
                            .getShortcutInfo()).intent == null)) {
                // Example: w 200, cell 1 spans 200..400 and its middle half spans 250..350. x 300
                // asks for a folder there, while x 220 breaks out to the reorder path.
                changeToCreateFolderMode(pivot);
                return;
            } else {
                break;
            }
        }

        // Leaving folder mode here removes any highlight whenever the pointer is over the outer
        // quarters or over the dragged item's own cell.
        setDragMode(0);
        if (items.size() <= capacity) {
            int drag_item_index = indexOfItem(dragItem);
            if (drag_item_index != -1 && pivot_item != dragItem) {
                // Only one reorder is scheduled at a time, and the pivot already handled is
                // skipped, so that the shift is not repeated.
                if (reorderTimer.isPending() || pivot_item == pendingItem) {
                    return;
                } else {
                    DockBarDropCallback dockbarDropCallback = new DockBarDropCallback(this, pivot_item,pivot,
                            drag_item_index);
                    reorderTimer.setTask(dockbarDropCallback);
                    // Waits 300 ms, so that a pointer only passing over a cell does not move
                    // icons.
                    reorderTimer.schedule(300);
                }
            } else {
                cancelPendingSwap(true);
            }
        }
    }

    /**
     * Unregisters the view from DropTargetManager under the same track condition used when it was
     * registered, then removes it from this layout. It does not touch items.
     */
    private void removeItemView(DockBarItem item) {
        if (item != null) {
            DropTargetManager dropTargetManager = DropTargetManager.getInstance();
            if (dropTargetManager.track(item.getShortcutInfo())) {
                dropTargetManager.unregister(item);
            }
        }
        removeView(item);
    }

    /**
     * Puts dragItem back after a failed drop, at the slot under dragCenterX among size+1 cells.
     * addView throws if the view still has a parent: for shortcuts this is caught and logged,
     * leaving items unchanged, while for folders it propagates.
     */
    private void restoreDragItem() {
        WorkspaceItemInfo s = dragItem.getShortcutInfo();
        if (s instanceof ShortcutInfo) {
            try {
                addView(dragItem);
                int index = indexForPosition(dragCenterX, items.size() + 1);

                if (index == items.size()) {
                    items.add(dragItem);
                } else {
                    items.add(index, dragItem);
                }
            } catch (Exception e) {
                LightLog.error("DockBar", e.toString(), e);
            }
        } else if (s instanceof ShortcutFolderInfo) {
            addView(dragItem);
            int index = indexForPosition(dragCenterX, items.size() + 1);

            if (index == items.size()) {
                items.add(dragItem);
            } else {
                items.add(index, dragItem);
            }
        }

        layoutItems();
        requestLayout();
    }

    /**
     * Skips the call while a folder task is pending, so that the stream of drag-over events does
     * not restart it. It schedules a DockBarSlotCallback for the slot with no delay.
     */
    private void changeToCreateFolderMode(int slot) {
        LightLog.debug("DockBar", "changeToCreateFloderMode in");
        if (folderTimer.isPending()) {
            return;
        }

        if (!(dragItem.getShortcutInfo() instanceof ShortcutFolderInfo)) {
            folderTimer.setTask(new DockBarSlotCallback(this, slot));
            folderTimer.schedule(0);
        }
    }

    /**
     * Writes each item's list index as its cellX. Locked items, shortcuts with an intent and
     * folders are written, while an unlocked app-list button is kept out of the database.
     */
    private void saveItemPositions() {
        // -200 is the dock container
        for (int i = 0; i < items.size(); i++) {
            DockBarItem Item = items.get(i);
            WorkspaceItemInfo item = Item.getShortcutInfo();
            if (item.locked) {
                DataExecutor.getInstance(context).moveItemInDatabase(item, -200L, 0, i, 0);
            } else if (item instanceof ShortcutInfo) {
                if (((ShortcutInfo) item).intent != null) {
                    DataExecutor.getInstance(context).moveItemInDatabase(item, -200L, 0, i, 0);
                }
            } else if (item instanceof ShortcutFolderInfo) {
                DataExecutor.getInstance(context).moveItemInDatabase(item, -200L, 0, i, 0);

            }
        }
    }

    private void clearFolderTarget() {
        hideFolderAccept();
        folderTarget = null;
    }

    /**
     * Cancels any running shift animation so that only one drives animX at a time, then runs a
     * 0-to-1 animator over 200 ms. Its listeners advance and end the shift.
     */
    final void startShiftAnimation() {
        if (animator != null) {
            animator.cancel();
        }

        animator = new FloatAnimator();
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(200);
        animator.addUpdateListener(new DockBarUpdateListener(this));
        animator.addListener(new DockBarAnimatorListener(this));
        animator.start();
    }

    /**
     * Commits a shift: each shifted item takes its target posX and is written into its target
     * cell, and dragItem is written last so that it holds its own target slot. Folder mode is then
     * cleared and the shift list emptied.
     */
    final void finishShift() {
        if (dragMode == 0 || dragMode != 1) {
        }
        Iterator<DockBarItem> i = shiftedItems.iterator();
        while (i.hasNext()) {
            DockBarItem item = i.next();
            item.shifting = false;
            item.posX = item.targetX;
            setItemAt(item.targetIndex, item);
        }

        if (dragItem != null) {
            dragItem.shifting = false;
            setItemAt(dragItem.targetIndex, dragItem);
        }

        layoutItems();
        requestLayout();

        if (dragMode == 0) {
        }

        setDragMode(0);
        shiftedItems.clear();
    }

    /**
     * Centres each icon in its cell, then moves it left by the padding, because the view's bounds
     * include the padding on both sides. Example: cell width 216, itemSize 144 and padding 8 give
     * posX for cell 1 = 216 + 36 - 8 = 244.
     */
    void layoutItems() {
        int item_width = computeCellWidth(items.size());
        for (int i = 0; i < items.size(); i++) {
            DockBarItem item = items.get(i);
            if (item.getShortcutInfo() instanceof ShortcutInfo
                    && ((ShortcutInfo) item.getShortcutInfo()).intent == null) {
                // The app-list bitmap is laid out at itemSize / scaleIcon, which for scales up to
                // 1 gives back the unscaled bitmap width. Example: 144 / 0.8 = 180, so cell 1 gets
                // 216 + 18 - 8 = 226.
                item.posX = item_width * i
                        + (item_width - ((int) (itemSize / AppSettings.scaleIcon))) / 2
                        - iconPadding;
            } else {
                item.posX = item_width * i + (item_width - itemSize) / 2 - iconPadding;
            }

            LightLog.debug("DockBar", "title = " + item.getShortcutInfo().title + ", x = " + item.posX);
        }
    }

    /**
     * Highlights the item at index as a folder target, but only while a drag is active and the
     * index is inside items; otherwise any offer is withdrawn. A previous highlight is reset
     * first, and the target becomes folderDropItem. Mode 1 cancels any pending reorder.
     */
    void showFolderAccept(int index) {
        LightLog.debug("DockBar", "showFolderAccept index = " + index);
        if (dragActive && index < items.size()) {
            folderTarget = items.get(index);
            if (highlightedItem != folderTarget) {
                if (highlightedItem != null) {
                    LightLog.debug("DockBar", "showFolderAccept cancelFolderHighlight");
                    highlightedItem.updateLayout();
                }

                folderTarget.startHighlight();
                highlightedItem = folderTarget;
            }

            folderDropItem = folderTarget;

            setDragMode(1);
        } else {
            hideFolderAccept();
        }
    }

    /**
     * Called on this dock as the source once the drop ends. A successful drop on the delete zone
     * deletes the item's row; any failed drop puts the placeholder back and shows it. Positions
     * are saved in every case, because the items may have changed.
     */
    @Override
    public void onDropCompleted(View target, boolean success) {
        if (null != target) {
            LightLog.debug("DockBar", "onDropCompleted " + target.getClass().getSimpleName());
        }

        setDragMode(0);

        if (target instanceof DeleteZone) {
            if (success) {
                DataExecutor.getInstance(context).deleteItem(dragItem.getShortcutInfo());
            } else {
                if (animator != null) {
                    animator.cancel();
                }

                restoreDragItem();
                dragItem.setVisibility(View.VISIBLE);
            }
        } else {
            if (!success) {
                if (animator != null) {
                    animator.cancel();
                }

                restoreDragItem();
                dragItem.setVisibility(View.VISIBLE);
            }
        }

        saveItemPositions();
    }
    
    /**
     * Asks only the folder view whose model is this exact instance to redraw its contents.
     */
    public void refreshFolderItems(FolderModel folderModel) {
        for (int i = 0; i < items.size(); i++) {
            DockBarItem folderIcon = items.get(i);
            WorkspaceItemInfo workspaceitem = folderIcon.getShortcutInfo();
            if (workspaceitem instanceof FolderModel) {
                if(workspaceitem ==folderModel){
                    folderIcon.notifyContentChanged();
                }
            }
        }
    }

    /**
     * A drop with a folder target is merged; otherwise the item settles into its cell. UserFolder
     * sources are told which view received the drop, while other sources get null. For foreign
     * items already in items, positions are saved here, since onDropCompleted saves only for drags
     * that began in this dock.
     */
    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        LightLog.debug("DockBar", "onDrop " + source.getClass().getSimpleName());
        if (animator != null) {
            animator.cancel();
        }
        dragActive = false;
        if (checkCreateFolderAction(dragInfo)) {
            if (source instanceof UserFolder) {
                source.onDropCompleted(folderDropItem, true);
            } else {
                source.onDropCompleted(null, true);
            }
            setDragMode(0);
        } else {
            cancelPendingSwap(true);
            setDragMode(0);

            pendingItem = null;

            if (!(source instanceof DockBar)
                    && dragItem != null
                    && indexOfItem(dragItem) > -1) {
                saveItemPositions();
            }

            if (dragItem != null) {
                // Moves the item's screen location back by half the size difference between the
                // drag view and the item, so that the drag view ends centred on the icon; the
                // status bar height is taken out for the drag layer.
                int[] location = new int[2];
                dragItem.getLocationOnScreen(location);

                location[1] -= (dragController.getMeasuredHeight() - dragItem.getWidth()) / 2;
                location[0] -= (dragController.getMeasuredWidth() - dragItem.getWidth()) / 2;

                dragItem.updateIcon(context, true);
                viewManager.getDragLayer().animateDropInto(dragController,dragItem,
                        new int[] { location[0], location[1] - viewManager.getStatusBarHeight() },
                        null,
                        null,
                        null,
                        1f,
                        -viewManager.getStatusBarHeight());
            }
        }
    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y, PointF vec) {
        LightLog.debug("DockBar", "onFlingToDelete");
    }

    /**
     * Merges the dragged item into folderIcon. An existing folder receives the drop and the
     * placeholder is removed. A plain shortcut is replaced, in its own cell, by a new folder that
     * holds it. Either way, positions are saved and pendingInsert is cleared.
     */
    public void createFolder(DockBarItem folderIcon) {
        LightLog.debug("DockBar", "createFolder in");
        if (folderIcon.getShortcutInfo() instanceof ShortcutFolderInfo) {
            folderIcon.onDrop(null, 0, 0, 0, 0, null,
                    viewManager.getDragController().getDragInfo());
            removeItemView(dragItem);
            items.remove(dragItem);
            layoutItems();
            requestLayout();
            saveItemPositions();
            pendingInsert = false;
        } else {
            int folderTargetIndex = indexOfItem(folderIcon);
            if (folderTargetIndex > -1 && folderTargetIndex < items.size()) {

                // Only shortcuts reach this branch: handleDragPosition never offers the app-list
                // button, and folders take the first branch.
                ShortcutInfo app = (ShortcutInfo) folderIcon.getShortcutInfo();
                app.container = -200L;

                ShortcutFolderInfo folderInfo = new ShortcutFolderInfo();
                DockBarItem folder = createItemView(folderInfo);

                // The new folder takes the shortcut's dock cell in the database; the move below
                // uses folderInfo.id, so it must come after this add.
                DataExecutor.getInstance(context)
                        .addItemToDatabase(folderInfo, -200L, 0, app.cellX,
                                app.cellY, false);

                app.cellX = 0;

                folderInfo.addItem(app);
                DropTargetManager dropTargetManager = DropTargetManager.getInstance();
                if (dropTargetManager.track(folderInfo)) {
                    dropTargetManager.register(folder);
                }

                DataExecutor.getInstance(context)
                        .moveItemInDatabase(app, folderInfo.id, 0, folderInfo.getCount(),
                                0);

                folder.onDrop(null, 0, 0, 0, 0, null,
                        viewManager.getDragController().getDragInfo());
                // The folder takes over the target's cell before the old views are removed, which
                // leaves the remove of folderIcon with nothing to find and keeps the cell order.
                items.set(folderTargetIndex, folder);
                removeItemView(folderIcon);
                removeItemView(dragItem);
                items.remove(folderIcon);
                items.remove(dragItem);
                layoutItems();
                requestLayout();
                saveItemPositions();
            }

            pendingInsert = false;
        }
        LightLog.debug("DockBar", "createFolder out");
    }

    /**
     * Deletes every dock shortcut whose intent component belongs to one of the apps' packages. It
     * removes the view, the list entry and the database row for each. The loop walks a clone, so
     * that removing from items does not disturb it. Folders and the app-list button are left as
     * they are.
     */
    public void removeItemsForPackages(ArrayList<AppInfo> apps) {
        HashSet<String> packages = new HashSet<String>();
        final int N = apps.size();
        for (int i = 0; i < N; i++) {
            AppInfo app = apps.get(i);
            ComponentName component = app.componentName;
            if (component != null) {
                packages.add(component.getPackageName());
            }
        }

        ArrayList<DockBarItem> copy = (ArrayList<DockBarItem>) items.clone();
        DataExecutor executor = DataExecutor.getInstance(context);
        for (DockBarItem item : copy) {
            if (item.getShortcutInfo() instanceof ShortcutInfo) {
                ShortcutInfo ai = (ShortcutInfo) item.getShortcutInfo();
                if (null != ai && null != ai.intent) {
                    ComponentName component = ai.intent.getComponent();
                    if (component != null) {
                        for (String pkg : packages) {
                            if (pkg.equals(component.getPackageName())) {
                                removeItemView(item);
                                items.remove(item);
                                executor.deleteItem(
                                        item.getShortcutInfo());
                                break;
                            }
                        }
                    }
                }
            } else if (item.getShortcutInfo() instanceof ShortcutFolderInfo) {
            }
        }
    }

    /**
     * Gives the dock shortcuts of the changed apps their current icons.
     */
    public void updateItems(ArrayList<AppInfo> apps) {
        // Items match by equal component names; the app-list button has no intent and is never
        // matched.
        IconCache iconCache = IconCache.getInstance(context);
        for (DockBarItem item : items) {
            if (item.getShortcutInfo() instanceof ShortcutInfo) {
                ShortcutInfo info = (ShortcutInfo) item.getShortcutInfo();
                ComponentName component = info.intent == null ? null : info.intent.getComponent();
                for (AppInfo app : apps) {
                    if (component != null && component.equals(app.componentName)) {
                        info.setIcon(iconCache.getIcon(info.intent));
                        item.updateLayout();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws every dock icon again, at the icon scale now set.
     */
    public void reloadIcons() {
        for (DockBarItem item : items) {
            item.updateLayout();
        }
    }

    /**
     * Adds or removes the app-list button only when its presence differs from shown. A new button
     * gets the lowest free cellX and goes to the middle index, size/2, so 4 items put it at index
     * 2; capacity becomes 5. Removal deletes its view, list entry and row, and sets capacity to 4.
     * Positions are saved after either change.
     */
    public void setAppListIconShown(boolean shown) {
        boolean appListIconShown = false;
        DockBarItem appListIcon = null;

        for (int i = 0; i < items.size(); i++) {
            DockBarItem item = items.get(i);
            WorkspaceItemInfo s = item.getShortcutInfo();
            if (s instanceof ShortcutInfo && ((ShortcutInfo) s).intent == null) {
                appListIconShown = true;
                appListIcon = item;
            }
        }
        if (!appListIconShown || !shown) {
            if (!appListIconShown && shown) {
                ShortcutInfo infoForAllApps = new ShortcutInfo();
                List<WorkspaceItemInfo> list = new ArrayList<WorkspaceItemInfo>();
                for (int i = 0; i < items.size(); i++) {
                    list.add(items.get(i).getShortcutInfo());
                }
                DockBarItem item = createAllAppsItem(infoForAllApps, list);
                int index = items.size();
                items.add(index / 2, item);
                layoutItems();
                requestLayout();
                itemCount++;
                itemCount = itemCount < 5 ? itemCount : 5;
                capacity = 5;
            }

            if (appListIconShown && !shown) {
                if (appListIcon != null) {
                    removeItemView(appListIcon);
                    items.remove(appListIcon);
                    layoutItems();
                    requestLayout();
                    DataExecutor.getInstance(context).deleteItem(
                            appListIcon.getShortcutInfo());
                }
                itemCount--;
                itemCount = itemCount >= 0 ? itemCount : 0;
                capacity = 4;
            }
            saveItemPositions();
        }
    }

    /**
     * Merges into folderDropItem only while it still holds a cell. A folder target must accept the
     * drag info, while a plain shortcut target always does. It returns whether the merge was made.
     */
    public boolean checkCreateFolderAction(Object dragInfo) {
        LightLog.debug("DockBar", "checkCreateFolderAction in");
        if (folderDropItem != null && indexOfItem(folderDropItem) != -1) {
            boolean result = true;
            if (folderDropItem.getShortcutInfo() instanceof ShortcutFolderInfo) {
                result = folderDropItem.acceptsDrop(dragInfo);
            }

            if (result) {
                createFolder(folderDropItem);
            }
            return result;
        }
        return false;
    }

    /**
     * Returns true only when the item dragged is the app-list button; the coordinates are not
     * read.
     */
    @Override
    public boolean acceptDrop(Object dragInfo, int[] coord) {
        if (dragItem != null) {
            WorkspaceItemInfo item = dragItem.getShortcutInfo();
            if (item instanceof ShortcutInfo && ((ShortcutInfo) item).intent == null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Redraws the last target normally and cancels a pending folder task. It also forgets the drop
     * target and the highlight, but keeps folderTarget, which clearFolderTarget resets.
     */
    void hideFolderAccept() {
        LightLog.debug("DockBar", "hideFolderAccept ");
        if (folderTarget != null) {
            folderTarget.updateLayout();
        }
        if (folderTimer != null) {
            folderTimer.cancel();
        }
        folderDropItem = null;
        highlightedItem = null;
    }

    @Override
    public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        LightLog.debug("DockBar", "onDragEnter " + source.getClass().getSimpleName() + "info = "
                + dragInfo.getClass().getSimpleName());

        // While a shift animation runs, entry is ignored entirely, so none of the drag state below
        // is reset.
        if (animator != null && (animator.isRunning() || animator.isStarted())) {
            return;
        }

        dragActive = true;
        insertIndex = -1;
        cancelPendingSwap(true);
        clearFolderTarget();

        dragCenterX = x - xOffset + dragController.getWidth() / 2;
        itemCount = items.size();
        pendingInsert = false;
        DockBarItem appListIcon = null;

        for (int i = 0; i < items.size(); i++) {
            DockBarItem item = items.get(i);
            WorkspaceItemInfo s = item.getShortcutInfo();
            if (s instanceof ShortcutInfo && ((ShortcutInfo) s).intent == null) {
                appListIcon = item;
            }
        }
        // The button's presence, or dragging the button itself, raises capacity to 5 for this
        // drag.
        if (appListIcon != null
                || (dragInfo instanceof ShortcutInfo && ((ShortcutInfo) dragInfo).intent == null)) {
            capacity = 5;
        }

        // Items from other sources get a placeholder. With free room it goes into items at the
        // pointer. In a full dock, shortcuts and apps get only a detached child view with
        // insertIndex -1, so only a folder merge can take them. Folders need free room, and
        // AppInfo and AppFolderInfo are first converted to dock infos.
        if (!(source instanceof DockBar)) {
            if (dragInfo instanceof ShortcutInfo) {
                if (items.size() < capacity) {
                    ShortcutInfo s = (ShortcutInfo) dragInfo;
                    if (!s.locked) {
                        insertItem(x, s, true);
                        pendingInsert = true;
                    }
                } else if (items.size() == capacity) {
                    ShortcutInfo s = (ShortcutInfo) dragInfo;
                    if (!s.locked) {
                        dragItem = createItemView(s);
                        insertIndex = -1;
                        pendingInsert = true;
                    }
                }
            } else if (dragInfo instanceof AppInfo) {
                if (items.size() < capacity) {
                    AppInfo app = (AppInfo) dragInfo;
                    if (!app.locked) {
                        ShortcutInfo info = new ShortcutInfo(app);
                        insertItem(x, info, true);
                        pendingInsert = true;
                    }
                } else if (items.size() == capacity) {
                    AppInfo app = (AppInfo) dragInfo;
                    if (!app.locked) {
                        ShortcutInfo info = new ShortcutInfo(app);
                        dragItem = createItemView(info);
                        insertIndex = -1;
                        pendingInsert = true;
                    }
                }
            } else if (dragInfo instanceof AppFolderInfo) {
                if (items.size() < capacity) {
                    AppFolderInfo app = (AppFolderInfo) dragInfo;
                    if (!app.locked) {
                        ShortcutFolderInfo info = new ShortcutFolderInfo(
                                app);
                        insertItem(x, info, true);
                        pendingInsert = true;
                    }
                }
            } else if (dragInfo instanceof ShortcutFolderInfo) {
                if (items.size() < capacity) {
                    ShortcutFolderInfo folderInfo = (ShortcutFolderInfo) dragInfo;
                    if (!folderInfo.locked) {
                        insertItem(x, folderInfo, true);
                        pendingInsert = true;
                    }
                }
            }
        } else {
            // For a drag that began here, dragItem already exists. It is put back only when no
            // item with the same id holds a cell, as after onDragExit took it out and the pointer
            // returned.
            if (dragInfo instanceof ShortcutInfo) {
                if (items.size() < capacity) {
                    ShortcutInfo s = (ShortcutInfo) dragInfo;
                    if (s.locked) {
                        return;
                    }

                    boolean exist = false;
                    for (DockBarItem item : items) {
                        WorkspaceItemInfo info = item
                                .getShortcutInfo();
                        if (s.id == info.id) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        insertItem(x, s, false);
                    }

                    dragItem.setVisibility(View.INVISIBLE);
                }
                DropTargetManager dropTargetManager = DropTargetManager.getInstance();
                dropTargetManager.track((ShortcutInfo) dragInfo);
            } else if (dragInfo instanceof ShortcutFolderInfo) {
                if (items.size() < capacity) {
                    ShortcutFolderInfo folderInfo = (ShortcutFolderInfo) dragInfo;
                    if (folderInfo.locked) {
                        return;
                    }

                    boolean exist = false;
                    for (DockBarItem item : items) {
                        WorkspaceItemInfo info = item
                                .getShortcutInfo();
                        if (folderInfo.id == info.id) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        insertItem(x, folderInfo, false);
                    }

                    dragItem.setVisibility(View.INVISIBLE);
                }
                DropTargetManager dropTargetManager = DropTargetManager.getInstance();
                dropTargetManager.track((ShortcutFolderInfo) dragInfo);
            }
        }
    }

    /**
     * Registers every folder view that DropTargetManager agrees to track, so that folders can take
     * drops after they were loaded without it.
     */
    public void registerFolderItems() {
        for (int i = 0; i < items.size(); i++) {
            DockBarItem folderIcon = items.get(i);
            WorkspaceItemInfo workspaceitem = folderIcon.getShortcutInfo();
            if (workspaceitem instanceof FolderModel) {
                DropTargetManager dropTargetManager = DropTargetManager.getInstance();
                if (dropTargetManager.track(workspaceitem)) {
                    dropTargetManager.register(folderIcon);
                }
            }
        }
    }

    /**
     * Dragging moves icons only when the drag began here or a placeholder was built for a foreign
     * item. Both calls pass the same centre x that is stored in dragCenterX.
     */
    @Override
    public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        dragCenterX = x - xOffset + dragController.getWidth() / 2;

        if (source instanceof DockBar && dragItem != null) {
            handleDragPosition(x - xOffset + dragController.getWidth() / 2);
        } else if (dragItem != null && pendingInsert) {
            handleDragPosition(x - xOffset + dragController.getWidth() / 2);
        }
    }

    /**
     * Cancels the animation and any folder offer or reorder, then takes the placeholder out of
     * items and out of the layout for unlocked items. Foreign items are removed only when the dock
     * had room at entry; shortcuts and apps with no intent are left in place.
     */
    @Override
    public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        LightLog.debug("DockBar", "onDragExit " + source.getClass().getSimpleName() + ", dragInfo = "
                + dragInfo.getClass().getSimpleName());
        if (animator != null && (animator.isRunning() || animator.isStarted())) {
            animator.cancel();
        }

        setDragMode(0);
        cancelPendingSwap(true);
        dragCenterX = x - xOffset + dragController.getWidth() / 2;

        if (dragInfo instanceof ShortcutInfo) {
            if (source instanceof DockBar) {
                if (items.size() <= capacity) {
                    ShortcutInfo temp = (ShortcutInfo) dragInfo;
                    if (temp.locked) {
                        return;
                    }

                    removeItemView(dragItem);
                    items.remove(dragItem);
                    layoutItems();
                    requestLayout();
                    // When the app-list button leaves the dock, capacity drops back to 4, matching
                    // its hidden state.
                    if (temp.intent == null) {
                        itemCount = items.size();
                        capacity = 4;
                    }
                }
            } else if (itemCount < capacity) {
                ShortcutInfo temp = (ShortcutInfo) dragInfo;
                if (temp.locked) {
                    return;
                }

                if (temp != null && temp.intent != null) {
                    removeItemView(dragItem);
                    items.remove(dragItem);
                    layoutItems();
                    requestLayout();
                }
            }
        } else if (dragInfo instanceof AppInfo) {
            if (source instanceof DockBar) {
                if (items.size() <= capacity) {
                    AppInfo temp = (AppInfo) dragInfo;
                    if (temp.locked) {
                        return;
                    }

                    if (temp != null && temp.intent != null) {
                        removeItemView(dragItem);
                        items.remove(dragItem);
                        layoutItems();
                        requestLayout();
                    }
                }
            } else if (itemCount < capacity) {
                AppInfo temp = (AppInfo) dragInfo;
                if (temp.locked) {
                    return;
                }

                if (temp != null && temp.intent != null) {
                    removeItemView(dragItem);
                    items.remove(dragItem);
                    layoutItems();
                    requestLayout();
                }
            }
        } else if (dragInfo instanceof AppFolderInfo) {
            if (source instanceof DockBar) {
                if (items.size() <= capacity) {
                    AppFolderInfo temp = (AppFolderInfo) dragInfo;
                    if (temp.locked) {
                        return;
                    }

                    removeItemView(dragItem);
                    items.remove(dragItem);
                    layoutItems();
                    requestLayout();

                }
            } else if (itemCount < capacity) {
                AppFolderInfo temp = (AppFolderInfo) dragInfo;
                if (temp.locked) {
                    return;
                }

                removeItemView(dragItem);
                items.remove(dragItem);
                layoutItems();
                requestLayout();
            }
        } else if (dragInfo instanceof ShortcutFolderInfo) {
            if (source instanceof DockBar) {
                if (items.size() <= capacity) {
                    ShortcutFolderInfo temp = (ShortcutFolderInfo) dragInfo;
                    if (temp.locked) {
                        return;
                    }

                    removeItemView(dragItem);
                    items.remove(dragItem);
                    layoutItems();
                    requestLayout();

                }
            } else if (itemCount < capacity) {
                ShortcutFolderInfo temp = (ShortcutFolderInfo) dragInfo;
                if (temp.locked) {
                    return;
                }

                removeItemView(dragItem);
                items.remove(dragItem);
                layoutItems();
                requestLayout();
            }
        }

        // A view made for a full dock was never put in items, so it is removed here.
        if (pendingInsert && !(source instanceof DockBar) && dragItem != null
                && indexOfItem(dragItem) == -1) {
            removeItemView(dragItem);
        }

        // Exit resets the per-drag state, so a later onDragEnter starts clean.
        pendingInsert = false;
        pendingItem = null;
        itemCount = 0;
    }

    /**
     * Decides whether a drop is taken, and clears dragActive. Drags from this dock are always
     * accepted. For foreign unlocked shortcuts and apps, a dock with room accepts. A full dock
     * accepts when no view was built, and otherwise only if an insert happened or folder mode is
     * on. Foreign folders follow the same rule, except that a full dock with no placeholder
     * refuses and only insertIndex is checked. Widgets are refused with a toast.
     */
    @Override
    public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        LightLog.debug("DockBar", "acceptDrop " + source + ", dragInfo = "
                + dragInfo.getClass().getSimpleName());

        dragActive = false;

        if (!(source instanceof DockBar)) {
            if (dragInfo instanceof ShortcutInfo) {
                if (!((ShortcutInfo) dragInfo).locked) {
                    // The full-dock path consumes pendingInsert here, so the decision is made once
                    // per drop.
                    if (items.size() == capacity) {
                        if (!pendingInsert) {
                            return true;
                        } else {
                            pendingInsert = false;
                            if (insertIndex != -1 || dragMode == 1) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return true;
                    }
                }
            } else if (dragInfo instanceof AppInfo) {
                if (!((AppInfo) dragInfo).locked) {
                    if (items.size() == capacity) {
                        if (!pendingInsert) {
                            return true;
                        } else {
                            pendingInsert = false;
                            if (insertIndex != -1 || dragMode == 1) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return true;
                    }
                }
            } else if (!(dragInfo instanceof FolderModel)) {
                if (dragInfo instanceof PendingAppWidgetItemInfo) {
                    Toast.makeText(context, R.string.dockbar_widget_message,
                            Toast.LENGTH_SHORT).show();
                }
                return false;
            } else {
                if (!((ItemInfo) dragInfo).locked) {
                    if (items.size() == capacity) {
                        if (!pendingInsert) {
                            return false;
                        } else {
                            pendingInsert = false;
                            if (insertIndex != -1) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * The app-list button switches to the all-apps view with both animations. Shortcuts prefer
     * launchIntent over intent, and the launch count is updated only when the start succeeds.
     * Folders are opened in place.
     */
    @Override
    public void onClick(View v) {
        DockBarItem item = (DockBarItem) v;

        if (item.getShortcutInfo() instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) item.getShortcutInfo();

            if (info.intent == null) {
                ViewSwitchParams vsp = new ViewSwitchParams();
                vsp.animateOut = true;
                vsp.animateIn = true;
                viewManager.switchView(R.id.all_apps_view, vsp);
            } else {
                if (info.launchIntent != null) {
                    if (((Launcher) context).startActivitySafely(
                            info.launchIntent, null)) {
                        updateLaunchCount(info.launchIntent, context);
                    }
                } else {
                    if (((Launcher) context).startActivitySafely(info.intent, null)) {
                        updateLaunchCount(info.intent, context);
                    }
                }
            }
        } else if (item.getShortcutInfo() instanceof ShortcutFolderInfo) {
            viewManager.showFolder(item, false);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    /**
     * Each item is laid out at the top, with a size taken from its drawable plus the padding.
     * Shifting items use animX in place of posX.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getMeasuredWidth();

        for (int i = 0; i < items.size(); i++) {
            DockBarItem item = items.get(i);
            // A posX outside the width means the layout was computed before measuring: a width of
            // 0 gives cell width 0, so posX = -(itemSize)/2 - padding. All positions are then
            // recomputed from the real width.
            if (item.posX < 0 || item.posX > w) {
                layoutItems();
            }

            if (item.shifting) {
                item.layout(item.animX, 0, item.animX
                        + item.getDrawable().getIntrinsicWidth() + 2 * iconPadding,
                        item.getDrawable().getIntrinsicHeight() + 2 * iconPadding);
            } else {
                item.layout(item.posX, 0, item.posX
                        + item.getDrawable().getIntrinsicWidth() + 2 * iconPadding,
                        item.getDrawable().getIntrinsicHeight() + 2 * iconPadding);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return startDragFromView(v);
    }

    @Override
    public boolean isFlingEnabled() {
        return true;
    }

    @Override
    public boolean isVisibleToUser() {
        // Visible only when both this view and its parent are visible; the parent is assumed to be
        // a ViewGroup.
        return getVisibility() == View.VISIBLE
                && ((ViewGroup) getParent()).getVisibility() == View.VISIBLE;
    }

    /**
     * Acts only on a real change. Mode 0 forgets the pending pivot but lets a scheduled reorder
     * run, and clears the folder target. Mode 1 cancels the reorder outright. Mode 2 clears the
     * folder target.
     */
    void setDragMode(int mode) {
        if (mode != dragMode) {
            if (mode == 0) {
                cancelPendingSwap(false);
                clearFolderTarget();
            } else if (mode == 1) {
                cancelPendingSwap(true);
            } else if (mode == 2) {
                clearFolderTarget();
            }

            dragMode = mode;
        }
    }

    /**
     * Rebuilds the dock from the given infos; null leaves it empty. The show preference defaults
     * to true.
     */
    public void setItems(List<WorkspaceItemInfo> hotseatItems) {
        removeAllViews();
        items.clear();

        if (hotseatItems == null) {
            return;
        }

        boolean showAppsIcon = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("show_dockbar_applist_icon", true);
        ShortcutInfo infoForAllApps = new ShortcutInfo();
        // The all-apps view is always created, even when hidden, because itemSize below is read
        // from its decoded button bitmap; skipping it would leave icon null here.
        DockBarItem appListIcon = createAllAppsItem(infoForAllApps, hotseatItems);
        // When shown, the button's info is appended to the caller's list, and the loop reuses the
        // view already built for that last entry. When hidden, capacity drops to 4, and the button
        // view stays a child that is not in items, so onLayout never places it.
        if (showAppsIcon) {
            hotseatItems.add(infoForAllApps);
        } else {
            capacity = reducedCapacity;
        }

        itemSize = (int) (infoForAllApps.icon.getWidth() * (AppSettings.scaleIcon <= 1f ? AppSettings.scaleIcon
                : 1));
        for (int i = 0; i < hotseatItems.size(); i++) {
            DockBarItem item = null;
            if (i == hotseatItems.size() - 1) {
                if (showAppsIcon) {
                    item = appListIcon;
                }
            }

            if (item == null) {
                item = createItemView(hotseatItems.get(i));
            }
            items.add(item);
        }

        // Items are sorted with DockBarItemComparator before positions are computed from their
        // list order.
        Collections.sort(items, new DockBarItemComparator(this));

        for (DockBarItem item : items) {
            LightLog.debug("DockBar", item.toString());
        }

        layoutItems();
        requestLayout();
    }

    /**
     * A null manager is ignored. Each call registers this dock again as a drop target of the
     * manager's drag controller.
     */
    public void setViewManager(LauncherViewManager viewManager) {
        if (viewManager != null) {
            this.viewManager = viewManager;
            this.viewManager.getDragController().addDropTarget(this);
        }
    }
}
