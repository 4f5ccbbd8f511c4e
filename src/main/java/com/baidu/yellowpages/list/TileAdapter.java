/*
 * An item adapter that renders every position as a three-tile LifeServerTileRow and ignores view
 * types. It carries a second listener and photo manager, which rows hand to their tiles when they
 * are built. setItems passes the entries to the base adapter with 3 as the second argument.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.contacts.util.YellowPhotoManager;

import java.util.ArrayList;

public class TileAdapter extends YellowPagesItemAdapter {

	TileSelectListener listener2;
	/**
	 * A shared instance fetched once per adapter; each row's tiles receive it when the row is
	 * constructed.
	 */
	YellowPhotoManager photoManager2 = YellowPhotoManager.getInstance();
	private ArrayList<ViewEntry> items3;

	public TileAdapter(Context context) {
		super(context);
	}

	protected View createRowView(int index, View convertView) {
		ArrayList<ViewEntry> items = getRowItems(index);
		final LifeServerTileRow row;
		if (convertView == null) {
			row = new LifeServerTileRow(this, context);
		} else {
			// Any recycled view is taken to be a LifeServerTileRow, which holds because getView
			// builds no other kind of view.
			row = (LifeServerTileRow) convertView;
		}
		row.bindTiles(items, index, getCount());
		return row;
	}

	public void setListener2(TileSelectListener listener2) {
		this.listener2 = listener2;
	}

	public void setItems(final ArrayList<ViewEntry> items) {
		items3 = items;
		setItems(items3, 3);
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		return createRowView(index, convertView);
	}

}
