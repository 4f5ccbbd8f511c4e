/*
 * Binds each message row. newView picks a received or sent layout by the same test that
 * getItemViewType uses. bindView fills the row from its columns, which in normal mode are read by
 * position (0 transport_type, 1 _id). The keys of checked rows live in an insertion-ordered set
 * that bindView consults for each row's check state. Changes to the data set and to the store go
 * to the SelectionCallbacks when they are set, so the owner decides how to reload.
 */
package com.android.mms.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

/**
 * The rows of a message list, one message each (MessageListItem), from a thread's messages with
 * the PROJECTION columns: SMS and MMS together, told apart by transport_type. A row's key is its
 * message id, negated for an MMS. In multi-choice mode a row checks itself; the checked keys are
 * kept here. In SIM mode the rows come from a SIM card's messages (columns address, body, date,
 * status): received ones (status 1 read, 3 unread) and sent ones get their own look.
 */
public class ConversationListAdapter extends CursorAdapter {
    public static final String[] PROJECTION = { "transport_type", "_id", "thread_id", "address", "body", "date",
            "read", "type", "status", "locked", "error_code", "sub", "sub_cs", "msg_box", "m_type", "date_to_send" };
    /** With the SIM each message went through or came in on. */
    public static final String[] DUAL_SIM_PROJECTION;
    static {
        // The copy keeps every PROJECTION index valid and adds sub_id last: 16 columns become 17,
        // with sub_id at index 16.
        DUAL_SIM_PROJECTION = new String[PROJECTION.length + 1];
        System.arraycopy(PROJECTION, 0, DUAL_SIM_PROJECTION, 0, PROJECTION.length);
        DUAL_SIM_PROJECTION[PROJECTION.length] = "sub_id";
    }
    /** The item handler's message: a row's selection was toggled (obj: its key). */
    public static final int MESSAGE_ITEM_CLICK = 10;

    private final LayoutInflater inflater;
    private final Pattern highlight;
    private boolean simMode;
    private boolean multiChoiceMode;
    private Handler itemHandler;
    private SelectionCallbacks selectionCallbacks;
    /**
     * Insertion-ordered, so getSelectedIds returns the keys in the order they were checked.
     */
    private final LinkedHashSet<Long> selected = new LinkedHashSet<Long>();

    public ConversationListAdapter(Context context, Cursor c, ListView listView,
            boolean useDefaultColumns, Pattern highlight) {
        super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
        inflater = LayoutInflater.from(context);
        this.highlight = highlight;
    }

    /**
     * An MMS and an SMS may share an id, so the sign tells them apart: MMS 42 gives key -42 and
     * SMS 42 gives 42.
     */
    public static long getKey(String type, long msgId) {
        return "mms".equals(type) ? -msgId : msgId;
    }

    /**
     * Undoes getKey whatever the sign: -42 and 42 both give 42.
     */
    public static long getMessageId(long key) {
        return Math.abs(key);
    }

    public static String getTransportType(long key) {
        return key < 0 ? "mms" : "sms";
    }

    public void setSimMode(boolean simMode) {
        this.simMode = simMode;
    }

    public void setMultiChoiceMode(boolean multiChoiceMode) {
        this.multiChoiceMode = multiChoiceMode;
    }

    public void setItemHandler(Handler handler) {
        itemHandler = handler;
    }

    public void setSelectionCallbacks(SelectionCallbacks callbacks) {
        selectionCallbacks = callbacks;
    }

    /** The message of the row (its columns as PROJECTION). */
    public MessageItem getMessageItem(String type, long msgId, Cursor cursor) {
        return new MessageItem(mContext, type, msgId, cursor);
    }

    public void toggleSelected(long key) {
        // remove returns false when the key was absent, and then the key is added, so each call
        // flips the row's state.
        if (!selected.remove(key)) {
            selected.add(key);
        }
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public ArrayList<Long> getSelectedIds() {
        return new ArrayList<Long>(selected);
    }

    /** Checks every row of the list, or none. */
    public void setAllSelected(boolean all) {
        selected.clear();
        Cursor c = getCursor();
        // Walks the shared cursor over every row and leaves it past the end; CursorAdapter moves
        // it back to a row's position before binding. With no cursor or an empty one, nothing
        // stays checked.
        if (all && c != null && c.moveToFirst()) {
            do {
                selected.add(getKey(c.getString(0), c.getLong(1)));
            } while (c.moveToNext());
        }
    }

    private boolean isIncoming(Cursor cursor) {
        // SIM rows have no transport or box columns, so their status decides instead.
        if (simMode) {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            return status == 1 || status == 3;
        }
        // Otherwise box 1 (inbox) means received, read from msg_box for an MMS and from type for
        // an SMS.
        return cursor.getInt(cursor.getColumnIndexOrThrow("mms".equals(cursor.getString(0)) ? "msg_box" : "type")) == 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let a recycled view match the layout newView picked, so a received row
        // never gets a sent row's view.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the isIncoming test in newView: 0 is received, 1 is sent.
        return isIncoming((Cursor) getItem(position)) ? 0 : 1;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        boolean incoming = isIncoming(cursor);
        if (simMode) {
            return inflater.inflate(incoming ? R.layout.sim_message_item_recv : R.layout.sim_message_item_send, parent, false);
        }
        return inflater.inflate(incoming ? R.layout.message_list_item_recv : R.layout.message_list_item_send, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // SIM rows are plain text views: the body first, then the sender followed by the date with
        // its time.
        if (simMode) {
            ((TextView) view.findViewById(R.id.text_view)).setText(
                    cursor.getString(cursor.getColumnIndexOrThrow("body")));
            long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            ((TextView) view.findViewById(R.id.date_view)).setText(
                    cursor.getString(cursor.getColumnIndexOrThrow("address")) + "  "
                    + DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
            return;
        }
        String type = cursor.getString(0);
        long msgId = cursor.getLong(1);
        // Normal rows must be MessageListItem views. The handler is set on every bind because
        // views are reused across rows.
        MessageListItem item = (MessageListItem) view;
        item.setItemHandler(itemHandler);
        item.bind(getMessageItem(type, msgId, cursor), highlight, multiChoiceMode,
                selected.contains(getKey(type, msgId)));
    }

    @Override
    public void notifyDataSetChanged() {
        // The callbacks hear of the change after the list has been told, so they see the new data
        // set.
        super.notifyDataSetChanged();
        if (selectionCallbacks != null) {
            selectionCallbacks.onDataSetChanged(this);
        }
    }

    /** The stored messages changed: the owner queries them again (or the cursor requeries itself). */
    @Override
    protected void onContentChanged() {
        if (selectionCallbacks != null) {
            selectionCallbacks.onContentChanged(this);
        } else {
            super.onContentChanged();
        }
    }
}
