/*
 * Adapts the fragment's mItems list of DetailData rows to the list view. It keeps no copy, so
 * every call reads the fragment's list as it is at that moment. Each row's view type decides how
 * getView builds it, and only rows whose isEnabled returns true take taps.
 */
package com.android.contacts.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

/**
 * Shows the fragment's flat row list: headers and account headers as titles, separators as thin
 * lines, data rows with their type label and text.
 */
class DetailAdapter extends BaseAdapter {
    final ContactDetailFragment fragment;

    DetailAdapter(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    DetailData getEntry(int position) {
        // Positions out of range give null rather than throwing.
        return position >= 0 && position < fragment.mItems.size() ? fragment.mItems.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragment.mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    /** A data row's id is its data row id; other rows have none. */
    @Override
    public long getItemId(int position) {
        DetailData entry = getEntry(position);
        return entry instanceof DetailItem ? ((DetailItem) entry).id : -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of VIEW_TYPE_ constants, because the list recycles convertView
        // only between rows of the same type.
        return DetailData.VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return getEntry(position).getViewType();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each row, so headers and separators do not react
        // to taps.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getEntry(position).isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailData entry = getEntry(position);
        switch (entry.getViewType()) {
            case DetailData.VIEW_TYPE_SEPARATOR: {
                View line = convertView != null ? convertView : new View(fragment.mContext);
                // Layout params are set on reused views as well, so the line stays one pixel high
                // and full width.
                line.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundColor(0xFFDDDDDD);
                return line;
            }
            case DetailData.VIEW_TYPE_ITEM: {
                View view = convertView != null ? convertView
                        : fragment.mInflater.inflate(R.layout.contact_detail_list_item, parent, false);
                DetailItem item = (DetailItem) entry;
                view.setTag(position);
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText(item.typeString);
                // Rows without a type label, such as emails, hide the label view instead of
                // showing it empty.
                type.setVisibility(TextUtils.isEmpty(item.typeString) ? View.GONE : View.VISIBLE);
                TextView data = (TextView) view.findViewById(R.id.data);
                data.setText(item.data);
                data.setMaxLines(item.maxLines);
                return view;
            }
            default: {
                // Header, account header and add-connection rows all get a TextView here and have
                // distinct view types, so a recycled convertView in this branch is always a
                // TextView.
                TextView title = convertView != null ? (TextView) convertView : new TextView(fragment.mContext);
                // Padding is in pixels.
                title.setPadding(16, 16, 16, 4);
                if (entry instanceof SectionHeader) {
                    title.setText(((SectionHeader) entry).title);
                } else if (entry instanceof AccountHeaderEntry) {
                    title.setText(((AccountHeaderEntry) entry).title);
                } else {
                    // Any other type reaching this branch is treated as an AddConnectionEntry.
                    title.setText(((AddConnectionEntry) entry).title);
                }
                return title;
            }
        }
    }
}
