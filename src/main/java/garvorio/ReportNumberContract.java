/*
 * Projection of only the _id, number and label columns.
 */
package garvorio;

import android.provider.BaseColumns;

public final class ReportNumberContract implements BaseColumns {
    static final String[] PROJECTION = {
            "_id", "number", "label"
    };
}
