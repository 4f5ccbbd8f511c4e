/*
 * Drives duplicate-contact merging end to end under Robolectric. Each test seeds the contacts
 * provider, asks for the merge through the contacts screen's menu and confirmation dialog, then
 * picks the started service intent out of the queue and runs RemoveRepeatContactsService on it by
 * hand. Results are read back as the provider's contact count, the notification the service posts,
 * or the recommend-merge screen it starts for contacts that share only a name. The appTaskListed
 * field is read while the merge is requested, so a test changes it before calling
 * mergeFromTheContactsTab.
 */
package com.baidu.contacts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.PeopleActivity;
import com.baidu.contacts.activities.ContactsRecommendMergeActivity;
import com.baidu.contacts.list.ContactListTest;
import com.baidu.contacts.list.ContactsMergeItemView;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.PhoneContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/** Duplicate removal, started through the declared service's action, merges the app's own contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class RemoveRepeatContactsServiceTest {
    /**
     * The test's application and its resolver, so seeding, the activity, the service and the
     * checks all see one provider store.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * Whether the shadowed ActivityManager lists the app's task; true unless a test clears it to
     * mimic a platform that lists none.
     */
    private boolean appTaskListed = true;

    /** Asks for the merge from the contacts tab's menu, then runs the service it starts. */
    private void mergeFromTheContactsTab() throws Exception {
        // The user asks from the contacts screen, so the app's task is in front.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        // One running task whose top activity is PeopleActivity, which is what the task list shows
        // while the contacts screen is in front.
        front.topActivity = new ComponentName(app, PeopleActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The empty list stands for a platform that hides tasks; the merge must still run and
        // report in that case.
        shadowOf(am).setTasks(appTaskListed ? Collections.singletonList(front)
                : Collections.<ActivityManager.RunningTaskInfo>emptyList());
        // setup() takes the activity through create, start and resume, so its options menu exists
        // before an item is clicked.
        PeopleActivity people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(app, PeopleActivity.class)).setup().get();
        shadowOf(people).clickMenuItem(R.id.menu_remove_repeat_contacts);
        // Confirming the dialog is what starts the work; clicking the menu item alone only asks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work so the service start has been recorded before the queue is read.
        ContactsProcess.idle();

        // The action reaches the service the manifest declares for it (after those the start ran).
        Intent intent = shadowOf(app).getNextStartedService();
        // Starts recorded earlier, such as ones made while the screen set up, are dropped one by
        // one until the intent with the remove action.
        while (!"action_remove_repeat_contacts".equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedService();
        }
        // Resolving through the package manager checks the manifest's filter for the action, not
        // just the intent's class.
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        assertEquals(RemoveRepeatContactsService.class.getName(), declared.serviceInfo.name);
        // Robolectric records started services without running them, so the test creates the
        // service and delivers the intent with start id 1.
        Robolectric.buildService(RemoveRepeatContactsService.class, intent).create().startCommand(0, 1);
        // Lets the service's queued merge and notification posting finish before the test reads
        // results.
        ContactsProcess.idle();
    }

    private int contacts() {
        // Every contact is one row at ContactShareUri; the finally block closes the cursor even
        // when getCount throws.
        Cursor c = resolver.query(ContactShareUri.CONTENT_URI, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void removeActionMergesTheDuplicatesAndReportsTheCount() throws Exception {
        // Two contacts with equal name and number plus one distinct: three rows should become two,
        // with one merge reported.
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        mergeFromTheContactsTab();

        assertEquals(2, contacts());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its result under this tag with id 1; the text carries the merge count.
        Notification result = shadowOf(nm).getNotification("remove_repeat_contacts_notification", 1);
        assertEquals("1 duplicate contacts were merged.", shadowOf(result).getContentText().toString());
    }

    @Test
    public void contactsWithNeitherNameNorNumberAreNotTakenForDuplicates() throws Exception {
        for (String email : new String[] {"ann@example.com", "bo@example.com"}) {
            ContentValues v = new ContentValues();
            // Inserting empty values creates a bare raw contact, and parseId takes its id from the
            // returned URI for the email data row.
            v.put("raw_contact_id", ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, new ContentValues())));
            v.put("mimetype", "vnd.android.cursor.item/email_v2");
            v.put("data1", email);
            resolver.insert(ContactDataUris.CONTENT_URI, v);
        }
        mergeFromTheContactsTab();

        // Both stay separate: matching relies on name or number, and these contacts have only an
        // email each.
        assertEquals(2, contacts());
    }

    @Test
    public void aMergeReportsItsCountWhenTheSystemListsNoTaskOfTheApp() throws Exception {
        // Newer platforms may list no running task to the app.
        appTaskListed = false;
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Ann Lee", "5550101");
        mergeFromTheContactsTab();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification result = shadowOf(nm).getNotification("remove_repeat_contacts_notification", 1);
        assertEquals("1 duplicate contacts were merged.", shadowOf(result).getContentText().toString());
    }

    @Test
    public void sameNamedContactsAreOfferedAndTheTickedOnesMerged() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Ann Lee", "5550199");
        ContactsProcess.addContact("Bo Chen", "5550102");
        mergeFromTheContactsTab();
        // Equal names with different numbers are not merged automatically, so all three contacts
        // remain at this point.
        assertEquals(3, contacts());

        // The two contacts named Ann Lee are offered, both ticked, each with its number.
        Intent offer = shadowOf(app).getNextStartedActivity();
        Activity merge = Robolectric.buildActivity(ContactsRecommendMergeActivity.class, offer).setup().get();
        ListView list = (ListView) merge.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the contact added second; ContactListTest.shows looks for the number's text in
        // the row view.
        assertTrue(ContactListTest.shows(list.getAdapter().getView(1, null, list), "5550199"));
        // Done starts the service again with the ticked contacts, and that start is run by hand
        // like the first.
        shadowOf(merge).clickMenuItem(R.id.menu_action_done);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(RemoveRepeatContactsService.class, intent).create().startCommand(0, 1);
        ContactsProcess.idle();

        assertEquals(2, contacts());
        // After the merge two contacts remain and the second number now belongs to the contact
        // with the shared name.
        Cursor c = resolver.query(PhoneContract.CONTENT_URI, new String[] {"display_name"}, "data1 = ?",
                new String[] {"5550199"}, null);
        c.moveToFirst();
        assertEquals("Ann Lee", c.getString(0));
        c.close();
    }

    @Test
    public void aRecycledRowOfAContactWithoutNumbersShowsNoNumber() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        // addContact returns the raw contact id; deleting its phone rows leaves a contact with a
        // name and no number.
        long noNumber = ContactsProcess.addContact("Ann Lee", "5550199");
        resolver.delete(ContactDataUris.CONTENT_URI, "raw_contact_id = ? AND mimetype = ?",
                new String[] {String.valueOf(noNumber), "vnd.android.cursor.item/phone_v2"});
        mergeFromTheContactsTab();

        Activity merge = Robolectric.buildActivity(ContactsRecommendMergeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = (ListView) merge.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The first row's view, scrolled away, is bound again to the second contact.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        // The number line must be hidden, not just emptied, for a contact with no numbers.
        assertEquals(View.GONE, ((ContactsMergeItemView) row).getDataView().getVisibility());
    }
}
