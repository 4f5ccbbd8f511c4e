/*
 * List adapter that shows recommended apps, one row per item, each with an icon and a name taken
 * from appList. The host supplies the context used to inflate rows.
 */
package com.baidu.launcher.ui.applistview;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.recommend.RecommendAppItem;

import java.util.ArrayList;

/**
 * To handle app store items.
 */
class AppStoreAdapter extends BaseAdapter {
    
    AppStoreList host;
    
    ArrayList<RecommendAppItem> appList;
    
    Bitmap icon;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until data is assigned.
        return appList == null ? 0 : appList.size();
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
        // Rows are inflated from the item layout only when the list offers no recycled view to
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(host.context).inflate(
                    R.layout.app_store_item, null);
        }
        if (appList != null) {
            ImageView iconView = (ImageView) convertView
                    .findViewById(R.id.item_icon);
            // The last bitmap fetched is kept in the icon field. A null bitmap leaves the image
            // view unchanged.
            icon = appList.get(position).getIconBitmap();
            if (icon != null)
                iconView.setImageBitmap(icon);
            TextView txtView = (TextView) convertView
                    .findViewById(R.id.item_view);
            txtView.setText(appList.get(position).getAppName());
        }
        return convertView;
    }
    
}
