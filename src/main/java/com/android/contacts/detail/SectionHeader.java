/*
 * A row showing a section title, which the adapter draws as a disabled text row.
 */
package com.android.contacts.detail;

/**
 * The title over a section of rows (PHONE, EMAIL...).
 */
class SectionHeader extends DetailData {
    final String title;

    SectionHeader(String title) {
        this.title = title;
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_HEADER;
    }
}
