/*
 * PROJECTION is read by position, so reordering it changes what each index holds. "_id" matches
 * BaseColumns._ID.
 */
package garvorio;

import android.provider.BaseColumns;

/**
 * The columns of public_label in the order NameNumber.fromCursor reads them.
 */
final class PublicLabelContract implements BaseColumns {

    static final String[] PROJECTION = {
            "_id", "number", "label"
    };
}
