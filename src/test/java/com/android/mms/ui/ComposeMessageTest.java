/*
 * Robolectric tests that drive the compose screen and its helper screens through their real views.
 * Each test then checks the message store, the shadow SmsManager, started intents, dialogs and
 * toasts. The helpers compose, send, thread, messageMenu and attachmentMenu open a screen, type
 * and send, open a two-message thread, and pick context-menu or attachment-grid items by title or
 * code. Each helper ends in idle(), because work hops between the main looper, worker loopers and
 * AsyncTasks. Two SIMs are saved before every test, and AsyncTask background work runs inline
 * until the @After reset.
 */
package com.android.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The compose screen, in the app's contacts process on a two-SIM phone: a text goes out on the
 * chosen SIM into the thread of its recipients; the unsent text stays the thread's draft; a
 * message's context menu forwards, locks and deletes it, copies it to the SIM of a one-SIM phone
 * or the chosen SIM of a two-SIM one, or opens the multi-select list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ComposeMessageTest {
    /**
     * Root of the message store; a box name appended as a path segment selects one box.
     */
    private static final Uri SMS = Uri.parse("content://com.baidu.lightos.sms");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void twoSims() {
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        SimInfo.saveIccId(app, "89860000000000000001", 0, "SIM1");
        SimInfo.saveIccId(app, "89860000000000000002", 1, "SIM2");
        // Paused-looper AsyncTasks run their background part directly on the calling thread, so
        // idling the loopers finishes them; reset() in @After undoes this for later tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Five passes over every live looper, because idling one looper can post work to another; it
     * is a fixed count, not a wait until all are quiet.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // An earlier test's quit worker thread stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /**
     * Opens the compose screen the way an smsto link would; several numbers are joined with ';',
     * and an empty string opens it with no recipient.
     */
    private Activity compose(String numbers) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", numbers, null))
                .setClass(app, ComposeMessageActivity.class);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion fails if the send
     * button has no listener.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.embedded_text_editor)).setText(text);
        assertTrue(activity.findViewById(R.id.button_left).performClick());
        idle();
    }

    /**
     * Reads the thread_id of every row the box query returns, in cursor order; the array is sized
     * by getCount before the cursor moves.
     */
    private long[] threadsOf(String box) {
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(SMS, box), new String[] { "thread_id" },
                null, null, null);
        long[] threads = new long[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            threads[i] = c.getLong(0);
        }
        c.close();
        return threads;
    }

    @Test
    public void composedTextIsSentOnTheChosenSim() throws Exception {
        Activity activity = compose("10086");
        // The send button stays disabled while the editor is empty.
        assertFalse(activity.findViewById(R.id.button_left).isEnabled());
        send(activity, "see you at eight");

        // The editor is cleared once the text is handed to the radio.
        assertEquals("", ((EditText) activity.findViewById(R.id.embedded_text_editor)).getText().toString());
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(11))
                .getLastSentMultipartTextMessageParams();
        assertNotNull(sent);
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("see you at eight", sent.getParts().get(0));
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, new Intent());
        idle();
        // Only after the RESULT_OK report does the message show up in the sent box.
        assertEquals(1, threadsOf("sent").length);
    }

    @Test
    public void everySendToTwoNumbersGoesToTheirOneThread() {
        // Two recipients and two sends give 2 × 2 = 4 rows, and every row must carry the first
        // row's thread id.
        Activity activity = compose("10086;10010");
        send(activity, "first");
        send(activity, "second");

        Cursor c = app.getContentResolver().query(SMS, new String[] { "thread_id", "address" }, null, null, null);
        assertEquals(4, c.getCount());
        assertTrue(c.moveToFirst());
        long thread = c.getLong(0);
        while (c.moveToNext()) {
            assertEquals(thread, c.getLong(0));
        }
        c.close();
        // The single thread holds both numbers as its recipients.
        assertEquals(2, com.android.mms.data.Conversation.get(app, thread, true).getRecipients().size());
    }

    @Test
    public void theTwoNumbersWrittenTheOtherWayRoundMeetTheirThread() {
        send(compose("10086;10010"), "first");
        // The same two numbers in reverse order must land in the thread made by the first send.
        send(compose("10010;10086"), "second");

        // The four rows of both sends, two per send, are all read and must share one thread id.
        long[] threads = threadsOf("");
        assertEquals(4, threads.length);
        for (long thread : threads) {
            assertEquals(threads[0], thread);
        }
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The thread of one received SMS from 10086 and one sent to it, opened as its row opens it. */
    private Activity thread() {
        android.content.ContentValues in = new android.content.ContentValues();
        in.put("address", "10086");
        in.put("body", "your bill is ready");
        in.put("date", 1000L);
        app.getContentResolver().insert(Uri.withAppendedPath(SMS, "inbox"), in);
        in.put("body", "thanks");
        in.put("date", 2000L);
        Uri sent = app.getContentResolver().insert(Uri.withAppendedPath(SMS, "sent"), in);
        long thread = com.android.mms.transaction.MessagingNotification.getThreadId(app, sent);
        Activity activity = Robolectric.buildActivity(ComposeMessageActivity.class,
                MessageUtils.createConversationIntent(app, thread, false)).setup().get();
        idle();
        return activity;
    }

    /** Long-presses the message row and picks the menu item with the title. */
    private static void messageMenu(Activity activity, int row, String title) {
        ListView list = (ListView) activity.findViewById(R.id.history);
        assertTrue(list.showContextMenuForChild(list.getChildAt(row)));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((android.view.MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Opens the attachment grid with its button and clicks the item whose adapter code matches; an
     * unknown code fails the test.
     */
    private void attachmentMenu(Activity activity, int code) {
        activity.findViewById(R.id.attachment_button).performClick();
        android.widget.GridView menu = (android.widget.GridView) activity.findViewById(R.id.attachment_menu);
        AttachmentMenuAdapter items = (AttachmentMenuAdapter) menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemCode(i) == code) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no attachment item " + code);
    }

    @Test
    public void aRecentContactTappedBecomesTheRecipient() {
        // A call-log entry with the current time, so Ann counts as a recent contact when the
        // screen opens with no recipient.
        android.content.ContentValues call = new android.content.ContentValues();
        call.put("number", "10010");
        call.put("name", "Ann");
        call.put("date", System.currentTimeMillis());
        call.put("type", 1);
        app.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.call_log/calls"), call);

        Activity activity = compose("");
        View bar = activity.findViewById(R.id.recent_contact_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The first button sits three levels down in the recent-contact bar: its first child, that
        // view's first child, then that view's first child.
        android.widget.Button ann = (android.widget.Button) ((android.view.ViewGroup) ((android.view.ViewGroup)
                ((android.view.ViewGroup) bar).getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("Ann", ann.getText().toString());
        ann.performClick();
        idle();
        // Tapping a recent contact writes its number into the recipients editor followed by ", ".
        assertEquals("10010, ", text(activity, R.id.recipients_editor));
        send(activity, "hello Ann");
        assertEquals("10010", shadowOf(SmsManager.getSmsManagerForSubscriptionId(11))
                .getLastSentMultipartTextMessageParams().getDestinationAddress());
    }

    @Test
    public void theUnsentTextStaysTheThreadsDraft() {
        // The controller is kept so the lifecycle can be driven to destroy later.
        org.robolectric.android.controller.ActivityController<ComposeMessageActivity> screen = Robolectric.buildActivity(
                ComposeMessageActivity.class, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "10086", null))
                        .setClass(app, ComposeMessageActivity.class)).setup();
        idle();
        ((EditText) screen.get().findViewById(R.id.embedded_text_editor)).setText("half written");
        // Leaving the screen through pause, stop and destroy is what saves the unsent text as a
        // draft.
        screen.pause().stop().destroy();
        idle();

        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(SMS, "draft"), new String[] { "thread_id", "body" },
                null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("half written", c.getString(1));
        long thread = c.getLong(0);
        c.close();
        // Reopening the thread by its id must put the draft back into the editor.
        Activity again = Robolectric.buildActivity(ComposeMessageActivity.class,
                MessageUtils.createConversationIntent(app, thread, false)).setup().get();
        assertEquals("half written", text(again, R.id.embedded_text_editor));
    }

    @Test
    public void aMessageIsForwardedFromItsMenu() {
        Activity activity = thread();
        messageMenu(activity, 0, app.getString(R.string.menu_forward));
        Intent forward = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tordarex.mms.ui.ForwardMessageActivity", forward.getComponent().getClassName());
        assertEquals("your bill is ready", forward.getStringExtra("sms_body"));
        Activity screen = Robolectric.buildActivity(com.tordarex.mms.ui.ForwardMessageActivity.class, forward).setup().get();
        assertEquals("your bill is ready", text(screen, R.id.embedded_text_editor));
    }

    @Test
    public void aMessageIsLockedThenDeletedFromItsMenu() {
        Activity activity = thread();
        // Locking sets locked to 1 on the received row, which the query below finds by its body.
        messageMenu(activity, 0, app.getString(R.string.menu_lock));
        Cursor c = app.getContentResolver().query(SMS, new String[] { "locked" }, "body = 'your bill is ready'", null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        c.close();

        messageMenu(activity, 0, app.getString(R.string.delete_message));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Deleting a locked message asks with a confirmation meant for locked messages.
        assertEquals(app.getString(R.string.confirm_delete_locked_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // One row remains after the delete: the sent "thanks".
        assertEquals(1, ((ListView) activity.findViewById(R.id.history)).getAdapter().getCount());
    }

    /** The SIM messages screen of a slot, once it has listed the card's one message. */
    private ListView oneMessageOnTheSim(int slot) throws Exception {
        ManageSimMessages sim = Robolectric.buildActivity(ManageSimMessages.class,
                new Intent().putExtra("slot_id", slot)).setup().get();
        for (int i = 0; i < 50 && sim.listAdapter == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, sim.simList.getAdapter().getCount());
        return sim.simList;
    }

    @Test
    public void aMessageIsCopiedToTheCardOfAOneSimPhone() throws Exception {
        // The first card taken out: the phone says so, and the app keeps the one in slot 2, onto
        // which the copy goes.
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setSimState(0, android.telephony.TelephonyManager.SIM_STATE_ABSENT);
        // Only the slot 1 subscription is reported active, matching the removed first card.
        shadowOf(app.getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).setIccId(ContactsProcess.ICC_ID_2)
                        .buildSubscriptionInfo());
        // The state-change broadcast makes the app read the SIM state again before the copy is
        // tried.
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        idle();

        Activity activity = thread();
        messageMenu(activity, 0, app.getString(R.string.copy_to_sim));
        assertEquals(app.getString(R.string.copy_to_sim_success), ShadowToast.getTextOfLatestToast());
        ListView sim = oneMessageOnTheSim(1);
        Cursor card = (Cursor) sim.getAdapter().getItem(0);
        assertEquals("10086", card.getString(card.getColumnIndexOrThrow("address")));
        assertEquals(1, card.getInt(card.getColumnIndexOrThrow("status")));
        assertEquals("your bill is ready", ((android.widget.TextView) sim.getAdapter()
                .getView(0, null, sim).findViewById(R.id.text_view)).getText().toString());
    }

    @Test
    public void aMessageIsCopiedToTheChosenCardOfATwoSimPhone() throws Exception {
        Activity activity = thread();
        // On a two-SIM phone the copy item's title carries the target SIM's display name, here
        // slot 1's.
        messageMenu(activity, 0, app.getString(R.string.copy_to_sim_name, SimInfo.fromSlot(app, 1).displayName));
        assertEquals(app.getString(R.string.copy_to_sim_success), ShadowToast.getTextOfLatestToast());
        ListView sim = oneMessageOnTheSim(1);
        Cursor card = (Cursor) sim.getAdapter().getItem(0);
        assertEquals("10086", card.getString(card.getColumnIndexOrThrow("address")));
    }

    @Test
    public void selectedMessagesAreDeleted() throws Exception {
        Activity activity = thread();
        messageMenu(activity, 0, app.getString(R.string.multi_operate));
        // The multi-select screen is started for a result, so it is read from the for-result
        // record.
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.baidu.mms.ui.MsgListMultiActionActivity.class.getName(), select.getComponent().getClassName());
        Activity batch = Robolectric.buildActivity(com.baidu.mms.ui.MsgListMultiActionActivity.class, select).setup().get();
        idle();
        ListView list = (ListView) batch.findViewById(android.R.id.list);
        // The list shows both messages of the thread.
        assertEquals(2, list.getAdapter().getCount());
        // Selects row 0, the received message, passing its row view and adapter id as a real tap
        // would.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        idle();
        batch.findViewById(R.id.delete_button).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
                .performClick();
        // The delete finishes off the main thread, so this polls up to 100 times at 10 ms until
        // the screen finishes.
        for (int i = 0; i < 100 && !batch.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(batch.isFinishing());
        Cursor c = app.getContentResolver().query(SMS, new String[] { "body" }, null, null, null);
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        // Only "thanks" is left, so the selected received message was the one deleted.
        assertEquals("thanks", c.getString(0));
        c.close();
    }

    @Test
    public void aTimedTextWaitsInTheTimingBoxForItsTime() {
        Activity activity = compose("10086");
        attachmentMenu(activity, 108);
        AlertDialog timer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The timer dialog's negative button accepts it, which the visible bottom panel confirms.
        timer.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_panel).getVisibility());

        shadowOf(app).clearStartedServices(); // those the app's start started
        send(activity, "wake up");
        Cursor c = app.getContentResolver().query(Uri.withAppendedPath(SMS, "timing"), new String[] { "body", "date_to_send" },
                null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("wake up", c.getString(0));
        // The stored send time lies in the future, so the message waits in the timing box.
        assertTrue(c.getLong(1) > System.currentTimeMillis());
        c.close();
        // The bottom panel is hidden again once the timed text is stored.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_panel).getVisibility());
        assertEquals("com.baidu.mms.timingmessage.TimingSmsService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aMessageSavedAsTemplateIsOfferedByTheTemplatesMenu() {
        Activity activity = thread();
        // Saves the received message as a template, then opens the templates list from the
        // attachment grid.
        messageMenu(activity, 0, app.getString(R.string.add_template_sms));
        attachmentMenu(activity, 103);
        ListView templates = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < templates.getCount(); i++) {
            // Each template row is a cursor positioned on that template, so its body is read by
            // column name.
            Cursor row = (Cursor) templates.getItemAtPosition(i);
            if ("your bill is ready".equals(row.getString(row.getColumnIndexOrThrow("body")))) {
                templates.performItemClick(null, i, i);
            }
        }
        assertEquals("your bill is ready", text(activity, R.id.embedded_text_editor));
    }

    @Test
    public void theAttachmentMenuOpensTheLocationAndTheContactCard() {
        // A raw contact made from empty values just to get an id; the name and phone data rows
        // below hang off it.
        long raw = android.content.ContentUris.parseId(app.getContentResolver().insert(
                com.tordarex.lite.provider.ContactsUri.CONTENT_URI, new android.content.ContentValues()));
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("raw_contact_id", raw);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", "Ann Lee");
        app.getContentResolver().insert(com.tordarex.lite.provider.ContactDataUris.CONTENT_URI, v);
        v.put("mimetype", "vnd.android.cursor.item/phone_v2");
        v.put("data1", "10010");
        // The picked phone is addressed by the phone data row's id under PhoneContract's uri.
        Uri phone = android.content.ContentUris.withAppendedId(com.tordarex.lite.provider.PhoneContract.CONTENT_URI,
                android.content.ContentUris.parseId(app.getContentResolver().insert(
                        com.tordarex.lite.provider.ContactDataUris.CONTENT_URI, v)));

        Activity activity = compose("10086");
        attachmentMenu(activity, 101);
        assertEquals(com.baidu.mms.location.LocationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        attachmentMenu(activity, 104);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("vnd.android.cursor.dir/phone_v2", pick.intent.getType());
        // The picker's result is fed back by hand with the chosen phone uri, which makes the
        // screen start the contact-card list.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.tordarex.contacts.extra.PHONE_URIS", new android.os.Parcelable[] { phone }));
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(VCardListActivity.class.getName(), card.getComponent().getClassName());
        Activity cardScreen = Robolectric.buildActivity(VCardListActivity.class, card).setup().get();
        ListView contacts = ((android.app.ListActivity) cardScreen).getListView();
        assertEquals(1, contacts.getAdapter().getCount());
        View row = contacts.getAdapter().getView(0, null, contacts);
        // The card list shows the name from the name data row.
        assertEquals("Ann Lee", ((android.widget.TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void theLocationOfAGpsFixComesBackToTheMessage() throws Exception {
        // A local map server holding one place, which the address lookup is sent to.
        com.baidu.yellowpages.server.MapServer maps = new com.baidu.yellowpages.server.MapServer("127.0.0.51");
        maps.addPlace(new com.baidu.yellowpages.server.MapServer.Place("Tower", "", "1 Main St", "Beijing", 39.9, 116.4));
        // The default HTTPS socket factory is saved and replaced, so HTTPS connections reach the
        // local server; the finally block restores it and stops the server even when an assertion
        // fails.
        javax.net.ssl.SSLSocketFactory systemSockets = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(maps.clientSocketFactory());
        try {
            android.location.LocationManager locations =
                    (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
            // GPS must be enabled or the location screen has no provider to listen to.
            shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
            Activity activity = compose("10086");
            attachmentMenu(activity, 101);
            org.robolectric.shadows.ShadowActivity.IntentForResult locate = shadowOf(activity).getNextStartedActivityForResult();
            Activity screen = Robolectric.buildActivity(com.baidu.mms.location.LocationActivity.class, locate.intent)
                    .setup().get();
            // The traffic notice, accepted.
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                    .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.91);
            fix.setLongitude(116.39);
            // The fix carries the current time so it is not treated as stale.
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
            // The address, looked up on a worker thread, is shown for the user to take.
            for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)); i++) {
                Thread.sleep(10);
                idle();
            }
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
                    .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(screen.isFinishing());
            // Robolectric does not deliver results between activities, so the location screen's
            // result code and intent are passed to the compose screen by hand.
            shadowOf(activity).receiveResult(locate.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            // Everything after "s=" is cut off, so only the address line and the fixed start of
            // the link are compared.
            assertEquals("Beijing 1 Main St\nhttps://map.baidu.com/?s=", text(activity, R.id.embedded_text_editor)
                    .replaceAll("s=.*", "s="));
            // The first request to the server carries the fix's coordinates with x as longitude
            // (116.39) and y as latitude (39.91).
            assertTrue(maps.getRequests().get(0), maps.getRequests().get(0).contains("qt=coord2url&x=116.39&y=39.91"));
        } finally {
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(systemSockets);
            maps.stop();
        }
    }
}
