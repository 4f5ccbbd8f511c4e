package com.baidu.yellowpages.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter base that places fixed header views before the items and footer views after them.
 */
public abstract class HeaderFooterAdapter extends BaseAdapter {
	private final ArrayList<FixedViewInfo> headers = new ArrayList<FixedViewInfo>();
	private final ArrayList<FixedViewInfo> footers = new ArrayList<FixedViewInfo>();
    private boolean suspended;

    /**
     * Returns the total number of items to display, including headers and
     * footers, or 0 while suspended.
     */
    int computeTotalCount(int count) {
        // Order is headers, then getCount() items, then footers.
        return suspended ? 0 : getCount() + getHeaderCount() + getFooterCount();
    }

    /**
     * Positions count headers first; e.g. with 2 headers, position 2 maps to item 0.
     */
    int getExtendedItemViewType(int count, int position) {
        int header = getHeaderCount();
        if (position >= header) {
            position -= header;
            if (position < getCount()) {
                return getItemViewType(position);
            }
        }
        // view type of a header or footer
        return -2;
    }

    View getExtendedView(int count, int position, View convertView, ViewGroup parent) {
        int header = getHeaderCount();
        View view;
        if (position < header) {
            FixedViewInfo info = headers.get(position);
            view = info.view;
            // Header views are reused as they are; convertView is ignored for them.
            onBindHeader(position, view, parent);
        } else {
            int itemPosition = position - header;
            int itemCount = getCount();
            if (itemPosition < itemCount) {
                view = getView(itemPosition, convertView, parent);
            } else {
                // Past the items, the remaining offset indexes the footer list; an offset beyond
                // it throws.
                FixedViewInfo info = footers.get(itemPosition - itemCount);
                view = info.view;
                onBindFooter(position, view, parent);
            }
        }
        return view;
    }

    int getExtendedViewTypeCount(int count) {
        return getViewTypeCount();
    }

    boolean isExtendedEnabled(int count, int position) {
        boolean enabled;
        int header = getHeaderCount();
        if (position < header) {
            FixedViewInfo info = headers.get(position);
            enabled = info.enabled;
        } else {
            position -= header;
            int itemCount = getCount();
            if (position < itemCount) {
                enabled = isEnabled(position);
            } else {
                position -= itemCount;
                FixedViewInfo info = footers.get(position);
                enabled = info.enabled;
            }
        }
        return enabled;
    }

    final Object getExtendedItem(int count, int position) {
        Object data;
        int header = getHeaderCount();
        if (position < header) {
            FixedViewInfo info = headers.get(position);
            data = info.data;
        } else {
            position -= header;
            int itemCount = getCount();
            if (position < itemCount) {
                data = getItem(position);
            } else {
                position -= itemCount;
                FixedViewInfo info = footers.get(position);
                data = info.data;
            }
        }
        return data;
    }

    final long getExtendedItemId(int count, int position) {
        // Passes the raw position, headers included, straight to getItemId.
        return getItemId(position);
    }

    /** Called when a header view needs to be bound to listener. */
    protected void onBindHeader(int position, View v, ViewGroup parent) {
    }

    /**
     * Adds a header view.
     * <p>
     * This method is just a wrapper around {@link #addHeader(View, Object, boolean)}
     * , where data is <code>null</code> and isSelectable is <code>false</code>.
     * </p>
     */
    public void addHeader(View v) {
        addHeader(v, null, false);
    }

    /**
     * Adds a header view.
     * <p>
     * If the header is already present it is removed first, so the header
     * always ends up at the bottom of the current headers.
     * </p>
     * 
     * @param v
     *            The header view.
     * @param data
     *            arbitrary Object associated with the header
     * @param enabled
     *            false if views created by the specified header view should not
     *            be selectable
     */
    public void addHeader(View v, Object data, boolean enabled) {
        // Removing first keeps each view at most once in the list.
        removeHeader(v);
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.data = data;
        info.enabled = enabled;
        headers.add(info);
    }

    /** Returns the current number of headers. */
    public int getHeaderCount() {
        return headers.size();
    }

    /** Called when a footer view needs to be bound to listener. */
    protected void onBindFooter(int position, View v, ViewGroup parent) {
    }

    /**
     * Adds a footer view.
     * <p>
     * This method is just a wrapper around {@link #addFooter(View, Object, boolean)}
     * , where data is <code>null</code> and isSelectable is <code>false</code>.
     * </p>
     */
    public void addFooter(View v) {
        addFooter(v, null, false);
    }

    /**
     * Adds a footer view.
     * <p>
     * If the footer is already present it is removed first, so the footer
     * always ends up at the bottom of the current footers.
     * </p>
     * 
     * @param v
     *            The footer view.
     * @param data
     *            arbitrary Object associated with the footer
     * @param enabled
     *            false if views created by the specified footer view should not
     *            be selectable
     */
    public void addFooter(View v, Object data, boolean enabled) {
        removeFooter(v);
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.data = data;
        info.enabled = enabled;
        footers.add(info);
    }

    /** Returns the current number of footers. */
    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Removes a header view.
     * 
     * @param v
     *            The header view.
     */
    public boolean removeHeader(View v) {
        for (int i = 0; i < headers.size(); i++) {
            FixedViewInfo info = headers.get(i);
            // Matches by identity, not equals, and drops only the first match.
            if (info.view == v) {
                headers.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes a footer view.
     * 
     * @param v
     *            The footer view.
     */
    public boolean removeFooter(View v) {
        for (int i = 0; i < footers.size(); i++) {
            FixedViewInfo info = footers.get(i);
            if (info.view == v) {
                footers.remove(i);
                return true;
            }
        }
        return false;
    }
}
