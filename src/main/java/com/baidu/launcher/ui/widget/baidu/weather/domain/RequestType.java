/*
 * Marks each UpdateRequest so its handler knows whether the city code or the coordinates carry the
 * meaning.
 */
package com.baidu.launcher.ui.widget.baidu.weather.domain;

/**
 * What an UpdateService request asks for: the forecast of a city code, the forecast where the
 * device is, or a city's air quality.
 */
public enum RequestType {
    TYPE_LOCATION_CODE,
    TYPE_CURRENT,
    TYPE_UPDATE_PM
}
