/*
 * Holds the app's bar colours: a fixed orange for the status bar and black for the navigation bar.
 */
package com.lorrarex.zeus.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

/**
 * The app's colours for the bars around its screens.
 */
public final class SkinManager {
    private static final int STATUS_BAR_COLOR = Color.parseColor("#FF7200");

    public static void applySkin(Activity activity) {
        // setNavigationBarColor only exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    public static Integer getStatusBarColor() {
        return STATUS_BAR_COLOR;
    }
}
