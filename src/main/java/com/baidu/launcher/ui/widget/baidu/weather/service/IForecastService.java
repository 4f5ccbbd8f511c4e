package com.baidu.launcher.ui.widget.baidu.weather.service;

import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;

/**
 * Weather lookups for the launcher widget, by location code or by coordinates, plus a separate PM
 * lookup by location code.
 */
public interface IForecastService {

    /**
     * 
     * @param locationCode The baidu location code of the city you want to query.
     * @return The forecast instance of the city you queried out.
     */
    Forecast getByLocationCode(String locationCode);
    
    /**
     * 
     * @param longitude The longitude of the location.
     * @param latitude The latitude of the location.
     * @return Forecast instance parsed by longitude and latitude.
     */
    Forecast getByLongitudeAndLatitude(double longitude,  double latitude );
    
    /**
     * Queries the PM service for the given location code; the implementation returns null when no
     * context is available.
     */
    ForecastPM getPMbyLocationCode(String locationCode);
}
