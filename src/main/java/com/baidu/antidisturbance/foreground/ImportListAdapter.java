/*
 * List adapter that shows ContactInfo rows in one of three layouts chosen by the integer mode.
 * Modes 1 and 3 use the SMS row, modes 2 and 4 use the call row, and any other mode uses the plain
 * contact row. getView inflates a layout and caches its child views in an ImportViewHolder stored
 * as the view's tag, then bindRow fills them. Both methods switch on the same mode, and mode is
 * set only in the constructor, so a recycled view has the fields bindRow expects. Location text
 * and number labels come from anti-spam stores created once in the constructor.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactInfo;
import com.android.sim.DualSimSwitch;
import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.NumberListStore;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.List;

public class ImportListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference, not copied. getCount and getView read it directly, so changes to the
     * caller's list show after notifyDataSetChanged.
     */
    private List<ContactInfo> records;

    private LayoutInflater inflater;

    /**
     * Supplies the location text for each bound number.
     */
    private AntiSpamDataSource spamEngine;

    /**
     * Looks up a stored label for a number in the call-row modes.
     */
    private NumberListStore tagEngine;

    /**
     * Picks both the row layout in getView and the binding branch in bindRow.
     */
    private int mode;

    public ImportListAdapter(Context context, List<ContactInfo> contacts, int mode) {
        this.context = context;
        this.records = contacts;
        this.mode = mode;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.spamEngine = AntiSpamProvider.getInstance().newDataSource(this.context);
        this.tagEngine = AntiSpamProvider.getInstance().newLabelStore(this.context);
    }

    /**
     * Fills one row for the given mode. It may only touch views that getView found for that same
     * mode, because the others are null in the holder. A null holder is ignored.
     */
    private void bindRow(ImportViewHolder holder, int mode, ContactInfo info) {
        Drawable icon = null;
        String loc = null;
        String label = null;
        if (holder == null) {
            return;
        }
        switch (mode) {
            case 1:
            case 3:
                loc = spamEngine.queryLocation(info.number, false, true);
                // The name is preferred, and a null or empty name falls back to the raw number.
                if (TextUtils.isEmpty(info.name)) {
                    holder.number.setText(info.number);
                } else {
                    holder.number.setText(info.name);
                }
                // On dual-SIM devices the icon follows the contact's group and is made visible.
                // Otherwise a fixed SIM-one icon is set and visibility is left as it was.
                if (DualSimSwitch.isDualCard) {
                    icon = ToastUtil.getGroupIcon(context, info.group);
                    holder.icon.setImageDrawable(icon);
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    icon = context.getResources().getDrawable(R.drawable.simcard1);
                    holder.icon.setImageDrawable(icon);
                }
                // In this branch the location is wrapped in parentheses, while the call-row branch
                // shows it bare.
                if (!TextUtils.isEmpty(loc)) {
                    holder.location.setText("(" + loc + ")");
                } else {
                    holder.location.setText("");
                }
                // Source 2 shows the multi-message index in place of the content line, and any
                // other source shows the content.
                if (info.source == 2){
                    holder.multiIndex.setVisibility(View.VISIBLE);
                    holder.content.setVisibility(View.GONE);
                } else {
                    holder.multiIndex.setVisibility(View.GONE);
                    holder.content.setVisibility(View.VISIBLE);
                }
                holder.time.setText(ToastUtil.formatTime(info.timestamp));
                // The content text comes from the label field and is set even while the content
                // view is hidden.
                holder.content.setText(info.label);
                break;
            case 4:
            case 2:
                loc = spamEngine.queryLocation(info.number, false, true);
                if (TextUtils.isEmpty(info.name)) {
                    // A nameless entry shows its number only if CallRecordStore accepts it as a
                    // phone number. Otherwise it shows the unknown-number string.
                    if (CallRecordStore.isPhoneNumber(info.number)) {
                        holder.number.setText(info.number);
                    } else {
                        holder.number.setText(R.string.phone_number_unkownn);
                    }
                } else {
                    holder.number.setText(info.name);
                }
                if (DualSimSwitch.isDualCard) {
                    icon = ToastUtil.getGroupIcon(context, info.group);
                    holder.icon.setImageDrawable(icon);
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    icon = context.getResources().getDrawable(R.drawable.simcard1);
                    holder.icon.setImageDrawable(icon);
                }
                // A status above 1 is shown as a count, so 3 gives "(3)". A status of 0 or 1
                // leaves it blank.
                if (info.status > 1) {
                    holder.count.setText("(" + info.status + ")");
                } else {
                    holder.count.setText("");
                }
                if (!TextUtils.isEmpty(loc)) {
                    holder.location.setText(loc);
                } else {
                    holder.location.setText("");
                }
                holder.time.setText(ToastUtil.formatTime(info.timestamp));
                // The value of count picks the type text: 2 gives the outgoing string, 1 the
                // incoming string and 3 the unanswered string. Any other value clears it.
                if (info.count == 2) {
                    holder.type.setText(context.getString(R.string.phone_outcall));
                } else if (info.count == 1) {
                    holder.type.setText(context.getString(R.string.phone_incoming));
                } else if (info.count == 3) {
                    holder.type.setText(context.getString(R.string.phone_unanwser));
                } else {
                    holder.type.setText("");
                }
                // For a starred entry with count 3, a further string is appended to the type text
                // after a space.
                if(info.starred && info.count == 3){
                    holder.type.setText(holder.type.getText()+" "+context.getString(R.string.xiang_yi_sheng));
                }
                SpamNumberInfo number = null;
                // When no record is found or its label is empty, the label box and report icon are
                // hidden and the type text is shown.
                number = tagEngine.findNumber(info.number);
                if (number != null) {
                    label = number.getLabel();
                }
                if (TextUtils.isEmpty(label)) {
                    holder.reportIcon.setVisibility(View.GONE);
                    holder.type.setVisibility(View.VISIBLE);
                    holder.labelLayout.setVisibility(View.GONE);
                } else {
                    // Both branches set the same background, so label type 13 looks like any other
                    // label.
                    if (tagEngine.getLabelType(label) == 13) {
                        holder.labelLayout
                                .setBackgroundResource(R.drawable.antispam_usefull_tag_bg);
                    } else {
                        holder.labelLayout.setBackgroundResource(R.drawable.antispam_usefull_tag_bg);
                    }
                    holder.labelLayout.setVisibility(View.VISIBLE);
                    holder.label.setText(label);
                    // The number is non-null here, since a non-empty label can only come from it.
                    // The report icon follows isLocal() and is set only in mode 2.
                    if (mode == 2) {
                        holder.reportIcon.setVisibility(number.isLocal() ?
                                View.VISIBLE : View.GONE);
                    }
                }
                break;
            // Modes outside 1 to 4 fill only the name and number of the contact row.
            default:
                holder.name.setText(info.name);
                holder.number.setText(info.number);
                break;
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    /**
     * Returns the boxed position, not the ContactInfo, so callers must index the list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * The position doubles as the id, so ids change whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row only when no view is offered for reuse. A reused view is expected to come
     * from this adapter with its holder in the tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactInfo contact = records.get(position);
        ImportViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ImportViewHolder(this);
            if (mode == 3 || mode == 1) {
                // Inflating with a null parent means the layout root's own layout parameters are
                // not applied.
                convertView = inflater.inflate(R.layout.import_sms_list_item, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.simcard_icon);
                viewHolder.number = (TextView) convertView.findViewById(R.id.phone_number);
                viewHolder.location = (TextView) convertView.findViewById(R.id.phone_loc);
                viewHolder.time = (TextView) convertView.findViewById(R.id.sms_time);
                viewHolder.content = (TextView) convertView.findViewById(R.id.sms_content);
                viewHolder.multiIndex = (TextView) convertView.findViewById(R.id.multimsg_index);
            } else if (mode == 4 || mode == 2) {
                convertView = inflater.inflate(R.layout.import_phone_list_item, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.simcard_icon);
                viewHolder.number = (TextView) convertView.findViewById(R.id.phone_number);
                viewHolder.count = (TextView) convertView.findViewById(R.id.phone_count);
                viewHolder.location = (TextView) convertView.findViewById(R.id.phone_loc);
                viewHolder.time = (TextView) convertView.findViewById(R.id.phone_time);
                viewHolder.type = (TextView) convertView.findViewById(R.id.phone_type);
                viewHolder.labelLayout = (LinearLayout) convertView
                        .findViewById(R.id.phone_label_and_padding);
                viewHolder.label = (TextView) convertView.findViewById(R.id.phone_label);
                viewHolder.reportIcon = (ImageView) convertView
                        .findViewById(R.id.report_icon);
            } else {
                convertView = inflater.inflate(R.layout.import_contact_list_item, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.contact_name);
                viewHolder.number = (TextView) convertView.findViewById(R.id.contact_phone);
            }

            // Storing the holder lets later reuses of this view skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImportViewHolder) convertView.getTag();
        }

        bindRow(viewHolder, mode, contact);

        return convertView;
    }

}
