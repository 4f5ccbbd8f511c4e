/*
 * Binds contact rows for the picker list: configureLoader points a CursorLoader at the phone data
 * URI with the ContactsProjection columns, and each bound row shows the name, the data column, the
 * checked state and, if the app allows photos, a thumbnail. The column numbers used here are
 * positions in ContactsProjection.projection, so the two must change together.
 */
package com.baidu.contacts.list.pick;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.android.contacts.list.ContactListItemView;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.PhoneContract;

/**
 * List adapter for contact picker.
 */
public class ContactPickerAdapter extends BaseContactAdapter {
    public ContactPickerAdapter(Context context) {
        super(context);
    }

    private void bindDisplayName(ContactListItemView view, Cursor cursor) {
        view.setLabel(null);
        view.showData(cursor, 3);
    }

    @Override
    public void configureLoader(CursorLoader cursorLoader, long directoryId) {
        // The URI always asks for de-duplicated entries from directory 0; directoryId only reaches
        // configureSelection.
        Uri uri = PhoneContract.CONTENT_URI;
        Uri uriWithParams = uri.buildUpon()
                .appendQueryParameter("remove_duplicate_entries", "true")
                .appendQueryParameter("directory", String.valueOf(0L)).build();
        cursorLoader.setUri(uriWithParams);
        cursorLoader.setProjection(ContactsProjection.projection);
        configureSelection(cursorLoader, directoryId);
        // Rows are ordered by the provider's sort_key column.
        cursorLoader.setSortOrder("sort_key");
    }

    @Override
    protected void bindChildView(View itemView, Context context, int partition, Cursor cursor,
            boolean select) {
        ContactListItemView view = (ContactListItemView) itemView;
        bindName(view, cursor);
        bindDisplayName(view, cursor);
        // The checked state is looked up by partition and cursor position, so it follows the row
        // rather than the recycled view.
        view.setChecked(isChecked(partition, cursor.getPosition()));

        // When photos are disabled, the photo view is removed rather than left blank, so the row
        // lays out without it.
        if (ContactsApplication.getInstance().isPhotoEnabled()) {
            bindPhoto(view, cursor);
        } else {
            // Don't show a photo at all
            view.removePhotoView();
        }
    }

    protected void bindName(final ContactListItemView view, Cursor cursor) {
        // Column 5 is display_name and column 0 is _id in ContactsProjection.
        view.showDisplayName(cursor, 5, 0);
    }

    protected void bindPhoto(final ContactListItemView view, Cursor cursor) {
        final long photoId;
        // Column 4 is photo_id; a null becomes 0, which is then passed to the loader as the photo
        // id.
        if (!cursor.isNull(4)) {
            photoId = cursor.getLong(4);
        } else {
            photoId = 0;
        }
        getPhotoLoader().loadThumbnail(view.getPhotoView(), photoId, false);

        long contactId = -1;
        // Column 6 is contact_id; a null leaves -1 for the contact-based load.
        if (!cursor.isNull(6)) {
            contactId = cursor.getLong(6);
        }
        getPhotoLoader().loadThumbnailForContact(view.getPhotoView(), photoId, false, view.getContext(), contactId);
    }
}
