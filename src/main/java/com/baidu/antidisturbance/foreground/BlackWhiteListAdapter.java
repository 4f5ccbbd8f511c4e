/*
 * Adapts a shared list of AreaRecord rows to a ListView using two view types: title rows (types
 * 21, 22, 23) and entry rows (type 0 white number, 1 black number, 2 segment, 3 area). getView
 * inflates a row or reuses one, binds its text and icons by record type, and attaches edit and
 * remove listeners to the row's left and right parts. Those listeners read this adapter's context,
 * handler, blackList flag and last-click fields, so every row shares one click-throttling state.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.sms.AreaRecord;
import com.tordarex.contacts.R;

import java.util.List;

public class BlackWhiteListAdapter extends BaseAdapter {
    /**
     * Used here for strings and layout inflation, and by the click listeners to build dialogs and
     * start activities.
     */
    Context context;
    /**
     * The list is kept by reference, so changes the load tasks make to that list appear after
     * notifyDataSetChanged.
     */
    private List<AreaRecord> items;
    private LayoutInflater inflater;
    /**
     * Set through setBlackList. It picks the list name shown in removal dialogs and decides what
     * RemoveConfirmListener does after a deletion.
     */
    boolean blackList = false;

    /**
     * Receives the messages that RemoveConfirmListener posts after a deletion.
     */
    Handler handler;

    /**
     * The time and view id of the last accepted remove click. ItemRemoveClickListener reads and
     * writes them to drop repeated clicks within one second.
     */
    long lastClickTime = 0;
    int lastClickId = -1;


    public BlackWhiteListAdapter(Context context, Handler handler, List<AreaRecord> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.handler = handler;
        this.lastClickTime = 0;
    }

    /**
     * A row counts as a title when its type is one of the section codes 21, 22 or 23 that the load
     * tasks insert before each group.
     */
    private boolean isTitleItem(int position) {
        return items.get(position).type == 21
                || items.get(position).type == 22
                || items.get(position).type == 23;
    }

    /**
     * Only the three section codes set a label. Any other type leaves a reused view showing its
     * previous text.
     */
    private void bindTitle(ViewHolder holder, int position) {
        AreaRecord record = items.get(position);
        if (null != holder && null != record) {
            switch (record.type) {
                case 21:
                    holder.titleText.setText(context
                            .getString(R.string.item_black_title_num));
                    break;
                case 22:
                    holder.titleText.setText(context
                            .getString(R.string.item_black_title_num_seg));
                    break;
                case 23:
                    holder.titleText.setText(context
                            .getString(R.string.item_black_title_area));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Black numbers show the area with its brackets only when an area is known. The icons show
     * whether calls (phone == 1) and messages (msg == 1) from the number are blocked.
     */
    private void bindNumberItem(ViewHolder holder, AreaRecord record) {
        if(null != holder && null != record) {
            // The number's place stands in brackets; a number of no known area shows none.
            int areaShown = TextUtils.isEmpty(record.area) ? View.GONE : View.VISIBLE;
            holder.leftText.setVisibility(areaShown);
            holder.areaText.setVisibility(areaShown);
            holder.areaText.setText(record.area);
            holder.rightText.setVisibility(areaShown);
            holder.nameText.setVisibility(View.VISIBLE);
            // An empty or null number shows a placeholder string instead.
            if (TextUtils.isEmpty(record.number)) {
                holder.numberText.setText(R.string.phone_number_unkownn);
            } else {
                holder.numberText.setText(record.number);
            }

            // With no name but a known area, the area is shown both in the brackets and on the
            // name line.
            if (TextUtils.isEmpty(record.name) && !TextUtils.isEmpty(record.area)) {
                holder.nameText.setText(record.area);
            } else {
                holder.nameText.setText(record.name);
            }

            if(record.msg == 1) {
                holder.msgIcon.setVisibility(View.VISIBLE);
            }else {
                holder.msgIcon.setVisibility(View.GONE);
            }

            if(record.phone == 1) {
                holder.phoneIcon.setVisibility(View.VISIBLE);
            }else {
                holder.phoneIcon.setVisibility(View.GONE);
            }
            LightLog.log("BlackWhiteListAdapter", "Robin adapter location : " + record.area);
        }
    }

    /**
     * A segment shows its prefix followed by " *", so 138 is shown as "138 *". The area, bracket
     * and name views are hidden explicitly because a reused row may have left them visible.
     */
    private void bindSegmentItem(ViewHolder holder, AreaRecord record) {
        if(null != holder && null != record) {
            if (TextUtils.isEmpty(record.number)) {
                holder.numberText.setText(R.string.phone_number_unkownn);
            } else {
                holder.numberText.setText(record.number + " " + "*");
            }

            if(record.msg == 1) {
                holder.msgIcon.setVisibility(View.VISIBLE);
            }else {
                holder.msgIcon.setVisibility(View.GONE);
            }

            if(record.phone == 1) {
                holder.phoneIcon.setVisibility(View.VISIBLE);
            }else {
                holder.phoneIcon.setVisibility(View.GONE);
            }
            holder.leftText.setVisibility(View.GONE);
            holder.areaText.setVisibility(View.GONE);
            holder.rightText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        }
    }

    /**
     * An area entry shows the stored text and the two block icons.
     */
    private void bindAreaItem(ViewHolder holder, AreaRecord record) {
        if(null != holder && null != record) {
            if(record.msg == 1) {
                holder.msgIcon.setVisibility(View.VISIBLE);
            }else {
                holder.msgIcon.setVisibility(View.GONE);
            }

            if(record.phone == 1) {
                holder.phoneIcon.setVisibility(View.VISIBLE);
            }else {
                holder.phoneIcon.setVisibility(View.GONE);
            }
            LightLog.log("BlackWhiteListAdapter", "Robin adapter num : " + record.number + " area : " + record.area);
            holder.numberText.setText(record.number);
            // The name, left, right and area texts are hidden; the area stays in the number field.
            holder.leftText.setVisibility(View.GONE);
            holder.areaText.setVisibility(View.GONE);
            holder.rightText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        AreaRecord record = items.get(position);
        if (null != holder && null != record) {
            // 0: white number, 1: black number, 2: black segment, 3: black area
            switch (record.type) {
                // Every view is set explicitly, including hiding both icons, because convertView
                // may carry the state of a black-list row.
                case 0:
                    holder.leftText.setVisibility(View.GONE);
                    holder.areaText.setVisibility(View.GONE);
                    holder.rightText.setVisibility(View.GONE);
                    holder.nameText.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(record.number)) {
                        holder.numberText.setText(R.string.phone_number_unkownn);
                    } else {
                        holder.numberText.setText(record.number);
                    }

                    if (TextUtils.isEmpty(record.name) && !TextUtils.isEmpty(record.area)) {
                        holder.nameText.setText(record.area);
                    } else {
                        holder.nameText.setText(record.name);
                    }
                    holder.msgIcon.setVisibility(View.GONE);
                    holder.phoneIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    bindNumberItem(holder, record);
                    break;
                case 2:
                    bindSegmentItem(holder, record);
                    break;
                case 3:
                    bindAreaItem(holder, record);
                    break;
                default:
                    break;
            }
        }
    }

    public void setBlackList(boolean black) {
        this.blackList = black;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Title rows return null, so a caller cannot use them as records.
        return isTitleItem(position) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the title layout and 1 the entry layout. This must agree with getViewTypeCount
        // so the ListView hands back only views of the matching layout.
        return isTitleItem(position) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder viewHolder = null;
        // A new row inflates the layout for its type and keeps the views it finds in a ViewHolder
        // stored as the tag. A reused row takes its holder back from the tag.
        if (null == convertView) {
            viewHolder = new ViewHolder(this);
            switch (viewType) {
                case 0:
                    viewHolder = new ViewHolder(this);
                    // A title holder fills only titleText and leaves every other field null.
                    convertView = inflater.inflate(R.layout.item_black_title, null);
                    viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_item_black_title);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_black_number, null);
                    viewHolder.numberText = (TextView) convertView.findViewById(R.id.tv_num);
                    viewHolder.areaText = (TextView) convertView.findViewById(R.id.tv_area);
                    viewHolder.leftText = (TextView) convertView.findViewById(R.id.left);
                    viewHolder.rightText = (TextView) convertView.findViewById(R.id.right);

                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                    viewHolder.msgIcon = (ImageView) convertView.findViewById(R.id.iv_msg);
                    viewHolder.phoneIcon = (ImageView) convertView.findViewById(R.id.iv_phone);
                    viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_del);
                    viewHolder.leftLayout = (RelativeLayout)convertView.findViewById(R.id.layout_left);
                    viewHolder.rightLayout = (LinearLayout)convertView.findViewById(R.id.layout_right);
                    break;
                default:
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (viewType == 0) {
            bindTitle(viewHolder, position);
        }
        if (viewType == 1) {
            bindItem(viewHolder, position);
        }

        // Both calls run for every row. A title holder has no left or right layout, and the try
        // blocks in the bind methods absorb that, so only entry rows end up with listeners.
        bindLeftClick(viewHolder, position);
        bindRightClick(viewHolder, position);

        return convertView;
    }

    /**
     * A fresh listener on each bind ties the left part to the record now at this position, because
     * the view may have shown another record before. The listener opens the editor for that
     * record.
     */
    private void bindLeftClick(ViewHolder viewHolder, int position) {
        AreaRecord record = items.get(position);
        if(null != viewHolder) {
            try {
                viewHolder.leftLayout.setOnClickListener(new NumberEditClickListener(this, record));
            }catch(Exception e) {
            }
        }
    }

    /**
     * As with the left part, the listener is rebuilt on each bind, so the right part asks to
     * remove the record currently shown.
     */
    private void bindRightClick(ViewHolder viewHolder, int position) {
        AreaRecord record = items.get(position);
        if(null != viewHolder) {
            try {
                viewHolder.rightLayout.setOnClickListener(new ItemRemoveClickListener(this, record));

            }catch(Exception e) {
            }
        }
    }
}
