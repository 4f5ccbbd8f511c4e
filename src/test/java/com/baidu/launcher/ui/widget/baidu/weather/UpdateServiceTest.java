/*
 * Primes a local WeatherServer with one city's air-quality JSON by posting it through the proxy,
 * then starts UpdateService with that city's code and polls the PM DAO until a row appears. setUp
 * and tearDown work as a pair. The proxy properties and the AsyncTask executor override are
 * JVM-wide, so they are cleared and reset after every test, and the server is stopped.
 */
package com.baidu.launcher.ui.widget.baidu.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.launcher.ui.widget.baidu.weather.dao.DaoFactory;
import com.baidu.launcher.ui.widget.baidu.weather.server.WeatherServer;
import com.baidu.launcher.ui.widget.baidu.weather.service.impl.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The weather update service, started by its update_pm intent, fetches a city's air quality from
 * the weather server, keeps it in the widget's provider and announces update_pm_end.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new WeatherServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void airQualityOfACityIsFetchedStoredAndAnnounced() throws Exception {
        // The host is never reached: the proxy properties send the request to the local server.
        // The test expects what it posts here to come back when the service fetches this city's
        // air quality.
        HttpURLConnection post = (HttpURLConnection) new URL(
                "http://weather.example/pm?cityCode=101020100").openConnection();
        post.setDoOutput(true);
        OutputStream os = post.getOutputStream();
        os.write(("{\"status\":0,\"data\":{\"locationCode\":\"101020100\",\"pm2_5\":\"35\","
                + "\"aqi\":42,\"quality\":\"good\"}}").getBytes("UTF-8"));
        os.close();
        // A 200 confirms the server took the body before the service is started.
        assertEquals(200, post.getResponseCode());

        Intent intent = new Intent("update_pm").setPackage(app.getPackageName());
        // The city travels as a Bundle under cityCode, with the code itself under locationCode
        // inside it.
        Bundle city = new Bundle();
        city.putString("locationCode", "101020100");
        intent.putExtra("cityCode", city);
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

        ContentValues stored = null;
        // At most 100 rounds with 50 ms sleeps, about five seconds in all.
        for (int i = 0; i < 100 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = DaoFactory.getForecastPMDao(app).getByLocationCode("101020100");
            if (stored == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(stored);
        // aqi was sent as the JSON number 42 and comes back as an Integer.
        assertEquals(Integer.valueOf(42), stored.getAsInteger("aqi"));
        boolean announced = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            announced |= "update_pm_end".equals(sent.getAction());
        }
        assertTrue(announced);
    }
}
