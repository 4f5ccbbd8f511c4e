/*
 * Host callbacks for the detail list: run the intent of a tapped row, or create a raw contact from
 * the given values in the chosen account.
 */
package com.android.contacts.detail;

import android.content.ContentValues;
import android.content.Intent;

import com.android.contacts.model.account.AccountWithDataSet;

import java.util.ArrayList;

/**
 * The host of the detail list: runs a row's action and copies the contact into an account.
 */
public interface DetailListener {
    void onItemClicked(Intent intent);

    void onCreateRawContactRequested(ArrayList<ContentValues> values, AccountWithDataSet account);
}
