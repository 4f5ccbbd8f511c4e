/*
 * Presents several HeaderFooterAdapter sections as one flat list. Each lookup walks the sections
 * in the order they were added, subtracting each section's total count until the position falls
 * inside one. It then asks that section, passing its count and the local position. A shared
 * observer, registered on every section, forwards their changes to this adapter's own observers.
 */
package com.baidu.yellowpages.list;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * One list adapter over several sections, each with its headers, rows and footers, in the order
 * they were added; every section gets its own range of view types.
 */
public class CompositeAdapter extends BaseAdapter {
    private final ArrayList<HeaderFooterAdapter> sections = new ArrayList<HeaderFooterAdapter>();

    /**
     * Forwards every section change, so any listening list view refreshes when one section's data
     * changes.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    /**
     * Sections can only be added, never removed. Each is watched from the moment it is added.
     */
    public void addSection(HeaderFooterAdapter section) {
        sections.add(section);
        section.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (HeaderFooterAdapter section : sections) {
            count += section.computeTotalCount(0);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (HeaderFooterAdapter section : sections) {
            int count = section.computeTotalCount(0);
            if (position < count) {
                // For example, with sections of 3 and 5 rows, position 4 reaches the second
                // section as local position 1.
                return section.getExtendedItem(count, position);
            }
            position -= count;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the flat positions, so they change when earlier sections grow or shrink.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int types = 0;
        for (HeaderFooterAdapter section : sections) {
            types += section.getExtendedViewTypeCount(0);
        }
        // ListView rejects a view type count below 1, so an adapter without sections still reports
        // 1.
        return Math.max(types, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int base = 0;
        for (HeaderFooterAdapter section : sections) {
            int count = section.computeTotalCount(0);
            if (position < count) {
                int type = section.getExtendedItemViewType(count, position);
                // Each section's types are shifted by the type counts of the sections before it.
                // If the first section has 2 types, the second section's type 1 becomes 3.
                // Negative values such as IGNORE_ITEM_VIEW_TYPE pass through unshifted.
                return type < 0 ? type : base + type;
            }
            position -= count;
            base += section.getExtendedViewTypeCount(0);
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Makes the list ask isEnabled for each row, since sections decide per position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (HeaderFooterAdapter section : sections) {
            int count = section.computeTotalCount(0);
            if (position < count) {
                return section.isExtendedEnabled(count, position);
            }
            position -= count;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (HeaderFooterAdapter section : sections) {
            int count = section.computeTotalCount(0);
            if (position < count) {
                return section.getExtendedView(count, position, convertView, parent);
            }
            position -= count;
        }
        return null;
    }
}
