/*
 * A click on the filter header reapplies the padding for the list's current header state.
 */
package com.baidu.contacts.widget;

import android.view.View;

class FilterHeaderClickListener implements View.OnClickListener {
	final DialerSearchListView view;

	FilterHeaderClickListener(DialerSearchListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.refreshHeaderPadding();
	}
}
