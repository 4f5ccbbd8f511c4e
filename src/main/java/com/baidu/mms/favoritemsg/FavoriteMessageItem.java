/*
 * Turns one cursor row into the display fields of a favorite. An SMS takes everything from the
 * row. An MMS loads its stored PDU through PduPersister: a notification supplies the sender and
 * content location, while a full message supplies the slideshow, attachment flag, sender and date.
 * An unknown type throws IllegalArgumentException and a failed load throws MmsException;
 * FavoriteMessageAdapter.getCachedItem catches both.
 */
package com.baidu.mms.favoritemsg;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import com.android.mms.MmsApp;
import com.android.mms.data.CallLogNumber;
import com.android.mms.model.Slideshow;
import com.android.mms.ui.MessageUtils;
import com.android.mms.util.AddressUtils;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.MultimediaMessagePdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.pdu.SendReq;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;

class FavoriteMessageItem {
    String messageType;
    long messageId;
    long threadId;
    Uri uri;
    int boxType;
    String sender;
    String body;
    String preview;
    long date;
    String subject;
    boolean hasSubject;
    Slideshow mmsContent;
    boolean hasAttachment;
    
    /**
     * attachment starts true and is cleared only when the slideshow reports no attachment type.
     */
    FavoriteMessageItem(String type, Cursor cursor) throws MmsException {
        boolean attachment = true;
        this.messageType = type;
        this.messageId = cursor.getLong(1);
        this.threadId = cursor.getLong(2);
        String address = cursor.getString(3);
        Context context = MmsApp.getInstance().getContext();
        // The literal-first equals also handles a null type, which falls to the else branch and
        // throws.
        if("sms".equals(type)) {
            // This uri is what unfavorite later updates and what the error logs print.
            this.uri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, this.messageId);
            this.boxType = cursor.getInt(6);
            // An incoming message's sender is the contact; anything else is shown as the user.
            if(this.boxType == Telephony.Sms.MESSAGE_TYPE_INBOX) {
                this.sender = CallLogNumber.get(address, false).getName();
            } else {
                this.sender = context.getString(R.string.messagelist_sender_self);
            }
            
            this.body = cursor.getString(4);
            // For SMS the preview is the body; for MMS it is the subject.
            this.preview = this.body;
            this.date = cursor.getLong(5);
        } else {
            if(!"mms".equals(type)) {
                throw new IllegalArgumentException("FavoriteMessageItem(). Unknown message type " + type);
            }
            
            this.uri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, this.messageId);
            this.boxType = cursor.getInt(10);
            this.subject = MessageUtils.getSubject(cursor, 7, 8);
            // An empty or null subject is replaced by placeholder text while hasSubject stays
            // false, which lets callers tell a real subject apart.
            if(TextUtils.isEmpty(this.subject)) {
                this.subject = context.getString(R.string.no_subject_view);
            } else {
                this.hasSubject = true;
            }
            
            this.preview = this.subject;
            PduPersister persister = PduPersister.getPduPersister(context);
            RetrieveConf retrieved;
            NotificationInd notification;
            // 130: notification only, 132: retrieved incoming, otherwise sent by self
            if(130 == this.boxType) {
                notification = (NotificationInd)persister.load(this.uri);
                this.resolveSender(context, notification.getFrom(), this.uri);
                // A notification has no slideshow, so hasAttachment stays false.
                this.body = new String(notification.getContentLocation());
            } else {
                MultimediaMessagePdu pdu = (MultimediaMessagePdu)persister.load(this.uri);
                this.mmsContent = Slideshow.createFromPduBody(context, pdu.getBody());
                // An attachment type of zero or below clears the flag; any higher value leaves it
                // true.
                if(MessageUtils.getAttachmentType(this.mmsContent) <= 0) {
                    attachment = false;
                }
                
                this.hasAttachment = attachment;
                if(this.boxType == 132) {
                    retrieved = (RetrieveConf)pdu;
                    this.resolveSender(context, retrieved.getFrom(), this.uri);
                    // The PDU date is multiplied by 1000 to give milliseconds, for example
                    // 1,000,000,000 becomes 1,000,000,000,000.
                    this.date = retrieved.getDate() * 1000L;
                } else {
                    this.sender = context.getString(R.string.messagelist_sender_self);
                    // Every box type other than 130 and 132 is cast to SendReq here.
                    this.date = ((SendReq) pdu).getDate() * 1000L;
                }
            }
        }
        
    }
    
    /**
     * Takes the PDU's From value when present, otherwise looks the address up by message uri, then
     * maps the result to a display name. An empty raw sender yields "".
     */
    private void resolveSender(Context context, EncodedStringValue from, Uri messageUri) {
        if(from != null) {
            this.sender = from.getString();
        } else {
            this.sender = AddressUtils.getFrom(context, messageUri);
        }
        
        String rawSender = this.sender;
        String displayName;
        if(TextUtils.isEmpty(rawSender)) {
            displayName = "";
        } else {
            displayName = CallLogNumber.get(rawSender, false).getName();
        }
        
        this.sender = displayName;
    }
}
