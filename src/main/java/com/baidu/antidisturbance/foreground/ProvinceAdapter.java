/*
 * List adapter for the top province grid of ImportBlackAreaActivity that draws the activity's
 * topAreas list into item_area rows. The row whose position equals areaType is highlighted and,
 * past the first four positions, also shows its index icon. Every other row takes the theme's
 * primary text color with the icon hidden. Binding any row also sets the shared pendingId back to
 * -1.
 */
package com.baidu.antidisturbance.foreground;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;

public class ProvinceAdapter extends BaseAdapter {
    final ImportBlackAreaActivity activity;

    public ProvinceAdapter(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    private void bindProvinceRow(ProvinceViewHolder holder, int pos) {
        String area = activity.topAreas.get(pos);
        if (pos == activity.areaType) {
            LightLog.log("ProvinceAdapter", "Robin area : " + area + " fir pos : " + activity.areaType);
            holder.nameView.setTextColor(Color.parseColor("#27a227"));

            // Positions 0 to 3 never show the icon, even when selected; for example, areaType 5
            // shows it on row 5, but areaType 2 does not.
            if (pos == 0
                    || pos == 1
                    || pos == 2
                    || pos == 3
                    ) {
                    holder.indexView.setVisibility(View.GONE);
            } else {
                holder.indexView.setVisibility(View.VISIBLE);
            }
        } else {
            TypedArray a = activity.activityContext.getTheme().obtainStyledAttributes(
                    new int[] { android.R.attr.textColorPrimary });
            int textColor = a.getColorStateList(a.getIndex(0)).getDefaultColor();
            holder.nameView.setTextColor(textColor);
            holder.indexView.setVisibility(View.GONE);
        }

        // pendingId is shared with DistrictAdapter, so its value depends on which grid bound a row
        // last.
        activity.pendingId = -1;
        holder.nameView.setText(area);
    }

    @Override
    public int getCount() {
        // getCount is called on every layout pass, so this logs just as often.
        LightLog.log("ProvinceAdapter", "Robin Fir adapter count : " + activity.topAreas.size());
        return activity.topAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.topAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProvinceViewHolder holder = null;

        // The instanceof check guards the cast below: a recycled view with no tag or another type
        // of tag falls through to a fresh inflation.
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof ProvinceViewHolder) {
            holder = (ProvinceViewHolder) convertView.getTag();
        }

        if (holder == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false);
            holder = new ProvinceViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_area);
            holder.indexView = (ImageView) convertView.findViewById(R.id.iv_index);
            convertView.setTag(holder);
        }

        bindProvinceRow(holder, position);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
