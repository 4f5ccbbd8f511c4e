/*
 * A single callback with the chosen account and a Bundle of extra arguments.
 */
package com.android.contacts.editor;

import android.os.Bundle;

import com.android.contacts.model.account.AccountWithDataSet;

/**
 * Told which account was picked in an account chooser.
 */
public interface AccountSelectListener {
    void onAccountSelected(AccountWithDataSet account, Bundle extraArgs);
}
