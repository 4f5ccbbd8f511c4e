/*
 * Batch-selection screen over the thread list, built on MultiActionActivity. onCreate sets the
 * list to multiple-choice mode with a ConversationItemModel adapter and a ConvListQueryHandler,
 * then starts the thread query with token 1701. Selection lives in the ListView's checked
 * positions; the count, the delete button state and the ids to delete are all recomputed from them
 * on each change. refreshViews and restoreListPosition are left for other classes of the package
 * to call. Delete hands the checked ids and allSelected to Conversation.startDelete with token
 * 1802.
 */
package com.baidu.mms.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mms.data.Conversation;
import com.android.mms.ui.ConversationItemModel;
import com.android.mms.ui.ConversationLoadTask;
import com.baidu.mms.ui.fragment.ConversationListFragment;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The batch screen over threads: the list (or the notification threads) with a check per row,
 * select all, and delete of the checked threads after the usual confirmation.
 */
public class ConvListMultiActionActivity extends MultiActionActivity implements View.OnClickListener {
    ConversationItemModel listAdapter;
    ConvListQueryHandler queryHandler;
    private ListView listView;
    private TextView countView;
    private View deleteButton;

    /** Asks before deleting the threads, offering to delete their locked messages too. */
    public static void confirmDeleteConversations(ConversationLoadTask listener, Collection<Long> threadIds,
            boolean hasLocked, Context context) {
        // Only forwards to the fragment's dialog, so both screens share one confirmation.
        ConversationListFragment.showDeleteDialog(listener, threadIds, hasLocked, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_multi_select_actionbar);
        listView = (ListView) findViewById(android.R.id.list);
        countView = (TextView) findViewById(R.id.selected_conv_count);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);
        findViewById(R.id.select_all).setOnClickListener(new SelectAllClickListener(this));
        // The ListView itself keeps the checked state; getCheckedThreadIds reads it back.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap recounts the whole checked set rather than tracking increments.
                updateSelectedCount();
                updateActionButtons();
            }
        });
        // Starts with no cursor; the query result supplies one later.
        listAdapter = new ConversationItemModel(this, null);
        listAdapter.setItemSelectionListener(new ConvListChangeListener(this));
        listView.setAdapter(listAdapter);
        queryHandler = new ConvListQueryHandler(this, getContentResolver());
        startQuery();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter's cursor before the activity is torn down.
        listAdapter.changeCursor(null);
        super.onDestroy();
    }

    void startQuery() {
        setProgressBarIndeterminateVisibility(true);
        // When launched from notification conversations, the screen lists the locked-query result
        // instead of all threads; both paths use token 1701.
        if (getIntent().getBooleanExtra("launch_from_notification_conversations", false)) {
            Conversation.startLockedQuery(queryHandler, 1701, null);
        } else {
            Conversation.startThreadQuery(queryHandler, 1701);
        }
    }

    void refreshViews() {
        updateSelectedCount();
        updateActionButtons();
    }

    void restoreListPosition() {
        // Missing extras fall back to position 0 at offset 0.
        listView.setSelectionFromTop(getIntent().getIntExtra(EXTRA_FIRST_VISIBLE_POSITION, 0),
                getIntent().getIntExtra(EXTRA_FIRST_VISIBLE_TOP, 0));
    }

    private ArrayList<Long> getCheckedThreadIds() {
        ArrayList<Long> ids = new ArrayList<Long>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // The null test guards an absent array. Only true values count, since rows that were
        // unchecked can remain in the array as false.
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                // Maps the row position to its thread id through the adapter.
                ids.add(listAdapter.getItemId(checked.keyAt(i)));
            }
        }
        return ids;
    }

    @Override
    void selectAll(boolean select) {
        // Checks or clears every row by position across the adapter's current count; the count and
        // buttons are not updated here.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            listView.setItemChecked(i, select);
        }
    }

    @Override
    void updateSelectedCount() {
        // Recomputed from the checked positions, so 0 is shown when nothing is ticked.
        countView.setText(String.valueOf(getCheckedThreadIds().size()));
    }

    @Override
    void updateActionButtons() {
        deleteButton.setEnabled(!getCheckedThreadIds().isEmpty());
    }

    /**
     * Delete first asks the store whether the checked threads hold locked messages (token 1802);
     * with every row ticked they are still the listed threads only, not every thread of the store.
     */
    @Override
    public void onClick(View v) {
        ArrayList<Long> ids = getCheckedThreadIds();
        // An empty selection starts nothing.
        if (!ids.isEmpty()) {
            Conversation.startDelete(queryHandler, ids, 1802, allSelected);
        }
    }
}
