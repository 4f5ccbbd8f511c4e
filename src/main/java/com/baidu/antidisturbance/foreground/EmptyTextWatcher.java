/*
 * Text watcher that enables or disables the given view while the watched text changes, disabling
 * it and dimming it to half opacity when the text is empty.
 */
package com.baidu.antidisturbance.foreground;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EmptyTextWatcher implements TextWatcher {
	EmptyTextWatcher(InputWhiteNumberActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	final InputWhiteNumberActivity activity;

	final View view;

	@Override
	public void afterTextChanged(Editable s) {
		// A null Editable takes the else branch and enables the view at full opacity.
		if (s != null && s.toString().equals("")) {
			view.setEnabled(false);
			view.setAlpha(0.5f);
		} else {
			view.setEnabled(true);
			view.setAlpha(1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
