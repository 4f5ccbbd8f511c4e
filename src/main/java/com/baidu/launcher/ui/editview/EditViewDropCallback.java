/*
 * Handles the edit view's drag events for list items: starting a drag, dropping an item by
 * animating it onto a workspace thumbnail, and selecting a tab by index. A drop reads the current
 * thumbnail drop page and asks the thumbnail group for a scale and a target. It then either shows
 * a toast, or sets dropPending and animates the view, passing a DropRunnable that performs the
 * add.
 */
package com.baidu.launcher.ui.editview;

import android.appwidget.AppWidgetProviderInfo;
import android.view.View;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.util.AppSettings;

class EditViewDropCallback implements EditViewCallback {

    final EditView editView;
    /**
     * One Toast is reused, so each message replaces the previous text instead of creating another
     * toast.
     */
    private Toast mToast;

    EditViewDropCallback(EditView editView) {
        this.editView = editView;
        mToast = Toast.makeText(editView.getContext(), "", Toast.LENGTH_SHORT);
    }

    @Override
    public void removeAt(int index) {
        // Linear search over the tab map that stops at the first tab mapped to the index and does
        // nothing if no tab matches.
        for (View child : editView.tabIndexes.keySet()) {
            if (editView.tabIndexes.get(child).intValue() == index) {
                editView.selectTab(child, false);
                break;
            }
        }
    }

    @Override
    public void onItemDragOver(View item, Object appInfo) {
        // The "more widgets" entry asks the system for a widget instead of taking a place.
        // Ignored while a previous add is still animating or when the item is blocked.
        if (!editView.dropPending && !editView.isDropBlocked(appInfo) && !editView.startWidgetPick(appInfo)) {
            View dragView = item;
            // Widget cells animate only their preview image, not the whole cell.
            if (item instanceof PagedViewWidget) {
                dragView = item.findViewById(R.id.widget_preview);
            }

            // Filled by computeDropScale: entries 0 to 2 later go to addItem, and entries 3 and 4
            // are the end point of the animation.
            int[] position = new int[5];
            ThumbnailGroupEditView thumbnailGroup = editView.snapshot.getThumbnailGroup();
            // Stored minus one, so drop page 3 gives index 2, which is then compared with the
            // screen count.
            editView.dropPageIndex = thumbnailGroup.getCurrentDropPage() - 1;
            float scale = editView.snapshot.getThumbnailGroup().computeDropScale(dragView, appInfo, position,
                    editView.dropPageIndex);

            if (appInfo instanceof AppWidgetProviderInfo) {
                AppWidgetProviderInfo widget = (AppWidgetProviderInfo) appInfo;
            }

            // An index at or past the screen count, such as 5 with 5 screens, falls on the
            // add-screen thumbnail.
            if (editView.dropPageIndex >= AppSettings.screenCount) {
                mToast.setText(R.string.this_screen_is_addscreen);
                mToast.show();
            } else if (scale < 0) {
                mToast.setText(R.string.this_screen_full);
                mToast.show();
            } else {
                // Set before animating, so further drag-overs are ignored until the drop
                // completes.
                editView.dropPending = true;
                DropRunnable callback = new DropRunnable(this, dragView, appInfo, position);
                editView.viewManager.getDragLayer().animateViewToWithOptions(dragView, new int[] { position[3], position[4] },
                        callback, scale, false, true);
            }
        }
    }

    @Override
    public boolean onItemDragStart(View item, Object appInfo) {
        View dragView = item;
        if (item instanceof PagedViewWidget) {
            dragView = item.findViewById(R.id.widget_preview);
        }

        // The edit view is the drag source and the item's tag is the drag info.
        editView.viewManager.getDragController().startDrag(dragView, editView, item.getTag(), 0, 0, true, true);

        editView.snapshot.getThumbnailGroup().setEditing(item.getTag(), false);

        // Always reports the drag as started.
        return true;
    }

}
