/*
 * Batch-selection screen over one thread's messages. onCreate loads the Conversation for the
 * thread_id extra and finishes at once if there is none. Otherwise it sets up a
 * ConversationListAdapter in multi-choice mode and posts the message query through
 * MsgListQueryHandler. Selection lives in the adapter, not the ListView, so counts and ids come
 * from listAdapter. onClick only starts a locked-message query; confirmDeleteMessages,
 * onDeleteStarted, isDeleteCancelled and deleteMessage are package-level steps for the rest of the
 * delete.
 */
package com.baidu.mms.ui;

import android.app.AlertDialog;
import android.content.AsyncQueryHandler;
import android.content.ContentUris;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mms.data.Conversation;
import com.android.mms.ui.ConversationListAdapter;
import com.android.mms.ui.MessageListItem;
import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;

import java.util.ArrayList;

/**
 * The batch screen over the messages of one thread (extra "thread_id"), opened from the compose
 * screen at the list position the user left: a check per message, select all, and delete of the
 * checked messages (of the whole thread when all are checked) after the usual confirmation.
 */
public class MsgListMultiActionActivity extends MultiActionActivity implements View.OnClickListener {
    private static final String TAG = "MsgListMultiActionActivity";

    Conversation conversation;
    ConversationListAdapter listAdapter;
    MsgListQueryHandler queryHandler;
    /** The thread the running query is for (the query's cookie). */
    Long queryThreadId;
    /**
     * Read through isDeleteCancelled; onDeleteStarted resets it to false at the start of each
     * delete run.
     */
    boolean deleteCancelled;
    boolean dataSetChanged;
    private ListView listView;
    private TextView countView;
    private View deleteButton;

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    /** Asks before deleting the messages, offering to delete the locked ones too. */
    static void confirmDeleteMessages(MsgDeleteConfirmListener listener, ArrayList<Long> ids, boolean hasLocked,
            MsgListMultiActionActivity activity) {
        // Dialog body: the count message is pluralised by ids.size(). For example, 3 ids select
        // the plural form with 3 filled in.
        View contents = View.inflate(activity, R.layout.delete_thread_dialog_view, null);
        ((TextView) contents.findViewById(R.id.message)).setText(activity.getResources()
                .getQuantityString(R.plurals.confirm_delete_multi_message, ids.size(), ids.size()));
        CheckBox checkbox = (CheckBox) contents.findViewById(R.id.delete_locked);
        // With no locked messages the box is hidden, and the listener keeps whatever checked value
        // it already had.
        if (!hasLocked) {
            checkbox.setVisibility(View.GONE);
        } else {
            // The listener starts from the box's initial state; DeleteCheckBoxListener tracks
            // later clicks.
            listener.setChecked(checkbox.isChecked());
            checkbox.setOnClickListener(new DeleteCheckBoxListener(listener, checkbox));
        }
        // The yes answer sits on the negative button and carries the listener; no is the positive
        // button and only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.confirm_dialog_title)
                .setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(true)
                .setNegativeButton(R.string.yes, listener).setPositiveButton(R.string.no, null)
                .setView(contents).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_multi_select_actionbar);
        // actionView, declared in the base class, is the same view as the count text.
        actionView = findViewById(R.id.selected_conv_count);
        countView = (TextView) actionView;
        listView = (ListView) findViewById(android.R.id.list);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);
        findViewById(R.id.select_all).setOnClickListener(this);
        // A missing extra asks for thread 0.
        conversation = Conversation.get(this, getIntent().getLongExtra("thread_id", 0), true);
        // Nothing below can run without a thread, so the screen closes. onDestroy then finds
        // listAdapter still null, which is why it tests for null.
        if (conversation == null) {
            finish();
            return;
        }
        listAdapter = new ConversationListAdapter(this, null, listView, true, null);
        listAdapter.setMultiChoiceMode(true);
        listAdapter.setItemHandler(new MsgListHandler(this));
        listAdapter.setSelectionCallbacks(new MsgListDataListener(this));
        listView.setAdapter(listAdapter);
        // A tap toggles selection on the row view itself, not on the ListView's checked state.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MessageListItem) view).toggleSelection();
            }
        });
        queryHandler = new MsgListQueryHandler(this, getContentResolver());
        conversation.blockMarkAsRead(true);
        startQuery();
    }

    @Override
    protected void onDestroy() {
        if (listAdapter != null) {
            listAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    void startQuery() {
        // Records which thread the query is for before it is posted.
        queryThreadId = conversation.getThreadId();
        // Any pending operation with token 9527 is cancelled before the new query is posted.
        queryHandler.cancelOperation(9527);
        // The query runs from MsgListQueryRunnable, posted to the handler rather than run inline.
        queryHandler.post(new MsgListQueryRunnable(this));
    }

    void refreshViews() {
        updateSelectedCount();
        updateActionButtons();
    }

    void restoreListPosition() {
        // Missing extras default to position 0 at offset 0.
        listView.setSelectionFromTop(getIntent().getIntExtra("com.baidu.mms.MultiAction.SELECT_POSITION", 0),
                getIntent().getIntExtra("com.baidu.mms.MultiAction.FIRST_CHILD_OFFSET_Y", 0));
    }

    /** The thread's notification follows what is left of it. */
    void updateConversation() {
        // Runs on its own named thread, off the caller's thread.
        new Thread(new MsgListNotificationRunnable(this, conversation.getThreadId()), "MsgList.notification").start();
    }

    boolean isDeleteCancelled() {
        return deleteCancelled;
    }

    void onDeleteStarted() {
        deleteCancelled = false;
        // The button stays disabled until updateActionButtons enables it again.
        deleteButton.setEnabled(false);
    }

    /** Deletes one message of the thread (not a locked one unless deleteLocked). */
    void deleteMessage(AsyncQueryHandler handler, int token, String type, long msgId, boolean deleteLocked) {
        // Rows of type "mms" go to the MMS table and any other type to GroupSourceIds. With
        // deleteLocked false, the where clause locked=0 leaves a locked row in place; for example,
        // type sms with id 42 deletes GroupSourceIds/42 only if it is unlocked.
        handler.startDelete(token, null, ContentUris.withAppendedId("mms".equals(type) ? MmsContentUris.CONTENT_URI
                : GroupSourceIds.CONTENT_URI, msgId), deleteLocked ? null : "locked=0", null);
    }

    int getSelectedCount() {
        return listAdapter.getSelectedCount();
    }

    @Override
    void selectAll(boolean select) {
        // notifyDataSetChanged redraws the rows so their checks show the new state.
        listAdapter.setAllSelected(select);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    void updateSelectedCount() {
        // The prompt string takes the selected count as its format argument.
        countView.setText(getString(R.string.select_msg_item_prompt, getSelectedCount()));
    }

    @Override
    void updateActionButtons() {
        deleteButton.setEnabled(getSelectedCount() > 0);
    }

    /**
     * Delete first asks the store whether the checked messages are locked (token 9720), or, when
     * every message is checked, whether the thread holds locked ones (token 1802).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_all) {
            showSelectAllMenu(v);
            return;
        }
        ArrayList<Long> ids = listAdapter.getSelectedIds();
        if (ids.isEmpty()) {
            return;
        }
        // When every row is selected, the lock check covers the whole thread. Otherwise the ids
        // travel as the cookie, and the selection itself is only locked=1 over the thread's URI.
        if (ids.size() == listAdapter.getCount()) {
            Conversation.startQueryHaveLockedMessages(queryHandler, conversation.getThreadId(), 1802);
        } else {
            // The projection is chosen by DualSimSwitch.isDualCard.
            queryHandler.startQuery(9720, ids, conversation.getUri(), DualSimSwitch.isDualCard
                    ? ConversationListAdapter.DUAL_SIM_PROJECTION : ConversationListAdapter.PROJECTION,
                    "locked=1", null, null);
        }
    }
}
