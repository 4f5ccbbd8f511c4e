/*
 * Builds the list's cursor loader from the adapter's mode and filter, and binds each returned row
 * to a list item. configureLoader chooses the provider uri, projection, selection and sort order.
 * The two projections place starred and the later columns at different positions, so isStarred and
 * any other reader of those columns must use the index that matches isSearchMode(). bindView reads
 * the photo, id and lookup from columns 0, 4, 5 and 6, which are the same in both projections.
 */
package com.android.contacts.list;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tordarex.lite.provider.ContactShareUri;

/**
 * The contacts of the app's provider as a list: all of them (or those the filter keeps), or, in
 * search mode, those whose name matches the query.
 */
public class ContactListAdapter extends ContactEntryListAdapter {
    /**
     * Columns 0-7 as the rows are read everywhere; 8 the SIM slot a contact is stored on (its view
     * mode, 0 for the phone), 9 its index there (the provider keeps none), 12 its raw contact.
     */
    private static final String[] PROJECTION = new String[] {
            "_id", "display_name", "NULL AS contact_presence", "NULL AS contact_status", "photo_id",
            "NULL AS photo_thumb_uri", "lookup", "0 AS is_user_profile", "view_mode AS indicate_phone_or_sim_contact",
            "-1 AS index_in_sim", "starred", "has_phone_number", "name_raw_contact_id AS raw_contact_id" };
    /** The same with the search snippet at 8. */
    private static final String[] FILTER_PROJECTION = new String[] {
            "_id", "display_name", "NULL AS contact_presence", "NULL AS contact_status", "photo_id",
            "NULL AS photo_thumb_uri", "lookup", "0 AS is_user_profile", "NULL AS snippet",
            "view_mode AS indicate_phone_or_sim_contact", "-1 AS index_in_sim", "starred",
            "name_raw_contact_id AS raw_contact_id", "has_phone_number" };

    public ContactListAdapter(Context context) {
        super(context);
    }

    /**
     * Search rows use FILTER_PROJECTION, where the snippet at 8 moves the SIM columns and starred
     * one place to the right.
     */
    public String[] getProjection(boolean forSearch) {
        return forSearch ? FILTER_PROJECTION : PROJECTION;
    }

    @Override
    public void configureLoader(CursorLoader loader, long directoryId) {
        if (isSearchMode()) {
            // A null query counts as empty, and surrounding whitespace is trimmed, so "  an "
            // searches for "an".
            String query = getQueryString() == null ? "" : getQueryString().trim();
            if (TextUtils.isEmpty(query)) {
                loader.setUri(ContactShareUri.CONTENT_URI);
                loader.setProjection(getProjection(false));
                // An empty search shows nothing: selection "0" is false for every row, while the
                // plain uri and projection keep the cursor's columns valid.
                loader.setSelection("0");
            } else {
                // The trimmed query becomes the last path segment, and the directory id goes along
                // as a query parameter.
                loader.setUri(ContactShareUri.CONTENT_FILTER_URI.buildUpon().appendPath(query)
                        .appendQueryParameter("directory", String.valueOf(directoryId)).build());
                loader.setProjection(getProjection(true));
            }
        } else {
            Uri uri = ContactShareUri.CONTENT_URI;
            // Section headers are only requested for directory 0.
            if (directoryId == 0L && isSectionHeaderDisplayEnabled()) {
                uri = buildSectionIndexerUri(uri);
            }
            ContactListFilter filter = getFilter();
            // A filter naming one account narrows the uri to it.
            if (filter != null && filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) {
                Uri.Builder builder = uri.buildUpon();
                filter.addAccountQueryParameterToUrl(builder);
                uri = builder.build();
            }
            loader.setUri(uri);
            loader.setProjection(getProjection(false));
            // Starred and has-number filters add a selection here; other filter kinds leave it
            // unset, so every row of the uri shows.
            configureSelection(loader, filter);
        }
        // Sort order 1 sorts on sort_key; any other value sorts on sort_key_alt.
        loader.setSortOrder(getSortOrder() == 1 ? "sort_key" : "sort_key_alt");
    }

    /** The filter's kind: starred only (-4), or only those with a number (-5). */
    private void configureSelection(CursorLoader loader, ContactListFilter filter) {
        if (filter != null && filter.filterType == -4) {
            loader.setSelection("starred!=0");
        } else if (filter != null && filter.filterType == -5) {
            loader.setSelection("has_phone_number=1");
        }
    }

    public boolean isStarred(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // Starred is column 10 in PROJECTION and column 11 in FILTER_PROJECTION, and a missing row
        // reads as not starred. An empty search also takes index 11, but its selection returns no
        // rows, so nothing is read.
        return cursor != null && cursor.getInt(isSearchMode() ? 11 : 10) != 0;
    }

    @Override
    protected void bindView(View itemView, int partition, Cursor cursor, int position) {
        ContactListItemView view = (ContactListItemView) itemView;
        // In search mode the uppercase query highlights matching name prefixes; outside search no
        // prefix is highlighted.
        view.setHighlightedPrefix(isSearchMode() ? getUpperCaseQueryString() : null);
        if (isSelectionVisible()) {
            view.setActivated(isSelectedContact(partition, cursor));
        }
        bindSectionHeader(view, position, cursor);
        if (getDisplayPhotos()) {
            if (isQuickContactEnabled()) {
                // Columns 4, 5, 0 and 6 are photo_id, photo_thumb_uri, _id and lookup, which sit
                // at the same places in both projections.
                bindQuickContact(view, partition, cursor, 4, 5, 0, 6);
            } else {
                bindPhoto(view, partition, cursor);
            }
        } else {
            view.removePhotoView();
        }
        bindDisplayName(view, cursor);
        view.setCheckable(isCheckable());
        view.setChecked(isChecked(position));
        if (isSearchMode()) {
            bindSearchSnippet(view, cursor);
        } else {
            // Outside search the snippet is cleared, so a recycled item view does not keep one
            // from a search row.
            view.setSnippet(null);
        }
    }
}
