/*
 * Long-press listener that delegates to the layout's show() and returns its result as the consumed
 * flag.
 */
package com.baidu.contacts.widget;

import android.view.View;

class BlueButtonLongClickListener implements View.OnLongClickListener {
	final BaseDualSimButtonLayout layout;

	BlueButtonLongClickListener(BaseDualSimButtonLayout layout){
		this.layout = layout;
	}

	@Override
	public boolean onLongClick(View view) {
		return layout.show();
	}
}
