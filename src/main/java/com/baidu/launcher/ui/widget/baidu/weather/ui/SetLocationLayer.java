/*
 * A layer for choosing the weather location, opened and closed through a LauncherViewManager. It
 * offers three ways to pick: a grid of popular cities loaded from the location database in the
 * background, a search box whose text drives a database query shown in a list, and an
 * auto-location button. Every pick sends a broadcast whose bundle holds the location code and
 * name, then asks the view manager to close the layer. A tap outside the inner panel also closes
 * it. onFinishInflate wires all views, and setViewManager must be called before any pick or
 * outside tap, since those paths use mViewManager without a null check.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetLocationLayer extends FrameLayout implements OnItemClickListener, TextWatcher {
	
	/**
	 * Action of every broadcast this layer sends; receivers match on it.
	 */
	public static final String LOCATION_CHANGED_MSG = "location_changed_message";
	
	Context mContext;
	private InputMethodManager imm;
	private ImageButton mBack;
	private LinearLayout ll_setlocation;
	private ImageView iv_location;
	private FrameLayout fl_setlocation;
	private Rect rect;
	
	private EditText mSearch;
	
	//自动定位相关
	private ImageView  mAutoLoc;

	GridView mCityList;

	TransparentPopularCityAdapter popularListAdapter;
	/**
	 * Shared with the grid adapter; loadPopularCities clears and refills it.
	 */
	List<City> popularCities = new ArrayList<City>();

	private ListView mSearchList;
	private TransparentCityCursorAdapter cityCursorAdapter;
	/**
	 * Cursor currently backing the search list; it is closed only when a newer non-empty result
	 * replaces it.
	 */
	private Cursor mSearchCursor;
	private RelativeLayout city_relativeLayout;
	private TextView mSearchFail;

	LauncherViewManager mViewManager;
	private String city;
	private TextView tv_city;
	
	public SetLocationLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	public SetLocationLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	public SetLocationLayer(Context context) {
		super(context);
		mContext = context;
	}

	
	/**
	 * Joins one LIKE clause per name with OR; for example field "f" and names {"A","B"} give "f
	 * like 'A' OR f like 'B'". No % wildcards are added, so each clause matches a whole name, and
	 * an empty array gives an empty string.
	 */
	private String buildLocationOrCondition(String field, String[] locations) {
		StringBuilder sb = new StringBuilder();
		for (String locName : locations) {
			if(sb.length() > 0) {
				sb.append(" OR ");
			}
			sb.append(field).append(" like ").append("'").append(locName).append("'");
		}
		return sb.toString();
	}
	
	final void closeImm() {
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 2);
		}
	}

	/**
	 * 加载热门城市
	 *
	 */
	private void loadPopularCities() {
		// Cleared first so that calling this again does not duplicate entries.
		popularCities.clear();
		final String[] cityArray = getResources().getStringArray(R.array.popular_cities);

		// The condition is built on the calling thread; only the database query runs in the
		// background.
		final String condition = buildLocationOrCondition(Utils.getLocationColumnName(), cityArray);

		new AsyncTask<Void, Void, List<ContentValues>>(){

			@Override
			protected List<ContentValues> doInBackground(Void... params) {
				return DaoFactory.getLocationDao(mContext).getByCondition(condition);
			}

			@Override
			protected void onPostExecute(List<ContentValues> result) {
				// Maps each name found in the database to its code; if a name appears twice in the
				// results, the later row wins.
				Map<String, String> hotCitiesMap = new HashMap<String, String>();
				// 把数据库中的热门城市添加进 map 中
				for (ContentValues cValue : result) {
					String locationCode = cValue.getAsString("locationCode");
					hotCitiesMap.put(cValue.getAsString(Utils.getLocationColumnName()), locationCode);
				}

				// Walks the resource array rather than the results, so the grid follows the
				// array's order and drops names the database lacks.
				for (String cityName : cityArray ) {
					if(hotCitiesMap.containsKey(cityName)) {
						City city = new City(cityName, hotCitiesMap.get(cityName));
						popularCities.add(city);
					}
				}
				//这里设置listadapter是因为 热门城市  建立在该 数据中
				popularListAdapter = new TransparentPopularCityAdapter(mContext, 0, popularCities);
				// The adapter is set only after the data arrives, because it is built on
				// popularCities filled just above.
				mCityList.setAdapter(popularListAdapter);				
				super.onPostExecute(result);
			}
		}.execute();
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		fl_setlocation = (FrameLayout) findViewById(R.id.fl_setlocation);
		ll_setlocation = (LinearLayout) findViewById(R.id.ll_setlocation);
		
		//热门城市
		mCityList = (GridView) findViewById(R.id.popular_list);		
		// The holder tag is set by TransparentPopularCityAdapter.getView, which also stores the
		// city's code and name on it.
		mCityList.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos,
					long id) {
				ViewHolderGridView holder = (ViewHolderGridView) view.getTag();
				if (holder != null) {
					closeImm();
					sendLocationUpdateBroadcast(holder.getLocationName(), holder.getLocationCode());
				}
			}
		});
		// The task's result touches only mCityList, which is already assigned at this point.
		loadPopularCities();  //初始化获取热门城市

		//模糊搜索设置
		mSearch = (EditText) findViewById(R.id.search_city_input);
		// Every edit, including clearing the box, reaches refreshAdapter through onTextChanged.
		mSearch.addTextChangedListener(this);//addTextChangedListener 添加到当前的EditText
		mSearchList= (ListView) findViewById(R.id.search_list);
		mSearchList.setOnItemClickListener(this);//该类中定义
		mSearchFail = (TextView) findViewById(R.id.search_city_fail);
		city_relativeLayout = (RelativeLayout) findViewById(R.id.rl_city);
		
		iv_location = (ImageView) findViewById(R.id.iv_location);
		// Sends the code "auto_location" with an empty name instead of a city, using the same
		// bundle keys as sendLocationUpdateBroadcast.
		iv_location.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(LOCATION_CHANGED_MSG);
				intent.setPackage("com.baidu.lightos");
				Bundle bundle = new Bundle();
				bundle.putString("location_code", "auto_location"); //定位
				bundle.putString("location_name", ""); //城市
		    	intent.putExtra("location_update", bundle);   //附加信息
		    	closeImm();
				mContext.sendBroadcast(intent);//发送位置更新广播
				mViewManager.closeLocationLayer();//关闭定位控件
			}
		});
		tv_city = (TextView) findViewById(R.id.tv_city);
		
	}
	
	

	/**
	 * Required before user interaction; picks, outside taps and openSetLocationLayer(String) call
	 * it unguarded.
	 */
	public void setViewManager(LauncherViewManager mViewManager) {
		this.mViewManager = mViewManager;
	}
	
	/**
	 * Shows the layer, notifies the manager and displays the given city in tv_city.
	 */
	public void openSetLocationLayer(String city) {
		setVisibility(View.VISIBLE);
		mViewManager.showSetLocationLayer();
		this.city = city;
		tv_city.setText(city);
	}
	
	/**
	 * Only changes visibility; it neither notifies the manager nor updates tv_city.
	 */
	public void openSetLocationLayer() {
		setVisibility(View.VISIBLE);
	}
	
	public void closeSetLocationLayer() {
		mViewManager.hideSetLocationLayer();
	}
	
	/**
	 * Reused by onTouchEvent so that no Rect is allocated per touch.
	 */
	private Rect mRectTemp = new Rect();
	
	/**
	 * 广播发送更新后的位置
	 * @param locationName
	 */
	final void sendLocationUpdateBroadcast(final String locationName, final String locationCode) {
		// Both this method and the auto-location click restrict the intent to a single package.
		// Callers hide the keyboard before calling, because this method closes the layer at once.
		Intent intent = new Intent(LOCATION_CHANGED_MSG);
		intent.setPackage("com.baidu.lightos");

    	Bundle bundle = new Bundle();
    	bundle.putString("location_code", locationCode);
    	bundle.putString("location_name", locationName);
    	intent.putExtra("location_update", bundle);   //附加信息

		mContext.sendBroadcast(intent);
		mViewManager.closeLocationLayer();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A hidden layer lets touches pass through.
		if (getVisibility() != View.VISIBLE) {
			return false;
		}
		
		// Only a finger lift outside the panel's hit rectangle closes the layer; taps inside it do
		// nothing here.
		if (this != null && event.getAction() == MotionEvent.ACTION_UP && ll_setlocation != null) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			Rect rect = mRectTemp;
			ll_setlocation.getHitRect(rect);
			if (!rect.contains(x, y)) {
				if (getVisibility() == View.VISIBLE) {
					if (mViewManager != null) {
						closeImm();
						mViewManager.closeLocationLayer();
					}
				}
			} 
		}
		// Every touch is consumed while the layer is visible, so nothing beneath it receives
		// input.
		return true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		refreshAdapter(s);  //s 为变化文字
	}
	
	/**
	 * 更换adapter
	 * @param s
	 */
	private void refreshAdapter(CharSequence s) {
		// Non-empty text switches to search mode; empty text restores the popular grid.
		String locationKey = s.toString();
		
		if (!locationKey.isEmpty()) {
			mCityList.setVisibility(View.GONE);
			mSearchFail.setVisibility(View.GONE);
			mSearchList.setVisibility(View.VISIBLE);
			city_relativeLayout.setVisibility(View.INVISIBLE);

			// quotes are doubled so the typed text stays a literal inside the condition
			String escapedKey = locationKey.replace("'", "''");
			String where = "";
			String sortKey = "";
			// The English UI matches anywhere in the English name. In the Chinese UI, Latin input
			// matches the start of Pinyin or initials, for example "bj" matches any Pinyin or
			// initials that begin with "bj", and other input matches anywhere in the Chinese name.
			if (Utils.isEnglish()) {
				// in English UI, we search all the cities containing the "s" in
				// location name in English
				where = "locationNameEn LIKE '%" + escapedKey + "%'";
			} else if (Utils.isAlpha(locationKey)) {
				// in Chinese UI, for any English searching, we search the cities
				// starting with the "s" in location name Pinyin or initial name
				where = "locationNamePinYin LIKE '" + escapedKey + "%'" + " OR " + "locationNameInitials LIKE '"
						+ escapedKey + "%'";
				sortKey = "locationNamePinYin ASC";
			} else {
				// in Chinese UI, for any Chinese searching, we search all the cities
				// containing the "s" in Chinese location name
				where = "locationName LIKE '%" + escapedKey + "%'";
				sortKey = "locationNamePinYin ASC";
			}
			
			// A new query runs synchronously on each keystroke.
			Cursor locationCursor = DaoFactory.getLocationDao(mContext).get(where, sortKey);
			if (locationCursor != null && locationCursor.getCount() > 0) {
				cityCursorAdapter = new TransparentCityCursorAdapter(mContext, R.layout.transparent_search_city_list_item, locationCursor,
						new String[] {}, new int[] {});
				// The new adapter is set before the old cursor is closed, so the list never holds
				// a closed cursor.
				mSearchList.setAdapter(cityCursorAdapter);
				if (mSearchCursor != null) {
					mSearchCursor.close();
				}
				mSearchCursor = locationCursor;
		
				mSearchList.setVisibility(View.VISIBLE);
			} else {
				// With no rows, the list is hidden and the previous cursor stays open behind it.
				if (locationCursor != null) {
					locationCursor.close();
				}
				mSearchList.setVisibility(View.GONE);
				mSearchFail.setVisibility(View.VISIBLE);
			}
		} else {
			// Restores the default view whenever the box is emptied.
			mCityList.setVisibility(View.VISIBLE);
			mSearchList.setVisibility(View.GONE);
			mSearchFail.setVisibility(View.GONE);
			city_relativeLayout.setVisibility(View.VISIBLE);			
		}
	}
	
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		// The holder comes from TransparentCityCursorAdapter, so the name includes the
		// parent-location suffix added in bindView.
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder != null) {
			closeImm();
			sendLocationUpdateBroadcast(holder.getLocationName(), holder.getLocationCode());
		}
	}

	
}
