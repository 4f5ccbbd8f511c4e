/*
 * Icon list of two text position choices, top then bottom, each with a localized title and an
 * icon, built once when the adapter is made.
 */
package com.android.mms.ui;

import android.content.Context;

import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class TextPositionAdapter extends IconListAdapter {
    public TextPositionAdapter(Context context) {
        super(context, createItems(context));
    }

    protected static List<IconListItem> createItems(Context context) {
        // Capacity 2 fits the two items added below; their order is the list order, so position 0
        // is the top choice.
        List<IconListItem> items = new ArrayList<IconListItem>(2);

        addItem(items, context.getString(R.string.select_top_text), R.drawable.ic_mms_text_top);
        addItem(items, context.getString(R.string.select_bottom_text), R.drawable.ic_mms_text_bottom);
        
        return items;
    }

    /**
     * Wraps the title and icon in a new IconListItem and appends it to the end of the list.
     */
    protected static void addItem(List<IconListItem> items, String title, int icon) {
        items.add(new IconListItem(title, icon));
    }
}
