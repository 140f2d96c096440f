package com.lorrarex.zeus.api.okhttp;

import com.lorrarex.zeus.api.model.BaseResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;

/**
 * The users server.
 */
public interface UserDataService {
    @FormUrlEncoded
    @POST("/user/name")
    void changeName(@Field("name") String name, Callback<BaseResponse> callback);

    @FormUrlEncoded
    @POST("/user/stars")
    Observable<BaseResponse> changeStars(@Field("stars") String stars);

    /**
     * Gives the storage key of the uploaded avatar; answers the avatar's address.
     */
    @FormUrlEncoded
    @POST("/user/avatar")
    Observable<String> changeAvatar(@Field("avatar") String key);
}
