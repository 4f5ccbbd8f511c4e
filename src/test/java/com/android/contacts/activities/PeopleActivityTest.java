/*
 * Opens the main activity the way outside intents do and checks which tab and fragment show, how
 * tab selection drives the pager, and the unread badges on the tabs. open resolves each intent
 * through the package manager, builds and starts the resolved activity, then idles every looper so
 * loaders and background work finish. shownTab maps the action bar's selected index to the
 * fragment tagged with that index.
 */
package com.android.contacts.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.calllog.CallLogFragment;
import com.android.contacts.dialpad.DialpadFragment;
import com.baidu.contacts.list.ContactSearchFragment;
import com.baidu.mms.ui.fragment.ConversationListFragment;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.CallLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The three tabs, opened by the intents the launcher's dock and the app send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class PeopleActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the intent resolves to, as the system would. */
    private Activity open(String uri) throws Exception {
        Intent intent = Intent.parseUri(uri, 0);
        // MATCH_DEFAULT_ONLY keeps only activities declaring the DEFAULT category; the resolved
        // class name is then loaded and built with the same intent.
        String name = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Setup runs the activity from create through resume, and idling after it lets the tab's
        // data load before assertions.
        ContactsProcess.idle();
        return activity;
    }

    private static Object shownTab(Activity activity) {
        int tab = activity.getActionBar().getSelectedNavigationIndex();
        // Tab fragments are tagged by position, so selected index 1 looks up the fragment tagged
        // tab1.
        return activity.getFragmentManager().findFragmentByTag("tab" + tab);
    }

    @Test
    public void eachIntentOpensItsTab() throws Exception {
        assertTrue(shownTab(open("#Intent;action=android.intent.action.DIAL;end")) instanceof DialpadFragment);
        assertTrue(shownTab(open("content://com.android.contacts/contacts#Intent;action=android.intent.action.VIEW;end"))
                instanceof ContactSearchFragment);
        assertTrue(shownTab(open("content://call_log/calls#Intent;action=android.intent.action.VIEW;"
                + "type=vnd.android.cursor.dir/calls;end")) instanceof CallLogFragment);
        assertTrue(shownTab(open("#Intent;action=android.intent.action.MAIN;type=vnd.android-dir/mms-sms;end"))
                instanceof ConversationListFragment);
        // This activity is kept so that tab switching can be checked on it.
        Activity messages = open("#Intent;action=android.intent.action.MAIN;"
                + "category=android.intent.category.APP_MESSAGING;end");
        assertTrue(shownTab(messages) instanceof ConversationListFragment);

        // The tabs are paged: picking the contacts tab brings its list to the front.
        messages.getActionBar().setSelectedNavigationItem(1);
        // Selecting navigation item 1 moves the pager to page 1 as well.
        assertEquals(1, ((android.support.v4.view.ViewPager) messages.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void anUnreadThreadShowsOnTheMessagesTabsBadgeWhileContactsLoad() throws Exception {
        // One inbox message with read 0 from one address is one unread thread, so the messages
        // tab, index 2, shows 1.
        ContentValues sms = new ContentValues();
        sms.put("address", "5550199");
        sms.put("body", "lunch?");
        sms.put("date", 2000L);
        sms.put("read", 0);
        app.getContentResolver().insert(Uri.parse("content://com.baidu.lightos.sms/inbox"), sms);

        Activity activity = open("content://com.android.contacts/contacts#Intent;action=android.intent.action.VIEW;end");
        View messagesTab = activity.getActionBar().getTabAt(2).getCustomView();
        TextView badge = (TextView) messagesTab.findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Tab 0 has no missed calls in this test, so its badge stays hidden.
        assertEquals(View.GONE, activity.getActionBar().getTabAt(0).getCustomView()
                .findViewById(R.id.badge).getVisibility());
    }

    @Test
    public void newMissedCallsShowOnTheDialerTabsBadgeUntilTheTabIsOpened() throws Exception {
        // Two calls of type 3, the platform's missed type, flagged new and one second apart, give
        // the dialer tab a badge of 2.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            ContentValues call = new ContentValues();
            call.put("number", "555010" + i);
            call.put("date", now - i * 1000);
            call.put("type", 3);
            call.put("new", 1);
            app.getContentResolver().insert(CallLogs.CONTENT_URI, call);
        }
        Activity activity = open("content://com.android.contacts/contacts#Intent;action=android.intent.action.VIEW;end");
        TextView badge = (TextView) activity.getActionBar().getTabAt(0).getCustomView().findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // Opening tab 0 marks the calls seen; the badge view found earlier is the same object, so
        // its visibility is checked again after idling.
        activity.getActionBar().setSelectedNavigationItem(0);
        ContactsProcess.idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
