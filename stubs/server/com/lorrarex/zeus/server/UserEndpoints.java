// Replacement for the users server's login: a code per request for a phone number, "sent" by writing
// it to target/server/sms/<phone>; a login with the right code, or a third-party login with the
// platform's open id, finds or makes the user (stored as target/server/users/<type>_<id>.json) and
// gives it with the name and avatar saved through ProfileEndpoints, and a token.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserEndpoints {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        ZeusServer.route("/user/code", UserEndpoints::code);
        ZeusServer.route("/user/login", UserEndpoints::login);
        ZeusServer.route("/user/oauth", UserEndpoints::oauth);
    }

    private static void code(HttpExchange exchange) throws IOException {
        String phone = ZeusServer.form(exchange).get("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            refuse(exchange, "bad phone number");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        File sms = new File(ZeusServer.DATA, "sms/" + phone);
        sms.getParentFile().mkdirs();
        Files.write(sms.toPath(), code.getBytes(StandardCharsets.UTF_8));
        ZeusServer.json(exchange, Map.of("code", 0));
    }

    private static void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = ZeusServer.form(exchange);
        String phone = form.get("phone");
        if (phone == null || form.get("code") == null || !form.get("code").equals(CODES.get(phone))) {
            refuse(exchange, "wrong code");
            return;
        }
        CODES.remove(phone);
        user(exchange, "phone", phone, phone.substring(0, 3) + "****" + phone.substring(7), "");
    }

    private static void oauth(HttpExchange exchange) throws IOException {
        Map<String, String> form = ZeusServer.form(exchange);
        String type = form.get("type");
        String openId = form.get("openid");
        if (type == null || openId == null || !(type + openId).matches("\\w+")) {
            refuse(exchange, "bad sign-in");
            return;
        }
        user(exchange, type, openId, form.getOrDefault("nickname", type), form.getOrDefault("avatar", ""));
    }

    /**
     * Answers with the stored user of that type and id, made on the first login, with its saved name
     * and avatar, and a new token.
     */
    @SuppressWarnings("unchecked")
    private static synchronized void user(HttpExchange exchange, String type, String id, String nickname, String avatar)
            throws IOException {
        File file = new File(ZeusServer.DATA, "users/" + type + "_" + id + ".json");
        Map<String, String> user = new LinkedHashMap<>();
        if (file.isFile()) {
            user = ZeusServer.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Map.class);
        } else {
            user.put("id", UUID.randomUUID().toString());
            user.put("nickname", nickname);
            user.put("avatar", avatar);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ZeusServer.GSON.toJson(user).getBytes(StandardCharsets.UTF_8));
        }
        Properties profile = ProfileEndpoints.load(user.get("id"));
        user.put("nickname", profile.getProperty("name", user.get("nickname")));
        user.put("avatar", profile.getProperty("avatar", user.get("avatar")));
        user.put("token", UUID.randomUUID().toString());
        ZeusServer.json(exchange, user);
    }

    private static void refuse(HttpExchange exchange, String message) throws IOException {
        ZeusServer.send(exchange, 403, "application/json", ZeusServer.GSON.toJson(Map.of("code", 1, "message", message))
                .getBytes(StandardCharsets.UTF_8));
    }
}
