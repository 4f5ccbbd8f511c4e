/*
 * Collects what the compose screen sets, then either persists and sends it or keeps its text as a
 * draft. Every setter that can turn the message into an MMS or back records requiresMms() first
 * and passes it to changed(), which runs the listener only when the answer flips. send() goes to
 * sendMms() or to an SMS sender, and both first rebuild the conversation's recipients from
 * workingRecipients and ensure its thread. loadDraft and saveDraft read and write the text in the
 * drafts table by thread id, so setConversation has to come before them and before send.
 */
package com.android.mms.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.mms.transaction.MmsMessageSender;
import com.android.mms.transaction.SmsMessageSender;
import com.android.mms.ui.MessageUtils;
import com.android.mms.util.ChangeNotifier;
import com.android.mms.util.DraftCache;
import com.baidu.mms.timingmessage.TimingSmsMessageSender;
import com.baidu.mms.timingmessage.TimingSmsService;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsDrafts;

import java.util.ArrayList;
import java.util.List;

/**
 * The message being written on the compose screen: its recipients, text, subject and attachment,
 * and the conversation it goes to. A text alone is an SMS; a subject, an attachment or an e-mail
 * recipient make it an MMS (requiresMms), which saveAsMms stores as an MMS draft. It is sent as
 * one SMS per recipient on the chosen SIM, or kept in the timing box when the conversation has a
 * time to send at. The unsent text stays the thread's draft.
 */
public class WorkingMessage {
    private static final String TAG = "WorkingMessage";
    public static final int TEXT = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;
    public static final int SLIDESHOW = 4;
    public static final int VCARD = 6;
    /** setAttachment's results: OK, or the error codes the screen shows (ResizeErrorTask). */
    public static final int OK = 0;
    public static final int UNKNOWN_ERROR = -1;

    private final Context context;
    private final Runnable changeListener;
    private Conversation conversation;
    /**
     * Never null: setText turns null into the empty string, and a successful send empties it
     * again.
     */
    private CharSequence text = "";
    private String subject;
    private int attachmentType = TEXT;
    /**
     * getAttachments hands out this list itself, so a caller's changes alter the message while
     * attachmentType stays as it was.
     */
    private final ArrayList<Uri> attachments = new ArrayList<Uri>();
    /**
     * setWorkingRecipients keeps the caller's list object; its first entry becomes the draft row's
     * address.
     */
    private List<String> workingRecipients = new ArrayList<String>();
    private boolean hasEmail;
    private boolean editable = true;
    /** The SIM the message goes out on (-1: the only one); its settings ask for the MMS reports. */
    private long simId = -1;

    /** changeListener runs when a change makes the message an MMS or an SMS again. */
    public WorkingMessage(Context context, Runnable changeListener) {
        this.context = context;
        this.changeListener = changeListener;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /** The text as written; kept as it is while the message is not editable. */
    public void setText(CharSequence text) {
        if (editable) {
            this.text = text == null ? "" : text;
        }
    }

    public CharSequence getText() {
        return text;
    }

    public boolean hasText() {
        // Whitespace counts as no text: for "  " the trimmed length is 0, the test sees null, and
        // the result is false.
        return !TextUtils.isEmpty(TextUtils.getTrimmedLength(text) == 0 ? null : text);
    }

    public void setSubject(String subject, boolean notify) {
        boolean wasMms = requiresMms();
        // An empty subject is stored as null, so it does not make the message an MMS.
        this.subject = TextUtils.isEmpty(subject) ? null : subject;
        changed(wasMms, notify);
    }

    public String getSubject() {
        return subject;
    }

    /** Adds (append) or replaces the attachment; the result is OK or an error code. */
    public int setAttachment(int type, Uri uri, boolean append) {
        // A null uri changes nothing and gives UNKNOWN_ERROR.
        if (uri == null) {
            return UNKNOWN_ERROR;
        }
        boolean wasMms = requiresMms();
        if (!append) {
            attachments.clear();
        }
        attachments.add(uri);
        // Two or more attachments make a slideshow whatever type is passed: appending an IMAGE to
        // one VIDEO leaves 2 uris and SLIDESHOW.
        attachmentType = attachments.size() > 1 ? SLIDESHOW : type;
        // The listener runs here only if the message had no subject, attachment or e-mail
        // recipient before.
        changed(wasMms, true);
        return OK;
    }

    public void removeAttachment(boolean notify) {
        boolean wasMms = requiresMms();
        attachments.clear();
        attachmentType = TEXT;
        changed(wasMms, notify);
    }

    public boolean hasAttachment() {
        return !attachments.isEmpty();
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public List<Uri> getAttachments() {
        return attachments;
    }

    public void setWorkingRecipients(List<String> numbers) {
        workingRecipients = numbers == null ? new ArrayList<String>() : numbers;
    }

    public List<String> getWorkingRecipients() {
        return workingRecipients;
    }

    /** The recipients become the conversation's (a new conversation takes them). */
    public void updateContacts(RecipientList recipients, boolean notify) {
        // Without a conversation the recipients are not kept, but the e-mail flag is still set.
        if (conversation != null) {
            conversation.setRecipients(recipients);
        }
        setHasEmail(recipients.containsEmail(), notify);
    }

    public void setHasEmail(boolean hasEmail, boolean notify) {
        boolean wasMms = requiresMms();
        this.hasEmail = hasEmail;
        changed(wasMms, notify);
    }

    /** Not editable while the thread's messages are picked on the batch screen. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean requiresMms() {
        // Text alone never requires MMS, however long it is.
        return hasAttachment() || subject != null || hasEmail;
    }

    private void changed(boolean wasMms, boolean notify) {
        // Only a flip fires: adding a subject to a message that already has an attachment leaves
        // requiresMms true and calls nothing.
        if (notify && wasMms != requiresMms() && changeListener != null) {
            changeListener.run();
        }
    }

    /**
     * Stores the message as an MMS draft (subject, text and attachments as parts, recipients as
     * the addresses, the reports its SIM's settings ask for) and gives its uri; null when it can't
     * be stored.
     */
    public Uri saveAsMms(boolean notify) {
        SendReq req = new SendReq();
        EncodedStringValue[] to = EncodedStringValue.encodeStrings(
                workingRecipients.toArray(new String[workingRecipients.size()]));
        // To is set only when encoding gives addresses.
        if (to != null) {
            req.setTo(to);
        }
        if (subject != null) {
            req.setSubject(new EncodedStringValue(subject));
        }
        // The PDU date is in seconds, hence the division of the millisecond clock.
        req.setDate(System.currentTimeMillis() / 1000L);
        PduBody body = new PduBody();
        // The text goes in first as a text_0.txt part, and only when hasText holds.
        if (hasText()) {
            PduPart part = new PduPart();
            part.setContentType("text/plain".getBytes());
            part.setCharset(CharacterSets.UTF_8);
            part.setContentLocation("text_0.txt".getBytes());
            part.setData(text.toString().getBytes());
            body.addPart(part);
        }
        for (Uri uri : attachments) {
            PduPart part = new PduPart();
            // The type comes from the resolver, an unknown one becomes application/octet-stream,
            // and the part points at the uri instead of holding the bytes.
            String type = context.getContentResolver().getType(uri);
            part.setContentType((type == null ? "application/octet-stream" : type).getBytes());
            // The location is the uri's last path segment, so two attachments ending in the same
            // segment share a location.
            part.setContentLocation(uri.getLastPathSegment().getBytes());
            part.setDataUri(uri);
            body.addPart(part);
        }
        req.setBody(body);
        try {
            // The delivery and read reports, as the SIM's settings ask (the settings screen keys them by SIM).
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // simId 3 reads "3_pref_key_mms_delivery_reports"; -1 or 0 reads the key with no
            // prefix.
            String prefix = simId > 0 ? simId + "_" : "";
            // When a key is unset, delivery reports default to on and read reports to off.
            req.setDeliveryReport(sp.getBoolean(prefix + "pref_key_mms_delivery_reports", true)
                    ? PduHeaders.VALUE_YES : PduHeaders.VALUE_NO);
            req.setReadReport(sp.getBoolean(prefix + "pref_key_mms_read_reports", false)
                    ? PduHeaders.VALUE_YES : PduHeaders.VALUE_NO);
            // Inserting an empty row into the MMS drafts gives the uri that persist stores under;
            // the uri persist returns is the result.
            return PduPersister.getPduPersister(context).persist(req,
                    context.getContentResolver().insert(MmsDrafts.CONTENT_URI, new ContentValues()), false, false, null);
        } catch (MmsException e) {
            Log.e(TAG, "Cannot save the message as an MMS draft", e);
            return null;
        }
    }

    /** The thread's draft text, taken out of the store (it is written back when the screen is left). */
    public void loadDraft() {
        // No conversation, or one whose thread is not made yet (id 0 or less), has no draft to
        // load.
        long threadId = conversation == null ? 0 : conversation.getThreadId();
        if (threadId <= 0) {
            return;
        }
        Uri drafts = Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "draft");
        Cursor c = context.getContentResolver().query(drafts, new String[] { "body" }, "thread_id = ?",
                new String[] { String.valueOf(threadId) }, null);
        if (c != null) {
            try {
                // Only the first row's body is read, and setText drops it while the message is not
                // editable.
                if (c.moveToFirst()) {
                    setText(c.getString(0));
                }
            } finally {
                c.close();
            }
        }
    }

    /**
     * Keeps the unsent text as the thread's one draft (the thread is made for the recipients when
     * it is new), or drops the draft when there is no text; the lists hear of it.
     */
    public void saveDraft() {
        // The saving flag is raised for the whole save and lowered in finally, also on the early
        // return.
        DraftCache.getInstance().setSavingDraft(true);
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri drafts = Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "draft");
            // A draft is kept only with both text and a recipient; otherwise this call deletes any
            // stored draft.
            boolean keep = hasText() && !workingRecipients.isEmpty();
            if (keep) {
                conversation.setRecipients(RecipientList.fromString(TextUtils.join(";", workingRecipients), false, true));
            }
            // Only a kept draft makes a thread; dropping a draft on a thread that was never made
            // stops at the check below.
            long threadId = keep ? conversation.ensureThreadId() : conversation.getThreadId();
            if (threadId <= 0) {
                return;
            }
            // Deleting before inserting keeps at most one draft row per thread.
            resolver.delete(drafts, "thread_id = ?", new String[] { String.valueOf(threadId) });
            if (keep) {
                // The draft row is addressed to the first recipient only.
                MessageUtils.insertMessage(resolver, drafts, workingRecipients.get(0), text.toString(), null,
                        System.currentTimeMillis(), true, false, threadId, -1L, 0L);
            }
            // Listeners hear the thread and whether it now has a draft.
            ChangeNotifier.getInstance().notifyChanged(threadId, keep);
        } finally {
            DraftCache.getInstance().setSavingDraft(false);
        }
    }

    /**
     * Sends the text to every recipient through the SIM of simId (-1: the only one), into the
     * conversation of exactly these recipients; a scheduled conversation keeps it in the timing
     * box until its time instead. The draft goes; the text is cleared. False when it can't go.
     */
    public boolean send(long simId) {
        // An MMS without recipients falls through to the SMS checks, which fail without recipients
        // too, so it gives false.
        if (requiresMms() && !workingRecipients.isEmpty()) {
            return sendMms(simId);
        }
        // Whitespace-only text or no recipients: nothing is sent and nothing changes.
        if (!hasText() || workingRecipients.isEmpty()) {
            return false;
        }
        String[] dests = workingRecipients.toArray(new String[workingRecipients.size()]);
        conversation.setRecipients(RecipientList.fromString(TextUtils.join(";", workingRecipients), false, true));
        // The thread is made here if these recipients have none yet, so the message is filed in
        // it.
        long threadId = conversation.ensureThreadId();
        String body = text.toString();
        try {
            if (conversation.isScheduled()) {
                TimingSmsMessageSender sender = new TimingSmsMessageSender(context, dests, body, threadId, simId);
                // The conversation's send date is passed as the message id of the timed message.
                sender.setMessageId(conversation.getDateToSendSms());
                sender.queue(threadId);
                // After queueing, the timing service is started with its set-alarm action.
                context.startService(new Intent("com.baidu.mms.timingmessage.ACTION_SET_ALARM", null, context,
                        TimingSmsService.class));
            } else {
                // Every destination gets its own SMS on the SIM given by simId.
                new SmsMessageSender(context, dests, body, threadId, simId).sendMessage(threadId);
            }
        } catch (MmsException e) {
            // On failure the text and the draft stay for another try.
            Log.e(TAG, "Failed to send SMS message, threadId=" + threadId, e);
            return false;
        }
        // Only after a successful hand-off is the thread's draft deleted and the text emptied; the
        // listener is not told.
        context.getContentResolver().delete(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "draft"),
                "thread_id = ?", new String[] { String.valueOf(threadId) });
        text = "";
        return true;
    }

    /** As an MMS: the draft of it goes to the conversation of its recipients, and out through the SIM of simId. */
    private boolean sendMms(long simId) {
        conversation.setRecipients(RecipientList.fromString(TextUtils.join(";", workingRecipients), false, true));
        long threadId = conversation.ensureThreadId();
        // Set before saveAsMms, because that method reads the report settings of this SIM.
        this.simId = simId;
        try {
            Uri uri = saveAsMms(false);
            // A null uri or a false from the sender gives false, with text, subject and
            // attachments left as they were.
            if (uri == null || !new MmsMessageSender(context, uri, simId).sendMessage(threadId)) {
                return false;
            }
        } catch (MmsException e) {
            Log.e(TAG, "Failed to send MMS message, threadId=" + threadId, e);
            return false;
        }
        // After sending the message empties: no text, no subject, no attachments, and with notify
        // false no listener call.
        text = "";
        subject = null;
        removeAttachment(false);
        return true;
    }
}
