/*
 * Runnable that captures a download request, its result callback and a file, and on each run
 * passes all three to the static OkHttpDownloadRequest.onDownloaded.
 */
package com.lorrarex.zeus.api.okhttp.request;

import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;

import java.io.File;

final class OkHttpDownloadRequest$$Lambda$1 implements Runnable {
    private final OkHttpDownloadRequest arg$1;
    private final ResultCallback arg$2;
    private final File arg$3;

    private OkHttpDownloadRequest$$Lambda$1(OkHttpDownloadRequest okHttpDownloadRequest, ResultCallback resultCallback, File file) {
        this.arg$1 = okHttpDownloadRequest;
        this.arg$2 = resultCallback;
        this.arg$3 = file;
    }

    /**
     * The constructor is private, so this factory is the way to build one; the three references
     * are stored exactly as given, with no null check.
     */
    public static Runnable lambdaFactory$(OkHttpDownloadRequest okHttpDownloadRequest, ResultCallback resultCallback, File file) {
        return new OkHttpDownloadRequest$$Lambda$1(okHttpDownloadRequest, resultCallback, file);
    }

    @Override
    public void run() {
        // Hands all three captured values to onDownloaded in the order they were captured.
        OkHttpDownloadRequest.onDownloaded(this.arg$1, this.arg$2, this.arg$3);
    }
}
