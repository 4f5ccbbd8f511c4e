/*
 * Lists a group's members with checkboxes and sends an SMS to the checked numbers. setGroupUri
 * starts loader 0, whose callback reads the group id from the first row and starts loader 1. That
 * second callback puts the member cursor into the adapter, which checks every row. Package-private
 * fields are shared with the callback and listener classes, and selection changes are reported
 * through OnDataChangedListener. setGroupUri relies on onAttach having set context, and the member
 * result relies on onCreateView having set emptyView.
 */
package com.baidu.contacts.group;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.contacts.PhotoManager;
import com.android.mms.ui.ComposeMessageActivity;
import com.baidu.contacts.list.IndexViewBar;
import com.baidu.contacts.list.IndexListener;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class GroupMemberMulFragment extends Fragment {

    Uri groupUri;
    long groupId;
    Context context;
    GroupMemberAdapter adapter;

    ListView listView;
    IndexViewBar indexBar;
    View emptyView;

    IndexListener indexListener = new IndexBarListener(this);

    private OnDataChangedListener refreshListener;

    private View rootView;
    private PhotoManager contactCache;

    private final LoaderManager.LoaderCallbacks<Cursor> contactLoaderCallbacks =
            new ContactLoaderCallbacks(this);

    private final LoaderManager.LoaderCallbacks<Cursor> memberLoaderCallbacks =
            new MemberLoaderCallbacks(this);

    /**
     * Takes column 3 of the first row only, because the loop exits after one pass. An empty cursor
     * leaves groupId unchanged.
     */
    void loadGroupId(Cursor cursor) {
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            groupId = cursor.getLong(3);
            break;
        }
    }

    private void initIndexBar(View rootView) {
        if (indexBar != null) {
            indexBar = null;
        }
        indexBar = (IndexViewBar) rootView.findViewById(R.id.index);
        if (indexBar != null) {
            indexBar.show(getActivity(), indexListener);
        } else {
            Log.d("GroupMemberMulFragment", "index view is null");
        }
    }

    /**
     * Shows the index bar only when the cursor has rows, then resets its highlight to the first
     * entry.
     */
    final void updateIndexVisibility(Cursor cursor) {
        if (indexBar != null) {
            boolean isShow = false;
            if (cursor != null && cursor.getCount() > 0) {
                isShow = true;
            }
            indexBar.setVisible(isShow);
            indexBar.selectFirst();
        }
    }

    /**
     * Does nothing after onDetach clears context. The PhotoManager is fetched once, kept in
     * contactCache and handed to the adapter.
     */
    private void attachContactCache() {
        if (context == null) {
            return;
        }
        if (contactCache == null) {
            contactCache = PhotoManager.getInstance(context);
        }
        if (adapter != null) {
            adapter.setPhotoLoader(contactCache);
        }
    }

    /**
     * Loader ids 0 and 1 keep the group query apart from the member query. restartLoader discards
     * any earlier loader under the same id.
     */
    private void restartContactLoader() {
        getLoaderManager().restartLoader(0, null, contactLoaderCallbacks);
    }

    final void restartMemberLoader() {
        getLoaderManager().restartLoader(1, null, memberLoaderCallbacks);
    }

    final void notifyRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onDataChanged();
        }
    }

    /**
     * Appends a semicolon after each checked number, so 123 and 456 give smsto:123;456;, then
     * opens the compose screen. The finally block finishes the host activity on every path,
     * including the early return for an empty selection.
     */
    public void sendGroupSms() {
        ArrayList<String> phoneNumbers = this.adapter.getSelectedPhoneNumbers();
        try {
            int count = phoneNumbers.size();
            if (count == 0) {
                return;
            }
            StringBuffer members = new StringBuffer();
            for (int i = 0; i < count; ++i) {
                String phoneNumber = phoneNumbers.get(i);
                members.append(phoneNumber+";");
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", members.toString(), null));

            intent.setClass(this.context, ComposeMessageActivity.class);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } finally {
            getActivity().finish();
        }
    }

    public void setGroupUri(Uri groupUri) {
        this.groupUri = groupUri;
        restartContactLoader();
    }

    public void setRefreshListener(OnDataChangedListener listener) {
        refreshListener = listener;
    }

    public int getSelectedCount() {
        return adapter != null?adapter.getSelectedCount():0;
    }

    /**
     * True only when the list has at least one row and every row is checked; an empty list counts
     * as not all selected.
     */
    public boolean isAllSelected() {
        if (adapter != null) {
            int count = adapter.getCount();
            return count > 0 && count == adapter.getSelectedCount();
        }
        return false;
    }

    /**
     * The listener is notified even when no adapter exists yet.
     */
    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
        notifyRefreshListener();
    }

    public void deselectAll() {
        if (adapter != null) {
            adapter.clearSelection();
        }
        notifyRefreshListener();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
        // The adapter is created here, before any view exists, and always in MODE_LIST_PHONE.
        adapter = new GroupMemberAdapter(this.context,ListMode.MODE_LIST_PHONE);
        adapter.setSelectionListener(new FragmentMemberClickListener(this));
        adapter.setIndexListener(indexListener);
        attachContactCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_detail_fragment, container, false);
        emptyView = rootView.findViewById(android.R.id.empty);
        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);

        initIndexBar(rootView);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing context makes attachContactCache do nothing until the next attach.
        this.context = null;
    }
}
