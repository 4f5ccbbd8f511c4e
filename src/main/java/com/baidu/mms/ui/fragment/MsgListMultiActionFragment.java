/*
 * Runs a multi-select screen over the messages of one thread, where the user picks messages and
 * deletes them after confirming a dialog. onCreateView reads the thread_id argument and builds the
 * query handler, the adapter and a custom action bar. onStart blocks mark-as-read and posts a
 * delayed refresh query. Selection changes come back through the adapter's selection callbacks
 * into updateTitleAndSelectAll and updateDoneMenu. The Done item first queries for locked messages
 * so the delete dialog can offer to remove them too. Inside BaiduContactDetailActivity, parts of
 * the host layout are hidden on entry and restored in exitMultiSelectMode, which then passes the
 * thread id back to the host through StateSaver.
 */
package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.mms.data.Conversation;
import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.MessageListItem;
import com.android.mms.ui.SelectionCallbacks;
import com.android.sim.DualSimSwitch;
import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.baidu.mms.util.ThreadLockUtils;
import android.database.sqlite.SqliteWrapper;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.provider.MmsMessageUris;
import com.tordarex.lite.provider.SmsMessageUris;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class MsgListMultiActionFragment extends MultiActionFragment<ConversationListAdapter>
{
    private View basicContent;
    private Button selectAllButton;
    /**
     * While true, Back only sets the cancel flag and does not leave multi-select mode.
     */
    boolean deleteRunning;
    /**
     * The sliding drawer's original layout params, saved by hideBasicContent so
     * restoreBasicContent can put them back.
     */
    private FrameLayout.LayoutParams drawerLayoutParams;
    private LinearLayout multiSelectActionBar;
    private MenuItem doneMenuItem;
    private View rootView;
    private TextView selectedCountText;
    private View slidingDrawer;
    private View orgLayout;
    private TabWidget tabWidget;
    private ViewPager pager;
    /**
     * True only when the adapter has rows and every row is selected; it picks the label of the
     * select-all button.
     */
    boolean allSelected;
    Conversation conversation;
    MultiActionQueryHandler queryHandler;
    private final SelectionCallbacks selectionListener;
    /**
     * Cleared by markReadIfFocused once the conversation has been marked read.
     */
    boolean pendingMarkRead;
    private final Handler uiHandler;
    /**
     * Read from the "thread_id" argument; 0 means the argument was missing.
     */
    long threadId;
    /**
     * Static and volatile, so one flag is shared by every instance and is visible across threads.
     * Back sets it and resetDeleteCancelled clears it.
     */
    static volatile boolean deleteCancelled = false;

    /**
     * The host activity cast to StateSaver in onAttach; it receives the thread id when the mode is
     * exited.
     */
    private StateSaver hostActivity;

    /**
     * The selection and item listeners are built here, before any view exists, so setupAdapter can
     * hand them to the adapter.
     */
    public MsgListMultiActionFragment() {
        this.deleteRunning = false;
        this.allSelected = false;
        this.selectionListener = new ContentChangeListener(this);
        this.uiHandler = new ItemClickHandler(this);
    }

    /**
     * Order matters: queryHandler and conversation must exist before the list is wired,
     * setupAdapter needs listView, and setupActionBar reads the adapter's counts.
     */
    private View createContentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle, final int layoutId) {
        rootView = layoutInflater.inflate(layoutId, viewGroup, false);
        threadId = getArguments().getLong("thread_id", 0L);
        if (threadId == 0L) {
            Log.e("TAG", "threadId can't be zero");
            exitMultiSelectMode();
        }
        if (Log.isLoggable("Mms:app", Log.DEBUG)) {
            Log.d("MsgListMultiActionFragment", "inflateAndSetupView\uff0c mthreadId: " + threadId);
        }
        queryHandler = new MultiActionQueryHandler(this, context.getContentResolver());
        conversation = Conversation.get(context, threadId, false);
        listView = (ListView)rootView.findViewById(android.R.id.list);
        listView.setDivider(null);
        // Only inside the contact detail host is the list given a bottom margin equal to
        // custom_menu_height.
        if (this.getActivity() instanceof BaiduContactDetailActivity) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)listView.getLayoutParams();
            final int dimensionPixelOffset = this.getResources().getDimensionPixelOffset(R.dimen.custom_menu_height);
            Log.d("fujianguo", "bottomMargin = " + dimensionPixelOffset);
            layoutParams.setMargins(0, 0, 0, dimensionPixelOffset);
            listView.setLayoutParams(layoutParams);
        }
        this.setupAdapter();
        listView.setOnItemClickListener(new ItemClickListener(this));
        this.setupActionBar();
        // The pager's touch listener set here is removed again by restoreBasicContent on exit.
        if (this.getActivity() instanceof BaiduContactDetailActivity) {
            this.pager = (ViewPager)this.getActivity().findViewById(R.id.pager);
            this.pager.setOnTouchListener(new ConsumingTouchListener(this));
        }
        return rootView;
    }

    /**
     * Builds an SQL filter from two numbers. For example, date 1000 and thread 7 give "(date=1000
     * AND thread_id=7)".
     */
    private String buildDateThreadSelection(final long date, final long msgThreadId) {
        return String.format("(date=%d AND thread_id=%d)", date, msgThreadId);
    }

    /**
     * Used when the whole thread is selected: asks whether the thread holds locked messages, with
     * result token 1802.
     */
    private void queryLockedMessages(final long lockedThreadId) {
        Conversation.startQueryHaveLockedMessages(this.queryHandler, lockedThreadId, 1802);
    }

    /**
     * Queries the conversation URI for rows with locked=1 and passes the selected ids as the
     * cookie, so the completion handler knows which messages are meant. Any pending operation with
     * the same token is cancelled first. The projection depends on whether dual SIM is on. A null
     * handler or null ids does nothing, and a null conversation URI is logged and skipped.
     */
    private void startLockedQuery(final AsyncQueryHandler asyncQueryHandler, final ArrayList<Long> ids, final int token) {
        if (asyncQueryHandler != null && ids != null) {
            final Uri conversationUri = conversation.getUri();
            if (conversationUri == null) {
                logDebug("##### startQueryHaveLockedMessages: conversationUri is null, bail!");
                return;
            }
            asyncQueryHandler.cancelOperation(token);
            try {
                asyncQueryHandler.startQuery(token, ids, conversationUri,
                        DualSimSwitch.isDualCard ? ConversationListAdapter.DUAL_SIM_PROJECTION : ConversationListAdapter.PROJECTION, "locked=1", null, null);
            }
            catch (SQLiteException ex) {
                SqliteWrapper.checkSQLiteException(this.context, ex);
            }
        }
    }

    /**
     * The message text uses the plural form for the number of selected ids. The locked checkbox is
     * shown only when hasLocked is true; the listener's deleteAll flag starts from the checkbox's
     * current state and is kept in step by its click listener. The button labelled yes triggers
     * deleteClickListener, and the one labelled no only dismisses.
     */
    public static void showDeleteDialog(final DeleteClickListener deleteClickListener, final ArrayList<Long> selectedIds, final boolean hasLocked, final Context context) {
        final View contents = View.inflate(context, R.layout.delete_thread_dialog_view, null);
        final TextView textView = (TextView)contents.findViewById(R.id.message);
        final int size = selectedIds.size();
        textView.setText(context.getResources().getQuantityString(R.plurals.confirm_delete_multi_message, size, size));
        final CheckBox checkBox = (CheckBox)contents.findViewById(R.id.delete_locked);
        if (!hasLocked) {
            checkBox.setVisibility(View.GONE);
        }
        else {
            deleteClickListener.setDeleteAll(checkBox.isChecked());
            checkBox.setOnClickListener(new CheckBoxClickListener(deleteClickListener,checkBox));
        }
        new AlertDialog.Builder(context).setTitle(R.string.confirm_dialog_title).setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(true).setNegativeButton(R.string.yes, deleteClickListener).setPositiveButton(R.string.no, null).setView(contents).show();
    }

    /**
     * Used for a partial selection, with token 9720 for the locked-message query.
     */
    private void queryLockedThreads(final ArrayList<Long> ids, final AsyncQueryHandler asyncQueryHandler) {
        startLockedQuery(asyncQueryHandler, ids, 9720);
    }

    /**
     * Prefixes the log line with the current thread id and the name of the method found at depth 3
     * of the current stack trace.
     */
    static void logDebug(final String s) {
        final Thread currentThread = Thread.currentThread();
        Log.d("MsgListMultiActionFragment", "[" + currentThread.getId() + "] [" + currentThread.getStackTrace()[3].getMethodName() + "] " + s);
    }

    private void setDeleteCancelled(final boolean deleteCancelled) {
        MsgListMultiActionFragment.deleteCancelled = deleteCancelled;
    }

    /**
     * Done is enabled only while at least one message is selected. Before the menu or the adapter
     * exists, this does nothing.
     */
    final void updateDoneMenu() {
        if (doneMenuItem != null && this.adapter != null) {
            if (this.adapter.getSelectedCount() > 0) {
                doneMenuItem.setEnabled(true);
            }
            else {
                doneMenuItem.setEnabled(false);
            }
        }
    }

    /**
     * Builds the adapter only once, with no cursor yet; the refresh query fills it later. A
     * highlight such as "abc" becomes a case-insensitive pattern anchored at a word boundary, so
     * it matches "ABC def" but not "xabc". Rows are stacked from the bottom of the list.
     */
    private void setupAdapter() {
        if (this.adapter == null) {
            final String highlightText = this.getArguments().getString("highlight");
            Pattern highlight;
            if (highlightText == null) {
                highlight = null;
            }
            else {
                highlight = Pattern.compile("\\b" + Pattern.quote(highlightText), Pattern.CASE_INSENSITIVE);
            }
            this.adapter = new ConversationListAdapter(context, null, listView, true, highlight);
            this.adapter.setMultiChoiceMode(true);
            this.adapter.setItemHandler(this.uiHandler);
            this.adapter.setSelectionCallbacks(this.selectionListener);
            listView.setAdapter(this.adapter);
            listView.setItemsCanFocus(false);
            listView.setStackFromBottom(true);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The conversation is marked read only when marking is pending and the window has focus;
     * clearing the flag stops later calls from marking again.
     */
    private void markReadIfFocused() {
        if (pendingMarkRead && getActivity().hasWindowFocus()) {
            conversation.markAsRead();
            pendingMarkRead = false;
        }
    }

    /**
     * Drops any queued operation with token 9527 that hasn't started, then posts
     * StartQueryRunnable on the query handler after 50 ms.
     */
    final void postRefresh() {
        queryHandler.cancelOperation(9527);
        try {
            queryHandler.postDelayed(new StartQueryRunnable(this), 50L);
        }
        catch (SQLiteException ex) {
            SqliteWrapper.checkSQLiteException(context, ex);
        }
    }

    /**
     * Runs only for a positive thread id, on a new named background thread.
     */
    final void updateSendFailedNotification() {
        final long currentThreadId = conversation.getThreadId();
        if (currentThreadId > 0L) {
            new Thread(new NotificationUpdateRunnable(this, currentThreadId), "updateSendFailedNotification").start();
        }
    }

    /**
     * Only inside BaiduContactDetailActivity: the host views are looked up and kept in fields, the
     * drawer's params are saved, and the drawer is stretched to fill its parent while basic
     * content, tabs and org layout are hidden. restoreBasicContent relies on these fields, which
     * is why it is only called for the same host.
     */
    private void hideBasicContent() {
        if (this.getActivity() instanceof BaiduContactDetailActivity) {
            basicContent = this.getActivity().findViewById(R.id.basic_content);
            tabWidget = (TabWidget)this.getActivity().findViewById(android.R.id.tabs);
            slidingDrawer = this.getActivity().findViewById(R.id.sliding_drawer);
            orgLayout = this.getActivity().findViewById(R.id.org_layout);
            drawerLayoutParams = (FrameLayout.LayoutParams)slidingDrawer.getLayoutParams();
            slidingDrawer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            basicContent.setVisibility(View.GONE);
            tabWidget.setVisibility(View.GONE);
            orgLayout.setVisibility(View.GONE);
        }
    }

    private void setupActionBar() {
        hideBasicContent();
        multiSelectActionBar = (LinearLayout)rootView.findViewById(R.id.multi_select_actionbar);
        multiSelectActionBar.setVisibility(View.VISIBLE);
        multiSelectActionBar.setBackgroundResource(R.drawable.ab_solid_light_holo);
        ((TextView)rootView.findViewById(R.id.text_tip)).setText(this.getResources().getString(R.string.select_msg_title));
        selectedCountText = (TextView)rootView.findViewById(R.id.text_count);
        selectAllButton = (Button)rootView.findViewById(R.id.select_all);
        selectAllButton.setOnClickListener(new ToggleClickListener(this));
        this.updateTitleAndSelectAll();
        this.updateDoneMenu();
    }

    /**
     * Undoes hideBasicContent and removes the pager's touch listener.
     */
    private void restoreBasicContent() {
        basicContent.setVisibility(View.VISIBLE);
        tabWidget.setVisibility(View.VISIBLE);
        orgLayout.setVisibility(View.VISIBLE);
        slidingDrawer.setLayoutParams(drawerLayoutParams);
        pager.setOnTouchListener(null);
    }

    final boolean isDeleteCancelled() {
        return MsgListMultiActionFragment.deleteCancelled;
    }

    final void resetDeleteCancelled() {
        this.setDeleteCancelled(false);
    }

    /**
     * Skipped before the adapter exists, because updateTitleAndSelectAll reads its counts.
     */
    @Override
    protected void refreshData() {
        if (this.adapter != null) {
            this.updateTitleAndSelectAll();
            this.updateDoneMenu();
        }
    }

     /**
      * An MMS message is deleted by its id under MmsContentUris. Any other type first looks up the
      * message's date and thread under GroupSourceIds. If that thread is this fragment's thread,
      * the delete is sent to the thread's conversations URI and narrowed to that date and thread,
      * so deleteLocked false with date 1000 and thread 7 gives "(locked=0 AND (date=1000 AND
      * thread_id=7))". If the lookup finds nothing or the thread differs, the delete goes to the
      * message-id URI with only the lock filter. The message id is also dropped from
      * ThreadLockUtils before the asynchronous delete starts with no cookie.
      */
     public void deleteMessages(AsyncQueryHandler asyncQueryHandler, int token,
     final String type, final long messageId, final boolean deleteLocked) {
        Uri messageUri;
        Object selection;
        /* 判断是否是锁定删除，null代表无条件删除， locked=0代表非lock删除 */
        if (deleteLocked) {
            selection = null;
        } else {
            selection = "locked=0";
        }
        if ("mms".equals(type)) {
            messageUri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, messageId);
        } else {
            messageUri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, messageId);

            final Cursor cursor = context.getContentResolver().query(messageUri, new String[]{"date", "thread_id"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        final long date = cursor.getLong(0);
                        final long msgThreadId = cursor.getLong(1);
                        if (msgThreadId == this.threadId) {
                            if (selection == null) {
                                selection = this.buildDateThreadSelection(date, msgThreadId);
                            } else {
                                selection = String.format("(%s AND %s)", selection, this.buildDateThreadSelection(date, msgThreadId));
                            }
                            messageUri = ContentUris.withAppendedId(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "conversations"), this.threadId);
                        }
                    }
                }
                catch (Exception ex) {
                    Log.d("MsgListMultiActionFragment", "Exception" + ex);
                }
                finally {
                    cursor.close();
                }
            }
        }
        if (ThreadLockUtils.contains(messageId)) {
            ThreadLockUtils.remove(messageId);
        }
        asyncQueryHandler.startDelete(token, null,
                messageUri,
                (String) selection,
                null);
    }

    /**
     * Stops the parent of the root view from intercepting the current touch gesture; the event
     * itself is not read.
     */
    public void requestNoIntercept(final MotionEvent motionEvent) {
        rootView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Deletes synchronously, in two phases. The first phase only finds the message's date, from
     * MmsContentUris for "mms" or from GroupSourceIds otherwise, and stays -1 if the lookup fails.
     */
    public void deleteThreadMessages(final String type, final long messageId, final boolean deleteLocked) {
        final ContentResolver contentResolver = this.context.getContentResolver();
        long date = -1L;
        Uri messageUri;
        Object selection;
        if (deleteLocked) {
            selection = null;
        } else {
            selection = "locked=0";
        }
        if ("mms".equals(type)) {
            messageUri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, messageId);
            final Cursor mmsCursor = contentResolver.query(messageUri, new String[]{"date"}, null, null, null);
            if (mmsCursor != null) {
                try {
                    if (mmsCursor.moveToFirst()) {
                        date = mmsCursor.getLong(0);
                    }
                }
                catch (Exception ex) {
                    Log.d("MsgListMultiActionFragment", "Exception" + ex);
                }
                finally {
                    mmsCursor.close();
                }
            }
        } else {
            messageUri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, messageId);
            final Cursor cursor = contentResolver.query(messageUri, new String[]{"date", "thread_id"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        date = cursor.getLong(0);
                        final long msgThreadId = cursor.getLong(1);
                        if (msgThreadId == this.threadId) {
                            if (selection == null) {
                                selection = this.buildDateThreadSelection(date, msgThreadId);
                            }
                            else {
                                selection = String.format("(%s AND %s)", selection, this.buildDateThreadSelection(date, msgThreadId));
                            }
                            ContentUris.withAppendedId(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "conversations"), this.threadId);
                        }
                    }
                }
                catch (Exception ex) {
                    Log.d("MsgListMultiActionFragment", "Exception" + ex);
                }
                finally {
                    cursor.close();
                }
            }
        }
        // The selection is rebuilt from the lock rule alone, so only the date from the first phase
        // is carried forward.
        if (deleteLocked) {
            selection = null;
        }
        else {
            selection = "locked=0";
        }
        Cursor originCursor;
        if ("mms".equals(type)) {
            // Finds a message with the same date in the MMS or SMS store. Only the first matching
            // row is deleted.
            originCursor = contentResolver.query(MmsMessageUris.CONTENT_URI, null, "date = " + date, null, null);
        } else {
            originCursor = contentResolver.query(SmsMessageUris.CONTENT_URI, null, "date = " + date, null, null);
        }
        if (null != originCursor) {
            if (originCursor.moveToNext()) {
                final int idIndex = originCursor.getColumnIndex("_id");
                final int threadIdIndex = originCursor.getColumnIndex("thread_id");
                final long originId = originCursor.getLong(idIndex);
                final long originThreadId = originCursor.getLong(threadIdIndex);
                Log.d("fujianguo", "originId = " + originId + " ,originThreadId = " + originThreadId);
                Uri uri;
                // MMS deletes that row by its id with the lock filter. SMS deletes through the
                // row's thread conversation URI, narrowed by date and thread, for example
                // "(locked=0 AND (date=1000 AND thread_id=7))".
                if ("mms".equals(type)) {
                    uri = ContentUris.withAppendedId(MmsMessageUris.CONTENT_URI, originId);
                }
                else {
                    if (selection == null) {
                        selection = this.buildDateThreadSelection(date, originThreadId);
                    }
                    else {
                        selection = String.format("(%s AND %s)", selection, this.buildDateThreadSelection(date, originThreadId));
                    }
                    uri = ContentUris.withAppendedId(Uri.withAppendedPath(SmsMessageUris.CONTENT_URI, "conversations"), originThreadId);
                }
                contentResolver.delete(uri, (String)selection, null);
            }
            originCursor.close();
        }
    }

    /**
     * Rows already on screen are updated directly because they are already bound. The adapter's
     * state covers rows bound later, and the superclass is told last.
     */
    @Override
    protected void setAllChecked(final boolean allChecked) {
        for (int childCount = listView.getChildCount(), i = 0; i < childCount; ++i) {
            ((MessageListItem)listView.getChildAt(i)).setListItemSelected(allChecked);
        }
        this.adapter.setAllSelected(allChecked);
        super.setAllChecked(allChecked);
    }

    /**
     * Only Back is handled. It always sets the shared cancel flag, so a running delete can see it,
     * and it leaves the mode only when no delete is running. It still returns true when leaving is
     * deferred.
     */
    public boolean handleKeyEvent(final int keyCode, final KeyEvent keyEvent) {
        boolean handled = true;
        switch (keyCode) {
            default: {
                handled = false;
                break;
            }

            case KeyEvent.KEYCODE_BACK:
                this.setDeleteCancelled(true);
                if (!this.deleteRunning) {
                    this.exitMultiSelectMode();
                    break;
                }
                break;
        }
        return handled;
    }

    public void onResumeMarkRead() {
        markReadIfFocused();
    }

    /**
     * If every row is selected (count at least the adapter count), the whole thread is checked for
     * locked messages with token 1802; if only some are, the selected ids are checked with token
     * 9720. For example, with 5 rows, 5 selected takes the first path and 2 selected the second.
     * With 0 rows and 0 selected, the first path is still taken.
     */
    @Override
    protected void confirmDeleteSelected() {
        final int selectedCount = getSelectedCount();
        if (selectedCount >= adapter.getCount()) {
            queryLockedMessages(threadId);
        }
        else if (selectedCount > 0) {
            queryLockedThreads(adapter.getSelectedIds(), queryHandler);
        }
    }

    /**
     * Reports 0 until the adapter exists.
     */
    @Override
    protected int getSelectedCount() {
        int count;
        if (adapter == null) {
            count = 0;
        }
        else {
            count = adapter.getSelectedCount();
        }
        return count;
    }

    /**
     * INVISIBLE rather than GONE keeps the count's layout space when nothing is selected. For
     * example, with 3 rows and 3 selected, allSelected becomes true and the button reads clear
     * all; an empty list always gives false.
     */
    protected void updateTitleAndSelectAll() {
        final int selectedCount = this.getSelectedCount();
        if (selectedCount > 0) {
            this.selectedCountText.setVisibility(View.VISIBLE);
        }
        else {
            this.selectedCountText.setVisibility(View.INVISIBLE);
        }
        this.selectedCountText.setText(String.format(this.context.getString(R.string.select_msg_item_prompt), selectedCount));
        if (this.adapter.getCount() == 0 || selectedCount != this.adapter.getCount()) {
            this.allSelected = false;
        }
        else {
            this.allSelected = true;
        }
        this.selectAllButton.setText(this.getResources().getString(this.allSelected ? R.string.action_clear_all : R.string.action_select_all));
    }

    /**
     * Cancels any queued refresh query, restores the host layout when inside the contact detail
     * host, and hands the thread id back to the host in a bundle through StateSaver.
     */
    @Override
    protected void exitMultiSelectMode() {
        if (Log.isLoggable("Mms:app", Log.DEBUG)) {
            Log.d("MsgListMultiActionFragment", "exitMultiSelectMode\uff0c mthreadId: " + threadId + " Activity: " + this.getActivity().getClass().toString());
        }

        queryHandler.cancelOperation(9527);
        if (this.getActivity() instanceof BaiduContactDetailActivity) {
            restoreBasicContent();
        }

        final Bundle bundle = new Bundle();
        bundle.putLong("thread_id", threadId);
        hostActivity.saveState(bundle);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * The host must implement StateSaver; otherwise this cast throws.
     */
    @Override
    public void onAttach(final Activity activity) {
        if (Log.isLoggable("Mms:app", Log.DEBUG)) {
            Log.d("MsgListMultiActionFragment", "onAttach");
        }
        hostActivity = (StateSaver)this.getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    /**
     * The Done item is kept so updateDoneMenu can enable or disable it; it stays null until the
     * menu is created.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.selection_options, menu);
        doneMenuItem = menu.findItem(R.id.menu_action_done);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return this.createContentView(layoutInflater, viewGroup, bundle, R.layout.yi_checkable_listview);
    }

    /**
     * The adapter's cursor is released only when the activity is finishing.
     */
    @Override
    public void onDestroy() {
        if (getActivity().isFinishing()) {
            adapter.changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * Done starts the delete confirmation, Cancel leaves the mode, and any other item goes
     * unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean handled = true;
        if (menuItem.getItemId() == R.id.menu_action_done) {
            this.confirmDeleteSelected();
        }
        else if (menuItem.getItemId() == R.id.menu_action_cancel) {
            this.exitMultiSelectMode();
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Blocks automatic mark-as-read for this conversation, then posts the delayed refresh query
     * that fills the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        conversation.blockMarkAsRead(true);
        postRefresh();
    }

}
