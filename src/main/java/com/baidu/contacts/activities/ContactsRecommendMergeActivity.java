/*
 * Lists the contacts whose display name occurs more than once, gives each name's run a group
 * number, and starts with every row ticked. A tap toggles a row's tick in the adapter. Done turns
 * each group's ticked contact ids into raw contact ids and hands the grouped result to
 * RemoveRepeatContactsService; cancel just closes. Numbers and raw ids each come from one extra
 * query per contact.
 */
package com.baidu.contacts.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.contacts.PhotoManager;
import com.baidu.contacts.list.MergeContactsAdapter;
import com.baidu.contacts.model.GroupedContactsValues;
import com.baidu.contacts.service.RemoveRepeatContactsService;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.PhoneContract;

import java.util.ArrayList;
import java.util.Map;

/**
 * The screen that the duplicate-removal result opens when contacts sharing a name remain: the
 * contacts grouped by name, all ticked; done merges each group's ticked contacts (the service's
 * action_merge_recommend_contacts, with their raw contacts grouped).
 */
public class ContactsRecommendMergeActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Holds the selection state: selectedIds decides each toggle, and selectedIdsByGroup builds
     * the merge request.
     */
    private MergeContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        setContentView(list);
        adapter = new MergeContactsAdapter(this);
        adapter.setPhotoLoader(PhotoManager.getInstance(this));
        ArrayList<ContactSummary> contacts = loadSameNameContacts();
        adapter.setContacts(contacts);
        // Every row starts ticked, so pressing done without any taps merges each whole group.
        for (int i = 0; i < contacts.size(); i++) {
            adapter.select(i);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    /** The contacts whose name another contact has too, by name; one group per name. */
    private ArrayList<ContactSummary> loadSameNameContacts() {
        ArrayList<ContactSummary> contacts = new ArrayList<ContactSummary>();
        // The subquery keeps only names held by two or more contacts. Sorting by name and then _id
        // puts each name's contacts side by side, which the group counter below relies on.
        Cursor c = getContentResolver().query(ContactShareUri.CONTENT_URI,
                new String[] {"_id", "display_name", "photo_id"},
                "display_name IN (SELECT display_name FROM contacts WHERE display_name IS NOT NULL"
                        + " GROUP BY display_name HAVING COUNT(*) > 1)", null, "display_name, _id");
        try {
            // name starts as null, so the first row always opens group 1.
            String name = null;
            long group = 0;
            while (c.moveToNext()) {
                ContactSummary summary = new ContactSummary();
                summary.contactId = c.getLong(0);
                summary.displayName = c.getString(1);
                summary.photoId = c.getLong(2);
                // A new group starts only when the name differs from the previous row's. For
                // example, rows Ann, Ann, Bob get groups 1, 1, 2.
                if (!summary.displayName.equals(name)) {
                    name = summary.displayName;
                    group++;
                }
                summary.groupId = group;
                // One phone query per contact; the numbers come in data row _id order.
                summary.numbers = column(PhoneContract.CONTENT_URI, "data1", summary.contactId);
                contacts.add(summary);
            }
        } finally {
            c.close();
        }
        return contacts;
    }

    /** The values of a column of the contact's rows at uri. */
    private ArrayList<String> column(android.net.Uri uri, String column, long contactId) {
        ArrayList<String> values = new ArrayList<String>();
        // Values always come back as strings whatever the column type, so raw ids are parsed back
        // later with Long.valueOf.
        Cursor c = getContentResolver().query(uri, new String[] {column}, "contact_id = ?",
                new String[] {String.valueOf(contactId)}, "_id");
        try {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return values;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The toggle is decided by the row id's presence in the selection, while select and
        // deselect take the position.
        if (adapter.selectedIds.contains(id)) {
            adapter.deselect(position);
        } else {
            adapter.select(position);
        }
        // Redraws the rows so the changed tick shows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.selection_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            GroupedContactsValues groups = new GroupedContactsValues();
            // Each entry of selectedIdsByGroup becomes one group under the same key. All raw
            // contacts of its contacts go into one list: contacts 5 and 8 with raw ids 11, 12 and
            // 20 give [11, 12, 20].
            for (Map.Entry<Long, ArrayList<Long>> group : adapter.selectedIdsByGroup.entrySet()) {
                ArrayList<Long> rawIds = new ArrayList<Long>();
                for (long contactId : group.getValue()) {
                    // column queries ContactsUri by contact_id, so here it yields that contact's
                    // raw contact ids.
                    for (String rawId : column(ContactsUri.CONTENT_URI, "_id", contactId)) {
                        rawIds.add(Long.valueOf(rawId));
                    }
                }
                groups.groupedContacts.put(group.getKey(), rawIds);
            }
            startService(new Intent(this, RemoveRepeatContactsService.class)
                    .setAction("action_merge_recommend_contacts").putExtra("groupedcids", groups));
        } else if (item.getItemId() != R.id.menu_action_cancel) {
            // Items other than done and cancel go to the default handling and do not close the
            // screen.
            return super.onOptionsItemSelected(item);
        }
        // Done finishes right after starting the service, without waiting for the merge; cancel
        // reaches this line too.
        finish();
        return true;
    }
}
