/*
 * Stores server-given values in the private preferences file "zeus", keyed by the Field constant's
 * name. Renaming a constant would therefore lose the value stored under the old name.
 */
package com.lorrarex.zeus.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrarex.zeus.ZeusApplication;

/**
 * Values the server hands out, kept under fixed fields.
 */
public final class SharedPreferencesHelper {
    public enum Field {
        BLESS_OBJECT_VERSION, BLESS_OBJECT, DOMOB_OPEN
    }

    private static SharedPreferences prefs() {
        return ZeusApplication.getContext().getSharedPreferences("zeus", Context.MODE_PRIVATE);
    }

    public static String getString(Field field, String defValue) {
        return prefs().getString(field.name(), defValue);
    }

    public static void putString(Field field, String value) {
        // apply() changes the in-memory value at once and writes to disk in the background.
        prefs().edit().putString(field.name(), value).apply();
    }

    public static int getInt(Field field, int defValue) {
        return prefs().getInt(field.name(), defValue);
    }
}
