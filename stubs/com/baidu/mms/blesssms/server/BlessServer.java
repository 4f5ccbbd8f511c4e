// Stands in for the greetings cloud (bless-cloud.example, not available here): a small HTTP server
// that holds greeting categories and messages and serves them in pages, and keeps the send counts
// a phone (its uid) uploads under an upload task's uuid, telling the phone its last task.
package com.baidu.mms.blesssms.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BlessServer {
    private final HttpServer server;
    private final List<JSONObject> categories = new ArrayList<JSONObject>();
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    /** Per uid: the send count of each message id, summed over its uploads. */
    private final Map<String, Map<String, Integer>> counts = new HashMap<String, Map<String, Integer>>();
    /** Per uid: the uuid of its last upload task. */
    private final Map<String, String> lastTask = new HashMap<String, String>();

    /** Listens on the address and port that the code's host name and URL point at. */
    public BlessServer(String address, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addCategory(int id, String name, int parentId) throws JSONException {
        categories.add(new JSONObject().put("id", id).put("categoryName", name).put("parentId", parentId));
    }

    public synchronized void addMessage(int id, int categoryId, String content) throws JSONException {
        messages.add(new JSONObject().put("id", id).put("categoryId", categoryId).put("content", content));
    }

    /** The send counts the phone with this uid uploaded, by message id. */
    public synchronized Map<String, Integer> getCounts(String uid) {
        Map<String, Integer> of = counts.get(uid);
        return of == null ? new HashMap<String, Integer>() : new HashMap<String, Integer>(of);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JSONObject answer;
        try {
            synchronized (this) {
                if ("/cloud/bless/getCategoryList".equals(path)) {
                    answer = new JSONObject().put("status", "0")
                            .put("data", new JSONObject().put("list", new JSONArray(categories)));
                } else if ("/cloud/bless/getMessageByCategoryId".equals(path)) {
                    answer = page(params);
                } else if ("/sms-bless/GetBless".equals(path)) {
                    answer = bless(params, body.toString("UTF-8"));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
        exchange.close();
    }

    /** One page of a category's messages; status -101 for no category id. */
    private JSONObject page(Map<String, String> params) throws JSONException {
        if (params.get("categoryId") == null) {
            return new JSONObject().put("status", "-101");
        }
        int page = params.get("page") == null ? 1 : Integer.parseInt(params.get("page"));
        int size = params.get("pageSize") == null ? 20 : Integer.parseInt(params.get("pageSize"));
        JSONArray list = new JSONArray();
        int total = 0;
        for (JSONObject message : messages) {
            if (String.valueOf(message.getInt("categoryId")).equals(params.get("categoryId"))) {
                if (total >= (page - 1) * size && total < page * size) {
                    list.put(message);
                }
                total++;
            }
        }
        return new JSONObject().put("status", "0").put("data",
                new JSONObject().put("currentPage", page).put("totalCount", total).put("list", list));
    }

    /**
     * req_type 2 adds the posted counts (message id to count) under the upload's uuid; req_type 3
     * answers the uuid of the phone's last upload. Status -104 without a uid, -105 without a uuid,
     * -100 for another request type.
     */
    private JSONObject bless(Map<String, String> params, String body) throws JSONException {
        String type = params.get("req_type");
        JSONObject answer = new JSONObject().put("response", type);
        String uid = params.get("uid");
        if (uid == null || uid.equals("bd_")) {
            return answer.put("status", "-104");
        }
        if ("3".equals(type)) {
            String uuid = lastTask.get(uid);
            return answer.put("status", "0").put("uuid", uuid == null ? "" : uuid);
        }
        if (!"2".equals(type)) {
            return answer.put("status", "-100");
        }
        String uuid = params.get("uuid");
        if (uuid == null || uuid.isEmpty()) {
            return answer.put("status", "-105");
        }
        JSONObject posted = new JSONObject(body);
        Map<String, Integer> of = counts.get(uid);
        if (of == null) {
            of = new HashMap<String, Integer>();
            counts.put(uid, of);
        }
        for (Iterator<String> keys = posted.keys(); keys.hasNext(); ) {
            String id = keys.next();
            Integer before = of.get(id);
            of.put(id, (before == null ? 0 : before) + Integer.parseInt(posted.getString(id)));
        }
        lastTask.put(uid, uuid);
        return answer.put("status", "0");
    }
}
