/*
 * Supports the account filter of contact lists: it sets the filter header's title, launches the
 * picker screen with the current filter in an intent extra, and applies the picked filter from the
 * result. startFilterActivityForResult and handleFilterResult are tied together by EXTRA_FILTER,
 * so the picker must return the filter under that same key.
 */
package com.android.contacts.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.contacts.list.ContactListFilter;
import com.android.contacts.list.ContactListFilterController;
import com.tordarex.contacts.R;

/**
 * The account filter of the contact lists: the header that names it, the screen that picks it and
 * the pick it hands back.
 */
public final class ContactListFilterUtil {
    public static final String ACTION_PICK_FILTER = "com.baidu.contacts.action.PICK_CONTACT_LIST_FILTER";
    public static final String EXTRA_FILTER = "contactListFilter";

    private ContactListFilterUtil() {
    }

    /**
     * Names the filter in the header's title; only a filter narrower than all accounts has a title,
     * and the return says whether the header should show.
     */
    public static boolean updateFilterTitle(View filterContainer, ContactListFilter filter, boolean showTitleForAllAccounts) {
        // Only an all-accounts filter can hide the header, and only when showTitleForAllAccounts
        // is false; every other type shows it.
        boolean show = filter.filterType != ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS || showTitleForAllAccounts;
        TextView title = (TextView) filterContainer.findViewById(R.id.account_filter_header);
        // A container without the title view still gets its visibility answer, because show is
        // computed first.
        if (title != null) {
            if (filter.filterType == ContactListFilter.FILTER_TYPE_ACCOUNT) {
                title.setText(filter.accountName);
            } else if (filter.filterType == ContactListFilter.FILTER_TYPE_ALL_ACCOUNTS) {
                title.setText(R.string.list_filter_all_accounts);
            } else {
                // Types other than single account and all accounts clear the title rather than
                // keep an old one.
                title.setText(null);
            }
        }
        return show;
    }

    public static void startFilterActivityForResult(Fragment fragment, int requestCode, ContactListFilter filter) {
        Intent intent = new Intent(ACTION_PICK_FILTER);
        intent.putExtra(EXTRA_FILTER, filter);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** An accepted pick becomes the filter of every list. */
    public static void handleFilterResult(ContactListFilterController controller, int resultCode, Intent data) {
        // A cancelled pick, or a result with no data or no filter, leaves the controller's filter
        // as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ContactListFilter filter = data.getParcelableExtra(EXTRA_FILTER);
            if (filter != null) {
                controller.setContactListFilter(filter);
            }
        }
    }
}
