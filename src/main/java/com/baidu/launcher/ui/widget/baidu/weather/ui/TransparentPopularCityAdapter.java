/*
 * Backs the popular-city grid from a list of City objects, recycling item views through a
 * ViewHolderGridView tag. Each call to getView stores the city's name and code on the holder for
 * the grid's click listener, and hides the divider on every fourth item.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;

import java.util.List;

public class TransparentPopularCityAdapter extends ArrayAdapter<City> {
	
	private Context context;

	public TransparentPopularCityAdapter(Context context, int resource, List<City> cities) {
		// The resource id passed here is never used, because getView inflates its own layout.
		super(context, resource, cities);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderGridView holder = null;		
		View view = null;
		
		City city = getItem(position);
		
		// A recycled view already carries its holder, so only the binding below is repeated.
		if (convertView != null) {
			holder = (ViewHolderGridView) convertView.getTag();
			view = convertView;
		} else {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing false attaches the view later through the grid, while still using the
			// parent's layout parameters.
			view = layoutInflater.inflate(R.layout.transparent_weather_city_list_item, parent, false);
			TextView tvLocation = (TextView) view.findViewById(R.id.location);
			ImageView divider = (ImageView) view.findViewById(R.id.divider);
			holder = new ViewHolderGridView(tvLocation, divider);
			view.setTag(holder);
		}


		// Rebinding on every call is required, since a recycled view may still hold another city's
		// data.
		holder.setLocationCode(city.mLocationCode);
		holder.setLocationName(city.mLocationName);
		holder.getTvLocation().setText(city.mLocationName);
		
		// Zero-based positions 3, 7, 11 and so on are the last of each group of four; for example,
		// position 3 gives 4 % 4 == 0, so its divider is hidden.
		if((position + 1) % 4 == 0) {
			holder.getLocationImage().setVisibility(View.INVISIBLE);
		} else {
			holder.getLocationImage().setVisibility(View.VISIBLE);
		}
		
		return view;
	}
}
