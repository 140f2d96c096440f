/*
 * Declares the users server's calls for Retrofit: each one posts form fields to a /user path and
 * answers either through a Callback or as an Observable for the caller to subscribe to.
 */
package com.lorrarex.zeus.api.okhttp;

import com.lorrarex.zeus.api.model.BaseResponse;
import com.lorrarex.zeus.api.model.User;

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

    @FormUrlEncoded
    @POST("/user/code")
    void sendCode(@Field("phone") String phone, Callback<BaseResponse> callback);

    /**
     * Takes the phone and the code and answers the logged-in User, token included.
     */
    @FormUrlEncoded
    @POST("/user/login")
    void login(@Field("phone") String phone, @Field("code") String code, Callback<User> callback);

    /**
     * Login through another service, named by type; it answers a User just as the phone login
     * does.
     */
    @FormUrlEncoded
    @POST("/user/oauth")
    void thirdPartyLogin(@Field("type") String type, @Field("openid") String openId, @Field("nickname") String nickname,
                         @Field("avatar") String avatar, Callback<User> callback);
}
