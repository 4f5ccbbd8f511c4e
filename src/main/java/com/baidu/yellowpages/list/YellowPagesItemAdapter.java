/*
 * Turns a flat list of entries into list rows holding itemsPerRow tiles each, on top of the
 * header/footer base adapter. getCount, getItemViewType, isEnabled and getRowItems all look up a
 * row at position × itemsPerRow, so the row's first entry sets its type and whether it can be
 * clicked. An empty or failed result is stored as one placeholder row, and emptyType picks the
 * message shown. getGroupView creates or reuses a TileRowView for a row and binds that row's
 * entries to it.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.contacts.util.YellowPhotoManager;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class YellowPagesItemAdapter extends HeaderFooterAdapter {
	private ArrayList<ViewEntry> items = new ArrayList<ViewEntry>();
	protected Context context;
	protected int itemsPerRow = 2;
	protected YellowPhotoManager photoManager;
	int mode;
	private int emptyType = -1;
	protected boolean checkable;
	protected TileSelectListener listener;
	/** Layout inflater service. */
	protected LayoutInflater inflater;

	public YellowPagesItemAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.photoManager = YellowPhotoManager.getInstance();
	}

	/**
	 * Chooses the group background from where a tile sits. With one column the choice is single,
	 * top, middle or bottom by index within count. With more columns, isFirstRow picks the
	 * left-side set and the right-side set otherwise. For example, two per row with isFirstRow
	 * false, index 0 and count 3 gives right_top.
	 */
	int getBackgroundResource(boolean isFirstRow, int index, int count) {
		if (itemsPerRow == 1) {
			if (count == 1) {
				return R.drawable.yellowpages_group_single;
			} else if (index == 0) {
				return R.drawable.yellowpages_group_single_top;
			} else if (index == count - 1) {
				return R.drawable.yellowpages_group_single_bottom;
			} else {
				return R.drawable.yellowpages_group_single_middle;
			}
		} else {
			if (isFirstRow) {
				if (count == 1) {
					return R.drawable.yellowpages_group_single_left;
				} else if (index == 0) {
					return R.drawable.yellowpages_group_left_top;
				} else if (index == count - 1) {
					return R.drawable.yellowpages_group_left_bottom;
				} else {
					return R.drawable.yellowpages_group_middle_left;
				}
			} else {
				if (count == 1) {
					return R.drawable.yellowpages_group_single_right;
				} else if (index == 0) {
					return R.drawable.yellowpages_group_right_top;
				} else if (index == count - 1) {
					return R.drawable.yellowpages_group_right_bottom;
				} else {
					return R.drawable.yellowpages_group_middle_right;
				}
			}
		}
	}

	/**
	 * Reuses convertView when one is given. The text is the no-wifi message for emptyType 1, the
	 * no-network message for 2, and the generic no-result message for any other value, including
	 * 0.
	 */
	protected View createEmptyView(int position, View convertView) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.yellowpages_empty_view,
					null);
		}
		TextView emptyTextView = (TextView) convertView
				.findViewById(android.R.id.title);
		String emptyStr = "";
		switch (emptyType) {
		case 1:
			emptyStr = context.getResources().getString(
					R.string.yellowpages_empty_no_wifi);
			break;
		case 2:
			emptyStr = context.getResources().getString(
					R.string.yellowpages_empty_not_net);
			break;
		default:
			emptyStr = context.getResources().getString(
					R.string.yellowpages_empty_result);
			break;
		}
		emptyTextView.setText(emptyStr);
		return convertView;
	}

	/**
	 * Reuses a recycled row or builds a TileRowView of the given type. It then binds the row's
	 * entries along with the row position and the total row count, which the row can use for
	 * placement.
	 */
	protected View getGroupView(int position, View convertView, int rowType) {
		ArrayList<ViewEntry> tiles = getRowItems(position);
		TileRowView row;
		if (convertView == null) {
			row = new TileRowView(this, context, rowType);
		} else {
			row = (TileRowView) convertView;
		}
		row.bindTiles(tiles, position, getCount());
		return row;
	}

	protected void clearItems() {
		items.clear();
	}

	/**
	 * Sets the empty state; any value other than -1 replaces the items with
	 * one placeholder row.
	 */
	public void setEmptyType(int exceptionType) {
		emptyType = exceptionType;
		// -1 means the normal state and leaves the current items alone.
		if (emptyType != -1) {
			clearItems();
			// One placeholder per column fills exactly one row: with itemsPerRow n, getCount gives
			// (n-1)/n+1 = 1.
			for (int i = 0; i < itemsPerRow; i++) {
				items.add(ViewEntry.createLocation());
			}
		}
	}

	public void setListener(TileSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Appends without clearing and leaves emptyType as it is; null or empty input is ignored.
	 */
	public void addItems(ArrayList<ViewEntry> items) {
		if (items == null || items.size() == 0)
			return;

		this.items.addAll(items);
	}

	public void setItems(ArrayList<ViewEntry> items, int itemsPerRow) {
		this.itemsPerRow = itemsPerRow;
		// Null or empty input switches to the generic empty state (type 0), which gives one
		// placeholder row rather than zero rows.
		if (items == null || items.size() == 0) {
			setEmptyType(0);
			return;
		}
		// itemsPerRow is already updated, so the rows are regrouped under the new column count.
		setEmptyType(-1);
		clearItems();
		this.items.addAll(items);
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	/**
	 * Starts at the entry for position × itemsPerRow. Only a clickable first entry pulls in the
	 * following entries, up to itemsPerRow and never past the end; otherwise the row holds that
	 * entry alone. For example, 5 entries at 2 per row, position 2, gives offset 4 and a row of
	 * one entry.
	 */
	public ArrayList<ViewEntry> getRowItems(int position) {
		int offset = position * itemsPerRow;
		ViewEntry first = items.get(offset);
		ArrayList<ViewEntry> row = new ArrayList<ViewEntry>();
		row.add(first);
		if (first.isClickable()) {
			int count = row.size();
			while (count < itemsPerRow) {
				offset++;
				if (offset < items.size()) {
					ViewEntry item = items.get(offset);
					row.add(item);
				}
				count++;
			}
		}
		return row;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getCount() {
		int itemCount = items.size();
		if (itemCount == 0)
			return 0;
		// Rounds up: 5 entries at 2 per row gives (5-1)/2+1 = 3 rows.
		return (itemCount - 1) / itemsPerRow + 1;
	}

	@Override
	public Object getItem(int position) {
		return getRowItems(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Turns the row index into the index of the row's first entry; a row beyond the list gives
		// type -1.
		position *= itemsPerRow;
		ViewEntry item = null;
		if (position < items.size()) {
			item = items.get(position);
		}
		int viewType = item != null ? item.getType() : -1;

		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		throw new NullPointerException("View should not be null, position: "
				+ position);
	}

	@Override
	public int getViewTypeCount() {
		// AdapterView recycling expects each type from getItemViewType to lie from 0 to 3 here.
		return 4;
	}

	@Override
	public boolean isEnabled(int position) {
		// Only the row's first entry decides whether the whole row is enabled.
		position *= itemsPerRow;
		ViewEntry item = items.get(position);
		return item.isClickable();
	}

}
