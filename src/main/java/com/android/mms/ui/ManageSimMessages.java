/*
 * Queries the card's messages asynchronously through SimMessagesQueryHandler and shows a busy
 * state in the meantime. A content observer watches the card's URI only while the activity is
 * resumed. Deletes go through a confirmation dialog whose listener calls deleteFromSim or
 * deleteAllFromSim. Each of these removes messages one row at a time, synchronously, by their
 * index on the card. updateState switches between the list, the empty text and the busy state.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordarex.contacts.R;

/**
 * The messages stored on a SIM card (the card in the slot of the "slot_id" extra), read from the
 * phone's SMS provider: a list to delete from, one at a time or all at once.
 */
public class ManageSimMessages extends Activity implements View.OnCreateContextMenuListener {
    private static final Uri ICC_URI = Uri.parse("content://sms/icc");
    private static final Uri ICC2_URI = Uri.parse("content://sms/icc2");
    private static final int SHOW_LIST = 0;
    private static final int SHOW_EMPTY = 1;
    private static final int SHOW_BUSY = 2;
    private static final int MENU_DELETE_FROM_SIM = 1;
    private static final int MENU_DELETE_ALL = 2;

    /**
     * -1 matches no state, so the first updateState always applies.
     */
    private int state = -1;
    private Uri iccUri;
    private ContentResolver contentResolver;
    Cursor simCursor;
    ListView simList;
    private TextView message;
    ConversationListAdapter listAdapter;
    private SimMessagesQueryHandler queryHandler;
    private ContentObserver simChangeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slot 1 reads the second card; any other value, including the default 0, reads the first.
        iccUri = getIntent().getIntExtra("slot_id", 0) == 1 ? ICC2_URI : ICC_URI;
        contentResolver = getContentResolver();
        queryHandler = new SimMessagesQueryHandler(this, contentResolver, this);
        simChangeObserver = new SimMessagesObserver(this, new Handler());
        setContentView(R.layout.sim_list);
        simList = (ListView) findViewById(R.id.messages);
        message = (TextView) findViewById(R.id.empty_message);
        updateState(this, SHOW_BUSY);
        startQuery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so changes made while paused are not
        // observed.
        contentResolver.registerContentObserver(iccUri, true, simChangeObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        contentResolver.unregisterContentObserver(simChangeObserver);
    }

    private void startQuery() {
        queryHandler.startQuery(0, null, iccUri, null, null, null, null);
    }

    void refreshMessageList() {
        // The old cursor stops being managed and is closed before the new query, so the activity
        // does not touch it again.
        updateState(this, SHOW_BUSY);
        if (simCursor != null) {
            stopManagingCursor(simCursor);
            simCursor.close();
        }
        startQuery();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, MENU_DELETE_FROM_SIM, 0, R.string.sim_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The confirmed delete removes the row that was long-pressed, found from the menu info's
        // position.
        Cursor cursor = (Cursor) listAdapter.getItem(info.position);
        if (item.getItemId() == MENU_DELETE_FROM_SIM) {
            confirmDelete(new DeleteSimMessageListener(this, cursor), R.string.confirm_delete_SIM_message);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Rebuilt each time the menu opens. Delete-all appears only when the list is shown and
        // holds at least one message.
        menu.clear();
        if (simCursor != null && simCursor.getCount() > 0 && state == SHOW_LIST) {
            menu.add(0, MENU_DELETE_ALL, 0, R.string.menu_delete_all);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DELETE_ALL) {
            confirmDelete(new DeleteAllSimMessagesListener(this), R.string.confirm_delete_all_SIM_messages);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmDelete(AlertDialog.OnClickListener listener, int messageId) {
        // The dialog can be cancelled, and "no" does nothing; only "yes" runs the listener.
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_dialog_title)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, null)
                .setMessage(messageId)
                .show();
    }

    /** A message is removed from the card by its index there. */
    void deleteFromSim(Cursor cursor) {
        String index = cursor.getString(cursor.getColumnIndexOrThrow("index_on_icc"));
        contentResolver.delete(iccUri.buildUpon().appendPath(index).build(), null, null);
    }

    void deleteAllFromSim() {
        Cursor cursor = listAdapter.getCursor();
        // Nothing is deleted when the cursor is missing or empty.
        if (cursor != null && cursor.moveToFirst()) {
            int count = cursor.getCount();
            // Moves to each position in turn and deletes that row. The count is taken once, before
            // any delete.
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                deleteFromSim(cursor);
            }
        }
    }

    /** 0 shows the list, 1 the "no messages" text, 2 neither while the card is read. */
    static void updateState(ManageSimMessages messages, int state) {
        // Repeating the current state does nothing, so the title and views are set only on a
        // change.
        if (messages.state == state) {
            return;
        }
        messages.state = state;
        messages.simList.setVisibility(state == SHOW_LIST ? View.VISIBLE : View.GONE);
        messages.message.setVisibility(state == SHOW_EMPTY ? View.VISIBLE : View.GONE);
        // The empty text is set only for state 1; in states 0 and 2 its view is hidden.
        if (state == SHOW_EMPTY) {
            messages.message.setText(R.string.sim_empty);
        }
        messages.setTitle(R.string.sim_manage_messages_title);
    }
}
