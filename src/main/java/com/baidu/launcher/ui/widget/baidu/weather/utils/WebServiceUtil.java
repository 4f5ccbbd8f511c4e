/*
 * Sends a GET to the weather server and turns the JSON reply into domain objects. Both queries go
 * through get, which builds the query string, sets the user agent and 15-second timeouts, and
 * returns the body text, or null on any HTTP or I/O failure. queryForecast hands that text,
 * possibly null, to Forecast.parse. queryForecastPM reads the air-quality fields itself and
 * returns null when the body is missing or malformed.
 */
package com.baidu.launcher.ui.widget.baidu.weather.utils;

import android.content.Context;

import com.baidu.launcher.ui.widget.baidu.weather.domain.Forecast;
import com.baidu.launcher.ui.widget.baidu.weather.domain.ForecastPM;
import com.baidu.launcher.ui.widget.baidu.weather.provider.ForecastProvider.PMColumns;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The weather server's client: a GET of the base url with the parameters as the query, the
 * widget's user agent, and the JSON answer parsed into a forecast or an air-quality reading.
 */
public class WebServiceUtil {
    private static MyLogger logger = MyLogger.getLogger(WebServiceUtil.class.getName());

    /**
     * A null body from get goes on to Forecast.parse unchanged.
     */
    public static Forecast queryForecast(Context context, String baseUrl,
            List<NameValuePair> parameters, String userAgent) {
        return Forecast.parse(context, get(baseUrl, parameters, userAgent));
    }

    /**
     * The answer has the forecast's shape: a status (0 is valid) and a data object whose keys are
     * the PM table's columns.
     */
    public static ForecastPM queryForecastPM(Context context, String baseUrl,
            List<NameValuePair> parameters, String userAgent) {
        String response = get(baseUrl, parameters, userAgent);
        // Network failure or a reply other than 200.
        if (response == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(response);
            // getJSONObject throws when data is missing, so such a reply ends as null rather than
            // as a partial reading.
            JSONObject data = root.getJSONObject("data");
            ForecastPM pm = new ForecastPM();
            // Status 0 maps to errorNo 1000 and any other status to 1113. getInt throws if status
            // is absent.
            pm.errorNo = root.getInt("status") == 0 ? 1000 : 1113;
            pm.locationCode = data.optString(PMColumns.LOCATION_CODE, null);
            // validStart is the local clock at parse time, not a time sent by the server.
            pm.validStart = System.currentTimeMillis();
            pm.pm25 = data.optString(PMColumns.PM25, null);
            pm.pm10 = data.optString(PMColumns.PM10, null);
            pm.o3 = data.optString(PMColumns.O3, null);
            pm.so2 = data.optString(PMColumns.SO2, null);
            pm.no2 = data.optString(PMColumns.NO2, null);
            pm.co = data.optString(PMColumns.CO, null);
            // Missing strings stay null, and a missing aqi becomes -1.
            pm.aqi = data.optInt(PMColumns.AQI, -1);
            pm.quality = data.optString(PMColumns.QUALITY, null);
            return pm;
        } catch (JSONException e) {
            logger.e("PM answer parse failed, Reason : " + e.getMessage());
            return null;
        }
    }

    private static String get(String baseUrl, List<NameValuePair> parameters, String userAgent) {
        HttpURLConnection conn = null;
        try {
            StringBuilder url = new StringBuilder(baseUrl);
            // Parameters start with '?' unless the base already holds one, and '&' after that. For
            // example, a base without '?' plus city=1 and t=2 gains ?city=1&t=2.
            char sep = baseUrl.indexOf('?') < 0 ? '?' : '&';
            for (NameValuePair p : parameters) {
                // Names and values are form-encoded in UTF-8, so a space becomes '+'.
                url.append(sep).append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
                sep = '&';
            }
            conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any final status other than 200 yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                logger.w("weather server answered " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at end of stream. The loop also stops on a 0-length read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The stream is closed only on success, while disconnect in finally releases the
            // connection on every path.
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            logger.e("weather query failed, Reason : " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
