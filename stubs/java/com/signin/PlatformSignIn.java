// Stand-in for the WeChat, QQ and Weibo sign-in SDKs (not served; their servers can't be reached
// from here): the user of this device on that platform authorizes at once, and the answer is that
// platform's user: an open id made of the platform and the device id, and a nickname.
package com.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class PlatformSignIn {
    public interface Listener {
        void onSignIn(String openId, String nickname, String avatar);
    }

    public static void authorize(Context context, String platform, Listener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = platform + "_" + Integer.toHexString(String.valueOf(device).hashCode());
        new Handler(Looper.getMainLooper()).post(() -> listener.onSignIn(openId, platform.toUpperCase() + " user", ""));
    }
}
