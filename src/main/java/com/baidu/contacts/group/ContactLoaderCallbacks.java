/*
 * Loader 0 is the first step of the group screen's two-step load and queries the fragment's
 * groupUri. When the first row passes the check, it hands that cursor to the fragment to read the
 * group id and then restarts the member loader.
 */
package com.baidu.contacts.group;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.android.contacts.ThemeCallback;

class ContactLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final GroupMemberMulFragment fragment;

    ContactLoaderCallbacks(GroupMemberMulFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public CursorLoader onCreateLoader(int id, Bundle args) {
        // Reads context and groupUri from the fragment, so both must be set before this loader is
        // restarted.
        return new ThemeCallback(this.fragment.context,this.fragment.groupUri);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        data.moveToPosition(-1);
        // members are only loaded when column 8 of the first row is not 1
        if (data.moveToNext() && data.getInt(8) != 1) {
            this.fragment.loadGroupId(data);
            this.fragment.restartMemberLoader();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
