/*
 * Runs the contact list in selection mode and keeps the checked contact ids in mCheckedIds, so the
 * checks can be applied again whenever the loader delivers a new cursor. Each change of checks
 * reads the ids back from the adapter's checked map, redraws, and reports counts to the
 * PickerSelectionListener. To return a pick, one provider query turns the checked contact ids into
 * phone data row ids, which then become phone uris. These static helpers are shared with the
 * groups tab.
 */
package com.baidu.contacts.list.pick;

import android.content.ContentUris;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.list.ContactEntryListFragment;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.PhoneContract;

import java.util.ArrayList;

/**
 * The contacts tab of the multi-picker: every contact with a check box; a tap checks or unchecks
 * it. The pick comes back as the phone rows of the checked contacts.
 */
public class ContactCheckFragment extends ContactEntryListFragment {
    private PickerSelectionListener mSelectionListener;
    private SelectionCallback mSelectionCallback;
    /**
     * Kept across cursor loads and applied again after each one; null until a check changes or ids
     * are set.
     */
    private long[] mCheckedIds;

    public ContactCheckFragment() {
        setPhotoLoaderEnabled(true);
        setSectionHeaderDisplayEnabled(true);
    }

    public void setSelectionListener(PickerSelectionListener listener) {
        mSelectionListener = listener;
    }

    public void setSelectionCallback(SelectionCallback callback) {
        mSelectionCallback = callback;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contact_list_content, null);
    }

    @Override
    protected ContactEntryListAdapter createAdapter() {
        ContactPickerListAdapter adapter = new ContactPickerListAdapter(getActivity());
        adapter.setSelectionMode(true);
        return adapter;
    }

    @Override
    public void onCursorLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onCursorLoadFinished(loader, data);
        // A new cursor can hold different rows, so the saved ids are matched against it again; ids
        // missing from it check nothing.
        if (mCheckedIds != null) {
            setCheckedIds(mCheckedIds);
        }
    }

    /** Rows are not opened here: in selection mode a tap checks them (onItemCheckedChanged). */
    @Override
    protected void onItemClick(int position, long id) {
    }

    @Override
    protected void onItemCheckedChanged(View view, int position, long id, boolean checked) {
        // The saved ids are read back from the whole adapter rather than updated from this one
        // row.
        mCheckedIds = getCheckedContactIds();
        getAdapter().notifyDataSetChanged();
        notifySelection();
    }

    /** Checks the contacts with these ids (those the list holds) and nothing else. */
    public void setCheckedIds(long[] ids) {
        mCheckedIds = ids;
        ContactEntryListAdapter adapter = getAdapter();
        // Clearing first makes the result exactly the given ids; null ids leave every row
        // unchecked.
        adapter.setAllChecked(false);
        // Each row is compared with every id, so the cost is rows times ids; a duplicate id just
        // checks the same row again.
        for (int i = 0; ids != null && i < adapter.getCount(); i++) {
            for (long id : ids) {
                if (adapter.getItemId(i) == id) {
                    adapter.setChecked(i, true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        notifySelection();
    }

    public void selectAll(boolean select) {
        getAdapter().setAllChecked(select);
        mCheckedIds = getCheckedContactIds();
        getAdapter().notifyDataSetChanged();
        notifySelection();
    }

    private long[] getCheckedContactIds() {
        // The checked map's keys are the ids; their order follows the map's key set, not the list
        // order.
        ArrayList<Long> checked = new ArrayList<Long>(getAdapter().getCheckedMap().keySet());
        long[] ids = new long[checked.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = checked.get(i);
        }
        return ids;
    }

    private void notifySelection() {
        if (mSelectionListener != null) {
            int total = getAdapter().getCount();
            long[] ids = getCheckedContactIds();
            // allSelected needs at least one row, so an empty list never counts as all checked;
            // ids is null when nothing is checked.
            mSelectionListener.onSelectionChanged(total, ids.length, total > 0 && ids.length == total,
                    ids.length == 0 ? null : ids);
        }
    }

    public long[] getCheckedDataIds() {
        long[] contactIds = getCheckedContactIds();
        String[] args = new String[contactIds.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(contactIds[i]);
        }
        // One placeholder per id, bound in order. For example, ids 4 and 9 give contact_id IN
        // (?,?) with args "4" and "9".
        return phoneIds(getActivity(), "contact_id IN (" + TextUtils.join(",", placeholders(args.length)) + ")", args);
    }

    public Uri[] getCheckedPhoneUris() {
        return phoneUris(getCheckedDataIds());
    }

    /**
     * Builds count question marks for an IN list; zero gives an empty array.
     */
    static String[] placeholders(int count) {
        String[] marks = new String[count];
        java.util.Arrays.fill(marks, "?");
        return marks;
    }

    /** The ids of the phone rows the selection picks, in the provider's order. */
    static long[] phoneIds(Context context, String selection, String[] args) {
        Cursor c = context.getContentResolver().query(PhoneContract.CONTENT_URI, new String[] { "_id" }, selection, args, "_id");
        // Sized from the cursor count so that each row fills one slot; a null cursor gives an
        // empty array.
        long[] ids = new long[c == null ? 0 : c.getCount()];
        if (c != null) {
            try {
                for (int i = 0; c.moveToNext(); i++) {
                    ids[i] = c.getLong(0);
                }
            } finally {
                c.close();
            }
        }
        return ids;
    }

    static Uri[] phoneUris(long[] dataIds) {
        Uri[] uris = new Uri[dataIds.length];
        for (int i = 0; i < uris.length; i++) {
            // Each uri is the phone content uri with the data row id as its last segment.
            uris[i] = ContentUris.withAppendedId(PhoneContract.CONTENT_URI, dataIds[i]);
        }
        return uris;
    }
}
