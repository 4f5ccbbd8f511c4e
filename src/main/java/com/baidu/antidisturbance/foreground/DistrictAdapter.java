/*
 * List adapter for the bottom grid of ImportBlackAreaActivity that draws the activity's
 * bottomAreas list into item_area rows, reused through DistrictViewHolder tags. While binding each
 * row, it looks up the area's index with ProvinceListHelper.indexOfProvince and stores it in the
 * shared pendingId field. A row whose own position equals that index is highlighted, shows its
 * index icon, and sets areaType to -1. All other rows take the theme's primary text color and hide
 * the icon.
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

public class DistrictAdapter extends BaseAdapter {

    final ImportBlackAreaActivity activity;

    public DistrictAdapter(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }


    private void bindDistrictRow(DistrictViewHolder holder, int pos) {

        String area = activity.bottomAreas.get(pos);
        // pendingId is overwritten on every bound row, so after a layout pass it holds the value
        // from the last row bound; ProvinceAdapter sets it back to -1 when it binds.
        activity.pendingId = ProvinceListHelper.indexOfProvince(activity, area);
        // This compares a list position with the helper's index; for example, row 5 matches only
        // when indexOfProvince returns 5 for its name.
        if (pos == activity.pendingId) {
            LightLog.log("DistrictAdapter", "Robin area : " + area + " thi pos : " + activity.pendingId);
            holder.nameView.setTextColor(Color.parseColor("#27a227"));
            holder.indexView.setVisibility(View.VISIBLE);
            // With areaType at -1, ProvinceAdapter finds no matching position and highlights no
            // top row on its next bind.
            activity.areaType = -1;
        } else {
            // The theme's textColorPrimary is read again on every bind of an unselected row.
            TypedArray a = activity.activityContext.getTheme().obtainStyledAttributes(
                    new int[] { android.R.attr.textColorPrimary });
            int textColor = a.getColorStateList(a.getIndex(0)).getDefaultColor();
            holder.nameView.setTextColor(textColor);
            holder.indexView.setVisibility(View.GONE);
        }
        holder.nameView.setText(area);
    }

    @Override
    public int getCount() {
        return activity.bottomAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.bottomAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DistrictViewHolder holder;
        // A null convertView means nothing can be recycled, so a row is inflated and its holder is
        // kept in the tag.
        if (convertView == null) {
            holder = new DistrictViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_area);

            holder.indexView = (ImageView) convertView.findViewById(R.id.iv_index);
            convertView.setTag(holder);
        } else {
            holder = (DistrictViewHolder) convertView.getTag();
        }

        bindDistrictRow(holder, position);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
