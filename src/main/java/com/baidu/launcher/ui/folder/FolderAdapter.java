/*
 * Adapts a folder's item list to grid cells. Each item is bound to a cell with a scaled icon and
 * its title, and is stored as the cell's tag. A cell is registered for drop tracking when the
 * manager asks for it. Any position at or past the item count is drawn as a blank cell whose
 * visibility follows the hidden flag.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    /**
     * When true, blank cells are invisible; UserFolder sets it as a drag begins and clears it when
     * the drop completes.
     */
    boolean hidden;

    public FolderAdapter(Context context, ArrayList<ItemInfo> data) {
        super(context, 0, data);
        inflater = LayoutInflater.from(context);
    }

    public int getItemCount() {
        return super.getCount();
    }

    @Override
    public void insert(Object object, int index) {
        insertAt((ItemInfo)object, index);
    }

    /**
     * An index at or past the end appends: with 3 items, index 3 or index 7 both add the item as
     * the fourth.
     */
    public void insertAt(ItemInfo item, int index) {
        if (index < getItemCount()) {
            super.insert(item, index);
        } else {
            add(item);
        }
    }

    /**
     * Compares by reference, not equals, so only the very same ItemInfo instance counts as
     * present.
     */
    public boolean containsItem(ItemInfo item) {
        boolean contains = false;
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            if (getItem(i) == item) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.application_folder, parent, false);
        }

        final ActionTextView itemView = (ActionTextView) convertView;

        // Empty cells lose their tag so drops and clicks do not see stale items.
        if (position >= getItemCount()) {
            this.getContext().getResources();
            itemView.setText("");
            itemView.setTag(null);

            itemView.setVisibility(this.hidden ? View.INVISIBLE : View.VISIBLE);
        } else {
            final ItemInfo item = (ItemInfo) getItem(position);

            itemView.setCompoundDrawablesWithIntrinsicBounds(null,
                    new AlphaDrawable(item.icon, AppSettings.scaleIcon), null, null);
            itemView.setText(item.title);
            itemView.setTag(item);
            item.status = 0;

            DropTargetManager monitor = DropTargetManager.getInstance();
            // The cell is registered with the drop target manager only when the manager reports
            // that it tracks this item.
            if (monitor.track(item)) {
                monitor.register(itemView);
            }

            // Selected items keep their slot but are invisible; UserFolder marks the dragged item
            // selected, so its slot shows empty during a drag.
            if (item.selected) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

}
