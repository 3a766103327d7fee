// Stand-in for the maker's API server (the endpoints of com.lanriza.clean.net.HttpService): a plain
// Java HTTP server on 127.0.0.1. It answers the update check from its data file data.json and
// stores orders and feedback in memory. As the maker's VIP check can't be had here, it answers
// every account that it has no VIP. Every reply is an HttpResult: {errorCode, message, data, timestamp}.
package com.lanriza.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StubServer {
    /** The data file: a class-path resource next to this class, else this path from the working directory. */
    private static final String DATA_FILE = "stubs/com/lanriza/server/data.json";
    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/cm/service/check/app", this::checkApp);
        route("/cm/service/get/vip", this::getVip);
        route("/cm/service/add/order", this::addOrder);
        route("/cm/service/add/feeback", this::addFeedback);
    }

    /**
     * Starts a server on the port, or on a free one for 0.
     */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    /** The base URL for the app, e.g. http://127.0.0.1:8080/ */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Orders received: account, originalJson, signature and the orderNo given back. */
    public List<JsonObject> getOrders() {
        return orders;
    }

    /** Feedback received: email, content and the id given back. */
    public List<JsonObject> getFeedback() {
        return feedback;
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stubServer.getUrl());
    }

    /**
     * GET pkg, versionCode: the newest update of the package above versionCode, else error 1.
     */
    private JsonObject checkApp(Request request) {
        String pkg = request.query("pkg");
        int versionCode = Integer.parseInt(request.query("versionCode"));
        JsonObject newest = null;
        for (JsonElement element : data.getAsJsonArray("updates")) {
            JsonObject update = element.getAsJsonObject();
            int code = update.get("versionCode").getAsInt();
            if (update.get("pkg").getAsString().equals(pkg) && code > versionCode
                    && (newest == null || code > newest.get("versionCode").getAsInt())) {
                newest = update;
            }
        }
        return newest == null ? result(1, "no update", null) : result(0, "ok", newest);
    }

    /** GET account: no VIP info for any account (an empty list). */
    private JsonObject getVip(Request request) {
        request.query("account");
        return result(0, "ok", new JsonArray());
    }

    /** POST {account, originalJson, signature}: stores the order, answers its order number. */
    private JsonObject addOrder(Request request) {
        request.body("originalJson");
        synchronized (orders) {
            String orderNo = "ORDER-" + (orders.size() + 1);
            request.body.addProperty("orderNo", orderNo);
            orders.add(request.body);
            return result(0, "ok", new JsonPrimitive(orderNo));
        }
    }

    /** POST {email, content}: stores the feedback, answers its id. */
    private JsonObject addFeedback(Request request) {
        request.body("email");
        synchronized (feedback) {
            int id = feedback.size() + 1;
            request.body.addProperty("id", id);
            feedback.add(request.body);
            return result(0, "ok", new JsonPrimitive(id));
        }
    }

    private static JsonObject result(int errorCode, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("errorCode", errorCode);
        result.addProperty("message", message);
        result.add("data", data);
        result.addProperty("timestamp", System.currentTimeMillis());
        return result;
    }

    /**
     * Answers each request with the handler's HttpResult; a missing or bad parameter is error 400.
     */
    private void route(String path, Function<Request, JsonObject> handler) {
        server.createContext(path, exchange -> {
            JsonObject result;
            try {
                result = handler.apply(new Request(exchange));
            } catch (RuntimeException e) {
                result = result(400, "bad request: " + e.getMessage(), null);
            }
            byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        try (Reader reader = new InputStreamReader(in != null ? in : Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The query parameters and the JSON body of one request. */
    private static class Request {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;

        Request(HttpExchange exchange) throws IOException {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** A required query parameter. */
        String query(String name) {
            String value = query.get(name);
            if (value == null) {
                throw new IllegalArgumentException("missing " + name);
            }
            return value;
        }

        /** A required body field. */
        String body(String name) {
            JsonElement value = body.get(name);
            if (value == null || value.isJsonNull()) {
                throw new IllegalArgumentException("missing " + name);
            }
            return value.getAsString();
        }
    }
}
