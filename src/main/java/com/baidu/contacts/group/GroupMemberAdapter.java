/*
 * List adapter for group members that binds each cursor row to a ContactListItemView and keeps a
 * set of checked positions. The mode chosen at construction fixes which cursor columns are read.
 * It also decides whether rows show a quick-contact badge (MODE_LIST) or a checkbox with a phone
 * number (MODE_LIST_PHONE). The owning fragment passes in cursors through setCursor, which checks
 * every row, and later reads back the checked phone numbers. Clicks flip the checked state and
 * notify a MemberClickListener.
 */
package com.baidu.contacts.group;

import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.android.contacts.PhotoManager;
import com.android.contacts.list.ContactListItemView;
import com.android.contacts.list.DirectoryPartition;
import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.widget.ContactsQuickContactBadge;
import com.tordarex.lite.provider.ContactShareUri;

import java.util.ArrayList;

public class GroupMemberAdapter extends ContactEntryListAdapter implements AdapterView.OnItemClickListener {

    private ListMode mode;
    private MemberClickListener selectionListener;
    private Context context;
    /**
     * Holds the last cursor passed to setCursor. selectAll and getSelectedPhoneNumbers read it
     * directly and move its position.
     */
    private Cursor cursor;
    private PhotoManager photoLoader;
    // A set of selected positions in the list of contacts.
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    private int contactIdColumn;
    private int lookupKeyColumn;
    private int photoUriColumn;
    private int photoIdColumn;
    private int rowIdColumn;
    private int displayNameColumn;
    private int phoneNumberColumn;
    private int labelTypeColumn;
    private int labelColumn;

    public GroupMemberAdapter(Context context,ListMode mode) {
        super(context);

        this.context = context;
        this.mode = mode;
        // Quick-contact badges appear only in MODE_LIST and checkboxes only in MODE_LIST_PHONE.
        // bindView and onItemClick branch on these flags and on the mode.
        this.setQuickContactEnabled(this.mode == ListMode.MODE_LIST);
        this.setDisplayPhotos(true);
        this.setCheckable(this.mode == ListMode.MODE_LIST_PHONE);

        initColumnIndices();
    }

    private boolean isSelected(int position) {
        return selectedPositions.get(position);
    }

    /**
     * In MODE_LIST_PHONE the indices match GroupMemberLoader's projection: 0 contact_id, 1
     * display_name, 2 photo_uri, 3 lookup, 4 data1, 5 data2, 6 data3, 9 photo_id. rowIdColumn is
     * set only in MODE_LIST.
     */
    private void initColumnIndices() {

        if (this.mode == ListMode.MODE_LIST) {
            contactIdColumn = 0;
            lookupKeyColumn = 2;
            photoUriColumn = 1;
            photoIdColumn = 7;
            displayNameColumn = 3;
            rowIdColumn = 8;
        } else if (this.mode == ListMode.MODE_LIST_PHONE) {
            contactIdColumn = 0;
            lookupKeyColumn = 3;
            photoUriColumn = 2;
            photoIdColumn = 9;
            displayNameColumn = 1;
            phoneNumberColumn = 4;
            labelTypeColumn = 5;
            labelColumn = 6;
        }
    }

    /**
     * Deletes the key instead of storing false, so the array holds only checked positions and
     * getSelectedCount can return its size.
     */
    private void setSelected(int position, boolean value) {
        if (value) {
            selectedPositions.put(position, value);
        } else {
            selectedPositions.delete(position);
        }
    }

    /**
     * Marks positions 0 to count-1 as checked; for example, a 3-row cursor adds keys 0, 1 and 2.
     * Existing keys are not removed first. A null or closed cursor leaves both the selection and
     * the views untouched.
     */
    private void selectAllPositions(Cursor data) {
        if (data == null || data.isClosed()) {
            return;
        }
        final int count = data.getCount();
        for (int i = 0; i < count; i++) {
            selectedPositions.put(i, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void configureLoader(CursorLoader loader, long partitionIndex) {

    }

    /**
     * The checked state comes from selectedPositions, not from the recycled view. Phone number and
     * label are bound only in MODE_LIST_PHONE.
     */
    @Override
    protected void bindView(View itemView, int partition, Cursor cursor, int position) {
        ContactListItemView view = (ContactListItemView)itemView;
        bindSectionHeader(view, position, cursor);
        bindDisplayName(view, cursor);
        if (getDisplayPhotos()) {
            if (isQuickContactEnabled()) {
                // Bind contact's quick contact
                bindQuickContact(view, cursor);
            } else {
                // Bind the photo
                bindPhoto(view, partition, cursor);
            }
        } else {
            view.removePhotoView();
        }
        view.setCheckable(isCheckable());
        view.setChecked(isSelected(position));
        if (this.mode == ListMode.MODE_LIST_PHONE) {
            bindPhoneLabel(view, cursor);
        }
    }

    @Override
    public void setPhotoLoader(PhotoManager photoLoader) {
        this.photoLoader = photoLoader;
    }

    @Override
    public void bindDisplayName(ContactListItemView view, Cursor cursor) {
        view.showDisplayName(cursor, displayNameColumn, 0);
    }

    public void setSelectionListener(MemberClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public Uri getItemUri(int position, Cursor cursor) {
        long contactId = cursor.getLong(contactIdColumn);
        String lookup = cursor.getString(lookupKeyColumn);
        return ContactShareUri.getLookupUri(contactId, lookup);
    }

    @Override
    protected DirectoryPartition createDefaultDirectoryPartition() {
        DirectoryPartition itemCache = new DirectoryPartition(false,false);
        // Directory id 0 matches the directory=0 query parameter that GroupMemberLoader adds to
        // its URI.
        itemCache.setDirectoryId(0L);
        return itemCache;
    }

    /**
     * Checks every row of the new cursor before changeCursor, so each reload starts with all
     * members selected and the views redraw in that state.
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        selectAll();
        changeCursor(cursor);
    }

    @Override
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public void selectAll() {
        selectAllPositions(cursor);
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Visits checked positions in ascending order, moves the shared cursor to each one and
     * collects its phone-number column. Positions the cursor cannot reach are skipped. With keys 0
     * and 2, the result holds the numbers from rows 0 and 2, and the cursor is left on row 2.
     */
    public ArrayList<String> getSelectedPhoneNumbers()
    {
        ArrayList<String> selectedMembers = new ArrayList<String>();
        SparseBooleanArray selectedItems = selectedPositions;
        final int length = selectedItems.size();
        for (int i = 0; i < length; ++i) {
            if (selectedItems.valueAt(i)) {
                int position = selectedItems.keyAt(i);
                if (cursor.moveToPosition(position)) {
                    String phoneNumber = cursor.getString(phoneNumberColumn);
                    selectedMembers.add(phoneNumber);
                }
            }
        }
        return selectedMembers;
    }

    @Override
    public String getDisplayName(int position) {
        Cursor item = (Cursor) getItem(position);
        return item.getString(displayNameColumn);
    }

    /**
     * The badge gets a lookup URI only when the lookup key is present and the contact id is
     * positive; otherwise contactId stays -1. A null photo id becomes 0. setPhotoLoader must have
     * been called before any row binds here.
     */
    private void bindQuickContact(ContactListItemView view, Cursor cursor) {
        ContactsQuickContactBadge quickContact = view.getQuickContact();

        long contactId = -1L;
        if (!cursor.isNull(lookupKeyColumn)) {
            String lookup = cursor.getString(lookupKeyColumn);
            contactId = cursor.getLong(contactIdColumn);
            if (lookup != null && contactId > 0L) {
                Uri contactUri = Uri.withAppendedPath(ContactShareUri.CONTENT_LOOKUP_URI, lookup);
                contactUri = ContentUris.withAppendedId(contactUri, contactId);
                quickContact.assignContactUri(contactUri);
            }
        }

        long photoId = 0;
        if (!cursor.isNull(photoIdColumn)) {
            photoId = cursor.getLong(photoIdColumn);
        }

        photoLoader.loadThumbnail(quickContact,photoId, false, view.getContext(), contactId);
    }

    private void bindPhoneLabel(ContactListItemView view, Cursor cursor) {
        // Reads index 8 directly rather than through a mode column; in GroupMemberLoader's
        // projection that index is geo_info.
        String customLabel = cursor.getString(8);
        view.setLabel(null);
        view.showPhoneNumber(cursor, phoneNumberColumn, customLabel);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.mode == ListMode.MODE_LIST_PHONE) {
            // Toggle the checkbox
            final ContactListItemView itemView = (ContactListItemView)view;
            final CheckBox checkBox = itemView.getCheckBox();
            checkBox.toggle();
            // Record the new selection state of this position
            setSelected(position, checkBox.isChecked());
            if (selectionListener != null) {
                Uri contactUri = null;
                selectionListener.onMemberClick(contactUri);
            }
        } else if (this.mode == ListMode.MODE_LIST) {
            if (selectionListener != null) {
                final Uri contactUri = getContactUri(position);
                selectionListener.onMemberClick(contactUri);
            }
        }
    }

    /**
     * Reads rowIdColumn, which is assigned only in MODE_LIST.
     */
    public long getRowId(int position) {
        Cursor item = (Cursor) getItem(position);
        return item.getLong(rowIdColumn);
    }
}
