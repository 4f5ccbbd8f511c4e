/*
 * Lists contact summaries for merging, grouped by groupId, with a checkbox per row. setContacts
 * supplies the list, and setPhotoLoader supplies the loader that bindView uses for each row it
 * binds. select and deselect keep two selection records in step: a flat list of checked ids, which
 * sets the check state on bind, and a map from group id to the ids checked in that group.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.contacts.PhotoManager;
import com.baidu.contacts.activities.ContactSummary;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MergeContactsAdapter extends BaseAdapter {
	public ArrayList<Long> selectedIds = new ArrayList<Long>();
	public HashMap<Long, ArrayList<Long>> selectedIdsByGroup = new HashMap<Long, ArrayList<Long>>();
	private Context context;
	private PhotoManager photoLoader;
	private ArrayList<ContactSummary> contacts;

	public MergeContactsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Compares with the contact just above, held in next, to decide whether a group starts here;
	 * an empty name becomes the missing-name string for both the header and the name line.
	 */
	private void bindView(ContactsMergeItemView v, int position) {
		ContactSummary summ = getContact(position);
		ContactSummary next = null;
		if (position > 0)
			next = getContact(position - 1);
		if (summ != null) {
			String displayName = summ.displayName;
			if (TextUtils.isEmpty(displayName))
				displayName = context.getResources().getString(
						R.string.missing_name);
			// Only the first contact of a group shows the section header
			if (next != null && next.groupId == summ.groupId)
				v.setSectionHeader(null);
			else
				v.setSectionHeader(displayName);

			v.getNameTextView().setText(displayName);
			ArrayList<String> numbers = summ.numbers;
			// Joins numbers one per line, then cuts the trailing newline, so two numbers show as
			// two lines; with no numbers the data view is hidden.
			StringBuffer buff = new StringBuffer();
			for (String num : numbers) {
				buff.append(num + "\n");
			}
			String number = buff.toString();
			if (!TextUtils.isEmpty(number)) {
				TextView tv = v.getDataView();
				tv.setSingleLine(false);
				tv.setVisibility(View.VISIBLE);
				tv.setText(number.substring(0, number.length() - 1));
			} else {
				v.getDataView().setVisibility(View.GONE);
			}
			v.setQuickContactEnabled(true);
			getPhotoLoader().loadPhoto(v.getPhotoView(), summ.photoId, false, context,
					summ.contactId);
			// Check state comes from the flat selectedIds list, so a recycled view takes the state
			// of the contact it now shows.
			if (selectedIds.contains(summ.contactId))
				v.setChecked(true);
			else
				v.setChecked(false);
		}
	}

	protected PhotoManager getPhotoLoader() {
		return photoLoader;
	}

	public ContactSummary getContact(int position) {
		return (contacts != null) ? contacts.get(position) : null;
	}

	public void setPhotoLoader(PhotoManager pl) {
		photoLoader = pl;
	}

	public void setContacts(ArrayList<ContactSummary> conts) {
		contacts = conts;
	}

	/**
	 * Ignores positions without a contact. Neither record takes a duplicate id, and a group's list
	 * is created on its first selection.
	 */
	public void select(int pos) {
		ContactSummary summary = getContact(pos);
		if (summary != null) {
			long groupId = summary.groupId;
			long id = summary.contactId;
			if (!selectedIds.contains(id))
				selectedIds.add(id);
			ArrayList<Long> ids = selectedIdsByGroup.get(groupId);
			if (ids == null) {
				ids = new ArrayList<Long>();
				selectedIdsByGroup.put(groupId, ids);
			}
			if (!ids.contains(id))
				ids.add(id);
		}
	}

	/**
	 * The long id is boxed, so remove deletes that value rather than an index. A group whose list
	 * empties is dropped from the map, leaving only groups with at least one selection.
	 */
	public void deselect(int pos) {
		ContactSummary summary = getContact(pos);
		long groupId = summary.groupId;
		long id = summary.contactId;
		selectedIds.remove(id);
		ArrayList<Long> ids = selectedIdsByGroup.get(groupId);
		if (ids != null) {
			ids.remove(id);
			if (ids.size() == 0)
				selectedIdsByGroup.remove(groupId);
		}
	}

	@Override
	public int getCount() {
		return contacts != null ? contacts.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getContact(position);
	}

	@Override
	public long getItemId(int position) {
		// Gives -1 when no list has been set.
		return contacts != null ? getContact(position).contactId : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactsMergeItemView view;
		// New views get their photo side, checkbox and divider once; reused views are only made
		// non-focusable before rebinding.
		if (convertView == null || !(convertView instanceof ContactsMergeItemView)) {
			view = new ContactsMergeItemView(context, null);
			view.setPhotoPosition(ContactSide.LEFT);
			view.setCheckable(true);
			view.setDividerVisible(true);
			bindView(view, position);
		} else {
			view = (ContactsMergeItemView) convertView;
			view.setFocusable(false);
			bindView(view, position);
		}
		return view;
	}
}
