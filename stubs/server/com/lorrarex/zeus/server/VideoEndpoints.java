// Replacement for the content server's clip list (GET /video/content): one clip per word of the
// request, made on first ask with Debian's ffmpeg from lavfi sources (a coloured picture and a
// tone per word) and kept under target/server/files/clips. Addresses go out in the app's
// encoding (ByteEncrypt); the request's signature is checked as the app makes it (Jieba.key).
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class VideoEndpoints {
    private static final String[] ACTORS = {"Ada", "Ben", "Cleo", "Passer-by"};
    private static final byte[] KEY = "zeus".getBytes(StandardCharsets.UTF_8);
    /** Health, Wealth and Luck. */
    private static final String[] BLESSINGS = {"身体健康", "恭喜发财", "万事如意"};

    static void register() {
        ZeusServer.route("/video/content", VideoEndpoints::content);
    }

    private static String encrypt(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String md5(String text) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /**
     * Words are split at ',' and sentence parts at '_'; each clip carries its part as its word (one
     * subtitle a part). A word without a letter or digit has no clip. A one-character word comes said
     * twice, as a repeat clip. A blessing (page 1) ends with a part of its type's (size) words.
     */
    private static void content(HttpExchange exchange) throws IOException {
        Map<String, String> query = ZeusServer.query(exchange);
        String url = query.getOrDefault("url", "");
        String version = exchange.getRequestHeaders().getFirst("X-Kitiku-AppVersion");
        if (!md5(version + "|" + query.get("page") + "|" + query.get("key") + "|" + url).equals(query.get("sign"))) {
            ZeusServer.send(exchange, 403, "text/plain", new byte[0]);
            return;
        }
        if ("1".equals(query.get("page"))) {
            url += "_" + BLESSINGS[Integer.parseInt(query.get("size")) - 1];
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String part : url.split("_")) {
            for (String word : part.split(",")) {
                if (word.codePoints().noneMatch(Character::isLetterOrDigit)) {
                    continue;
                }
                String hash = md5(word);
                int length = word.codePointCount(0, word.length());
                double duration = (1 + length) * (length == 1 ? 8 : 4) / 10.0;
                String key = "clips/" + hash + ".ts";
                make(ZeusServer.file(key), "0x" + hash.substring(0, 6), 200 + Integer.parseInt(hash.substring(6, 8), 16) * 2,
                        duration);
                list.add(Map.of("word", part.replace(",", ""), "actor",
                        ACTORS[Integer.parseInt(hash.substring(8, 9), 16) % ACTORS.length], "key", encrypt(key),
                        "duration", duration, "repeat", length == 1));
            }
        }
        ZeusServer.json(exchange, Map.of("list", list, "video_root", encrypt(ZeusServer.url(""))));
    }

    private static synchronized void make(File file, String color, int frequency, double duration) throws IOException {
        if (file.exists()) {
            return;
        }
        File part = new File(file.getPath() + ".part");
        Process process = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i",
                "color=c=" + color + ":s=640x360:r=25:d=" + duration, "-f", "lavfi", "-i",
                "sine=f=" + frequency + ":r=44100:d=" + duration, "-ac", "2", "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-f", "mpegts", part.getPath()).inheritIO().start();
        try {
            if (process.waitFor() != 0 || !part.renameTo(file)) {
                throw new IOException("ffmpeg could not make " + file);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
