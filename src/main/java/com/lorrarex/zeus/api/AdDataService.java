/*
 * Retrofit interface whose single GET returns the ad entries asynchronously through a Callback.
 */
package com.lorrarex.zeus.api;

import com.lorrarex.zeus.api.model.AdPojo;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * The stats server's ad entries.
 */
public interface AdDataService {
    @GET("/ads")
    void fetchAds(Callback<List<AdPojo>> callback);
}
