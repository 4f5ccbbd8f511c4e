/*
 * Projection of the _id, number and label columns only.
 */
package garvorio;

import android.provider.BaseColumns;

public final class PhoneLabelContract implements BaseColumns {
    static final String[] PROJECTION = {
            "_id", "number", "label"
    };
}
