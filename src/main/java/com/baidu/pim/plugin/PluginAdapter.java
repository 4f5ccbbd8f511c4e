/*
 * Binds the plugin list held by the PluginManager singleton to the rows of the plugin list screen.
 * The constructor takes the manager's sorted list once, so enabled plugins come first in their
 * stored order and disabled ones follow. getView shows each plugin's label with its icon on the
 * left. It uses the manager's enabled count to decide which rows show a section header: the first
 * row and the first disabled row.
 */
package com.baidu.pim.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.List;

public class PluginAdapter extends BaseAdapter {

    private Context context;
    private PluginManager manager;
    /**
     * The same list object the manager holds, sorted in place by getSortedFeatures, so adapter
     * positions match the manager's positions while that order holds.
     */
    private List<PluginEntry> features;

    private int iconSize;

    public PluginAdapter(Context context) {
        this.context = context;
        manager = PluginManager.getInstance();
        features = manager.getSortedFeatures();
        // Converts 35 dp to pixels for the current screen density, e.g. 70 px at density 2.0, and
        // uses it for both sides of the icon bounds.
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return features != null && features.size() > 0 ? features.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return features != null && features.size() > 0 ? features.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.plugin_listview_item, null);
            holder.titleView = (TextView) convertView.findViewById(android.R.id.title);
            holder.nameView = (TextView) convertView.findViewById(R.id.plugin_name);
            // Keeping the row's children unfocusable lets a tap on the row reach the list's item
            // click listener.
            holder.titleView.setFocusable(false);
            holder.nameView.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (features != null && features.size() > 0) {
            PluginEntry entry = features.get(position);
            if (entry != null) {
                String name = entry.getLabel();
                if (!TextUtils.isEmpty(name)) {
                    holder.nameView.setText(name);
                }

                Drawable drawable = entry.getIcon();
                // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be
                // set before the call or the icon has no size.
                drawable.setBounds(0, 0, iconSize, iconSize);
                holder.nameView.setCompoundDrawables(drawable, null, null, null);

                // labelResId holds a resource name, not display text, and every branch below
                // either replaces this text or hides the view.
                if (!TextUtils.isEmpty(entry.labelResId)) {
                    holder.titleView.setText(entry.labelResId);
                }

                // Example: with 3 of 5 plugins enabled, row 0 gets the enabled header, row 3 gets
                // the disabled header, and rows 1, 2 and 4 hide it. With 0 enabled, row 0 is
                // already the first disabled row, so it gets the disabled header.
                if (position == 0 && manager.getEnabledCount() == 0) {
                    holder.titleView.setText(R.string.plugin_disabled);
                    holder.titleView.setVisibility(View.VISIBLE);
                } else if (position == 0 || position == manager.getEnabledCount()) {
                    if (position == 0) {
                        holder.titleView.setText(R.string.plugin_enabled);
                    } else if (position == manager.getEnabledCount()) {
                        holder.titleView.setText(R.string.plugin_disabled);
                    }
                    holder.titleView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
