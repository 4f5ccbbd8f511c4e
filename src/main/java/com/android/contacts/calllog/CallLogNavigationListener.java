/*
 * Handles a pick in the action bar drop-down. Once the drop-down has been shown, it resets the
 * selection if all rows are checked and otherwise confirms it; it always reports the event
 * handled.
 */
package com.android.contacts.calllog;

import android.app.ActionBar;

class CallLogNavigationListener implements ActionBar.OnNavigationListener
{
	final CallLogFragment fragment;

	CallLogNavigationListener(CallLogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId)
	{
		if (fragment.dropDownShown)
		{
			if (fragment.isAllSelected())
			{
				fragment.resetSelection();
			}
			else
			{
				fragment.confirmSelection();
			}
		}

		return true;
	}
}
