// Stands in for the usage-statistics upload server (not available here): a small HTTP server on
// 127.0.0.1 that stores every request posted to it (path with query, content type, body) and
// answers an upload (a request with a TotalChunk parameter) with "accepted" (Status 1) and a
// checkin with an empty response, both gzipped as the SDK expects.
package com.baidu.yi.sdk.ubc.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class UploadServer {

    /** one stored request */
    public static class Post {
        public final String uri;
        public final String contentType;
        public final byte[] body;

        Post(String uri, String contentType, byte[] body) {
            this.uri = uri;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Post> posts = new ArrayList<Post>();

    public UploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized List<Post> getPosts() {
        return new ArrayList<Post>(posts);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        byte[] body = readAll(exchange.getRequestBody());
        synchronized (this) {
            posts.add(new Post(uri, exchange.getRequestHeaders().getFirst("Content-Type"), body));
        }
        String xml = uri.contains("TotalChunk=")
                ? "<Response><Header><ResponseType>6</ResponseType></Header><Body><Status>1</Status></Body></Response>"
                : "<Response></Response>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        gz.write(xml.getBytes("UTF-8"));
        gz.close();
        exchange.sendResponseHeaders(200, out.size());
        OutputStream os = exchange.getResponseBody();
        os.write(out.toByteArray());
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
