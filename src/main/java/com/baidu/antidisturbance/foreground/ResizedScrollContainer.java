/*
 * A ScrollView that reports changes of its laid-out bottom edge through a SelectionCallback. It
 * sends -1 on the first layout, -3 when the bottom falls below the largest value seen, and -2 when
 * it returns to that largest value.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ResizedScrollContainer extends ScrollView {

	public ResizedScrollContainer(Context context) {
		super(context);
	}

	public ResizedScrollContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizedScrollContainer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private SelectionCallback keyboardListener;
	private boolean initialized = false;
	private boolean keyboardShown = false;
	private int lastHeight;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!initialized) {
			initialized = true;
			lastHeight = b;

			// A listener set after the first layout never receives -1.
			if (keyboardListener != null)
				keyboardListener.onSelected(-1);

		} else {
			// lastHeight keeps the largest bottom seen. For example, bottoms 1000, 600, 1000 give
			// -1, then -3, then -2, and -3 repeats on every layout while the bottom stays below
			// 1000.
			lastHeight = lastHeight < b ? b : lastHeight;
		}
		
		if (initialized && lastHeight > b) {
			keyboardShown = true;
			if (keyboardListener != null)
				keyboardListener.onSelected(-3);
		}

		if (initialized && keyboardShown && lastHeight == b) {
			keyboardShown = false;
			if (keyboardListener != null)
				keyboardListener.onSelected(-2);
		}
	}

	public void setKeyBoardChangeListener(SelectionCallback listener) {
		keyboardListener = listener;
	}

}
