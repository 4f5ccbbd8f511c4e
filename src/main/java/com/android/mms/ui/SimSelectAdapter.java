/*
 * Adapter for the SIM choice list in DefaultSimPreference. Each row shows an entry's display name,
 * hidden when null, and a radio button checked only at the preference's selectedIndex. Rows are
 * inflated with the preference's inflater and keep a SimViewHolder in their tag, so recycled rows
 * skip findViewById.
 */
package com.android.mms.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.List;

class SimSelectAdapter extends BaseAdapter {
    final DefaultSimPreference preference;
    List<SimEntry> items;

    public SimSelectAdapter(DefaultSimPreference defaultSimPreference, List<SimEntry> sms) {
        preference = defaultSimPreference;
        items = sms;
    }

    private void bindName(TextView view, SimEntry item) {
        if (item.displayName != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(item.displayName);
        } else
            view.setVisibility(View.GONE);
    }

    private void bindViewHolder(SimViewHolder holder, View parent) {
        holder.simName = (TextView) parent.findViewById(R.id.sim_name);
        holder.selectButton = (RadioButton) parent.findViewById(R.id.enable_select);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SimViewHolder h;

        if (v == null) {
            // With no parent given, layout parameters on the row's root are not applied.
            v = preference.inflater.inflate(R.layout.preference_sim_default_select, null);

            h = new SimViewHolder(this);
            bindViewHolder(h, v);
            v.setTag(h);
        } else
            h = (SimViewHolder)v.getTag();

        SimEntry item = (SimEntry) getItem(position);
        bindName(h.simName, item);
        h.selectButton.setChecked(preference.selectedIndex == position);

        // When the list has exactly two entries, an entry with simId -1 is shown disabled; for
        // example, ids {-1, 5} disable only the first row. Every other case re-enables all three
        // views, which a recycled row that was disabled needs.
        if (getCount() == 2 && -1 == item.simId) {
            v.setEnabled(false);
            h.simName.setEnabled(false);
            h.selectButton.setEnabled(false);
        } else {
            v.setEnabled(true);
            h.simName.setEnabled(true);
            h.selectButton.setEnabled(true);
        }

        return v;
    }
}
