/*
 * Loads the asset font fonts/number.ttf once and hands the same Typeface to every later caller.
 */
package com.lorrarex.zeus.utils;

import android.graphics.Typeface;

import com.lorrarex.zeus.ZeusApplication;

/**
 * The fonts the app ships.
 */
public final class FontsUtils {
    private static Typeface numberTypeface;

    public static Typeface getNumberTypeface() {
        // The font is created on the first call only, and later calls reuse the stored instance.
        if (numberTypeface == null) {
            numberTypeface = Typeface.createFromAsset(ZeusApplication.getContext().getAssets(), "fonts/number.ttf");
        }
        return numberTypeface;
    }
}
