package com.android.contacts.datepicker;

import android.widget.NumberPicker;

/**
 * Stores the new year, keeps the day within the month of that year (February 29 of a year
 * that is no leap year becomes the 28th), notifies listeners and refreshes the day spinner.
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
		picker.adjustMaxDay();
		picker.notifyDateChanged();
		picker.updateDaySpinner();
	}
}
