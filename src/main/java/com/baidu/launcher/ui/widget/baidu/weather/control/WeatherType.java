/*
 * Holds private weather condition codes that give separate day and night values for sunshine and
 * cloudy weather.
 */
package com.baidu.launcher.ui.widget.baidu.weather.control;

public class WeatherType {

	private static final int WEATHER_SUNSHINE_DAYTIME = 1;

	private static final int WEATHER_SUNSHINE_NIGHTTIME = 2;

	private static final int WEATHER_CLOUDY_DAYTIME = 17;

	private static final int WEATHER_CLOUDY_NIGHTTIME = 18;

}
