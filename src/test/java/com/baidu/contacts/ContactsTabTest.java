/*
 * Opens the contacts tab of PeopleActivity with a plain intent after adding test contacts, and
 * works it as a user would. The tests check the favourites row and quick search, survival of the
 * search across a stop and restart, and starring from the long-press menu. The last test deletes
 * two ticked contacts and checks the provider and the open list. Each test reads the list's rows
 * after the list's header views; count queries the shared contacts URI for checks on the provider.
 */
package com.baidu.contacts;

import static com.baidu.contacts.list.ContactListTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** The contacts tab PeopleActivity opens for a plain intent (as the duplicate-contacts notification sends). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactsTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStarredContactShowsInTheFavouritesAndQuickSearchFindsItsNumberAndKeepsItOnComingBack() throws Exception {
        // Only the first contact gets 1 as the last argument, and it is the one the favourites row
        // must show.
        ContactsProcess.addContact("Ann Lee", "5550101", 1);
        ContactsProcess.addContact("Bo Chen", "5550102", 0);
        ActivityController<PeopleActivity> people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(app, PeopleActivity.class)).setup();
        PeopleActivity activity = people.get();
        ContactsProcess.idle();

        // The contacts list sits in the fragment tagged "tab1".
        View tab = activity.getFragmentManager().findFragmentByTag("tab1").getView();
        ListView list = (ListView) tab.findViewById(android.R.id.list);
        // The favourites row comes first and holds only the starred contact.
        View favourites = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertTrue(shows(favourites, "Ann Lee"));
        assertTrue(!shows(favourites, "Bo Chen"));

        ((EditText) tab.findViewById(R.id.search_text)).setText("5550101");
        ContactsProcess.idle();
        // Header views are subtracted, so the count is of matching rows only.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());
        assertTrue(shows(list, "Ann Lee"));

        // The matches stay when the user leaves the screen and comes back.
        people.pause().stop().restart().start().resume();
        ContactsProcess.idle();
        assertEquals(1, list.getCount() - list.getHeaderViewsCount());
        assertTrue(shows(list, "Ann Lee"));
    }

    @Test
    public void clearingTheSearchBringsTheFavouritesBackAndALongPressStarsAContact() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101", 1);
        ContactsProcess.addContact("Bo Chen", "5550102", 0);
        PeopleActivity activity = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(app, PeopleActivity.class)).setup().get();
        ContactsProcess.idle();
        View tab = activity.getFragmentManager().findFragmentByTag("tab1").getView();
        ListView list = (ListView) tab.findViewById(android.R.id.list);
        EditText search = (EditText) tab.findViewById(R.id.search_text);
        // The search is filled and then emptied, so the favourites row must come back from a
        // non-empty filter.
        search.setText("5550102");
        ContactsProcess.idle();
        search.setText("");
        ContactsProcess.idle();
        assertTrue(shows(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), "Ann Lee"));

        // Bo Chen's row in the list below the favourites.
        list.layout(0, 0, 480, 2000);
        View row = null;
        // Scans from the last child up and stops at the first match, so the row taken is the
        // lowest one that shows the name.
        for (int i = list.getChildCount() - 1; i >= 0 && row == null; i--) {
            if (shows(list.getChildAt(i), "Bo Chen")) {
                row = list.getChildAt(i);
            }
        }
        // showContextMenuForChild returns true only when the long-press menu was opened for the
        // row.
        assertTrue(list.showContextMenuForChild(row));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu item is found by its label; if it is missing, add stays -1 and the click below
        // misses.
        int add = -1;
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if ("Add to favourites".equals(menu.getListView().getAdapter().getItem(i).toString())) {
                add = i;
            }
        }
        shadowOf(menu).clickOnItem(add);
        ContactsProcess.idle();
        Cursor c = app.getContentResolver().query(ContactShareUri.CONTENT_URI, new String[] {"starred"},
                "starred = 1", null, null);
        // Two starred rows means the contact starred at the start plus the one starred through the
        // menu.
        assertEquals(2, c.getCount());
        c.close();
    }

    @Test
    public void contactsTickedFromTheMenuAreDeletedTogether() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101", 0);
        ContactsProcess.addContact("Bo Chen", "5550102", 0);
        ContactsProcess.addContact("Cy Wu", "5550103", 1);
        PeopleActivity activity = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(app, PeopleActivity.class)).setup().get();
        ContactsProcess.idle();
        ListView list = (ListView) activity.getFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(android.R.id.list);
        // The delete menu item puts the list into ticking mode before any row is tapped.
        shadowOf(activity).clickMenuItem(R.id.menu_delete_contacts);
        list.layout(0, 0, 480, 2000);
        // A tap on the favourites row (Cy Wu's tile) ticks no contact.
        int favourites = list.getHeaderViewsCount();
        // The favourites row is tapped on purpose: it must not add any contact to the ones ticked.
        list.performItemClick(list.getChildAt(favourites), favourites, list.getItemIdAtPosition(favourites));
        // Ticks every visible row that shows either of the two unstarred contacts, using each
        // row's position for the click.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, "Ann Lee") || shows(row, "Bo Chen")) {
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
        // Done opens a confirmation; its negative button is pressed, after which the two ticked
        // contacts are expected to be gone.
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        ContactsProcess.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles up to 20 times until only one contact is left in the provider.
        for (int i = 0; i < 20 && count() > 1; i++) {
            ContactsProcess.idle();
        }
        assertEquals(1, count());
        // The open list no longer shows them.
        list.layout(0, 0, 480, 2000);
        assertTrue(shows(list, "Cy Wu"));
        assertTrue(!shows(list, "Ann Lee"));
        assertTrue(!shows(list, "Bo Chen"));
    }

    /**
     * Counts every row at the contacts URI; the finally closes the cursor even if getCount throws.
     */
    private int count() {
        Cursor c = app.getContentResolver().query(ContactShareUri.CONTENT_URI, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }
}
