/*
 * Binds contact rows to PhoneFavoriteContactListItemView and, when SIM support is on, wires each
 * row's two dual-SIM buttons. A fragment calls setSelectedPosition on a tap; the redraw that
 * follows highlights that row and registers this adapter as its buttons' slot listener. The
 * buttons' layout then comes back through onLayoutChanged to the host's setDualSimLayout. Both
 * buttons carry the row position as their tag for the click listeners.
 */
package com.baidu.contacts.list;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.contacts.list.ContactListAdapter;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.widget.LayoutChangeListener;
import com.baidu.contacts.widget.PhoneFavoriteDualSimButtonLayout;

public class PhoneFavoriteAdapter extends ContactListAdapter implements LayoutChangeListener {

    private static final String TAG = PhoneFavoriteAdapter.class.getSimpleName();
    ContactUriListener listener;
    /**
     * The row whose dual-SIM buttons are shown; INVALID_POSITION means no row is selected.
     */
    private int selectedPosition = ListView.INVALID_POSITION;
    private final View.OnClickListener checkClickListener = new PrimaryActionClickListener(this);
    private final View.OnClickListener secondaryClickListener = new SecondaryActionClickListener(this);
    public DualSimLayoutCallback host = null;

    public PhoneFavoriteAdapter(Context context) {
        super(context);
    }

    /**
     * Each new row takes the unknown-name text, quick-contact setting and photo position from the
     * adapter.
     */
    @Override
    protected View newView(Context context, int partition, Cursor cursor, int position,
            ViewGroup parent) {
        PhoneFavoriteContactListItemView view = new PhoneFavoriteContactListItemView(context, null);
        view.setUnknownNameText(getUnknownNameText());
        view.setQuickContactEnabled(isQuickContactEnabled());
        view.setPhotoPosition(getPhotoPosition());
        return view;
    }

    /**
     * Only a valid position forces a redraw. Clearing with -1 just records the change, and the old
     * highlight stays until rows are rebound.
     */
    public void setSelectedPosition(int position, long id) {
        selectedPosition = position;
        if (selectedPosition != ListView.INVALID_POSITION) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected void bindView(View itemView, int partition, Cursor cursor, int position) {
        super.bindView(itemView, partition, cursor, position);
        bindDualSim((PhoneFavoriteContactListItemView)itemView, position);
    }

    /**
     * For example, with selectedPosition 4, binding row 4 highlights it and adds the slot
     * listener, while row 3 is bound unhighlighted. Rows are recycled, so every row has its
     * highlight and listeners set again on each bind.
     */
    private void bindDualSim(PhoneFavoriteContactListItemView view, int position) {
        if (SimFeatures.simEnabled) {
            boolean highlighted = position != ListView.INVALID_POSITION && position == selectedPosition;
            view.setDualSimSelected(highlighted);
            view.dualSimButtons.blueButton.setOnClickListener(checkClickListener);
            view.dualSimButtons.greenButton.setOnClickListener(secondaryClickListener);

            if (position == selectedPosition) {
                view.dualSimButtons.setSlotListener(this, position == selectedPosition);
            }

            // The tag lets the shared click listeners tell which row's button was pressed.
            Integer pos = new Integer(position);
            view.dualSimButtons.blueButton.setTag(pos);
            view.dualSimButtons.greenButton.setTag(pos);
        }
    }

    public void setHost(DualSimLayoutCallback host) {
        this.host = host;
    }

    public void setListener(ContactUriListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the active button layout to the host so the host can dismiss it on an outside touch;
     * nothing is passed on when no host is set.
     */
    @Override
    public void onLayoutChanged(PhoneFavoriteDualSimButtonLayout layout) {
        if (host != null) {
            host.setDualSimLayout(layout);
        }
    }

}
