/*
 * Offers three fixed actions when a dialpad search finds no contact: add the typed number to a
 * contact, message it, or open yellow pages. Rows come from parallel label and icon arrays indexed
 * by position, and a click maps its position to performAction with the input's digits stripped of
 * separators. setInput must be called before any click, since onOptionClicked reads searchInput.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.tordarex.contacts.R;

public class NoMatchAdapter extends BaseAdapter {
    protected EditText searchInput;
    private Context context;
    private NoMatchViewTag viewTag;
    /**
     * optionLabels and optionIcons are parallel: index 0 add contact, 1 message, 2 yellow pages,
     * matching performAction's action codes.
     */
    private int[] optionLabels = new int[]{R.string.stranger_add_to_contact,
            R.string.dial_send_message, R.string.dial_to_yellowpages};
    private int[] optionIcons = new int[]{R.drawable.ic_add_new_contact,
            R.drawable.ic_add_message, R.drawable.ic_call_list_yellowpages};

    public NoMatchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Action 0 opens the contact selection dialog with the number as both phone and query extras;
     * 1 opens an SMS composer addressed to smsto plus the number; 2 opens yellow pages without the
     * number. Other codes do nothing.
     */
    private void performAction(String number, int action) {
        Intent intent;
        if (action == 0) {
            intent = new Intent("android.intent.action.INSERT_OR_EDIT");
            intent.setClass(this.context, ContactSelectionDialogActivity.class);
            intent.setType("vnd.android.cursor.item/raw_contact");
            Bundle extras = new Bundle();
            extras.putString("phone", number);
            extras.putString("query", number);
            if (!extras.isEmpty()) {
                intent.putExtras(extras);
            }

            this.context.startActivity(intent);
        } else if (2 == action) {
            intent = new Intent();
            intent.setAction("com.baidu.yellowpages.YELLOW_PAGES");
            this.context.startActivity(intent);
        } else if (1 == action) {
            intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + number));
            this.context.startActivity(intent);
        }

    }

    public void setInput(EditText input) {
        this.searchInput = input;
    }

    /**
     * Only clicks on a view carrying the no_match_layout id act; the position is passed straight
     * through as the action code, so it must match the array order.
     */
    public void onOptionClicked(ListView listView, View view, int position, long id) {
        if (view.getId() == R.id.no_match_layout) {
            if (position == 0) {
                // stripSeparators drops formatting such as spaces and dashes, so "138-0013"
                // becomes "1380013".
                this.performAction(PhoneNumberUtils.stripSeparators(this.searchInput.getText().toString()), 0);
            } else if (2 == position) {
                this.performAction(PhoneNumberUtils.stripSeparators(this.searchInput.getText().toString()), 2);
            } else if (1 == position) {
                this.performAction(PhoneNumberUtils.stripSeparators(this.searchInput.getText().toString()), 1);
            }
        }

    }

    @Override
    public int getCount() {
        // Three rows, the length of optionLabels.
        return this.optionLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoMatchViewHolder viewHolder = null;
        // Icons and labels are set only on this inflation path; a recycled convertView is returned
        // as it was.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.no_match_layout, null);
            viewHolder = new NoMatchViewHolder();
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.no_match_layout);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.itemIcon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.itemText);
            // viewTag is replaced on each inflation and records the position the row was first
            // built for.
            viewTag = new NoMatchViewTag(this);
            viewTag.position = position;
            convertView.setTag(viewTag);
        }

        if (viewHolder != null) {
            if (position == 0) {
                viewHolder.icon.setBackgroundResource(this.optionIcons[0]);
                viewHolder.label.setText(this.optionLabels[0]);
            } else if (1 == position) {
                viewHolder.icon.setBackgroundResource(this.optionIcons[1]);
                viewHolder.label.setText(this.optionLabels[1]);
            } else if (2 == position) {
                viewHolder.icon.setBackgroundResource(this.optionIcons[2]);
                viewHolder.label.setText(this.optionLabels[2]);
            }
        }

        return convertView;
    }
}
