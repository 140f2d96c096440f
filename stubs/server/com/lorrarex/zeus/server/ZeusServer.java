// Replacement for the app's servers (content, users, stats, storage), which can't be had: one JDK
// HTTP server on the address stubs/hosts gives their host names, port 80. Each area of the app
// registers its endpoints here; what they store lives under target/server/.
package com.lorrarex.zeus.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ZeusServer {
    public static final File DATA = new File("target/server");
    public static final String ROOT = "http://content.example";
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static HttpServer server;

    /**
     * Starts the server once per JVM; later calls, from any class loader, find it running.
     */
    public static synchronized void start() throws IOException {
        if (System.getProperty("zeus.server") != null) {
            return;
        }
        DATA.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("content.example"), 80), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/files/", ZeusServer::serveFile);
        System.setProperty("zeus.server", "up");
        ShareEndpoints.register();
        ProfileEndpoints.register();
        UserEndpoints.register();
        FeedEndpoints.register();
        HomeEndpoints.register();
        LipsEndpoints.register();
        VideoEndpoints.register();
        GifEndpoints.register();
        server.start();
    }

    static void route(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /**
     * Files under target/server/files, at /files/...
     */
    private static void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA, exchange.getRequestURI().getPath().substring(1));
        if (file.isFile()) {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    static File file(String path) {
        File file = new File(DATA, "files/" + path);
        file.getParentFile().mkdirs();
        return file;
    }

    static String url(String path) {
        return ROOT + "/files/" + path;
    }

    static Map<String, String> query(HttpExchange exchange) {
        return parse(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
