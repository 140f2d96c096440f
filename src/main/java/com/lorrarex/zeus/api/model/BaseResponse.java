package com.lorrarex.zeus.api.model;

/**
 * The answer to a request that returns no data; code 0 is success.
 */
public class BaseResponse {
    private int code;

    public int getCode() {
        return code;
    }
}
