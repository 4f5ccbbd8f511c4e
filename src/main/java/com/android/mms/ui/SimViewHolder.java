/*
 * Caches a SIM row's name text and radio button after the first lookup; the adapter reference is
 * stored but not read here.
 */
package com.android.mms.ui;

import android.widget.RadioButton;
import android.widget.TextView;

class SimViewHolder {
    final SimSelectAdapter adapter;
    TextView simName;
    RadioButton selectButton;

    SimViewHolder(SimSelectAdapter simSelectAdapter) {
        adapter = simSelectAdapter;
    }
}
