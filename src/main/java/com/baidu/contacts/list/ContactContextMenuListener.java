/*
 * Builds and handles the long-press menu of the contact list. onCreateContextMenu adds edit, a
 * star or unstar choice, and delete, and onContextItemSelected maps the same item ids 10 to 13
 * back to fragment actions. Both turn the menu's list position into an adapter position by
 * subtracting the header views. Both then read the row from the fragment's
 * FavoritesContactListAdapter.
 */
package com.baidu.contacts.list;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.android.contacts.widget.ContextMenuAdapter;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.list.pick.ContactLongItem;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

class ContactContextMenuListener implements ContextMenuAdapter {
    final ContactSearchFragment fragment;

    ContactContextMenuListener(ContactSearchFragment contactSearchFragment) {
        this.fragment = contactSearchFragment;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Header rows are not adapter rows. With one header, list position 3 becomes adapter row
        // 2, and a tap on the header itself (position -1) is rejected below.
        final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position
                - fragment.getListView().getHeaderViewsCount();
        if (position < 0) {
            return false;
        }

        final FavoritesContactListAdapter adapter = (FavoritesContactListAdapter) fragment.getAdapter();
        if (adapter == null) {
            return false;
        }

        // The ids match those added in onCreateContextMenu: 10 delete, 11 edit, 12 add star, 13
        // remove star. Any other id falls through and returns false.
        switch (item.getItemId()) {
            case 10: {
                final Uri uri = adapter.getContactUri(position);
                final ContactLongItem lookupItem = adapter
                        .getContactLongItem(position);
                // simSlot is one-based, and zero or less means a phone contact. So simSlot 2
                // targets SIM slot 1, while 0 deletes through deleteContact.
                if (lookupItem.simSlot <= 0) {
                    fragment.deleteContact(uri);
                } else {
                    final SimCardUtils.SIMContact simContact = new SimCardUtils.SIMContact();
                    simContact.slot = lookupItem.simSlot - 1;
                    simContact.index = lookupItem.simIndex;
                    // In the legacy case, the slot and index taken from the row are used directly.
                    // Otherwise the SIM records stored for this raw contact are loaded, and each
                    // map entry gets its own deleteSimContact call with the same contact URI.
                    if (SimFeatures.isSimCardLegacy()) {
                        fragment.deleteSimContact(uri, simContact);
                    } else {
                        ContentResolver cr = fragment.getListContext().getContentResolver();

                        ArrayList<Long> ids = new ArrayList<Long>();
                        ids.add(lookupItem.rawContactId);
                        HashMap<Long, SimCardUtils.SIMContact> contactsSims = SubContactsUtils.loadSimContacts(
                                cr, ids);
                        Set<Long> keys = contactsSims.keySet();
                        for (Long l : keys) {
                            fragment.deleteSimContact(uri, contactsSims.get(l));
                        }
                    }
                }
                return true;
            }
            case 11: {
                final Uri uri = adapter.getContactUri(position);
                fragment.editContact(uri, false);
                return true;
            }
            case 12: {
                final Uri uri = adapter.getContactUri(position);
                fragment.addToFavorites(uri);
                return true;
            }
            case 13: {
                final Uri uri = adapter.getContactUri(position);
                fragment.removeFromFavorites(uri);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
            ContextMenu.ContextMenuInfo menuInfo) {
        // No menu is offered in selection mode or while a quick-search query is active.
        if (fragment.searchMode || fragment.isQueryMode()) {
            return;
        }

        final int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position
                - fragment.getListView().getHeaderViewsCount();
        if (position < 0) {
            return;
        }

        final FavoritesContactListAdapter adapter = (FavoritesContactListAdapter) fragment.getAdapter();
        if (adapter == null) {
            return;
        }

        final ContactLongItem item = adapter.getContactLongItem(position);
        final String displayNameStr = adapter.getDisplayName(position);
        // A null display name falls back to the unknown string as the menu title.
        menu
                .setHeaderTitle(displayNameStr == null ? fragment
                        .getResources().getString(R.string.unknown) : displayNameStr);
        menu.add(ContextMenu.NONE, 11,
                ContextMenu.NONE, R.string.menu_edit);

        // A non-negative simIndex marks a SIM row. Other rows get remove-star when already starred
        // and add-star otherwise.
        if (item.simIndex >= 0) {
            // SIM contacts get no star option
        } else if (adapter.isStarred(position)) {
            menu.add(ContextMenu.NONE,
                    13, ContextMenu.NONE,
                    R.string.menu_removeStar);
        } else {
            menu.add(ContextMenu.NONE,
                    12, ContextMenu.NONE,
                    R.string.menu_addStarContact);
        }

        // Delete is added last for every row, SIM or not, and is handled by case 10.
        menu.add(ContextMenu.NONE, 10, ContextMenu.NONE, R.string.menu_delete);
    }
}
