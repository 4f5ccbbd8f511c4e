package com.android.contacts.datepicker;

/**
 * Receives each change the DatePicker makes to its date.
 */
public interface OnDateChangedListener
{

	/**
	 * Called upon a date change.
	 * 
	 * @param view
	 *            The view associated with this listener.
	 * @param year
	 *            The year that was set.
	 * @param monthOfYear
	 *            The month that was set (0-11) for compatibility with
	 *            {@link java.util.Calendar}.
	 * @param dayOfMonth
	 *            The day of the month that was set.
	 */
	void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth);
}
