/*
 * Shows category entries as rows of CategoryTileRow tiles under a category header that is inflated
 * once in the constructor, while the base header adapter is built without its own header. getView
 * renders view type 3 through createRowView and passes every other type to
 * YellowPagesHeaderAdapter.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tordarex.contacts.R;

import java.util.ArrayList;

public class CategoryListAdapter extends YellowPagesHeaderAdapter {

	public CategoryListAdapter(Context context) {
		super(context, false);
		addHeader(inflater.inflate(R.layout.yellowpages_category_header, null));
	}

	/**
	 * Builds a category row for type 3 items.
	 */
	private View createRowView(int index, View convertView) {
		ArrayList<ViewEntry> items = getRowItems(index);
		final CategoryTileRow row;
		if (convertView == null) {
			row = new CategoryTileRow(this, context);
		} else {
			// A recycled view is cast straight to CategoryTileRow, so this relies on the list
			// reusing views only within the same view type.
			row = (CategoryTileRow) convertView;
		}
		row.bindTiles(items, index, getCount());
		return row;
	}

	/**
	 * Replaces the base binding, which casts the header to YellowPagesListItemHeader and sets its
	 * title and spinners; this adapter's header shows only its inflated layout.
	 */
	@Override
	protected void onBindHeader(int index, View header, ViewGroup parent) {
		//nothing
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		final int viewType = getItemViewType(index);
		View view;
		switch (viewType) {
		case 3:
			view = createRowView(index, convertView);
			break;
		default:
			view = super.getView(index, convertView, parent);
			break;
		}
		return view;
	}
}
