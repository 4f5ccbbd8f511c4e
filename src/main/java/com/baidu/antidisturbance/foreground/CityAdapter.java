/*
 * List adapter for the city grid of ImportBlackAreaActivity that reads its rows straight from the
 * activity's centerAreas list instead of keeping its own copy. Each row is inflated from item_area
 * once and then reused through a CityViewHolder stored in the view tag. The row at index
 * areaSubtype gets the highlight color, and every other row gets a second fixed color. Because the
 * data lives in the activity, callers must replace or refill centerAreas before calling
 * notifyDataSetChanged.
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

public class CityAdapter extends BaseAdapter {
    final ImportBlackAreaActivity activity;

    public CityAdapter(ImportBlackAreaActivity activity) {
        this.activity = activity;
    }

    private void bindCityRow(CityViewHolder holder, int pos) {
        // 二级
        String area = activity.centerAreas.get(pos);
        // areaSubtype is the row chosen in CityItemClickListener; for example, areaSubtype 2
        // highlights the third row, and row 0 is the entry that fills the address with the
        // province name.
        if (pos == activity.areaSubtype) {
            LightLog.log("CityAdapter", "Robin sec pos : " + activity.areaSubtype + " area : " + area);
            holder.nameView.setTextColor(Color.parseColor("#27a227"));
        } else {
            TypedArray a = activity.activityContext.getTheme().obtainStyledAttributes(
                    new int[] { android.R.attr.textColorPrimary });
            a.getColorStateList(a.getIndex(0)).getDefaultColor();
            holder.nameView.setTextColor(Color.parseColor("#4d5358"));
        }
        holder.nameView.setText(area);
        // City rows always hide the index icon, whereas province and district rows can show it.
        holder.indexView.setVisibility(View.GONE);
    }

    @Override
    public int getCount() {
        return activity.centerAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.centerAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they change whenever centerAreas is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored as the tag for later reuse.
        if (convertView == null) {
            holder = new CityViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_area);
            holder.indexView = (ImageView) convertView.findViewById(R.id.iv_index);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        bindCityRow(holder, position);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
