/*
 * Stores the picked month, then runs adjustMaxDay, notifies listeners and refreshes the day
 * spinner.
 */
package com.android.contacts.datepicker;

import android.widget.NumberPicker;

class MonthChangeListener implements NumberPicker.OnValueChangeListener
{
	final DatePicker picker;

	MonthChangeListener(DatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal)
	{
		// The spinner is one-based while the picker keeps months 0-11, so 3 becomes 2.
		picker.month = newVal - 1;
		picker.adjustMaxDay();
		picker.notifyDateChanged();
		picker.updateDaySpinner();
	}
}
