/*
 * The add-connection row takes its title from a string resource and is the one non-data row the
 * list enables. A tap goes to the stored click listener, and the DetailListener the adapter passes
 * in goes unused.
 */
package com.android.contacts.detail;

import android.content.Context;
import android.view.View;

import com.tordarex.contacts.R;

/**
 * The row that adds the contact to another account.
 */
class AddConnectionEntry extends DetailData {
    final String title;
    final View.OnClickListener clickListener;

    AddConnectionEntry(Context context, View.OnClickListener clickListener) {
        this.title = context.getString(R.string.add_connection_button);
        this.clickListener = clickListener;
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_ADD_CONNECTION;
    }

    @Override
    boolean isEnabled() {
        return true;
    }

    @Override
    void click(View view, DetailListener listener) {
        clickListener.onClick(view);
    }
}
