/*
 * Shows a contact's entries in a ListView and relays taps on them to a QuickContactCallback. The
 * fragment owns one instance of each listener, and they read its callback and write selectedTag
 * through package access. Both setContacts and onCreateView rebuild the adapter, so they can run
 * in either order; the list fills once both the contacts and the list view exist. A long press
 * stores a row position in selectedTag, and dispatchMotionEvent clears it when that row's
 * ActionView handles a touch outside it.
 */
package com.baidu.contacts.quickcontact;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.contacts.SimInfoMgr;
import com.android.contacts.quickcontact.ContactEntry;
import com.android.contacts.util.ThemeUtils;
import com.baidu.contacts.detail.ActionView;
import com.baidu.contacts.detail.ChildLongPressCallback;
import com.baidu.contacts.sim.SimFeatures;
import com.tordarex.contacts.R;

import java.util.List;

public class QuickContactFragment extends Fragment {
    List<ContactEntry> contacts;
    private RelativeLayout rootView;
    private ListView listView;
    /**
     * Index of the selected ActionView.
     */
    int selectedTag = -1;
    QuickContactCallback callback;
    protected final OnClickListener childClickListener = new ChildClickListener(this);

    protected final OnClickListener secondaryClickListener = new SecondaryClickListener(this);
    protected final OnClickListener detailClickListener = new DetailClickListener(this);
    final ChildLongPressCallback childLongPressListener = new ChildLongPressListener(this);
    private final OnClickListener headerClickListener = new HeaderClickListener(this);
    /**
     * Whether has sim cards or not
     */
    boolean hasSimOne, hasSimTwo;
    /**
     * Default sim slot id
     */
    int defaultSimSlot = -1;

    public QuickContactFragment() {
        super();
        // The instance survives configuration changes, keeping contacts, callback and selectedTag
        // while onCreateView builds fresh views and reloads SIM state.
        setRetainInstance(true);
    }

    private void refreshAdapter() {
        if (null != contacts && null != listView) {
            // The theme's selectable background becomes the adapter's selectorRes; each call sets
            // a new adapter.
            int resId = ThemeUtils.getAttributeResourceId(getActivity().getTheme(), android.R.attr.selectableItemBackground);
            listView.setAdapter(new QuickContactAdapter(QuickContactFragment.this, resId));
        }
    }

    /**
     * Load sim state if the device supports sim features
     */
    private void loadSimState() {
        // Without SIM support, both flags stay false and defaultSimSlot keeps -1.
        if (SimFeatures.isSimSupported()) {

            hasSimOne = SimInfoMgr.getInstance().isSimReady(0);
            hasSimTwo = SimInfoMgr.getInstance().isSimReady(1);

            defaultSimSlot = SimInfoMgr.getInstance().getDefaultSlot();
        }
    }

    /**
     * Gets the selected ActionView.
     *
     * @return The ActionView which is selected.
     */
    public ActionView getSelectedActionView() {
        ActionView selectedActionView = null;
        // -1 means no selection. findViewWithTag matches the Integer position the adapter set on
        // the ActionView and returns null when no current child carries it.
        if (null != listView && selectedTag != -1) {
            View selectedView = listView.findViewWithTag(selectedTag);
            selectedActionView = selectedView instanceof ActionView ? (ActionView) selectedView : null;
        }
        return selectedActionView;
    }

    public void dispatchMotionEvent(MotionEvent ev) {
        ActionView selectedActionView = getSelectedActionView();
        if (null != selectedActionView) {
            // Selection clears only when the ActionView reports that it handled the outside touch.
            if (selectedActionView.handleTouchOutside(ev)) {
                selectedTag = -1;
            }
        }
    }

    public void setCallback(QuickContactCallback callback) {
        this.callback = callback;
    }

    public void setContacts(List<ContactEntry> entries) {
        this.contacts = entries;
        refreshAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.quickcontact_list_fragment, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listView.setItemsCanFocus(true);
        listView.setDivider(null);
        listView.setDividerHeight(0);

        loadSimState();
        rootView.setOnClickListener(headerClickListener);
        refreshAdapter();
        return rootView;
    }
}
