/*
 * Lists domain City items in the city row layout, reusing recycled rows and storing each item's
 * code and name in a ViewHolder kept on the row's tag. isEnabled disables an item whose code
 * appears in locationCodes.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class PopularCityAdapter extends ArrayAdapter<com.baidu.launcher.ui.widget.baidu.weather.domain.City> {
    private Context context;
    /**
     * Codes of items to show as disabled; isEnabled checks against this list.
     */
    private List<Integer> locationCodes = new ArrayList<Integer>();

    public PopularCityAdapter(Context context, int textViewResourceId, List<com.baidu.launcher.ui.widget.baidu.weather.domain.City> items) {
        super(context, textViewResourceId, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final com.baidu.launcher.ui.widget.baidu.weather.domain.City city = getItem(position);
        final ViewHolder holder;

        // A recycled row reuses its holder; a new row is inflated against the parent without
        // attaching, and gets a fresh holder.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.weather_city_list_item, parent, false);

            TextView tvLocal = (TextView) view.findViewById(R.id.location);
            holder = new ViewHolder(tvLocal);
            view.setTag(holder);
        }

        holder.setLocationCode(city.mLocationCode);
        holder.setLocationName(city.mLocationName);
        holder.getTvLocation().setText(city.mLocationName);

        return view;
    }
    
    @Override
	public boolean isEnabled(int position) {
    	com.baidu.launcher.ui.widget.baidu.weather.domain.City city =getItem(position);
    	// A null item counts as enabled; otherwise the item is enabled only if its code is not in
    	// locationCodes.
    	return city == null || !locationCodes.contains(city.mLocationCode);
	}
}
