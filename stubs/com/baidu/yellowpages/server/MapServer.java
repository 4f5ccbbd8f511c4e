// Stands in for the maps web API (api.map.baidu.com, not reachable here): a small HTTP server on
// 127.0.0.1, reached as an HTTP proxy, that keeps the places it is given and answers the two calls
// the yellow pages make: place search (/place/v2/search: places whose name holds the query, in the
// region's city) and reverse geocoding (/geocoder/v2/: the city of the place nearest the location).
// Made with an address, it is the maps site (map.baidu.com) instead, which the messages' location
// asks over HTTPS: on that address, port 443, where the run's name table puts the site, with a
// certificate for it made at its start (the JDK's keytool) that clients trust through
// clientSocketFactory(); it answers qt=coord2url (x longitude, y latitude) with the address of the
// place nearest the point and a short link to it.
package com.baidu.yellowpages.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import server.SelfSignedHttps;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class MapServer {

    /** one stored place */
    public static class Place {
        final String name, telephone, address, city, uid;
        final double lat, lng;

        public Place(String name, String telephone, String address, String city, double lat, double lng) {
            this.name = name;
            this.telephone = telephone;
            this.address = address;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
            this.uid = Integer.toHexString((name + lat + lng).hashCode());
        }
    }

    private final HttpServer server;
    private final List<Place> places = new ArrayList<Place>();
    private final List<String> requests = new ArrayList<String>();
    private SelfSignedHttps https;

    public MapServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The maps site, over HTTPS on the address. */
    public MapServer(String address) throws Exception {
        https = new SelfSignedHttps("map.baidu.com");
        server = https.listen(address);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Sockets that trust the maps site's certificate. */
    public SSLSocketFactory clientSocketFactory() {
        return https.clientSocketFactory();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void addPlace(Place place) {
        places.add(place);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body;
        try {
            synchronized (this) {
                requests.add(exchange.getRequestURI().toString());
                body = path.startsWith("/place/v2/search") ? search(params).toString()
                        : path.startsWith("/geocoder/v2") ? geocode(params).toString()
                        : "coord2url".equals(params.get("qt")) ? coordToUrl(params).toString()
                        : new JSONObject().put("status", 2).put("message", "unknown api").toString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /**
     * The ak key, page_size and page_num are not read here, and every match comes back in one
     * reply; the maps web API requires a key and pages its results.
     */
    private JSONObject search(Map<String, String> params) throws JSONException {
        String query = params.containsKey("query") ? params.get("query").toLowerCase() : "";
        String region = params.get("region");
        JSONArray results = new JSONArray();
        for (Place p : places) {
            if (p.name.toLowerCase().contains(query) && (region == null || region.equals(p.city))) {
                results.put(new JSONObject().put("name", p.name).put("address", p.address)
                        .put("telephone", p.telephone).put("uid", p.uid)
                        .put("location", new JSONObject().put("lat", String.valueOf(p.lat)).put("lng", String.valueOf(p.lng))));
            }
        }
        return new JSONObject().put("status", 0).put("message", "ok").put("total", results.length())
                .put("results", results);
    }

    /**
     * Only city and street are filled here, and province and district are left empty; the web API
     * fills the whole address component and requires the ak key.
     */
    private JSONObject geocode(Map<String, String> params) throws JSONException {
        String[] latLng = params.containsKey("location") ? params.get("location").split(",") : new String[0];
        Place nearest = latLng.length == 2 ? nearest(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])) : null;
        if (nearest == null) {
            return new JSONObject().put("status", 1).put("result", new JSONObject());
        }
        return new JSONObject().put("status", 0).put("result", new JSONObject().put("addressComponent",
                new JSONObject().put("city", nearest.city).put("district", "").put("province", "")
                        .put("street", nearest.address)));
    }

    /** The place nearest the point (x longitude, y latitude), or null. */
    private Place nearest(double lat, double lng) {
        Place nearest = null;
        for (Place p : places) {
            if (nearest == null || Math.hypot(p.lat - lat, p.lng - lng) < Math.hypot(nearest.lat - lat, nearest.lng - lng)) {
                nearest = p;
            }
        }
        return nearest;
    }

    private JSONObject coordToUrl(Map<String, String> params) throws JSONException {
        Place place = params.containsKey("x") && params.containsKey("y")
                ? nearest(Double.parseDouble(params.get("y")), Double.parseDouble(params.get("x"))) : null;
        if (place == null) {
            return new JSONObject().put("error", 1);
        }
        return new JSONObject().put("error", 0).put("address", place.city + " " + place.address)
                .put("tinyurl", "https://map.baidu.com/?s=" + place.uid);
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
