/*
 * Starts the nearby screen with a SearchQuery for "taxi" while all HTTP traffic goes through a
 * local MapServer that acts as a proxy. It then waits for the list to fill and checks that only
 * the place in the chosen city is listed and that one request carried the ak parameter.
 */
package com.baidu.yellowpages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.yellowpages.list.SearchQuery;
import com.baidu.yellowpages.server.MapServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby screen runs the place search through the maps API (a local replacement) and lists what it finds. */
@RunWith(RobolectricTestRunner.class)
public class YellowPageNearbyActivityTest {
    private final MapServer server;

    /**
     * JUnit builds a new instance for each test, so each test gets its own server; Java's HTTP
     * stack reads the proxy system properties for plain http requests.
     */
    public YellowPageNearbyActivityTest() throws Exception {
        server = new MapServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not send requests to the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void searchesTheChosenCityAndListsPlaces() throws Exception {
        server.addPlace(new MapServer.Place("Golden Taxi", "01012345", "1 Main St", "北京", 39.9, 116.4));
        server.addPlace(new MapServer.Place("Harbor Taxi", "02112345", "2 Bund Rd", "上海", 31.2, 121.5));
        SearchQuery query = new SearchQuery();
        query.setQuery("taxi");
        Intent intent = new Intent().putExtra("query_filter", query);
        YellowPageNearbyActivity activity = Robolectric.buildActivity(YellowPageNearbyActivity.class, intent)
                .setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Polls up to 200 times at 25 ms, idling the main looper each time so that a result posted
        // back from the search reaches the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Golden Taxi  01012345"));
        // The started app reaches other hosts through the same proxy; the search is one of the requests.
        assertTrue(String.join("\n", server.getRequests()).contains("ak=YOUR_API_KEY"));
    }
}
