/*
 * A header adapter without its own header whose tiles use the local tile layout; TileRowView
 * inflates the adapter's mode when it is non-zero.
 */
package com.baidu.yellowpages.list;

import android.content.Context;

import com.tordarex.contacts.R;

public class LocalListAdapter extends YellowPagesHeaderAdapter {

	public LocalListAdapter(Context context) {
		super(context, false);
		setMode(R.layout.yellowpages_local_tile_view);
	}

}
