// Stands in for the theme server (theme-server.example, not available here): a small HTTP server on
// the loopback address the run's name table gives the host, on the port the code's URLs name (80).
// It keeps the themes it is given (file, cover, previews) and answers the theme store:
// theme/launcher/latests and theme/launcher/hots (a page of the list: newest first, or most
// downloaded first), theme/preview/{id} (a theme's preview list), the cover and preview images, and
// theme/download/{id}/{file} (the theme file; each download is counted).
package com.baidu.launcher.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeServer {

    private static class Theme {
        int id;
        String title;
        String version;
        byte[] file;
        byte[] cover;
        byte[] preview;
        int downloads;
    }

    private final HttpServer server;
    private final List<Theme> themes = new ArrayList<Theme>();
    private final List<String> requests = new ArrayList<String>();

    public ThemeServer(String address) throws IOException {
        server = HttpServer.create(new InetSocketAddress(address, 80), 0);
        server.createContext("/theme/", this::handle);
        server.start();
    }

    /** Publishes a theme; returns its id. */
    public synchronized int addTheme(String title, String version, byte[] file, byte[] cover, byte[] preview) {
        Theme t = new Theme();
        t.id = themes.size() + 1;
        t.title = title;
        t.version = version;
        t.file = file;
        t.cover = cover;
        t.preview = preview;
        themes.add(t);
        return t.id;
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/theme/".length()).split("/");
        Map<String, String> query = new HashMap<String, String>();
        String q = exchange.getRequestURI().getQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        byte[] answer;
        String type = "application/octet-stream";
        synchronized (this) {
            requests.add(exchange.getRequestURI().toString());
            try {
                if (path.length == 2 && path[0].equals("launcher")
                        && (path[1].equals("latests") || path[1].equals("hots"))) {
                    answer = page(path[1].equals("hots"), query).getBytes("UTF-8");
                    type = "application/json";
                } else if (path.length == 2 && path[0].equals("preview")) {
                    Theme t = find(path[1]);
                    answer = t == null ? null : new JSONObject().put("url", "preview/" + t.id)
                            .put("pics", new JSONArray().put("preview_launcher_0.png"))
                            .put("contents", new JSONArray().put(t.title)).toString().getBytes("UTF-8");
                    type = "application/json";
                } else if (path.length == 3 && path[0].equals("preview")) {
                    Theme t = find(path[1]);
                    answer = t == null ? null : t.preview;
                } else if (path.length == 5 && path[0].equals("small") && path[4].equals("cover")) {
                    Theme t = find(path[1]);
                    answer = t == null ? null : t.cover;
                } else if (path.length == 3 && path[0].equals("download")) {
                    Theme t = find(path[1]);
                    answer = t == null ? null : t.file;
                    if (t != null) {
                        t.downloads++;
                    }
                } else {
                    answer = null;
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }

    private Theme find(String id) {
        for (Theme t : themes) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** One page (curPage from 1, pageRows a page) of the list, newest first or most downloaded first. */
    private String page(boolean hottest, Map<String, String> query) throws JSONException {
        List<Theme> ordered = new ArrayList<Theme>(themes);
        if (hottest) {
            ordered.sort((a, b) -> b.downloads - a.downloads);
        } else {
            ordered.sort((a, b) -> b.id - a.id);
        }
        int page = Integer.parseInt(query.getOrDefault("curPage", "1"));
        int rows = Integer.parseInt(query.getOrDefault("pageRows", "9"));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * rows; i < Math.min(ordered.size(), page * rows); i++) {
            Theme t = ordered.get(i);
            String fileName = t.title + ".btp";
            list.put(new JSONObject().put("tid", t.id).put("title", t.title).put("md5", md5(t.file))
                    .put("dldnum", t.downloads).put("pkg_url", "download/" + t.id + "/" + fileName)
                    .put("cover_url", "small/" + t.id + "/240/400/cover").put("version", t.version)
                    .put("uiversion", "1").put("author", "designer").put("filename", fileName)
                    .put("size", t.file.length));
        }
        return new JSONObject().put("total", themes.size()).put("curPage", page).put("themes", list).toString();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
