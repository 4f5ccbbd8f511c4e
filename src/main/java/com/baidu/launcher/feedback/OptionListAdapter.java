/*
 * BaseAdapter that reads its strings from the fragment's ageOptions or genderOptions array on
 * every call rather than copying them, so its count and rows follow whatever array the fragment
 * holds at that moment.
 */
package com.baidu.launcher.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Rows of the age (kind 0) or gender (kind 1) popup list of the feedback form. */
class OptionListAdapter extends BaseAdapter {
    final UserFeedBackFragment fragment;
    /**
     * 0 picks ageOptions; any other value picks genderOptions.
     */
    private final int kind;

    OptionListAdapter(UserFeedBackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Looked up on each call instead of cached, so getCount and getView always agree on the same
     * current array.
     */
    private String[] options() {
        return kind == 0 ? fragment.ageOptions : fragment.genderOptions;
    }

    @Override
    public int getCount() {
        return options().length;
    }

    @Override
    public Object getItem(int position) {
        return options()[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, since the option strings carry no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; the cast below holds because the root of simple_list_item_1 is
        // a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(options()[position]);
        return convertView;
    }
}
