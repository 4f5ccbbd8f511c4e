/*
 * Carries a list of ContentValues rows, set through setValues and kept in a protected field.
 */
package com.tordarex.providers.contacts;

import android.content.ContentValues;

import java.util.List;

public class ContentValuesHolder {
    protected List<ContentValues> values;

    public void setValues(List<ContentValues> values) {
        this.values = values;
    }

}
