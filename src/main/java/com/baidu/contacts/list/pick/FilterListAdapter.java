/*
 * List adapter over the owner's items array that shows each entry as a single-line, medium-text
 * row; each item's id is its position.
 */
package com.baidu.contacts.list.pick;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

final class FilterListAdapter extends BaseAdapter {

    final ContactCustomView owner;

    FilterListAdapter(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    public CharSequence getItemText(int position) {
        // position must be within the owner's items array.
        return owner.items[position];
    }

    @Override
    public int getCount() {
        return owner.items.length;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        // New rows get their style once; recycled views are cast to TextView and only get new
        // text.
        if (convertView == null) {
            textView = new TextView(owner.getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextAppearance(owner.getContext(),
                    android.R.style.TextAppearance_Medium);
            textView.setSingleLine(true);
            // The left padding is 18 pixels, not dp, so it does not scale with screen density.
            textView.setPadding(18, 0, 0, 0);
            textView.setMinHeight(owner.getResources()
                    .getDimensionPixelOffset(R.dimen.contact_filter_item_min_height));
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(getItemText(position));
        return textView;
    }
}
