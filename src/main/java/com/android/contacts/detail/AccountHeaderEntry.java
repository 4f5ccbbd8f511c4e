/*
 * Labels one account's rows in the connections section with the account name, falling back to the
 * account type when the name is null; the adapter draws it as VIEW_TYPE_ACCOUNT.
 */
package com.android.contacts.detail;

import android.content.Context;

import com.android.contacts.model.account.AccountKey;

/**
 * The title over the rows of one account in the connections section: the account's name.
 */
class AccountHeaderEntry extends DetailData {
    final String title;

    AccountHeaderEntry(Context context, AccountKey accountKey) {
        title = accountKey.accountName != null ? accountKey.accountName : accountKey.accountType;
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_ACCOUNT;
    }
}
