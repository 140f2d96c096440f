// Replacement for the users server's profile part: stores each user's name, star preferences and
// avatar (the user is named by the X-Kitiku-UserId header) under target/server/users and serves
// them back at /user/profile. An avatar is sent as the storage key of its upload and answered
// with the address the stored upload is served at.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

final class ProfileEndpoints {
    static void register() {
        for (String field : new String[]{"name", "stars", "avatar"}) {
            ZeusServer.route("/user/" + field, exchange -> {
                String value = ZeusServer.form(exchange).get(field);
                if (field.equals("avatar")) {
                    value = ZeusServer.url("uploads/" + value);
                }
                Properties profile = load(user(exchange));
                profile.setProperty(field, value);
                try (FileWriter out = new FileWriter(file(user(exchange)), UTF_8)) {
                    profile.store(out, null);
                }
                ZeusServer.json(exchange, field.equals("avatar") ? value : Collections.singletonMap("code", 0));
            });
        }
        ZeusServer.route("/user/profile", exchange -> ZeusServer.json(exchange, load(user(exchange))));
    }

    private static String user(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("X-Kitiku-UserId");
    }

    private static File file(String user) {
        File dir = new File(ZeusServer.DATA, "users");
        dir.mkdirs();
        return new File(dir, user + ".properties");
    }

    /**
     * The user's stored name, star preferences and avatar.
     */
    static Properties load(String user) throws IOException {
        Properties profile = new Properties();
        if (file(user).exists()) {
            try (FileReader in = new FileReader(file(user), UTF_8)) {
                profile.load(in);
            }
        }
        return profile;
    }
}
