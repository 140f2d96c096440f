package com.lorrarex.zeus.api.okhttp.callback;

/**
 * The result of an okhttp request, on the main thread.
 */
public abstract class ResultCallback<T> {
    public abstract void onError(Exception e);

    public abstract void onResponse(T response);
}
