/*
 * An image button tied to a SIM slot. It stamps that slot onto call intents and lets its owner set
 * its right margin.
 */
package com.baidu.contacts.detail;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.sim.AppConstants;

/**
 * One button of an ActionView, standing for a SIM slot (-1: no particular SIM): a call started
 * from it goes out on that slot.
 */
public class PosImageView extends ImageView {
    /**
     * Package-visible, so classes in this package can read or change the slot directly.
     */
    int slotId = -1;

    public PosImageView(Context context, int slotId) {
        super(context);
        this.slotId = slotId;
    }

    /** Marks the call intent with this button's SIM slot. */
    public void setSlotId(Intent intent) {
        // A null intent or slot -1 leaves the intent without a slot extra.
        if (intent != null && slotId != -1) {
            AppConstants.putCallSlotExtra(getContext(), intent, slotId);
        }
    }

    public void setRightMargin(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only LinearLayout params have the margin used here; with other params, or none, nothing
        // changes.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).rightMargin = margin;
            // Setting the params again makes the view request a new layout with the margin.
            setLayoutParams(params);
        }
    }
}
