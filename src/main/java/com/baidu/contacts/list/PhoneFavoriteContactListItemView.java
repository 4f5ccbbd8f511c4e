/*
 * A list item that, when the SIM feature flag is on, adds a hidden dual-SIM button bar as a child
 * when it is built. setDualSimSelected shows that bar and marks the row activated, or hides it
 * again.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.android.contacts.list.ContactListItemView;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.widget.PhoneFavoriteDualSimButtonLayout;
import com.tordarex.contacts.R;

/**
 * A contact row that, on a dual-SIM phone, carries a button per SIM to call the contact from; the
 * buttons show on the row the user tapped.
 */
public class PhoneFavoriteContactListItemView extends ContactListItemView {
    /**
     * Stays null when SimFeatures.simEnabled is false at construction.
     */
    PhoneFavoriteDualSimButtonLayout dualSimButtons;

    public PhoneFavoriteContactListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SimFeatures.simEnabled) {
            // Inflated with attachToRoot false so the bar itself is returned, then added
            // explicitly below.
            dualSimButtons = (PhoneFavoriteDualSimButtonLayout) LayoutInflater.from(context).inflate(
                    R.layout.phone_favorite_dual_sim_button, this, false);
            dualSimButtons.setVisibility(View.GONE);
            addView(dualSimButtons);
        }
    }

    public void setDualSimSelected(boolean selected) {
        setActivated(selected);
        // The activated state and the bar's visibility always change together.
        dualSimButtons.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
