/*
 * Keeps the weather widget's current city, forecast and PM2.5 data in a process-wide singleton and
 * sends update requests to services in the lightos package. Callers use getInstance, then init to
 * register the result receiver and restore the chosen city from preferences; release undoes both
 * and clears the singleton. In auto-locate mode a fix from LBSManager leads to a coordinate
 * request, and otherwise updates go by location code. UpdateResultReceiver handles the end
 * broadcasts, reloads rows from the DAOs into the shared City, Forecast and ForecastPM objects,
 * and notifies the registered listeners.
 */
package com.baidu.launcher.ui.widget.baidu.weather.control;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.lbs.LBSManager;
import com.baidu.launcher.ui.widget.baidu.weather.ui.SetLocationActivity;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

public class WeatherManager implements LBSManager.LBSListener {

    private static final String TAG = "WeatherManager";
    /**
     * Package-visible so the nested receiver can reach it.
     */
    Context mContext;
    private LBSManager mLBSManager = null;
    private Location mLocation;
    private static WeatherManager sInstance = null;
    /**
     * Created with the instance; init registers it and release unregisters it, and the platform
     * rejects unregistering a receiver that init never registered.
     */
    private UpdateResultReceiver mReceiver = new UpdateResultReceiver(this);
    /**
     * The shared data objects are filled in place by fromContentValues, and listeners receive
     * these same instances.
     */
    Forecast mForecast = new Forecast();
    ForecastPM mForecastPM = new ForecastPM();
    /**
     * Starts in auto-locate mode with an empty name.
     */
    City mCity = new City("", Constants.AUTO_LOCATION);
    /**
     * Kept free of duplicates by the contains checks and notified in insertion order.
     */
    ArrayList<WeatherChangeListener> mListeners = new ArrayList<WeatherChangeListener>();

    /**
     * Creates the single instance lazily with the first caller's context; contexts passed later
     * are ignored.
     */
    public static WeatherManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WeatherManager.class) {
                if (sInstance == null) {
                    sInstance = new WeatherManager(context);
                }
            }
        }
        return sInstance;
    }

    private WeatherManager(Context context) {
        // The field is still null at this point, so a new LBSManager is always made, with this
        // manager as its listener.
        if (mLBSManager == null) {
            mLBSManager = new LBSManager(context, this);
        }
        mContext = context;
    }

    public void init() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_current_end");
        intentFilter.addAction("update_city_end");
        intentFilter.addAction("update_pm_end");
        intentFilter.addAction("location_changed_message");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mReceiver, intentFilter);
        // Comes back as AUTO_LOCATION when no code has been stored.
        String restoreCode = readLocationCode();
        LightLog.debug(TAG, ":init,restoreCode=" + restoreCode);
        // Auto mode wins if either the stored code or the flag asks for it: a stored city code
        // with AutoLocate still true selects auto.
        if (restoreCode.equals(Constants.AUTO_LOCATION) || isAutoLocate()) {
            mCity.mLocationCode = Constants.AUTO_LOCATION;
            setAutoLocate(true);
        } else {
            // A manual city is reloaded from the location table by its stored code.
            mCity.fromContentValues(DaoFactory.getLocationDao(mContext).getByLocationCode(restoreCode));
        }
    }

    public void release() {
        // Stops location listening before the LBS manager is released.
        requestUpdateLocation(false);
        if (mContext != null && mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        if (mLBSManager != null) {
            mLBSManager.release();
        }
        // Clearing the singleton lets the next getInstance build a fresh manager, which then needs
        // init again.
        sInstance = null;
        LightLog.info(TAG, ":release");
    }

    public void writeLocationCode(String locationCode) {
        // Null or empty codes are ignored and the previous value stays.
        if (locationCode == null || locationCode.equals(""))
            return;
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("LocationCodeString", locationCode);
        editor.commit();
        LightLog.debug(TAG, ":writeLocationCode code=" + locationCode);
    }

    public void setAutoLocate(boolean autoLocate) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean("AutoLocate", autoLocate);
        editor.commit();
        LightLog.debug(TAG, ":setAutoLocate autoLocate=" + autoLocate);
    }

    public String readLocationCode() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to AUTO_LOCATION, so an empty store reads as auto mode.
        String res = preference.getString("LocationCodeString", Constants.AUTO_LOCATION);
        LightLog.debug(TAG, ":readLocationCode code=" + res);
        return res;
    }

    public boolean isAutoLocate() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Defaults to true, so with no stored value the manager starts in auto mode.
        boolean autoLocate = preference.getBoolean("AutoLocate", true);
        LightLog.debug(TAG, ":isAutoLocate ? autoLocate=" + autoLocate);
        return autoLocate;
    }

    public void resetPreference() {
        writeLocationCode(Constants.AUTO_LOCATION);
        setAutoLocate(true);
        LightLog.info(TAG, "resetPreference");
    }

    public void addListener(WeatherChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(WeatherChangeListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Falls back to the parent location code when the code has no PM2.5 entry; the parent itself
     * is not checked here.
     */
    final String convertPMLocationCode(String locationCode){
        if(!DaoFactory.getPMLocationDao(mContext).isContainInPMLocation(locationCode))
            return Utils.toParentLocationCode(locationCode);
        return locationCode;
    }

    private void requestUpdateWeatherByCode(String locationCode) {
        if (locationCode != null) {
            Intent intent = new Intent();
            intent.setPackage(Constants.PACKAGE_NAME);
            intent.setAction("update_city");
            Bundle res = new Bundle();
            res.putString("locationCode", locationCode);
            // City-based weather requests always force an update.
            res.putBoolean("forceUpdate", true);
            intent.putExtra("cityCode", res);
            mContext.startService(intent);
        }
    }

    private void requestUpdatePM25ByCode(String locationCode) {
        // The PM2.5 request goes out under the converted code, the same one used later to read the
        // PM row.
        locationCode = convertPMLocationCode(locationCode);
        if (locationCode != null) {
            Intent intent = new Intent();
            intent.setPackage(Constants.PACKAGE_NAME);
            intent.setAction("update_pm");
            Bundle res = new Bundle();
            res.putString("locationCode", locationCode);
            intent.putExtra("cityCode", res);
            mContext.startService(intent);
        }
    }

    public void requestUpdatePM25ByCode() {
        requestUpdatePM25ByCode(mCity.mLocationCode);
    }

    public void requestUpdateWeatherByCode() {
        requestUpdateWeatherByCode(mCity.mLocationCode);
    }

    private void requestUpdateWeatherByLocation(Location location) {
        if (location != null) {
            // A zero longitude or latitude is treated as no fix, so no request is sent for it.
            if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                Intent intent = new Intent();
                intent.setPackage(Constants.PACKAGE_NAME);
                intent.setAction("update_current");
                Bundle res = new Bundle();
                res.putDouble("longitude", location.getLongitude());
                res.putDouble("latitude", location.getLatitude());
                intent.putExtra("currentCity", res);
                mContext.startService(intent);
            }
        }
    }

    public void requestUpdateWeather() {
        LightLog.warn(TAG, "requestUpdateWeather:mCity.mLocationCode=" + mCity.mLocationCode);
        // A null code is repaired to auto mode before it is compared.
        if (mCity.mLocationCode == null) {
            mCity.mLocationCode = Constants.AUTO_LOCATION;
        }
        // Auto mode only starts listening; the request follows when onLocationChanged receives a
        // fix.
        if (mCity.mLocationCode.equals(Constants.AUTO_LOCATION) || isAutoLocate()) {
            requestUpdateLocation(true);
        } else {
            // Manual mode stops listening and asks for a forced update by city code.
            requestUpdateLocation(false);
            requestUpdateWeatherByCode();
        }
    }

    public void requestSetLocation() {
        Intent intent = new Intent(mContext, SetLocationActivity.class);
        // Needed when starting an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void requestUpdateLocation(boolean enable) {
        if (mLBSManager != null) {
            if (enable) {
                mLBSManager.startListenLocation();
            } else {
                mLBSManager.stopListenLocation();
            }
        }
    }

    /**
     * Loads the saved manual city, its forecast and, if available, its PM2.5 row, then notifies
     * listeners. Returns true only when both the city and the forecast rows exist; in auto mode it
     * changes nothing and returns false.
     */
    public boolean restoreLastWeather() {
        boolean result = false;
        String code = readLocationCode();
        if (!code.equals(Constants.AUTO_LOCATION)) {
            ContentValues cityValues = DaoFactory.getLocationDao(mContext).getByLocationCode(code);
            if (cityValues != null)
                mCity.fromContentValues(cityValues);
            ContentValues forecastValues = DaoFactory.getForecastDao(mContext).getByLocationCode(code);
            if (forecastValues != null)
                mForecast.fromContentValues(forecastValues);

            ContentValues pmValues = null;
            // PM data is read only when the code or its parent is in the PM location table.
            if (hasPMInfo(code)) {
                String pmCode = convertPMLocationCode(code);
                pmValues = DaoFactory.getForecastPMDao(mContext).getByLocationCode(pmCode);
                if (pmValues != null)
                    mForecastPM.fromContentValues(pmValues);
            }
            // onWeatherRestored fires only with both city and forecast rows; PM notification below
            // needs the city and PM rows.
            if (cityValues != null && forecastValues != null) {
                if (mListeners != null && mListeners.size() != 0) {
                    for (WeatherChangeListener listener : mListeners) {
                        listener.onWeatherRestored(mCity, mForecast);
                    }
                }
                result = true;
            }
            if (cityValues != null && pmValues != null) {
                if (mListeners != null && mListeners.size() != 0) {
                    for (WeatherChangeListener listener : mListeners) {
                        listener.onPMDataChanged(mCity, mForecastPM);
                    }
                }
            }
            LightLog.info(TAG, ":restoreLastWeather,savedCode=" + code + ",name=" + mCity.mLocationName);
        } else {
            LightLog.info(TAG, ":restoreLastWeather,savedCode=" + Constants.AUTO_LOCATION + "," + code);
        }
        LightLog.info(TAG, ":restoreLastWeather <<=====,res=" + result);

        return result;
    }

    public boolean hasPMInfo(String locationCode) {
        boolean hasInfo = false;
        // Checks the code first, then its parent: a code missing from the table whose parent is
        // present gives true, matching what convertPMLocationCode will return.
        hasInfo = DaoFactory.getPMLocationDao(mContext).isContainInPMLocation(locationCode);
        if (!hasInfo)
            hasInfo = DaoFactory.getPMLocationDao(mContext).isContainInPMLocation(
                    Utils.toParentLocationCode(locationCode));
        LightLog.info(TAG, "hasPMInfo,locationCode=" + locationCode + ",res=" + hasInfo);
        return hasInfo;
    }

    @Override
    public void onLocationChanged(Location l) {
        mLocation = l;
        // One fix is enough: listening stops before the coordinate request is sent.
        requestUpdateLocation(false);
        LightLog.debug("###", "WeatherManager:onLocationChanged:location,lat=" + l.getLatitude() + ",lng="
                + l.getLongitude());
        requestUpdateWeatherByLocation(mLocation);
    }

    @Override
    public void onAutoLocationFail() {
        LightLog.warn(TAG, ":onAutoLocationFail!");
        // Listening stops so a failed attempt does not keep running.
        requestUpdateLocation(false);
        if (mListeners != null && mListeners.size() != 0) {
            for (WeatherChangeListener listener : mListeners) {
                listener.onAutoLocationFail();
            }
        }
    }

    public Forecast getForecast() {
        return mForecast;
    }

    public City getCity() {
        return mCity;
    }

/**
 * Receives results from restoreLastWeather, onAutoLocationFail and UpdateResultReceiver, always
 * with the manager's shared City and data objects.
 */
public abstract interface WeatherChangeListener {
	/**
	 * newLocationCode is the code from the broadcast, AUTO_LOCATION when switching to auto mode.
	 */
	public abstract void onLocationChanged(City city, String newLocationCode);
	public abstract void onWeatherChanged(City city, Forecast forecast);
	// called when the last weather is restored from the database
	public abstract void onWeatherRestored(City city, Forecast forecast);
	public abstract void onPMDataChanged(City city, ForecastPM forecast);
	/**
	 * operation is the action of the result broadcast that failed.
	 */
	public abstract void onError(City city, String operation);
	public abstract void onAutoLocationFail();
	/**
	 * Called on each connectivity broadcast while a network is available, never on loss.
	 */
	public abstract void onNetworkConnected();
}

/**
 * Receiver for weather, PM2.5 and location update results.
 *
 */
static class UpdateResultReceiver extends BroadcastReceiver {

  final com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager weatherManager;

  UpdateResultReceiver(
      com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager manager) {
    weatherManager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Coordinate and city weather results share one path; both carry their result in the
    // update_return bundle.
    if (intent != null && intent.getAction().equals("update_current_end")
        || intent.getAction().equals("update_city_end")) {
      Bundle res = intent.getBundleExtra("update_return");
      if (intent.getAction().equals("update_current_end")) {
        // A coordinate result is dropped once a manual city has been chosen.
        if (!weatherManager.isAutoLocate()) {
          return;
        }
        // The service resolves coordinates to a location code, which becomes the current city and
        // is saved to preferences.
        weatherManager.mCity.mLocationCode = res.getString("location_code");
        weatherManager.mCity.fromContentValues(DaoFactory.getLocationDao(context).getByLocationCode(weatherManager.mCity.mLocationCode));
        weatherManager.writeLocationCode(weatherManager.mCity.mLocationCode);
      } else if ((intent.getAction().equals("update_city_end")) && (weatherManager.isAutoLocate())) {
        // in auto locate mode, city update results are ignored
        return;
      }
      // On success, PM2.5 is requested as well when available, and then the forecast is reloaded
      // from the database.
      if (res.getBoolean("update_result", false)) {
        if (weatherManager.hasPMInfo(weatherManager.mCity.mLocationCode)) {
          weatherManager.requestUpdatePM25ByCode();
        }
        // Any exception while loading or notifying is reported to listeners as onError with this
        // action.
        try {
          weatherManager.mForecast.fromContentValues(DaoFactory.getForecastDao(context).getByLocationCode(weatherManager.mCity.mLocationCode));
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onWeatherChanged(weatherManager.mCity, weatherManager.mForecast);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onError(weatherManager.mCity, intent.getAction());
            }
          }
        } finally {
          // A local refresh broadcast is sent whenever listeners exist, whether the reload
          // succeeded or failed.
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            LocalBroadcastManager.getInstance(weatherManager.mContext).sendBroadcast(new Intent("action_widget_refresh"));
          }
        }
      } else {
        // A failed service update reports onError without touching the stored data.
        if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
          for (WeatherChangeListener listener : weatherManager.mListeners) {
            listener.onError(weatherManager.mCity, intent.getAction());
          }
        }
      }
    } else if (intent.getAction().equals("update_pm_end")) {
      Bundle res = intent.getBundleExtra("update_return");
      if (res.getBoolean("update_result", false)) {
        // The city is filled from the result only when no code is set.
        if (weatherManager.mCity.mLocationCode == null) {
          weatherManager.mCity.mLocationCode =
              res.getString("location_code");
          weatherManager.mCity.fromContentValues(
              DaoFactory.getLocationDao(context).getByLocationCode(
                  weatherManager.mCity.mLocationCode));
        }
        try {
          // PM rows are stored under the converted code, so they are read back through the same
          // conversion.
          String code =
              weatherManager.convertPMLocationCode(
                  weatherManager.mCity.mLocationCode);
          weatherManager.mForecastPM.fromContentValues(DaoFactory
              .getForecastPMDao(context).getByLocationCode(code));
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onPMDataChanged(weatherManager.mCity,
                  weatherManager.mForecastPM);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onError(weatherManager.mCity, "update_pm_end");
            }
          }
        }
      }
    } else if (intent.getAction().equals("location_changed_message")) {
      Bundle locationUpdate =
          intent.getBundleExtra("location_update");
      String locationCode = locationUpdate.getString("location_code");
      LightLog.debug("WeatherManager", "UpdateReceiver:locationCode="
          + locationCode);
      // Acts on a switch to auto mode or to a different manual city; choosing the current manual
      // city again does nothing.
      if (locationCode.equals(Constants.AUTO_LOCATION)
          || !locationCode.equals(weatherManager.mCity.mLocationCode)) {
        if (!locationCode.equals(Constants.AUTO_LOCATION)) {// manual locate
          weatherManager.mCity.fromContentValues(DaoFactory
              .getLocationDao(context)
              .getByLocationCode(locationCode));
          weatherManager.writeLocationCode(locationCode);
          // Choosing a city turns auto mode off, so later coordinate results are ignored.
          weatherManager.setAutoLocate(false);
          LightLog.debug("WeatherManager", "UpdateReceiver:locate by mannul,locationName="
              + weatherManager.mCity.mLocationName);
        } else { // auto locate
          // Only the code is reset; the previous city name stays in mCity until a result arrives.
          weatherManager.mCity.mLocationCode = Constants.AUTO_LOCATION;
          weatherManager.setAutoLocate(true);
        }
        if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
          for (WeatherChangeListener listener : weatherManager.mListeners) {
            listener.onLocationChanged(weatherManager.mCity,
                locationCode);
          }
        }
      }
    } else if (intent.getAction().equals(
        ConnectivityManager.CONNECTIVITY_ACTION)) {
      if (NetworkUtils.isNetworkAvailable(weatherManager.mContext)) {
        if ((weatherManager.mListeners != null)
            && (weatherManager.mListeners.size() != 0)) {
          for (WeatherChangeListener listener : weatherManager.mListeners) {
            listener.onNetworkConnected();
          }
        }
      }
    }
  }
}
}
