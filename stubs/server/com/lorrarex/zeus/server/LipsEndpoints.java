// The server replacement's part for the lip-sync flow: the lines to read (one a line), the actors'
// tags, and the lips videos of a request, made by ffmpeg (lavfi sources): one clip per chosen
// actor in the actor's colour with a tone of its own. Mode 2 makes the clips as long as the
// recording (duration, when sent) and leaves out the actors slower than its speech (rate,
// characters a second); otherwise the clips last as long as the words take at 0.3 s a character. Tags, when
// given, keep the actors with one of them.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class LipsEndpoints {
    static final String[] SCRIPTS = {"你好，今天天气真好", "我们一起去看电影吧", "这个问题让我来回答"};
    static final String[] TAGS = {"comic", "classic", "young", "bold", "calm"};
    // name, colour, the fastest speech the actor follows (characters a second), tags
    static final String[][] ACTORS = {{"Ann", "red", "3", "comic,calm"}, {"Bob", "blue", "3.5", "classic"},
            {"Cy", "green", "7", "young,bold"}, {"Di", "purple", "8", "classic,calm"}, {"Eve", "orange", "10", "bold"}};

    static void register() {
        ZeusServer.route("/lips/scripts", exchange -> ZeusServer.json(exchange, String.join("\n", SCRIPTS)));
        ZeusServer.route("/lips/tags", exchange -> ZeusServer.json(exchange, Stream.of(TAGS).map(tag -> Map.of("name", tag)).toList()));
        ZeusServer.route("/lips/videos", LipsEndpoints::videos);
    }

    private static synchronized void videos(HttpExchange exchange) throws IOException {
        Map<String, String> query = ZeusServer.query(exchange);
        boolean own = "2".equals(query.get("mode"));
        double rate = own ? Double.parseDouble(query.getOrDefault("rate", "0")) : 0;
        double duration = own ? Double.parseDouble(query.getOrDefault("duration", "0")) : 0;
        if (duration <= 0) {
            duration = Math.max(1, query.getOrDefault("words", "").replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", "").length() * 0.3);
        }
        String tags = query.getOrDefault("tags", "");
        long ms = Math.round(duration * 1000);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < ACTORS.length; i++) {
            String[] actor = ACTORS[i];
            if (Double.parseDouble(actor[2]) < rate
                    || !tags.isEmpty() && Collections.disjoint(List.of(actor[3].split(",")), List.of(tags.split(",")))) {
                continue;
            }
            String name = "lips/" + actor[0] + "_" + ms;
            File clip = ZeusServer.file(name + ".mp4");
            File cover = ZeusServer.file(name + ".png");
            if (!clip.exists()) {
                FeedEndpoints.ffmpeg("color=c=" + actor[1] + ":s=160x120:r=10:d=" + ms / 1000.0, "sine=f=" + (300 + 60 * i)
                        + ":d=" + ms / 1000.0, "-shortest", "-pix_fmt", "yuv420p", clip.getPath());
                FeedEndpoints.ffmpeg("color=c=" + actor[1] + ":s=96x96", null, "-frames:v", "1", cover.getPath());
            }
            list.add(Map.of("id", i + 1, "key", actor[0] + "_" + ms, "actor", actor[0], "image", ZeusServer.url(name + ".png"),
                    "url", ZeusServer.url(name + ".mp4"), "duration", ms / 1000.0));
        }
        ZeusServer.json(exchange, list);
    }
}
