/*
 * Shows the call log as a list with a date banner header row, offers per-entry context-menu
 * actions, supports a multi-select delete mode and keeps missed-call notifications in step with
 * what was viewed. onStart starts loader 0. The loaded calls cursor arrives through
 * onCallsCursorLoaded, which sets the banner, hands the cursor to the adapter and then lets
 * maybeDestroyLoader drop the loader. Content observers and broadcast receivers are registered in
 * onCreate and unregistered in onDestroy. TimeReceiver only sets timeChanged; checkSimChanges, run
 * on resume or when the menu becomes visible, turns that flag into a reload. Multi-select state
 * lives in checkedItems (keyed by cursor position) and checkedIds (row ids), and clearMultiSelect
 * or resetSelection clear both together.
 */
package com.android.contacts.calllog;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ListFragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.android.contacts.ContactIntents;
import com.android.contacts.ContactNameResolver;
import com.android.contacts.SimInfoMgr;
import com.android.contacts.util.CallLogLoaderFactory;
import com.android.contacts.util.CallLogUtils;
import com.android.internal.telephony.ITelephony;
import com.android.sim.DualSimSwitch;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.baidu.contacts.quickcontact.AntiUtils;
import com.baidu.contacts.widget.BaseDualSimButtonLayout;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsProvider;
import com.tordarex.lite.utils.SystemUtils;

import java.util.HashMap;
import java.util.HashSet;

public class CallLogFragment extends ListFragment implements CallLogCursorListener,
        CallLogSelectionListener {
    /**
     * Set on every start, and also by readIntent when the intent type is the calls directory. Once
     * new calls are seen, it makes the list scroll to the top a single time.
     */
    private boolean callsIntent;
    public BaseDualSimButtonLayout dualSimButtonLayout;

    private LinearLayout doneButton;
    boolean hasSelection = false;
    LinearLayout listBanner;
    TextView listBannerText;
    TextView selectionTitle;
    private LinearLayout cancelButton;
    public boolean multiSelectMode = false;
    private FrameLayout multiActionBar;

    CallLogActionsController actionsController;
    CallLogAdapter adapter;
    boolean selectionChanged = false;
    /**
     * Key is the cursor position of a checked item; the value is copied from the adapter's
     * selectionState for that position.
     */
    public HashMap<Integer, Integer> checkedItems = new HashMap<Integer, Integer>();
    /**
     * Holds the ID column values of the checked rows, kept in step with checkedItems.
     */
    public HashSet<Integer> checkedIds = new HashSet<Integer>();
    int selectedCount = 0;

    private KeyguardManager keyguardManager;
    private CallLogQueryHelper queryHelper;
    private View voicemailStatus;
    private TextView voicemailStatusMessage;
    private TextView voicemailStatusAction;
    private boolean pending = false;
    /**
     * Set when the anti-disturbance action is chosen. While it is true, onContextItemSelected
     * reuses selectedNumber instead of reading a cursor row. onCreateContextMenu clears it.
     */
    private boolean antiUtilsUsed = false;
    private String selectedNumber = "";

    final Handler handler = new Handler();

    /**
     * Monitors changes in the contacts.
     */
    private final ContentObserver contactsObserver = new CallLogChangeObserver(this);
    private final ContentObserver shareObserver = new CallLogChangeObserver(this);

    /**
     * Monitors broadcast intents to update the call log list.
     */
    private final BroadcastReceiver timeReceiver = new TimeReceiver(this);
    private final BroadcastReceiver simReceiver = new SimContactsLoadedReceiver(this);

    /**
     * Starts true, so the first checkSimChanges after creation always reloads. reloadCallLog
     * clears it.
     */
    boolean timeChanged = true;

    private AlertDialog confirmDialog;

    /**
     * Together with loaderPending and cursorLoaded, gates maybeDestroyLoader: the loader is
     * dropped only after a cursor has arrived while the fragment is started.
     */
    private boolean started = false;
    private boolean loaderPending = false;
    private boolean cursorLoaded = false;

    /**
     * Mirrors setMenuVisibility. While false, onPrepareOptionsMenu leaves the menu untouched.
     */
    private boolean menuVisible = true;

    /** The select-all spinner: ids it hands out, and whether its drop-down has opened. */
    int itemIdCounter = 0;
    boolean dropDownShown = false;

    /**
     * A count of 0 shows the plain prompt; any other count picks the plural form for that number,
     * for example the form for 3 when three items are checked.
     */
    void setSelectionTitle(int selectedNumber) {
        String title;
        if (selectedNumber == 0) {
            title = getString(R.string.select_call_logs);
        } else {
            Resources res = getActivity().getResources();
            title =
                    res.getQuantityString(R.plurals.select_delete_num, selectedNumber);
        }
        if (selectionTitle != null) {
            selectionTitle.setText(title);
        }
    }

    void showDeleteConfirm(final HashMap<Integer, Integer> selectItems) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // The map is cloned so that later taps changing the caller's map cannot alter what the
        // pending dialog will delete.
        final HashMap<Integer, Integer> deleteItems = (HashMap<Integer, Integer>)selectItems.clone();
        int number = selectItems.size();
        String message = getActivity().getResources().
                getQuantityString(R.plurals.confirm_delete_msg, number);
        // The delete action is the negative button and runs DeleteConfirmListener with the clone;
        // the positive button only cancels.
        confirmDialog = alertDialog.setTitle(R.string.confirm_delete_title)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setNegativeButton(R.string.menu_confirm_to_delete, new DeleteConfirmListener(this, deleteItems))
                .setPositiveButton(android.R.string.cancel, null)
                .setMessage(String.format(message, number))
                .show();
    }

    /**
     * Does nothing while the keyguard restricts input. Otherwise new calls are always marked old,
     * while missed calls are marked read only when markSeen is false. onStop and hiding the menu
     * pass false; reloadCallLog passes true.
     */
    private void updateCallLogState(boolean markSeen) {
        if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
            // The call log has been opened, so cancel any related notifications
            queryHelper.markNewCallsAsOld();
            if (!markSeen) {
                queryHelper.markMissedCallsAsRead();
            }
            cancelMissedCalls();
            startNotificationsService();
        }
    }

    private void showClearCallLogDialog(boolean contactExists, String number) {
        ClearCallLogsDialog dialog = new ClearCallLogsDialog(this, contactExists, number);
        dialog.show(getFragmentManager(), "clearCallLogWithNumber");
    }

    private void updateCursor(Cursor instance) {
    }

    Handler updateHandler = new UpdateHandler(this);

    /**
     * Destroys the call log loader once a cursor has been loaded and the fragment is started.
     */
    private void maybeDestroyLoader() {
        // loaderPending is cleared before the destroy and only set again in onStart, so the loader
        // is destroyed at most once per start.
        if (cursorLoaded && started && loaderPending) {
            loaderPending = false;
            getLoaderManager().destroyLoader(0);
        }
    }

    private void checkSimChanges() {
        boolean simChanged = false;
        // A SIM info change counts only on dual-card devices.
        if (DualSimSwitch.isDualCard && SimInfoMgr.getInstance().simInfoChanged == true) {
            simChanged = true;
        }
        // The shared flag is cleared either way, so each change is acted on once.
        SimInfoMgr.getInstance().simInfoChanged = false;
        if (simChanged && actionsController != null) actionsController.onSimInfoChanged();
        if (timeChanged || simChanged) {
            reloadCallLog();
        }
    }
    
    private void cancelMissedCalls() {
        try {
            // Looks up the telecom service binder. A null binder and a RemoteException are both
            // only logged, so the notification may stay.
            com.android.internal.telecom.ITelecomService telephonyService = com.android.internal.telecom.ITelecomService.Stub.asInterface(SystemUtils.getService
                    (Context.TELECOM_SERVICE));
            if (telephonyService != null) {
                telephonyService.cancelMissedCallsNotification(getActivity().getPackageName());
            } else {
                Log.w("CallLogFragment", "Telephony service is null, can't call " +
                        "cancelMissedCallsNotification");
            }
        } catch (RemoteException e) {
            Log.e("CallLogFragment", "Failed to clear missed calls notification due to remote exception");
        }
    }
    
    private void refreshNotifications() {
        updateCallLogState(false);
    }

    private void refreshNotificationsForced() {
        updateCallLogState(true);
    }

    private void startNotificationsService() {
        Intent serviceIntent = new Intent(getActivity(), CallLogNotificationsService.class);
        serviceIntent.setAction("com.tordarex.contacts.calllog.UPDATE_NOTIFICATIONS");
        getActivity().startService(serviceIntent);
    }

    /**
     * Replaces the fragment's selection with clones of the adapter's selectionState, so later
     * changes on either side stay separate. The title counts checked ids, and the done button is
     * enabled.
     */
    final void confirmSelection() {
        ListView listView = getListView();
        Cursor oldCursor = adapter.getCurrentCursor();
        oldCursor.moveToPosition(-1);
        int cursorSize = oldCursor.getCount();
        checkedItems.clear();
        checkedIds.clear();
        checkedItems = (HashMap<Integer, Integer>) adapter.selectionState.checkedItems.clone();
        checkedIds = (HashSet<Integer>)adapter.selectionState.checkedIds.clone();
        adapter.notifyDataSetChanged();
        selectionChanged = false;
        setSelectionTitle(checkedIds.size());
        hasSelection = true;
        if (doneButton != null) {
            doneButton.setEnabled(true);
        }
    }

    /**
     * In multi-select a tap ticks or unticks the item (its run of calls); otherwise it calls the
     * number on the SIM the call was made with. Row 0 is the date banner.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // List position 0 is the banner header, so cursor row n sits at list position n + 1.
        Cursor cursor = (Cursor) adapter.getItem(position - 1);
        if (cursor == null) {
            return;
        }
        if (!multiSelectMode) {
            CallLogUtils.startIpCall(getActivity(),
                    ContactIntents.getCallIntent(cursor.getString(CallLogColumns.NUMBER)),
                    cursor.getLong(CallLogColumns.SIM_ID));
            return;
        }
        // A tap toggles: if the cursor position was already a key it is removed along with its id;
        // otherwise it is added with the adapter's value. For example, tapping list row 3 toggles
        // cursor position 2.
        int start = cursor.getPosition();
        if (checkedItems.remove(start) != null) {
            checkedIds.remove(cursor.getInt(CallLogColumns.ID));
        } else {
            checkedItems.put(start, adapter.selectionState.checkedItems.get(start));
            checkedIds.add(cursor.getInt(CallLogColumns.ID));
        }
        hasSelection = !checkedItems.isEmpty();
        selectionChanged = true;
        setSelectionTitle(checkedItems.size());
        // Done stays enabled only while at least one item is checked.
        doneButton.setEnabled(hasSelection);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isItemChecked(int cursorPosition) {
        return checkedItems.containsKey(cursorPosition);
    }

    /**
     * Clears both selection maps. The adapter is given its own cursor again and notified so the
     * rows redraw unchecked, and done is disabled.
     */
    final void resetSelection() {
        checkedItems.clear();
        checkedIds.clear();
        Cursor oldCursor = adapter.getCurrentCursor();
        adapter.setCurrentCursor(oldCursor);
        adapter.notifyDataSetChanged();
        selectionChanged = false;
        setSelectionTitle(0);
        hasSelection = false;
        if (doneButton != null) {
            doneButton.setEnabled(false);
        }
    }

    /**
     * The options menu is invalidated so onPrepareOptionsMenu hides the normal actions. The
     * context menu is unregistered so a long press does nothing in this mode; clearMultiSelect
     * registers it again.
     */
    private void enterMultiSelectMode() {
        hasSelection = false;
        multiSelectMode = true;
        setupMultiSelectActionBar();
        multiActionBar.setVisibility(View.VISIBLE);
        doneButton.setEnabled(false);
        getActivity().invalidateOptionsMenu();
        unregisterForContextMenu(getListView());
        adapter.setMultiSelectMode(true);
        Cursor oldCursor = adapter.getCurrentCursor();
        adapter.setCurrentCursor(oldCursor);
        adapter.notifyDataSetChanged();
    }

    private void refreshActions() {
        if (actionsController != null) actionsController.refresh();
    }

    /**
     * Swaps the tabs for list navigation backed by the select-all spinner; setupNormalActionBar
     * switches back to tabs.
     */
    private void setupMultiSelectActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP,
                ActionBar.DISPLAY_HOME_AS_UP);
        actionBar.setDisplayShowTitleEnabled(false);
        SpinnerAdapter emptySpinnerAdapter = new SelectAllSpinnerAdapter(this);
        actionBar.setListNavigationCallbacks(emptySpinnerAdapter, new CallLogNavigationListener(this));
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
    }

    private void setupNormalActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * True only when something is selected, the type filter is 0 and, on dual-card devices, the
     * SIM filter is -1. On single-card devices the SIM filter is ignored.
     */
    final boolean isAllSelected() {
        boolean isAllSelected = true;
        boolean typeSelected = actionsController.filterType == 0;
        boolean simSelected = true;
        
        if(DualSimSwitch.isDualCard)
            simSelected = actionsController.filterSubId == -1;

        if (hasSelection && typeSelected && simSelected) {
            isAllSelected = true;
        } else {
            isAllSelected = false;
        }
        return isAllSelected;
    }

    /**
     * Clears timeChanged so later resumes do not reload again until another time broadcast
     * arrives.
     */
    final void reloadCallLog() {
        adapter.invalidateCache();
        refreshCallLog();
        refreshNotificationsForced();
        timeChanged = false;
    }

    public void refreshCallLog() {
        // The adapter stays in the loading state until onCallsCursorLoaded sets it back to false.
        adapter.setLoading(true);
        refreshActions();
    }

    public void readIntent(Intent data) {
        callsIntent = "vnd.android.cursor.dir/calls".equals(data.getType());
    }

    @Override
    public void onStatusCursorLoaded(Cursor cursor) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        updateCursor(cursor);
    }

    @Override
    public void onCountChanged(int count) {
    }

    /**
     * Gives the dual-SIM button layout the first look at touches; returns false when there is no
     * such layout.
     */
    public boolean dispatchTouch(MotionEvent ev) {
        if(dualSimButtonLayout != null){
            return dualSimButtonLayout.handleOutsideTouch(ev);
        }
        return false;
    }

    /**
     * Undoes enterMultiSelectMode, dismisses any open delete confirmation and clears both
     * selection maps before the rows are redrawn.
     */
    public void clearMultiSelect() {
        multiSelectMode = false;
        hasSelection = false;
        selectionChanged = false;
        selectedCount = 0;
        setupNormalActionBar();
        multiActionBar.setVisibility(View.GONE);
        getActivity().invalidateOptionsMenu();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (selectionTitle != null) {
            setSelectionTitle(0);
        }
        adapter.setMultiSelectMode(false);
        checkedIds.clear();
        checkedItems.clear();
        registerForContextMenu(getListView());
        Cursor oldCursor = adapter.getCurrentCursor();
        adapter.setCurrentCursor(oldCursor);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCallsCursorLoaded(Cursor cursor) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        boolean newCallsExist = false;
        // Only the first matching row is used, and column 16 being 0 on that row sets
        // newCallsExist. With no matching row, the banner keeps its old text.
        if (cursor.moveToFirst()) {
            do {
                int type = cursor.getInt(CallLogColumns.TYPE);
                // The banner shows the date of the first call whose type is not 0, 2, 4 or 6
                if (type != 0 && type != 2 && type != 4 && type != 6) {
                    int isNew = cursor.getInt(16);
                    if (isNew == 0) {
                        newCallsExist = true;
                    }
                    final long newestTimestamp = cursor.getLong(2);
                    final String format = CallLogUtils.formatDate(newestTimestamp);
                    listBannerText.setText(format);
                    listBanner.invalidate();
                    break;
                }
            } while (cursor.moveToNext());
        }
        adapter.setLoading(false);
        // The previous cursor is closed before it is replaced.
        if (adapter.getCurrentCursor() != null) {
            adapter.getCurrentCursor().close();
        }
        adapter.setCurrentCursor(cursor);
        // With no rows, the banner text is cleared, the adapter gets the helper's empty cursor in
        // place of the loaded one, and the list's empty view is shown.
        if (cursor.getCount() == 0) {
            listBannerText.setText("");
            listBanner.invalidate();
            Cursor queryDefaultCursor = queryHelper.getEmptyCursor();
            adapter.setCurrentCursor(queryDefaultCursor);
            getListView().getEmptyView().setVisibility(View.VISIBLE);
        } else {
            adapter.setCurrentCursor(cursor);
        }
        getActivity().invalidateOptionsMenu();
        if (callsIntent && newCallsExist) {
            ListView lv = getListView();
            // A list scrolled far down jumps straight to the top first, then a posted runnable
            // finishes the scroll on the next pass of the main loop.
            if (lv.getFirstVisiblePosition() > 5) {
                lv.setSelection(0);
            }
            handler.post(new ScrollToTopRunnable(this, lv));
            callsIntent = false;
        }
        // Marks the load as done so maybeDestroyLoader can drop the loader if the fragment is
        // still started.
        cursorLoaded = true;
        maybeDestroyLoader();
    }

    public boolean isCallLogEmpty() {
        // No adapter, no cursor or a cursor of no rows all count as empty.
        if (adapter == null || adapter.getCurrentCursor() == null || adapter.getCurrentCursor().getCount() == 0) {
            return true;
        }
        return adapter.isEmpty();
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        String name = "";
        String number = "";
        if (!antiUtilsUsed) {
            AdapterContextMenuInfo callLogContextMenuInfo = (AdapterContextMenuInfo) menuItem
                    .getMenuInfo();
            int position = callLogContextMenuInfo.position;
            if (position > 0) {
                // The list starts with the banner header view, so there is an offset of 1
                // which must be subtracted from the position to get the cursor position.
                position--;
            }
            Cursor cursor = (Cursor) adapter
                    .getItem(position);
            // Column 8 is the cached name and column 1 the number. The number is kept in
            // selectedNumber for the anti-disturbance path.
            name = cursor.getString(8);
            number = cursor.getString(1);
            selectedNumber = new String(number);
        } else {
            number = selectedNumber;
        }
        Intent intent;
        // The ids match those added in onCreateContextMenu: 1 IP call, 2 send message, 3 add to
        // anti-disturbance, 4 clear logs for this number, 5 add to contact, 6 copy number.
        switch (menuItem.getItemId()) {
            case 2:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "sms", number, null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("CallLogFragment", "Send message, no activity found for intent: " + intent);
                }
                break;
            case 1: {
                int position = ((AdapterContextMenuInfo) menuItem.getMenuInfo()).position;
                if (position > 0) {
                    position--;
                }
                Cursor cursor = (Cursor) adapter.getItem(position);
                long subid = -1L;
                if (cursor != null) {
                    // The call uses the SIM id from column 18 of the chosen row, or -1 when no row
                    // is found.
                    subid = cursor.getLong(18);
                }
                Uri ipUri = Uri.fromParts("tel", number, null);
                intent = new Intent(Intent.ACTION_CALL, ipUri);
                intent.putExtra("com.android.phone.extra.ip", true);
                CallLogUtils.startIpCall(getActivity(), intent, subid);
                break;
            }
            case 4: {
                boolean contactExists = true;
                // An empty name, including the empty default left when the anti-disturbance path
                // skipped the cursor, is treated as no existing contact.
                if (TextUtils.isEmpty(name)) {
                    contactExists = false;
                }
                showClearCallLogDialog(contactExists, number);
                break;
            }
            case 5:
                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setClass(getActivity(), ContactSelectionDialogActivity.class);
                intent.setType("vnd.android.cursor.item/contact");
                intent.putExtra("phone", number);
                startActivity(intent);
                break;
            case 3:
                antiUtilsUsed = true;
                AntiUtils.addToAntiDisturbance(getActivity(), number, name);
                break;
            case 6:
                CallLogUtils.copyNumber(getActivity(), number);
                break;
            default:
                break;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // The query helper and the actions controller are created here because onCreateView calls
        // actionsController.setup and the notification methods use queryHelper.
        queryHelper = new CallLogQueryHelper(getActivity().getContentResolver(), this);
        actionsController = new CallLogActionsController(getActivity(), null, queryHelper);
        keyguardManager =
                (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);

        // Listen for changes to contacts
        getActivity().getContentResolver().registerContentObserver(
                ContactsProvider.CONTENT_URI, true, contactsObserver);

        getActivity().getContentResolver().registerContentObserver(
                ContactShareUri.CONTENT_URI, true, shareObserver);

        // Listen for changes that would require the call log list to be refreshed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getActivity().registerReceiver(timeReceiver, intentFilter);
        // The SIM action is added after timeReceiver is registered, so simReceiver's filter holds
        // all four actions and it reloads on time changes too.
        intentFilter.addAction("android.intent.action.SIM_LOAD_COMPLETED");
        getActivity().registerReceiver(simReceiver, intentFilter);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(menu, v, contextMenuInfo);
        // Reset so that the selection made from this menu reads its row from the cursor.
        antiUtilsUsed = false;
        AdapterContextMenuInfo adapterContextMenuInfo = (AdapterContextMenuInfo) contextMenuInfo;
        // The list starts with the banner header view, so there is an offset of 1
        // which must be subtracted from the position to get the cursor position.
        int position = adapterContextMenuInfo.position;
        if (position > 0) {
            position--;
        }
        Cursor cursor = (Cursor) adapter
                .getItem(position);
        String name = cursor.getString(8);
        cursor.getString(1);

        menu.setHeaderTitle(R.string.context_menu_options);
        // IP call is offered only with a ready SIM, and add-to-contact only for numbers with no
        // cached name. Send message and clear logs are always offered.
        if (SubContactsUtils.hasReadySim(getActivity())) {
            menu.add(ContextMenu.NONE, 1, ContextMenu.NONE,
                    R.string.context_menu_ip_call);
        }
        if (TextUtils.isEmpty(name)) {
            menu.add(ContextMenu.NONE, 5, ContextMenu.NONE,
                    R.string.recentCalls_addToContact);
        }
        menu.add(ContextMenu.NONE, 2, ContextMenu.NONE, R.string.context_menu_send_message);
        menu.add(ContextMenu.NONE, 4, ContextMenu.NONE,
                R.string.context_menu_delete_all_call_logs);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.call_log_options, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_log_fragment, container, false);

        voicemailStatus = view.findViewById(R.id.voicemail_status);
        voicemailStatusMessage = (TextView) view.findViewById(R.id.voicemail_status_message);
        voicemailStatusAction = (TextView) view.findViewById(R.id.voicemail_status_action);

        multiActionBar = (FrameLayout) view.findViewById(R.id.multi_mode_action_bar);
        cancelButton = (LinearLayout)
                multiActionBar.findViewById(R.id.action_cancel);
        doneButton = (LinearLayout) multiActionBar.findViewById(R.id.action_done);
        // Done starts disabled and is enabled only once an item is checked.
        doneButton.setEnabled(false);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }

        if (doneButton != null) {
            doneButton.setOnClickListener(new DoneClickListener(this));
        }

        // The banner is inflated here because onViewCreated adds it as the list header before the
        // adapter is set.
        listBanner = (LinearLayout) getActivity().getLayoutInflater().
                inflate(R.layout.call_log_list_banner, null);
        listBannerText = (TextView) listBanner.findViewById(R.id.call_log_list_banner_text);

        actionsController.setup();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's background requests, closes its cursor, and unregisters every
        // observer and receiver that onCreate registered.
        adapter.stopRequestProcessing();
        if (adapter.getCurrentCursor() != null) {
            adapter.getCurrentCursor().close();
        }
        adapter.setCurrentCursor(null);
        getActivity().getContentResolver().unregisterContentObserver(contactsObserver);
        getActivity().getContentResolver().unregisterContentObserver(shareObserver);
        getActivity().unregisterReceiver(timeReceiver);
        getActivity().unregisterReceiver(simReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.delete_all) {
            ClearCallLogDialog.show(getFragmentManager());
            handled = true;
        } else if (item.getItemId() == R.id.delete_calllog_on_action_bar) {
            // Multi-select is entered only when the list has rows, but the item counts as handled
            // either way.
            if (!adapter.isEmpty()) {
                enterMultiSelectMode();
            }
            handled = true;
        } else if (item.getItemId() == R.id.filter_calllog_on_action_bar) {
            actionsController.showFilter();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopRequestProcessing();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // While the menu is hidden, the items keep whatever state they had.
        if (!menuVisible) return;
        // Get the menu items needed to be control their visibility
        final MenuItem menuCallSettings = menu.findItem(R.id.menu_call_settings);
        final MenuItem menuDeleteAll = menu.findItem(R.id.delete_all);
        final MenuItem searchOnActionBar = menu.findItem(R.id.search_on_action_bar);
        final MenuItem deleteOnActionBar = menu.findItem(R.id.delete_calllog_on_action_bar);
        final MenuItem filterOnActionBar = menu.findItem(R.id.filter_calllog_on_action_bar);
        final MenuItem addContactOnDialpad = menu.findItem(R.id.add_contact);
        final MenuItem filterOnRecentCallOnly = menu.findItem(R.id.filter_option);

        if (menuDeleteAll != null) {
            // Delete-all is enabled only when isCallLogEmpty is false; in multi-select mode the
            // delete, filter and settings items are hidden.
            menuDeleteAll.setEnabled(!isCallLogEmpty());
        }
        searchOnActionBar.setVisible(false);
        addContactOnDialpad.setVisible(false);
        filterOnRecentCallOnly.setVisible(false);
        if (multiSelectMode) {
            menuDeleteAll.setVisible(false);
            deleteOnActionBar.setVisible(false);
            filterOnActionBar.setVisible(false);
            menuCallSettings.setVisible(false);
        } else {
            menuDeleteAll.setVisible(true);
            deleteOnActionBar.setEnabled(!isCallLogEmpty());
            deleteOnActionBar.setVisible(true);
            filterOnActionBar.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkSimChanges();
    }

    @Override
    public void onStart() {
        // Set on every start so that new calls found by the coming load scroll the list to the
        // top.
        callsIntent = true;
        getLoaderManager().initLoader(0, null, new CallLogLoaderFactory(getActivity()));
        // Both flags are set after initLoader, and maybeDestroyLoader also needs cursorLoaded
        // before it acts.
        loaderPending = true;
        started = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // With started false, maybeDestroyLoader will not drop the loader until the next start.
        started = false;
        if (multiSelectMode) {
            clearMultiSelect();
        }
        // Leaving the screen marks missed calls read and then releases the actions controller.
        refreshNotifications();
        actionsController.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String defaultName = ContactNameResolver.getDefaultName(getActivity());
        CallLogContactResolver calllogResolver = new CallLogContactResolver(getActivity(),
                defaultName);
        adapter = new CallLogAdapter(getActivity(), this, calllogResolver);
        // The header is added before the adapter is set, and it is why list positions run one
        // ahead of cursor positions throughout this class.
        getListView().addHeaderView(listBanner, null, false);
        setListAdapter(adapter);
        adapter.setCallback(this);
        getListView().setItemsCanFocus(true);
        registerForContextMenu(getListView());
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Acts only on a real change. Hiding the menu ends multi-select and refreshes
        // notifications; showing it again while resumed repeats the resume check.
        if (menuVisible != visible) {
            menuVisible = visible;
            if (!menuVisible) {
                // Hide menu and cancel selection
                if (multiSelectMode) {
                    clearMultiSelect();
                }
                refreshNotifications();
            } else if (isResumed()) {
                // Issue the update on resuming activity
                checkSimChanges();
            }
        }
    }
}
