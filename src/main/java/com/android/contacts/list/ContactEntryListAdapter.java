/*
 * Flattens a list of partitions into one list: mPartitions and mCursors stay the same length, each
 * partition's rows follow those of the partitions before it, and a null or closed cursor counts as
 * zero rows. Subclasses configure each partition's loader and bind its rows, and results arrive
 * through changeCursor. The last partition's cursor ends loading and rebuilds the letter index,
 * which serves both the SectionIndexer methods and bindSectionHeader. Checked rows live in a map
 * keyed by the contact id in column 0, so checks outlive cursor swaps.
 */
package com.android.contacts.list;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.android.contacts.PhotoManager;
import com.baidu.contacts.list.ContactSide;
import com.baidu.contacts.list.IndexListener;
import com.baidu.contacts.list.pick.ContactIdItem;
import com.tordarex.contacts.R;
import com.tordarex.lite.common.BaseFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A list of contacts made of partitions, each filled by one cursor (the default directory last).
 * It keeps the list's modes (search, selection, check boxes, photos, section letters) and binds
 * the common parts of a row; subclasses say how to load and what else to bind.
 */
public abstract class ContactEntryListAdapter extends BaseAdapter implements SectionIndexer {
    private final Context mContext;
    private final ArrayList<BaseFlags> mPartitions = new ArrayList<BaseFlags>();
    private final ArrayList<Cursor> mCursors = new ArrayList<Cursor>();
    /**
     * Checked rows by id; isChecked compares against getItemId, which is column 0 of the row.
     */
    private final HashMap<Long, ContactIdItem> mCheckedItems = new HashMap<Long, ContactIdItem>();
    private PhotoManager mPhotoLoader;
    private ContactListFilter mFilter;
    private String mQueryString;
    private String mUpperCaseQueryString;
    private boolean mSearchMode;
    private boolean mLoading = true;
    private boolean mQuickContactEnabled;
    private boolean mDisplayPhotos;
    private boolean mCheckable;
    private boolean mSelectionMode;
    private boolean mBrowseMode = true;
    private boolean mSelectionVisible;
    private boolean mSectionHeaderDisplayEnabled;
    private boolean mDisplayOptionEnabled;
    private int mDisplayOptions = 1;
    private int mSortOrder = 1;
    private long mSelectedContactId;
    private String mSelectedContactLookupKey;
    private ContactSide mPhotoPosition = ContactListItemView.DEFAULT_PHOTO_POSITION;
    private IndexListener mIndexListener;
    /**
     * Section letters and the list position where each starts, kept in step; both stay empty until
     * the last partition's cursor arrives.
     */
    private String[] mSections = new String[0];
    private int[] mSectionPositions = new int[0];

    public ContactEntryListAdapter(Context context) {
        mContext = context;
        // Called from the constructor, so a subclass override runs before the subclass's own
        // fields are initialized.
        addPartitions();
    }

    public Context getContext() {
        return mContext;
    }

    /** One partition per list part; by default only the contacts of the default directory. */
    protected void addPartitions() {
        addPartition(createDefaultDirectoryPartition());
    }

    protected DirectoryPartition createDefaultDirectoryPartition() {
        DirectoryPartition partition = new DirectoryPartition(true, true);
        partition.setDirectoryId(0L);
        return partition;
    }

    public void addPartition(BaseFlags partition) {
        mPartitions.add(partition);
        // Every partition gets a cursor slot, null until changeCursor fills it, so both lists keep
        // the same length.
        mCursors.add(null);
    }

    public abstract void configureLoader(CursorLoader loader, long directoryId);

    protected abstract void bindView(View itemView, int partition, Cursor cursor, int position);

    /** The cursor goes into the default directory's partition, the last one. */
    public void changeCursor(Cursor cursor) {
        // Single-cursor callers fill the last partition, which in the base setup belongs to the
        // default directory.
        changeCursor(mPartitions.size() - 1, cursor);
    }

    public void changeCursor(int partition, Cursor cursor) {
        Cursor old = mCursors.get(partition);
        mCursors.set(partition, cursor);
        // The replaced cursor is closed unless it is the same cursor or already closed, so callers
        // must not keep using it.
        if (old != null && old != cursor && !old.isClosed()) {
            old.close();
        }
        // Only the last partition's cursor ends loading and rebuilds the sections, because the
        // index covers that partition alone; this runs after the set, so the new cursor's count is
        // used.
        if (partition == mPartitions.size() - 1) {
            mLoading = false;
            buildSections(cursor);
        }
        notifyDataSetChanged();
    }

    public Cursor getCursor(int partition) {
        return mCursors.get(partition);
    }

    private int partitionCount(int partition) {
        Cursor cursor = mCursors.get(partition);
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    /** The partition a list position falls into; its offset is left in mOffset. */
    private int partitionOf(int position) {
        // Walks the cumulative counts: with 3 rows in partition 0 and 5 in partition 1, position 4
        // falls in partition 1 with offset 1. Positions past the total give -1 and leave mOffset
        // unchanged.
        int start = 0;
        for (int i = 0; i < mPartitions.size(); i++) {
            int count = partitionCount(i);
            if (position < start + count) {
                mOffset = position - start;
                return i;
            }
            start += count;
        }
        return -1;
    }

    /**
     * Scratch result of partitionOf, shared by every caller: read it right after that call, before
     * anything else calls partitionOf again.
     */
    private int mOffset;

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < mPartitions.size(); i++) {
            count += partitionCount(i);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int partition = partitionOf(position);
        if (partition < 0) {
            return null;
        }
        Cursor cursor = mCursors.get(partition);
        // Returns the shared cursor moved to the row, not a copy; the next getItem moves it again,
        // so read its columns first.
        return cursor.moveToPosition(mOffset) ? cursor : null;
    }

    @Override
    public long getItemId(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // Column 0 is the row id; the result is 0 when the position has no row.
        return cursor == null ? 0 : cursor.getLong(0);
    }

    @Override
    public int getViewTypeCount() {
        // One view type per partition, so rows of different partitions never recycle each other's
        // views; an adapter with no partitions still reports one.
        return Math.max(1, mPartitions.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions out of range fall back to type 0.
        return Math.max(0, partitionOf(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int partition = partitionOf(position);
        Cursor cursor = mCursors.get(partition);
        // The offset is copied before anything else can call partitionOf and overwrite mOffset.
        int offset = mOffset;
        cursor.moveToPosition(offset);
        return getView(partition, cursor, offset, convertView, parent);
    }

    protected View getView(int partition, Cursor cursor, int position, View convertView, ViewGroup parent) {
        // Settings made in newView reach only fresh views; a recycled view keeps those it was
        // built with and only goes through bindView.
        View view = convertView != null ? convertView : newView(mContext, partition, cursor, position, parent);
        bindView(view, partition, cursor, position);
        return view;
    }

    protected View newView(Context context, int partition, Cursor cursor, int position, ViewGroup parent) {
        ContactListItemView view = new ContactListItemView(context, null);
        view.setUnknownNameText(getUnknownNameText());
        view.setQuickContactEnabled(isQuickContactEnabled());
        view.setPhotoPosition(getPhotoPosition());
        return view;
    }

    public boolean areAllPartitionsEmpty() {
        // True both before any cursor arrives and when every cursor is empty.
        return getCount() == 0;
    }

    public boolean isEmptyResult() {
        return areAllPartitionsEmpty();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public boolean isSearchMode() {
        return mSearchMode;
    }

    public void setSearchMode(boolean searchMode) {
        mSearchMode = searchMode;
    }

    public String getQueryString() {
        return mQueryString;
    }

    public void setQueryString(String queryString) {
        mQueryString = queryString;
        // The upper-case copy uses the default locale, and is null for a null or empty query.
        mUpperCaseQueryString = TextUtils.isEmpty(queryString) ? null
                : queryString.toUpperCase(Locale.getDefault());
    }

    public String getUpperCaseQueryString() {
        return mUpperCaseQueryString;
    }

    /** How many rows a remote directory may return for a search. */
    public int getDirectoryResultLimit() {
        return 20;
    }

    public ContactListFilter getFilter() {
        return mFilter;
    }

    public void setFilter(ContactListFilter filter) {
        mFilter = filter;
    }

    /** 1 sorts by the primary sort key, 2 by the alternative one. */
    public int getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(int sortOrder) {
        mSortOrder = sortOrder;
    }

    public int getDisplayOptions() {
        return mDisplayOptions;
    }

    public void setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
    }

    public void setDisplayOptionEnabled(boolean enabled) {
        mDisplayOptionEnabled = enabled;
    }

    public boolean isSectionHeaderDisplayEnabled() {
        return mSectionHeaderDisplayEnabled;
    }

    public void setSectionHeaderDisplayEnabled(boolean enabled) {
        mSectionHeaderDisplayEnabled = enabled;
    }

    public boolean isQuickContactEnabled() {
        return mQuickContactEnabled;
    }

    public void setQuickContactEnabled(boolean enabled) {
        mQuickContactEnabled = enabled;
    }

    public boolean getDisplayPhotos() {
        return mDisplayPhotos;
    }

    public void setDisplayPhotos(boolean displayPhotos) {
        mDisplayPhotos = displayPhotos;
    }

    public void setPhotoDisplayEnabled(boolean enabled) {
        setDisplayPhotos(enabled);
    }

    public ContactSide getPhotoPosition() {
        return mPhotoPosition;
    }

    public void setPhotoPosition(ContactSide position) {
        mPhotoPosition = position;
    }

    public CharSequence getUnknownNameText() {
        return mContext.getText(R.string.missing_name);
    }

    public PhotoManager getPhotoLoader() {
        return mPhotoLoader;
    }

    public void setPhotoLoader(PhotoManager photoLoader) {
        mPhotoLoader = photoLoader;
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    /** Selection mode shows check boxes on every row and keeps the checked contacts. */
    public void setSelectionMode(boolean selectionMode) {
        mSelectionMode = selectionMode;
        // Entering selection mode makes rows checkable; leaving it also turns the check boxes off
        // and drops every check.
        mCheckable = selectionMode;
        if (!selectionMode) {
            mCheckedItems.clear();
        }
    }

    public boolean isSelectionMode() {
        return mSelectionMode;
    }

    public void setBrowseMode(boolean browseMode) {
        mBrowseMode = browseMode;
    }

    public boolean isSelectionVisible() {
        return mSelectionVisible;
    }

    public void setSelectionVisible(boolean visible) {
        mSelectionVisible = visible;
    }

    public long getSelectedContactId() {
        return mSelectedContactId;
    }

    public String getSelectedContactLookupKey() {
        return mSelectedContactLookupKey;
    }

    public void setSelectedContact(long contactId, String lookupKey) {
        mSelectedContactId = contactId;
        mSelectedContactLookupKey = lookupKey;
    }

    public boolean isSelectedContact(int partition, Cursor cursor) {
        // Id 0 stands for no selected contact, so no row matches then.
        return mSelectedContactId != 0 && cursor.getLong(0) == mSelectedContactId;
    }

    /** The checked contacts by id. */
    public HashMap<Long, ContactIdItem> getCheckedMap() {
        return mCheckedItems;
    }

    public boolean isChecked(int position) {
        // Rows are matched by contact id, so a checked contact stays checked when the cursor is
        // replaced or reordered.
        return mCheckedItems.containsKey(getItemId(position));
    }

    public void setChecked(int position, boolean checked) {
        ContactIdItem item = createCheckedItem(position);
        // Positions without a row are ignored.
        if (item == null) {
            return;
        }
        if (checked) {
            // Keys are the item's id, so checking the same contact twice keeps a single entry.
            mCheckedItems.put(item.id, item);
        } else {
            mCheckedItems.remove(item.id);
        }
    }

    public void setAllChecked(boolean checked) {
        // Clears first, then checks every row of every partition; rows that share a contact id end
        // up as one entry.
        mCheckedItems.clear();
        if (checked) {
            for (int i = 0; i < getCount(); i++) {
                setChecked(i, true);
            }
        }
    }

    public int getSelectedCount() {
        return mCheckedItems.size();
    }

    /** What a check on the row keeps; by default the contact id. */
    protected ContactIdItem createCheckedItem(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // Subclasses can override this to keep more than the id, but the map key is still the
        // item's id.
        return cursor == null ? null : new ContactIdItem(cursor.getLong(0));
    }

    public String getDisplayName(int position) {
        Cursor cursor = (Cursor) getItem(position);
        return cursor == null ? null : cursor.getString(1);
    }

    public Uri getContactUri(int position) {
        Cursor cursor = (Cursor) getItem(position);
        return cursor == null ? null : getItemUri(position, cursor);
    }

    /** The lookup uri of the row: contact id in column 0, lookup key in column 6. */
    public Uri getItemUri(int position, Cursor cursor) {
        return com.tordarex.lite.provider.ContactShareUri.getLookupUri(cursor.getLong(0), cursor.getString(6));
    }

    /** Asks the provider to send the letters of the sections with the rows. */
    public Uri buildSectionIndexerUri(Uri uri) {
        return uri.buildUpon().appendQueryParameter("address_book_index_extras", "true").build();
    }

    public void setIndexListener(IndexListener listener) {
        mIndexListener = listener;
    }

    /** The first letters of the names, in the cursor's (sort key) order, and where each starts. */
    private void buildSections(Cursor cursor) {
        ArrayList<String> sections = new ArrayList<String>();
        ArrayList<Integer> positions = new ArrayList<Integer>();
        // Rows of earlier partitions come first in the list, so positions are offset by their
        // count; the new cursor is counted here because changeCursor has already stored it.
        int start = getCount() - partitionCount(mPartitions.size() - 1);
        if (cursor != null && !cursor.isClosed()) {
            // Moves row by row until moveToPosition fails past the end.
            for (int i = 0; cursor.moveToPosition(i); i++) {
                String letter = sectionOf(cursor.getString(1));
                // A section starts wherever the letter differs from the previous row's. Names Ann,
                // Amy, Bob, 42 after 2 earlier rows give A at 2, B at 4 and # at 5; in an unsorted
                // cursor a letter that reappears later starts a second section.
                if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                    sections.add(letter);
                    positions.add(start + i);
                }
            }
        }
        mSections = sections.toArray(new String[sections.size()]);
        mSectionPositions = new int[positions.size()];
        for (int i = 0; i < mSectionPositions.length; i++) {
            mSectionPositions[i] = positions.get(i);
        }
        if (mIndexListener != null) {
            // The index listener is notified through onDragEnded once both arrays have been
            // replaced.
            mIndexListener.onDragEnded();
        }
    }

    private static String sectionOf(String name) {
        // Empty names and names starting with a digit or symbol go under #; other names use their
        // first character upper-cased in the default locale.
        if (TextUtils.isEmpty(name) || !Character.isLetter(name.charAt(0))) {
            return "#";
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int section) {
        // -1 for section numbers outside the index.
        return section < 0 || section >= mSectionPositions.length ? -1 : mSectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Finds the last section starting at or before the position, scanning from the first. With
        // starts 2, 4, 5, position 4 gives section 1 and position 0 gives 0; with no sections
        // every position gives 0.
        while (section + 1 < mSectionPositions.length && mSectionPositions[section + 1] <= position) {
            section++;
        }
        return section;
    }

    /** The letter of the first section, the one the index shows before any scrolling. */
    public String getIndexLetter() {
        return mSections.length == 0 ? null : mSections[0];
    }

    /** Shows the section letter on the first row of each section. */
    protected void bindSectionHeader(ContactListItemView view, int position, Cursor cursor) {
        // Search results, and lists with headers turned off, show no letter.
        if (!isSectionHeaderDisplayEnabled() || isSearchMode()) {
            view.setSectionHeader(null);
            return;
        }
        // position is the row's offset within the last partition; adding the rows of earlier
        // partitions turns it into a list position. With starts 2, 4, 5 and 2 earlier rows, offset
        // 2 (list position 4) shows B and offset 1 (list position 3) shows none. With no sections,
        // getPositionForSection returns -1, which never matches, so nothing is shown.
        int listPosition = getCount() - partitionCount(mPartitions.size() - 1) + position;
        int section = getSectionForPosition(listPosition);
        view.setSectionHeader(getPositionForSection(section) == listPosition ? mSections[section] : null);
    }

    public void bindDisplayName(ContactListItemView view, Cursor cursor) {
        view.showDisplayName(cursor, 1, 1);
    }

    protected void bindPhoto(ContactListItemView view, int partition, Cursor cursor) {
        // The photo id comes from column 4, or 0 when that is null, and the contact id from column
        // 0 is passed along.
        long photoId = cursor.isNull(4) ? 0 : cursor.getLong(4);
        PhotoManager.getInstance(mContext).loadThumbnail(view.getPhotoView(), photoId, false, mContext, cursor.getLong(0));
    }

    protected void bindQuickContact(ContactListItemView view, int partition, Cursor cursor, int photoIdColumn,
            int photoUriColumn, int contactIdColumn, int lookupKeyColumn) {
        // The caller supplies the column indexes, so subclasses with other projections can reuse
        // this; a null photo id becomes 0.
        long contactId = cursor.getLong(contactIdColumn);
        view.getQuickContact().assignContactUri(
                com.tordarex.lite.provider.ContactShareUri.getLookupUri(contactId, cursor.getString(lookupKeyColumn)));
        long photoId = cursor.isNull(photoIdColumn) ? 0 : cursor.getLong(photoIdColumn);
        PhotoManager.getInstance(mContext).loadThumbnail(view.getQuickContact(), photoId, false, mContext, contactId);
    }

    /** The provider keeps no presence or status; the row shows none. */
    protected void bindPresenceAndStatusMessage(ContactListItemView view, Cursor cursor) {
    }

    /** Nor any WeChat account. */
    protected void bindWeChat(ContactListItemView view, Cursor cursor) {
    }

    /** Search results show the matched text under the name (column 8 of the filter projection). */
    protected void bindSearchSnippet(ContactListItemView view, Cursor cursor) {
        // A cursor with 8 or fewer columns has no snippet, and the view's snippet is cleared.
        view.setSnippet(cursor.getColumnCount() > 8 ? cursor.getString(8) : null);
    }
}
