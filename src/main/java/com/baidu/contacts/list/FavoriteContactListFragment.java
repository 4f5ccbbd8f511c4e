/*
 * Shows favorite contacts and sends the tapped row's contact URI, with a SIM slot, to a
 * ContactUriListener. Slot selection follows the same SimInfoMgr modes as the main contact list;
 * mode 3 highlights the row so its dual-SIM buttons can be used. The adapter reports those
 * buttons' layout back through setDualSimLayout, onTouch tracks whether a drag is in progress, and
 * handleTouchEvent dismisses the layout on a touch outside it.
 */
package com.baidu.contacts.list;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.contacts.SimInfoMgr;
import com.android.contacts.list.ContactEntryListAdapter;
import com.android.contacts.list.ContactEntryListFragment;
import com.android.contacts.list.ContactListAdapter;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.widget.PhoneFavoriteDualSimButtonLayout;
import com.tordarex.contacts.R;

public class FavoriteContactListFragment extends ContactEntryListFragment implements DualSimLayoutCallback {

    public PhoneFavoriteDualSimButtonLayout dualSimLayout;
    private ContactUriListener listener;
    private String[] buffer = new String[1];
    private SimInfoMgr simInfoMgr;
    public boolean touching = false;

    public FavoriteContactListFragment() {
        setQuickContactEnabled(true);
        setPhotoLoaderEnabled(true);
        setSectionHeaderDisplayEnabled(true);
        simInfoMgr = SimInfoMgr.getInstance();
    }

    /**
     * Does nothing without a listener or an adapter. A null URI from a cursor that is not yet
     * loaded is passed on to the listener unchanged.
     */
    private void openItem(final int position, final int slotId) {
        ContactUriListener listener = this.listener;
        if (listener != null) {
            ContactEntryListAdapter adapter = getAdapter();
            if (adapter != null) {
                ContactListAdapter phoneFavoriteAdapter =
                        (ContactListAdapter)adapter;
                Uri uri = phoneFavoriteAdapter.getContactUri(position);
                listener.onUriSelected(uri, slotId);
            }
        }
    }

    @Override
    protected void onItemClick(int pos, long id) {
        if (SimFeatures.simEnabled) {
            switch (simInfoMgr.simSelectionMode) {
                case -1:
                case 0:
                    openItem(pos, 0);
                    break;

                case 1:
                    openItem(pos, 1);
                    break;

                case 2:
                    openItem(pos, simInfoMgr.getDefaultSlot());
                    break;

                case 3: // let the user pick the SIM from the item's buttons
                    ((PhoneFavoriteAdapter)getAdapter()).setSelectedPosition(pos, id);
                    break;

                default:
                    openItem(pos, -1);
                    break;
            }
        } else {
            openItem(pos, -1);
        }
    }

    public void setListener(ContactUriListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDualSimLayout(PhoneFavoriteDualSimButtonLayout layout) {
        this.dualSimLayout = layout;
    }

    /**
     * When the open layout consumes an outside touch, it is dropped, the selection is set to -1,
     * and the method returns true. Touches are ignored while a drag is in progress.
     */
    public boolean handleTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (dualSimLayout != null && touching == false) {
            if (dualSimLayout.handleTouchOutside(ev)) {
                result = true;
                dualSimLayout = null;
                ((PhoneFavoriteAdapter)getAdapter()).setSelectedPosition(-1, -1);
            }
        }
        return result;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.phone_contact_tile_list_ex, null);
    }

    /**
     * The listener is copied into the adapter only here, so setListener must be called before the
     * adapter is created for taps on the SIM buttons to reach it.
     */
    @Override
    protected ContactEntryListAdapter createAdapter() {
        PhoneFavoriteAdapter adapter = new PhoneFavoriteAdapter(getActivity());
        adapter.setListener(listener);
        adapter.setHost(this);
        return adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the list still handles the touch after the drag state is recorded.
        super.onTouch(v,event);
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            touching = true;
        } else {
            touching = false;
        }
        return false;
    }

}
