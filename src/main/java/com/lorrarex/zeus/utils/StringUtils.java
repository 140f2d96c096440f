package com.lorrarex.zeus.utils;

public final class StringUtils {
    /**
     * True when every character is punctuation, a symbol or white space.
     */
    public static boolean isPunctuation(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Number of times sub occurs in str, without overlaps.
     */
    public static int count(String str, String sub) {
        int count = 0;
        for (int i = str.indexOf(sub); i >= 0; i = str.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }
}
