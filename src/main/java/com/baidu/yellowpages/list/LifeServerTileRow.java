/*
 * A horizontal row of three equally weighted tiles that TileAdapter uses for every position. Each
 * tile takes the adapter's listener2 and photoManager2 when the row is built. bindTiles then
 * passes each tile its entry, or null past the end of the slice, through onTileSelected, and hides
 * tiles beyond itemsPerRow.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.ArrayList;

class LifeServerTileRow extends LinearLayout {

	final TileAdapter adapter;

	public LifeServerTileRow(TileAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
		int paddingLR = getResources().getDimensionPixelSize(R.dimen.yellowpages_item_padding_left);
		setPadding(paddingLR, 0, paddingLR, 0);

		int modeResource = R.layout.yellowpages_life_server_tile_view;
		for (int i = 0, size = 3; i < size; ++i) {
			// add view
			YellowPagesTileView view = (YellowPagesTileView) LayoutInflater.from(context).inflate(modeResource, null);
			// This is read once, at construction, so listener2 must be set on the adapter before
			// the first row is built; a later change does not reach existing rows.
			view.setListener(adapter.listener2);
			view.setPhotoManager(adapter.photoManager2);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
			addView(view, layoutParams);
		}
	}

	void bindTiles(ArrayList<ViewEntry> items, int index, int size) {
		// A null slice leaves the row's tiles as they were.
		if (items == null) {
			return;
		}

		final int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			YellowPagesTileView view = (YellowPagesTileView) getChildAt(i);
			view.onTileSelected(i < items.size() ? items.get(i) : null);
			view.setVisibility(View.VISIBLE);
		}

		// Every tile was just made visible, so this second pass hides the surplus; with
		// itemsPerRow 2, child 2 is hidden.
		for (int i = adapter.itemsPerRow; i < count; ++i) {
			View view = getChildAt(i);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
