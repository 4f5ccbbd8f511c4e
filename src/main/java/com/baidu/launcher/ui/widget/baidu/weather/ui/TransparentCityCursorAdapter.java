/*
 * Backs the search result list from a location cursor. newView inflates the row through
 * SimpleCursorAdapter and tags it with a ViewHolder. bindView reads each row's code and name,
 * looks up the parent location through Utils.toParentLocationCode and the DAO, and appends the
 * parent's name. It then writes the text and stores the name and code on the holder, where
 * SetLocationLayer.onItemClick reads them. The empty from/to arrays mean SimpleCursorAdapter binds
 * no columns itself.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

public class TransparentCityCursorAdapter extends SimpleCursorAdapter {

	private Context mContext = null;

	public TransparentCityCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		mContext = context;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Views are recycled, so the holder tagged in newView is rebound here for each row.
		ViewHolder holder = (ViewHolder) view.getTag();

		String locationCode = cursor.getString(cursor.getColumnIndex("locationCode"));
		String locationName = cursor.getString(cursor.getColumnIndex(Utils.getLocationColumnName()));

		// One extra DAO lookup runs per bound row; for example, name "A" with a parent named "B"
		// displays "A,B" with no space.
		String aLocCode = Utils.toParentLocationCode(locationCode);
		ContentValues aLocation = DaoFactory.getLocationDao(mContext).getByLocationCode(aLocCode);
		if (aLocation != null) {
			locationName += ("," + aLocation.getAsString(Utils.getLocationColumnName()));
		}
		holder.getTvLocation().setText(locationName); //显示城市名称

		holder.setLocationName(locationName);
		holder.setLocationCode(locationCode);
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is clickable.
		return true;
	}
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = super.newView(context, cursor, parent);
		TextView tvLocation = (TextView) view.findViewById(R.id.location); //找到城市控件
		// This code is provisional; bindView overwrites it on every bind.
		String locationCode = cursor.getString(cursor.getColumnIndex("locationCode"));
		ViewHolder holder = new ViewHolder(tvLocation, locationCode);
		view.setTag(holder);
		return view;
	}


}
