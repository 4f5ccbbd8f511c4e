/*
 * Builds HTTP query parameters for the weather and PM endpoints and hands them to WebServiceUtil,
 * which makes the request and returns the parsed domain object. Each public query turns its input
 * into a NameValuePair list. Private getters pick the base URL from string resources, and
 * buildUserAgent fills a user-agent template with the package name and version. The stored Context
 * is the only state and is read on every call.
 */
package com.baidu.launcher.ui.widget.baidu.weather.service.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.service.IForecastService;
import com.baidu.launcher.ui.widget.baidu.weather.utils.MyLogger;
import com.baidu.launcher.ui.widget.baidu.weather.utils.WebServiceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ForecastServiceImpl implements IForecastService {

    /**
     * Source of string resources and package info for every request; it is also passed on to
     * WebServiceUtil.
     */
    private final Context context;
    private static final String KEY_FORECAST_SERVER = "baidu.server.weather";
    private static final String PREFIX_BD = "bd_";
    private static final String PREFIX_MO = "_mo_";
    private static final String PARAM_CITY_CODE = "cityCode";
    private static final String PARAM_UID = "uid";
    private static final String PARAM_LATITUDE = "lat";
    private static final String PARAM_LONGITUDE = "lng";

    private static MyLogger logger = MyLogger
            .getLogger(ForecastServiceImpl.class.getName());

    public ForecastServiceImpl(Context context) {
        this.context = context;
    }

    private String getUid() {
        return "000000000000";
    }
    
    /**
     * Fills the base_server_url template with the default_server_address resource through
     * String.format, so the server address takes the place of the template's format specifier.
     */
    private String getBaseUrl() {
        String server = context.getString(R.string.default_server_address);

        return String.format(context.getString(R.string.base_server_url), server);
    }
    
    /**
     * Uses the same server address as getBaseUrl but a separate PM template, so both endpoints
     * always point at one server.
     */
    private String getPMBaseUrl() {
        String server = context.getString(R.string.default_server_address);

        return String.format(context.getString(R.string.base_server_pm_url), server);
    }

    /**
     * 
     * @return The default set of parameters, containing the "uid".
     */
    private List<NameValuePair> buildDefaultParameters() {
        String uid = getUid();
        List<NameValuePair> parameterSet = new ArrayList<NameValuePair>();
        parameterSet.add(new BasicNameValuePair(PARAM_UID, uid));
        return parameterSet;
    }

    /**
     * Sends only the cityCode parameter; no uid is added on this path.
     */
    private List<NameValuePair> buildLocationCodeParameters(String locationCode) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(PARAM_CITY_CODE, locationCode));
        return parameters;
    }

    /**
     * Adds lng before lat, each through String.valueOf, so 116.4 and 39.9 are sent as "116.4" and
     * "39.9".
     */
    private List<NameValuePair> buildLongitudeLatitudeParameters(double longitude,
            double latitude) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        BasicNameValuePair paramLong = new BasicNameValuePair(PARAM_LONGITUDE,
                String.valueOf(longitude));
        BasicNameValuePair paramLat = new BasicNameValuePair(PARAM_LATITUDE,
                String.valueOf(latitude));

        parameters.add(paramLong);
        parameters.add(paramLat);

        return parameters;
    }

    /**
     * Reads this application's own PackageInfo with flags 0 and fills the template_user_agent
     * resource with its packageName and versionName.
     */
    private String buildUserAgent() {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.w("Couldn't find package information in PackageManager");
        }
        return String.format(context.getString(R.string.template_user_agent), pi.packageName,
                pi.versionName);
    }

    /**
     * Resolves the URL and user agent first, then delegates; the result is whatever
     * WebServiceUtil.queryForecast returns, or null when there is no Context.
     */
    private Forecast getForecastByParameters(List<NameValuePair> parameterSet) {
        String baseUrl = getBaseUrl();
        String userAgent = buildUserAgent();

        if (context != null)
            return WebServiceUtil.queryForecast(context, baseUrl, parameterSet, userAgent);
        else
            return null;
    }
    
    private ForecastPM getForecastPMByParameters(List<NameValuePair> parameterSet) {
        String baseUrl = getPMBaseUrl();
        String userAgent = buildUserAgent();

        if (context != null) {
            return WebServiceUtil.queryForecastPM(context, baseUrl, parameterSet, userAgent);
        } else {
            return null;
        }
    }

    /**
     * 
     * @param locationCode The locationCode of city you want to query.
     * @return The weather entity, or null.
     */
    @Override
    public Forecast getByLocationCode(String locationCode) {
        // The forecast endpoint receives just the cityCode parameter.
        List<NameValuePair> parameters = buildLocationCodeParameters(locationCode);
        return getForecastByParameters(parameters);
    }

    /**
     * 
     * @param longitude The lng of the location.
     * @param latitude The lat of the location.
     * @return The forecast entity, or null.
     */
    @Override
    public Forecast getByLongitudeAndLatitude(double longitude,  double latitude) {

        List<NameValuePair> parameterSet = buildLongitudeLatitudeParameters(longitude, latitude);

        return getForecastByParameters(parameterSet);
    }

    @Override
    public ForecastPM getPMbyLocationCode(String locationCode) {
        // Same parameters as getByLocationCode, but sent to the PM endpoint and parsed as
        // ForecastPM.
        List<NameValuePair> parameters = buildLocationCodeParameters(locationCode);
        return getForecastPMByParameters(parameters);
    }
    

}
