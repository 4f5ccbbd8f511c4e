/*
 * Loads the non-deleted groups, sorted by title, into a multiple-choice ListView whose checked
 * positions are the selection. Like the contacts tab, it keeps the checked ids in mCheckedIds so
 * they can be checked again after each load. It reports counts to the PickerSelectionListener
 * after every change. It turns the checked groups into phone uris through the contacts tab's
 * static query helpers. The loader restarts on every onStart, so returning to the tab reloads the
 * groups and applies the saved ids again.
 */
package com.baidu.contacts.list.pick;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.tordarex.lite.provider.GroupsUri;

import java.util.ArrayList;

/**
 * The groups tab of the multi-picker: the groups with a check box each; the pick comes back as
 * the phone rows of the checked groups' members.
 */
public class GroupCheckFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    private PickerSelectionListener mSelectionListener;
    private SelectionCallback mSelectionCallback;
    private SimpleCursorAdapter mAdapter;
    private ListView mListView;
    /**
     * Holds group ids rather than positions, so checks follow a group even when its row moves
     * between loads.
     */
    private long[] mCheckedIds;

    public void setSelectionListener(PickerSelectionListener listener) {
        mSelectionListener = listener;
    }

    public void setSelectionCallback(SelectionCallback callback) {
        mSelectionCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(inflater.getContext());
        // The ListView itself records the checks, so the adapter holds no selection state.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // A row layout with a checkable text view. Flag 0 registers no content observer; fresh
        // data arrives through the loader.
        mAdapter = new SimpleCursorAdapter(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice,
                null, new String[] { "title" }, new int[] { android.R.id.text1 }, 0);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return mListView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // restartLoader, unlike initLoader, runs a fresh query every time the fragment starts.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), GroupsUri.CONTENT_URI, new String[] { "_id", "title" },
                "deleted = 0", null, "title");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
        // Checks saved before the reload are applied to the new rows by id.
        if (mCheckedIds != null) {
            setCheckedIds(mCheckedIds);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.swapCursor(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has already toggled this row's check when the listener runs, so reading the
        // checks back gives the new state.
        mCheckedIds = getCheckedGroupIds();
        notifySelection();
    }

    public void setCheckedIds(long[] ids) {
        mCheckedIds = ids;
        // While there is no list view yet, only the ids are saved; onLoadFinished applies them
        // later.
        for (int i = 0; mListView != null && i < mAdapter.getCount(); i++) {
            boolean checked = false;
            for (int j = 0; ids != null && j < ids.length; j++) {
                // A row is checked when its id equals any of the given ids; null ids uncheck every
                // row.
                checked |= mAdapter.getItemId(i) == ids[j];
            }
            mListView.setItemChecked(i, checked);
        }
        notifySelection();
    }

    public void selectAll(boolean select) {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mListView.setItemChecked(i, select);
        }
        mCheckedIds = getCheckedGroupIds();
        notifySelection();
    }

    private long[] getCheckedGroupIds() {
        ArrayList<Long> ids = new ArrayList<Long>();
        // getCheckedItemPositions can hold false entries for rows that were unchecked, hence the
        // valueAt test.
        SparseBooleanArray checked = mListView == null ? null : mListView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                ids.add(mAdapter.getItemId(checked.keyAt(i)));
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    private void notifySelection() {
        if (mSelectionListener != null && mAdapter != null) {
            int total = mAdapter.getCount();
            long[] ids = getCheckedGroupIds();
            // Reported as in the contacts tab: all-checked needs a non-empty list, and no checks
            // send null ids.
            mSelectionListener.onSelectionChanged(total, ids.length, total > 0 && ids.length == total,
                    ids.length == 0 ? null : ids);
        }
    }

    /** The phone rows of the raw contacts that have a membership row for a checked group. */
    public Uri[] getCheckedPhoneUris() {
        long[] groupIds = getCheckedGroupIds();
        // args[0] fills the mimetype placeholder and the group ids follow in order. For example,
        // groups 3 and 7 give the mimetype, then "3" and "7", for data1 IN (?,?).
        String[] args = new String[groupIds.length + 1];
        args[0] = "vnd.android.cursor.item/group_membership";
        for (int i = 0; i < groupIds.length; i++) {
            args[i + 1] = String.valueOf(groupIds[i]);
        }
        String selection = "raw_contact_id IN (SELECT raw_contact_id FROM data WHERE mimetype = ? AND data1 IN ("
                + TextUtils.join(",", ContactCheckFragment.placeholders(groupIds.length)) + "))";
        // A member of several checked groups comes back once, since phone rows are selected by
        // membership in the subquery rather than by a join.
        return ContactCheckFragment.phoneUris(ContactCheckFragment.phoneIds(getActivity(), selection, args));
    }
}
