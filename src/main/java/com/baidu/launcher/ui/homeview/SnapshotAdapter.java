/*
 * Feeds the page snapshots to a grid, showing each bitmap with a checkbox image that follows its
 * checked flag. It exposes the checked array and count that SharePopup and ShareImageThread read.
 * getItem and getItemId return null and 0.
 */
package com.baidu.launcher.ui.homeview;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baidu.launcher.R;

import java.util.ArrayList;

class SnapshotAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<Bitmap> snapshots;
    private boolean[] checked;
    /**
     * Kept as a field across getView calls, so it always holds the row bound last.
     */
    private ViewHolder holder;
    private int checkedCount;

    public boolean[] getChecked() {
        return checked;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    @Override
    public int getCount() {
        return snapshots == null ? 0 : snapshots.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the ViewHolder stored as their tag and skip the view lookups; new
        // rows inflate the layout and store a new holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.snapshot_item, null);
            holder.snapshotView = (ImageView) convertView
                    .findViewById(R.id.shapshot);
            holder.checkBox = (ImageView) convertView
                    .findViewById(R.id.checkBox);
            convertView.setTag(holder);
        }
        Bitmap snapshot = snapshots.get(position);
        holder.snapshotView.setImageBitmap(snapshot);
        // checked needs an entry for each snapshot, or this throws ArrayIndexOutOfBoundsException.
        if (checked[position]) {
            holder.checkBox.setImageResource(R.drawable.folder_checkbox);
        } else {
            holder.checkBox.setImageResource(R.drawable.icon_show_normal);
        }
        return convertView;
    }
}
