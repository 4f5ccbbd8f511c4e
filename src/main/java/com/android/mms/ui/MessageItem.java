/*
 * Builds a message's fields either from a list cursor's current row or by querying the store at
 * the message's own URI. fill reads each field by column name and falls back to a default when the
 * column is absent or null. For an MMS with a body, fill also loads the PDU through PduPersister
 * to get the slideshow, the first slide's text and the attachment type, and for a sent MMS the
 * recipient and the reports. The is and has methods then answer from messageType, errorCode and
 * mmsType.
 */
package com.android.mms.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import com.android.mms.data.CallLogNumber;
import com.android.mms.model.Slideshow;
import com.tordarex.lite.provider.GroupSourceIds;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.tordarex.lite.provider.MmsContentUris;

/**
 * One message of a conversation, read from the app's message store: an SMS (its box in "type")
 * or an MMS (its box in "msg_box"). A text sent to several recipients at once is a group message:
 * one row per recipient, all of the same thread and date.
 */
public class MessageItem {
    private static final String[] SMS_PROJECTION = { "thread_id", "type", "address", "body", "date", "locked",
            "subject", "status", "error_code", "sub_id", "date_to_send" };
    /** An MMS's date is stored in seconds; a message's is in milliseconds, as the message lists read it. */
    private static final String[] MMS_PROJECTION = { "thread_id", "msg_box", "date * 1000 AS date", "locked", "sub",
            "m_type", "sub_id" };

    final Context context;
    public final String type;
    public final long msgId;
    public final Uri messageUri;
    public long threadId;
    /** The SMS box (1 inbox, 2 sent, 4 outbox, 5 failed, 6 queued, 10 timed) or the MMS msg_box. */
    public int messageType;
    public String address;
    public String body;
    public long date;
    /** When a timed SMS goes out. */
    public long dateToSend;
    public boolean locked;
    public String subject;
    /**
     * Stays -1 when no sub_id is known.
     */
    public long simId = -1;
    public DeliveryStatus deliveryStatus = DeliveryStatus.NONE;
    public boolean hasDeliveryReport;
    /** A sent MMS that its recipient has read, as a read report told. */
    public boolean read;
    public CallLogNumber contact;
    /** The MMS body (null for an SMS, or until the MMS part of the app has loaded it). */
    public Slideshow pdu;
    /** As MessageUtils.getAttachmentType: 0 text only. */
    public int attachmentType;
    /** The MMS whose media parts can be saved or played (null when it has none). */
    public Uri attachmentPath;
    int errorCode;
    int mmsType;

    /** The message as the store holds it now. */
    public MessageItem(Context context, String type, long msgId) {
        this(context, type, msgId, null);
    }

    /** The message of the cursor's current row (a message list's columns), or of the store when null. */
    public MessageItem(Context context, String type, long msgId, Cursor cursor) {
        this.context = context;
        this.type = type;
        this.msgId = msgId;
        // An MMS lives under the MMS content URI and an SMS under GroupSourceIds' URI, each with
        // the message id appended.
        messageUri = ContentUris.withAppendedId(isMms() ? MmsContentUris.CONTENT_URI : GroupSourceIds.CONTENT_URI, msgId);
        if (cursor != null) {
            // A list cursor already holds the row, so no query is made.
            fill(cursor);
            return;
        }
        Cursor c = context.getContentResolver().query(messageUri, isMms() ? MMS_PROJECTION : SMS_PROJECTION,
                null, null, null);
        // A null or empty result leaves every field at its default: type 0, simId -1 and no
        // delivery status.
        if (c == null) {
            return;
        }
        try {
            if (c.moveToFirst()) {
                fill(c);
            }
        } finally {
            c.close();
        }
    }

    private static int column(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        // Returns -1 both for a column the cursor lacks and for a null value, so fill treats the
        // two alike.
        return index >= 0 && !c.isNull(index) ? index : -1;
    }

    private void fill(Cursor c) {
        int i;
        threadId = (i = column(c, "thread_id")) >= 0 ? c.getLong(i) : 0;
        // The box column differs by transport, and so does the subject column below.
        messageType = (i = column(c, isMms() ? "msg_box" : "type")) >= 0 ? c.getInt(i) : 0;
        address = (i = column(c, "address")) >= 0 ? c.getString(i) : null;
        body = (i = column(c, "body")) >= 0 ? c.getString(i) : null;
        date = (i = column(c, "date")) >= 0 ? c.getLong(i) : 0;
        dateToSend = (i = column(c, "date_to_send")) >= 0 ? c.getLong(i) : 0;
        locked = (i = column(c, "locked")) >= 0 && c.getInt(i) != 0;
        subject = (i = column(c, isMms() ? "sub" : "subject")) >= 0 ? c.getString(i) : null;
        simId = (i = column(c, "sub_id")) >= 0 ? c.getLong(i) : -1;
        errorCode = (i = column(c, "error_code")) >= 0 ? c.getInt(i) : 0;
        mmsType = (i = column(c, "m_type")) >= 0 ? c.getInt(i) : 0;
        // An SMS status: none asked, delivered (complete), pending, failed and up.
        int status = (i = column(c, "status")) >= 0 ? c.getInt(i) : Telephony.Sms.STATUS_NONE;
        hasDeliveryReport = status != Telephony.Sms.STATUS_NONE;
        // With the platform values (none -1, complete 0, pending 32, failed 64), status 0 gives
        // RECEIVED, 32 to 63 give SENDING and 64 or more give FAILED. A status of -1, or a missing
        // column, keeps NONE and means no delivery report.
        if (status >= Telephony.Sms.STATUS_FAILED) {
            deliveryStatus = DeliveryStatus.FAILED;
        } else if (status >= Telephony.Sms.STATUS_PENDING) {
            deliveryStatus = DeliveryStatus.SENDING;
        } else if (status == Telephony.Sms.STATUS_COMPLETE) {
            deliveryStatus = DeliveryStatus.RECEIVED;
        }
        if (address != null) {
            // The contact is looked up by address, so a row without an address has no contact.
            contact = CallLogNumber.get(address, false);
        }
        // A notification-only MMS has no stored body to load, so it keeps only the row's fields.
        if (isMms() && mmsType != PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND) {
            try {
                MultimediaMessagePdu mms = (MultimediaMessagePdu) PduPersister.getPduPersister(context).load(messageUri);
                pdu = Slideshow.createFromPduBody(context, mms.getBody());
                // The first slide's text replaces body. An empty slideshow, or a first slide
                // without text, gives null.
                body = pdu.size() > 0 && pdu.getSlide(0).getText() != null ? pdu.getSlide(0).getText().getText() : null;
                attachmentType = MessageUtils.getAttachmentType(pdu);
                // The message's own URI serves as the attachment path whenever any attachment type
                // is set.
                attachmentPath = attachmentType > 0 ? messageUri : null;
                if (mms instanceof SendReq) {
                    fillReports((SendReq) mms);
                }
            } catch (MmsException e) {
                // A load failure is logged, and the MMS keeps its row fields without a slideshow.
                android.util.Log.w("MessageItem", "Cannot load " + messageUri, e);
            }
        }
    }

    /**
     * A sent MMS: its first recipient, and the reports it asked for and those that came (a
     * delivery report's status in st, a read report's in read_status).
     */
    private void fillReports(SendReq req) {
        // Only when the row had no address does the first To recipient stand in.
        if (address == null && req.getTo() != null && req.getTo().length > 0) {
            address = req.getTo()[0].getString();
            contact = CallLogNumber.get(address, false);
        }
        // The PDU's own header overrides what the status column said.
        hasDeliveryReport = req.getDeliveryReport() == PduHeaders.VALUE_YES;
        Cursor c = context.getContentResolver().query(messageUri, new String[] { "st", "read_status" }, null, null, null);
        if (c == null) {
            return;
        }
        try {
            if (c.moveToFirst()) {
                int status = c.getInt(0);
                // Retrieved or forwarded counts as delivered; expired, rejected or unreachable
                // counts as failed. Any other st leaves the status as it was.
                if (status == PduHeaders.STATUS_RETRIEVED || status == PduHeaders.STATUS_FORWARDED) {
                    deliveryStatus = DeliveryStatus.RECEIVED;
                } else if (status == PduHeaders.STATUS_EXPIRED || status == PduHeaders.STATUS_REJECTED
                        || status == PduHeaders.STATUS_UNREACHABLE) {
                    deliveryStatus = DeliveryStatus.FAILED;
                }
                read = c.getInt(1) == PduHeaders.READ_STATUS_READ;
            }
        } finally {
            c.close();
        }
    }

    public boolean isSms() {
        return "sms".equals(type);
    }

    public boolean isMms() {
        return "mms".equals(type);
    }

    /** Box 5 holds the messages whose sending failed (SMS type or MMS msg_box). */
    public boolean isFailed() {
        // A sent SMS (type 2) with error code 0 is not failed, but the same message with a nonzero
        // code is.
        return messageType == 5 || errorCode != 0;
    }

    /** Not gone out yet: waiting in the outbox or the queue, or failed. */
    public boolean isPending() {
        // Boxes 4 and 5 count for both transports, and box 6 only for an SMS.
        return messageType == 4 || messageType == 5 || isSms() && messageType == 6;
    }

    /** A timed SMS, waiting in the timing box for its time. */
    public boolean isTimedSms() {
        return isSms() && messageType == 10;
    }

    public boolean isForwardable() {
        // Every SMS is forwardable; an MMS only once its body has come, not as a bare
        // notification.
        return isSms() || mmsType != PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND;
    }

    public boolean hasSendError() {
        return isFailed();
    }

    /** An MMS of which only the notification has come. */
    public boolean hasDownloadError() {
        return isMms() && mmsType == PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND;
    }

    public boolean isGroupMessage() {
        Uri[] uris = getGroupMessageUris();
        return uris != null && uris.length > 1;
    }

    /** The rows sent together with this one (this one included); an MMS is one row for all its recipients. */
    public Uri[] getGroupMessageUris() {
        // An MMS sent to several recipients is a single row, so it is never a group message here.
        if (isMms()) {
            return new Uri[] { messageUri };
        }
        // Group rows share thread and date. Three rows sent together give three URIs and
        // isGroupMessage returns true; a lone row gives one URI and false.
        Cursor c = context.getContentResolver().query(GroupSourceIds.CONTENT_URI, new String[] { "_id" },
                "thread_id = ? AND date = ?", new String[] { String.valueOf(threadId), String.valueOf(date) }, null);
        // A failed query gives null, which isGroupMessage treats as not a group.
        if (c == null) {
            return null;
        }
        try {
            Uri[] uris = new Uri[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                uris[i] = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, c.getLong(0));
            }
            return uris;
        } finally {
            c.close();
        }
    }
}
