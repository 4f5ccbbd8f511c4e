package com.baidu.launcher.ui.widget.baidu.weather.control;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.lbs.LBSManager;
import com.baidu.launcher.ui.widget.baidu.weather.lbs.LBSManager$LBSListener;
import com.baidu.launcher.ui.widget.baidu.weather.ui.SetLocationActivity;
import com.baidu.launcher.ui.widget.baidu.weather.utils.Utils;
import com.baidu.lightos.log.LightLog;

import java.util.ArrayList;

public class WeatherManager implements LBSManager$LBSListener {

    private static final String TAG = "WeatherManager";
    Context mContext;
    private LBSManager mLBSManager = null;
    private Location mLocation;
    private static WeatherManager sInstance = null;
    private WeatherManager$UpdateResultReceiver mReceiver = new WeatherManager$UpdateResultReceiver(this);
    Forecast mForecast = new Forecast();
    ForecastPM mForecastPM = new ForecastPM();
    City mCity = new City("", Constants.AUTO_LOCATION);
    ArrayList<WeatherManager$WeatherChangeListener> mListeners = new ArrayList<WeatherManager$WeatherChangeListener>();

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
        String restoreCode = readLocationCode();
        LightLog.debug(TAG, ":init,restoreCode=" + restoreCode);
        if (restoreCode.equals(Constants.AUTO_LOCATION) || isAutoLocate()) {
            mCity.mLocationCode = Constants.AUTO_LOCATION;
            setAutoLocate(true);
        } else {
            mCity.fromContentValues(DaoFactory.getLocationDao(mContext).getByLocationCode(restoreCode));
        }
    }

    public void release() {
        requestUpdateLocation(false);
        if (mContext != null && mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        if (mLBSManager != null) {
            mLBSManager.release();
        }
        sInstance = null;
        LightLog.info(TAG, ":release");
    }

    public void writeLocationCode(String locationCode) {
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
        String res = preference.getString("LocationCodeString", Constants.AUTO_LOCATION);
        LightLog.debug(TAG, ":readLocationCode code=" + res);
        return res;
    }

    public boolean isAutoLocate() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean autoLocate = preference.getBoolean("AutoLocate", true);
        LightLog.debug(TAG, ":isAutoLocate ? autoLocate=" + autoLocate);
        return autoLocate;
    }

    public void resetPreference() {
        writeLocationCode(Constants.AUTO_LOCATION);
        setAutoLocate(true);
        LightLog.info(TAG, "resetPreference");
    }

    public void addListener(WeatherManager$WeatherChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(DateManager$DateChangeListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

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
            res.putBoolean("forceUpdate", true);
            intent.putExtra("cityCode", res);
            mContext.startService(intent);
        }
    }

    private void requestUpdatePM25ByCode(String locationCode) {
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
        if (mCity.mLocationCode == null) {
            mCity.mLocationCode = Constants.AUTO_LOCATION;
        }
        if (mCity.mLocationCode.equals(Constants.AUTO_LOCATION) || isAutoLocate()) {
            requestUpdateLocation(true);
        } else {
            requestUpdateLocation(false);
            requestUpdateWeatherByCode();
        }
    }

    public void requestSetLocation() {
        Intent intent = new Intent(mContext, SetLocationActivity.class);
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
            if (hasPMInfo(code)) {
                String pmCode = convertPMLocationCode(code);
                pmValues = DaoFactory.getForecastPMDao(mContext).getByLocationCode(pmCode);
                if (pmValues != null)
                    mForecastPM.fromContentValues(pmValues);
            }
            if (cityValues != null && forecastValues != null) {
                if (mListeners != null && mListeners.size() != 0) {
                    for (WeatherManager$WeatherChangeListener listener : mListeners) {
                        listener.onWeatherRestored(mCity, mForecast);
                    }
                }
                result = true;
            }
            if (cityValues != null && pmValues != null) {
                if (mListeners != null && mListeners.size() != 0) {
                    for (WeatherManager$WeatherChangeListener listener : mListeners) {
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
        requestUpdateLocation(false);
        LightLog.debug("###", "WeatherManager:onLocationChanged:location,lat=" + l.getLatitude() + ",lng="
                + l.getLongitude());
        requestUpdateWeatherByLocation(mLocation);
    }

    @Override
    public void onAutoLocationFail() {
        LightLog.warn(TAG, ":onAutoLocationFail!");
        requestUpdateLocation(false);
        if (mListeners != null && mListeners.size() != 0) {
            for (WeatherManager$WeatherChangeListener listener : mListeners) {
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
}
