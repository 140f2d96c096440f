// The server replacement's part for the feed and the ads: the messages, paged from a list it
// stores, with their videos made by ffmpeg (lavfi sources); the red dot of each device (whether it
// has read page 1 since the list was last stored, kept on disk); the ad entries of all types from a
// stored list, with their images made by ffmpeg.
package com.lorrarex.zeus.server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class FeedEndpoints {
    static final int PAGE_SIZE = 5;
    static final File MESSAGES = new File(ZeusServer.DATA, "messages.json");
    static final File READS = new File(ZeusServer.DATA, "reads.properties");
    static final File ADS = new File(ZeusServer.DATA, "ads.json");

    static void register() {
        ZeusServer.route("/messages", FeedEndpoints::messages);
        ZeusServer.route("/notifications", FeedEndpoints::notifications);
        ZeusServer.route("/ads", FeedEndpoints::ads);
    }

    /**
     * The stored list, written on first use: 13 messages, so three pages.
     */
    private static List<Map<String, String>> messageList() throws IOException {
        if (!MESSAGES.exists()) {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 1; i <= 13; i++) {
                list.add(Map.of("text", "Message " + i, "video", i + ".mp4"));
            }
            Files.writeString(MESSAGES.toPath(), ZeusServer.GSON.toJson(list));
        }
        return ZeusServer.GSON.fromJson(Files.readString(MESSAGES.toPath()),
                new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    private static synchronized void messages(HttpExchange exchange) throws IOException {
        List<Map<String, String>> list = messageList();
        int page = Integer.parseInt(ZeusServer.query(exchange).getOrDefault("page", "1"));
        List<Map<String, String>> items = list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE),
                Math.min(list.size(), page * PAGE_SIZE));
        for (Map<String, String> item : items) {
            File video = ZeusServer.file("messages/" + item.get("video"));
            if (!video.exists()) {
                ffmpeg("testsrc=s=160x90:r=10:d=2", "sine=f=" + (200 + 40 * list.indexOf(item)) + ":d=2",
                        "-shortest", "-pix_fmt", "yuv420p", video.getPath());
            }
        }
        if (page == 1) {
            Properties reads = reads();
            reads.setProperty(device(exchange), String.valueOf(System.currentTimeMillis()));
            try (FileWriter out = new FileWriter(READS)) {
                reads.store(out, null);
            }
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("list", items);
        model.put("root_url", ZeusServer.url("messages/"));
        model.put("page_count", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        ZeusServer.json(exchange, model);
    }

    private static synchronized void notifications(HttpExchange exchange) throws IOException {
        messageList();
        String read = reads().getProperty(device(exchange));
        boolean red = read == null || Long.parseLong(read) < MESSAGES.lastModified();
        ZeusServer.json(exchange, Map.of("is_red_notify", red ? 1 : 0));
    }

    private static String device(HttpExchange exchange) {
        return String.valueOf(exchange.getRequestHeaders().getFirst("X-Kitiku-Device-Id"));
    }

    private static Properties reads() throws IOException {
        Properties reads = new Properties();
        if (READS.exists()) {
            try (FileReader in = new FileReader(READS)) {
                reads.load(in);
            }
        }
        return reads;
    }

    /**
     * The stored list, written on first use: two entries of each type (5 skills grid, 1 splash,
     * 2 full screen, 3 app wall), each with an image of its own colour.
     */
    private static synchronized void ads(HttpExchange exchange) throws IOException {
        if (!ADS.exists()) {
            String[] names = {"Clip Maker", "Voice Lab", "Morning News", "Film Week", "Game Night",
                    "Music Box", "Photo Frame", "Word Quiz"};
            int[] types = {5, 5, 1, 1, 2, 2, 3, 3};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                Map<String, Object> ad = new LinkedHashMap<>();
                ad.put("id", i + 1);
                ad.put("type", types[i]);
                ad.put("weight", 2 - i % 2);
                ad.put("image", ZeusServer.url("ads/" + (i + 1) + ".png"));
                ad.put("name", names[i]);
                ad.put("des", "Try " + names[i]);
                ad.put("package_name", i % 2 == 0 ? "com.example.app" + (i + 1) : "");
                ad.put("url", ZeusServer.url("ads/" + (i + 1) + ".png"));
                list.add(ad);
            }
            Files.writeString(ADS.toPath(), ZeusServer.GSON.toJson(list));
        }
        List<Map<String, Object>> list = ZeusServer.GSON.fromJson(Files.readString(ADS.toPath()),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (int i = 0; i < list.size(); i++) {
            File image = ZeusServer.file("ads/" + (i + 1) + ".png");
            if (!image.exists()) {
                String size = (double) list.get(i).get("type") < 3 ? "360x640" : "96x96";
                ffmpeg("color=c=0x" + Integer.toHexString(0x305080 + 0x181008 * i) + ":s=" + size, null,
                        "-frames:v", "1", image.getPath());
            }
        }
        ZeusServer.send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(ADS.toPath()));
    }

    /**
     * Runs Debian's ffmpeg on a lavfi video source and, when given, a lavfi audio source.
     */
    static void ffmpeg(String video, String audio, String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", video));
        if (audio != null) {
            command.addAll(List.of("-f", "lavfi", "-i", audio));
        }
        command.addAll(List.of(args));
        new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start().onExit().join();
    }
}
