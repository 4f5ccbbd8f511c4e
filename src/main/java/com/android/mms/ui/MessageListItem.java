/*
 * Fills one list row from a MessageItem: bind picks the text, bolds the search matches, adds
 * smileys, writes the state line, shows or hides the lock and check box, and then passes the row
 * to bindMms. The selected flag, the check box and the activated state are always changed together
 * through setListItemSelected. toggleSelection flips that flag first and only then posts the
 * message's key to the handler given by setItemHandler. bindMms hides both MMS views first, and
 * inflates their view stubs only the first time a row needs them.
 */
package com.android.mms.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mms.util.DownloadTracker;
import com.android.mms.util.SmileyParser;
import com.baidu.mms.ui.DownLoadComfirm;
import com.tordarex.contacts.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One message of a message list: its text (the search words in bold), its time or state, a lock
 * mark, and in multi-choice mode a check box; toggling the check tells the list's item handler.
 */
public class MessageListItem extends LinearLayout {
    /**
     * The message last bound; until bind runs it is null, and toggleSelection then only flips the
     * check without posting anything.
     */
    private MessageItem messageItem;
    private Handler itemHandler;
    /**
     * Mirrors the check box; toggleSelection flips this field rather than reading the box back.
     */
    private boolean selected;

    public MessageListItem(Context context) {
        super(context);
    }

    public MessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemHandler(Handler handler) {
        itemHandler = handler;
    }

    public void bind(MessageItem item, Pattern highlight, boolean multiChoice, boolean checked) {
        messageItem = item;
        // Body first, then subject, else an empty string, so the matcher and the span string never
        // get null.
        String text = item.body != null ? item.body : item.subject != null ? item.subject : "";
        SpannableString body = new SpannableString(text);
        if (highlight != null) {
            Matcher m = highlight.matcher(text);
            // Every match gets its own bold span, e.g. a pattern "ok" over "ok, ok" bolds 0–2 and
            // 4–6; a null pattern leaves the text plain.
            while (m.find()) {
                body.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), 0);
            }
        }
        // When no parser instance is returned, the spanned text is shown without smileys.
        SmileyParser smileys = SmileyParser.getInstance();
        ((TextView) findViewById(R.id.text_view)).setText(smileys != null ? smileys.addSmileySpans(body) : body);
        String state;
        // The order decides which state wins: a timed SMS shows its send time even if it is also
        // failed or pending, and only a message with none of these shows its date.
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
        // Set on every bind, so the row never keeps the check of the message bound before.
        setListItemSelected(checked);
        bindMms(item);
    }

    public void setListItemSelected(boolean selected) {
        this.selected = selected;
        ((CheckBox) findViewById(R.id.select_check_box)).setChecked(selected);
        // Keeps the row's activated state equal to the check.
        setActivated(selected);
    }

    /** Checks or unchecks the row and tells the list's handler which message it is. */
    public void toggleSelection() {
        // The flip comes first, so the handler hears from a row already in its new state.
        setListItemSelected(!selected);
        if (itemHandler != null && messageItem != null) {
            // Posts MESSAGE_ITEM_CLICK with the key that getKey builds from the message's type and
            // msgId as its object.
            itemHandler.obtainMessage(ConversationListAdapter.MESSAGE_ITEM_CLICK,
                    ConversationListAdapter.getKey(messageItem.type, messageItem.msgId)).sendToTarget();
        }
    }

    /**
     * An MMS shows the image of its first slide under its text, and a tap on the image opens its
     * slides; one still to be downloaded shows the download button, or that it is downloading.
     */
    private void bindMms(final MessageItem item) {
        View image = findViewById(R.id.image_view);
        View download = findViewById(R.id.mms_download_controls);
        // Both are hidden first, so a row that showed an MMS before does not keep them; either is
        // null while its view stub has not been inflated.
        if (image != null) {
            image.setVisibility(View.GONE);
        }
        if (download != null) {
            download.setVisibility(View.GONE);
        }
        // A download error wins over the image: such a row only shows the download controls.
        if (item.hasDownloadError()) {
            if (download == null) {
                // The stub is inflated on first need, and the inflated view is used for the rest
                // of this call.
                download = ((ViewStub) findViewById(R.id.mms_downloading_view_stub)).inflate();
            }
            // While the tracker reports downloading, the label shows and the button hides;
            // otherwise it is the reverse.
            boolean downloading = DownloadTracker.getInstance().getState(item.messageUri) == DownloadTracker.STATE_DOWNLOADING;
            download.setVisibility(View.VISIBLE);
            download.findViewById(R.id.label_downloading).setVisibility(downloading ? View.VISIBLE : View.GONE);
            View button = download.findViewById(R.id.btn_download_msg);
            button.setVisibility(downloading ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // item is final, so the listener uses the message bound now.
                    new DownLoadComfirm(getContext(), item.messageUri, item.simId).show();
                }
            });
        } else if (item.pdu != null && item.pdu.size() > 0 && item.pdu.getSlide(0).getImage() != null) {
            if (image == null) {
                // The inflated view is cast to ImageView below, so the stub's layout must be an
                // ImageView.
                image = ((ViewStub) findViewById(R.id.mms_layout_view_stub)).inflate();
            }
            // The first slide's image is decoded from its content uri; an IOException is logged
            // and the view is still shown, then without a new bitmap.
            InputStream in = null;
            try {
                in = getContext().getContentResolver().openInputStream(item.pdu.getSlide(0).getImage().getUri());
                ((ImageView) image).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Log.w("MessageListItem", "Cannot show the image of " + item.messageUri, e);
            } finally {
                // The stream is closed whether decoding worked or not; an error on close is
                // ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            image.setVisibility(View.VISIBLE);
            image.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // A tap opens SlideshowActivity on this message's uri.
                    getContext().startActivity(new Intent(getContext(), SlideshowActivity.class).setData(item.messageUri));
                }
            });
        }
    }
}
