/*
 * Listens for a request whose answer nothing uses: onData and onTrueError do nothing, and the
 * constructor drops its argument.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.BaseResponse;

/**
 * The share report's answer, which nothing waits for.
 */
class PreviewLipsFragment$19$1 extends DataClient.DataListener<BaseResponse> {
    PreviewLipsFragment$19$1(PreviewLipsFragment$19 share) {
    }

    @Override
    public void onData(BaseResponse data) {
    }

    @Override
    public void onTrueError() {
    }
}
