/*
 * Drives a list of contacts: onCreate restores the search mode and query and asks the subclass for
 * an adapter, onCreateView inflates the subclass layout and wires its ListView, and onStart pushes
 * the fragment's display options into the adapter and restarts loader 0, whose finished cursor
 * becomes the adapter's rows. When a quick-search filter is set, a non-empty query switches to
 * query mode instead: the filter is queried, and its matches are turned into a cursor whose column
 * names come from the search projection, so no provider load is needed. Row taps are shifted past
 * list headers and either toggle a check in selection mode or reach the subclass's onItemClick.
 * Contact actions such as view, edit, delete and star go through intents or the content resolver.
 */
package com.android.contacts.list;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.contacts.PhotoManager;
import com.android.contacts.widget.ContextMenuAdapter;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.smart.FilterResult;
import com.baidu.contacts.smart.SmartFilter;
import com.baidu.contacts.smart.SmartFilterCallback;
import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.lite.provider.ContactShareUri;

/**
 * A fragment listing contacts through a ContactEntryListAdapter: it inflates the list, loads the
 * adapter's cursor with a loader when started, keeps the list's modes over a restart and passes
 * row clicks on to the subclass.
 */
public abstract class ContactEntryListFragment extends Fragment
        implements AdapterView.OnItemClickListener, View.OnTouchListener, LoaderManager.LoaderCallbacks,
        SmartFilterCallback {
    private ContactEntryListAdapter mAdapter;
    private View mView;
    private ListView mListView;
    /**
     * Set in onAttach; loaders, the photo manager and the content resolver calls all depend on it,
     * so they can only run after attach.
     */
    private Context mContext;
    private ContactListFilter mFilter;
    private String mQueryString;
    /**
     * Saved across restarts and pushed to the adapter by updateAdapter; setQueryString sets it
     * only when no quick-search filter is present.
     */
    private boolean mSearchMode;
    private boolean mQuickContactEnabled = true;
    private boolean mPhotoLoaderEnabled;
    private boolean mSectionHeaderDisplayEnabled;
    private boolean mVisibleScrollbarEnabled;
    private boolean mLegacyCompatibility;
    private int mDirectorySearchMode;
    private ContextMenuAdapter mContextMenuAdapter;
    private SmartFilter mSmartFilter;
    /**
     * True while a non-empty query is being matched by the quick-search filter. It is not saved in
     * the instance state, and it decides whether provider results or filter results fill the list.
     */
    private boolean mQueryMode;
    /**
     * Gates only taps made outside selection mode; handleItemClick ignores it.
     */
    private boolean mItemClickEnabled = true;

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    protected abstract ContactEntryListAdapter createAdapter();

    protected abstract void onItemClick(int position, long id);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Restored before the adapter is created, but the adapter only receives these values
        // later, in updateAdapter, when loading starts.
        restoreSavedState(savedState);
        mAdapter = createAdapter();
    }

    public void restoreSavedState(Bundle savedState) {
        if (savedState != null) {
            mSearchMode = savedState.getBoolean("searchMode");
            mQueryString = savedState.getString("queryString");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("searchMode", mSearchMode);
        outState.putString("queryString", mQueryString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The helper requires the inflated layout to contain a ListView with id android.R.id.list;
        // without one, mListView is null and setAdapter fails.
        onCreateView(inflater, container);
        mListView.setAdapter(mAdapter);
        return mView;
    }

    protected void onCreateView(LayoutInflater inflater, ViewGroup container) {
        mView = inflateView(inflater, container);
        mListView = (ListView) mView.findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);
        mListView.setOnTouchListener(this);
        mListView.setVerticalScrollBarEnabled(mVisibleScrollbarEnabled);
        // A menu adapter set before the view exists is attached here; setContextMenuAdapter
        // attaches one that is set afterwards.
        if (mContextMenuAdapter != null) {
            mListView.setOnCreateContextMenuListener(mContextMenuAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startLoading();
    }

    /** Brings the adapter up to the fragment's modes and (re)loads its cursor. */
    protected void startLoading() {
        // Null only before onCreate has run, so an early reloadData does nothing.
        if (mAdapter == null) {
            return;
        }
        updateAdapter();
        // restartLoader, unlike initLoader, drops the previous query, so the options just pushed
        // into the adapter shape a fresh loader built by onCreateLoader.
        getLoaderManager().restartLoader(0, null, this);
    }

    public void reloadData() {
        startLoading();
    }

    protected void updateAdapter() {
        mAdapter.setQuickContactEnabled(mQuickContactEnabled);
        mAdapter.setDisplayPhotos(mPhotoLoaderEnabled);
        mAdapter.setSectionHeaderDisplayEnabled(mSectionHeaderDisplayEnabled);
        mAdapter.setSearchMode(mSearchMode);
        mAdapter.setQueryString(mQueryString);
        // A null filter leaves in place whatever filter the adapter already had.
        if (mFilter != null) {
            mAdapter.setFilter(mFilter);
        }
        mAdapter.setPhotoLoader(PhotoManager.getInstance(mContext));
    }

    public CursorLoader createCursorLoader() {
        // All query arguments are left empty here; onCreateLoader then has the adapter's
        // configureLoader fill in the uri, projection, selection and sort order.
        return new CursorLoader(mContext, null, null, null, null, null);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        CursorLoader loader = createCursorLoader();
        // Directory 0 is always passed, so ContactListAdapter may add its section-index parameter
        // to the uri.
        mAdapter.configureLoader(loader, 0L);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoadFinished(loader, (Cursor) data);
    }

    public void onCursorLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (mAdapter == null) {
            return;
        }
        // While the quick-search filter owns the list, the provider's cursor is not shown; the
        // query goes to the filter again, and its results arrive through onFilterResult.
        if (mQueryMode && mSmartFilter != null) {
            // updateAdapter has just reset the adapter's search mode to mSearchMode, which the
            // filter path never sets, so query mode must be applied to the adapter again.
            setQueryMode(true);
            mSmartFilter.query(mQueryString);
            return;
        }
        // changeCursor replaces the adapter's cursor; partition 0 is the only partition this
        // fragment loads.
        mAdapter.changeCursor(data);
        updateSearchProgress(0, data);
        onPartitionLoaded(0, data);
    }

    /** The rows of the list arrived (from the provider, or from a quick search). */
    protected void onPartitionLoaded(int partition, Cursor cursor) {
    }

    /** The contacts are listed, so quick search has its data to match. */
    protected void onContactsLoaded() {
        if (mSmartFilter != null) {
            mSmartFilter.setReady(true);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /** Subclasses show how a search is going once its rows arrive. */
    protected void updateSearchProgress(int requestId, Cursor cursor) {
    }

    /**
     * In selection mode a tap checks or unchecks the row; otherwise, while clicks are enabled, it
     * goes to the subclass.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views; subtracting them gives the adapter row. For
        // example, with one header a tap at position 3 addresses row 2.
        position -= mListView.getHeaderViewsCount();
        if (mAdapter.isSelectionMode()) {
            // Toggles the row: an unchecked row becomes checked and a checked one unchecked, and
            // the subclass hears the new state.
            boolean checked = !mAdapter.isChecked(position);
            mAdapter.setChecked(position, checked);
            onItemCheckedChanged(view, position, id, checked);
        } else if (mItemClickEnabled) {
            onItemClick(position, id);
        }
    }

    protected void onItemCheckedChanged(View view, int position, long id, boolean checked) {
    }

    /** A row of the quick search results was tapped. */
    public void handleItemClick(int position) {
        // The position is used as an adapter row as given, with no header offset. The subclass is
        // called even in selection mode or when item clicks are disabled.
        onItemClick(position, mAdapter.getItemId(position));
    }

    public void setItemClickEnabled(boolean enabled) {
        mItemClickEnabled = enabled;
    }

    public Context getListContext() {
        return mContext;
    }

    public void setContextMenuAdapter(ContextMenuAdapter adapter) {
        mContextMenuAdapter = adapter;
        if (mListView != null) {
            mListView.setOnCreateContextMenuListener(adapter);
        }
    }

    public ContextMenuAdapter getContextMenuAdapter() {
        return mContextMenuAdapter;
    }

    public SmartFilter getSmartFilter() {
        return mSmartFilter;
    }

    /** Quick search matches through this filter; its results come back to onFilterResult. */
    public void setSmartFilter(SmartFilter filter) {
        mSmartFilter = filter;
        // Registers this fragment as the filter's result callback so that onResult receives every
        // match set; the filter must be non-null.
        filter.setResultCallback(this);
    }

    @Override
    public void onResult(FilterResult result) {
        onFilterResult(result);
    }

    /** The matches of the current query become the list's rows, in the search projection. */
    public void onFilterResult(FilterResult result) {
        // Results are dropped unless query mode is on and they answer the current query string. A
        // late reply for "ab" that arrives after the user typed "abc" therefore cannot replace the
        // newer rows.
        if (!mQueryMode || mAdapter == null || result.query == null || !result.query.equals(mQueryString)) {
            return;
        }
        // The cast requires the adapter to be a ContactListAdapter; the search projection keeps
        // the column order that bindView and isStarred read.
        String[] projection = ((ContactListAdapter) mAdapter).getProjection(true);
        String[] columns = new String[projection.length];
        for (int i = 0; i < columns.length; i++) {
            // Each expression is reduced to its alias: "NULL AS snippet" becomes "snippet" and
            // "view_mode AS indicate_phone_or_sim_contact" becomes
            // "indicate_phone_or_sim_contact", while plain names such as "_id" stay unchanged.
            columns[i] = projection[i].replaceFirst("^.* AS ", "");
        }
        Cursor cursor = mSmartFilter.buildCursor(result.contacts, columns);
        mAdapter.changeCursor(cursor);
        onPartitionLoaded(0, cursor);
    }

    public boolean isQueryMode() {
        return mQueryMode;
    }

    /** Query mode lists the quick search matches instead of all contacts. */
    protected void setQueryMode(boolean queryMode) {
        // Only the adapter's mode changes here and no reload starts; callers query the filter or
        // reload the list themselves.
        mQueryMode = queryMode;
        if (mAdapter != null) {
            mAdapter.setSearchMode(queryMode);
            mAdapter.setQueryString(mQueryString);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch to the ListView's own handling.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    /** A shortcut the list built for the contact uri; lists that make shortcuts pass it on. */
    public void forwardIntent(Uri uri, Intent intent) {
    }

    public ContactEntryListAdapter getAdapter() {
        return mAdapter;
    }

    public ListView getListView() {
        return mListView;
    }

    /** The list's view, already while onCreateView builds it (subclasses look their views up there). */
    @Override
    public View getView() {
        return mView;
    }

    public ContactListFilter getFilter() {
        return mFilter;
    }

    public void setFilter(ContactListFilter filter) {
        setFilter(filter, true);
    }

    public void setFilter(ContactListFilter filter, boolean restart) {
        mFilter = filter;
        // A new filter is always stored. The loader restarts only when asked and when the list is
        // already built and attached; otherwise the next onStart applies the filter.
        if (restart && isStarted()) {
            reloadData();
        }
    }

    /**
     * True once onCreateView has found the list, for as long as the fragment is added to an
     * activity.
     */
    private boolean isStarted() {
        return mListView != null && isAdded();
    }

    public boolean isSearchMode() {
        return mSearchMode;
    }

    public void setSearchMode(boolean searchMode) {
        mSearchMode = searchMode;
    }

    public String getQueryString() {
        return mQueryString;
    }

    /**
     * With a quick-search filter the query is matched by it (and an empty one lists all contacts
     * again); without, the list is searched through the provider.
     */
    public void setQueryString(String queryString, boolean delaySelection) {
        mQueryString = queryString;
        // Null and the empty string both count as no query, but a whitespace-only string counts as
        // a query here.
        boolean query = queryString != null && queryString.length() > 0;
        if (mSmartFilter != null) {
            // With a filter, typing "ab" enters query mode and asks the filter. Clearing back to
            // "" leaves query mode and, if query mode was on and the list is started, reloads the
            // full list from the provider.
            boolean wasQuery = mQueryMode;
            setQueryMode(query);
            if (query) {
                mSmartFilter.query(queryString);
            } else if (wasQuery && isStarted()) {
                reloadData();
            }
            return;
        }
        // Without a filter the provider does the search: search mode follows the query, and a
        // started list reloads so configureLoader can build the filter uri.
        setSearchMode(query);
        if (isStarted()) {
            reloadData();
        }
    }

    /** Contact actions of the list's rows, on the app's own provider. */
    public void viewContact(Uri contactUri) {
        startActivity(new Intent(Intent.ACTION_VIEW, contactUri));
    }

    public void editContact(Uri contactUri, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_EDIT, contactUri);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public void deleteContact(Uri contactUri) {
        mContext.getContentResolver().delete(contactUri, null, null);
    }

    /** A contact stored on a SIM goes from the card first, then from the list. */
    public void deleteSimContact(Uri contactUri, SimCardUtils.SIMContact simContact) {
        SubContactsUtils.deleteFromSim(mContext, simContact);
        deleteContact(contactUri);
    }

    public void addToFavorites(Uri contactUri) {
        setStarred(contactUri, 1);
    }

    public void removeFromFavorites(Uri contactUri) {
        setStarred(contactUri, 0);
    }

    private void setStarred(Uri contactUri, int starred) {
        ContentValues values = new ContentValues();
        // starred is written as 1 or 0, the values that addToFavorites and removeFromFavorites
        // pass.
        values.put("starred", starred);
        // Only the contact id is kept: parseId reads the last path segment of the given uri (for
        // example 42), and the update goes to that id under the app provider's contact uri. A
        // non-numeric last segment makes parseId throw NumberFormatException.
        mContext.getContentResolver().update(
                ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, ContentUris.parseId(contactUri)), values, null, null);
    }

    public boolean isLegacyCompatibilityMode() {
        return mLegacyCompatibility;
    }

    public void setLegacyCompatibilityMode(boolean legacy) {
        mLegacyCompatibility = legacy;
    }

    public void setQuickContactEnabled(boolean enabled) {
        mQuickContactEnabled = enabled;
    }

    public void setPhotoLoaderEnabled(boolean enabled) {
        mPhotoLoaderEnabled = enabled;
    }

    public boolean isSectionHeaderDisplayEnabled() {
        return mSectionHeaderDisplayEnabled;
    }

    public void setSectionHeaderDisplayEnabled(boolean enabled) {
        mSectionHeaderDisplayEnabled = enabled;
    }

    public void setVisibleScrollbarEnabled(boolean enabled) {
        mVisibleScrollbarEnabled = enabled;
        // Stored for views created later, and applied at once if the list already exists.
        if (mListView != null) {
            mListView.setVerticalScrollBarEnabled(enabled);
        }
    }

    /** 0 searches no directory, 3 the default one only (as the contacts list does). */
    public void setDirectorySearchMode(int mode) {
        mDirectorySearchMode = mode;
    }
}
