package com.lorrarex.zeus.utils;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;

import java.util.Arrays;
import java.util.Collection;

public final class RecommendUtils {
    /**
     * The words the app ships, for when the server's list can't be had.
     */
    public static Collection<String> getDefaultWords() {
        return Arrays.asList(ZeusApplication.getContext().getResources().getStringArray(R.array.default_words));
    }
}
