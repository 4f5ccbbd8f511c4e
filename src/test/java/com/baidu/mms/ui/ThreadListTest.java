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
    private static final Uri INBOX = Uri.parse("content://com.baidu.lightos.sms/inbox");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void synchronousTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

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

    /** A received SMS; its thread's id. */
    private long receive() {
        byte[] b = new byte[PDU.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(PDU.substring(2 * i, 2 * i + 2), 16);
        }
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_DELIVER")
                .putExtra("pdus", new Object[] { b }).putExtra("format", "3gpp"), null);
        idle();
        Cursor c = app.getContentResolver().query(INBOX, new String[] { "thread_id" }, null, null, null);
        assertTrue(c.moveToFirst());
        long threadId = c.getLong(0);
        c.close();
        return threadId;
    }

    /** The messages tab as the launcher's messages shortcut opens it. */
    private ListView messagesTab() throws Exception {
        Intent shortcut = Intent.parseUri(
                "#Intent;action=android.intent.action.MAIN;type=vnd.android-dir/mms-sms;launchFlags=0x10200000;end", 0);
        ResolveInfo target = app.getPackageManager().resolveActivity(shortcut, 0);
        assertEquals(PeopleActivity.class.getName(), target.activityInfo.name);
        Activity people = Robolectric.buildActivity(PeopleActivity.class, shortcut).setup().get();
        idle();
        return (ListView) people.getFragmentManager().findFragmentByTag("tab2").getView().findViewById(android.R.id.list);
    }

    @Test
    public void messagesShortcutListsTheThreadsAndARowOpensItsThreadRead() throws Exception {
        receive();
        ListView list = messagesTab();
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount() - list.getHeaderViewsCount());
        View row = adapter.getView(1, null, list);
        assertEquals("+31641600986", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());

        list.performItemClick(row, 1, adapter.getItemId(1));
        Intent open = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        Activity thread = Robolectric.buildActivity(ComposeMessageActivity.class, open).setup().get();
        idle();
        assertEquals(1, ((ListView) thread.findViewById(R.id.history)).getAdapter().getCount());
        Cursor c = app.getContentResolver().query(INBOX, new String[] { "read" }, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        c.close();
    }

    @Test
    public void searchBoxFindsTheMessagesHoldingTheWords() throws Exception {
        receive();
        ListView list = messagesTab();
        View screen = (View) list.getParent().getParent();
        EditText query = (EditText) screen.findViewById(R.id.search_src_text);
        assertTrue(query.requestFocus());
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
        View row = list.getChildAt(1);
        assertTrue(list.showContextMenuForChild(row));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(R.string.menu_delete).equals(((MenuItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        Cursor c = app.getContentResolver().query(Uri.parse("content://com.baidu.lightos.mms-sms/conversations"),
                new String[] { "_id" }, "_id = " + threadId, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void aNotificationThreadShowsItsUnreadCount() {
        long threadId = receive();
        ContentValues notification = new ContentValues();
        notification.put("type", 1);
        app.getContentResolver().update(Uri.parse("content://com.baidu.lightos.mms-sms/conversations/" + threadId),
                notification, null, null);

        Activity activity = Robolectric.buildActivity(NotificationConversationsActivity.class,
                new Intent(app, NotificationConversationsActivity.class)).setup().get();
        idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        idle();
        assertEquals("+31641600986", ((TextView) row.findViewById(R.id.from)).getText().toString());
        assertEquals("How are you?", ((TextView) row.findViewById(R.id.subject)).getText().toString());
        TextView unread = (TextView) row.findViewById(R.id.avatar_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
    }
}
