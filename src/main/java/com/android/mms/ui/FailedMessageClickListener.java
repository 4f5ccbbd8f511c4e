package com.android.mms.ui;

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
        MessageItem item = new MessageItem(fragment.context, "sms", id);
        if (item.isFailed()) {
            fragment.handler.post(new ResendMessageTask(fragment, item));
        }
    }
}
