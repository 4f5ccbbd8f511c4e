/*
 * Records the toggle's checked state, then runs adjustMaxDay, notifies listeners and refreshes all
 * spinners, not just the day spinner.
 */
package com.android.contacts.datepicker;

import android.widget.CompoundButton;

class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener
{
	final DatePicker picker;

	ToggleChangeListener(DatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onCheckedChanged(CompoundButton self, boolean newVal)
	{
		picker.toggleChecked = newVal;
		picker.adjustMaxDay();
		picker.notifyDateChanged();
		picker.updateSpinners();
	}
}
