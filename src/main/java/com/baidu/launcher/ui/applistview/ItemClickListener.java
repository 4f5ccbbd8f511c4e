/*
 * Handles taps on app-list items. Normally it passes the view and its tag to the adapter's
 * listener, but in list state 4 a tap on an app label toggles that item's visible flag and dims or
 * restores it. Views without a tag, or an adapter without a listener, are ignored.
 */
package com.baidu.launcher.ui.applistview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.folder.FolderIcon;

/**
 * The item click listener for the app list.
 */
class ItemClickListener implements View.OnClickListener {
    
    final AppListAdapter adapter;
    
    ItemClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.countListener == null || v.getTag() == null)
            return;
        
        // In mode 4 a click on an app toggles its visibility instead
        if (AppSettings.appListState != 4
                || v instanceof FolderIcon) {
            adapter.countListener.onItemClick(v, v.getTag());
        } else if (v instanceof ActionTextView) {
            final SortableItemInfo info = (SortableItemInfo) v.getTag();
            adapter.saveHideState(info);
            info.visible = !info.visible;
            // Hidden items draw at 30% opacity, so 0.3 * 255 gives alpha 76; visible ones use 255.
            final float alpha = info.visible ? 1.0f : 0.3f;
            final Drawable[] drawables = ((ActionTextView) v)
                    .getCompoundDrawables();
            // The top compound drawable is faded only when it is an AlphaDrawable, and the length
            // check guards the index.
            if (drawables != null && drawables.length > 2
                    && drawables[1] != null
                    && drawables[1] instanceof AlphaDrawable) {
                ((AlphaDrawable) drawables[1]).setAlphaValue(
                        (int) (alpha * 255.0f));
            }
            ((ActionTextView) v).setTextColor(Color.argb(
                    (int) (alpha * 255.0f), 255, 255, 255));
            ((ActionTextView) v).setHide(!info.visible);
            // The visible count is recomputed after every toggle.
            adapter.countVisibleItems();
        }
    }

}
