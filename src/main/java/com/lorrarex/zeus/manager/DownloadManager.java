/*
 * Downloads a copied list of addresses one by one on a ThreadPool thread, writing each file into
 * dir. Exactly one outcome is posted to the main thread: success with every path, failure, or
 * cancel. download adapts that outcome to an rx Observer.
 */
package com.lorrarex.zeus.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

/**
 * Downloads a list of files into a folder, one after another, off the main thread. Each file is
 * named after the last part of its address, its extension replaced by the given suffix; results
 * come back on the main thread.
 */
public class DownloadManager {
    private final String dir;
    private final List<String> urls;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because cancel() is called from one thread while the worker thread reads the flag.
     */
    private volatile boolean cancelled = false;

    public DownloadManager(Context context, String dir) {
        this(context, dir, Collections.<String>emptyList());
    }

    public DownloadManager(Context context, String dir, List<String> urls) {
        this.dir = dir;
        // The copy keeps later changes to the caller's list from affecting a running download.
        this.urls = new ArrayList<>(urls);
    }

    public interface DownloadFinishCallback {
        void onSuccess(List<String> paths);

        void onFailure();

        void onCancel();
    }

    /**
     * Emits 1 when every file arrived, 0 when one failed, then completes.
     */
    public void download(Observer<Integer> observer, String suffix) {
        // Maps the outcomes for the Observer: success emits 1 and completes, failure emits 0 and
        // completes, and cancel ends it with onError instead.
        start(new DownloadFinishCallback() {
            @Override
            public void onSuccess(List<String> paths) {
                observer.onNext(1);
                observer.onCompleted();
            }

            @Override
            public void onFailure() {
                observer.onNext(0);
                observer.onCompleted();
            }

            @Override
            public void onCancel() {
                observer.onError(new IOException("cancelled"));
            }
        }, suffix);
    }

    /**
     * Cancel is only checked between files, so a file already downloading is finished. If cancel()
     * comes during the last file and that file arrives, onSuccess is still posted. An empty list
     * posts onSuccess with an empty list at once.
     */
    public void start(DownloadFinishCallback callback, String suffix) {
        ThreadPool.execute(() -> {
            List<String> paths = new ArrayList<>();
            try {
                for (String url : urls) {
                    if (cancelled) {
                        handler.post(callback::onCancel);
                        return;
                    }
                    paths.add(fetch(url, suffix));
                }
                handler.post(() -> callback.onSuccess(paths));
            } catch (IOException e) {
                // An IOException after cancel() is reported as a cancel rather than a failure.
                handler.post(cancelled ? callback::onCancel : callback::onFailure);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }

    private String fetch(String url, String suffix) throws IOException {
        // For a path ending in clip.mp4 with suffix ".tmp", dot is 4, so the file is "clip.tmp". A
        // name like ".nomedia" has dot 0, so it keeps its whole name plus the suffix.
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name.lastIndexOf('.');
        File file = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + suffix);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // Any status other than 200 becomes an IOException, which the caller reports as a
            // failure or cancel.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            new File(dir).mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                FileUtils.copy(in, out);
            }
        } finally {
            // Runs whether the copy succeeds or throws, so the connection is always released.
            connection.disconnect();
        }
        return file.getAbsolutePath();
    }
}
