/*
 * Grid adapter that turns a list of LabelItem objects into icon-and-text cells and highlights one
 * chosen position with a scale animation. Callers fill it with setItems, mark a cell with
 * setSelectedPosition, then call notifyDataSetChanged so that getView redraws. Grid positions are
 * indices into the adapter's own copied list.
 */
package com.baidu.antidisturbance.phonelabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides data for the labels Grid view.
 */
public class LabelGridAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    
    private List<LabelItem> items;
    
    private Context context;
    
    /**
     * -1 means no cell is highlighted, since grid positions start at 0.
     */
    private int selectedPosition = -1;
    
    /**
     * Chooses between two cell layouts in getView; both must contain views with the ids item_icon
     * and item_name.
     */
    private boolean commonLayout = false;
    
    public LabelGridAdapter(Context context, boolean commonLayout) {
        this.context = context;
        this.commonLayout = commonLayout;
        items = new ArrayList<LabelItem>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }
    
    /**
     * @param items the items to set
     */
    public void setItems(List<LabelItem> items) {
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list do not show up here until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        
        // Recycled cells already carry their LabelViewHolder as the view tag, so findViewById runs
        // only when a cell is first inflated.
        if (convertView == null) {
            holder = new LabelViewHolder(this);
            int res;
            if (commonLayout) {
                res = R.layout.common_phonelabel_list_item;
            } else {
                res = R.layout.phonelabel_list_item;
            }
            convertView = inflater.inflate(res, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        
        LabelItem labelItem = items.get(position);

        // Labels with a known name have a positive string resource; custom labels keep -1 and show
        // their raw name instead.
        if (labelItem.getDescriptionRes() > 0) {
            holder.nameView.setText(labelItem.getDescriptionRes());
        } else {
            holder.nameView.setText(labelItem.getName());
        }
        
        holder.icon.setImageResource(labelItem.getIconRes());

        // The selected cell grows from zero to 1.3 times its size around its centre over 1000 ms.
        if (position == selectedPosition) {
            ScaleAnimation sa = new ScaleAnimation(0f, 1.3f, 0f, 1.3f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(1000);
            convertView.setAnimation(sa);
        }

        return convertView;
    }
}
