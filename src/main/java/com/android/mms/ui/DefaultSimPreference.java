/*
 * Builds the dialog afresh each time it opens. It reads the SIM of slots 0 and 1 into entries,
 * checks the slot that AppConstants.resetSlot returns and shows them as a single-choice list. A
 * tap on a row stores that slot as the SMS slot and closes the dialog.
 */
package com.android.mms.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.android.sim.AppConstants;
import com.android.sim.SimInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the SIM that sends messages: one row per slot, an empty slot's row (SIM id -1) without a
 * name and not pickable. The choice is the default SMS slot.
 */
public class DefaultSimPreference extends DialogPreference {
    final LayoutInflater inflater;
    int selectedIndex;
    private final List<SimEntry> entries = new ArrayList<SimEntry>();

    public DefaultSimPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        entries.clear();
        // Each entry's index equals its slot, so a tapped position can be stored as the slot
        // itself.
        for (int slot = 0; slot < 2; slot++) {
            SimInfo info = SimInfo.fromSlot(getContext(), slot);
            SimEntry entry = new SimEntry();
            entry.displayName = info == null ? null : info.displayName;
            entry.simId = info == null ? -1 : info.rowId;
            entries.add(entry);
        }
        selectedIndex = AppConstants.resetSlot(getContext());
        builder.setSingleChoiceItems(new SimSelectAdapter(this, entries), selectedIndex, this);
        // There is no positive button, because the tap itself is the choice.
        builder.setPositiveButton(null, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        // List rows give 0 or 1. The dialog's buttons give negative values and store nothing.
        if (which >= 0) {
            selectedIndex = which;
            AppConstants.setSmsSlot(getContext(), which);
            dialog.dismiss();
        }
    }
}
