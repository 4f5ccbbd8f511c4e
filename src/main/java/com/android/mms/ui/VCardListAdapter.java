/*
 * Shows a list of VCardContact in the platform's two-line row, with the name in text1 and the
 * number in text2.
 */
package com.android.mms.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.mms.data.VCardContact;

import java.util.List;

/** One row per vCard contact: the name over the number. */
class VCardListAdapter extends ArrayAdapter<VCardContact> {
    VCardListAdapter(Context context, List<VCardContact> contacts) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, contacts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and sets text1 to the contact's toString; the
        // next line overwrites it with the name.
        View view = super.getView(position, convertView, parent);
        VCardContact contact = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(contact.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(contact.number);
        return view;
    }
}
