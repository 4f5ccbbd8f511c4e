/*
 * Long-press listener that delegates to the layout's show() and returns its result as the consumed
 * flag.
 */
package com.baidu.contacts.widget;

import android.view.View;

class GreenButtonLongClickListener implements View.OnLongClickListener {
	final BaseDualSimButtonLayout layout;

	GreenButtonLongClickListener(BaseDualSimButtonLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onLongClick(View v) {
		return layout.show();
	}
}
