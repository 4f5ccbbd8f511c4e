/*
 * Turns a click on a ButtonGroup button into a selection: the view's Integer tag keys
 * group.buttons, and a found entry is selected, then reported to selectListener.
 */
package ui.widget;

import android.view.View;
import android.widget.TextView;

class ButtonGroupClickListener implements View.OnClickListener {

	final ButtonGroup group;

	ButtonGroupClickListener(ButtonGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer; a missing tag fails on unboxing.
		int tag = (Integer) v.getTag();
		if ((TextView) group.buttons.get(tag) != null) {
			group.select(tag);
			if (group.selectListener != null) {
				group.selectListener.onSelect(tag);
			}
		}
	}

}
