/*
 * System and device lookups: the installed version name, the ANDROID_ID, and showing or hiding the
 * soft keyboard for an EditText. Screen size and dp conversion here use system resources rather
 * than an activity's.
 */
package com.lorrarex.zeus.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SystemUtils {
    public static String getAppVersion(Context context) {
        try {
            // Reads this package's own info; a NameNotFoundException gives "" rather than null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes "", so callers always get a non-null string.
        return id == null ? "" : id;
    }

    public static void showKeyboard(EditText editText) {
        inputMethodManager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(EditText editText) {
        inputMethodManager(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getScreenHeight() {
        // Resources.getSystem() needs no context, but its metrics are the system defaults, not an
        // activity's own configuration.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
