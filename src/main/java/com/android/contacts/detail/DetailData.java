/*
 * Base of the detail list's rows: each subclass reports one of the VIEW_TYPE_ values, which must
 * stay within 0 to VIEW_TYPE_COUNT - 1. A row is disabled and does nothing on a tap unless it
 * overrides isEnabled and click.
 */
package com.android.contacts.detail;

import android.view.View;

/**
 * One row of the detail list: a section header, a separator, a data row, an account header or
 * the add-connection row.
 */
abstract class DetailData {
    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_SEPARATOR = 1;
    static final int VIEW_TYPE_ITEM = 2;
    static final int VIEW_TYPE_ACCOUNT = 3;
    static final int VIEW_TYPE_ADD_CONNECTION = 4;
    static final int VIEW_TYPE_COUNT = 5;

    boolean inSubSection = false;

    abstract int getViewType();

    void setInSubSection(boolean inSubSection) {
        this.inSubSection = inSubSection;
    }

    boolean isEnabled() {
        return false;
    }

    void click(View view, DetailListener listener) {
    }
}
