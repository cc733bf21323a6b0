// Stand-in for the group server: an HTTP server on a free loopback port, keeping resources in memory
// per owner and folder, and per user. It answers {"result":1,"msg":...,"data":[...]}, or
// {"result":0,"errorMsg":...} to bad input. Starting it points the app's "group.api" setting at it.
package groupserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GroupServer {
    private final HttpServer server;
    /** Folders by "ownertype/ownerId/cfid", and the users' own resources by puid. */
    private final Map<String, List<JsonElement>> folders = new HashMap<>();
    private final Map<String, List<JsonElement>> own = new HashMap<>();

    public GroupServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("group.api", "http://localhost:" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void folder(int ownerType, int ownerId, long cfid, Object... resources) {
        folders.put(ownerType + "/" + ownerId + "/" + cfid, json(resources));
    }

    public synchronized void own(String puid, Object... resources) {
        own.put(puid, json(resources));
    }

    private static List<JsonElement> json(Object[] resources) {
        List<JsonElement> list = new ArrayList<>();
        for (Object r : resources) {
            list.add(new Gson().toJsonTree(r));
        }
        return list;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, Object> out = new HashMap<>();
        Map<String, String> q = new HashMap<>();
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        try {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                q.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("boundary=")) {
                String boundary = Pattern.quote("--" + type.replaceAll(".*boundary=([^;]+).*", "$1"));
                Matcher m = Pattern.compile("name=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n" + boundary, Pattern.DOTALL)
                        .matcher(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                while (m.find()) {
                    q.put(m.group(1), m.group(2));
                }
            }
            out.put("data", answer(path, q));
            out.put("result", 1);
            out.put("msg", path + " done");
        } catch (RuntimeException e) {
            out.put("result", 0);
            out.put("errorMsg", "bad request: " + e.getMessage());
        }
        byte[] body = new Gson().toJson(out).getBytes(UTF_8);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private List<JsonElement> answer(String path, Map<String, String> q) {
        List<JsonElement> data = new ArrayList<>();
        if (path.equals("/resource/mine")) {
            return own.getOrDefault(require(q, "puid"), data);
        } else if (path.equals("/share/search")) {
            String kw = require(q, "kw");
            folders.values().forEach(f -> f.stream().filter(r -> field(r, "name").contains(kw)).forEach(data::add));
            return data;
        } else if (path.equals("/folder/remove")) {
            String prefix = require(q, "ownertype") + "/" + require(q, "ownerId") + "/", rid = require(q, "rid");
            boolean removed = false;
            for (String key : folders.keySet()) {
                removed |= key.startsWith(prefix) && folders.get(key).removeIf(r -> rid.equals(field(r, "id")));
            }
            if (!removed) {
                throw new IllegalArgumentException("no resource " + rid);
            }
            return data;
        }
        String key = require(q, "ownertype") + "/" + require(q, "ownerId") + "/" + require(q, "cfid");
        List<JsonElement> folder = folders.get(key);
        if (folder == null) {
            throw new IllegalArgumentException("no folder " + key);
        } else if (path.equals("/folder/add")) {
            JsonParser.parseString(require(q, "data")).getAsJsonArray().forEach(r -> folder.add(r.getAsJsonObject()));
            return data;
        } else if (!path.equals("/folder/list")) {
            throw new IllegalArgumentException("no such address " + path);
        }
        return folder;
    }

    private static String field(JsonElement resource, String name) {
        return resource.getAsJsonObject().get(name).getAsString();
    }

    private static String require(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value;
    }
}
