package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.api.model.BaseResponse;
import com.lorrarex.zeus.manager.Logger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The server's answer to a changed name. The name is already saved and the screen closed, so the
 * answer is only logged.
 */
final class ChangeNameFragment$2 implements Callback<BaseResponse> {
    ChangeNameFragment$2(ChangeNameFragment fragment) {
    }

    @Override
    public void success(BaseResponse response, Response raw) {
        Logger.log("name", "sent, code " + response.getCode());
    }

    @Override
    public void failure(RetrofitError error) {
        Logger.log("name", "not sent: " + error.getMessage());
    }
}
