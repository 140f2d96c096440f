/*
 * Retrofit 1 interface for the content server, where each method's shape picks how results come
 * back. An rx Observable result is delivered when subscribed; a final Callback or DataListener
 * argument gets the result asynchronously; a method with neither, such as getLipsScripts or
 * getLipsTags, returns its value directly and blocks the calling thread. Form posts put their
 * @Field values in a url-encoded body.
 */
package com.lorrarex.zeus.api;

import com.lorrarex.zeus.api.model.BaseResponse;
import com.lorrarex.zeus.api.model.BlessObjectVersion;
import com.lorrarex.zeus.api.model.Data;
import com.lorrarex.zeus.api.model.GifList;
import com.lorrarex.zeus.api.model.HomeData;
import com.lorrarex.zeus.api.model.LipsVideoPojo;
import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.api.model.MessageModel;
import com.lorrarex.zeus.api.model.TagPojo;
import com.lorrarex.zeus.api.model.UpdateInfo;
import com.lorrarex.zeus.api.model.VideoContent;
import com.lorrarex.zeus.api.model.WordLibiary;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import rx.Observable;

/**
 * The content server: clips, messages, word files and the upload token.
 */
public interface CommenDataService {
    @GET("/media/token")
    Observable<MediaToken> getMediaToken();

    /**
     * Each argument but the callback becomes a query parameter of /video/content; page and size
     * are sent as plain integers.
     */
    @GET("/video/content")
    void getVideoContent(@Query("url") String url, @Query("key") String key, @Query("page") int page,
                         @Query("size") int size, @Query("sign") String sign, Callback<VideoContent> callback);

    @GET("/messages")
    void fetchMessages(@Query("page") int page, Callback<MessageModel> callback);

    @GET("/lips/videos")
    void getLipsVideos(@Query("mode") int mode, @Query("duration") double duration, @Query("rate") double rate,
                       @Query("words") String words, @Query("key") String key, Callback<List<LipsVideoPojo>> callback);

    /**
     * Same endpoint as the overload above with one more query parameter, tags; the doubles are
     * sent in their Java string form, so 2.5 goes out as 2.5.
     */
    @GET("/lips/videos")
    void getLipsVideos(@Query("mode") int mode, @Query("duration") double duration, @Query("rate") double rate,
                       @Query("words") String words, @Query("key") String key, @Query("tags") String tags,
                       Callback<List<LipsVideoPojo>> callback);

    /**
     * Neither Callback nor Observable, so Retrofit runs this call synchronously on the caller's
     * thread and it has to be called off the main thread.
     */
    @GET("/lips/scripts")
    String getLipsScripts();

    /**
     * Also synchronous; the JSON array is converted straight into the returned list.
     */
    @GET("/lips/tags")
    List<TagPojo> getLipsTags();

    @GET("/library/primary")
    Observable<WordLibiary> getPrimaryLibrary();

    @GET("/library/secondary")
    Observable<WordLibiary> getSecondaryLibrary();

    /**
     * The listener takes the place of a Callback, so the stars arrive asynchronously as a String
     * array.
     */
    @GET("/stars")
    void fetchStarList(DataClient.DataListener<String[]> listener);

    @GET("/notifications")
    void fetchNotifications(DataClient.DataListener<Data> listener);

    @GET("/recommend")
    void fetchRecommend(DataClient.DataListener<String> listener);

    @GET("/repeat")
    void fetchRepeat(DataClient.DataListener<String> listener);

    /**
     * channel is sent as a query parameter and the UpdateInfo arrives through the listener.
     */
    @GET("/update")
    void checkUpdate(@Query("channel") String channel, DataClient.DataListener<UpdateInfo> listener);

    @GET("/bless/object")
    void fetchBlessObject(@Query("version") String version, DataClient.DataListener<BlessObjectVersion> listener);

    @GET("/home")
    void fetchHomeData(DataClient.DataListener<HomeData> listener);

    @FormUrlEncoded
    @POST("/share/report")
    void reportShare(@Field("type") int type, @Field("media_key") String mediaKey, @Field("image") String image,
                     @Field("platform") String platform, @Field("tag") String tag, @Field("actor") String actor,
                     Callback<BaseResponse> callback);

    @GET("/gif/groups")
    void fetchGifGroups(Callback<GifList> callback);

    @GET("/gif/mine")
    void fetchMyGifs(@Query("page") int page, Callback<GifList> callback);

    /**
     * The TypedFile is sent as the raw request body under the file's own mime type, and the server
     * answers with a GifList.
     */
    @POST("/gif/mine")
    void createGif(@Body TypedFile gif, Callback<GifList> callback);

    /**
     * ids travel as one form field, so several ids have to be joined into a single string before
     * the call.
     */
    @FormUrlEncoded
    @POST("/gif/delete")
    void deleteGifs(@Field("ids") String ids, Callback<BaseResponse> callback);
}
