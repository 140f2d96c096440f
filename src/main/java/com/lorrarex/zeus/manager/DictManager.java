package com.lorrarex.zeus.manager;

import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The word libraries: phrases that have clips of their own (shipped in assets/dict/words.txt and
 * downloaded into the word dir) and the sensitive words (assets/dict/sensitive.txt), one a line.
 */
public final class DictManager {
    public static volatile boolean loaded = false;
    private static List<String> words = Collections.emptyList();
    private static List<String> sensitiveWords = Collections.emptyList();

    public static void load() {
        List<String> all = new ArrayList<>(lines(asset("dict/words.txt")));
        File[] files = new File(DirManager.getWordDir()).listFiles();
        if (files != null) {
            for (File file : files) {
                all.addAll(lines(FileUtils.readFile(file.getPath())));
            }
        }
        // longer phrases first, so a phrase is marked before the shorter ones it holds
        Collections.sort(all, (a, b) -> b.length() - a.length());
        words = all;
        sensitiveWords = lines(asset("dict/sensitive.txt"));
        loaded = true;
    }

    private static String asset(String name) {
        try (InputStream in = ZeusApplication.getContext().getAssets().open(name)) {
            return FileUtils.read(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /**
     * Puts the marker around each library phrase found in text, outside the phrases marked before.
     */
    public static String replace(String text, String marker) {
        for (String word : words) {
            String[] pieces = text.split(Pattern.quote(marker), -1);
            StringBuilder marked = new StringBuilder();
            for (int i = 0; i < pieces.length; i++) {
                marked.append(i > 0 ? marker : "").append(i % 2 == 0 ? pieces[i].replace(word, marker + word + marker) : pieces[i]);
            }
            text = marked.toString();
        }
        return text;
    }

    /**
     * Replaces each sensitive word found in text by the marker.
     */
    public static String replaceSensitiveWords(String text, String marker) {
        for (String word : sensitiveWords) {
            text = text.replace(word, marker);
        }
        return text;
    }
}
