// Stand-in for the app's backend (the /apim3/ and /apichat/v1/ servers), which can't be had: a small working
// server on the JDK's HttpServer. Data lives in memory, seeded from stubs/server/data/*.json; each area of the
// app registers its endpoints in its own *Api class. Uploads are stored in memory and served back by key.
package com.ixvelia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    public interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    /** One request: its form parameters, the shared data and the calling user. */
    public class Req {
        final Map<String, String> params;

        Req(Map<String, String> params) {
            this.params = params;
        }

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject data() {
            return data;
        }

        /** The seeded user whose s_id is the request's s_id, or null. */
        public JsonObject user() {
            return userBy("s_id", param("s_id"));
        }
    }

    public final JsonObject data = new JsonObject();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    /** Starts a server on a free loopback port with fresh data. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.load();
        CoreApi.register(s);
        AccountApi.register(s);
        HomeApi.register(s);
        PeopleApi.register(s);
        MineApi.register(s);
        WorksApi.register(s);
        CompanyApi.register(s);
        AddressApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint under /apim3/name and /apichat/v1/name. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private void load() throws IOException {
        File dir = new File(System.getProperty("moka.stubdata", "stubs/server/data"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (data.has(e.getKey()) && data.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());   // e.g. each area adds "users"
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    public JsonArray array(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(field) && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    /** An answer without data: status 1 for a success, another status for a refusal. */
    public static Map<String, Object> reply(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /** A field of a seeded object as text ("" when absent or null). */
    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A field of a seeded object as a number (0 when absent or null). */
    public static int num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    /** Whether a seeded list (of ids) holds the value. */
    public static boolean has(JsonArray a, String value) {
        if (a != null && !value.isEmpty()) {
            for (JsonElement e : a) {
                if (value.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One page of items, newest first, by the "time" cursor: an empty or "0" cursor gives the first page,
     * otherwise the items older than the cursor (the time of the last item the app already has).
     */
    public static List<JsonObject> page(JsonArray items, String cursor, int size) {
        long before = cursor == null || cursor.isEmpty() || "0".equals(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("time").getAsLong() < before) {
                all.add(o);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return all.subList(0, Math.min(size, all.size()));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int code = 200;
        try {
            if (path.startsWith("/files/")) {
                out = uploads.get(path.substring("/files/".length()));
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else if (path.equals("/upload")) {
                out = upload(ex);
            } else {
                String name = path.replaceFirst("^/(apim3|apichat/v1)/", "");
                Endpoint endpoint = name.equals(path) ? null : endpoints.get(name);
                if (endpoint == null) {
                    code = 404;
                    out = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object result;
                    synchronized (this) {
                        try {
                            result = endpoint.handle(new Req(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8))));
                        } catch (NumberFormatException e) {
                            result = reply(0, "参数错误");   // a number parameter (e.g. the "time" cursor) that doesn't parse
                        }
                    }
                    out = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Stores the file part of a multipart upload and answers {"key": ..., "hash": ...}. */
    private byte[] upload(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] file = body;
        if (type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int part = text.indexOf("filename=");
            int start = text.indexOf("\r\n\r\n", part) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            file = Arrays.copyOfRange(body, start, end);
        }
        String key = "upload/" + UUID.randomUUID();
        synchronized (this) {
            uploads.put(key, file);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("hash", Integer.toHexString(Arrays.hashCode(file)));
        return new Gson().toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Runs the server on its own: java ... com.ixvelia.stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }
}
