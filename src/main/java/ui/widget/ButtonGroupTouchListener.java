/*
 * Watches touches on a ButtonGroup's buttons, keyed by each view's Integer tag like the click
 * listener, but takes no action for any event type.
 */
package ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class ButtonGroupTouchListener implements View.OnTouchListener {

	final ButtonGroup group;

	ButtonGroupTouchListener(ButtonGroup group) {
		this.group = group;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int tag = (Integer) v.getTag();
		if ((TextView) group.buttons.get(tag) != null) {
			switch (event.getAction()) {
			default:
				break;
			}
		}

		// Returning false leaves the touch unconsumed, so the view's own handling, including its
		// click listener, still runs.
		return false;
	}
}
