// Stands in for the launcher's business host (api.example, not available here), of which the
// feedback screen's common questions use two calls: an HTTPS server on the loopback address the
// run's name table gives the host, on port 443, with a certificate for api.example that it makes
// when it starts (with the JDK's keytool); clients trust it through clientSocketFactory(). It keeps
// the questions it is given under a version that each change raises, and answers
// launcher/mb/qa (a posted version older than its own gets where the list is and its version,
// status 1000; else status 1001, nothing to update) and launcher/mb/qa/list (the list).
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import server.SelfSignedHttps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class FaqServer {

    private final HttpsServer server;
    private final SelfSignedHttps https;
    private final JSONArray questions = new JSONArray();
    private int version = 0;
    private final List<String> requests = new ArrayList<String>();

    public FaqServer(String address) throws Exception {
        https = new SelfSignedHttps("api.example");
        server = https.listen(address);
        server.createContext("/launcher/mb/", this::handle);
        server.start();
    }

    /** Sockets that trust this server's certificate. */
    public SSLSocketFactory clientSocketFactory() {
        return https.clientSocketFactory();
    }

    /** Adds a question and its answer; the list's version goes up. */
    public synchronized void putQuestion(String title, String content) throws JSONException {
        questions.put(new JSONObject().put("title", title).put("content", content));
        version++;
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        synchronized (this) {
            requests.add(exchange.getRequestMethod() + " " + path + " " + body.toString("UTF-8"));
            try {
                if (path.equals("/launcher/mb/qa")) {
                    int known = Integer.parseInt(new JSONObject(body.toString("UTF-8")).optString("version", "0"));
                    JSONObject reply = known < version
                            ? new JSONObject().put("status", "1000").put("body", new JSONObject()
                                    .put("url", "https://api.example/launcher/mb/qa/list")
                                    .put("version", String.valueOf(version)))
                            : new JSONObject().put("status", "1001");
                    answer = reply.toString().getBytes("UTF-8");
                } else if (path.equals("/launcher/mb/qa/list")) {
                    answer = questions.toString().getBytes("UTF-8");
                } else {
                    answer = null;
                }
            } catch (JSONException | NumberFormatException e) {
                answer = null;
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }
}
