// Server replacement's home endpoints: recommended and repeated words, the two word libraries, the
// star list, the bless objects, the home topic picture and the app update. Lists are stored under
// target/server/home (written on first use); each file the app downloads is written from them, with
// a kept version that goes up whenever the file's content changes.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class HomeEndpoints {
    static final File HOME = new File(ZeusServer.DATA, "home");

    static void register() {
        ZeusServer.route("/recommend", e -> ZeusServer.json(e, file("recommend.txt", String.join("|", list("words")))));
        ZeusServer.route("/repeat", e -> ZeusServer.json(e, file("repeat.txt", String.join("|", repeats()))));
        ZeusServer.route("/library/", HomeEndpoints::library);
        ZeusServer.route("/stars", e -> ZeusServer.json(e, list("stars")));
        ZeusServer.route("/bless/object", HomeEndpoints::bless);
        ZeusServer.route("/home", HomeEndpoints::home);
        ZeusServer.route("/update", HomeEndpoints::update);
    }

    /**
     * A stored list, one entry a line; written with its first entries when missing.
     */
    static List<String> list(String name) throws IOException {
        File file = new File(HOME, name + ".txt");
        if (!file.exists()) {
            write(file, name.equals("words") ? "北京天安门\n新年快乐\n恭喜发财\n哈哈哈哈\n好好学习\n天天向上\n我爱你\n加油"
                    : name.equals("stars") ? "小明\n小红\n老王\n阿强" : "爸爸\n妈妈\n老师\n朋友");
        }
        List<String> list = new ArrayList<>(Arrays.asList(read(file).split("\n")));
        list.removeIf(String::isEmpty);
        return list;
    }

    /**
     * The stored words in which a character comes twice.
     */
    static List<String> repeats() throws IOException {
        List<String> repeats = new ArrayList<>();
        for (String word : list("words")) {
            if (word.chars().distinct().count() < word.length()) {
                repeats.add(word);
            }
        }
        return repeats;
    }

    /**
     * Writes files/home/name when its content changed, bumping its kept version; returns its url.
     */
    static String file(String name, String content) throws IOException {
        version(name, content);
        return ZeusServer.url("home/" + name);
    }

    static synchronized int version(String name, String content) throws IOException {
        File file = ZeusServer.file("home/" + name);
        File kept = new File(HOME, name + ".version");
        int version = kept.exists() ? Integer.parseInt(read(kept)) : 0;
        if (!file.exists() || !read(file).equals(content)) {
            write(file, content);
            write(kept, String.valueOf(++version));
        }
        return version;
    }

    /**
     * /library/primary: the words of four or more characters; /library/secondary: the shorter ones.
     */
    private static void library(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/library/".length());
        List<String> words = new ArrayList<>();
        for (String word : list("words")) {
            if (word.length() >= 4 == name.equals("primary")) {
                words.add(word);
            }
        }
        String content = String.join("\n", words);
        ZeusServer.json(exchange, Map.of("version", version(name + ".txt", content), "url", file(name + ".txt", content)));
    }

    /**
     * The bless objects and their version, or null when the app's version is current.
     */
    private static void bless(HttpExchange exchange) throws IOException {
        String word = String.join(",", list("bless"));
        int version = version("bless.txt", word);
        String known = ZeusServer.query(exchange).getOrDefault("version", "0");
        ZeusServer.json(exchange, Integer.parseInt(known) < version ? Map.of("version", version, "word", word) : null);
    }

    /**
     * The day's topic picture, drawn by ffmpeg once a day.
     */
    private static void home(HttpExchange exchange) throws IOException {
        long day = LocalDate.now().toEpochDay();
        File picture = ZeusServer.file("home/topic-" + day + ".png");
        if (!picture.exists()) {
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                    "gradients=s=640x320:seed=" + day, "-frames:v", "1", picture.getPath())
                    .inheritIO().start().onExit().join();
        }
        ZeusServer.json(exchange, Map.of("newpic", ZeusServer.url("home/" + picture.getName())));
    }

    /**
     * The newest package's url when the kept newest version is above the asking app's version.
     */
    private static void update(HttpExchange exchange) throws IOException {
        File kept = new File(HOME, "latest.txt");
        if (!kept.exists()) {
            write(kept, "1.1");
        }
        String latest = read(kept).trim();
        String version = exchange.getRequestHeaders().getFirst("X-Kitiku-AppVersion");
        String url = "";
        if (newer(latest, version == null ? "0" : version)) {
            File apk = ZeusServer.file("home/zeus-" + latest + ".apk");
            if (!apk.exists()) {
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                    zip.putNextEntry(new ZipEntry("version.txt"));
                    zip.write(latest.getBytes(StandardCharsets.UTF_8));
                }
            }
            url = ZeusServer.url("home/" + apk.getName());
        }
        ZeusServer.json(exchange, Collections.singletonMap("url", url));
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
