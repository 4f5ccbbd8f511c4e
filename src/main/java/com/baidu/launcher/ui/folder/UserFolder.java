/*
 * Folder panel that acts as a drop target and reorders its grid while an item is dragged over it.
 * onDragOver records the adjusted pointer and reposts a ReorderRunnable; once the pointer has
 * rested for 200 ms, moveDragItem slides the neighbouring cells and moves the dragged item in the
 * adapter. dragItem, dragPosition and the adapter's hidden flag are shared by the drag callbacks.
 * onDrop and onDropCompleted set dragPosition back to -1, and saveItemPositions writes the final
 * order to storage.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.applistview.AppsCustomizePagedView;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.dragdrop.DropTarget;
import com.baidu.launcher.ui.editview.ScreenSnapshot;
import com.baidu.launcher.ui.homeview.DockBar;
import com.baidu.launcher.ui.workspace.LauncherViewManager;

import java.util.ArrayList;

public class UserFolder extends Folder implements DropTarget {
    /**
     * A single reorder task, created on first use in onDragOver and reused after that.
     */
    private ReorderRunnable reorderRunnable;
    /**
     * The adjusted pointer position that last scheduled a reorder; moveDragItem hit-tests the grid
     * at this point.
     */
    private int lastDragX;
    private int lastDragY;
    /**
     * Half a cell's size minus the grid's hit-rect origin. These stay 0 until a cell exists, and
     * either one being 0 triggers a new measurement.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * The grid index the dragged item occupies, or -1 when it is not known.
     */
    private int dragPosition = -1;

    public UserFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns a drag payload into the item this folder stores, based on the folder's item type. For
     * type 2, an AppInfo becomes a new ShortcutInfo and any other payload must already be a
     * ShortcutInfo. For type 11 the payload is cast as it is. Any other type gives null.
     */
    private ItemInfo toFolderItem(Object dragInfo) {
        int itemType = info.getItemType();
        ItemInfo folderItem = null;

        if (itemType == 2) {
            if (dragInfo instanceof AppInfo) {
                folderItem = new ShortcutInfo((AppInfo)dragInfo);
            } else {
                // A failed cast leaves folderItem null, so onDrop and onDragEnter ignore the
                // payload.
                try {
                    folderItem = (ShortcutInfo) dragInfo;
                } catch (ClassCastException cce) {
                    // not a shortcut, leave it null
                }
            }

            if (folderItem != null) {
                ((ShortcutInfo) folderItem).getIcon(context);
            }
        } else if (itemType == 11) {
            folderItem = (ItemInfo) dragInfo;
        }

        return folderItem;
    }

    /**
     * Inflates the user_folder layout with no parent and gives it the trans background.
     */
    public static UserFolder inflateFolder(Context context) {
        UserFolder folder = (UserFolder)LayoutInflater.from(context).inflate(
                R.layout.user_folder, null);
        folder.setBackgroundResource(R.drawable.trans);
        return folder;
    }

    /**
     * Slides a view over 200 ms by the difference between two screen positions: src (100, 40) and
     * dst (220, 40) move it 120 px right. fillAfter keeps it drawn at the end point until its
     * animation is cleared.
     */
    private void animateToPosition(View view, int[] src, int dst[], Animation.AnimationListener listener) {
        Interpolator interpolator = new IdentityInterpolator(this);
        TranslateAnimation animation = new TranslateAnimation(0, dst[0] - src[0], 0,
                dst[1] - src[1]);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * The same slide, but with a UserFolderCloseListener attached; moveDragItem uses it only for
     * the last cell it moves.
     */
    private void animateToPositionWithAdapter(View view, int[] src, int dst[],
            FolderAdapter adapter, boolean up) {
        animateToPosition(view, src, dst, new UserFolderCloseListener(this, adapter));
    }

    /**
     * Only item types 10, 0 and 1 take part in reordering. The payload is cast to ItemInfo, so any
     * other object throws.
     */
    private boolean isDraggableItem(Object dragInfo) {
        int itemType = ((ItemInfo)dragInfo).itemType;
        return itemType == 10
                || itemType == 0
                || itemType == 1;
    }

    @Override
    protected void onDragBegin() {
        FolderAdapter adapter = ((FolderAdapter)contentGrid.getAdapter());
        adapter.hidden = true;
        dragItem.selected = true;
        dragPosition = adapter.getPosition(dragItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDropCompleted(View target, boolean success) {
        dragPosition = -1;
        dragItem.selected = false;
        FolderAdapter adapter = ((FolderAdapter)contentGrid.getAdapter());
        if (success) {
            // If no branch below finds an id, -1 stays, and any non-null target then removes the
            // item. For example, an app list target with an item whose container is -1000 removes
            // it.
            long targetId = -1;

            if (target instanceof UserFolder) {
                targetId = ((UserFolder)target).getInfo().getId();
            } else if (target instanceof FolderLayer) {
                // The layer's folder is cast to UserFolder, so it must be one.
                targetId = ((UserFolder)((FolderLayer)target).getFolder()).getInfo().getId();
            } else if (target instanceof FolderView) {
                Object tag = target.getTag();
                if (tag instanceof FolderModel) {
                    targetId = ((FolderModel)target.getTag()).getId();
                }
            } else if (target instanceof AppsCustomizePagedView
                    || target instanceof ScreenSnapshot) {
                if (dragItem.container != -1000) {
                    targetId = info.getId();
                    if (!adapter.containsItem(dragItem)) {
                        dragItem.container = info.getId();
                        adapter.add(dragItem);
                    }
                    titleView.notifyContentChanged();
                }
            } else if (target instanceof DockBar) {
                // A DockBar target returns here, before the saving and reset steps below.
                return;
            }

            if (target != null && targetId != info.getId()) {
                adapter.remove(dragItem);
                info.removeItem(dragItem);
            }
        } else {
            // Re-adds the item at the end of the adapter, but only if it had been taken out.
            if (!adapter.containsItem(dragItem)) {
                dragItem.container = info.getId();
                adapter.add(dragItem);
            }
            titleView.notifyContentChanged();
        }
        saveItemPositions();
        adapter.hidden = false;
        // Turns automatic notification back on; moveDragItem turns it off while it moves the item.
        adapter.setNotifyOnChange(true);
        adapter.hidden = false;
        adapter.notifyDataSetChanged();
        titleView.finishDrop();
        dragging = false;
        if (!info.isOpened()) {
            clearDragState();
        }
    }

    /**
     * Takes an item dropped into this folder. It clears the animations left by reordering and adds
     * the item if it is new, storing its place. It then saves all positions and closes the folder
     * through the home view, which needs the context to be the Launcher.
     */
    @Override
    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        final int adapterCount = contentGrid.getChildCount() - 1;
        for (int i = 0; i < adapterCount; i++) {
            contentGrid.getChildAt(i).clearAnimation();
        }

        dragPosition = -1;
        ItemInfo folderItem = toFolderItem(dragInfo);
        if (folderItem != null) {
            folderItem.selected = false;
            FolderAdapter adapter = ((FolderAdapter)contentGrid.getAdapter());
            // getPosition matches by equals, so an item already placed during the reorder is not
            // added twice.
            if (adapter.getPosition(folderItem) == -1) {
                adapter.add(folderItem);
                int itemType = info.getItemType();
                if (itemType == 2) {
                    // The new item is written at the last index: 3 when the adapter now holds 4
                    // items.
                    DataExecutor.getInstance(context).moveItemInDatabase(
                            (WorkspaceItemInfo) folderItem, info.getId(), 0,
                            adapter.getItemCount() - 1, 0);
                } else if (itemType == 11) {
                    AppsDataManager.getInstance(context).moveItem((SortableItemInfo)folderItem,
                            info.getId(), info.getCount());
                }
            }

            // Rewrites every item's index, so the order on screen is the one that is stored.
            saveItemPositions();
            adapter.notifyDataSetChanged();
            adapter.setNotifyOnChange(true);

            LauncherViewManager manager = ((Launcher)context).getHomeView();
            manager.dismissFolder();
            manager.closeFolder();
        }
    }

    @Override
    public void onFlingToDelete(DragSource source, Object dragInfo, int x, int y,
            PointF touchOffset) {
    }

    /**
     * Shows the model's items through a new FolderAdapter; getItems must return an ArrayList,
     * because it is cast.
     */
    @Override
    public void bindInfo(FolderView folderView, FolderModel info) {
        super.bindInfo(folderView, info);
        ArrayList<ItemInfo> items = (ArrayList<ItemInfo>) info.getItems();

        setContentAdapter(new FolderAdapter(this.context, items));
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
    }

    /**
     * Adopts the payload as the dragged item and marks it selected so its cell is hidden. A
     * payload that cannot be converted leaves the previous dragItem in place.
     */
    @Override
    public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        ItemInfo folderItem = toFolderItem(dragInfo);
        if (folderItem != null) {
            folderItem.selected = true;
            dragItem = folderItem;
        }
    }

    @Override
    public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        if (!isDraggableItem(dragInfo)) {
            return;
        }

        // The cell offset is measured from the first visible cell: a 120 x 140 cell in a grid
        // whose hit rect starts at (30, 50) gives offsets 30 and 20.
        if (dragOffsetX == 0 || dragOffsetY == 0) {
            View v = contentGrid.getChildAt(contentGrid.getFirstVisiblePosition());
            if (v != null) {
                Rect rect = new Rect();
                contentGrid.getHitRect(rect);
                dragOffsetX = v.getWidth()/2 - rect.left;
                dragOffsetY = v.getHeight()/2 - rect.top;
            }
        }

        int dragX = x - xOffset + dragOffsetX;
        int dragY = y - yOffset + dragOffsetY;

        // Moves under 5 px on both axes are ignored. A larger move restarts the 200 ms wait, so a
        // reorder runs only once the pointer rests.
        if (Math.abs(dragX - lastDragX) >= 5 || Math.abs(dragY - lastDragY) >= 5) {
            lastDragX = dragX;
            lastDragY = dragY;
            if (reorderRunnable == null) {
                reorderRunnable = new ReorderRunnable(this);
            }
            removeCallbacks(reorderRunnable);
            postDelayed(reorderRunnable, 200);
        }
    }

    @Override
    public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        // Cancels any pending reorder, so nothing moves after the drag has left.
        if (reorderRunnable != null) {
            removeCallbacks(reorderRunnable);
        }

        // Unless the payload is Boolean.TRUE, the dragged item is taken out of the model, and a
        // workspace item gets container -100.
        if ((!(dragInfo instanceof Boolean)) || !Boolean.TRUE.equals(dragInfo)) {
            info.removeItem(dragItem);

            if (dragItem instanceof WorkspaceItemInfo) {
                dragItem.container = -100;
           }
        }
        if (dragItem != null) {
            dragItem.selected = false;
        }
    }

    /**
     * Stores each item's adapter index as its position. Workspace items go through DataExecutor,
     * sortable items through AppsDataManager, and other items are skipped. If getItem throws, the
     * loop stops and later items stay unsaved.
     */
    public void saveItemPositions() {
        FolderAdapter adapter = (FolderAdapter)contentGrid.getAdapter();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ItemInfo item = null;
            try {
                item = (ItemInfo)adapter.getItem(i);
            } catch (Exception e) {
                break;
            }

            if (item instanceof WorkspaceItemInfo) {
                DataExecutor.getInstance(context).moveItemInDatabase((WorkspaceItemInfo)item, info.getId(), 0, i, 0);
            } else if (item instanceof SortableItemInfo) {
                AppsDataManager.getInstance(context).moveItem((SortableItemInfo)item, info.getId(),
                        i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Accepts the same types that isDraggableItem allows (10, 0 and 1) and ignores the location
     * arguments.
     */
    @Override
    public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset,
            DragController2 dragController, Object dragInfo) {
        int itemType = ((ItemInfo)dragInfo).itemType;
        return itemType == 10
                || itemType == 0
                || itemType == 1;
    }

    /**
     * Moves the dragged item to the cell under the last drag point. Each cell between the old and
     * new index slides one slot toward the old one. The item is then removed and reinserted in the
     * adapter with notification off. Finally the drag controller is pointed at the cell at
     * dragPosition.
     */
    public void moveDragItem() {
        // The last grid entry is left out of reordering, and with fewer than two entries nothing
        // happens.
        int lastChild = contentGrid.getCount() - 2;
        if (lastChild < 0) {
            return;
        }

        FolderAdapter adapter = (FolderAdapter)contentGrid.getAdapter();
        int firstVisiblePos = contentGrid.getFirstVisiblePosition();
        int lastVisiblePos = contentGrid.getLastVisiblePosition();
        // Clamps the visible range to lastChild: with 6 entries lastChild is 4, so a last visible
        // position of 5 becomes 4.
        if (firstVisiblePos > lastChild) {
            firstVisiblePos = lastChild;
        }
        if (lastVisiblePos > lastChild) {
            lastVisiblePos = lastChild;
        }
        // When no cell is under the point, the last visible cell is the target; the result is also
        // capped at lastChild.
        int dragPos = contentGrid.pointToPosition(lastDragX, lastDragY);
        if (dragPos == -1) {
            dragPos = lastVisiblePos;
        }
        if (dragPos > lastChild) {
            dragPos = lastChild;
        }

        // When the position is unknown, this call only records it and moves nothing.
        if (dragPosition == -1) {
            dragPosition = dragPos;
        }

        if (dragPos != dragPosition && dragPos >= 0) {
            int i = dragPosition;
            if (dragPosition == dragPos) {
                i = lastVisiblePos;
            }
            // Moving forward, for example from 2 to 5: cells 3, 4 and 5 each slide back one slot,
            // and the slide into slot 4 gets the listener.
            if (i < dragPos) {
                for (; i < dragPos; i++) {
                    // Child views are counted from the first visible position, so grid positions
                    // are shifted by firstVisiblePos; cells that are not shown give null and are
                    // skipped.
                    int fromIndex = i + 1 - firstVisiblePos;
                    View fromView = contentGrid.getChildAt(fromIndex);
                    if (fromView != null) {
                        int[] src = new int[2];
                        fromView.getLocationOnScreen(src);
                        int[] dst = new int[2];
                        View toView = contentGrid.getChildAt(i - firstVisiblePos);
                        if (toView != null) {
                            toView.getLocationOnScreen(dst);
                            if (i == dragPos - 1) {
                                animateToPositionWithAdapter(fromView, src, dst, adapter, false);
                            } else {
                                animateToPosition(fromView, src, dst, null);
                            }
                        }
                    }
                }
            } else if (i > dragPos) {
                // Moving back, for example from 5 to 2: cells 4, 3 and 2 each slide forward one
                // slot, and the slide from 2 into 3 gets the listener.
                for (; i > dragPos; i--) {
                    int fromIndex = i - 1 - firstVisiblePos;
                    View fromView = contentGrid.getChildAt(fromIndex);
                    if (fromView != null) {
                        int[] src = new int[2];
                        fromView.getLocationOnScreen(src);
                        int[] dst = new int[2];
                        View toView = contentGrid.getChildAt(i - firstVisiblePos);
                        if (toView != null) {
                            toView.getLocationOnScreen(dst);
                            if (i == dragPos + 1) {
                                animateToPositionWithAdapter(fromView, src, dst, adapter, true);
                            } else {
                                animateToPosition(fromView, src, dst, null);
                            }
                        }
                    }
                }
            }
            // With notification off, the remove and insert below do not refresh the grid at once;
            // onDrop and onDropCompleted turn it back on.
            adapter.setNotifyOnChange(false);
            if (adapter.getPosition(dragItem) != -1) {
                adapter.remove(dragItem);
            }
            // Removing and then inserting at dragPos puts the item into the target slot in both
            // directions.
            adapter.insertAt(dragItem, dragPos);
            dragItem.container = info.getId();
            dragPosition = dragPos;
        }

        ((Launcher)context).getHomeView().getDragController().setDraggedView(contentGrid.getChildAt(dragPosition));
    }

    @Override
    public boolean isVisibleToUser() {
        // Checks only this view's own visibility flag, not its parents'.
        return getVisibility() == View.VISIBLE;
    }
}
