/*
 * Fetches one url with a shared OkHttpClient and writes the body to fileDir/fileName, replacing
 * any file already there. The request and the copy run on OkHttp's thread, and the result, the
 * File or the error, is posted through a main-looper Handler, so the ResultCallback runs on the
 * main thread. An unsuccessful status is handled the same way as a network failure.
 */
package com.lorrarex.zeus.api.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;
import com.lorrarex.zeus.utils.FileUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one file off the main thread and reports it on the main thread.
 */
public class OkHttpDownloadRequest {
    /**
     * Shared by every download, so they all reuse one connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String fileDir;
    private final String fileName;

    OkHttpDownloadRequest(String url, String fileDir, String fileName) {
        this.url = url;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    /**
     * Gives the written file to the callback's onResponse.
     */
    static void onDownloaded(OkHttpDownloadRequest request, ResultCallback callback, File file) {
        callback.onResponse(file);
    }

    void invokeAsync(ResultCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Response response) {
                // The body stream is closed on every path, including when the status check below
                // throws.
                try (InputStream in = response.body().byteStream()) {
                    if (!response.isSuccessful()) {
                        // A 404, say, becomes IOException("HTTP 404") and reaches onError like a
                        // network failure, so no file is written.
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(fileDir, fileName);
                    try (OutputStream out = new FileOutputStream(file)) {
                        FileUtils.copy(in, out);
                    }
                    // Posted only after the output stream has closed, so the callback sees the
                    // whole file.
                    handler.post(OkHttpDownloadRequest$$Lambda$1.lambdaFactory$(OkHttpDownloadRequest.this, callback, file));
                } catch (IOException e) {
                    // Reuses the failure path, so this error is also posted to the main thread.
                    onFailure(response.request(), e);
                }
            }
        });
    }
}
