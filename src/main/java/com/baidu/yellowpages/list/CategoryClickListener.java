/*
 * Forwards a tile click to the row adapter's listener as onTileSelected, passing the entry
 * captured when the tile was bound; that entry is null for a tile past the end of its row's items.
 */
package com.baidu.yellowpages.list;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

	final ViewEntry category;
	final CategoryTileRow row;

	CategoryClickListener(CategoryTileRow row, ViewEntry category) {
		this.row = row;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		row.adapter.listener.onTileSelected(category);
	}
}
