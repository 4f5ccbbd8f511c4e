/*
 * String adapter for the header spinners. Each entry is shown as one line of upper-case text,
 * centred vertically, both in the closed spinner and in its drop-down. Colour and pixel size are
 * read from resources once, in the constructor. getView and getDropDownView both go through
 * createTextView and differ only in the layout they inflate.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

/**
 * text adapter for header spinner
 */
class SpinnerTextAdapter extends ArrayAdapter<String> {

        final YellowPagesListItemHeader header;

        private final LayoutInflater inflater;

        private final int textColor;

        private final int textSize;

        public SpinnerTextAdapter(YellowPagesListItemHeader header,
                Context context) {
            // Resource id 0 is passed because both view methods inflate their own layouts through
            // createTextView.
            super(context, 0);
            this.header = header;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            textColor = context.getResources().getColor(
                    R.color.yellowpages_list_item_text_color);
            // This value is already in pixels and is later applied with COMPLEX_UNIT_PX, so it is
            // not scaled a second time.
            textSize = context
                    .getResources()
                    .getDimensionPixelSize(
                            R.dimen.yellowpages_list_header_spinner_text_size);
        }

        private View createTextView(int position, View convertView,
                ViewGroup parent, int resourceId) {
            TextView view;
            // Styling is only applied to a newly inflated view. A recycled convertView already has
            // it, so only its text is set again.
            if (convertView == null) {
                view = (TextView) inflater.inflate(resourceId, parent, false);
                view.setAllCaps(true);
                view.setGravity(Gravity.CENTER_VERTICAL
                        | Gravity.LEFT);
                view.setTextColor(textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                view.setSingleLine();
                // Long titles are cut in the middle, so their start and end stay visible.
                view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                view = (TextView) convertView;
            }

            view.setText(getItem(position));
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                ViewGroup parent) {
            return createTextView(position, convertView, parent,
                    R.layout.yellowpages_simple_selector_list_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createTextView(position, convertView, parent,
                    android.R.layout.simple_spinner_item);
        }

    }
