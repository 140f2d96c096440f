/*
 * Builds the app's network clients once, when the class loads, and sends media uploads, font
 * downloads and video lookups through them. The static block creates three Retrofit services for
 * three hosts. Each has its own OkHttp client with one-minute timeouts, snake_case Gson mapping
 * and a header interceptor. A fourth service for the Weixin API runs on a separate SSL client. An
 * upload first asks the content service for a MediaToken, then hands the file to a Qiniu
 * UploadManager. Its completion handler stores the returned key in the token and reports to the
 * caller's Retrofit Callback.
 */
package com.lorrarex.zeus.api;

import android.content.Context;
import android.net.Uri;

import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.api.model.VideoContent;
import com.lorrarex.zeus.api.okhttp.UserDataService;
import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;
import com.lorrarex.zeus.api.okhttp.request.OkHttpRequest;
import com.lorrarex.zeus.interfaces.PercentCallback;
import com.lorrarex.zeus.jieba.Jieba;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.manager.Logger;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.SystemUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DataClient {

    /**
     * All four services are assigned in the static block below; an exception thrown there surfaces
     * as an ExceptionInInitializerError on first use of DataClient.
     */
    public static final AdDataService adDataService;
    public static final CommenDataService commonDataService;
    public static final UserDataService userDataService;
    /**
     * Uses the same interface as commonDataService, but its adapter sets no converter and no
     * interceptor. Its requests carry none of the custom headers, and replies are parsed without
     * the snake_case policy.
     */
    public static final CommenDataService weixinDataService;
    /** Where uploads go: the storage host alone, with no backup addresses. */
    static final Zone UPLOAD_ZONE = new Zone(new ServiceAddress("http://upload.example"), null);

    /**
     * Retrofit runs this for each request to the content host. Version, device id and user id are
     * read again on every call, so a user id changed in Config applies to the next request.
     */
    static void addCommonServiceHeaders(RequestInterceptor.RequestFacade request) {
        request.addHeader("X-Kitiku-Platform", "android");
        request.addHeader("X-Kitiku-AppVersion", SystemUtils.getAppVersion(ZeusApplication.getContext()));
        request.addHeader("X-Kitiku-Device-Id", SystemUtils.getDeviceId(ZeusApplication.getContext()));
        request.addHeader("User-Agent", "X-Kitiku-android-1.00");
        request.addHeader("X-Kitiku-UserId", Config.getUserId());
    }

    /**
     * Sets the same five headers as addCommonServiceHeaders, but only for the user host; editing
     * it leaves the other hosts unchanged.
     */
    static void addUserServiceHeaders(RequestInterceptor.RequestFacade request) {
        request.addHeader("X-Kitiku-Platform", "android");
        request.addHeader("X-Kitiku-AppVersion", SystemUtils.getAppVersion(ZeusApplication.getContext()));
        request.addHeader("X-Kitiku-Device-Id", SystemUtils.getDeviceId(ZeusApplication.getContext()));
        request.addHeader("User-Agent", "X-Kitiku-android-1.00");
        request.addHeader("X-Kitiku-UserId", Config.getUserId());
    }

    /**
     * Header interceptor for the stats host, again with the same five headers.
     */
    static void addAdServiceHeaders(RequestInterceptor.RequestFacade request) {
        request.addHeader("X-Kitiku-Platform", "android");
        request.addHeader("X-Kitiku-AppVersion", SystemUtils.getAppVersion(ZeusApplication.getContext()));
        request.addHeader("X-Kitiku-Device-Id", SystemUtils.getDeviceId(ZeusApplication.getContext()));
        request.addHeader("User-Agent", "X-Kitiku-android-1.00");
        request.addHeader("X-Kitiku-UserId", Config.getUserId());
    }

    /**
     * No timeouts are set on this client, so it keeps OkHttp's defaults rather than the one-minute
     * limits used elsewhere. A failure to get or initialise the SSLContext is rethrown unchecked;
     * inside the static block, that aborts class initialisation.
     */
    public static OkHttpClient createSslClient() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // null trust managers select the platform's default certificate checks
            sslContext.init(null, null, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            final OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.setSslSocketFactory(sslSocketFactory);

            return okHttpClient;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    static {
        Logger.log("UI", "init DataClient");

        // Each host gets its own client, so a timeout or setting changed on one does not reach the
        // others; 60000 ms is one minute for both connect and read.
        final OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(60000L, TimeUnit.MILLISECONDS);

        // The converter maps JSON names like media_key to Java fields like mediaKey and parses
        // Date fields with DateTypeAdapter. The interceptor adds headers to every call.
        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://content.example/")
                .setClient(new OkClient(okHttpClient))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter())
                        .create()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(DataClient::addCommonServiceHeaders)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        commonDataService = restAdapter.create(CommenDataService.class);

        final RestAdapter restAdapterWX = new RestAdapter.Builder()
                .setClient(new OkClient(createSslClient()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint("https://api.weixin.qq.com/sns/")
                .build();

        weixinDataService = restAdapterWX.create(CommenDataService.class);

        final OkHttpClient okHttpClient2 = new OkHttpClient();
        okHttpClient2.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
        okHttpClient2.setReadTimeout(60000L, TimeUnit.MILLISECONDS);

        final RestAdapter restAdapter2 = new RestAdapter.Builder()
                .setEndpoint("http://users.example/")
                .setClient(new OkClient(okHttpClient2))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter())
                        .create()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(DataClient::addUserServiceHeaders)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        userDataService = restAdapter2.create(UserDataService.class);

        final OkHttpClient okHttpClient3 = new OkHttpClient();
        okHttpClient3.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
        okHttpClient3.setReadTimeout(60000L, TimeUnit.MILLISECONDS);
        final RestAdapter restAdapter3 = new RestAdapter.Builder()
                .setEndpoint("http://stats.example/")
                .setClient(new OkClient(okHttpClient3))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter())
                        .create()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(DataClient::addAdServiceHeaders)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();
        adDataService = restAdapter3.create(AdDataService.class);
    }

    /**
     * The token request runs on an IO thread and is observed on the main thread, so uploadFile
     * always starts on the main thread. A token error reaches the caller as an unexpected
     * RetrofitError with no URL. On success, the caller hears back only through the upload's
     * completion. imgURL is used as a local file path.
     */
    public static void fetchData(String imgURL, final Callback callback, PercentCallback progressCallback) {
        commonDataService.getMediaToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> uploadFile(imgURL, callback, progressCallback, token),
                        error -> callback.failure(RetrofitError.unexpectedError(null, error)));
    }

    /**
     * FileRecorder keeps upload progress records in the upload record directory, named by
     * buildUploadKey. No key is passed to put, so the stored name comes back in the response's
     * "key" field. UnknownHostException is caught before IOException because it is a subclass.
     * FileRecorder's constructor is what can throw IOException here.
     */
    static void uploadFile(String filePath, Callback callback, PercentCallback progressCallback, MediaToken token) {
        try {
            FileRecorder fileRecorder = new FileRecorder(DirManager.getUploadRecordDir());
            KeyGenerator keyGenerator = DataClient::buildUploadKey;
            // no DnsManager: the host resolves through the system alone
            UploadManager uploadManager = new UploadManager(new Configuration.Builder().recorder(fileRecorder, keyGenerator).zone(UPLOAD_ZONE).dns(null).build());
            File file = new File(filePath);
            UpCompletionHandler completionHandler = (key, responseInfo, react) -> handleUploadResult(token, callback, key, responseInfo, react);
            // Arguments in order: no extra params, no MIME type, no CRC check, a progress handler,
            // and no cancellation signal.
            UploadOptions uploadOptions = new UploadOptions(null, null, false, (key, percent) -> notifyProgress(progressCallback, key, percent), null);

            uploadManager.put(file, null, token.getToken(), completionHandler, uploadOptions);
        } catch (final UnknownHostException e) {
            callback.failure(RetrofitError.unexpectedError("unknown host exception", null));
        } catch (final IOException e) {
            callback.failure(RetrofitError.unexpectedError("unknown exception", null));
        }
    }

    /**
     * Example: prefix "up/" and file /sdcard/photo.jpg give "up/photo.jpg". A null prefix becomes
     * the text "null" through string concatenation, giving "nullphoto.jpg".
     */
    static String buildUploadKey(String prefix, File file) {
        return prefix + file.getName();
    }

    /**
     * On an OK response, the stored key is read from the JSON body into the token, and that same
     * token goes to success with a null Response. A null body or a missing "key" throws inside the
     * try and becomes a failure. A non-OK response fails with an IllegalStateException as its
     * cause.
     */
    static void handleUploadResult(MediaToken token, Callback callback, String key, ResponseInfo responseInfo, JSONObject jsonData) {
        if (responseInfo.isOK()) {
            try {
                token.setMediaKey(jsonData.getString("key"));
                callback.success(token, null);
            } catch (Exception e) {
                e.printStackTrace();
                callback.failure(RetrofitError.unexpectedError("qiniu", null));
            }
        } else {
            callback.failure(RetrofitError.unexpectedError("qiniu response is not OK", new IllegalStateException ("qiniu response is not OK")));
        }
    }

    /**
     * A null callback makes progress reporting optional for fetchData callers; the percent is
     * passed on unchanged.
     */
    static void notifyProgress(PercentCallback callback, String key, double percent) {
        if (callback != null) {
            callback.onPercent( percent);
        }
    }

    public static void downloadFont(Context context, String words, int type, ResultCallback callback) {
        // Uri.encode makes the words safe in the query string; for example, "a b" becomes "a%20b".
        // type is appended as a plain number.
        String url = "http://content.example/getFontFile?words="+Uri.encode(words)+"&type="+type;
        // The file name is the current time in milliseconds plus ".ttf", so each call writes a new
        // file in the font directory instead of overwriting an earlier one.
        new OkHttpRequest.Builder()
                .url(url)
                .fileDir(DirManager.getFontDir())
                .fileName(System.currentTimeMillis()+".ttf")
                .context(context).download(callback);
    }

    public static void fetchVideoContent(String url, String key, int page, int size,  final com.lorrarex.zeus.interfaces.Callback<VideoContent> callback) {
        // The signature covers app version, page, key and url in that order; size is sent but not
        // signed. Page 2 enters as the text "2".
        final String sign = Jieba.key(SystemUtils.getAppVersion(ZeusApplication.getContext()), ""+page,  key,  ""+url);
        commonDataService.getVideoContent(url, key, page, size, sign, new DataListener<VideoContent>() {
            @Override
            public void onData(VideoContent content) {
                callback.onSuccess(content);
            }

            @Override
            public void onTrueError() {
                // Every Retrofit failure ends here with null, so the caller learns that the lookup
                // failed but not why.
                callback.onFailure(null);
            }
        });
    }

    /**
     * A request's answer as its data, or as an error for a failed request.
     */
    public abstract static class DataListener<T> implements Callback<T> {
        /**
         * Receives the converted body; the raw Response is not passed on.
         */
        public abstract void onData(T data);

        /**
         * Called for every failure, whether network, HTTP or conversion, with the RetrofitError
         * dropped.
         */
        public abstract void onTrueError();

        @Override
        public void success(T data, retrofit.client.Response response) {
            onData(data);
        }

        @Override
        public void failure(RetrofitError error) {
            onTrueError();
        }
    }

}
