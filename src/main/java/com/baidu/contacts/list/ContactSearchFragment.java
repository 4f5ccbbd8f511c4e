/*
 * Shows the contact list with a favourites cursor alongside the main one, a quick-search panel
 * with its own keyboard area, and a selection mode for picking contacts. Loading goes through the
 * activity's task queue: startLoading enqueues this fragment under key 1, release runs the base
 * load, and a finished load calls suspend(1) on that queue. ContactsCursorLoader returns a
 * ClosingCursorWrapper, and its inner cursor reaches the adapter before the base class binds the
 * main cursor. Small listener classes in the package drive the fragment through the
 * package-visible fields searchMode, quickSearchView, actionFillView and quickSearchListener.
 */
package com.baidu.contacts.list;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.activities.ContactsSettingsActivity;
import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.list.ContactEntryListFragment;
import com.android.contacts.list.ContactListAdapter;
import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListItemView;
import com.android.contacts.widget.ContextMenuAdapter;
import com.baidu.contacts.list.pick.ContactLongItem;
import com.baidu.contacts.list.pick.PickerSelectionListener;
import com.baidu.contacts.smart.FilterResult;
import com.baidu.contacts.smart.PinyinComparator;
import com.baidu.contacts.smart.QuickSearchView;
import com.baidu.contacts.smart.ResultClickListener;
import com.baidu.contacts.smart.SmartFilter;
import com.baidu.contacts.util.ContactPrefs;
import com.baidu.contacts.util.Releasable;
import com.baidu.contacts.util.TaskQueue;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

public class ContactSearchFragment extends ContactEntryListFragment implements Releasable {
    private static final String TAG = ContactSearchFragment.class.getSimpleName();
    private View searchHeaderView;
    private TextView totalContactsView;
    private View searchProgressView;
    private View emptyView;
    private ContactsUnavailableView unavailableView;
    /**
     * This is an outside listener that QuickSearchStateListener notifies after updating this
     * fragment. It may be null.
     */
    ResultClickListener quickSearchListener;
    QuickSearchView quickSearchView;
    private View searchLayerView;
    /**
     * Holds the last menu seen in onPrepareOptionsMenu. It is null until then, so
     * updateSelectionState skips the done item.
     */
    private Menu optionsMenu;
    private PickerSelectionListener pickListener;
    /**
     * Shown while quick search is closed and hidden while it is open; QuickSearchStateListener
     * does the toggling.
     */
    View actionFillView;
    /**
     * True while the list is in selection mode. It changes only through setSearchMode, and
     * ContactContextMenuListener reads it to suppress the context menu.
     */
    boolean searchMode = false;
    /**
     * Passed to the adapter, so a lookup URI it reports is opened through viewContact.
     */
    private LookupUriListener uriListener = new UriListenerAdapter(this);

    public ContactSearchFragment() {
        setHasOptionsMenu(true);
        setPhotoLoaderEnabled(true);
        setSectionHeaderDisplayEnabled(true);
        setVisibleScrollbarEnabled(true);
    }

    private void hideSearchHeader() {
        if (searchHeaderView != null)
            searchHeaderView.setVisibility(View.GONE);
    }

    /**
     * Called from onCreateView once the content view exists. Each view below is looked up by id in
     * contact_list_content and used without a null check.
     */
    private void setupSearchViews() {
        emptyView = getView().findViewById(R.id.empty);
        unavailableView = (ContactsUnavailableView) getView().findViewById(
                R.id.contacts_unavailable_container);

        actionFillView = getView().findViewById(R.id.action_fill_view);
        actionFillView.setVisibility(View.VISIBLE);

        quickSearchView = (QuickSearchView) getView().findViewById(
                R.id.quick_search_view);
        quickSearchView.setQuickSearchListener(new QuickSearchStateListener(
                this));

        ViewGroup keyboardArea = (ViewGroup) getView().findViewById(
                R.id.keyboard_area);
        quickSearchView.setKeyboardContainer(keyboardArea);

        quickSearchView.setVisibility(View.VISIBLE);

        final View pinnedHeaderLayout = getView().findViewById(
                R.id.pinned_header_list_layout);
        // Only the bottom margin of the list layout changes, to the custom_menu_height dimension;
        // the other three margins are kept.
        int margin = getListContext().getResources().getDimensionPixelSize(
                R.dimen.custom_menu_height);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pinnedHeaderLayout
                .getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, margin);
        pinnedHeaderLayout.setLayoutParams(layoutParams);

    }

    /**
     * Posts a notification that clears itself and opens ContactsSettingsActivity when tapped.
     * Reusing tag sim_guide with id 0 replaces an earlier copy instead of stacking another.
     */
    private void showSimGuideNotification() {
        Context context = getListContext();
        if (context == null)
            return;
        Resources res = context.getResources();
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String title = res.getString(R.string.sim_guide_notification_title);
        String text = res.getString(R.string.sim_guide_notification_text);

        Notification.Builder b = new Notification.Builder(context);
        Intent it = new Intent(context, ContactsSettingsActivity.class);
        b.setAutoCancel(true)
                .setSmallIcon(R.drawable.tordarex_noti_stat_contact_icon)
                .setContentTitle(title).setTicker(title).setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE));
        nm.notify("sim_guide", 0, b.getNotification());
    }

    /**
     * Keeps the done action and the picker listener in step with the checked count. allSelected
     * needs a non-empty list: 5 of 5 gives true, and 0 of 0 gives false.
     */
    private void updateSelectionState(int totalCount, int selectedCount) {
        if (optionsMenu != null) {
            final MenuItem doneItem = optionsMenu.findItem(R.id.menu_action_done);
            if (doneItem != null) {
                doneItem.setEnabled(selectedCount > 0);
            }
        }

        boolean allSelected = selectedCount == totalCount && totalCount != 0;
        if (pickListener != null) {
            pickListener.onSelectionChanged(totalCount, selectedCount, allSelected, null);
        }
    }

    private void setProgressVisible(boolean visible) {
        searchProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty view and the quick-search view are shown alternately, never both at once.
     */
    private void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        quickSearchView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public ContactsUnavailableView getUnavailableView() {
        return unavailableView;
    }

    public void scrollToTop() {
        ListView lv = getListView();
        if (lv != null) {
            final int count = lv.getCount();
            // Jump close to the top first so the smooth scroll stays short
            if (count > 4 && lv.getFirstVisiblePosition() > 4) {
                // For example, with row 200 first on screen the list jumps to row 4 and then
                // smooth-scrolls four rows. With row 3 first it only smooth-scrolls.
                lv.setSelection(4);
            }
            lv.smoothScrollToPosition(0);
        }
    }

    public void clearQuickSearch() {
        if (quickSearchView != null)
            quickSearchView.exitSearch();
    }

    @Override
    protected void onItemClick(int position, long id) {
        // Opens the contact whose URI the adapter holds at this position.
        viewContact(((ContactListAdapter) getAdapter()).getContactUri(position));
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoadFinished(loader, (Cursor) data);
    }

    @Override
    public void onCursorLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only results from ContactsCursorLoader arrive wrapped. The inner cursor is given to the
        // adapter as its favourites cursor before the base class binds the main cursor.
        if (data instanceof ClosingCursorWrapper) {
            ClosingCursorWrapper closingCursorWrapper = (ClosingCursorWrapper) data;
            Cursor favoritesCursor = closingCursorWrapper.resourceCursor;
            FavoritesContactListAdapter adapter = (FavoritesContactListAdapter) getAdapter();
            adapter.setCursor(favoritesCursor);

            if (!isQueryMode()) {
                // The empty view appears only when both cursors are missing or empty; 0 favourites
                // and 12 contacts still counts as data.
                boolean hasData = (favoritesCursor != null && favoritesCursor
                        .getCount() != 0)
                        || (data != null && data.getCount() != 0);
                setEmptyVisible(!hasData);
            }
        }

        super.onCursorLoadFinished(loader, data);

        Activity activity = getActivity();
        // Once a load has finished, the activity queue is told to suspend key 1, the same key
        // startLoading adds under.
        if (activity != null && activity instanceof PeopleActivity) {
            TaskQueue queue = ((PeopleActivity) activity).taskQueue;
            if (queue != null)
                queue.suspend(1);
        }
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The steps below call getView() and getListView(), so they come after the base
        // onCreateView.
        super.onCreateView(inflater, container);
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        searchHeaderView = inflater.inflate(R.layout.search_header, null,
                false);
        // The header is wrapped in a FrameLayout and added as a non-selectable list header,
        // starting hidden. This header is one reason ContactContextMenuListener subtracts the
        // header count from positions.
        frameLayout.addView(searchHeaderView);
        getListView().addHeaderView(frameLayout, null, false);
        hideSearchHeader();

        searchProgressView = getView().findViewById(R.id.search_progress);
        totalContactsView = (TextView) searchHeaderView
                .findViewById(R.id.totalContactsText);

        setupSearchViews();

        setContextMenuAdapter(new ContactContextMenuListener(this));

        searchLayerView = getView().findViewById(R.id.search_layer);
        // Any touch on the search layer leaves quick search.
        searchLayerView.setOnTouchListener(new SearchLayerTouchListener(this));
    }

    /** While contacts are ticked, the favourites' row of tiles ticks none. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(view instanceof FavoritesRowView) || !getAdapter().isSelectionMode()) {
            super.onItemClick(parent, view, position, id);
        }
    }

    @Override
    protected void onItemCheckedChanged(View view, int position, long id, boolean selected) {
        // Each check change republishes the adapter's total and checked counts to the done item
        // and the picker listener.
        final ContactEntryListAdapter adapter = getAdapter();
        ContactListItemView itemView = (ContactListItemView) view;
        itemView.setChecked(selected);
        updateSelectionState(adapter.getCount(), adapter.getSelectedCount());
    }

    @Override
    public void setFilter(ContactListFilter filter, boolean force) {
        super.setFilter(filter, force);
        // An account filter restricts quick search to that account's name and type. Any other
        // filter, or none, clears the restriction with nulls.
        if (filter != null && filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) {
            getSmartFilter().setAccount(filter.accountName, filter.accountType);
        } else {
            getSmartFilter().setAccount((String) null, (String) null);
        }
    }

    public void setPickerSelectionListener(PickerSelectionListener listener) {
        pickListener = listener;
    }

    public void setResultClickListener(ResultClickListener listener) {
        quickSearchListener = listener;
    }

    @Override
    public void onFilterResult(FilterResult result) {
        // The key status map is applied to the quick-search keyboard before the base class handles
        // the result. A null result or map leaves the keys unchanged.
        if (result != null && result.charMap != null) {
            quickSearchView.setKeyStatus(result.charMap);
        }
        super.onFilterResult(result);
    }

    public void setSearchLayerVisible(boolean visible) {
        if (searchLayerView != null) {
            int visible_status = (visible ? View.VISIBLE : View.GONE);
            searchLayerView.setVisibility(visible_status);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contact_list_content, null);
    }

    /**
     * Builds the adapter with uriListener so its lookup URIs open contacts. It also copies in the
     * section-header setting and the app-wide display options.
     */
    protected ContactListAdapter createListAdapter() {
        FavoritesContactListAdapter adapter = new FavoritesContactListAdapter(
                getListContext(), uriListener);
        adapter.setSectionHeaderDisplayEnabled(isSectionHeaderDisplayEnabled());
        adapter.setDisplayOptions(ContactsApplication.getInstance().getDisplayOptions());
        return adapter;
    }

    @Override
    protected void onPartitionLoaded(int bindState, Cursor cursor) {
        // Outside query mode, each loaded partition puts its row count into the search hint. For
        // example, a 37-row cursor fills search_contact_have_count with "37".
        if (cursor != null && !isQueryMode()) {
            onContactsLoaded();
            quickSearchView.setAccountHint(getListContext().getResources()
                    .getString(R.string.search_contact_have_count,
                            String.valueOf(cursor.getCount())));
        }

        if (isQueryMode()) {
            boolean isState = false;
            final ContactEntryListAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }

            // The header and progress stay hidden while the query is empty or results exist. The
            // header appears only for a non-empty query with no results: it reads searching with
            // progress while loading, and zero found once loading ends.
            if (TextUtils.isEmpty(getQueryString()) || adapter.isEmptyResult() == false) {
                searchHeaderView.setVisibility(View.GONE);
                setProgressVisible(false);
            } else {
                searchHeaderView.setVisibility(View.VISIBLE);
                if (adapter.isLoading()) {
                    totalContactsView.setText(R.string.search_results_searching);
                    isState = true;
                } else {
                    totalContactsView
                            .setText(R.string.listFoundAllContactsZero);
                    // The zero-results text is also sent to accessibility services as a selection
                    // event.
                    totalContactsView
                            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                }

                setProgressVisible(isState);
            }
        }

        final ContactsApplication app = ContactsApplication.getInstance();
        // The SIM guide is posted at most once. That happens only when SIM contacts are hidden,
        // the preference flag is unset and the cursor has rows; the flag is then set, which blocks
        // any repeat.
        if (!app.isShowSimContacts() && !ContactPrefs.getInstance().isSimContactNotification()) {
            if (cursor != null && cursor.getCount() > 0) {
                showSimGuideNotification();
                ContactPrefs.getInstance().setSimContactNotification(true);
            }
        }
    }

    public void setFilterMode(boolean on) {
        final ContactEntryListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Checks every row when on and clears every check when off, then republishes the
            // counts and redraws the list.
            adapter.setAllChecked(on);
            updateSelectionState(adapter.getCount(), adapter.getSelectedCount());
            refreshListView();
        }
    }

    /**
     * Returns 0 when no adapter exists yet.
     */
    public int getContactCount() {
        return getAdapter() != null ? ((ContactListAdapter) getAdapter()).getCount()
                : 0;
    }

    public void setSearchMode(boolean searchMode) {
        // Acts only on a real change. Entering the mode turns off item clicks and browse mode and
        // turns on selection. The options menu is rebuilt so the done item follows the selection,
        // and the quick-search view is hidden while selecting.
        if (this.searchMode != searchMode) {
            this.searchMode = searchMode;
            final ContactEntryListAdapter listAdapter = getAdapter();
            if (listAdapter != null) {
                setItemClickEnabled(!searchMode);
                listAdapter.setBrowseMode(searchMode ? false : true);
                listAdapter.setSelectionMode(searchMode);

                getActivity().invalidateOptionsMenu();
                updateSelectionState(listAdapter.getCount(),
                        listAdapter.getSelectedCount());
                refreshListView();

                quickSearchView.setVisibility(searchMode ? View.GONE
                        : View.VISIBLE);
            }
        }
    }

    /**
     * requestLayout plus invalidateViews makes the visible rows rebind and redraw with the new
     * check and mode state.
     */
    public void refreshListView() {
        final ListView list = getListView();
        if (list != null) {
            list.requestLayout();
            list.invalidateViews();
        }
    }

    @Override
    protected void setQueryMode(boolean visible) {
        super.setQueryMode(visible);
        // Every change hides the no-results header. Progress is also hidden when query mode ends,
        // since onPartitionLoaded manages it only in query mode.
        hideSearchHeader();

        if (!visible) {
            setProgressVisible(false);
        }
    }

    public ContactLongItem[] getContactItems() {
        final FavoritesContactListAdapter listAdapter = (FavoritesContactListAdapter) getAdapter();
        // Returns the adapter's checked items, or null before an adapter exists.
        return listAdapter != null ? listAdapter.getCheckedItems() : null;
    }

    @Override
    protected ContactEntryListAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    public void release() {
        // This is the Releasable callback. It runs the base class loading directly, bypassing the
        // queueing override below.
        super.startLoading();
    }

    @Override
    protected void startLoading() {
        Activity activity = getActivity();
        // Nothing is loaded here for a missing or finishing activity, an activity that is not a
        // PeopleActivity, or one without a queue.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Loading is queued by the activity and started later through onRelease()
        if (activity instanceof PeopleActivity) {
            TaskQueue taskQueue = ((PeopleActivity) activity).taskQueue;
            if (taskQueue != null)
                taskQueue.add(1, this);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Routes menu selections to the adapter set in onCreateView, and falls back to the base
        // class when none is set.
        final ContextMenuAdapter listener = getContextMenuAdapter();
        return listener != null ? listener.onContextItemSelected(item) : super
                .onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // One SmartFilter is created per fragment here and released in onDestroy.
        setSmartFilter(new SmartFilter(getActivity(), 1, new PinyinComparator()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getSmartFilter() != null) {
            getSmartFilter().release();
        }
    }

    @Override
    public void onPause() {
        com.baidu.mobstat.f.b(getActivity(), ContactSearchFragment.class.getName());
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is kept so updateSelectionState can update the done item later. Here done is
        // enabled only when at least one row is checked.
        optionsMenu = menu;
        final MenuItem doneItem = menu.findItem(R.id.menu_action_done);
        if (doneItem != null) {
            doneItem.setEnabled(getAdapter() != null && ((ContactListAdapter) getAdapter()).getSelectedCount() > 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.baidu.mobstat.f.a(getActivity(), ContactSearchFragment.class.getName());
        ContactListAdapter adapter = (ContactListAdapter) getAdapter();
        if (adapter != null) {
            // The display options are reapplied on every resume, so the adapter uses the current
            // app-wide setting.
            adapter.setDisplayOptions(ContactsApplication.getInstance().getDisplayOptions());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the list itself hides the quick-search keyboard, and the event still goes on
        // to the base handler.
        if (v == getListView()) {
            quickSearchView.hideKeyboard();
        }
        return super.onTouch(v, event);
    }

    @Override
    public CursorLoader createCursorLoader() {
        // Uses the application context, so the loader keeps no reference to the activity.
        return new ContactsCursorLoader(ContactsApplication.getInstance().getAppContext());
    }
}
