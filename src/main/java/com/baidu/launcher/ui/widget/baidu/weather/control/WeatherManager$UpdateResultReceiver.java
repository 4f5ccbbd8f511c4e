package com.baidu.launcher.ui.widget.baidu.weather.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.baidu.launcher.util.NetworkUtils;
import com.baidu.launcher.ui.widget.baidu.weather.common.Constants;
import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.lightos.log.LightLog;

/**
 * Receiver for weather, PM2.5 and location update results.
 *
 */
class WeatherManager$UpdateResultReceiver extends BroadcastReceiver {

  final com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager weatherManager;

  WeatherManager$UpdateResultReceiver(
      com.baidu.launcher.ui.widget.baidu.weather.control.WeatherManager manager) {
    weatherManager = manager;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null && intent.getAction().equals("update_current_end")
        || intent.getAction().equals("update_city_end")) {
      Bundle res = intent.getBundleExtra("update_return");
      if (intent.getAction().equals("update_current_end")) {
        if (!weatherManager.isAutoLocate()) {
          return;
        }
        weatherManager.mCity.mLocationCode = res.getString("location_code");
        weatherManager.mCity.fromContentValues(DaoFactory.getLocationDao(context).getByLocationCode(weatherManager.mCity.mLocationCode));
        weatherManager.writeLocationCode(weatherManager.mCity.mLocationCode);
      } else if ((intent.getAction().equals("update_city_end")) && (weatherManager.isAutoLocate())) {
        // in auto locate mode, city update results are ignored
        return;
      }
      if (res.getBoolean("update_result", false)) {
        if (weatherManager.hasPMInfo(weatherManager.mCity.mLocationCode)) {
          weatherManager.requestUpdatePM25ByCode();
        }
        try {
          weatherManager.mForecast.fromContentValues(DaoFactory.getForecastDao(context).getByLocationCode(weatherManager.mCity.mLocationCode));
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onWeatherChanged(weatherManager.mCity, weatherManager.mForecast);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onError(weatherManager.mCity, intent.getAction());
            }
          }
        } finally {
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            LocalBroadcastManager.getInstance(weatherManager.mContext).sendBroadcast(new Intent("action_widget_refresh"));
          }
        }
      } else {
        if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
          for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
            listener.onError(weatherManager.mCity, intent.getAction());
          }
        }
      }
    } else if (intent.getAction().equals("update_pm_end")) {
      Bundle res = intent.getBundleExtra("update_return");
      if (res.getBoolean("update_result", false)) {
        if (weatherManager.mCity.mLocationCode == null) {
          weatherManager.mCity.mLocationCode =
              res.getString("location_code");
          weatherManager.mCity.fromContentValues(
              DaoFactory.getLocationDao(context).getByLocationCode(
                  weatherManager.mCity.mLocationCode));
        }
        try {
          String code =
              weatherManager.convertPMLocationCode(
                  weatherManager.mCity.mLocationCode);
          weatherManager.mForecastPM.fromContentValues(DaoFactory
              .getForecastPMDao(context).getByLocationCode(code));
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onPMDataChanged(weatherManager.mCity,
                  weatherManager.mForecastPM);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
            for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
              listener.onError(weatherManager.mCity, "update_pm_end");
            }
          }
        }
      }
    } else if (intent.getAction().equals("location_changed_message")) {
      Bundle res1 =
          intent.getBundleExtra("location_update");
      String locationCode = res1.getString("location_code");
      LightLog.debug("WeatherManager", "UpdateReceiver:locationCode="
          + locationCode);
      if (locationCode.equals(Constants.AUTO_LOCATION)
          || !locationCode.equals(weatherManager.mCity.mLocationCode)) {
        if (!locationCode.equals(Constants.AUTO_LOCATION)) {// manual locate
          weatherManager.mCity.fromContentValues(DaoFactory
              .getLocationDao(context)
              .getByLocationCode(locationCode));
          weatherManager.writeLocationCode(locationCode);
          weatherManager.setAutoLocate(false);
          LightLog.debug("WeatherManager", "UpdateReceiver:locate by mannul,locationName="
              + weatherManager.mCity.mLocationName);
        } else { // auto locate
          weatherManager.mCity.mLocationCode = Constants.AUTO_LOCATION;
          weatherManager.setAutoLocate(true);
        }
        if (weatherManager.mListeners != null && weatherManager.mListeners.size() != 0) {
          for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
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
          for (WeatherManager$WeatherChangeListener listener : weatherManager.mListeners) {
            listener.onNetworkConnected();
          }
        }
      }
    }
  }
}
