/*
 * Adapter for rows made of a text and an icon, each taken from an IconListItem. Rows are inflated
 * from icon_list_item only when no recycled view is given, and then the title and icon are set on
 * every call.
 */
package com.android.mms.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.List;

public class IconListAdapter extends ArrayAdapter<IconListItem> {
    /**
     * The same layout is passed to ArrayAdapter, though getView inflates it itself.
     */
    private static final int itemLayout = R.layout.icon_list_item;

    protected LayoutInflater inflater;

    public IconListAdapter(Context context, List<IconListItem> items) {
        super(context, itemLayout, items);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout;
        if (convertView == null) {
            layout = inflater.inflate(itemLayout, parent, false);
        } else {
            // A recycled view must already contain text1 and icon views, since both are looked up
            // and used without checks.
            layout = convertView;
        }

        TextView titleTextView = (TextView) layout.findViewById(R.id.text1);
        titleTextView.setText(getItem(position).getText());

        ImageView iconImageView = (ImageView) layout.findViewById(R.id.icon);
        // getIcon must return a valid drawable resource id, because setImageResource loads it
        // directly.
        iconImageView.setImageResource(getItem(position).getIcon());

        return layout;
    }
}
