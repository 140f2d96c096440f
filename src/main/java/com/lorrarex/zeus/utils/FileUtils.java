package com.lorrarex.zeus.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    /**
     * The file's text, or "" when it can't be read.
     */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        file.delete();
    }

    /**
     * Saves the bitmap as a PNG and returns its path, or null when it can't be written.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name, int quality) {
        new File(dir).mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
