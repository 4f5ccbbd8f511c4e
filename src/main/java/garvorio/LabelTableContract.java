/*
 * Lists the four phone_label columns: _id, number, label and count.
 */
package garvorio;

import android.provider.BaseColumns;

public final class LabelTableContract implements BaseColumns {
    static final String[] PROJECTION = {
            "_id", "number", "label", "count"
    };

    public static int VERSION = 1;
}
