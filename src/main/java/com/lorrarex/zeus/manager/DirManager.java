/*
 * Gives the app's named folders under its internal files dir. Each call creates the folder if
 * needed and returns its absolute path ending in '/'.
 */
package com.lorrarex.zeus.manager;

import com.lorrarex.zeus.ZeusApplication;

import java.io.File;

/**
 * The app's folders under its files dir; each path ends with a separator and exists once asked for.
 */
public final class DirManager {
    /**
     * mkdirs runs on every call and returns false when the folder already exists; that result is
     * ignored. The trailing '/' lets callers append a name directly, e.g. getFontDir() + "a.ttf".
     */
    private static String dir(String name) {
        File dir = new File(ZeusApplication.getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static String getUploadRecordDir() {
        return dir("upload");
    }

    public static String getFontDir() {
        return dir("font");
    }

    public static String getApkDir() {
        return dir("apk");
    }

    public static String getAvatarDir() {
        return dir("avatar");
    }

    public static String getStarDir() {
        return dir("star");
    }

    public static String getRecommendDir() {
        return dir("recommend");
    }

    public static String getRepeatDir() {
        return dir("repeat");
    }

    /**
     * DictManager.load reads every file in this folder as an extra phrase list.
     */
    public static String getWordDir() {
        return dir("word");
    }

    public static String getTempDir() {
        return dir("temp");
    }

    public static String getVideoDir() {
        return dir("video");
    }

    public static String getCoverDir() {
        return dir("cover");
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getSubtitleDir() {
        return dir("subtitle");
    }
}
