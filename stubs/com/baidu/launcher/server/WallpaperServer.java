// Stands in for the wallpaper server (api.wallpaper.example, not available here): a small HTTP
// server on 127.0.0.1, reached as the http proxy. It keeps the wallpapers it is given by category
// and answers the wallpaper screens' form posts: wp/sort (a page of the categories, each with its
// first wallpaper as cover and its count) and wp/bw (a page of one category's wallpapers, each with
// its image, thumbnail and size in KB); it serves the images at the paths it gave.
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WallpaperServer {

    private final HttpServer server;
    private final Map<String, List<String>> categories = new LinkedHashMap<String, List<String>>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final List<String> requests = new ArrayList<String>();

    public WallpaperServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wp/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Adds a wallpaper to the category, served at img/{category}/{name}.jpg. */
    public synchronized void addWallpaper(String category, String name, byte[] image) {
        String path = "img/" + category + "/" + name + ".jpg";
        categories.computeIfAbsent(category, c -> new ArrayList<String>()).add(path);
        images.put(path, image);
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
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/wp/".length());
        byte[] answer;
        synchronized (this) {
            requests.add(path);
            try {
                if (path.equals("sort")) {
                    JSONArray list = new JSONArray();
                    for (String name : page(new ArrayList<String>(categories.keySet()), form)) {
                        List<String> wallpapers = categories.get(name);
                        list.put(new JSONObject().put("n", name).put("u", wallpapers.get(0))
                                .put("t", wallpapers.size()));
                    }
                    answer = list.toString().getBytes("UTF-8");
                } else if (path.equals("bw")) {
                    JSONArray list = new JSONArray();
                    List<String> wallpapers = categories.getOrDefault(form.get("sn"), new ArrayList<String>());
                    for (String image : page(wallpapers, form)) {
                        list.put(new JSONObject().put("u", image).put("ul", image)
                                .put("size", String.valueOf(images.get(image).length / 1024)));
                    }
                    answer = list.toString().getBytes("UTF-8");
                } else {
                    answer = images.get(path);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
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

    /** Page p (from 1; 0 is the first too) of r entries. */
    private static List<String> page(List<String> all, Map<String, String> form) {
        int rows = Integer.parseInt(form.getOrDefault("r", "10"));
        int first = Math.max(Integer.parseInt(form.getOrDefault("p", "1")) - 1, 0) * rows;
        return all.subList(Math.min(first, all.size()), Math.min(first + rows, all.size()));
    }
}
