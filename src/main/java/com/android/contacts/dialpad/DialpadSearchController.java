/*
 * Drives the dialpad's two lists: typed digits run a smart contact search shown in listView, while
 * empty input shows the call log in callLogList's container. onTextChanged records each edit and
 * afterTextChanged filters on it; SearchResultListener swaps between the smart and no-match
 * adapters. The loader reports to this controller, and onCallsCursorLoaded installs each cursor,
 * closing the one it replaces. setSearchInput must come before afterTextChanged or
 * updateListVisibility, which read searchInput without a null check.
 */
package com.android.contacts.dialpad;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.SimInfoMgr;
import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.calllog.CallLogActionsController;
import com.android.contacts.calllog.CallLogAdapter;
import com.android.contacts.calllog.CallLogContactResolver;
import com.android.contacts.calllog.CallLogCursorListener;
import com.android.contacts.calllog.CallLogNotificationsService;
import com.android.contacts.calllog.CallLogQueryHelper;
import com.android.contacts.calllog.CallLogSelectionListener;
import com.android.contacts.list.ContactListFilter;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.smart.RelevanceComparator;
import com.baidu.contacts.smart.SmartFilter;
import com.baidu.contacts.util.Releasable;
import com.baidu.contacts.util.TaskQueue;
import com.baidu.contacts.widget.BaseDualSimButtonLayout;
import com.baidu.contacts.widget.DialerSearchListView;
import com.tordarex.contacts.R;

import yi.support.v1.YiLaf;

public class DialpadSearchController extends Handler implements TextWatcher,
        CallLogCursorListener, CallLogSelectionListener, SimLayoutListener, Releasable {

    /**
     * Set to true each time onCallsCursorLoaded installs a cursor; nothing in this class resets
     * it.
     */
    public boolean needsRefresh = false;
    /**
     * Receives dual-SIM layout changes from onDualSimLayout; while null those changes are dropped.
     */
    public DualSimLayoutListener layoutListener = null;
    public ListView listView;
    public DialerSearchListView callLogList;
    public CallLogQueryHelper callLogLoader;
    public CallLogActionsController callLogFilter;
    protected Context context;
    protected EditText searchInput;
    protected DialpadAdapter smartAdapter;
    protected CallLogAdapter callLogAdapter;
    protected NoMatchAdapter noMatchAdapter;
    /**
     * Parent of callLogList, taken in the constructor; this container, not the list itself, is
     * shown or hidden against listView.
     */
    private FrameLayout callLogContainer;
    private DialpadFragment fragment;
    private KeyguardManager keyguardManager;
    /**
     * Both click listeners are built once; SearchResultListener installs whichever matches the
     * adapter it shows.
     */
    final AdapterView.OnItemClickListener smartItemClickListener =
            new SmartItemClickListener(this);
    final AdapterView.OnItemClickListener noMatchItemClickListener =
            new NoMatchItemClickListener(this);
    private SmartFilter smartSearch;
    /**
     * Static, so shared by every controller; stamped with the current time on each non-empty
     * query.
     */
    private static long lastInputTime = 0;
    /**
     * Start and inserted count of the latest edit, written by onTextChanged and read by
     * afterTextChanged to skip some insertions.
     */
    int textStart = 0;
    int textCount = 0;

    public DialpadSearchController(Context context, ListView listView, DialerSearchListView callLogList, ContentResolver resolver,
                                   DialpadFragment fragment) {
        // Only the application context is kept in the field; the adapters, loaders and keyguard
        // lookup below use the context as passed.
        this.context = context.getApplicationContext();
        this.listView = listView;
        this.callLogList = callLogList;
        // callLogList's parent must be a FrameLayout, or this cast fails.
        callLogContainer = (FrameLayout) this.callLogList.getParent();
        this.fragment = fragment;

        this.smartAdapter = new DialpadAdapter(context);
        smartAdapter.setSimLayoutListener(this);
        String sim1Name = com.android.contacts.SimNameHelper.getSimName(context);
        // This controller is handed to callLogAdapter here and again through setCallback below;
        // the SIM name feeds the contact resolver.
        this.callLogAdapter = new CallLogAdapter(context, this,
                new CallLogContactResolver(context, sim1Name));
        // The loader takes this controller as its listener, which is how onCallsCursorLoaded
        // receives loaded cursors.
        callLogLoader = new CallLogQueryHelper(context.getContentResolver(),
                this);
        callLogFilter = new CallLogActionsController(context,
                this.callLogList.header,
                callLogLoader);
        this.callLogList.setCallLogListFilter(callLogFilter);
        this.callLogList.setAdapter(this.callLogAdapter);
        this.callLogList.setDividerHeight(0);

        this.callLogAdapter.setFragment(fragment);

        callLogAdapter.setCallback(this);

        noMatchAdapter = new NoMatchAdapter(context);
        // listView starts on the smart adapter; SearchResultListener may later replace it with
        // noMatchAdapter.
        listView.setAdapter(smartAdapter);

        SearchResultListener smartResultListener;
        smartResultListener = new SearchResultListener(this);
        // Results arrive in SearchResultListener, registered just below.
        smartSearch = new SmartFilter(this.context,
                0, new RelevanceComparator());
        smartSearch.setResultCallback(smartResultListener);
        smartSearch.setReady(true);

        keyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * Fetches only when a keyguard manager exists and the lock screen is not restricting input.
     * With fetchOnly false it also marks calls seen and starts the notifications service; every
     * caller here passes true.
     */
    private void refreshCallLog(boolean fetchOnly) {
        if (this.keyguardManager != null && !this.keyguardManager.inKeyguardRestrictedInputMode()) {
            this.callLogLoader.fetchCalls();
            if (!fetchOnly) {
                this.callLogLoader.markCallsAsSeen();
                this.clearPending();
                this.startCallLogNotifications();
            }
        }

    }

    /**
     * Marks the adapter as loading before the filter resets; onCallsCursorLoaded clears that flag.
     */
    private void resetFilter() {
        this.callLogAdapter.setLoading(true);
        if (this.callLogFilter != null) {
            this.callLogFilter.reset();
        }

    }

    private void cancelLoading() {
        this.callLogLoader.cancel();
    }

    private void reloadCallLog() {
        this.refreshCallLog(true);
    }

    private void clearPending() {
    }

    /**
     * Starts CallLogNotificationsService with the update-notifications action on the application
     * context.
     */
    private void startCallLogNotifications() {
        Intent intent = new Intent(this.context, CallLogNotificationsService.class);
        intent.setAction("com.tordarex.contacts.calllog.UPDATE_NOTIFICATIONS");
        this.context.startService(intent);
    }


    public void refreshList() {
        this.refreshSearchState();
        this.callLogFilter.refresh();
    }

    /**
     * Passes the SIM selection to the smart adapter, then shows the call log for empty input or
     * the results list otherwise. On the empty path it also queues this controller, as a
     * Releasable under key 0, on PeopleActivity's task queue unless the activity is finishing.
     */
    public void updateListVisibility(int simIndex, boolean selected) {
        if (this.smartAdapter != null) {
            this.smartAdapter.setSimSelection(simIndex, selected);
        }

        if (this.searchInput.getText().length() == 0) {
            if (this.listView.getVisibility() == View.VISIBLE) {
                this.listView.setVisibility(View.GONE);
            }

            if (this.callLogContainer.getVisibility() == View.GONE) {
                this.callLogContainer.setVisibility(View.VISIBLE);
            }

            if (this.fragment != null && this.fragment.getActivity() != null && this.fragment.getActivity() instanceof PeopleActivity) {
                PeopleActivity activity = (PeopleActivity) ((PeopleActivity) this.fragment.getActivity());
                if (!activity.isFinishing()) {
                    TaskQueue taskQueue = ((PeopleActivity) activity).taskQueue;
                    if (taskQueue != null) {
                        taskQueue.add(0, this);
                    }
                }
            }
        } else {
            if (this.listView.getVisibility() == View.GONE) {
                this.listView.setVisibility(View.VISIBLE);
            }

            if (this.callLogContainer.getVisibility() == View.VISIBLE) {
                this.callLogContainer.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void releaseCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.smartAdapter != null) {
            this.smartAdapter.onScrollStateChanged(view, scrollState);
        }

    }

    /**
     * Registers this controller as the input's TextWatcher; each call adds another registration,
     * so call it once per input.
     */
    public void setSearchInput(EditText input) {
        this.searchInput = input;
        this.searchInput.addTextChangedListener(this);
        if (this.smartAdapter != null) {
            this.smartAdapter.setSearchEditText(this.searchInput);
        }

    }

    public void setLayoutListener(DualSimLayoutListener listener) {
        this.layoutListener = listener;
    }

    /**
     * Only an account-type filter narrows smart search to that account; null or any other filter
     * type clears the account.
     */
    public void applyFilter(ContactListFilter filter) {
        if (this.smartSearch != null) {
            if (filter != null && filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) {
                this.smartSearch.setAccount(filter.accountName, filter.accountType);
            } else {
                this.smartSearch.setAccount((String) null, (String) null);
            }

        }
    }

    @Override
    public void onDualSimLayout(BaseDualSimButtonLayout layout) {
        if (this.layoutListener != null) {
            this.layoutListener.onLayoutChanged(layout);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // While the no-match options are shown, pure insertions after the first character are ignored
        if ((!(this.listView.getAdapter() instanceof NoMatchAdapter) || this.textCount <= 0 || this.textStart == 0)) {
            // Example: with no matches shown for "123", typing "4" at the end gives start 3 and
            // count 1, so nothing is re-queried; deleting a digit gives count 0 and the search
            // runs.
            String query = com.baidu.contacts.util.ContactTipUtils.stripNonDialChars(this.searchInput.getText().toString());
            // Any running query is cancelled before the input is re-queried or the cache cleared.
            this.smartSearch.cancel();
            // Input with no dial characters counts as empty, so the call log returns and the
            // search cache is dropped.
            if (query.length() == 0) {
                this.smartSearch.clearCache();
                // Views switch and the menu is invalidated only while attached to an activity and
                // the results list was showing.
                if (this.listView.getVisibility() == View.VISIBLE && this.fragment != null && this.fragment.getActivity() != null) {
                    this.listView.setVisibility(View.GONE);
                    this.callLogContainer.setVisibility(View.VISIBLE);
                    this.fragment.getActivity().invalidateOptionsMenu();
                }

                // Empty input also runs the refresh check for SIM changes and call-log updates.
                this.checkSimChangeAndRefresh();
            } else {
                if (this.listView.getVisibility() == View.GONE && this.fragment != null && this.fragment.getActivity() != null) {
                    this.callLogContainer.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                    this.fragment.getActivity().invalidateOptionsMenu();
                }

                lastInputTime = System.currentTimeMillis();
                this.smartSearch.query(query);
            }

        }

    }

    public void refreshAdapter() {
        if (this.callLogAdapter != null) {
            this.callLogAdapter.stopRequestProcessing();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onSimSelected(int simIndex) {
        if (this.fragment != null) {
            this.fragment.updateCallLogTab(simIndex);
        }

    }

    /**
     * Suspends the task this controller queued under key 0 in updateListVisibility.
     */
    @Override
    public void onCallsCursorLoaded(Cursor cursor) {
        if (this.fragment != null && this.fragment.getActivity() != null && this.fragment.getActivity() instanceof PeopleActivity) {
            TaskQueue taskQueue = ((PeopleActivity) ((PeopleActivity) this.fragment.getActivity())).taskQueue;
            if (taskQueue != null) {
                taskQueue.suspend(0);
            }
        }

        if (this.fragment != null && this.fragment.getActivity() != null) {
            this.callLogAdapter.setLoading(false);
            // A null or empty cursor shows the empty view with the filter's empty text.
            if (cursor != null && cursor.getCount() != 0) {
                this.callLogList.getCallLogEmptyView().setVisibility(View.GONE);
            } else {
                TextView emptyText = (TextView) this.callLogList.getCallLogEmptyView().findViewById(R.id.tv_empty);
                emptyText.setText(this.callLogFilter.getEmptyText());
                this.callLogList.getCallLogEmptyView().setVisibility(View.VISIBLE);
            }

            // The previous cursor is closed before the new one is installed; the adapter's current
            // cursor is owned here and closed again in releaseResources.
            if (this.callLogAdapter.getCurrentCursor() != null) {
                this.callLogAdapter.getCurrentCursor().close();
            }

            this.callLogAdapter.setCurrentCursor(cursor);
            this.callLogList.refreshHeaderPadding();
            YiLaf.get(this.fragment.getActivity()).invalidateOptionsMenu();
            this.needsRefresh = true;
            // The dialpad's current visibility goes to onSwipe after the list has changed.
            boolean dialpadVisible = DialpadAnimator.getInstance().getVisibilityState() == View.VISIBLE;
            this.fragment.onSwipe(dialpadVisible);
        }
    }

    /**
     * Stops adapter work, closes and detaches its current cursor, then releases smart search; the
     * adapter steps are skipped when callLogAdapter is null.
     */
    public void releaseResources() {
        if (this.callLogAdapter != null) {
            this.callLogAdapter.stopRequestProcessing();
            if (this.callLogAdapter.getCurrentCursor() != null) {
                this.callLogAdapter.getCurrentCursor().close();
            }

            this.callLogAdapter.setCurrentCursor(null);
        }
        this.smartSearch.release();
    }

    /**
     * Queries with the filter's current call type, converted filter type and extra filter.
     */
    public void startCallLogQuery() {
        this.callLogLoader.queryCalls(this.callLogFilter.callType,
                com.android.contacts.calllog.CallLogActionsController.convertFilterType(this.callLogFilter.filterType),
                this.callLogFilter.extraFilter);
    }

    /**
     * Reports on the call-log adapter: true with no adapter, no cursor or an empty cursor,
     * otherwise the adapter's own isEmpty.
     */
    public boolean isSearchEmpty() {
        boolean result = true;
        if (this.callLogAdapter == null
                || this.callLogAdapter.getCurrentCursor() == null
                || this.callLogAdapter.getCurrentCursor().getCount() == 0) {
            result = true;
        } else {
            result = this.callLogAdapter.isEmpty();
        }

        return result;
    }

    /**
     * True only while the call-log container exists and is visible.
     */
    public boolean isSearchVisible() {
        return this.callLogContainer != null
                && this.callLogContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * The SIM-change flag is consumed here even when SIM features are off, so each change triggers
     * at most one refresh. A refresh runs if isKeypadEnabled, set by CallLogObserver, or a SIM
     * change asks for one; fragment must be non-null.
     */
    public void checkSimChangeAndRefresh() {
        boolean simChanged = SimFeatures.simEnabled
                && SimInfoMgr.getInstance().simStateChanged;
        SimInfoMgr.getInstance().simStateChanged = false;
        if (simChanged && this.callLogFilter != null) {
            this.callLogFilter.onSimChanged();
        }

        if (this.fragment.isKeypadEnabled || simChanged) {
            this.refreshAll();
        }

    }

    /**
     * Order: invalidate the adapter cache, mark loading and reset the filter, resume then cancel
     * the loader, fetch again, and clear isKeypadEnabled so the next check skips refreshing.
     */
    public void refreshAll() {
        this.callLogAdapter.invalidateCache();
        this.resetFilter();
        this.resumeCallLog();
        this.cancelLoading();
        this.reloadCallLog();
        this.fragment.isKeypadEnabled = false;
    }

    public void refreshSearchState() {
        this.refreshCallLog(true);
    }

    public void pauseCallLog() {
        this.callLogLoader.markCallsAsSeen();
        this.clearPending();
    }

    public void resumeCallLog() {
        this.callLogLoader.resume();
    }

    /**
     * Runs the same SIM-change and refresh check that empty input triggers.
     */
    @Override
    public void release() {
        this.checkSimChangeAndRefresh();
    }

    /**
     * Called before afterTextChanged for the same edit, so the stored start and count describe
     * that edit; a deletion stores count 0.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before,
                              int count) {
        this.textStart = start;
        this.textCount = count;
    }

}
