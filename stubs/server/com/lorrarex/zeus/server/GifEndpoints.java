// The server replacement's part for the GIF flow: the GIF groups, each under a tag, and the tags,
// with the group's GIFs and the tags' pictures made by ffmpeg (lavfi sources, small); the GIFs each
// user (X-Kitiku-UserId) made, stored as sent under files/mine/<user>/, listed newest first a page
// at a time and deleted on request; and /getFontFile, answered with a font this machine has, the
// one the type picks.
package com.lorrarex.zeus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class GifEndpoints {
    static final int PAGE_SIZE = 6;
    // name, tag, hue of its GIFs
    static final String[][] GROUPS = {{"Cats", "animals", "0"}, {"Dogs", "animals", "120"}, {"Cheers", "moods", "240"}};
    static final String[][] TAGS = {{"animals", "orange"}, {"moods", "purple"}};

    static void register() {
        ZeusServer.route("/gif/groups", GifEndpoints::groups);
        ZeusServer.route("/gif/mine", GifEndpoints::mine);
        ZeusServer.route("/gif/delete", exchange -> {
            for (String id : ZeusServer.form(exchange).get("ids").split(",")) {
                new File(dir(exchange), id + ".gif").delete();
            }
            ZeusServer.json(exchange, Map.of("code", 0));
        });
        ZeusServer.route("/getFontFile", exchange -> {
            List<Path> fonts;
            try (Stream<Path> files = Files.walk(Paths.get("/usr/share/fonts"))) {
                fonts = files.filter(path -> path.toString().endsWith(".ttf")).sorted().toList();
            }
            int type = Integer.parseInt(ZeusServer.query(exchange).get("type"));
            ZeusServer.send(exchange, 200, "font/ttf", Files.readAllBytes(fonts.get(type % fonts.size())));
        });
    }

    private static synchronized void groups(HttpExchange exchange) throws IOException {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int i = 0; i < GROUPS.length; i++) {
            List<Map<String, Object>> gifs = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                String name = "gifs/" + i + j + ".gif";
                File gif = ZeusServer.file(name);
                if (!gif.exists()) {
                    FeedEndpoints.ffmpeg("testsrc=s=160x120:r=5:d=1,hue=h=" + GROUPS[i][2], null, gif.getPath());
                }
                gifs.add(Map.of("id", "" + i + j, "name", GROUPS[i][0] + " " + (j + 1), "url", name, "font_type", j));
            }
            groups.add(Map.of("name", GROUPS[i][0], "tag", GROUPS[i][1], "gifs", gifs));
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String[] tag : TAGS) {
            File image = ZeusServer.file("gifs/" + tag[0] + ".png");
            if (!image.exists()) {
                FeedEndpoints.ffmpeg("color=c=" + tag[1] + ":s=96x72", null, "-frames:v", "1", image.getPath());
            }
            tags.add(Map.of("name", tag[0], "image", "gifs/" + tag[0] + ".png"));
        }
        ZeusServer.json(exchange, Map.of("root_url", ZeusServer.url(""), "groups", groups, "tags", tags));
    }

    private static File dir(HttpExchange exchange) {
        return ZeusServer.file("mine/" + exchange.getRequestHeaders().getFirst("X-Kitiku-UserId") + "/.").getParentFile();
    }

    /**
     * POST stores the GIF sent and answers it alone; GET answers a page of the user's GIFs.
     */
    private static synchronized void mine(HttpExchange exchange) throws IOException {
        File dir = dir(exchange);
        List<String> names;
        int page = 1;
        if ("POST".equals(exchange.getRequestMethod())) {
            names = List.of(System.currentTimeMillis() + ".gif");
            Files.write(new File(dir, names.get(0)).toPath(), exchange.getRequestBody().readAllBytes());
        } else {
            names = Arrays.stream(dir.list()).sorted(Comparator.reverseOrder()).toList();
            page = Integer.parseInt(ZeusServer.query(exchange).get("page"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : names.subList(Math.min(names.size(), (page - 1) * PAGE_SIZE), Math.min(names.size(), page * PAGE_SIZE))) {
            list.add(Map.of("id", name.replace(".gif", ""), "name", "", "url", name));
        }
        ZeusServer.json(exchange, Map.of("root_url", ZeusServer.url("mine/" + dir.getName() + "/"), "list", list,
                "page_count", (names.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    }
}
