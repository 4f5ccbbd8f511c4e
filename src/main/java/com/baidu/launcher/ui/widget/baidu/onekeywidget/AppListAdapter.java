/*
 * Binds a list of AppItem objects to grid cells, reusing inflated cells through a ViewHolder kept
 * in each cell's tag. The list given to setItems is kept as is, so later changes to it show on the
 * next bind. Each cell's operate button carries its AppItem as a tag, and its icon depends on the
 * hosting PopupActivity's mode.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.util.List;

/**
 * Adapter of the application list.
 */
public class AppListAdapter extends BaseAdapter {

	/** All the apps to show **/
	private List<AppItem> items = null;

	Context context;

	public AppListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<AppItem> data) {
		this.items = data;
	}

	@Override
	public int getCount() {
		// A list that has not been set yet counts as an empty grid.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_onekey_app_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.item_app_icon);
			holder.name = (TextView) convertView.findViewById(R.id.item_app_name);
			holder.operateButton = (ImageView) convertView.findViewById(R.id.item_app_operate);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AppItem item = items.get(position);
		holder.name.setText(item.getName());
		
		holder.icon.setImageDrawable(item.getIcon());
		
		holder.operateButton.setTag(item);
		// The context must be the PopupActivity; mode 0 shows the saved info.locked state, and
		// mode 1 shows the item's editable lock flag.
		switch (((PopupActivity) context).getMode()) {
		case 0:
			if (item.getInfo().locked) {
				holder.operateButton.setImageResource(R.drawable.item_app_lock_on);
			} else {
				holder.operateButton.setImageResource(R.drawable.item_app_close);
			}
			
			break;
		case 1:
			if (item.isLocked()) {
				holder.operateButton.setImageResource(R.drawable.item_app_lock_on);
			} else {
				holder.operateButton.setImageResource(R.drawable.item_app_lock_off);
			}
			break;

		default:
			break;
		}

		// The row and the button share one listener that always reports the button, so tapping
		// anywhere on the cell acts like tapping the button that holds the item.
		ItemClickListener listener = new ItemClickListener(this, holder.operateButton);
		holder.operateButton.setOnClickListener(listener);
		convertView.setOnClickListener(listener);

		return convertView;
	}
}
