package com.android.mms.ui;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.regex.Pattern;

/**
 * The rows of a message list, one message each. In SIM mode the rows come from a SIM card's
 * messages (columns address, body, date, status): received ones (status 1 read, 3 unread) and sent
 * ones get their own look.
 */
public class ConversationListAdapter extends CursorAdapter {
    private final LayoutInflater inflater;
    private boolean simMode;

    public ConversationListAdapter(Context context, Cursor c, ListView listView,
            boolean useDefaultColumns, Pattern highlight) {
        super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
        inflater = LayoutInflater.from(context);
    }

    public void setSimMode(boolean simMode) {
        this.simMode = simMode;
    }

    private static boolean isIncoming(Cursor cursor) {
        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        return status == 1 || status == 3;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isIncoming((Cursor) getItem(position)) ? 0 : 1;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(isIncoming(cursor) ? R.layout.sim_message_item_recv
                : R.layout.sim_message_item_send, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.text_view)).setText(
                cursor.getString(cursor.getColumnIndexOrThrow("body")));
        long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
        ((TextView) view.findViewById(R.id.date_view)).setText(
                cursor.getString(cursor.getColumnIndexOrThrow("address")) + "  "
                + DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }
}
