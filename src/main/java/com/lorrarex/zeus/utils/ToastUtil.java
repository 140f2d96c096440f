/*
 * Shows a short toast from a string resource, using the application context.
 */
package com.lorrarex.zeus.utils;

import android.widget.Toast;

import com.lorrarex.zeus.ZeusApplication;

public final class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(ZeusApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
