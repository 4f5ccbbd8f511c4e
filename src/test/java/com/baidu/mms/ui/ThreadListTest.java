/*
 * Exercises the message thread screens in the contacts process. @Before makes AsyncTasks run
 * inline, and @After resets that. receive delivers the hex PDU as an SMS_DELIVER broadcast and
 * returns the stored thread's id. stored instead inserts an inbox row directly, with a chosen
 * sender and date. messagesTab resolves the launcher shortcut to PeopleActivity and returns the
 * list of the fragment tagged tab2. toNotificationThread moves a thread onto the notification
 * threads screen, and threadMenu long-presses a row and picks a menu item by title. idle runs
 * loopers after each step, and the tests then assert on adapters, recorded intents, dialogs and
 * provider rows.
 */
package com.baidu.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.PeopleActivity;
import com.android.mms.ui.ComposeMessageActivity;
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

/**
 * The thread list, in the app's contacts process: the messages tab that the launcher's messages
 * shortcut opens lists the stored threads, a row opens its thread, the search box finds messages
 * and a thread's menu deletes it; the notification threads' screen shows a thread's unread count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ThreadListTest {
    // A GSM deliver PDU from +31641600986 saying "How are you?".
    private static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
    /**
     * The app's own SMS provider inbox, which the helpers write to and query.
     */
    private static final Uri INBOX = Uri.parse("content://com.baidu.lightos.sms/inbox");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void synchronousTasks() {
        // Runnable::run executes each task's background work on the calling thread, so only its
        // posted results wait for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        // Clears the override so other test classes get the default executor.
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        // Five passes, because work run on one looper can post to another looper already idled in
        // the same pass.
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // An earlier test's quit worker thread stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /** A received SMS; its thread's id. */
    private long receive() {
        // Hex to bytes, two characters per byte; with an odd length the last character would be
        // dropped.
        byte[] b = new byte[PDU.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(PDU.substring(2 * i, 2 * i + 2), 16);
        }
        // Sent as an ordered broadcast with the PDU array and its 3gpp format, so the app's
        // receiver parses and stores the message.
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { b }).putExtra("format", "3gpp"), null);
        idle();
        // Finds the stored message by its sender; assertTrue fails if the receiver stored nothing.
        Cursor c = app.getContentResolver().query(INBOX, new String[] { "thread_id" }, "address = '+31641600986'",
                null, null);
        assertTrue(c.moveToFirst());
        long threadId = c.getLong(0);
        c.close();
        return threadId;
    }

    /** The messages tab as the launcher's messages shortcut opens it. */
    private ListView messagesTab() throws Exception {
        // Parsed from the URI form a launcher shortcut stores. Resolving it checks that the
        // manifest maps it to PeopleActivity.
        Intent shortcut = Intent.parseUri(
                "#Intent;action=android.intent.action.MAIN;type=vnd.android-dir/mms-sms;launchFlags=0x10200000;end", 0);
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, 0);
        assertEquals(PeopleActivity.class.getName(), target.activityInfo.name);
        Activity people = Robolectric.buildActivity(PeopleActivity.class, shortcut).setup().get();
        idle();
        // Read after idle, so the thread list has been loaded into the adapter.
        return (ListView) people.getFragmentManager().findFragmentByTag("tab2").getView().findViewById(android.R.id.list);
    }

    @Test
    public void messagesShortcutListsTheThreadsAndARowOpensItsThreadRead() throws Exception {
        receive();
        ListView list = messagesTab();
        ListAdapter adapter = list.getAdapter();
        // Position 1 is used below as the first thread, so the tab is expected to carry one header
        // view.
        assertEquals(1, adapter.getCount() - list.getHeaderViewsCount());
        View row = adapter.getView(1, null, list);
        assertEquals("+31641600986", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());

        list.performItemClick(row, 1, adapter.getItemId(1));
        // Robolectric records the thread screen's intent, and the test builds
        // ComposeMessageActivity from it.
        Intent open = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        Activity thread = Robolectric.buildActivity(ComposeMessageActivity.class, open).setup().get();
        idle();
        assertEquals(1, ((ListView) thread.findViewById(R.id.history)).getAdapter().getCount());
        // Opening the thread marked the received message read in the provider.
        Cursor c = app.getContentResolver().query(INBOX, new String[] { "read" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        c.close();
    }

    @Test
    public void searchBoxFindsTheMessagesHoldingTheWords() throws Exception {
        receive();
        ListView list = messagesTab();
        // The search box lives in the tab's screen, two parents above the list.
        View screen = (View) list.getParent().getParent();
        EditText query = (EditText) screen.findViewById(R.id.search_src_text);
        assertTrue(query.requestFocus());
        // Typing alone starts the search; idle lets its query finish before the results are read.
        query.setText("are you");
        idle();

        ListView results = (ListView) screen.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("+31641600986", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aThreadDeletedFromItsMenuGoes() throws Exception {
        long threadId = receive();
        ListView list = messagesTab();
        // getChildAt takes the laid-out row at position 1, the first thread after the header.
        View row = list.getChildAt(1);
        assertTrue(list.showContextMenuForChild(row));
        // The context menu shows as an AlertDialog whose list items are MenuItem objects. The loop
        // clicks the one titled with the delete string.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(R.string.menu_delete).equals(((MenuItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one that confirms deletion in this dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // No conversation row is left with the deleted thread's id.
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.mms-sms/conversations"),
                new String[] { "_id" }, "_id = " + threadId, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    /** The SMS receiver's store of a text from the number at the time; its thread. */
    private long stored(String from, String body, long date) {
        ContentValues in = new ContentValues();
        in.put("address", from);
        in.put("body", body);
        in.put("date", date);
        Uri sms = app.getContentResolver().insert(INBOX, in);
        // The thread id is read back from the inserted message's URI, the same way the
        // notification code reads it.
        return com.android.mms.transaction.MessagingNotification.getThreadId(app, sms);
    }

    private void toNotificationThread(long threadId) {
        ContentValues notification = new ContentValues();
        // Writing 1 to type is what puts the thread on the notification threads screen, as the
        // tests below rely on.
        notification.put("type", 1);
        app.getContentResolver().update(Uri.parse("content://com.baidu.lightos.mms-sms/conversations/" + threadId),
                notification, null, null);
    }

    private Activity notificationThreads() {
        Activity activity = Robolectric.buildActivity(NotificationConversationsActivity.class,
                new Intent(app, NotificationConversationsActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** Long-presses the list's row and picks the menu item with the title. */
    private void threadMenu(ListView list, int row, int title) throws Exception {
        // Fails naming the title if no item matches. ContactsProcess.idle runs after the click so
        // the list is updated before the caller reads it.
        assertTrue(list.showContextMenuForChild(list.getChildAt(row)));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(title).equals(((MenuItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
                ContactsProcess.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + app.getString(title));
    }

    @Test
    public void aNotificationThreadShowsItsUnreadCountOnItsFirstDraw() {
        long threadId = receive();
        // The same PDU again lands in the same thread, so its unread count becomes 2.
        receive();
        toNotificationThread(threadId);

        // Only create runs here, so the hierarchy listener is attached before the list adds its
        // first rows.
        org.robolectric.android.controller.ActivityController<NotificationConversationsActivity> screen =
                Robolectric.buildActivity(NotificationConversationsActivity.class,
                        new Intent(app, NotificationConversationsActivity.class)).create();
        ListView list = (ListView) screen.get().findViewById(android.R.id.list);
        java.util.List<String> drawn = new java.util.ArrayList<String>();
        list.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View row) {
                // Records the unread badge text as each row view is added, capturing the value of
                // the first draw rather than a later rebind.
                drawn.add(((TextView) row.findViewById(R.id.avatar_unread_count)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View row) {
            }
        });
        screen.start().resume().visible();
        idle();

        assertEquals(1, list.getAdapter().getCount());
        // Exactly one row was added, and it showed 2 on its first draw.
        assertEquals("[2]", drawn.toString());
        View row = list.getChildAt(0);
        assertEquals("+31641600986", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.avatar_unread_count).getVisibility());
    }

    @Test
    public void selectAllOnTheNotificationThreadsDeletesThoseThreadsOnly() throws Exception {
        long notice = receive();
        toNotificationThread(notice);
        // An ordinary thread that select all on the notification screen must leave alone.
        long other = stored("10086", "Your bill is ready", 1000L);

        Activity screen = notificationThreads();
        shadowOf(screen).clickMenuItem(R.id.action_batch_operate);
        Intent batch = shadowOf(screen).getNextStartedActivity();
        Activity multi = Robolectric.buildActivity(ConvListMultiActionActivity.class, batch).setup().get();
        idle();
        // The batch screen lists only the notification thread.
        assertEquals(1, ((ListView) multi.findViewById(android.R.id.list)).getAdapter().getCount());
        multi.findViewById(R.id.select_all).performClick();
        multi.findViewById(R.id.delete_button).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Deletion completes asynchronously, so up to 100 rounds are run until the screen
        // finishes.
        for (int i = 0; i < 100 && !multi.isFinishing(); i++) {
            ContactsProcess.idle();
        }
        assertTrue(multi.isFinishing());

        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.mms-sms/conversations"),
                new String[] { "_id" }, null, null, null);
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        // The ordinary thread is the only conversation left.
        assertEquals(other, c.getLong(0));
        c.close();
    }

    @Test
    public void selectAllOnTheBatchScreenKeepsALockedMmsUnlessAsked() throws Exception {
        long notice = receive();
        toNotificationThread(notice);
        ContentValues mms = new ContentValues();
        mms.put("thread_id", notice);
        mms.put("m_type", 132);
        // An MMS inside the notification thread with its locked flag set.
        mms.put("locked", 1);
        Uri locked = app.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.mms/inbox"), mms);

        Activity screen = notificationThreads();
        shadowOf(screen).clickMenuItem(R.id.action_batch_operate);
        Activity multi = Robolectric.buildActivity(ConvListMultiActionActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
        multi.findViewById(R.id.select_all).performClick();
        multi.findViewById(R.id.delete_button).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        for (int i = 0; i < 100 && !multi.isFinishing(); i++) {
            ContactsProcess.idle();
        }
        assertTrue(multi.isFinishing());

        Cursor c = app.getContentResolver().query(locked, new String[] { "_id" }, null, null, null);
        // The dialog was confirmed as shown, and the locked MMS is still stored.
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void aPinnedThreadListsFirstUntilUnpinned() throws Exception {
        // Dated far in the past, so the received message's thread sorts ahead of this one.
        long older = stored("10086", "Your bill is ready", 1000L);
        long newer = receive();
        ListView list = messagesTab();
        // Unpinned, the newer received thread is first after the header.
        assertEquals(newer, list.getAdapter().getItemId(1));

        // Row 2 is the older thread; pinning moves it to the first position.
        threadMenu(list, 2, R.string.menu_set_to_top);
        assertEquals(older, list.getAdapter().getItemId(1));
        threadMenu(list, 1, R.string.menu_cancel_top);
        assertEquals(newer, list.getAdapter().getItemId(1));
        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.mms-sms/conversations"),
                new String[] { "date_set_top" }, "_id = " + older, null, null);
        assertTrue(c.moveToFirst());
        // Unpinning sets date_set_top back to 0 in the provider.
        assertEquals(0, c.getLong(0));
        c.close();
    }

    @Test
    public void aThreadHoldingOnlyItsDraftIsListedWithIt() throws Exception {
        org.robolectric.android.controller.ActivityController<ComposeMessageActivity> compose = Robolectric.buildActivity(
                ComposeMessageActivity.class, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", "10086", null))
                        .setClass(app, ComposeMessageActivity.class)).setup();
        idle();
        ((EditText) compose.get().findViewById(R.id.embedded_text_editor)).setText("half written");
        // Tearing down the compose screen with unsent text stores it as a draft.
        compose.pause().stop().destroy();
        idle();

        ListView list = messagesTab();
        // Exactly one thread, created by the draft alone.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("10086", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("half written", ((TextView) row.findViewById(R.id.subject)).getText().toString());
        // The row shows its draft marker next to the draft text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.draft).getVisibility());
    }
}
