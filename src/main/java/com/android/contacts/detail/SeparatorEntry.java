/*
 * A disabled row that the adapter draws as a one-pixel line.
 */
package com.android.contacts.detail;

/**
 * The line between two rows of a section.
 */
class SeparatorEntry extends DetailData {
    @Override
    int getViewType() {
        return VIEW_TYPE_SEPARATOR;
    }
}
