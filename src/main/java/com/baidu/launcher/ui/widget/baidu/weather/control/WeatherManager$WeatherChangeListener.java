package com.baidu.launcher.ui.widget.baidu.weather.control;

import com.baidu.launcher.ui.widget.baidu.weather.domain.City;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;

public abstract interface WeatherManager$WeatherChangeListener {
	public abstract void onLocationChanged(City city, String newLocationCode);
	public abstract void onWeatherChanged(City city, Forecast forecast);
	// called when the last weather is restored from the database
	public abstract void onWeatherRestored(City city, Forecast forecast);
	public abstract void onPMDataChanged(City city, ForecastPM forecast);
	public abstract void onError(City city, String operation);
	public abstract void onAutoLocationFail();
	public abstract void onNetworkConnected();
}
