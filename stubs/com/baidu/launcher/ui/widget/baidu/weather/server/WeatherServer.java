// Stands in for the weather server (not available here): a small HTTP server on 127.0.0.1 that
// stores each JSON answer posted to a path for a cityCode and serves the stored answer when that
// path is fetched for that cityCode (404 when nothing is stored). Reached through http.proxyHost.
package com.baidu.launcher.ui.widget.baidu.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class WeatherServer {
    private final HttpServer server;
    private final Map<String, byte[]> answers = new HashMap<String, byte[]>();

    public WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String cityCode(String query) {
        if (query != null) {
            for (String p : query.split("&")) {
                if (p.startsWith("cityCode=")) {
                    return p.substring("cityCode=".length());
                }
            }
        }
        return "";
    }

    private void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath() + "?" + cityCode(ex.getRequestURI().getRawQuery());
        byte[] answer;
        int status = 200;
        synchronized (answers) {
            if ("POST".equals(ex.getRequestMethod())) {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                answers.put(key, out.toByteArray());
                answer = new byte[0];
            } else {
                answer = answers.get(key);
                if (answer == null) {
                    status = 404;
                    answer = new byte[0];
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        OutputStream os = ex.getResponseBody();
        os.write(answer);
        os.close();
    }
}
