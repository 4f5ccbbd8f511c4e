// Stands in for the client-update SDK's host (update.example, not available here): a small HTTP
// server on 127.0.0.1, reached as the http proxy. It keeps the release published for each package
// (its version, its name, its note and its APK), answers a version check of a package with that
// release and the address of its APK, serves the APK, and keeps each choice reported to it.
package com.baidu.update.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateServer {

    private final HttpServer server;
    private final Map<String, JSONObject> releases = new HashMap<String, JSONObject>();
    private final Map<String, byte[]> apks = new HashMap<String, byte[]>();
    private final List<String> requested = new ArrayList<String>();
    private final List<String> choices = new ArrayList<String>();

    public UpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Publishes a release of the package: its version name, its APK under the name, a note. */
    public synchronized void publish(String pkg, String version, String name, String note, byte[] apk)
            throws Exception {
        JSONObject release = new JSONObject();
        release.put("version", version);
        release.put("appname", name);
        release.put("note", note);
        release.put("time", String.valueOf(System.currentTimeMillis()));
        releases.put(pkg, release);
        apks.put("/apk/" + name + ".apk", apk);
    }

    /** The paths asked for, in order. */
    public synchronized List<String> getRequested() {
        return new ArrayList<String>(requested);
    }

    /** The reported choices, as "package:choice". */
    public synchronized List<String> getChoices() {
        return new ArrayList<String>(choices);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        byte[] body = null;
        try {
            synchronized (this) {
                requested.add(path);
                JSONObject release = releases.get(query.get("package"));
                if ("/check".equals(path) && release != null) {
                    JSONObject answer = new JSONObject(release.toString());
                    answer.put("appurl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                            + "/apk/" + release.getString("appname") + ".apk");
                    body = answer.toString().getBytes("UTF-8");
                } else if ("/report".equals(path) && query.get("choice") != null) {
                    choices.add(query.get("package") + ":" + query.get("choice"));
                    body = new JSONObject().put("package", query.get("package"))
                            .put("choice", query.get("choice")).toString().getBytes("UTF-8");
                } else {
                    body = apks.get(path);
                }
            }
        } catch (Exception e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        exchange.close();
    }
}
