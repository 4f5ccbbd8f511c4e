/*
 * A horizontal row of two equally weighted category tiles, created by CategoryListAdapter and
 * rebound for each list position. bindTiles fills the tiles from the row's slice of items, styles
 * them through the adapter's getBackgroundResource, gives each tile a CategoryClickListener, and
 * hides tiles beyond the adapter's itemsPerRow.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.ArrayList;

class CategoryTileRow extends LinearLayout {

	final CategoryListAdapter adapter;

	public CategoryTileRow(CategoryListAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
		int paddingLR = getResources().getDimensionPixelSize(R.dimen.yellowpages_item_padding_left);
		setPadding(paddingLR, 0, paddingLR, 0);

		int modeResource = R.layout.yellowpages_category_view;
		// The row always holds two tiles; when itemsPerRow is below 2, bindTiles hides the extra
		// tile instead of removing it.
		for (int i = 0, size = 2; i < size; ++i) {
			// add view
			YellowPagesCategoryView view = (YellowPagesCategoryView) LayoutInflater.from(context).inflate(modeResource, null);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
			addView(view, layoutParams);
		}
	}

	void bindTiles(ArrayList<ViewEntry> items, int index, int size) {
		// A null slice returns early, so a recycled row keeps whatever it showed before.
		if (items == null) {
			return;
		}

		final int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			YellowPagesCategoryView view = (YellowPagesCategoryView) getChildAt(i);
			ViewEntry category = null;
			// When the slice is shorter than the row, for example one item for two tiles, the
			// second tile is bound to null.
			if (i < items.size()) {
				category = items.get(i);
			}
			view.setBackgroundResource(adapter.getBackgroundResource((i == 0), index, size));
			view.bindCategory(category);
			// A new listener is made on each bind, so a recycled tile reports the entry for its
			// current position and not the old one.
			view.setOnClickListener(new CategoryClickListener(this, category));
			view.setVisibility(View.VISIBLE);
		}

		// The first loop made every tile visible, so this pass is what hides the surplus; with
		// itemsPerRow 1, child 1 is hidden.
		for (int i = adapter.itemsPerRow; i < count; ++i) {
			View view = getChildAt(i);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
