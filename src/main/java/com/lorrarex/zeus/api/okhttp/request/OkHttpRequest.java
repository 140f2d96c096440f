package com.lorrarex.zeus.api.okhttp.request;

import android.content.Context;

import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;

/**
 * A request made with okhttp, put together by its Builder.
 */
public class OkHttpRequest {
    public static class Builder {
        private String url;
        private String fileDir;
        private String fileName;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder fileDir(String fileDir) {
            this.fileDir = fileDir;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder context(Context context) {
            return this;
        }

        /**
         * Saves what the url answers as fileDir/fileName; the callback gets the File.
         */
        public void download(ResultCallback callback) {
            new OkHttpDownloadRequest(url, fileDir, fileName).invokeAsync(callback);
        }
    }
}
