// Stands in for the feedback host (portal.example, not available here): a small HTTP server on
// 127.0.0.1, reached as the http proxy, that stores the bodies posted to it and answers
// {"statuscode":1}.
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class FeedbackServer {

    private final HttpServer server;
    private final List<String> posts = new ArrayList<String>();

    public FeedbackServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The stored posts, each as path + " " + body. */
    public synchronized List<String> getPosts() {
        return new ArrayList<String>(posts);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (this) {
                posts.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            }
        }
        byte[] answer = "{\"statuscode\":1}".getBytes("UTF-8");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
        exchange.close();
    }
}
