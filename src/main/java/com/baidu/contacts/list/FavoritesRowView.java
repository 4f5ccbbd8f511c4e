/*
 * Lays out one favorites row: a header spacer over a horizontal strip of four equal-width tiles.
 * The adapter creates a row in newView for partition 0. It then calls bindTiles with the entries
 * getFavoriteRow reads from the kept favorites cursor, showing the spacer only on the first row.
 * Each tile gets the adapter's photo loader and listener once, when the row is built.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.ArrayList;

class FavoritesRowView extends LinearLayout {
	final FavoritesContactListAdapter adapter;

	private View headerView;

	private ViewGroup tileContainer;

	public FavoritesRowView(FavoritesContactListAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
		buildChildViews();
	}

	/**
	 * Orientation 1 stacks the spacer above the strip. Header height falls back to 30 px and the
	 * strip's side paddings fall back to 0 when the theme lacks the attributes; recycling returns
	 * the TypedArray once the sizes are read.
	 */
	private void buildChildViews() {
		setOrientation(1);
		TypedArray a = getContext().obtainStyledAttributes(
				R.styleable.ContactListItemView);

		int headerHeight = a.getDimensionPixelSize(
				R.styleable.ContactListItemView_list_item_header_height, 30);

		int headerIndent = a.getDimensionPixelSize(
				R.styleable.ContactListItemView_fav_list_item_padding_left_without_header,
				0);

		int tileMargin = a.getDimensionPixelSize(
				R.styleable.ContactListItemView_fav_list_item_padding_right_without_header,
				0);

		a.recycle();

		headerView = new View(getContext());
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

		tileContainer = new LinearLayout(getContext());
		tileContainer.setPadding(headerIndent, 0, tileMargin, 0);
		// Builds four tiles to match the four entries getFavoriteRow returns; width 0 with weight
		// 1 splits the row evenly, and height -1 matches the parent.
		for (int i = 0; i < 4; i++) {
			FavoriteTileView tileView = (FavoriteTileView) inflate(getContext(),
					R.layout.favorite_tile_view, null);
			tileView.setPhotoManager(adapter.getPhotoLoader());
			tileView.setListener(adapter.listener);
			tileContainer.addView(tileView, new LinearLayout.LayoutParams(0, -1,
					1.0F));
		}

		addView(tileContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Rebinds every tile, passing null where data has fewer than four entries. A hidden spacer
	 * uses GONE, so it takes no space.
	 */
	public void bindTiles(ArrayList<FavoriteTileData> data, boolean hasSection) {
		setHeaderVisible(hasSection);
		ViewGroup container = tileContainer;
		for (int i = 0; i < 4; i++) {
			FavoriteTileData row = i < data.size() ? (FavoriteTileData) data
					.get(i) : null;
			FavoriteTileView tile = (FavoriteTileView) container.getChildAt(i);
			tile.bind(row);
		}
	}

	public void setHeaderVisible(boolean visible) {
		headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
