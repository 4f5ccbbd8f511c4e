/*
 * A single shared controller that links the search box, the location search mode and the city
 * selection. A position comes either from the Baidu LocationClient through onReceiveLocation or
 * from the fallback locator through onLocationReceived. Both store the coordinates as strings and
 * send a Volley geocode request; on success the city is cached and selectCity is called.
 * selectCity, when told to save, updates the filter, the search box and the preferences, and then
 * reports the city and coordinates to the SearchCallback. attach must run before calls that use
 * searchLayout or activity, and setQueryFilter must come before a saving selectCity.
 */
package com.baidu.yellowpages.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mms.location.LocationManagerWrapper;
import com.baidu.mms.location.LocationResultListener;
import com.baidu.yellowpages.QueryParam;
import com.baidu.yellowpages.model.GeoInfo;
import com.baidu.yellowpages.request.GeoInfoRequest;
import com.baidu.yellowpages.request.VolleyHelper;
import com.baidu.yellowpages.settings.CityPreferences;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class YellowSearchController implements BDLocationListener, 
        LocationResultListener, SearchCallback2 {
    /**
     * City from the last successful geocode. It is static so it can be read without the instance,
     * and selectCity compares against it.
     */
    public static String cachedCity;
    private static YellowSearchController instance;
    private SearchLayout searchLayout;
    private SearchCallback callback;
    private boolean locationEnabled;
    private String keyword;
    private SearchQuery queryFilter;
    private Activity activity;
    private String longitude;
    private String latitude;
    /**
     * Counts calls to onLocationFailed.
     */
    public int retryCount = 0;
    private LocationClient locationClient;
    /**
     * Starts from the saved preference. When it is empty, getSelectedCity falls back to the
     * preference and then to the default city string.
     */
    private String selectedCity = "";
    private LocationManagerWrapper locator;

    /**
     * Registers itself with the fallback locator, so onLocationReceived and onLocationFailed
     * arrive here.
     */
    private YellowSearchController(Context context) {
        this.locator = new LocationManagerWrapper(context);
        this.locator.setListener(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ContactsApplication.getInstance()
                                                                               .getContext());
        selectedCity = CityPreferences.getDefaultCity(prefs);
    }

    /**
     * The instance is created on the first call, using that caller's Activity as context for the
     * locator. Each call re-attaches with refresh on, which clears the search and so needs a
     * non-null searchLayout.
     */
    public static YellowSearchController attach(SearchLayout searchLayout,
            Activity context, SearchCallback callback) {
        if (instance == null) {
            instance = new YellowSearchController(context);
        }
        instance.attach(searchLayout, context, callback, true);
        return instance;
    }

    /*
     * get the auto location cached city
     */
    public static String getCachedCity() {
        return cachedCity;
    }

    /**
     * Turning location mode on reports state 2. Turning it off forgets the keyword and reports
     * state 3. Both cases clear the layout's search.
     */
    private void refreshState() {
        if (locationEnabled) {
            if (callback != null) {
                callback.onStateChanged(2);
            }
        } else {
            keyword = null;
            if (callback != null) {
                callback.onStateChanged(3);
            }
        }
        searchLayout.clearSearch(locationEnabled);
    }

    private Response.Listener<GeoInfo> newGeoSuccessListener() {
        return new GeoInfoSuccessListener(this);
    }

    private Response.ErrorListener newGeoErrorListener() {
        return new GeoInfoErrorListener(this);
    }

    @Override
    public void onLocationFailed() {
        // The coordinates are cleared, so a later selectCity reports null latitude and longitude.
        ++retryCount;
        longitude = null;
        latitude = null;
        if (retryCount > 5)
            return;

    }

    public void finishWithResult(Activity activity) {
        Intent intent = new Intent();
        // The filter is put in the result intent under "query_filter", with RESULT_OK.
        intent.putExtra("query_filter", queryFilter);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onLocationReceived(Location location) {
        if (location != null) {
            ArrayList<QueryParam> queryParams = new ArrayList<QueryParam>();
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            // The geocode location is sent latitude first, for example "39.9,116.4".
            String locStr = latitude + "," + longitude;
            Log.d("YellowSearchController", "onLocateSucceed >> locStr = "
                    + locStr);
            queryParams.add(new QueryParam("location",
                    locStr));
            String url = VolleyHelper.buildGeocodeUrl(queryParams);
            VolleyHelper.getRequestQueue(ContactsApplication.getInstance().getContext())
                    .add(new GeoInfoRequest(url, null,
                            newGeoSuccessListener(), newGeoErrorListener()));
        }
    }

    /**
     * Shows the saved or default city first, so a city is visible while the fix is pending. It
     * then asks for GPS with a 5000 ms scan span and starts the client only if it is not running.
     * onReceiveLocation stops the client again, so each new fix needs another call here.
     */
    public void startLocation(LocationClient client) {
        locationClient = client;
        resetToDefaultCity();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(5000);
        option.disableCache(true);
        option.setPoiNumber(3);
        option.setPoiDistance(1000);
        option.setPriority(2);
        option.setProdName("BaiduYellowPages");
        locationClient.setLocOption(option);
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        locationClient.requestLocation();
    }

    public void attach(SearchLayout searchLayout, Activity context,
            SearchCallback callback, boolean refresh) {
        this.searchLayout = searchLayout;
        this.activity = context;
        this.callback = callback;
        // This controller becomes the layout's listener for its search events.
        if (this.searchLayout != null) {
            this.searchLayout.setListener(this);
        }
        // attachSilently passes false, which rebinds without clearing the search or reporting a
        // state.
        if (refresh)
            refreshState();
    }

    /**
     * Sets the filter that is returned by finishWithResult and updated when
     * a city is selected.
     */
    public void setQueryFilter(SearchQuery args) {
        this.queryFilter = args;
    }

    @Override
    public void onQueryChanged(String query, boolean typing) {
        // A typing change with the same text as the last keyword, or both empty, is dropped; query
        // must not be null here.
        if (typing
                && ((TextUtils.isEmpty(query) && TextUtils.isEmpty(keyword)) || (query
                        .equals(keyword))))
            return;
        // Outside location mode, a non-empty query turns the mode on, which reports 2 through
        // refreshState, and the 0/1 report is skipped; an empty query leaves the mode off. Inside
        // the mode, typing reports 1 and a submitted query reports 0.
        keyword = query;
        if (!locationEnabled) {
            if (!TextUtils.isEmpty(keyword))
                setLocationEnabled(true);
            return;
        }
        if (callback == null)
            return;
        callback.onStateChanged(typing ? 1 : 0);

    }

    /**
     * Enables or disables the location search and refreshes the state when
     * it changes.
     */
    public void setLocationEnabled(boolean enable) {
        // Setting the same value again does nothing, so refreshState only runs on a real change.
        if (locationEnabled == enable)
            return;
        locationEnabled = enable;
        refreshState();
    }

    @Override
    public void onInputTouched() {
        // Touching the input always switches location mode on.
        setLocationEnabled(true);
    }

    /**
     * When saveInSetting is true, the code becomes the selected city, the filter's region, the box
     * label and the saved default. In every case the callback gets the code, the current
     * coordinates and a flag. The flag is true only when the cached city starts with the code:
     * cached "1101" with code "11" gives true, and with code "12" gives false.
     */
    public void selectCity(String adcode, boolean saveInSetting) {
        if (saveInSetting) {
            selectedCity = adcode;
            queryFilter.setRegion(selectedCity);
            searchLayout.setCurrentCity(selectedCity);
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(ContactsApplication.getInstance().getContext());
            CityPreferences.setDefaultCity(prefs, selectedCity);
        }
        if (callback != null) {
            boolean location2Poi = !TextUtils.isEmpty(cachedCity)
                    && !TextUtils.isEmpty(adcode)
                    && cachedCity.startsWith(adcode);

            callback.onLocationResolved(adcode, latitude, longitude,
                    location2Poi

            );
        }
    }

    @Override
    public void onCancelled() {
        // Opens the city chooser with the current city under the extra "regin"; its result comes
        // back with request code 7000.
        Intent intent = new Intent();
        intent.setAction("com.baidu.yellowpage.CHOOSE_CITY");
        intent.putExtra("regin", selectedCity);
        activity.startActivityForResult(intent,
                7000);
    }

    public void attachSilently(SearchLayout searchBox, Activity context,
            SearchCallback callback) {
        attach(searchBox, context, callback, false);
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public String getKeyword() {
        return keyword;
    }

    public void resetToDefaultCity() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(ContactsApplication.getInstance().getContext());

        // Uses the saved default city, or the bundled default string when none is saved.
        String selectedcity = CityPreferences.getDefaultCity(prefs);
        if (TextUtils.isEmpty(selectedcity)) {
            selectedcity = ContactsApplication.getInstance().getContext().getString(
                    R.string.default_city);
        }
        searchLayout.setCurrentCity(selectedcity);
        // Passing false shows and reports the city without overwriting the preference or
        // selectedCity.
        selectCity(selectedcity, false);
    }

    public String getSelectedCity() {
        String city;
        // Same fallback chain as resetToDefaultCity, used while no city has been chosen in this
        // controller.
        if (TextUtils.isEmpty(selectedCity)) {
            city = CityPreferences
                    .getDefaultCity(PreferenceManager
                            .getDefaultSharedPreferences(ContactsApplication
                                    .getInstance().getContext()));
            if (TextUtils.isEmpty(city)) {
                city = ContactsApplication.getInstance().getContext()
                        .getString(R.string.default_city);
            }
        } else {
            city = selectedCity;
        }
        return city;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            Log.d("YellowSearchController", "onReceiveLocation = " + sb.toString());
            
            ArrayList<QueryParam> queryParams = new ArrayList<QueryParam>();
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            String locStr = latitude + "," + longitude;
            // A fix with both coordinates above Double.MIN_VALUE is geocoded. Otherwise the
            // coordinates are cleared, the default city is shown again, and the fallback locator
            // is started with 30 and true, so its result arrives in onLocationReceived.
            if (location != null
                    && location.getLongitude() > Double.MIN_VALUE
                    && location.getLatitude() > Double.MIN_VALUE) {
                queryParams.add(new QueryParam("location", locStr));
                String url = VolleyHelper.buildGeocodeUrl(queryParams);
                VolleyHelper.getRequestQueue(activity.getApplicationContext())
                        .add(new GeoInfoRequest(url, null, newGeoSuccessListener(), newGeoErrorListener()));
            } else {
                longitude = null;
                latitude = null;
                resetToDefaultCity();

                locator.startLocating(30, true);
            }
            // The client is stopped after the first result it delivers, whether or not it was
            // usable.
            if (locationClient != null && locationClient.isStarted()){
                locationClient.stop();
            }
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {
        // POI results are only logged; they do not change any state.
        if (location != null) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            Log.d("YellowSearchController", "onReceivePoi = " + sb.toString());
        }
    }
}
