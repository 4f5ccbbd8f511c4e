/*
 * On a tap, reads the transport type from the row's column 0 and loads the message from the store
 * by the row's id. If that message failed, a resend task is posted on the fragment's handler; any
 * other message is ignored.
 */
package com.android.mms.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/** A tap on a message of the compose screen's list that failed to go out sends it again. */
class FailedMessageClickListener implements AdapterView.OnItemClickListener {
    final ComposeMessageFragment fragment;

    FailedMessageClickListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor row = (Cursor) parent.getItemAtPosition(position);
        MessageItem item = new MessageItem(fragment.context, row.getString(0), id);
        if (item.isFailed()) {
            fragment.handler.post(new ResendMessageTask(fragment, item));
        }
    }
}
