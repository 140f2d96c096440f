package com.lorrarex.zeus.utils;

import android.content.Context;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.ZeusApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the files the app ships in its assets into its files dir, where they are read.
 */
public final class ZeusAssetsManager {
    static final String SIMILARITY = "similarity";

    /**
     * Copies the shipped files off the main thread.
     */
    public static void init() {
        ThreadPool.execute(ZeusAssetsManager$$Lambda$2.lambdaFactory$());
    }

    /**
     * The shipped word similarity lists, into the similarity dir.
     */
    static void loadLocalSimilarityFile() {
        Context context = ZeusApplication.getContext();
        try {
            Stream.of(context.getAssets().list(SIMILARITY)).forEach(ZeusAssetsManager$$Lambda$3.lambdaFactory$(context, SIMILARITY));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the asset dir/name to the same path in the files dir, unless it is there already.
     */
    static void handleAssetFile(Context context, String dir, String name) {
        File file = new File(context.getFilesDir(), dir + "/" + name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(dir + "/" + name);
                 OutputStream out = new FileOutputStream(file)) {
                FileUtils.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
