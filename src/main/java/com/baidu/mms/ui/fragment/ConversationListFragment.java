/*
 * Shows the message conversation list with a notification-summary header above it, plus a separate
 * search list and a search overlay. onAttach creates the query handler, and onCreate loads
 * preferences and may start a one-time storage check. onCreateView builds the list, the header,
 * the adapter and the search views. onStart registers the change listeners and starts loading:
 * inside PeopleActivity it queues itself on the activity's task queue, and inside
 * NotificationConversationsActivity it calls release(). startLoading sends asynchronous queries
 * tagged with the token constants, and onStop closes the cursor and cancels the two list queries.
 * In notification mode there is no header, and a locked-message query replaces the thread list
 * query.
 */
package com.baidu.mms.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.util.AttributeSet;
import android.text.style.StyleSpan;
import android.text.style.BackgroundColorSpan;
import android.text.TextPaint;
import android.text.SpannableString;

import com.android.contacts.activities.PeopleActivity;
import com.android.mms.data.CallLogNumber;
import com.android.mms.data.Conversation;
import com.android.mms.data.DataChangeListener;
import com.android.mms.data.RecipientList;
import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.ConversationItemModel;
import com.android.mms.ui.ConversationListItem;
import com.android.mms.ui.ConversationLoadTask;
import com.android.mms.ui.ItemSelectionListener;
import com.android.mms.ui.MessageUtils;
import com.android.mms.ui.MessagingPreferenceActivity;
import com.android.mms.util.ChangeNotifier;
import com.android.mms.util.ConversationChangeListener;
import com.android.mms.util.StorageLimitUtils;
import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.baidu.contacts.quickcontact.AntiUtils;
import com.baidu.contacts.util.Releasable;
import com.baidu.contacts.util.TaskQueue;
import com.baidu.lightos.log.LightLog;
import com.baidu.mms.ui.NotificationConversationsActivity;
import android.database.sqlite.SqliteWrapper;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;
import com.tordarex.device.AndroidVersion;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.utils.AntiDisturbanceContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.regex.Pattern;
import java.util.regex.Matcher;

import yi.support.v1.YiLaf;
import ui.widget.SearchView;

public class ConversationListFragment extends Fragment implements ConversationChangeListener, Releasable {
    /**
     * Tag for deletes started by deleteConversations, so their completion can be told apart from
     * query results.
     */
    static final int DELETE_CONVERSATION_TOKEN = 1802;
    static final int HAVE_LOCKED_MESSAGES_TOKEN = 1704;
    private static final String TAG = "ConversationListFragment";
    /**
     * The main thread-list query runs only in normal mode, and onStop cancels it together with
     * UNREAD_THREAD_LIST_QUERY_TOKEN.
     */
    static final int THREAD_LIST_QUERY_TOKEN = 1701;
    static final int THREAD_SUMMARY_QUERY_TOKEN = 1703;
    static final int UNREAD_THREAD_LIST_QUERY_TOKEN = 1702;
    /**
     * Must be set through setNotificationMode before onCreateView, because inflateScreen reads it
     * to decide about the header and margins, and startLoading reads it to pick the query.
     */
    private boolean notificationMode = false;
    private View notificationHeader;
    /**
     * 120 dp in pixels, computed in inflateScreen; used as the negative top padding that hides the
     * header.
     */
    private int notificationHeaderHeight = 0;
    public SearchView.OnQueryTextListener queryTextListener = new SearchQueryListener(this);
    /**
     * Written only in notification mode from the summary row, and read through getUnreadCount.
     */
    private int unreadCount;
    private final ItemSelectionListener adapterListener = new ConversationChangedListener(this);
    final Runnable deferredRunnable = new ObsoleteThreadsRunnable(this);
    ConversationItemModel conversationAdapter;
    private final View.OnCreateContextMenuListener contextMenuListener = new ContextMenuCreator(this);
    int count;
    String query;
    private final View.OnKeyListener keyListener = new DeleteKeyListener(this);
    ListView listView;
    long pendingSearchToken;
    SharedPreferences prefs;
    AsyncQueryHandler searchQueryHandler;
    ConversationQueryHandler2 messageQueryHandler;
    ListView searchListView;
    Handler handler;
    boolean started;
    boolean needsMarkAsSeen = true;
    HashMap<CallLogNumber, TextView> conversationViews = new HashMap<>();
    DataChangeListener dataListener = new ThreadSnippetListener(this);
    View searchLayer;

    /**
     * Builds an insert-or-edit intent aimed at the contact picker, passing the address as "email"
     * when it looks like one, else as "phone" with the mobile type.
     */
    public static Intent createContactIntent(Context context, String address) {
        Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
        intent.setClass(context, ContactSelectionDialogActivity.class);
        intent.setType("vnd.android.cursor.item/contact");
        if (MmsContentUris.isEmailAddress(address)) {
            intent.putExtra("email", address);
        } else {
            intent.putExtra("phone", address);
            intent.putExtra("phone_type", Phone.TYPE_MOBILE);
        }
        // The picker is dropped when the task is reset.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /**
     * A thread id of -1 passes a null collection, the same form showDeleteDialog treats as "all
     * conversations"; any other id is sent as a one-element list, e.g. 42 gives [42].
     */
    public static void deleteConversation(long threadId, AsyncQueryHandler queryHandler) {
        Collection<Long> conversations = null;
        if (threadId != -1) {
            conversations = new ArrayList<>();
            conversations.add(Long.valueOf(threadId));
        }
        deleteConversations(conversations, queryHandler);
    }

    /**
     * Reads the current row of the summary cursor, which must already be positioned: column 0 is
     * the notification-conversation count, 1 the unread count, 2 the date, 3 the addresses, and 4
     * and 5 build the subject.
     */
    void updateNotificationHeader(Cursor cursor) {
        int notificationCount = cursor.getInt(0);
        int unreadCount = cursor.getInt(1);
        long date = cursor.getLong(2);
        String address = cursor.getString(3);
        String snippet = MessageUtils.getSubject(cursor, 4, 5);
        // In notification mode only the unread count is kept and the options menu is rebuilt; the
        // header is not touched.
        if (notificationMode) {
            this.unreadCount = unreadCount;
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
            return;
        }
        // This runs before the zero check, so the adapter also learns when there are no
        // notification conversations.
        conversationAdapter.setHasNotifications(notificationCount > 0);
        conversationAdapter.notifyDataSetChanged();
        TextView tvFrom = (TextView) this.notificationHeader.findViewById(R.id.from);
        TextView tvUnreadCount = (TextView) this.notificationHeader.findViewById(R.id.avatar_unread_count);
        TextView tvCount = (TextView) this.notificationHeader.findViewById(R.id.count);
        TextView tvDate = (TextView) this.notificationHeader.findViewById(R.id.date);
        TextView tvSnippet = (TextView) this.notificationHeader.findViewById(R.id.subject);
        tvFrom.setText(R.string.notification_conversations);
        // With no notification conversations the header collapses, and its snippet, badge and date
        // keep their earlier text.
        if (notificationCount == 0) {
            hideNotificationHeader();
            return;
        }
        showNotificationHeader();
        // The address string is parsed into recipients joined with commas, then " : " and the
        // subject, e.g. two recipients and subject "Hi" give "A,B : Hi".
        tvSnippet.setText(RecipientList.fromString(address, true, false).join(",") + " : " + snippet);
        if (unreadCount > 0) {
            // The unread badge is visible only when positive.
            tvUnreadCount.setText(unreadCount + "");
            tvUnreadCount.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);
        } else {
            tvUnreadCount.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
        tvDate.setText(MessageUtils.formatDate(getActivity(), date));
    }

    /**
     * Looks up a location for the number with its separators stripped, and shows it in a dialog
     * with the contact name and number.
     */
    private void showPhoneLocation(CallLogNumber num) {
        String info = AntiDisturbanceContract.getLocation(getActivity(), PhoneNumberUtils.stripSeparators(num.getNumber()), false, true);
        // An empty lookup result shows a failure toast naming the contact, and no dialog opens.
        if (TextUtils.isEmpty(info)) {
            Toast.makeText(getActivity(), getString(R.string.phone_number_loc_query_failed, num.getDisplayName()), Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The message is the contact name on the first line, then the location, a space and the
        // raw number.
        sb.append(num.getContactName()).append("\n").append(info).append(" ").append(num.getNumber());
        new AlertDialog.Builder(getActivity()).setTitle(R.string.phone_number_loc).setMessage(sb.toString()).setPositiveButton(R.string.yes, new DismissClickListener(this)).create().show();
    }

    /**
     * Shows the delete confirmation. A null thread collection means all conversations; otherwise
     * the quantity string is chosen by the count, e.g. 3 threads pick the plural form with 3
     * filled in.
     */
    public static void showDeleteDialog(ConversationLoadTask conversationLoadTask, Collection<Long> threads, boolean isLocked, Context context) {
        View contents = View.inflate(context, R.layout.delete_thread_dialog_view, null);
        TextView msg = (TextView) contents.findViewById(R.id.message);
        if (threads == null) {
            msg.setText(R.string.confirm_delete_all_conversations);
        } else {
            int cnt = threads.size();
            msg.setText(context.getResources().getQuantityString(R.plurals.confirm_delete_conversation, cnt, Integer.valueOf(cnt)));
        }
        CheckBox checkbox = (CheckBox) contents.findViewById(R.id.delete_locked);
        // The delete-locked checkbox shows only when isLocked is true. Its initial state is copied
        // into the task at once, so the task is correct even if the box is never clicked.
        if (!isLocked) {
            checkbox.setVisibility(View.GONE);
        } else {
            conversationLoadTask.setDeleteLocked(checkbox.isChecked());
            checkbox.setOnClickListener(new CheckBoxClickListener2(conversationLoadTask, checkbox));
        }
        // The task listens on the button labelled "yes", which is the negative button; the "no"
        // label is on the positive button, which has no listener and only dismisses.
        new AlertDialog.Builder(context).setTitle(R.string.confirm_dialog_title).setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(true).setNegativeButton(R.string.yes, conversationLoadTask).setPositiveButton(R.string.no, null).setView(contents).show();
    }

    /**
     * Prefixes the message with the current thread id, e.g. on thread 7, ("x=%d", 3) logs "[7]
     * x=3".
     */
    void logFormatted(String format, Object... args) {
        String message = String.format(format, args);
        LightLog.log(TAG, "[" + Thread.currentThread().getId() + "] " + message);
    }

    public static void deleteConversations(Collection<Long> threadIds, AsyncQueryHandler queryHandler) {
        // The completion reaches queryHandler under DELETE_CONVERSATION_TOKEN.
        Conversation.startDelete(queryHandler, threadIds, DELETE_CONVERSATION_TOKEN, false);
    }

    final void openConversation(long threadId, boolean isValidEntry) {
        startActivity(MessageUtils.createConversationIntent(getActivity(), threadId, isValidEntry));
    }

    /**
     * The adapter starts with a null cursor, and query results fill it later. It is also the
     * list's recycler listener, so it is told when row views are recycled.
     */
    private void setupAdapter() {
        this.conversationAdapter = new ConversationItemModel(getActivity(), null);
        this.conversationAdapter.setItemSelectionListener(this.adapterListener);
        this.listView.setAdapter(this.conversationAdapter);
        this.listView.setRecyclerListener(this.conversationAdapter);
    }

    /**
     * Persists the flag that onCreate reads, so the storage-limit check repeats on each create
     * until this has been recorded once; apply() writes in the background.
     */
    final void markMessageLimitsChecked() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("checked_message_limits", true);
        editor.apply();
    }

    /**
     * Starts the asynchronous loads whose results arrive at messageQueryHandler under the token
     * constants; release() and so onStart lead here.
     */
    final void startLoading() {
        try {
            // Normal mode loads the full thread list, while notification mode asks which threads
            // hold locked messages.
            if (!this.notificationMode) {
                Conversation.startThreadQuery(this.messageQueryHandler, THREAD_LIST_QUERY_TOKEN);
            } else {
                Conversation.startLockedQuery(this.messageQueryHandler, HAVE_LOCKED_MESSAGES_TOKEN, null);
            }
            // Both lists show each thread's unread count.
            Conversation.startThreadQuery(this.messageQueryHandler, UNREAD_THREAD_LIST_QUERY_TOKEN, null);
            // The summary query that feeds the notification header runs only while notifications
            // are enabled; otherwise the header stays collapsed.
            if (MessagingPreferenceActivity.isNotificationsEnabled(ContactsApplication.getInstance().getContext())) {
                Conversation.startSummaryQuery(this.messageQueryHandler, THREAD_SUMMARY_QUERY_TOKEN);
            } else {
                hideNotificationHeader();
            }
        } catch (SQLiteException e) {
            SqliteWrapper.checkSQLiteException(getActivity(), e);
        }
    }

    // The header is hidden by shifting it up out of view with a negative top padding.
    private void hideNotificationHeader() {
        if (this.notificationHeader != null) {
            this.notificationHeader.setPadding(0, -this.notificationHeaderHeight, 0, 0);
        }
    }

    /**
     * Zero padding brings the whole header back into view.
     */
    private void showNotificationHeader() {
        if (this.notificationHeader != null) {
            this.notificationHeader.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Inflates screenId and wires the list, header, adapter, search and listeners. setupAdapter
     * and setupSearch run only after listView and searchListView are found.
     */
    protected View inflateScreen(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int screenId) {
        View screenView = inflater.inflate(screenId, container, false);
        this.listView = (ListView) screenView.findViewById(android.R.id.list);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.custom_menu_height);
        // Before Jelly Bean MR2, notification mode drops the bottom margin that is otherwise
        // reserved for the custom menu.
        if (!AndroidVersion.isAtLeastJellyBeanMr2() && this.notificationMode) {
            bottomPadding = 0;
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) this.listView.getLayoutParams();
        mlp.setMargins(0, mlp.topMargin, 0, bottomPadding);
        this.listView.setLayoutParams(mlp);
        this.searchListView = (ListView) screenView.findViewById(R.id.search_list);
        this.listView.setOnCreateContextMenuListener(this.contextMenuListener);
        this.listView.setOnKeyListener(this.keyListener);
        // Converts 120 dp with rounding: at density 2.0, 240 + 0.5 is cast to 240 pixels.
        this.notificationHeaderHeight = (int) ((this.listView.getContext().getResources().getDisplayMetrics().density * 120.0f) + 0.5f);
        // In notification mode no header is built and the list's top margin is zeroed, reusing the
        // layout params object changed above.
        if (this.notificationMode) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.listView.getLayoutParams();
            lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
        } else {
            // The header is added before setupAdapter calls setAdapter, an order older ListView
            // versions require for addHeaderView.
            this.notificationHeader = inflater.inflate(R.layout.notification_conversation_item, null);
            if (!MessagingPreferenceActivity.isNotificationsEnabled(ContactsApplication.getInstance().getContext())) {
                hideNotificationHeader();
            }
            this.listView.addHeaderView(this.notificationHeader);
            this.notificationHeader.setOnClickListener(new OpenNotificationListener(this));
        }
        setupAdapter();
        setupSearch();
        // Puts a click listener on action bar tab index 2.
        YiLaf.get(getActivity()).getActionBar().setTabOnClickListener(2, new ScrollToTopListener(this));
        this.listView.setOnItemClickListener(new ConversationItemClickListener(this));
        this.listView.setEmptyView(screenView.findViewById(R.id.empty));
        this.searchLayer = screenView.findViewById(R.id.search_layer);
        SearchView searchView = (SearchView) screenView.findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this.queryTextListener);
        // Searching dims the list until the query finds messages.
        searchView.getQueryField().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The overlay shows only while the field has focus and the current query is empty.
                setSearchLayerVisible(hasFocus && TextUtils.isEmpty(query));
            }
        });
        this.searchLayer.setOnTouchListener(new ActivityTouchListener(this));
        return screenView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // It is created before super.onAttach; getActivity() is already set when onAttach runs, so
        // the content resolver is available.
        this.messageQueryHandler = new ConversationQueryHandler2(this, getActivity().getContentResolver());
        super.onAttach(activity);
    }

    @Override
    public void onThreadChanged(long threadId, boolean hasDraft) {
        // The draft change is posted to the query handler, so it runs on that handler's looper and
        // not on the caller's thread.
        this.messageQueryHandler.post(new DraftChangedRunnable(this, threadId, hasDraft));
    }

    public void setSearchLayerVisible(boolean visible) {
        if (this.searchLayer != null) {
            this.searchLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean hasConversations() {
        // False before onCreateView has built the adapter, and while the adapter has no cursor or
        // no rows.
        return this.conversationAdapter != null && this.conversationAdapter.getCount() > 0;
    }

    public ListView getListView() {
        return this.listView;
    }

    public void setNotificationMode(boolean notificationMode) {
        this.notificationMode = notificationMode;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu acts on the row the adapter cursor is positioned at; with no cursor or position
        // -1 the item goes to the default handling.
        Cursor cursor = this.conversationAdapter.getCursor();
        if (cursor == null || cursor.getPosition() < 0) {
            return super.onContextItemSelected(item);
        }
        Conversation conv = Conversation.fromCursor(getActivity(), cursor);
        long threadId = conv.getThreadId();
        switch (item.getItemId()) {
            // Ids 20 to 29 are handled here, and any other id goes to the superclass.
            case 20:
                deleteConversation(threadId, this.messageQueryHandler);
                return true;
            case 21:
                // The conversation opens as a valid entry when it has more than one recipient or
                // no messages.
                openConversation(threadId, conv.getRecipients().size() > 1 || conv.getMessageCount() == 0);
                return true;
            case 22:
                // Items 22, 23, 25, 28 and 29 all act on the first recipient only.
                Intent intent = new Intent("android.intent.action.VIEW", conv.getRecipients().get(0).getContactUri());
                intent.setClass(getActivity(), BaiduContactDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                startActivity(intent);
                return true;
            case 23:
                startActivity(createContactIntent(getActivity(), conv.getRecipients().get(0).getNumber()));
                return true;
            case 24:
                // Unlike item 20, this delete does not go through the query handler, so no
                // DELETE_CONVERSATION_TOKEN completion arrives.
                Collection<Long> threads = new ArrayList<>();
                threads.add(Long.valueOf(conv.getThreadId()));
                Conversation.deleteThreads(getActivity(), threads);
                return true;
            case 25:
                showPhoneLocation(conv.getRecipients().get(0));
                return true;
            case 26:
                conv.markRead(true);
                return true;
            case 27:
                conv.markRead(false);
                return true;
            case 28:
                AntiUtils.addToAntiList(getActivity(), conv.getRecipients().get(0).getNumber());
                return true;
            case 29:
                AntiUtils.removeFromAntiList(getActivity(), conv.getRecipients().get(0).getNumber());
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Handler binds to the looper of the thread running onCreate.
        this.handler = new Handler();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Repeats on every create until markMessageLimitsChecked has stored the flag.
        if (!this.prefs.getBoolean("checked_message_limits", false)) {
            checkStorageLimits();
        }
        YiLaf.enable(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateScreen(inflater, container, savedInstanceState, R.layout.conversation_list_screen);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.baidu.mobstat.f.b(getActivity(), ConversationListFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        com.baidu.mobstat.f.a(getActivity(), ConversationListFragment.class.getName());
    }

    /**
     * Synchronized, so two calls cannot both decide at once. With no legacy messages the check is
     * recorded at once; otherwise the work runs on a named background thread.
     */
    public synchronized void checkStorageLimits() {
        if (StorageLimitUtils.hasNoLegacyMessages(getActivity())) {
            markMessageLimitsChecked();
        } else {
            new Thread(new RefreshRunnable(this), "ConversationList.runOneTimeStorageLimitCheckForLegacyMessages").start();
        }
    }

    /**
     * Resets the query to empty, so the search overlay can show on focus. It also registers
     * dataListener and creates the handler for search queries.
     */
    public void setupSearch() {
        this.query = "";
        ContentResolver resolver = getActivity().getContentResolver();
        this.searchListView.setItemsCanFocus(true);
        this.searchListView.setFocusable(true);
        this.searchListView.setClickable(true);
        CallLogNumber.addListener(this.dataListener);
        this.searchQueryHandler = new ConversationQueryHandler(this, resolver);
    }

    public void clearSearch() {
        this.searchListView.setVisibility(View.GONE);
        this.searchListView.setAdapter(null);
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void onStart() {
        super.onStart();
        MessagingNotification.updateNotifications(getActivity().getApplicationContext(), 239);
        ChangeNotifier.getInstance().register(this);
        // The listener is removed before being added again, because setupSearch already added it
        // when the view was built.
        CallLogNumber.removeListener(this.dataListener);
        CallLogNumber.addListener(this.dataListener);
        this.started = true;
        Activity activity = getActivity();
        // Inside PeopleActivity loading is queued on its task queue with value 2. Inside
        // NotificationConversationsActivity release() loads at once, and any other activity starts
        // no load here.
        if (!(activity == null || activity.isFinishing())) {
            if (activity instanceof PeopleActivity) {
                TaskQueue loader = ((PeopleActivity) activity).taskQueue;
                if (loader != null) {
                    loader.add(2, this);
                }
            } else if (activity instanceof NotificationConversationsActivity) {
                release();
            }
        }
        // When message storage is not ready, the number cache is reloaded.
        if (!Conversation.isStorageReady()) {
            CallLogNumber.reload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ChangeNotifier.getInstance().unregister(this);
        // Each visible conversation row is unbound from the number cache before the cursor is
        // dropped.
        int childCount = this.listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = this.listView.getChildAt(i);
            if (view instanceof ConversationListItem) {
                CallLogNumber.unbindView((ConversationListItem) view);
            }
        }
        // The cursor is closed explicitly and then detached from the adapter; the next onStart
        // load supplies a new one.
        if (this.conversationAdapter.getCursor() != null) {
            this.conversationAdapter.getCursor().close();
        }
        this.conversationAdapter.changeCursor(null);
        CallLogNumber.removeListener(this.dataListener);
        // Only the two list queries are cancelled, so summary, locked-message and delete results
        // can still arrive after onStop.
        this.messageQueryHandler.cancelOperation(THREAD_LIST_QUERY_TOKEN);
        this.messageQueryHandler.cancelOperation(UNREAD_THREAD_LIST_QUERY_TOKEN);
    }

    /**
     * The Releasable hook; all it does is start the queries.
     */
    @Override
    public void release() {
        startLoading();
    }

    /**
     * TextView that shows a window of fullText around the first case-insensitive match of query,
     * adds an ellipsis on each cut side, and marks every match bold on yellow. setTextAndQuery
     * must run before layout, because onLayout reads all three fields.
     */
    public static class TextViewSnippet extends TextView {
        private static String ellipsis = "\u2026";
        private static int boldStyle = Typeface.BOLD;
        private String fullText;
        private String query;
        private Pattern pattern;

        public TextViewSnippet(Context context) {
            super(context);
        }

        public TextViewSnippet(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TextViewSnippet(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public void setTextAndQuery(String text, String target) {
            // quote() makes the query match literally, not as a regex.
            this.pattern = Pattern.compile(Pattern.quote(target), Pattern.CASE_INSENSITIVE);
            this.fullText = text;
            this.query = target;
            requestLayout();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            String lowerText = this.fullText.toLowerCase();
            String lowerTarget = this.query.toLowerCase();
            int snippetStart = 0;
            int targetLength = lowerTarget.length();
            int fullLength = lowerText.length();
            Matcher matcher = this.pattern.matcher(this.fullText);
            // With no match, the window is centred on index 0.
            if (matcher.find(0)) {
                snippetStart = matcher.start();
            }
            TextPaint paint = getPaint();
            String snippet = null;
            // If the query alone is wider than the view, only the query-length slice at the match
            // is shown, without ellipses.
            if (paint.measureText(this.query) > ((float) getWidth())) {
                snippet = this.fullText.substring(snippetStart, snippetStart + targetLength);
            } else {
                // This is the width left after room is reserved for an ellipsis on both sides.
                float availablePixels = ((float) getWidth()) - (paint.measureText(ellipsis) * 2.0f);
                int prevSnippetStart = -1;
                int prevSnippetEnd = -1;
                int offset = -1;
                // Widen the window around the match until it no longer fits or cannot grow further.
                while (true) {
                    // Example: "hello world" with query "wor" matches at 6. Offset 0 gives [6,9)
                    // "wor", offset 1 gives [5,10), and so on, until the slice is too wide or
                    // offset 6 reaches [0,11).
                    offset++;
                    int newStart = Math.max(0, snippetStart - offset);
                    int snippetEnd = Math.min(fullLength, snippetStart + targetLength + offset);
                    // Both ends are clamped, so the window can no longer grow.
                    if (newStart == prevSnippetStart && snippetEnd == prevSnippetEnd) {
                        break;
                    }
                    String newSnippet = this.fullText.substring(newStart, snippetEnd);
                    // The last snippet that fit is kept. If even the bare match does not fit,
                    // snippet stays null and an empty string is shown.
                    if (paint.measureText(newSnippet) > availablePixels) {
                        break;
                    }
                    // An ellipsis is added only on a side where text was cut.
                    snippet = String.format("%s%s%s", newStart == 0 ? "" : ellipsis, newSnippet, snippetEnd == fullLength ? "" : ellipsis);
                    prevSnippetStart = newStart;
                    prevSnippetEnd = snippetEnd;
                }
            }
            SpannableString snippetSpan = new SpannableString(snippet == null ? "" : snippet);
            Matcher snippetMatcher = this.pattern.matcher(snippet == null ? "" : snippet);
            // Matching restarts at the previous match's end, so every match in the snippet is
            // highlighted once with no overlaps.
            for (int setIndex = 0; snippetMatcher.find(setIndex); setIndex = snippetMatcher.end()) {
                snippetSpan.setSpan(new StyleSpan(boldStyle), snippetMatcher.start(), snippetMatcher.end(), 0);
                snippetSpan.setSpan(new BackgroundColorSpan(Color.YELLOW), snippetMatcher.start(), snippetMatcher.end(), 0);
            }
            setText(snippetSpan);
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
