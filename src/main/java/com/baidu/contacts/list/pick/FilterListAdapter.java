package com.baidu.contacts.list.pick;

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

    public CharSequence getItemText(int i) {
        return owner.items[i];
    }

    @Override
    public int getCount() {
        return owner.items.length;
    }

    @Override
    public Object getItem(int i) {
        return getItemText(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView textview = null;
        if (view == null) {
            textview = new TextView(owner.getContext());
            textview.setGravity(16);
            textview.setTextAppearance(owner.getContext(),
                    android.R.style.TextAppearance_Medium);
            textview.setSingleLine(true);
            textview.setPadding(18, 0, 0, 0);
            textview.setMinHeight(owner.getResources()
                    .getDimensionPixelOffset(R.dimen.contact_filter_item_min_height));
        } else {
            textview = (TextView) view;
        }
        textview.setText(getItemText(i));
        return textview;
    }
}
