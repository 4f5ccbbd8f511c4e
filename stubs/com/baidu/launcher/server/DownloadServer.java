// Stands in for the launcher's download hosts (download.example, downloads.example, not available
// here): a small HTTP server that serves the files stored in it by path and keeps the paths it was
// asked for. On 127.0.0.1 it is reached as the http proxy; given an address and port it is the host
// the run's name table points there, for clients that do not take the proxy.
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadServer {

    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final List<String> requested = new ArrayList<String>();

    public DownloadServer() throws IOException {
        this("127.0.0.1", 0);
    }

    public DownloadServer(String address, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Stores a file to serve at the path. */
    public synchronized void put(String path, byte[] content) {
        files.put(path, content);
    }

    public synchronized List<String> getRequested() {
        return new ArrayList<String>(requested);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        synchronized (this) {
            requested.add(path);
            body = files.get(path);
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
