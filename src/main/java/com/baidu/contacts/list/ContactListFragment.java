/*
 * Shows the contact list and turns a tap on a row into either a view request to the host or a
 * home-screen shortcut. When SimFeatures.simEnabled is set, the SIM slot comes from SimInfoMgr's
 * selection mode. The filter and shortcut action are the shared state: setFilter and updateAdapter
 * push the filter into the adapter, and both values are saved and restored under the Bundle keys
 * "filter" and "shortcutAction". reloadData only runs once startLoading has set started. In
 * selection mode 3 the PhoneFavoriteAdapter highlights the row instead of opening it, reports its
 * dual-SIM button layout back through setDualSimLayout, and handleTouchEvent dismisses that layout
 * on a touch outside it.
 */
package com.baidu.contacts.list;

import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.contacts.SimInfoMgr;
import com.android.contacts.list.ContactBrowserActionListener;
import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.list.ContactEntryListFragment;
import com.android.contacts.list.ContactListAdapter;
import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListFilterController;
import com.android.contacts.list.ContactListItemView;
import com.android.contacts.list.LegacyContactListAdapter;
import com.android.contacts.list.ShortcutCreator;
import com.android.contacts.util.ContactListFilterUtil;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.widget.PhoneFavoriteDualSimButtonLayout;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

public class ContactListFragment extends ContactEntryListFragment implements DualSimLayoutCallback {

    private static final String TAG = ContactListFragment.class.getSimpleName();

    /**
     * Receives view, pick, shortcut and up-navigation callbacks. Only onOptionsItemSelected checks
     * it for null, so setHost must be called before items are opened or intents are handled.
     */
    ContactBrowserActionListener host;

    /**
     * Package-private so FilterClickListener can pass the current filter to the filter picker.
     */
    ContactListFilter filter;
    private View searchHeader;

    private View paddingView;
    private View contentView;

    private boolean photoEnabled;
    /**
     * Kept here so updateAdapter can apply it to each new adapter, not only to the one that exists
     * when setPhotoPosition is called.
     */
    private ContactSide photoPosition = ContactListItemView.DEFAULT_PHOTO_POSITION;

    /** Layout for dual sim buttons */
    public PhoneFavoriteDualSimButtonLayout dualSimLayout;

    /**
     * When null, a tap views the contact; otherwise the tap builds a shortcut carrying this
     * action.
     */
    private String shortcutAction;
    /**
     * Set by startLoading; until then setFilter only stores the filter, and the first load picks
     * it up through updateAdapter.
     */
    private boolean started;

    private View.OnClickListener headerClickListener = new FilterClickListener(this);
    /**
     * Given to PhoneFavoriteAdapter so a SIM chosen from a row's buttons reaches
     * host.onViewContact.
     */
    private ContactUriListener uriListener = new ContactUriForwarder(this);
    private SimInfoMgr simInfoMgr;
    /**
     * True while a finger is down or moving over the list, as set by onTouch; handleTouchEvent
     * ignores outside touches while it is true.
     */
    public boolean touching = false;

    /**
     * Turns quick-contact badges off and turns photos and section headers on. The SimInfoMgr
     * singleton is cached here for onItemClick.
     */
    public ContactListFragment() {
        setQuickContactEnabled(false);
        setPhotoLoaderEnabled(true);
        setSectionHeaderDisplayEnabled(true);
        setDirectorySearchMode(3);
        setHasOptionsMenu(true);
        simInfoMgr = SimInfoMgr.getInstance();
    }

    /**
     * Reads the URI from whichever adapter type is in use. A null URI means the cursor is not
     * ready yet, so the click is logged and dropped.
     */
    private void openItem(int position, int slotId) {
        Uri uri;
        if (!isLegacyCompatibilityMode()) {
            uri = ((ContactListAdapter) getAdapter()).getContactUri(position);
        } else {
            uri = ((LegacyContactListAdapter) getAdapter()).getPersonUri(position);
        }
        if (uri != null) {
            openUri(uri, slotId);
        } else {
            Log.w(TAG, "Item at " + position + " was clicked before adapter is ready. Ignoring");
        }
    }

    /**
     * Does nothing until both contentView and a filter exist.
     */
    private void updateEmptyState() {
        final ContactListFilter filter = getFilter();
        if (contentView == null || filter == null) {
            return;
        }

        // The filter title is shown only when updateFilterTitle reports it applies and no search
        // is running; otherwise the padding view takes its place.
        if (ContactListFilterUtil.updateFilterTitle(contentView, filter, true) && !isSearchMode()) {
            paddingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {
            paddingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

        // Hidden here; updateSearchProgress shows it again when a query finds nothing.
        if(searchHeader != null) {
            searchHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public ContactListFilter getFilter() {
        return filter;
    }

    /**
     * Maps the selection mode to a slot. Modes -1 and 0 give slot 0, mode 1 gives slot 1, and mode
     * 2 gives the default slot, so a default of 1 calls openItem(position, 1). Mode 3 opens
     * nothing and only highlights the row. Any other mode, or SIM support being off, passes -1.
     */
    @Override
    protected void onItemClick(int position, long id) {
        if (SimFeatures.simEnabled) {
            switch (simInfoMgr.simSelectionMode) {
                case -1:
                case 0:
                    openItem(position, 0);
                    break;

                case 1:
                    openItem(position, 1);
                    break;

                case 2:
                    openItem(position, simInfoMgr.getDefaultSlot());
                    break;

                case 3: // let the user pick the SIM from the item's buttons
                    ((PhoneFavoriteAdapter)getAdapter()).setSelectedPosition(position, id);
                    break;

                default:
                    openItem(position, -1);
                    break;
            }
        } else {
            openItem(position, -1);
        }
    }

    /**
     * Hands the intent's data URI to the host as the picked contact; host must already be set.
     */
    public void handleNewIntent(Intent intent) {
        host.onPickContact(intent.getData());
    }

    @Override
    public void onCursorLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onCursorLoadFinished(loader, cursor);

        // A null or empty cursor hides the scrollbar, for example when a count of 0 gives false.
        setVisibleScrollbarEnabled(cursor != null && cursor.getCount() > 0);
    }

    /**
     * With a shortcut action set, ShortcutCreator builds the shortcut and reports back through
     * forwardIntent with this fragment as its listener. Legacy compatibility mode cannot make
     * shortcuts and throws.
     */
    public void openUri(Uri uri, int slotId) {
        if (shortcutAction == null) {
            host.onViewContact(uri, slotId);
        } else {
            if (isLegacyCompatibilityMode()) {
                throw new UnsupportedOperationException();
            } else {
                new ShortcutCreator(getActivity(), this).createShortcut(uri, shortcutAction);
            }
        }
    }

    @Override
    public void forwardIntent(Uri uri, Intent intent) {
        host.onShortcutCreated(intent);
    }

    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);

        // Uses the same keys that onSaveInstanceState writes; a null bundle leaves both fields as
        // they are.
        if (savedState != null) {
            filter = savedState.getParcelable("filter");
            shortcutAction = savedState.getString("shortcutAction");
        }
    }

    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        // Create new padding view
        paddingView = inflater.inflate(R.layout.contact_detail_list_padding, null, false);
        // Keeps only the inner view with the padding id, not the inflated root.
        paddingView = paddingView.findViewById(R.id.contact_detail_list_padding);
        paddingView.setBackgroundColor(Color.RED);

        // Create search header view (hidden/shown based on query)
        FrameLayout searchHeaderView = new FrameLayout(inflater.getContext());
        searchHeader = inflater.inflate(R.layout.search_header, null, false);
        searchHeaderView.addView(searchHeader);
        getListView().addHeaderView(searchHeaderView);

        updateEmptyState();

        // In legacy mode the scrollbar starts off; onCursorLoadFinished sets it again once data
        // arrives.
        setVisibleScrollbarEnabled(!isLegacyCompatibilityMode());
    }

    @Override
    public void setFilter(ContactListFilter filter) {
        // An unchanged filter, whether both are null or the two are equal, returns early so no
        // reload happens.
        if ((this.filter == null && filter == null)
                || (this.filter != null && this.filter.equals(filter))) {
            return;
        }

        this.filter = filter;
        if (started) {
            reloadData();
        }
        updateEmptyState();
    }

    public void setHost(ContactBrowserActionListener host) {
        this.host = host;
    }

    /**
     * Stores the position for later adapters and applies it right away if a non-legacy adapter
     * exists.
     */
    public void setPhotoPosition(ContactSide photoPosition) {
        this.photoPosition = photoPosition;
        if (!isLegacyCompatibilityMode()) {
            ContactListAdapter adapter = (ContactListAdapter)getAdapter();
            if (adapter != null) {
                adapter.setPhotoPosition(photoPosition);
            }
        } else {
            Log.w(TAG, "setPhotoPosition() is ignored in legacy compatibility mode.");
        }
    }

    @Override
    public void setDualSimLayout(PhoneFavoriteDualSimButtonLayout layout) {
        this.dualSimLayout = layout;
    }

    public void setShortcutAction(String shortcutAction) {
        this.shortcutAction = shortcutAction;
    }

    public void setPhotoEnabled(boolean photoEnabled) {
        this.photoEnabled = photoEnabled;
    }

    /**
     * Returns true when the open dual-SIM layout consumed a touch outside itself. It then drops
     * the layout and sets the selection to -1, which the adapter records without forcing a redraw.
     * Touches during a drag are ignored.
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (dualSimLayout != null && touching == false) {
            if (dualSimLayout.handleTouchOutside(ev)) {
                result = true;
                dualSimLayout = null;
                ((PhoneFavoriteAdapter)getAdapter()).setSelectedPosition(-1, -1);
            }
        }
        return result;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contact_list_content, null);
    }

    @Override
    protected void updateSearchProgress(int requestId, Cursor cursor) {
        super.updateSearchProgress(requestId, cursor);
        if (!TextUtils.isEmpty(getQueryString()) && getAdapter().areAllPartitionsEmpty() ) {
            searchHeader.setVisibility(View.VISIBLE);
            TextView searchProgress = (TextView)searchHeader.findViewById(R.id.totalContactsText);
            ProgressBar progress = (ProgressBar)searchHeader.findViewById(R.id.progress);
            if (getAdapter().isLoading()) {
                searchProgress.setText(R.string.search_results_searching);
                progress.setVisibility(View.VISIBLE);
            } else {
                searchProgress.setText(R.string.listFoundAllContactsZero);
                // Announces the zero-results text to accessibility services.
                searchProgress.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                progress.setVisibility(View.GONE);
            }
        } else {
            searchHeader.setVisibility(View.GONE);
        }
    }


    @Override
    protected void startLoading() {
        // Set before super.startLoading so any setFilter call after this point triggers
        // reloadData.
        started = true;
        super.startLoading();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        updateEmptyState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one FilterClickListener uses to start the filter picker;
        // other codes are ignored.
        switch (requestCode) {
            case 1: {
                // The fragment may be detached when the result arrives, so the result is only
                // logged and dropped.
                if (getActivity() != null) {
                    ContactListFilterUtil.handleFilterResult(
                            ContactListFilterController.getInstance(getActivity()), resultCode, data);
                } else {
                    Log.e(TAG, "getActivity() returns null during Fragment#onActivityResult()");
                }
            } break;
        }
    }


    @Override
    protected ContactEntryListAdapter createAdapter() {
        ContactEntryListAdapter adapter;
        if (!isLegacyCompatibilityMode()) {
            PhoneFavoriteAdapter phoneAdapter = new PhoneFavoriteAdapter(getActivity());
            adapter = phoneAdapter;
            phoneAdapter.setListener(uriListener);
            phoneAdapter.setHost(this);
            phoneAdapter.setDisplayOptionEnabled(ContactsApplication.getInstance().isDisplayOptionEnabled());
            phoneAdapter.setPhotoDisplayEnabled(photoEnabled);
        } else {
            LegacyContactListAdapter legacyAdapter = new LegacyContactListAdapter(getActivity());
            adapter = legacyAdapter;
            legacyAdapter.setDisplayOptionEnabled(true);
        }
        return adapter;
    }

    @Override
    protected void updateAdapter() {
        super.updateAdapter();

        ContactEntryListAdapter adapter = getAdapter();
        if (adapter != null) {
            // The filter is not applied in search mode, so search results ignore it.
            if (!isSearchMode()) {
                if (filter != null) {
                    adapter.setFilter(filter);
                }
            }
            if (!isLegacyCompatibilityMode()) {
                ((ContactListAdapter) adapter).setPhotoPosition(photoPosition);
            }
        }
    }


    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoadFinished(loader, (Cursor)data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home item is reported as handled even when no host is set.
        if (itemId == android.R.id.home) {
            if (host != null) {
                host.onUpPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The display-option flag is read again on every resume, so changes made elsewhere show up
        // here.
        ContactEntryListAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setDisplayOptionEnabled(ContactsApplication.getInstance().isDisplayOptionEnabled());
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("filter", filter);
        outState.putString("shortcutAction", shortcutAction);
    }

    /**
     * Only tracks the drag state. It returns false so the list still handles the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v,event);
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            touching = true;
        } else {
            touching = false;
        }
        return false;
    }
}
