/*
 * Shows location rows from a cursor as list items, labelling each city with its parent location's
 * name when one exists. newView builds the row and a ViewHolder holding its TextView and code.
 * bindView then fills the holder with the label and code for each row it binds.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

public class CityCursorAdapter extends SimpleCursorAdapter {
	private Context mContext = null;

	public CityCursorAdapter(Context context, int _nLayoutId, Cursor _oCursor,
			String[] _aRColumn, int[] _aIc) {
		super(context, _nLayoutId, _oCursor, _aRColumn, _aIc);
		mContext = context;
	}

	@Override
	public void bindView(View _view, Context _context, Cursor _cursor) {
		ViewHolder oHolder = (ViewHolder) _view.getTag();

		// The code comes from the "locationCode" column, and the name from whichever column
		// Utils.getLocationColumnName reports.
		String sLocationCode = _cursor.getString(_cursor
				.getColumnIndex("locationCode"));
		String sCity = _cursor.getString(_cursor.getColumnIndex(Utils
				.getLocationColumnName()));

		// The parent is looked up through the DAO on every bind; if found the label becomes
		// "city,parent", otherwise just the city name.
		String sParentCode = Utils.toParentLocationCode(sLocationCode);
		ContentValues oValues = DaoFactory.getLocationDao(mContext)
				.getByLocationCode(sParentCode);
		if (oValues != null) {
			String sParentCity = oValues.getAsString(Utils
					.getLocationColumnName());
			sCity += "," + sParentCity;
			Log.d("###", "bind view:cityName=" + sCity + ",locationCode="
					+ sLocationCode + ",parentCode=" + sParentCode + ",parentCity="
					+ sParentCity);
		} else {
			Log.d("###", ":bind view:cityName=" + sCity + ",locationCode="
					+ sLocationCode + "no parentCity found!! parentCode="
					+ sParentCode);
		}
		oHolder.getTvLocation().setText(sCity);
		// The holder keeps the shown label and code so anything reading the view tag later gets
		// both.
		oHolder.setLocationName(sCity);
		oHolder.setLocationCode(sLocationCode);
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is clickable, whatever the cursor holds.
		return true;
	}

	@Override
	public View newView(Context _context, Cursor _cursor, ViewGroup _parent) {
		View result = super.newView(_context, _cursor, _parent);

		TextView tvCity = (TextView) result.findViewById(R.id.location);

		// This code is overwritten in bindView, since recycled views are rebound to other rows.
		String sCode = _cursor.getString(_cursor.getColumnIndex("locationCode"));
		result.setTag(new ViewHolder(tvCity, sCode));

		return result;

	}
}
