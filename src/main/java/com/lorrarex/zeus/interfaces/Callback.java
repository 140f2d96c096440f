package com.lorrarex.zeus.interfaces;

/**
 * Result of a background step: exactly one of the two methods is called.
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(T t);
}
