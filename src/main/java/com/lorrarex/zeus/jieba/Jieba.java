package com.lorrarex.zeus.jieba;

import android.text.TextUtils;

import com.huaban.analysis.jieba.JiebaSegmenter;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chinese word segmentation for the typed sentence. A sentence is cut into parts at punctuation;
 * cut joins the words of a part with ',' and the parts with '_'. Words the dictionary marked with
 * the marker stay whole.
 */
public final class Jieba {
    private static final String MARKER = "\u00e0\u256c";
    private static final String KEPT = "[^0-9a-zA-Z\\u4e00-\\u9fa5]";
    private static JiebaSegmenter segmenter;

    private static synchronized JiebaSegmenter segmenter() {
        if (segmenter == null) {
            segmenter = new JiebaSegmenter();
        }
        return segmenter;
    }

    public static String filter(String text) {
        return removeMatches(text, KEPT);
    }

    public static String removeMatches(String text, String regex) {
        return text.replaceAll(regex, "");
    }

    private static List<String> parts(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(KEPT + "+")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    private static List<String> words(String part) {
        List<String> words = new ArrayList<>();
        String[] pieces = part.split(MARKER, -1);
        for (int i = 0; i < pieces.length; i++) {
            if (i % 2 == 1) {
                words.add(pieces[i]);
            } else if (!pieces[i].isEmpty()) {
                words.addAll(segmenter().sentenceProcess(pieces[i]));
            }
        }
        return words;
    }

    /**
     * "我爱北京，天安门" gives "我,爱,北京_天安门".
     */
    public static String cut(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : parts(text)) {
            parts.add(TextUtils.join(",", words(part)));
        }
        return TextUtils.join("_", parts);
    }

    /**
     * The sentence parts joined by '_', one subtitle each.
     */
    public static String getKeywords(String text) {
        return TextUtils.join("_", parts(text));
    }

    /**
     * The words of a marked text as a list, e.g. ["我", "爱", "天安门"].
     */
    public static String JiebaCut(String text) {
        StringBuilder builder = new StringBuilder("[");
        for (String word : words(text)) {
            builder.append(builder.length() > 1 ? ", " : "").append('"').append(word).append('"');
        }
        return builder.append("]").toString();
    }

    /**
     * Comma-separated words, with empty words dropped.
     */
    public static String join(String words) {
        List<String> list = new ArrayList<>();
        for (String word : words.split(",")) {
            if (!word.isEmpty()) {
                list.add(word);
            }
        }
        return TextUtils.join(",", list);
    }

    /**
     * The request signature: MD5 of the values joined by '|', in hex.
     */
    public static String key(String a, String b, String c, String d) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((a + "|" + b + "|" + c + "|" + d).getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
