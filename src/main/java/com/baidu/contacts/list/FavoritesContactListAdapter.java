/*
 * Feeds a list with two partitions: partition 0 shows starred contacts as rows of four tiles, and
 * partition 1 shows the ordinary contact or search-result list. The favorites cursor handed to
 * setCursor is kept in a field. Partition 0 receives only a placeholder cursor with one row per
 * tile row, and bindView reads the four real contacts for each row back out of the kept cursor.
 * configureLoader builds the query for each loader and adds starred-only parameters when the
 * loader is a ContactsCursorLoader. Search mode empties the favorites partition, and setCursor is
 * ignored while it lasts.
 */
package com.baidu.contacts.list;

import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListItemView;
import com.android.contacts.list.ContactListAdapter;
import com.baidu.contacts.list.pick.ContactIdItem;
import com.baidu.contacts.list.pick.ContactLongItem;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoritesContactListAdapter extends ContactListAdapter {
	/**
	 * The real favorites cursor, read by getFavoriteRow and getRowCount; setCursor closes it when
	 * replacing it with a different one.
	 */
	private Cursor cursor = null;

	private int favoriteCount;

	private int loadCount = 0;

	LookupUriListener listener;

	private Resources resources;

	public FavoritesContactListAdapter(Context context,
			LookupUriListener listener) {
		super(context);
		this.listener = listener;
		// Sort order 1 makes configureLoader sort by sort_key instead of sort_key_alt.
		setSortOrder(1);
		resources = context.getResources();
	}

	/**
	 * Rounds up to whole rows of four: 0 gives 0, 4 gives (3/4)+1 = 1, and 5 gives (4/4)+1 = 2.
	 */
	private int toRowCount(int contactCount) {
		if (contactCount == 0)
			return 0;
		return (contactCount - 1) / 4 + 1;
	}

	/**
	 * Collects the contacts at positions row*4 to row*4+3 of the kept cursor; positions past its
	 * end come back as null, so with 9 favorites row 2 holds position 8 and three nulls.
	 */
	private ArrayList<FavoriteTileData> getFavoriteRow(int row) {
		ArrayList<FavoriteTileData> data = new ArrayList<FavoriteTileData>(4);
		int startPosition = row * 4;

		for (int i = 0; i < 4; i++) {
			int position = startPosition + i;
			data.add(readContact(cursor, position));
		}
		return data;
	}

	private boolean isOnlyPhones() {
		return PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(
				"only_phones", false);
	}

	/**
	 * Returns null for a missing, closed or too-short cursor. Otherwise it reads column 0 as
	 * contact id, 1 as display name, 4 as photo id, 5 as photo URI and 6 as lookup key. The lookup
	 * URI is the lookup base URI plus the key plus the id.
	 */
	private FavoriteTileData readContact(Cursor cursor, int position) {
		if ((cursor == null) || (cursor.isClosed())
				|| (cursor.getCount() <= position)) {
			return null;
		}
		// Moves the shared kept cursor, so no caller may rely on its earlier position.
		cursor.moveToPosition(position);

		long contactId = cursor.getLong(0);
		String photoUri = cursor.getString(5);
		String lookupKey = cursor.getString(6);

		FavoriteTileData data = new FavoriteTileData();
		String displayName = cursor.getString(1);
		// A null name falls back to the missing-name string, so a tile always gets text.
		data.name = displayName == null ? resources
				.getString(R.string.missing_name) : displayName;

		data.photoUri = (photoUri != null ? Uri.parse(photoUri) : null);

		Uri baseUri = Uri.withAppendedPath(ContactShareUri.CONTENT_LOOKUP_URI,
				lookupKey);

		data.lookupUri = ContentUris
				.withAppendedId(baseUri, contactId);

		data.photoId = cursor.getLong(4);

		data.contactId = cursor.getLong(0);
		return data;
	}

	/**
	 * The view type is the partition, as getView passes it: a list item view is replaced outside
	 * partition 1 and a row view outside partition 0.
	 */
	private boolean needsNewView(int viewType, View view) {
		return (view == null)
				|| ((view instanceof ContactListItemView) && (viewType != 1))
				|| ((view instanceof FavoritesRowView) && (viewType != 0));
	}

	/**
	 * Acts only for directory 0 with a filter. Type -5 keeps contacts with a phone number, -4
	 * starred ones, and -3 those in a visible group, adding the phone-number test when the
	 * only_phones preference is on. Any other type sets an empty selection, and the argument list
	 * is always empty.
	 */
	private void applySelectionFilter(CursorLoader loader, long partitionId,
			ContactListFilter filter) {
		if ((filter != null) && (partitionId == 0L)) {
			StringBuilder selection = new StringBuilder();
			List<String> selectionArgs = new ArrayList();
			switch (filter.filterType) {
			case -5:
				selection.append("has_phone_number=1");
				break;
			case -4:
				selection.append("starred!=0");
				break;
			case -3:
				selection.append("in_visible_group=1");
				if (isOnlyPhones()) {
					selection.append(" AND has_phone_number=1");
				}
				break;
			default:
				break;
			}
			loader.setSelection(selection.toString());
			loader
					.setSelectionArgs((String[]) selectionArgs
							.toArray(new String[0]));
		}
	}

	// Builds one placeholder row for every row of four favorites
	private MatrixCursor copyCursorRows(Cursor cursor) {
		MatrixCursor matrixCursor;
		if (cursor != null) {
			String[] projection = cursor.getColumnNames();
			matrixCursor = new MatrixCursor(projection);
			Object[] rowArray = new Object[projection.length];

			// Partition 0's bindView takes tile data from the kept cursor, so the copied values
			// matter only for their count; 9 favorites copy three rows.
			int rows = toRowCount(cursor.getCount());
			// Rewinds first, so copying starts at the first favorite whatever position earlier
			// reads left.
			cursor.moveToPosition(-1);
			while ((rows-- > 0) && (cursor.moveToNext())) {
				for (int columnId = 0; columnId < rowArray.length; columnId++) {
					rowArray[columnId] = cursor.getString(columnId);
				}
				matrixCursor.addRow(rowArray);
			}
		} else {
			// Without a cursor, partition 0 gets an empty cursor and shows no tile rows.
			matrixCursor = new MatrixCursor(getProjection(false), 0);
		}
		return matrixCursor;
	}

	/**
	 * Same round-up as toRowCount, taken on the kept cursor: 8 favorites give 2 rows and 9 give 3.
	 */
	public int getRowCount() {
		if (cursor == null || cursor.getCount() == 0)
			return 0;
		int size;
		if (cursor.getCount() % 4 == 0)
			size = cursor.getCount() / 4;
		else
			size = cursor.getCount() / 4 + 1;
		return size;
	}

	/**
	 * Copies the checked map's values in hash-map iteration order, so the array has no fixed
	 * order; each cast relies on createCheckedItem producing ContactLongItem objects.
	 */
	public ContactLongItem[] getCheckedItems() {
		HashMap<Long, ContactIdItem> items = getCheckedMap();
		if (items == null || items.size() == 0)
			return new ContactLongItem[0];
		Set<Map.Entry<Long, ContactIdItem>> sets = items.entrySet();
		ContactLongItem[] catos = new ContactLongItem[items.size()];
		int i = 0;
		for (Map.Entry<Long, ContactIdItem> entry : sets) {
			catos[i] = (ContactLongItem) entry.getValue();
			i++;
		}
		return catos;
	}

	/**
	 * The partition doubles as the view type for both the reuse check and newView.
	 */
	protected View getView(int partition, Cursor cursor, int position,
			View convertView, ViewGroup parent) {
		View view;
		if (needsNewView(partition, convertView)) {
			view = newView(getContext(), partition, cursor, position, parent);
		} else {
			view = convertView;
		}
		bindView(view, partition, cursor, position);
		return view;
	}

	protected View newView(Context context, int partition, Cursor cursor,
			int position, ViewGroup parent) {
		if (partition == 0) {
			return new FavoritesRowView(this, context);
		}
		return super.newView(context, partition, cursor, position, parent);
	}

	@Override
	public void changeCursor(int partition, Cursor cursor) {
		// Every partition-0 call in this class passes a placeholder cursor, so favoriteCount holds
		// tile rows rather than favorites.
		if (partition == 0)
			favoriteCount = (cursor != null ? cursor.getCount() : 0);
		super.changeCursor(partition, cursor);
	}

	@Override
	public void configureLoader(CursorLoader loader, long directoryId) {
		// Outside search mode a ContactsCursorLoader gets starred=1 parameters sorted by sort_key;
		// in search mode its parameters are set to null.
		if ((loader instanceof ContactsCursorLoader)) {
			ContactsCursorLoader starredLoader = (ContactsCursorLoader) loader;
			ContactsQueryParams params = null;
			if (!isSearchMode())
				params = new ContactsQueryParams(ContactShareUri.CONTENT_URI,
						getProjection(false), "starred=?", new String[] { "1" }, "sort_key");
			starredLoader.setQueryParams(params);
		}
		ContactListFilter filter = getFilter();
		if (isSearchMode()) {
			String query = getQueryString();
			if (query == null)
				query = "";
			query = query.trim();
			// A blank query selects with "0", which matches no rows, so an empty search shows
			// nothing instead of every contact.
			if (TextUtils.isEmpty(query)) {
				loader.setUri(ContactShareUri.CONTENT_URI);

				loader.setProjection(getProjection(false));

				loader.setSelection("0");
			} else {
				Uri.Builder builder = ContactShareUri.CONTENT_FILTER_URI
						.buildUpon();
				builder.appendPath(query);
				builder.appendQueryParameter("directory", String
						.valueOf(directoryId));
				// Directories 0 and 1 get no limit; any other directory is capped by
				// getDirectoryResultLimit.
				if ((directoryId != 0L) && (directoryId != 1L)) {
					builder.appendQueryParameter("limit", String
							.valueOf(getDirectoryResultLimit()));
				}
				builder.appendQueryParameter("snippet_args", "");
				builder.appendQueryParameter("deferred_snippeting", "0");

				loader.setUri(builder.build());
				loader.setProjection(getProjection(true));
			}
		} else {
			applyUriFilter(loader, directoryId, filter);
			loader.setProjection(getProjection(false));
			// The directory id goes in as the partition id, so a selection is added only for
			// directory 0.
			applySelectionFilter(loader, directoryId, filter);
		}
		// Sort order 1, set in the constructor, gives sort_key; any other value gives
		// sort_key_alt.
		loader.setSortOrder(getSortOrder() == 1 ? "sort_key"
				: "sort_key_alt");
	}

	/**
	 * Filter -6 narrows the URI to one contact, by lookup key when one is selected and by contact
	 * id otherwise. Directory 0 with section headers gets the section-indexer form. Filters other
	 * than -3 and -6 add directory=0, and account filters or type -7 also add account parameters.
	 * A null filter leaves the URI without query parameters.
	 */
	protected void applyUriFilter(CursorLoader loader, long directoryId,
			ContactListFilter filter) {
		Uri uri = ContactShareUri.CONTENT_URI;
		if ((filter != null) && (filter.filterType == -6)) {
			String lookupKey = getSelectedContactLookupKey();
			if (lookupKey != null) {
				uri = Uri.withAppendedPath(
						ContactShareUri.CONTENT_LOOKUP_URI, lookupKey);
			} else {
				uri = ContentUris
						.withAppendedId(
								ContactShareUri.CONTENT_URI,
								getSelectedContactId());
			}
		}

		if ((directoryId == 0L) && (isSectionHeaderDisplayEnabled())) {
			uri = buildSectionIndexerUri(uri);
		}
		if ((filter != null) && (filter.filterType != -3)
				&& (filter.filterType != -6)) {
			Uri.Builder builder = uri.buildUpon();
			builder.appendQueryParameter("directory",
					String.valueOf(0L));

			if ((filter != null)
					&& ((filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) || (filter.filterType == -7))) {
				filter.addAccountQueryParameterToUrl(builder);
			}
			uri = builder.build();
		}

		loader.setUri(uri);
	}

	@Override
	protected void bindView(View itemView, int partition, Cursor cursor, int position) {
		switch (partition) {
		case 0:
			((FavoritesRowView) itemView).bindTiles(getFavoriteRow(position),
					position == 0);
			break;
		case 1:
			ContactListItemView view = (ContactListItemView) itemView;

			view.setHighlightedPrefix(isSearchMode() ? getUpperCaseQueryString() : null);

			if (isSelectionVisible()) {
				view.setActivated(isSelectedContact(partition, cursor));
			}
			bindSectionHeader((ContactListItemView) itemView, position, cursor);
			if (getDisplayPhotos()) {
				if (isQuickContactEnabled()) {
					// Uses columns 4, 5, 0 and 6, the same ones readContact reads for photo id,
					// photo URI, contact id and lookup key.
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
			bindPresenceAndStatusMessage(view, cursor);
			// Search shows a snippet and clears the view's other secondary line; the plain list
			// does the reverse.
			if (isSearchMode()) {
				bindSearchSnippet(view, cursor);
				view.setWeChat(null);
			} else {
				view.setSnippet(null);
				bindWeChat(view, cursor);
			}
			break;
		}
	}

	@Override
	protected void addPartitions() {
		// The order of addition fixes the indexes: the first partition added is 0 (favorite rows)
		// and the default directory is 1.
		addPartition(new ContactListActivityBase(false, false));
		addPartition(createDefaultDirectoryPartition());
	}

	@Override
	public void changeCursor(Cursor cursor) {
		// Single-cursor callers reach only the contact list partition; favorites arrive through
		// setCursor.
		changeCursor(1, cursor);
	}

	/**
	 * Ignored in search mode. A different, still-open previous cursor is closed before the new one
	 * is kept, then partition 0 is rebuilt from it; passing the same cursor again only rebuilds
	 * the rows.
	 */
	public void setCursor(Cursor newCursor) {
		if (!isSearchMode()) {
			if ((newCursor != cursor) && (cursor != null)
					&& (!cursor.isClosed())) {
				cursor.close();
				cursor = null;
			}
			cursor = newCursor;
			changeCursor(0, copyCursorRows(newCursor));
		}
	}

	@Override
	public void setSearchMode(boolean displayPhotos) {
		super.setSearchMode(displayPhotos);
		// The search's load closed the favourites it replaced; the next load brings them again.
		changeCursor(0, copyCursorRows(!displayPhotos && cursor != null && !cursor.isClosed() ? cursor : null));
	}

	/**
	 * In search mode the raw-contact count and raw id sit one column later (9 and 10 instead of 8
	 * and 9), while column 12 is read in both modes. rawId stays -1 when the count is not
	 * positive. Returns null when no cursor comes back for the position.
	 */
	@Override
	protected ContactIdItem createCheckedItem(int position) {
		ContactLongItem pick = null;
		Cursor cursor = (Cursor) getItem(position);
		if (cursor == null)
			return pick;
		long id = cursor.getLong(0);
		int rawContacts = cursor.getInt(isSearchMode() ? 9
				: 8);
		int rawId = -1;
		if (rawContacts > 0)
			rawId = cursor.getInt(isSearchMode() ? 10 : 9);

		long dateAdded = cursor.getLong(12);
		pick = new ContactLongItem(id, rawContacts, rawId, dateAdded);
		return pick;
	}

	/**
	 * Typed access to the item createCheckedItem builds, which is null when there is no cursor.
	 */
	public ContactLongItem getContactLongItem(int position) {
		return (ContactLongItem) createCheckedItem(position);
	}
}
