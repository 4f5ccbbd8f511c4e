package com.android.contacts.datepicker;

import android.widget.NumberPicker;

/**
 * Stores the new year and notifies listeners. The day range is not rechecked here.
 */
class YearChangeListener implements NumberPicker.OnValueChangeListener
{
	final DatePicker picker;

	YearChangeListener(DatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal)
	{
		picker.year = newVal;
		picker.notifyDateChanged();
	}
}
