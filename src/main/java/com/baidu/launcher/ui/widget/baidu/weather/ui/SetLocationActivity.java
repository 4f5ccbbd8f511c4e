/*
 * Lets the user pick the weather location from a grid of popular cities or by typing into a search
 * box, which queries the location table on every text change. On every resume, the popular cities
 * are read from a string-array resource and matched against the table. A tap on either list reads
 * the name and code from the item view's ViewHolder tag. That choice, or the auto-location button,
 * is sent as a broadcast to a fixed package with a bundle under location_update, and the activity
 * then finishes. Non-empty search text swaps the grid for the results or for a failure message.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetLocationActivity extends Activity implements TextWatcher, AdapterView.OnItemClickListener {
	public static final String LOCATION_CHANGED_MSG = "location_changed_message";
	private static MyLogger logger = MyLogger.getLogger(SetLocationActivity.class.getName());
	private PopularCityAdapter popularListAdapter;
	private List<City> popularCities = new ArrayList<City>();
	private ImageView mAutoLoc;
	private EditText mSearch;
	private ListView mSearchList;
	private TextView mSearchFail;
	private ImageButton mBack;
	private CityCursorAdapter cityCursorAdapter;

	private GridView mCityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_weather_city_list);

		mCityList = (GridView) findViewById(R.id.popular_list);
		mCityList.setOnItemClickListener(this);

		mSearch = (EditText) findViewById(R.id.search_city_input);
		mSearch.addTextChangedListener(this);

		mSearchList = (ListView) findViewById(R.id.search_list);
		mSearchList.setOnItemClickListener(this);
		mSearchFail = (TextView) findViewById(R.id.search_city_fail);

		mAutoLoc = (ImageView) findViewById(R.id.auto_location);
		mAutoLoc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Auto-location sends the same broadcast shape as a chosen city, with a marker
				// code and an empty name.
				Intent intent = new Intent(LOCATION_CHANGED_MSG);
				intent.setPackage("com.baidu.lightos");
				Bundle bundle = new Bundle();
				bundle.putString("location_code", "auto_location");
				bundle.putString("location_name", "");
				intent.putExtra("location_update", bundle);
				sendBroadcast(intent);
				finish();
			}
		});

		mBack = (ImageButton) findViewById(R.id.set_back);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		loadPopularCities();
	}

	/**
	 * Builds a condition matching any of the given location names in the given column.
	 */
	private String buildLocationOrCondition(String columnName, String[] locationNames) {
		// For names {"X","Y"} the result is col like 'X' OR col like 'Y'; an empty array gives an
		// empty string.
		StringBuilder builder = new StringBuilder("");
		for (String locationName: locationNames) {
			if (builder.length() > 0) {
				builder.append(" OR ");
			}
			builder.append(columnName).append(" like '").append(locationName).append("'");
		}
		return builder.toString();
	}

	private void loadPopularCities() {
		popularCities.clear();
		String[] popularCityNames = getResources().getStringArray(R.array.popular_cities);
		String condition = buildLocationOrCondition(Utils.getLocationColumnName(), popularCityNames);
		List<ContentValues> locations = DaoFactory.getLocationDao(this).getByCondition(condition);
		// Maps each returned name to its code; if two rows share a name, the later row wins.
		Map<String, String> city_map = new HashMap<String, String>();
		for (ContentValues value: locations) {
			String code = value.getAsString("locationCode");
			String name = value.getAsString(Utils.getLocationColumnName());
			city_map.put(name, code);
		}

		City city = null;
		// Walks the resource array rather than the query result, so the grid keeps resource order
		// and drops names that have no row.
		for (String name: popularCityNames) {
			if (city_map.containsKey(name)) {
				city = new City(name, city_map.get(name));
				popularCities.add(city);
			}
		}
		popularListAdapter = new PopularCityAdapter(this, 0, popularCities);
		mCityList.setAdapter(popularListAdapter);
	}

	private void refreshAdapter(CharSequence cs){
		String searchText = cs.toString();

		Cursor cursor;
		// Empty text restores the popular grid and hides both search views.
		if (!searchText.isEmpty()) {
			mCityList.setVisibility(View.GONE);
			mSearchFail.setVisibility(View.GONE);
			mSearchList.setVisibility(View.VISIBLE);

			// quotes are doubled so the text stays inside the SQL string literal
			String likeText = searchText.replace("'", "''");
			String where = null;
			String order = "";

			// English matches anywhere in the English name. Otherwise, text that Utils.isAlpha
			// accepts matches the start of the pinyin or initials, and other text matches anywhere
			// in the native name; both of these are sorted by pinyin.
			if (Utils.isEnglish()) {
				where = "locationNameEn LIKE '%" + likeText + "%'";
			} else {
				if (Utils.isAlpha(searchText)) {
					where = "locationNamePinYin LIKE '" + likeText + "%'" +
							" OR " +
							"locationNameInitials LIKE '" + likeText + "%'";
					order = "locationNamePinYin ASC";
				} else {
					where = "locationName LIKE '%" + likeText + "%'";
					order = "locationNamePinYin ASC";
				}
			}

			cursor = DaoFactory.getLocationDao(this).get(where, order);
			// A null or empty cursor shows the failure text instead of the list.
			if (null != cursor && cursor.getCount() > 0) {
				// Ties the cursor to the activity lifecycle, so the activity closes it.
				startManagingCursor(cursor);
				cityCursorAdapter = new CityCursorAdapter(this, R.layout.search_city_list_item,
						cursor, new String[] {}, new int[]{});
				mSearchList.setAdapter(cityCursorAdapter);
				mSearchList.setVisibility(View.VISIBLE);
			} else {
				mSearchList.setVisibility(View.GONE);
				mSearchFail.setVisibility(View.VISIBLE);
			}
		} else {
			mCityList.setVisibility(View.VISIBLE);
			mSearchList.setVisibility(View.GONE);
			mSearchFail.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs a new query on every keystroke, with the text after the change.
		refreshAdapter(s);
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Shared by the popular grid and the search list; rows without a ViewHolder tag are
		// ignored.
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder != null) {
			Log.d("###", "onItemClick,locationName=" + holder.getLocationName() + ",code=" + holder.getLocationCode());
			sendLocationUpdateBroadcast(holder.getLocationName(), holder.getLocationCode());
		}
	}

	private void sendLocationUpdateBroadcast(String locationName, String code) {
		Intent intent = new Intent(LOCATION_CHANGED_MSG);
		intent.setPackage("com.baidu.lightos");
		Bundle bundle = new Bundle();
		bundle.putString("location_code", code);
		bundle.putString("location_name", locationName);
		intent.putExtra("location_update", bundle);

		sendBroadcast(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back reports cancellation to a caller that started this for a result; item picks and
		// auto-location finish without setting a result.
		setResult(RESULT_CANCELED, new Intent());
		super.onBackPressed();
	}
}
