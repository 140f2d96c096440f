// Replacement for the app's share services and its cloud storage (qiniu's upload protocol): media
// tokens signed with the server's own key, form and resumable (mkblk/bput/mkfile) uploads stored
// under target/server/uploads/<key>, and the share reports, one JSON line each in
// target/server/share/reports.txt. A token outlives its issue by -Dzeus.token.ttl seconds (3600;
// a value that is no number fails the token request with 500); an expired or forged token is
// refused with 401.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import sun.misc.Unsafe;

final class ShareEndpoints {
    static final File UPLOADS = new File(ZeusServer.DATA, "files/uploads");
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register() {
        ZeusServer.route("/media/token", exchange -> {
            String policy = base64(("{\"scope\":\"zeus\",\"deadline\":" + (System.currentTimeMillis() / 1000 + Integer.parseInt(System.getProperty("zeus.token.ttl", "3600"))) + "}").getBytes(StandardCharsets.UTF_8));
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            ZeusServer.json(exchange, Map.of("token", "zeus:" + sign(policy) + ":" + policy, "share_url", host, "weibo_share_url", host + "weibo/"));
        });
        ZeusServer.route("/", ShareEndpoints::formUpload);
        ZeusServer.route("/mkblk/", exchange -> chunk(exchange, UUID.randomUUID().toString()));
        ZeusServer.route("/bput/", exchange -> chunk(exchange, exchange.getRequestURI().getPath().split("/")[2]));
        ZeusServer.route("/mkfile/", ShareEndpoints::makeFile);
        ZeusServer.route("/share/report", exchange -> {
            File reports = new File(ZeusServer.DATA, "share/reports.txt");
            reports.getParentFile().mkdirs();
            Files.writeString(reports.toPath(), ZeusServer.GSON.toJson(ZeusServer.form(exchange)) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            ZeusServer.json(exchange, Map.of("code", 0));
        });
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return base64(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the token is one this server signed and its deadline has not passed; answers 401
     * when not.
     */
    private static boolean accepted(HttpExchange exchange, String token) throws IOException {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length == 3 && sign(parts[2]).equals(parts[1])) {
            String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
            if (Long.parseLong(policy.replaceAll(".*\"deadline\":(-?\\d+).*", "$1")) >= System.currentTimeMillis() / 1000) {
                return true;
            }
        }
        answer(exchange, 401, "{\"error\":\"bad token\"}");
        return false;
    }

    /**
     * Answers as qiniu's storage does: its client takes only a reply with an X-Reqid header, named
     * in that very case, which Headers would turn into X-reqid; so it goes into their map as it is.
     */
    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            Object map = unsafe.getObject(exchange.getResponseHeaders(), unsafe.objectFieldOffset(Headers.class.getDeclaredField("map")));
            ((Map<String, List<String>>) map).put("X-Reqid", List.of(UUID.randomUUID().toString()));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        ZeusServer.send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void store(HttpExchange exchange, String key, byte[] content) throws IOException {
        key = key != null ? key : UUID.randomUUID().toString();
        UPLOADS.mkdirs();
        Files.write(new File(UPLOADS, key).toPath(), content);
        answer(exchange, 200, ZeusServer.GSON.toJson(Map.of("key", key)));
    }

    /**
     * qiniu's form upload: a multipart POST to the upload host with the fields token, key (when the
     * client names it) and file.
     */
    private static void formUpload(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/") || !"POST".equals(exchange.getRequestMethod())) {
            ZeusServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        // ISO-8859-1 keeps one char per byte, so the file part's bytes come back unchanged
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String token = null;
        String key = null;
        byte[] file = null;
        for (String part : text.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) {
                continue;
            }
            String name = part.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            String value = part.substring(start + 4, part.length() - 2);
            if (name.equals("token")) {
                token = value;
            } else if (name.equals("key")) {
                key = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (name.equals("file")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (accepted(exchange, token)) {
            store(exchange, key, file);
        }
    }

    private static String upToken(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null ? null : auth.substring("UpToken ".length());
    }

    /**
     * mkblk and bput: the chunk is added to the block named by its context.
     */
    private static void chunk(HttpExchange exchange, String ctx) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (accepted(exchange, upToken(exchange))) {
            File block = new File(UPLOADS, "blocks/" + ctx);
            block.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(block, true)) {
                out.write(body);
            }
            CRC32 crc = new CRC32();
            crc.update(body);
            answer(exchange, 200, ZeusServer.GSON.toJson(Map.of("ctx", ctx, "crc32", crc.getValue(), "offset", block.length())));
        }
    }

    /**
     * mkfile/<size>[/mimeType/<base64>][/key/<base64>]...: the blocks named in the body, joined.
     */
    private static void makeFile(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (accepted(exchange, upToken(exchange))) {
            String key = null;
            for (int i = 3; i + 1 < path.length; i += 2) {
                if (path[i].equals("key")) {
                    key = new String(Base64.getUrlDecoder().decode(path[i + 1]), StandardCharsets.UTF_8);
                }
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            for (String ctx : body.split(",")) {
                content.write(Files.readAllBytes(new File(UPLOADS, "blocks/" + ctx).toPath()));
            }
            store(exchange, key, content.toByteArray());
        }
    }
}
