/*
 * Adapter for the select-all popup in which every row shows a label chosen from the activity's
 * allSelected flag, cancel-select-all when set and select-all otherwise, instead of the item
 * string at that position.
 */
package com.baidu.mms.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

public class SelectAllMenuAdapter extends ArrayAdapter<String> {
    final MultiActionActivity activity;

    SelectAllMenuAdapter(MultiActionActivity activity, Context context, String[] items) {
        super(context, 0, 0, items);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        int resId = android.R.layout.simple_list_item_activated_1 ;
        // A fresh row is inflated on each call; convertView is not reused.
        View view = inflater.inflate(resId, parent, false);
        TextView text;
        // The cast check matches ArrayAdapter's own: a text1 view that is not a TextView becomes
        // an IllegalStateException.
        try {
            text = (TextView)view.findViewById(android.R.id.text1);
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }
        if (activity.allSelected) {
            text.setText(R.string.cancel_select_all);
        } else {
            text.setText(R.string.select_all);
        }
        return view;
    }
}
