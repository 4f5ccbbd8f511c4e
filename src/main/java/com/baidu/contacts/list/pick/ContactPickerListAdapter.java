/*
 * Configures the contacts cursor loader and binds rows for a checkable contact picker.
 * configureLoader picks the URI and projection for search or browse mode. It then ANDs the extra
 * clause set through setQuery onto the selection for directory 0 and sets the sort column.
 * bindView fills each ContactListItemView, including its checked state, and createCheckedItem
 * turns a row into a ContactIdItem built from its first column.
 */
package com.baidu.contacts.list.pick;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListItemView;
import com.tordarex.lite.provider.ContactShareUri;

import java.util.ArrayList;

public class ContactPickerListAdapter extends com.android.contacts.list.ContactListAdapter {
    /**
     * Extra selection clause set by setQuery; it is separate from the search text returned by
     * getQueryString.
     */
    private String query;

    public ContactPickerListAdapter(Context context) {
        super(context);
    }

    /**
     * Only acts for directory 0; other directories keep the selection configureLoader gave them.
     * Example: selection "0" with query X becomes "0 AND X", and a null selection with query X
     * becomes just "X".
     */
    private void applySearchSelection(CursorLoader loader, long directoryId) {
        if (directoryId == 0) {
            // Joins the query to the loader's selection ("0" in a search with no query).
            StringBuilder selection = new StringBuilder(loader.getSelection() != null ? loader.getSelection() : "");
            ArrayList selectionArgs = new ArrayList();
            if (!TextUtils.isEmpty(query)) {
                if (selection.length() > 0)
                    selection.append(" AND ");
                selection.append(query);
            }
            loader.setSelection(selection.toString());
            // Always replaces any earlier selection args with an empty array.
            loader.setSelectionArgs((String[]) selectionArgs.toArray(new String[0]));
        }
    }

    @Override
    public void configureLoader(CursorLoader loader, long directoryId) {
        ContactListFilter filter = getFilter();
        if (isSearchMode()) {
            String queryString = getQueryString();
            if (queryString == null)
                queryString = "";
            queryString = queryString.trim();
            // A blank or all-space query loads the base URI with selection "0" instead of going
            // through the filter URI.
            if (TextUtils.isEmpty(queryString)) {
                loader.setUri(ContactShareUri.CONTENT_URI);
                loader.setProjection(getProjection(false));
                loader.setSelection("0");
            } else {
                android.net.Uri.Builder builder = ContactShareUri.CONTENT_FILTER_URI
                        .buildUpon();
                // The trimmed query becomes a path segment of the filter URI.
                builder.appendPath(queryString);
                builder.appendQueryParameter("directory", String.valueOf(directoryId));
                // Directories 0 and 1 get no result limit; any other directory is capped by
                // getDirectoryResultLimit().
                if (directoryId != 0 && directoryId != 1) {
                    builder.appendQueryParameter("limit", String.valueOf(getDirectoryResultLimit()));
                }
                builder.appendQueryParameter("snippet_args", "");
                builder.appendQueryParameter("deferred_snippeting", "0");
                loader.setUri(builder.build());
                loader.setProjection(getProjection(true));
            }
        } else {
            // In browse mode the URI depends on the directory, section headers and account filter,
            // and rows use the non-search projection.
            configureUri(loader, directoryId, filter);
            loader.setProjection(getProjection(false));
        }
        // Runs after every branch, so in a blank search the extra clause is ANDed onto the
        // selection "0".
        applySearchSelection(loader, directoryId);
        String sortOrder;
        // Sort order 1 sorts by sort_key; any other value uses sort_key_alt.
        if (getSortOrder() == 1)
            sortOrder = "sort_key";
        else
            sortOrder = "sort_key_alt";
        loader.setSortOrder(sortOrder);
    }

    protected void configureUri(CursorLoader loader, long directoryId,
            ContactListFilter filter) {
        Uri uri = ContactShareUri.CONTENT_URI;
        if (directoryId == 0 && isSectionHeaderDisplayEnabled())
            uri = buildSectionIndexerUri(uri);
        // An account filter pins the directory parameter to 0 and adds the filter's account
        // parameters.
        if (filter != null && filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) {
            android.net.Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("directory", String.valueOf(0L));
            filter.addAccountQueryParameterToUrl(builder);
            uri = builder.build();
        }
        loader.setUri(uri);
    }

    @Override
    protected void bindView(View itemView, int partition, Cursor cursor, int position) {
        ContactListItemView view = (ContactListItemView) itemView;
        view.setHighlightedPrefix(isSearchMode() ? getUpperCaseQueryString() : null);
        if (isSelectionVisible())
            view.setActivated(isSelectedContact(partition, cursor));
        bindSectionHeader(view, position, cursor);
        if (getDisplayPhotos())
            bindPhoto(view, partition, cursor);
        else
            view.removePhotoView();
        bindDisplayName(view, cursor);
        view.setCheckable(isCheckable());
        // Checked state is looked up by list position, while activation uses the partition and
        // cursor.
        view.setChecked(isChecked(position));
        bindPresenceAndStatusMessage(view, cursor);
        if (isSearchMode())
            bindSearchSnippet(view, cursor);
        else
            view.setSnippet(null);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    protected ContactIdItem createCheckedItem(int position) {
        // Returns null when there is no cursor for that position; otherwise column 0 of the row is
        // used as the id.
        ContactIdItem item = null;
        Cursor cursor = (Cursor) getItem(position);
        if (cursor != null)
            item = new ContactIdItem(cursor.getLong(0));
        return item;
    }
}
