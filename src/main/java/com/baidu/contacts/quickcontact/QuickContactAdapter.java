/*
 * Binds each ContactEntry in the fragment's contacts list to a row, reusing recycled rows. A row
 * shows the entry's data text and an ActionView whose icons depend on the MIME type and the
 * fragment's SIM fields. Phone and email entries with an alternate intent also get a secondary
 * button. Taps and long presses go to listeners owned by the fragment, which recover the entry
 * from the tags set here. The SIM fields are read at bind time, so rows show what loadSimState
 * last stored.
 */
package com.baidu.contacts.quickcontact;

import android.content.res.Resources;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.contacts.quickcontact.ContactEntry;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.detail.ActionIcons;
import com.baidu.contacts.detail.ActionView;
import com.baidu.contacts.sim.SimFeatures;
import com.tordarex.contacts.R;

class QuickContactAdapter extends BaseAdapter {
    final QuickContactFragment fragment;
    /**
     * Background for the action area of non-phone, non-email rows other than the last; the
     * fragment passes the theme's selectableItemBackground.
     */
    final int selectorRes;

    QuickContactAdapter(QuickContactFragment fragment, int resId) {
        this.fragment = fragment;
        this.selectorRes = resId;
    }

    @Override
    public int getCount() {
        return fragment.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactEntry entry = fragment.contacts.get(position);
        String mimeType = entry.getMimeType();
        // A recycled row keeps the previous entry's state, which is why the row background and
        // divider visibility are assigned on both branches below.
        if (null == convertView) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.strange_quickcontact_list_item, parent, false);
        }
        boolean isPhoneOrEmail = Phone.CONTENT_ITEM_TYPE.equals(mimeType) || Email.CONTENT_ITEM_TYPE.equals(mimeType);
        Resources res = fragment.getResources();
        convertView.setBackgroundDrawable(isPhoneOrEmail ? res.getDrawable(R.drawable.baidu_ic_editor_photo_name_background) : null);
        // The last row hides its bottom divider and, for non-phone, non-email entries, takes
        // quick_contact_list_selector instead of selectorRes.
        boolean isLast = position == getCount() - 1;
        int pl = res.getDimensionPixelSize(R.dimen.quickcontact_list_item_padding_left);
        int pr = res.getDimensionPixelSize(R.dimen.quickcontact_list_item_padding_right);
        View bottomDivider = convertView.findViewById(R.id.bottom_divider);
        bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(entry.getData());
        View primaryActionView = convertView.findViewById(R.id.primary_actions_view);
        // Supported MIME types get a disabled action area with no click listener; all others send
        // taps to childClickListener, which reads the entry from the tag.
        boolean isSupportedMime = SubContactsUtils.isSupportedMimeType(mimeType);
        primaryActionView.setEnabled(!isSupportedMime);
        primaryActionView.setOnClickListener(isSupportedMime ? null : fragment.childClickListener);
        primaryActionView.setTag(entry);
        if (!isPhoneOrEmail) {
            if (!isLast) {
                primaryActionView.setBackgroundDrawable(res.getDrawable(selectorRes));
            } else {
                primaryActionView.setBackgroundDrawable(res.getDrawable(R.drawable.quick_contact_list_selector));
            }
        }
        primaryActionView.setPadding(pl, 0, pr, 0);
        boolean hasIntent = entry.getIntent() != null;
        ActionView actionView = (ActionView) convertView.findViewById(R.id.action_view);
        actionView.setOnChildLongPressCallbackListener(fragment.childLongPressListener);
        actionView.setOnChildClickListener(fragment.childClickListener);
        // The Integer position tag lets ChildLongPressListener record this row and
        // getSelectedActionView find it again with findViewWithTag.
        if (SimFeatures.isSimSupported()) {
            actionView.setTag(position);
        }
        actionView.setChildrenTag(entry);
        if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) && SimFeatures.isSimSupported()) {
            // Phone rows on SIM devices show icons for both SIM slots, with the side chosen from
            // the default slot.
            actionView.setIconState(fragment.hasSimOne, fragment.hasSimTwo, actionView.toDefaultSide(fragment.defaultSimSlot));
        } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // Without SIM support, a phone row shows the phone icon only if the entry has an
            // intent.
            actionView.setSingleIcon(hasIntent ? ActionIcons.phoneIcon : 0);
        } else {
            // Other types take SimContactEntry.iconResId, or 0 for plain entries, again only when
            // an intent exists.
            int resId = entry instanceof SimContactEntry ? ((SimContactEntry) entry).iconResId : 0;
            actionView.setSingleIcon(hasIntent ? resId : 0);
        }
        if (!Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            actionView.getLeftView();
            // When only the left view shows, supported MIME types get a views_padding_right margin
            // and others get none.
            if (actionView.isOnlyLeftVisible()) {
                int rightMargin = fragment.getResources().getDimensionPixelSize(
                        R.dimen.views_padding_right);
                actionView.getLeftView().setRightMargin(isSupportedMime ? rightMargin : 0);
            }
        }
        ImageView secondaryActionButton = (ImageView) convertView.findViewById(R.id.secondary_action_button);
        // The listener, tag and icon are assigned only when the button is shown; GONE hides
        // whatever a recycled row held.
        boolean hasSecondaryAction = isPhoneOrEmail && entry.getAlternateIntent() != null;
        if (hasSecondaryAction) {
            secondaryActionButton.setOnClickListener(fragment.secondaryClickListener);
            secondaryActionButton.setTag(entry);
            secondaryActionButton.setImageDrawable(entry.getAlternateIcon());
            secondaryActionButton.setContentDescription(entry.getAlternateIconDescription());
        }
        secondaryActionButton.setVisibility(hasSecondaryAction ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
