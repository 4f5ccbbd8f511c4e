// Stands in for the app store and operations hosts (store.example, launcher-ops.example, not
// available here): a small HTTP server on 127.0.0.1, reached as the http proxy. It answers
// LauncherOpsApi/yunying/resources?id=N with the list stored for N, serves stored files by path
// (the downloads the lists point at), and records every request as path + "?" + query.
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpsServer {

    private final HttpServer server;
    private final Map<String, byte[]> resources = new HashMap<String, byte[]>();
    private final List<String> requests = new ArrayList<String>();

    public OpsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stores the list answered for resource id. */
    public synchronized void putList(int id, String json) throws IOException {
        resources.put("id=" + id, json.getBytes("UTF-8"));
    }

    /** Stores a file served at path. */
    public synchronized void putFile(String path, byte[] content) {
        resources.put(path, content);
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        while (in.read(buffer) > 0) {
        }
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] answer;
        synchronized (this) {
            requests.add(path + "?" + query);
            answer = path.endsWith("/resources") && query != null ? resources.get(query) : resources.get(path);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }
}
