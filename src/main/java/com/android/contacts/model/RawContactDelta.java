/*
 * Holds the objects it is given, with no copying. Callers that change the values or rows later
 * change this delta too. The account getters give null when the column is absent.
 */
package com.android.contacts.model;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * A raw contact as an editor hands it over for saving: the raw contact's values (account,
 * sim_index...) and its data rows, each a ContentValues with its mimetype.
 */
public class RawContactDelta {
    private final ContentValues mValues;
    private final ArrayList<ContentValues> mRows;

    /**
     * The values and the row list are stored as given, so the caller and this delta share them.
     */
    public RawContactDelta(ContentValues values, ArrayList<ContentValues> rows) {
        mValues = values;
        mRows = rows;
    }

    public ContentValues getValues() {
        return mValues;
    }

    public ArrayList<ContentValues> getContentValues() {
        return mRows;
    }

    public String getAccountName() {
        return mValues.getAsString("account_name");
    }

    public String getAccountType() {
        return mValues.getAsString("account_type");
    }
}
