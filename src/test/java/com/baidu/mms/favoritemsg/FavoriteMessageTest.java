/*
 * Delivers an SMS by broadcasting a PDU, then marks the stored row locked through the SMS
 * provider. It opens compose, clicks the attachment menu entry coded 107 and builds the favourite
 * picker from the recorded for-result intent. After clicking the picker's single row, it replays
 * the picker's result into compose and expects the SMS text in the editor. Robolectric records
 * started activities without running them, so each hop is rebuilt by hand. idle drains every live
 * looper, because storing the SMS and loading the list use loopers other than the main one.
 */
package com.baidu.mms.favoritemsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.mms.ui.AttachmentMenuAdapter;
import com.android.mms.ui.ComposeMessageActivity;
import com.tordarex.contacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The compose screen's attachment menu opens the favourite messages to pick from: a received SMS
 * marked favourite (locked) is listed, and the picked one's text goes into the editor. In the
 * app's contacts process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class FavoriteMessageTest {
    // A GSM deliver PDU from +31641600986 saying "How are you?".
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The outer loop makes five passes, because idling one looper can post work to another that
     * was already passed over. A single pass could leave that follow-up work unrun.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // An earlier test's quit worker thread stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    @Test
    public void aFavouriteSmsPickedFromTheAttachmentMenuFillsTheEditor() {
        // Each byte takes two hex digits, so the array is half the string's length. For example,
        // "FF" parses to 255, and the byte cast makes it -1.
        byte[] b = new byte[PDU.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(PDU.substring(2 * i, 2 * i + 2), 16);
        }
        // The broadcast is ordered and carries the pdus and format extras, in the form the
        // SMS_DELIVER receiver reads.
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { b }).putExtra("format", "3gpp"), null);
        idle();
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.sms/inbox"),
                new String[] { "_id" }, null, null, null);
        // moveToFirst fails unless the delivered message has been stored by the time idle returns.
        assertTrue(c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        ContentValues locked = new ContentValues();
        locked.put("locked", 1);
        // update returns the number of rows changed. A result of 1 shows that the id URI matched
        // the stored SMS and that locked is now set, which is what lists the message as a
        // favourite.
        assertEquals(1, app.getContentResolver().update(Uri.parse("content://com.baidu.lightos.sms/" + id),
                locked, null, null));

        Activity compose = Robolectric.buildActivity(ComposeMessageActivity.class, new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("smsto", "10010", null)).setClass(app, ComposeMessageActivity.class)).setup().get();
        compose.findViewById(R.id.attachment_button).performClick();
        GridView menu = (GridView) compose.findViewById(R.id.attachment_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        AttachmentMenuAdapter items = (AttachmentMenuAdapter) menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemCode(i) == 107) {
                menu.performItemClick(null, i, i);
            }
        }
        // Compose starts the picker for a result, so the chosen text can only come back through
        // the result replayed later.
        ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(FavoriteMessageActivity.class.getName(), pick.intent.getComponent().getClassName());

        Activity favourites = Robolectric.buildActivity(FavoriteMessageActivity.class, pick.intent).setup().get();
        idle();
        ListView list = (ListView) favourites.findViewById(R.id.favorite_message_list);
        // Only the one locked SMS is listed.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());
        // Clicking the row sets the picker's result and finishes it, which isFinishing confirms.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        assertTrue(favourites.isFinishing());

        // receiveResult feeds the picker's result code and intent back into compose, as the system
        // would when the picker closes.
        shadowOf(compose).receiveResult(pick.intent, shadowOf(favourites).getResultCode(),
                shadowOf(favourites).getResultIntent());
        assertEquals("How are you?", ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
    }
}
