package com.android.mms.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mms.util.SmileyParser;
import com.tordarex.contacts.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One message of a message list: its text (the search words in bold), its time or state, a lock
 * mark, and in multi-choice mode a check box; toggling the check tells the list's item handler.
 */
public class MessageListItem extends LinearLayout {
    private MessageItem messageItem;
    private Handler itemHandler;
    private boolean selected;

    public MessageListItem(Context context) {
        super(context);
    }

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItem getMessageItem() {
        return messageItem;
    }

    public void setItemHandler(Handler handler) {
        itemHandler = handler;
    }

    public void bind(MessageItem item, Pattern highlight, boolean multiChoice, boolean checked) {
        messageItem = item;
        String text = item.body != null ? item.body : item.subject != null ? item.subject : "";
        SpannableString body = new SpannableString(text);
        if (highlight != null) {
            Matcher m = highlight.matcher(text);
            while (m.find()) {
                body.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), 0);
            }
        }
        SmileyParser smileys = SmileyParser.getInstance();
        ((TextView) findViewById(R.id.text_view)).setText(smileys != null ? smileys.addSmileySpans(body) : body);
        String state;
        if (item.isTimedSms()) {
            state = getContext().getString(R.string.send_time) + " " + MessageUtils.formatTimeStamp(getContext(), item.dateToSend);
        } else if (item.isFailed()) {
            state = getContext().getString(R.string.status_failed);
        } else if (item.isPending()) {
            state = getContext().getString(R.string.message_queued);
        } else {
            state = MessageUtils.formatTimeStamp(getContext(), item.date);
        }
        ((TextView) findViewById(R.id.date_view)).setText(state);
        findViewById(R.id.locked_indicator).setVisibility(item.locked ? View.VISIBLE : View.GONE);
        findViewById(R.id.select_check_box).setVisibility(multiChoice ? View.VISIBLE : View.GONE);
        setListItemSelected(checked);
    }

    public void setListItemSelected(boolean selected) {
        this.selected = selected;
        ((CheckBox) findViewById(R.id.select_check_box)).setChecked(selected);
        setActivated(selected);
    }

    /** Checks or unchecks the row and tells the list's handler which message it is. */
    public void toggleSelection() {
        setListItemSelected(!selected);
        if (itemHandler != null && messageItem != null) {
            itemHandler.obtainMessage(ConversationListAdapter.MESSAGE_ITEM_CLICK,
                    ConversationListAdapter.getKey(messageItem.type, messageItem.msgId)).sendToTarget();
        }
    }
}
