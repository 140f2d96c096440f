package com.lorrarex.zeus.api.okhttp;

import com.lorrarex.zeus.api.model.BaseResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The users server.
 */
public interface UserDataService {
    @FormUrlEncoded
    @POST("/user/name")
    void changeName(@Field("name") String name, Callback<BaseResponse> callback);
}
