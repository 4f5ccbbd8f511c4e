/*
 * Stores the picked day, then has the picker run adjustMaxDay, notify listeners and refresh the
 * day spinner, in that order.
 */
package com.android.contacts.datepicker;

import android.widget.NumberPicker;

class DayChangeListener implements NumberPicker.OnValueChangeListener
{
	final DatePicker picker;

	DayChangeListener(DatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal)
	{
		picker.day = newVal;
		picker.adjustMaxDay();
		picker.notifyDateChanged();
		picker.updateDaySpinner();
	}
}
