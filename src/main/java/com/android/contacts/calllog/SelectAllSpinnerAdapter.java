/*
 * Single-item spinner adapter for the action bar in multi-select mode. The closed view is one
 * TextView kept on the fragment and showing the count of checked items, and the drop-down row
 * offers select all or select none according to isAllSelected. Building the drop-down row sets
 * fragment.dropDownShown, which the navigation listener checks before acting on a pick.
 */
package com.android.contacts.calllog;

import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

class SelectAllSpinnerAdapter implements SpinnerAdapter
{
	final CallLogFragment fragment;

	SelectAllSpinnerAdapter(CallLogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int getCount()
	{
		return 1;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Every call returns a new id from the fragment's counter, which matches hasStableIds
		// returning false.
		return fragment.itemIdCounter++;
	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The title view is made once and reused; each call refreshes its text from the number of
		// checked items.
		if (fragment.selectionTitle == null)
		{
			fragment.selectionTitle = new TextView(fragment.getActivity().getApplicationContext());
			fragment.selectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27);
			fragment.selectionTitle.setTextColor(0xFFFFFFFF);
		}

		fragment.setSelectionTitle(fragment.checkedItems.size());
		return fragment.selectionTitle;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	/**
	 * Observers are ignored, so the spinner learns of changes only when it asks for its views
	 * again.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView textView;
		// A new row is inflated only when none is offered for reuse.
		if (convertView == null)
		{
			textView = (TextView) fragment.getActivity().getLayoutInflater().inflate(
					R.layout.call_log_multi_delete_actionbar_text, parent, false);
		}
		else
		{
			textView = (TextView) convertView;
		}

		textView.setText(fragment.isAllSelected() ? fragment
				.getString(R.string.menu_select_none_calllogs) : fragment
				.getString(R.string.menu_select_all_calllogs));
		fragment.dropDownShown = true;
		return textView;
	}
}
