/*
 * Second step of the group load: builds the member loader from the fragment's group id. It then
 * installs the result in the adapter and refreshes the empty view, the data listener and the index
 * bar.
 */
package com.baidu.contacts.group;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

class MemberLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final GroupMemberMulFragment fragment;

    MemberLoaderCallbacks(GroupMemberMulFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public CursorLoader onCreateLoader(int id, Bundle args) {
        // Uses the groupId set by loadGroupId in the first step; restarting before that runs the
        // query with the field's initial value.
        return GroupMemberLoader.createLoader(this.fragment.context, this.fragment.groupId);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        this.fragment.adapter.setCursor(data);
        this.fragment.emptyView.setVisibility(data == null || data.getCount() == 0 ? View.VISIBLE : View.GONE);
        // the selection changed with the reload
        this.fragment.notifyRefreshListener();

        this.fragment.updateIndexVisibility(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
