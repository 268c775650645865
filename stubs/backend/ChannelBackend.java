/*
 * Stand-in for the channel's backend server, which can't be reached from here. It listens on
 * 127.0.0.1 and answers the two calls the app makes:
 *   POST /singlechannel/testapi/getChannelData  the channel kept in the catalog file it was given
 *   POST /singlechannel/testapi/UserRegistered  registers a user in memory
 * Country names and codes come from the app's src/main/assets/country.json, read from the
 * project root. Run alone:  java stubs/backend/ChannelBackend.java PORT CATALOG
 * The tests and the start command start it in-process.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelBackend {

    public static final String CHANNEL_DATA = "/singlechannel/testapi/getChannelData";
    public static final String USER_REGISTERED = "/singlechannel/testapi/UserRegistered";
    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    private final String catalog;
    private final Map<String, Map<String, String>> countries = new HashMap<>();
    /** The registered users, in the order they came. */
    public final List<Map<String, String>> users = new ArrayList<>();

    public ChannelBackend(int port, String catalogFile) throws IOException {
        catalog = new String(Files.readAllBytes(Paths.get(catalogFile)), StandardCharsets.UTF_8);
        for (Map<String, String> country : flatObjects(
                new String(Files.readAllBytes(Paths.get("src/main/assets/country.json")), StandardCharsets.UTF_8))) {
            countries.put(country.get("id"), country);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(CHANNEL_DATA, this::channelData);
        server.createContext(USER_REGISTERED, this::userRegistered);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void channelData(HttpExchange exchange) throws IOException {
        if (exchange.getRequestHeaders().getFirst("vendorKey") == null
                || exchange.getRequestHeaders().getFirst("deviceType") == null) {
            answer(exchange, "{\"status\":\"false\",\"message\":\"vendorKey and deviceType headers are required\"}");
        } else {
            answer(exchange, "{\"status\":\"true\",\"response\":" + catalog + "}");
        }
    }

    private void userRegistered(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        for (String field : new String[]{"userCountry", "userMobile", "userName", "userEmail"}) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                answer(exchange, "{\"status\":\"false\",\"message\":\"" + field + " is required\"}");
                return;
            }
        }
        Map<String, String> country = countries.get(form.get("userCountry"));
        if (country == null) {
            answer(exchange, "{\"status\":\"false\",\"message\":\"unknown country\"}");
            return;
        }
        Map<String, String> user = new LinkedHashMap<>();
        synchronized (users) {
            user.put("userId", String.valueOf(users.size() + 1));
            user.put("userName", form.get("userName"));
            user.put("userEmail", form.get("userEmail"));
            user.put("userMobile", form.get("userMobile"));
            user.put("userCountry", country.get("name"));
            user.put("userCountryId", country.get("id"));
            user.put("userCountryCode", country.get("code"));
            user.put("userKey", UUID.randomUUID().toString());
            users.add(user);
        }
        StringBuilder json = new StringBuilder("{\"status\":\"true\",\"message\":\"User registered\",\"response\":{");
        for (Map.Entry<String, String> field : user.entrySet()) {
            json.append(json.charAt(json.length() - 1) == '{' ? "" : ",")
                    .append(quote(field.getKey())).append(':').append(quote(field.getValue()));
        }
        answer(exchange, json.append("}}").toString());
    }

    /** The objects of a JSON text whose objects hold only string fields, such as country.json. */
    static List<Map<String, String>> flatObjects(String json) {
        List<Map<String, String>> objects = new ArrayList<>();
        Matcher object = OBJECT.matcher(json);
        while (object.find()) {
            Map<String, String> fields = new HashMap<>();
            Matcher field = FIELD.matcher(object.group());
            while (field.find()) {
                fields.put(field.group(1), field.group(2).replaceAll("\\\\(.)", "$1"));
            }
            objects.add(fields);
        }
        return objects;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ChannelBackend backend = new ChannelBackend(Integer.parseInt(args[0]), args[1]);
        System.out.println("Channel backend stand-in at " + backend.url(""));
    }
}
