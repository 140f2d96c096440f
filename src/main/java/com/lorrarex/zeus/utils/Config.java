/*
 * Keeps the user's account fields and a few saved numbers as key-value pairs in the private
 * "config" shared preferences file. Each setter writes one key and each getter reads one back.
 * String getters give "" for a key never set and number getters give 0, so callers test for empty
 * rather than null. Some getters read another method's key instead of their own.
 */
package com.lorrarex.zeus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrarex.zeus.ZeusApplication;

/**
 * The user's account and the app's saved state, kept in shared preferences.
 */
public final class Config {
    /**
     * The file is looked up through the application context on every call, and Android returns the
     * same cached instance for the same name.
     */
    private static SharedPreferences prefs() {
        return ZeusApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return get("user_id");
    }

    public static void setUserId(String userId) {
        put("user_id", userId);
    }

    /**
     * The logged-in user the end card is made for: the user's id, "" when nobody is logged in.
     */
    public static String getUserInfo() {
        return getUserId();
    }

    public static void setToken(String token) {
        put("token", token);
    }

    public static String getNickname() {
        return get("nickname");
    }

    public static void setNickname(String nickname) {
        put("nickname", nickname);
    }

    /**
     * The user's favourite stars, comma-separated.
     */
    public static String getStars() {
        return get("stars");
    }

    public static void setStars(String stars) {
        put("stars", stars);
    }

    public static String getAvatarUrl() {
        return get("avatar_url");
    }

    public static void setAvatarUrl(String avatarUrl) {
        put("avatar_url", avatarUrl);
    }

    public static String getLoginType() {
        return get("login_type");
    }

    public static void setLoginType(String loginType) {
        put("login_type", loginType);
    }

    public static void setDownloadId(long downloadId) {
        prefs().edit().putLong("download_id", downloadId).apply();
    }

    /**
     * 0 when no version has been recorded yet, as on a fresh install before any set call.
     */
    public static int getPrimaryLibraryVersion() {
        return prefs().getInt("primary_library_version", 0);
    }

    public static void setPrimaryLibraryVersion(int version) {
        prefs().edit().putInt("primary_library_version", version).apply();
    }

    public static int getSecondaryLibraryVersion() {
        return prefs().getInt("secondary_library_version", 0);
    }

    public static void setSecondaryLibraryVersion(int version) {
        prefs().edit().putInt("secondary_library_version", version).apply();
    }

    /**
     * 0 until first set, which is the epoch in milliseconds.
     */
    public static long getLastCheckTime() {
        return prefs().getLong("last_check_time", 0);
    }

    public static void setLastCheckTime(long time) {
        prefs().edit().putLong("last_check_time", time).apply();
    }

    /**
     * The watermark name the ending card bears: the nickname, "" when logged out.
     */
    public static String getCustomEnding() {
        return getNickname();
    }

    /**
     * Returns the same value as getNickname and getCustomEnding, since all three read the
     * "nickname" key.
     */
    public static String getTitle() {
        return getNickname();
    }
}
