/*
 * A horizontal row of two tiles for YellowPagesItemAdapter, inflated from the adapter's mode
 * layout, or from the default tile layout when mode is 0. Tiles get the adapter's listener and
 * photo manager once, at construction. bindTiles styles each tile by its position, binds its entry
 * or null, and hides tiles beyond itemsPerRow.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.ArrayList;

class TileRowView extends LinearLayout {
	final YellowPagesItemAdapter adapter;

	public TileRowView(YellowPagesItemAdapter adapter, Context context, int mode) {
		super(context);
		this.adapter = adapter;
		int paddingLR = getResources().getDimensionPixelSize(R.dimen.yellowpages_item_padding_left);
		setPadding(paddingLR, 0, paddingLR, 0);

		// a mode of 0 falls back to the default tile layout
		int modeResource = adapter.mode == 0 ? R.layout.yellowpages_tile_view
				: adapter.mode;
		for (int i = 0, size = 2; i < size; ++i) {
			// add view
			YellowPagesTileView view = (YellowPagesTileView) LayoutInflater.from(context)
					.inflate(modeResource, null);
			view.setListener(adapter.listener);
			view.setPhotoManager(adapter.photoManager);
			// Zero width with weight 1 splits the row's width equally between the two tiles,
			// whatever their content.
			addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	void bindTiles(ArrayList<ViewEntry> items, int index, int size) {
		if (items == null) {
			return;
		}

		final int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			YellowPagesTileView view = (YellowPagesTileView) getChildAt(i);
			// The background depends on whether the tile is first in the row, on the row index and
			// on the adapter's total count.
			view.setBackgroundResource(adapter.getBackgroundResource((i == 0), index, size));
			view.onTileSelected(i < items.size() ? items.get(i) : null);
			view.setVisibility(View.VISIBLE);
		}

		// Every tile was just made visible, so with itemsPerRow 1 this hides child 1, and with 2
		// or more it hides nothing.
		for (int i = adapter.itemsPerRow; i < count; ++i) {
			View view = getChildAt(i);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
